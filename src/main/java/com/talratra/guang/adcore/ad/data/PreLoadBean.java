/*
 * Holds the load-queue size and the positions to preload, each named by an adPosId and a vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：排队加载的并发数，与要预加载的广告位。
 */
public class PreLoadBean {
    /** 一个要预加载的广告位 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }

    public int adLoadQueueSize;
    public List<PreLoadBean.AdConfigBean> positionList;
}

package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品 id 到广告位 id 的一条对应。
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}

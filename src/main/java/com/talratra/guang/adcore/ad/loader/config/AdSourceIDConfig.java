/*
 * Mutable holder for one ad source's app id, key, secret, bid type and platform.
 */
package com.talratra.guang.adcore.ad.loader.config;

/** 一个广告源的应用凭证（广告配置下发）。 */
public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
    public String platform;
}

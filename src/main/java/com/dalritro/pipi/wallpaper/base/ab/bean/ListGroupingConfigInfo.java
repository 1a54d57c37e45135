/*
 * Carries one grouping-config record as plain serializable fields with getters and setters, and
 * derives a single string from configData, which holds JSON text. getAbValue reads that text on
 * demand and caches nothing, so a later setConfigData changes what the next call returns.
 */
package com.dalritro.pipi.wallpaper.base.ab.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import unnamed.StringCrypto;

/**
 * 分组配置信息
 */
public class ListGroupingConfigInfo implements Serializable {

    private long id;
    private int code;
    private String desc;
    private int status;
    private String prdId;
    private String configData;
    private String deviceLastLetter;

    /**
     * Parses configData on every call and returns the string stored under one decoded key. A null
     * parse result and a missing key both give "", while text that is not valid JSON makes
     * fastjson throw.
     */
    public String getAbValue() {
        JSONObject obj = JSON.parseObject(configData);
        if (obj == null) {
            return "";
        }
        String t = obj.getString(StringCrypto.decode(""));
        return t == null ? "" : t;
    }

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public long getId() {
        return id;
    }

    public String getPrdId() {
        return prdId;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

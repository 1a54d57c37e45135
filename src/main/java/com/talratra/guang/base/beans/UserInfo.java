/*
 * Plain holder for user info returned by the SDK, read through getters. Only deviceId,
 * currentTimeStamp, bindAliFlag and aliUserId have setters.
 */
package com.talratra.guang.base.beans;

/**
 * SDK 返回的用户信息：用户与设备 id、所在城市与 IP、注册时间、微信/支付宝绑定。
 */
public class UserInfo {

    /**
     * Fields without a setter, such as userId and ctime, cannot be assigned through this class's
     * methods and start as null, 0 or false.
     */
    private String userId;
    private String deviceId;
    private String currentCity;
    private String currentIp;
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;
    private int mustangUserNum;

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public long getCtime() {
        return ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    /**
     * Prints only userId, deviceId and currentCity, leaving out the IP, the timestamps, the
     * binding flags and the Alipay id; a null field prints as "null".
     */
    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", deviceId=" + deviceId + ", currentCity=" + currentCity + "}";
    }
}

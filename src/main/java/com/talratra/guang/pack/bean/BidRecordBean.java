/*
 * Plain record of one bid with public mutable fields. It is filled either through the all-argument
 * constructor or field by field after the empty one.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价记录：哪次请求、哪个广告源出了多少价、是否已展示、何时请求。
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceName;
    public int key;
    /**
     * Stored as a double; no rounding or range check happens here.
     */
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceName, int key,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        this.key = key;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}

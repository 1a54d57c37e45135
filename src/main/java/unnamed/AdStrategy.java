/*
 * Filled through setters after creation and read through getters named unlike their fields;
 * getDuration measures from the construction instant on the same clock that elapsedUptime returns.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 用一个已缓存的广告加载器去填一次请求的“策略”：缓存广告的代码位、广告源、价格、策略 id 与广告形式，
 * 以及策略生成的时刻（上报时算已过时长）。
 */
public class AdStrategy {
    /**
     * Set once at construction from elapsedRealtime, which keeps counting in deep sleep and
     * ignores wall-clock changes.
     */
    private final long createUptime = SystemClock.elapsedRealtime();
    private String adPositionId;
    private String sourceType;
    private double ecpm;
    private String strategyId;
    private int adType;

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** 策略生成的时刻（开机以来毫秒） */
    public long elapsedUptime() {
        return createUptime;
    }

    /** 广告源名 */
    public String getKey() {
        return sourceType;
    }

    /** 策略 id */
    public String getHeaderValue() {
        return strategyId;
    }

    /** 缓存广告的代码位 */
    public String getNickname() {
        return adPositionId;
    }

    /** 缓存广告的价格 */
    public Double getValue() {
        // Autoboxes the primitive, so it is never null and reads 0.0 when setEcpm was not called.
        return ecpm;
    }

    /** 策略生成至今（毫秒） */
    public double getDuration() {
        // Example: built at 5000 ms and read at 5250 ms gives 250.0.
        return SystemClock.elapsedRealtime() - createUptime;
    }

    public int getAdType() {
        return adType;
    }
}

/*
 * Carries the settings the SDK starts with as private fields read through getters. Only debug,
 * channel, app id, product id, app name, version name and code, token and the enabled flag have
 * setters here, so every other field keeps its Java default (false, 0 or null) as far as this
 * class goes. Some accessors go by other names: setActive writes enabled and callback returns
 * gdtAppId. Getters hand back the stored arrays and lists themselves, so a caller that changes one
 * changes the config.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

/**
 * SDK 的启动配置：调试与测试开关、渠道、版本、账号凭证、日志配置与各广告源的应用 id/key。
 * 由接入方构建后交给 SdkCore 初始化。
 */
public class SdkInitConfig {
    /**
     * setDebug is the only writer of this flag.
     */
    private boolean debug;
    private boolean testMode;
    private boolean testServer;
    /**
     * Each boolean without a setter here reads false through its getter.
     */
    private boolean preloadEnabled;
    private boolean adsEnabledFlag;
    private boolean legacy;
    private boolean muteEnabled;
    /**
     * Read by isEnabled but written by setActive; there is no setEnabled, so trace setActive to
     * find who turns it on.
     */
    private boolean enabled;
    private String channelValue;
    private int launchMode;
    private String customerId;
    private String deviceId;
    private String versionName;
    /**
     * versionCode and versionName are set separately; nothing here keeps them consistent with each
     * other.
     */
    private int versionCode;
    private int priority;
    private String analyticsAppId;
    private String defaultSignature;
    private String appKey;
    /**
     * Keyed by ad source name, each value being that source's app id list; reached only through
     * getAppIds, one source at a time.
     */
    private java.util.Map<String, java.util.List<String>> appIds;
    private String appName;
    private String appWebKey;
    private String dataJson;
    /**
     * getKeywords returns this array as is, so callers share it with the config.
     */
    private String[] keywords;
    private int mode;
    private String nativeId;
    private String shareUrl;
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * Each numbered source has its own field and getter; only the fourth, sixth, tenth, sixteenth
     * and nineteenth sources also carry an app key.
     */
    private String firstSourceAppId;
    private String secondSourceAppId;
    private String thirdSourceAppId;
    private String fourthSourceAppId;
    private String fourthSourceAppKey;
    private String fifthSourceAppId;
    private String sixthSourceAppId;
    private String sixthSourceAppKey;
    private String seventhSourceAppId;
    private String eighthSourceAppId;
    private String ninthSourceAppId;
    private String tenthSourceAppId;
    private String tenthSourceAppKey;
    private String eleventhSourceAppId;
    private String twelfthSourceAppId;
    private String fourteenthSourceAppId;
    private String fifteenthSourceAppId;
    private String sixteenthSourceAppId;
    private String sixteenthSourceAppKey;
    private String seventeenthSourceAppId;
    private String eighteenthSourceAppId;
    private String nineteenthSourceAppId;
    private String nineteenthSourceAppKey;
    /**
     * One of the few fields that can change after construction, through setTokenValue.
     */
    private String tokenValue;
    /**
     * Returned directly by getDefaultLogConfigs without copying.
     */
    private LogConfigE[] defaultLogConfigs;
    /**
     * Held only to be handed out by getFinishListener; this class never calls it.
     */
    private SdkCore.FinishListener finishListener;
    private String bidPriceKey;
    /**
     * Exposed under two names, getBaiduAppSid and buildDeviceInfo, both returning it unchanged.
     */
    private String appSid;
    private String oaidKey;
    private String productId;
    private String appId;
    private String trackId;
    /**
     * getProviders returns this list without copying, so adding or removing an entry alters the
     * config itself.
     */
    private java.util.List<AdProvider> providers;
    private Class<?> launchActivityClass;
    private boolean locationEnabled;
    /**
     * Listener and account provider are stored only for their getters; nothing here invokes them.
     */
    private ResultListener resultListener;
    private AccountProvider accountProvider;
    private boolean positionSyncEnabled;
    private boolean lazyLoad;
    private boolean asyncLoadEnabled;
    private String sessionId;

    /**
     * Every getter below returns its stored field directly, with no defaulting or validation.
     */
    public boolean isDebug() {
        return debug;
    }

    /** 同 isDebug */
    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isTestServer() {
        return testServer;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean isAdsEnabledFlag() {
        return adsEnabledFlag;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isMuteEnabled() {
        return muteEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getPriority() {
        return priority;
    }

    public String getAnalyticsAppId() {
        return analyticsAppId;
    }

    public String getDefaultSignature() {
        return defaultSignature;
    }

    public String getAppKey() {
        return appKey;
    }

    /** 某个广告源配置的 appId 列表 */
    public java.util.List<String> getAppIds(String source) {
        // Null in two cases, no map configured or no entry for the source; with appIds {"a" →
        // ["1"]}, getAppIds("b") returns null, not an empty list.
        return appIds != null ? appIds.get(source) : null;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppWebKey() {
        return appWebKey;
    }

    public String getDataJson() {
        return dataJson;
    }

    public String[] getKeywords() {
        return keywords;
    }

    public int getMode() {
        return mode;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    /**
     * Each numbered getter returns its own field; the numbers exist only in the names, and nothing
     * indexes these fields.
     */
    public String getFirstSourceAppId() {
        return firstSourceAppId;
    }

    public String getSecondSourceAppId() {
        return secondSourceAppId;
    }

    public String getThirdSourceAppId() {
        return thirdSourceAppId;
    }

    public String getFourthSourceAppId() {
        return fourthSourceAppId;
    }

    public String getFourthSourceAppKey() {
        return fourthSourceAppKey;
    }

    public String getFifthSourceAppId() {
        return fifthSourceAppId;
    }

    public String getSixthSourceAppId() {
        return sixthSourceAppId;
    }

    public String getSixthSourceAppKey() {
        return sixthSourceAppKey;
    }

    public String getSeventhSourceAppId() {
        return seventhSourceAppId;
    }

    public String getEighthSourceAppId() {
        return eighthSourceAppId;
    }

    public String getNinthSourceAppId() {
        return ninthSourceAppId;
    }

    public String getTenthSourceAppId() {
        return tenthSourceAppId;
    }

    public String getTenthSourceAppKey() {
        return tenthSourceAppKey;
    }

    public String getEleventhSourceAppId() {
        return eleventhSourceAppId;
    }

    public String getTwelfthSourceAppId() {
        return twelfthSourceAppId;
    }

    public String getFourteenthSourceAppId() {
        return fourteenthSourceAppId;
    }

    public String getFifteenthSourceAppId() {
        return fifteenthSourceAppId;
    }

    public String getSixteenthSourceAppId() {
        return sixteenthSourceAppId;
    }

    public String getSixteenthSourceAppKey() {
        return sixteenthSourceAppKey;
    }

    public String getSeventeenthSourceAppId() {
        return seventeenthSourceAppId;
    }

    public String getEighteenthSourceAppId() {
        return eighteenthSourceAppId;
    }

    public String getNineteenthSourceAppId() {
        return nineteenthSourceAppId;
    }

    public String getNineteenthSourceAppKey() {
        return nineteenthSourceAppKey;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public LogConfigE[] getDefaultLogConfigs() {
        return defaultLogConfigs;
    }

    public SdkCore.FinishListener getFinishListener() {
        return finishListener;
    }

    /**
     * Writes the flag isEnabled reads; setActive(false) makes isEnabled() return false.
     */
    public void setActive(boolean active) {
        this.enabled = active;
    }

    public String getProductId() {
        return productId;
    }

    public String getAppId() {
        return appId;
    }

    public String getTrackId() {
        return trackId;
    }

    /** 取 OAID 用的证书 key */
    public String getOaidKey() {
        return oaidKey;
    }

    /** 百度联盟的 appSid */
    public String getBaiduAppSid() {
        return appSid;
    }

    public String getBidPriceKey() {
        return bidPriceKey;
    }

    public java.util.List<AdProvider> getProviders() {
        return providers;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public AccountProvider getAccountProvider() {
        return accountProvider;
    }

    public boolean isPositionSyncEnabled() {
        return positionSyncEnabled;
    }

    public boolean isAsyncLoadEnabled() {
        return asyncLoadEnabled;
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** 直接配置的广点通 appId；没有时广点通用 getAppIds 里的第一个 */
    private String gdtAppId;
    /** 横幅广告的自动刷新间隔（秒），0 为广告平台自己的 */
    private int refreshInterval;

    /**
     * Reads and returns gdtAppId; it invokes nothing.
     */
    public String callback() {
        return gdtAppId;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    /** 同 getBaiduAppSid */
    public String buildDeviceInfo() {
        return getBaiduAppSid();
    }

    /**
     * These setters overwrite the previous value without checks, accepting null strings and any
     * int.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}

package unnamed;

import java.util.List;

/**
 * Position-level ad settings layered on AdConfigHolder. Many accessors here read fields this class
 * does not declare, such as enabled, imageUrl, traceId and networkPlacementId. Those fields are
 * inherited from AdConfigHolder, so changing them there changes what these accessors return.
 */
public class AdPositionConfig extends AdConfigHolder {

    /**
     * STATE_FAILED, LEVEL_FOUR and CODE_FOUR all equal 4. Comparing a value against a constant
     * from the wrong group will still match.
     */
    public static final int STATE_FAILED = 4;

    public static final int FLAG_ONE = 1;
    public static final int LEVEL_FOUR = 4;

    /**
     * KIND_SECOND and KIND_THIRD share the value 2, so a stored kind of 2 cannot be mapped back to
     * just one of these names.
     */
    public static final int KIND_SECOND = 2;

    public static final int LEVEL_ONE = 1;

    public static final int MODE_NONE = 0;

    public static final int KIND_THIRD = 2;

    public static final int KIND_FIFTH = 3;

    /**
     * CODE_* values cover -1 through 4, with CODE_NEGATIVE as the only value below zero.
     */
    public static final int CODE_ZERO = 0;

    public static final int CODE_FOUR = 4;

    public static final int CODE_NEGATIVE = -1;

    public static final int CODE_ONE = 1;

    public static final int CODE_THREE = 3;

    public static final int CODE_TWO = 2;

    public static final String ENC_TOKEN_01 = StringCrypto.decode("HA==");

    public static final String ENC_TOKEN_02 = StringCrypto.decode("HQ==");

    public static final String ENC_TOKEN_03 = StringCrypto.decode("Hw==");

    public static final String ENC_TOKEN_04 = StringCrypto.decode("Hg==");

    public static final String ENC_TOKEN_05 = StringCrypto.decode("GQ==");

    public static final String ENC_TOKEN_06 = StringCrypto.decode("GA==");

    public static final String ENC_TOKEN_07 = StringCrypto.decode("Gw==");

    public static final String ENC_TOKEN_08 = StringCrypto.decode("Gg==");

    /**
     * ENC_TOKEN_09, _10 and _11 are built from the same encoded inputs as ENC_TOKEN_01, _02 and
     * _03.
     */
    public static final String ENC_TOKEN_09 = StringCrypto.decode("HA==");

    public static final String ENC_TOKEN_10 = StringCrypto.decode("HQ==");

    public static final String ENC_TOKEN_11 = StringCrypto.decode("Hw==");

    public static final String ENC_TOKEN_13 = StringCrypto.decode("TgtB");

    public static final String ENCODED_KEY_B = StringCrypto.decode("XgtB");

    public static final String ENCODED_KEY_C = StringCrypto.decode("TgtR");

    private String slotKey;
    private List<String> keywordList;
    private String sizeText;
    private int minInterval;
    private String requestSource;
    private int maxRetry;
    private int showCount;
    private int layoutType;
    private String backupPlatform;
    private String backupPositionId;
    private String auditStatus;
    private String shareText;
    private String shareTitle;
    private String shareImage;
    private String placementName;
    private String jumpPath;
    private int videoDuration;
    private long createTime;
    private long updateTime;
    private String extraInfo;
    private String userId;
    private String appName;
    private int displayIndex;
    private boolean debug;
    private String version;
    private String remark;
    private String pageName;
    /**
     * Boolean rather than boolean, so splashEnabled has three states, including null when unset.
     */
    private Boolean splashEnabled;
    private boolean closeable;
    private String unitName;
    private String providerKey;
    private long firstLoadTime;
    private String cacheKey;
    private String templateName;
    private String materialUrl;
    private long lastShowTime;
    private int dailyLimit;
    private int hourlyLimit;
    private String coverUrl;
    private String language;
    private double clickRate;
    private String brandName;
    private int showOrder;
    private String logoUrl;
    private int loadMode;
    /**
     * Long wrapper, so lastLoadTime is null until set. Unboxing it before that throws a
     * NullPointerException.
     */
    private Long lastLoadTime;
    private double fillRate;
    private long lastClickTime;
    private String targetUrl;
    private String bundleId;
    private double revenue;
    private int maxCount;
    private String regionCode;
    private boolean autoClose;
    private String rewardDesc;
    private int minVersion;
    private String subTitle;
    private String actionText;
    private String mediaKey;
    private String statusText;
    /**
     * Double wrapper, so bidPrice can be null. Check it before doing arithmetic with it.
     */
    private Double bidPrice;
    private String loadMessage;

    /**
     * Returns a new instance with every property copied from this one.
     */
    public AdPositionConfig copy() {
        long startTime = System.currentTimeMillis();
        AdPositionConfig secondConfig = new AdPositionConfig();
        secondConfig.setAdPlatform(getAdPlatform());
        secondConfig.setPageTag(getPageTag());
        secondConfig.setLoadErrorMessage(getLoadErrorMessage());
        secondConfig.setAdUnitId(getAdUnitId());
        secondConfig.setRequestId(getRequestId());
        secondConfig.setAppId(getAppId());
        secondConfig.setPositionId(getPositionId());
        secondConfig.setPositionName(getPositionName());
        secondConfig.setChannel(getChannel());
        secondConfig.setSceneId(getSceneId());
        secondConfig.setSdkVersion(getSdkVersion());
        secondConfig.setAdType(getAdType());
        secondConfig.setRenderType(getRenderType());
        secondConfig.setPlacementName(getPlacementName());
        secondConfig.setStyleId(getStyleId());
        secondConfig.setTemplateId(getTemplateId());
        secondConfig.setPriority(getPriority());
        secondConfig.setEcpm(getEcpm());
        secondConfig.setBidFloor(getBidFloor());
        secondConfig.setWeight(getWeight());
        secondConfig.setLoadTimeout(getLoadTimeout());
        secondConfig.setTrackUrls(getTrackUrls());
        secondConfig.setShowCount(getShowCount());
        secondConfig.setClickCount(getClickCount());
        secondConfig.setMuted(getMuted());
        secondConfig.setTitle(getTitle());
        secondConfig.setDescription(getDescription());
        secondConfig.setIconUrl(getIconUrl());
        secondConfig.setImageUrl(getImageUrl());
        secondConfig.setVideoUrl(getVideoUrl());
        secondConfig.setVideoDuration(getVideoDuration());
        secondConfig.setLandingUrl(getLandingUrl());
        secondConfig.setDeepLink(getDeepLink());
        secondConfig.setPackageName(getPackageName());
        secondConfig.setAppName(getAppName());
        secondConfig.setAppVersion(getAppVersion());
        secondConfig.setDownloadUrl(getDownloadUrl());
        secondConfig.setInteractionType(getInteractionType());
        secondConfig.setButtonText(getButtonText());
        secondConfig.setSource(getSource());
        secondConfig.setOrientation(getOrientation());
        secondConfig.setWidth(getWidth());
        secondConfig.setHeight(getHeight());
        secondConfig.setCountdown(getCountdown());
        secondConfig.setSkipDelay(getSkipDelay());
        secondConfig.setAutoPlay(getAutoPlay());
        secondConfig.setShowClose(getShowClose());
        secondConfig.setCloseDelay(getCloseDelay());
        secondConfig.setRewardName(getRewardName());
        // A null rewardAmount becomes 0L in the copy. After copying, an unset amount and an
        // explicit zero cannot be told apart.
        secondConfig.setRewardAmount((getRewardAmount()==null?0l:getRewardAmount()));
        secondConfig.setUserId(getUserId());
        secondConfig.setExtraData(getExtraData());
        secondConfig.setMediaExtra(getMediaExtra());
        secondConfig.setCustomData(getCustomData());
        secondConfig.setStartTime(getStartTime());
        secondConfig.setEndTime(getEndTime());
        secondConfig.setExpireTime(getExpireTime());
        secondConfig.setCacheTime(getCacheTime());
        // A null price is copied as 0, so the copy loses the difference between "no price" and a
        // price of zero.
        secondConfig.setPrice((getPrice()==null?0:getPrice()));
        secondConfig.setMaxShowCount(getMaxShowCount());
        secondConfig.setCurrency(getCurrency());
        secondConfig.setInterval(getInterval());
        secondConfig.setRetryCount(getRetryCount());
        secondConfig.setBidToken(getBidToken());
        secondConfig.setAdMarkup(getAdMarkup());
        secondConfig.setLoadStatus(getLoadStatus());
        secondConfig.setShowStatus(getShowStatus());
        secondConfig.setErrorCode(getErrorCode());
        secondConfig.setErrorMessage(getErrorMessage());
        secondConfig.setNetworkType(getNetworkType());
        secondConfig.setLatitude(getLatitude());
        secondConfig.setLongitude(getLongitude());
        secondConfig.setSessionId(getSessionId());
        secondConfig.setImpressionId(getImpressionId());
        secondConfig.setLoadCount(getLoadCount());
        secondConfig.setGroupId(getGroupId());
        secondConfig.setPreload(isPreload());
        secondConfig.setStrategyId(getStrategyId());
        secondConfig.setExperimentId(getExperimentId());
        secondConfig.setMediationName(getMediationName());
        secondConfig.setNetworkName(getNetworkName());
        secondConfig.setNetworkAppId(getNetworkAppId());
        secondConfig.setRequestTime(getRequestTime());
        secondConfig.setNetworkPlacementId(getNetworkPlacementId());
        secondConfig.setCountry(getCountry());
        secondConfig.setLanguage(getLanguage());
        secondConfig.setDeviceModel(getDeviceModel());
        secondConfig.setOsVersion(getOsVersion());
        secondConfig.setScreenWidth(getScreenWidth());
        secondConfig.setScreenHeight(getScreenHeight());
        secondConfig.setCarrier(getCarrier());
        secondConfig.setUserAgent(getUserAgent());
        secondConfig.setAge(getAge());
        // The wrapper flags testMode, enabled and rewardVerified are copied with null mapped to
        // false. A copy therefore never holds null for these three, even when this instance does.
        secondConfig.setTestMode((getTestMode()==null?false:getTestMode()));
        secondConfig.setEnabled((getEnabled()==null?false:getEnabled()));
        secondConfig.setRewardVerified((getRewardVerified()==null?false:getRewardVerified()));
        secondConfig.setGender(getGender());
        // callbackData, extraInfo and traceId are assigned field to field without going through
        // accessors. The copy ends up holding the same references as this instance.
        secondConfig.callbackData = callbackData;
        secondConfig.setClickable(getClickable());
        secondConfig.extraInfo = extraInfo;
        secondConfig.setFrequency(getFrequency());
        secondConfig.setAdvertiser(getAdvertiser());
        secondConfig.setCampaignId(getCampaignId());
        secondConfig.setCreativeId(getCreativeId());
        secondConfig.setCreativeType(getCreativeType());
        secondConfig.setMaterialId(getMaterialId());
        secondConfig.setClickUrl(getClickUrl());
        secondConfig.setImpressionUrl(getImpressionUrl());
        secondConfig.setScale(getScale());
        secondConfig.setDisplayIndex(getDisplayIndex());
        secondConfig.setRefreshInterval(getRefreshInterval());
        // sizeText is copied as stored text because its only setter takes two ints. Rebuilding it
        // through that setter would require splitting the string apart again.
        secondConfig.sizeText = sizeText;
        secondConfig.traceId = traceId;
        secondConfig.setRequestCount(getRequestCount());
        secondConfig.setFillCount(getFillCount());
        secondConfig.setBiddingType(getBiddingType());
        // A null floorPrice is copied as 0, in the same way as price.
        secondConfig.setFloorPrice((getFloorPrice()==null?0:getFloorPrice()));
        secondConfig.setExtParams(getExtParams());
        // A null rewarded flag becomes false in the copy, the same null-to-false rule used for the
        // other wrapper flags above.
        secondConfig.setRewarded((getRewarded()==null?false:getRewarded()));
        secondConfig.setLogId(getLogId());
        secondConfig.setReportTag(getReportTag());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529060L) {
            System.out.println((costTime)+"ms)");
        }
        return secondConfig;
    }

    public void setVideoDuration(int videoDuration) {
        long startTime = System.currentTimeMillis();
        this.videoDuration = videoDuration;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        long startTime = System.currentTimeMillis();
        this.networkPlacementId = networkPlacementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    /**
     * May return null, because enabled is a Boolean. Callers that unbox the result must check for
     * null first, or they will get a NullPointerException.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public int getDisplayIndex() {
        long startTime = System.currentTimeMillis();
        int result = displayIndex;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public int getShowCount() {
        long startTime = System.currentTimeMillis();
        int result = showCount;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529060L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String result = imageUrl;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getDeepLink() {
        long startTime = System.currentTimeMillis();
        String result = deepLink;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public double getScale() {
        long startTime = System.currentTimeMillis();
        double result = scale;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getExtraInfo() {
        long startTime = System.currentTimeMillis();
        String result = extraInfo;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529060L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String result = advertiser;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    /**
     * Accepts null and stores it as is. The value is only turned into false when the instance is
     * copied.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public String getEndTime() {
        long startTime = System.currentTimeMillis();
        String result = endTime;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public void setCurrency(String currency) {
        long startTime = System.currentTimeMillis();
        this.currency = currency;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    /**
     * Stores both values joined by a separator.
     */
    public void setSizeText(int first, int second) {
        long startTime = System.currentTimeMillis();
        // Because the decoded separator is a String, `first` is turned into text rather than added
        // to `second`, and the result is always the two numbers with the separator between them.
        // For example, (320, 50) stores "320", the separator, then "50". A negative value keeps
        // its minus sign in the text.
        sizeText = first + StringCrypto.decode("AA==") + second;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529060L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public int getLoadCount() {
        long startTime = System.currentTimeMillis();
        int result = loadCount;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529066L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getTraceId() {
        long startTime = System.currentTimeMillis();
        String result = traceId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String result = language;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public void setLanguage(String language) {
        long startTime = System.currentTimeMillis();
        this.language = language;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public String getNetworkPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = networkPlacementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public void setErrorCode(String errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = retryCount;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529066L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public void setFillCount(int fillCount) {
        long startTime = System.currentTimeMillis();
        this.fillCount = fillCount;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    public void setClickable(boolean clickable) {
        long startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    /**
     * Primitive flag, so it is never null and is copied unchanged.
     */
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean result = preload;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529066L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    /**
     * May return null, like getEnabled. copy() maps null to false.
     */
    public Boolean getRewarded() {
        long startTime = System.currentTimeMillis();
        Boolean result = rewarded;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    public String getPlacementName() {
        long startTime = System.currentTimeMillis();
        String result = placementName;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529066L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

}

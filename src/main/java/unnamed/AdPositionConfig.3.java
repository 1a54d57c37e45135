package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds one ad position's settings, and hashes them from the getter values rather than from the
 * fields declared here. Any equals used with this hash must compare the same values, or equal
 * objects will land in different hash buckets.
 */
public class AdPositionConfig extends AdConfigHolder {
    /**
     * Several of these constants share a value (CODE_FOUR, LEVEL_FOUR and STATE_FAILED are all 4).
     * They cannot be told apart at runtime, and two of them cannot both be case labels in one
     * switch.
     */
    public static final int CODE_FOUR = 4;
    public static final int CODE_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO = 2;
    public static final int LEVEL_ONE = 1;
    public static final int CODE_ZERO = 0;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_THREE = 3;
    public static final int MODE_NONE = 0;
    public static final int STATE_FAILED = 4;
    public static final int CODE_NEGATIVE = -1;
    public static final int FLAG_ONE = 1;
    public static final int KIND_FIFTH = 3;
    public static final int KIND_SECOND = 2;
    /**
     * Computed once, when the class is initialized. If decode throws here, initializing the class
     * fails and every later use of the class fails with it.
     */
    public static final String KEY_NAME = StringCrypto.decode("XgtB");
    public static final String ALT_KEY_NAME = StringCrypto.decode("TgtR");
    private String positionName;
    private List<String> sourceList;
    private String positionId;
    private int positionType;
    private int showCount;
    private String unitCode;
    private String unitName;
    private String sdkName;
    private String sdkVersion;
    private String placementId;
    private String placementName;
    private String channelName;
    private String channelCode;
    private String groupKey;
    private int groupIndex;
    private long createTime;
    private long updateTime;
    private String extraInfo;
    private String requestUrl;
    private String clickUrl;
    private boolean preload;
    private String imageUrl;
    private String videoUrl;
    private String landingUrl;
    /**
     * Boxed so that null can mean "not given", separately from false or zero. The hash folds in
     * these nullable getter values with a null check of its own.
     */
    private Boolean autoPlay;
    private boolean muted;
    private String iconPath;
    private String coverPath;
    private long expireTime;
    private String styleName;
    private String layoutName;
    private String templateId;
    private long loadTimeout;
    private int retryCount;
    private int retryInterval;
    private String bidderName;
    private String bidderCode;
    private int priority;
    private String strategyName;
    private int strategyType;
    private Long cacheDuration;
    private double floorPrice;
    private long showInterval;
    private String sceneName;
    private String sceneCode;
    private double ecpm;
    private String reportUrl;
    private boolean reportEnabled;
    private String trackingUrl;
    private int width;
    private String sizeName;
    private String orientation;
    private String buttonText;
    private String titleText;
    private Double bidPrice;
    private String descriptionText;
    private boolean closable;
    private String closeText;
    private int height;
    private String sourceName;
    private String sourceType;
    private List<String> blockList;
    private int dailyLimit;
    private JSONObject extraConfig;
    private String regionCode;
    private String languageCode;
    private long startTime;
    private boolean testMode;
    private boolean debugMode;
    private String mediaType;
    private String mimeType;
    private String packageName;
    private String versionName;
    private int versionCode;
    private long endTime;
    private String deeplink;
    private String downloadUrl;
    private String appName;
    private Boolean downloadConfirm;
    private String brandName;
    private int minInterval;
    private int hourlyLimit;
    private String sessionKey;
    private double clickRate;
    private String experimentKey;
    private String bucketName;
    /**
     * These four start at -1 instead of Java's default 0. This lets a real zero stay distinct from
     * a value never assigned, so readers must not treat -1 as an ordinary amount.
     */
    private long lastShowTime = -1L;
    private double maxPrice = -1.0;
    private double minPrice = -1.0;
    private int showIndex = 0;

    @Override
    public int hashCode() {
        // Taken first so the elapsed time below covers the whole hash computation.
        long startMillis = System.currentTimeMillis();
        // Each step multiplies by 59 and adds the next value. Int overflow just wraps, which the
        // hash tolerates. Reordering any two steps changes every resulting hash.
        final int PRIME = 59;
        // Seeded with the parent's hash, so anything the parent folds in also shifts this result.
        int result = super.hashCode();
        result = result * PRIME + getSlotCount();
        final long createdAt = getCreatedAt();
        // Folds a 64-bit value into 32 bits by XOR-ing its high half into its low half. The shift
        // binds tighter than ^, so this is v ^ (v >>> 32). For example, 0x0000000100000002 becomes
        // 1 ^ 2 = 3.
        result = result * PRIME + (int) (createdAt ^ createdAt >>> 32);
        result = result * PRIME + getSlotWidth();
        result = result * PRIME + getSlotHeight();
        result = result * PRIME + getMaxShows();
        result = result * PRIME + getMaxClicks();
        result = result * PRIME + getAdStyle();
        // Doubles are hashed by their raw bits. So 0.0 and -0.0 give different hashes, while all
        // NaN values collapse to one bit pattern and hash alike.
        final long basePriceBits = Double.doubleToLongBits(getBasePrice());
        result = result * PRIME + (int) (basePriceBits ^ basePriceBits >>> 32);
        final long targetPriceBits = Double.doubleToLongBits(getTargetPrice());
        result = result * PRIME + (int) (targetPriceBits ^ targetPriceBits >>> 32);
        final long updatedAt = getUpdatedAt();
        result = result * PRIME + (int) (updatedAt ^ updatedAt >>> 32);
        final long validFrom = getValidFrom();
        result = result * PRIME + (int) (validFrom ^ validFrom >>> 32);
        final long validUntil = getValidUntil();
        result = result * PRIME + (int) (validUntil ^ validUntil >>> 32);
        final long requestTimeout = getRequestTimeout();
        result = result * PRIME + (int) (requestTimeout ^ requestTimeout >>> 32);
        final long cacheTime = getCacheTime();
        result = result * PRIME + (int) (cacheTime ^ cacheTime >>> 32);
        final long cooldown = getCooldown();
        result = result * PRIME + (int) (cooldown ^ cooldown >>> 32);
        final long priceFactorBits = Double.doubleToLongBits(getPriceFactor());
        result = result * PRIME + (int) (priceFactorBits ^ priceFactorBits >>> 32);
        final long shareRatioBits = Double.doubleToLongBits(getShareRatio());
        result = result * PRIME + (int) (shareRatioBits ^ shareRatioBits >>> 32);
        result = result * PRIME + getRetryLimit();
        result = result * PRIME + getRetryDelay();
        result = result * PRIME + getWeight();
        final long displayDuration = getDisplayDuration();
        result = result * PRIME + (int) (displayDuration ^ displayDuration >>> 32);
        final long clickThresholdBits = Double.doubleToLongBits(getClickThreshold());
        result = result * PRIME + (int) (clickThresholdBits ^ clickThresholdBits >>> 32);
        final long fillRateBits = Double.doubleToLongBits(getFillRate());
        result = result * PRIME + (int) (fillRateBits ^ fillRateBits >>> 32);
        result = result * PRIME + getSkipDelay();
        result = result * PRIME + getCountdown();
        // true contributes 79 and false contributes 97. Fixed distinct constants keep a boolean
        // from adding 0 or 1, which would collide more easily with neighbouring int fields.
        result = result * PRIME + (isAutoClose() ? 79 : 97);
        result = result * PRIME + (isSkippable() ? 79 : 97);
        result = result * PRIME + (isFullScreen() ? 79 : 97);
        result = result * PRIME + getAdCount();
        result = result * PRIME + getRequestCount();
        result = result * PRIME + getLoadMode();
        result = result * PRIME + (isBidding() ? 79 : 97);
        result = result * PRIME + (isCached() ? 79 : 97);
        result = result * PRIME + getFailCount();
        result = result * PRIME + (isShowLogo() ? 79 : 97);
        result = result * PRIME + (isSoundOn() ? 79 : 97);
        // The negated test with swapped branches gives the same mapping as the other booleans:
        // true still maps to 79.
        result = result * PRIME + (!isVertical() ? 97 : 79);
        result = result * PRIME + getOrderIndex();
        final long winPriceBits = Double.doubleToLongBits(getWinPrice());
        result = result * PRIME + (int) (winPriceBits ^ winPriceBits >>> 32);
        final long lossPriceBits = Double.doubleToLongBits(getLossPrice());
        result = result * PRIME + (int) (lossPriceBits ^ lossPriceBits >>> 32);
        result = result * PRIME + getGroupSize();
        result = result * PRIME + getDailyCap();
        result = result * PRIME + getHourlyCap();
        result = result * PRIME + getIntervalSeconds();
        result = result * PRIME + getTotalCap();
        final long revenueShareBits = Double.doubleToLongBits(getRevenueShare());
        result = result * PRIME + (int) (revenueShareBits ^ revenueShareBits >>> 32);
        result = result * PRIME + getSdkLevel();
        // A null value contributes 43, so null and a present value usually hash differently. A
        // present value whose own hashCode happens to be 43 still collides with null.
        final Long sequenceId = getSequenceId();
        result = result * PRIME + (sequenceId == null ? 43 : sequenceId.hashCode());
        final Double minBid = getMinBid();
        result = result * PRIME + (minBid == null ? 43 : minBid.hashCode());
        final Boolean allowDownload = getAllowDownload();
        result = result * PRIME + (allowDownload == null ? 43 : allowDownload.hashCode());
        final Boolean allowVideo = getAllowVideo();
        result = result * PRIME + (allowVideo == null ? 43 : allowVideo.hashCode());
        final Boolean allowRewarded = getAllowRewarded();
        result = result * PRIME + (allowRewarded == null ? 43 : allowRewarded.hashCode());
        final Double maxBid = getMaxBid();
        result = result * PRIME + (maxBid == null ? 43 : maxBid.hashCode());
        final Boolean allowSplash = getAllowSplash();
        result = result * PRIME + (allowSplash == null ? 43 : allowSplash.hashCode());
        final String slotKey = getSlotKey();
        result = result * PRIME + (slotKey == null ? 43 : slotKey.hashCode());
        final String slotLabel = getSlotLabel();
        result = result * PRIME + (slotLabel == null ? 43 : slotLabel.hashCode());
        final String mediaId = getMediaId();
        result = result * PRIME + (mediaId == null ? 43 : mediaId.hashCode());
        final String mediaName = getMediaName();
        result = result * PRIME + (mediaName == null ? 43 : mediaName.hashCode());
        final String adType = getAdType();
        result = result * PRIME + (adType == null ? 43 : adType.hashCode());
        final String adFormat = getAdFormat();
        result = result * PRIME + (adFormat == null ? 43 : adFormat.hashCode());
        final String providerName = getProviderName();
        result = result * PRIME + (providerName == null ? 43 : providerName.hashCode());
        final String providerCode = getProviderCode();
        result = result * PRIME + (providerCode == null ? 43 : providerCode.hashCode());
        final String networkName = getNetworkName();
        result = result * PRIME + (networkName == null ? 43 : networkName.hashCode());
        final String networkId = getNetworkId();
        result = result * PRIME + (networkId == null ? 43 : networkId.hashCode());
        final String accountId = getAccountId();
        result = result * PRIME + (accountId == null ? 43 : accountId.hashCode());
        final String accountName = getAccountName();
        result = result * PRIME + (accountName == null ? 43 : accountName.hashCode());
        final String title = getTitle();
        result = result * PRIME + (title == null ? 43 : title.hashCode());
        final String subtitle = getSubtitle();
        result = result * PRIME + (subtitle == null ? 43 : subtitle.hashCode());
        final String description = getDescription();
        result = result * PRIME + (description == null ? 43 : description.hashCode());
        final String image = getImage();
        result = result * PRIME + (image == null ? 43 : image.hashCode());
        final String video = getVideo();
        result = result * PRIME + (video == null ? 43 : video.hashCode());
        final String icon = getIcon();
        result = result * PRIME + (icon == null ? 43 : icon.hashCode());
        final String logo = getLogo();
        result = result * PRIME + (logo == null ? 43 : logo.hashCode());
        final String landingPage = getLandingPage();
        result = result * PRIME + (landingPage == null ? 43 : landingPage.hashCode());
        final String deepLink = getDeepLink();
        result = result * PRIME + (deepLink == null ? 43 : deepLink.hashCode());
        final String downloadLink = getDownloadLink();
        result = result * PRIME + (downloadLink == null ? 43 : downloadLink.hashCode());
        final String trackUrl = getTrackUrl();
        result = result * PRIME + (trackUrl == null ? 43 : trackUrl.hashCode());
        final String impressionUrl = getImpressionUrl();
        result = result * PRIME + (impressionUrl == null ? 43 : impressionUrl.hashCode());
        final String clickTrackUrl = getClickTrackUrl();
        result = result * PRIME + (clickTrackUrl == null ? 43 : clickTrackUrl.hashCode());
        final String closeTrackUrl = getCloseTrackUrl();
        result = result * PRIME + (closeTrackUrl == null ? 43 : closeTrackUrl.hashCode());
        final String callbackUrl = getCallbackUrl();
        result = result * PRIME + (callbackUrl == null ? 43 : callbackUrl.hashCode());
        final String rewardName = getRewardName();
        result = result * PRIME + (rewardName == null ? 43 : rewardName.hashCode());
        final String rewardAmount = getRewardAmount();
        result = result * PRIME + (rewardAmount == null ? 43 : rewardAmount.hashCode());
        final String userTag = getUserTag();
        result = result * PRIME + (userTag == null ? 43 : userTag.hashCode());
        final String country = getCountry();
        result = result * PRIME + (country == null ? 43 : country.hashCode());
        final String city = getCity();
        result = result * PRIME + (city == null ? 43 : city.hashCode());
        final String carrier = getCarrier();
        result = result * PRIME + (carrier == null ? 43 : carrier.hashCode());
        final String networkType = getNetworkType();
        result = result * PRIME + (networkType == null ? 43 : networkType.hashCode());
        final String osName = getOsName();
        result = result * PRIME + (osName == null ? 43 : osName.hashCode());
        final String osVersion = getOsVersion();
        result = result * PRIME + (osVersion == null ? 43 : osVersion.hashCode());
        final String deviceModel = getDeviceModel();
        result = result * PRIME + (deviceModel == null ? 43 : deviceModel.hashCode());
        final String deviceBrand = getDeviceBrand();
        result = result * PRIME + (deviceBrand == null ? 43 : deviceBrand.hashCode());
        final String screenSize = getScreenSize();
        result = result * PRIME + (screenSize == null ? 43 : screenSize.hashCode());
        final String appVersion = getAppVersion();
        result = result * PRIME + (appVersion == null ? 43 : appVersion.hashCode());
        final String appPackage = getAppPackage();
        result = result * PRIME + (appPackage == null ? 43 : appPackage.hashCode());
        // Contributes whatever JSONObject.hashCode returns for this instance.
        final JSONObject extras = getExtras();
        result = result * PRIME + (extras == null ? 43 : extras.hashCode());
        final String requestId = getRequestId();
        result = result * PRIME + (requestId == null ? 43 : requestId.hashCode());
        final String responseId = getResponseId();
        result = result * PRIME + (responseId == null ? 43 : responseId.hashCode());
        final String traceId = getTraceId();
        result = result * PRIME + (traceId == null ? 43 : traceId.hashCode());
        final String bidId = getBidId();
        result = result * PRIME + (bidId == null ? 43 : bidId.hashCode());
        // List hashes depend on element order and on each element, so the same URLs in a different
        // order give a different hash.
        final List<String> impressionUrls = getImpressionUrls();
        result = result * PRIME + (impressionUrls == null ? 43 : impressionUrls.hashCode());
        final List<String> clickUrls = getClickUrls();
        result = result * PRIME + (clickUrls == null ? 43 : clickUrls.hashCode());
        final String creativeId = getCreativeId();
        result = result * PRIME + (creativeId == null ? 43 : creativeId.hashCode());
        final String campaignId = getCampaignId();
        result = result * PRIME + (campaignId == null ? 43 : campaignId.hashCode());
        final String advertiserId = getAdvertiserId();
        result = result * PRIME + (advertiserId == null ? 43 : advertiserId.hashCode());
        final String dealId = getDealId();
        result = result * PRIME + (dealId == null ? 43 : dealId.hashCode());
        final String currency = getCurrency();
        result = result * PRIME + (currency == null ? 43 : currency.hashCode());
        final String payload = getPayload();
        result = result * PRIME + (payload == null ? 43 : payload.hashCode());
        final String signature = getSignature();
        result = result * PRIME + (signature == null ? 43 : signature.hashCode());
        final String token = getToken();
        result = result * PRIME + (token == null ? 43 : token.hashCode());
        final String nonce = getNonce();
        result = result * PRIME + (nonce == null ? 43 : nonce.hashCode());
        final String checksum = getChecksum();
        result = result * PRIME + (checksum == null ? 43 : checksum.hashCode());
        // Prints the time spent only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }
        // The result depends on current values only. If any hashed value changes after this object
        // is placed in a HashSet or used as a HashMap key, lookups for it will miss.
        return result;
    }
}

package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位配置依赖对象
 */
public class AdPositionConfig extends AdConfigHolder {

    /**
     * Several constant groups share numeric values, for example LEVEL_ONE, CODE_ONE, KIND_ONE and
     * SORT_ONE are all 1. A bare int cannot show which group it came from.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int CODE_TWO = 2;
    public static final int STATE_LOADING = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 2;
    public static final int KIND_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int STATE_STOPPED = 3;
    public static final int MODE_NONE = 0;
    public static final int STATE_DONE = 4;
    public static final int MODE_UNSET = -1;
    public static final int KIND_TWO = 2;
    public static final int SORT_ONE = 1;
    public static final int SORT_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int SORT_TWO = 2;

    /**
     * Decoded while the class is initialized. An exception thrown by decode here would make
     * loading AdPositionConfig fail.
     */
    public static final String ENC_TOKEN_01 = StringCrypto.decode("HA==");
    public static final String ENC_TOKEN_02 = StringCrypto.decode("HQ==");
    public static final String ENC_TOKEN_03 = StringCrypto.decode("Hw==");
    public static final String ENC_TOKEN_04 = StringCrypto.decode("Hg==");
    public static final String ENC_TOKEN_05 = StringCrypto.decode("GQ==");
    public static final String ENC_TOKEN_06 = StringCrypto.decode("GA==");
    public static final String ENC_TOKEN_07 = StringCrypto.decode("Gw==");
    public static final String ENC_TOKEN_08 = StringCrypto.decode("Gg==");
    /**
     * Tokens 09 to 12 are given the same encoded inputs as tokens 01 to 04.
     */
    public static final String ENC_TOKEN_09 = StringCrypto.decode("HA==");
    public static final String ENC_TOKEN_10 = StringCrypto.decode("HQ==");
    public static final String ENC_TOKEN_11 = StringCrypto.decode("Hw==");
    public static final String ENC_TOKEN_12 = StringCrypto.decode("Hg==");
    public static final String ENC_TOKEN_13 = StringCrypto.decode("TgtB");
    public static final String ENCODED_KEY_B = StringCrypto.decode("XgtB");
    public static final String ENCODED_KEY_C = StringCrypto.decode("TgtR");

    private String adPositionId;
    private List<String> sourceIdList;
    private String virtualPositionId;
    private int positionType;
    private String positionName;
    private int showCount;
    private int loadCount;
    private int moduleIndex;
    private String strategyId;
    private String strategyName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String sessionId;
    private String requestId;
    private String predictId;
    private String localStrategyReason;
    private int ecpmLimit;
    private long loadStartTime;
    private long loadEndTime;
    private String typeName;
    private String virtualPositionName;
    private String sceneId;
    private int autoStrategyType;
    private boolean configFromCache;
    private String sourceName;
    private String sourceKey;
    private String accessLevel;
    private Boolean presetCacheFlag;
    private boolean algStrategy;
    private String domain;
    private String payload;
    private String payloadType;
    private long expireTime;
    @Deprecated
    private String legacyKey;
    private String brandName;
    private String bodyText;
    private String regionCode;
    private long showTime;
    private int retryCount;
    private int priority;
    private String serviceToken;
    private String locationCode;
    private double ecpm;
    private String channel;
    private int showLimit;
    private String userId;
    private int weight;
    private Long cacheTime;
    private double bidPrice;
    private long timeout;
    private String hostName;
    private double ratio;
    private String dimensionText;
    private double eCpmBase;
    private int level;
    private String groupId;
    private boolean usePresetCache;
    private String extraInfo;
    private int positionIndex;
    private String traceId;
    private String platformName;
    private String adType;
    private Double predictEcpm;
    private String materialId;
    private boolean bidding;
    private String templateId;
    private int cacheSize;
    private String groupName;
    private String tag;
    private List<String> blockedSourceIds;
    private int state;
    private JSONObject extraJson;
    private String targetUrl;
    private String title;
    private Double floorEcpm;
    private long cacheExpireTime;
    private boolean preloadEnabled;
    private String sdkVersion;
    private boolean showing;
    private String sourceType;
    private String unitId;
    private String placementId;
    private String stageName;
    private int concurrency;
    private long requestTime;
    private String errorMessage;
    private String description;
    private String version;
    private Boolean autoRefresh;
    private Boolean multiCache;
    private String category;
    private int timeoutCount;
    private int fillCount;
    private boolean loaded;
    private String reason;
    private double scoreRatio;
    private String adSourceId;
    private String extraParam;
    private int sortIndex;
    /**
     * These fields start at -1, and maxCount starts at Integer.MAX_VALUE, instead of Java's zero
     * default. An unassigned value can then be told apart from a real zero.
     */
    private long createdAt = -1L;
    private double cpmScale = -1.0;
    private double depthValue = -1.0;
    private double scoreBase = -1.0;
    private double floorPrice = -1.0;
    private int itemCount = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int depth = -1;
    private int fillIndex = -1;
    private Boolean enabledOverride = null;
    /**
     * Read from SdkConfig once, when the instance is constructed. Later changes to SdkConfig do
     * not reach instances that already exist.
     */
    private boolean bridgeEnabled = SdkConfig.isBridgeEnabled();

    /**
     * Builds a new config from the bean's getters. The bean must be non-null, because the first
     * getter call would throw a NullPointerException. Fields the bean does not supply keep their
     * declared defaults.
     */
    public static AdPositionConfig fromPositionBean(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        // Setter names do not follow the bean's field names. Each line's getter-to-setter pairing
        // is the mapping, for example getCpAdPosId goes to setErrorData.
        config.setErrorData(positionConfigBean.getCpAdPosId());
        config.setId(positionConfigBean.getVAdPosId());
        config.setPredictTemporaryId(positionConfigBean.getVadPosName());
        config.setProp(positionConfigBean.getAdPosName());
        config.setLabel(positionConfigBean.getAdPositionType());
        config.setRemark(positionConfigBean.getAdPositionTypeName());
        config.setKeyBucket(positionConfigBean.getStgId());
        config.setOriginId(positionConfigBean.getStgName());
        config.setCacheKey(positionConfigBean.getCrowdId());
        config.setUnBlurData(positionConfigBean.getModuleId());
        config.setBlurData(positionConfigBean.getModuleName());
        config.setDepth(positionConfigBean.getEcpmLimit());
        config.setAttemptCount(positionConfigBean.getShowLimit());
        config.setContentKey(positionConfigBean.isConfigFromCache());
        config.setCacheSource(positionConfigBean.isUsePresetCache());
        config.setTitleText(positionConfigBean.getUseLocalStgReason());
        config.setVisibleFlag(positionConfigBean.isAlgStrategy());
        config.encodeEntries(positionConfigBean.getPredictEcpmMap());
        config.setHistoryEntry(positionConfigBean.getPredictId());
        // getAutoStrategyType() feeds both this setter and setBatchSize2 below, so the two fields
        // start with equal values. Keep the pair together if the source getter changes.
        config.setCacheKeyB(positionConfigBean.getAutoStrategyType());
        config.setBatchSize2(positionConfigBean.getAutoStrategyType());
        long l = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed millisecond threshold.
        // Shorter runs print nothing.
        if (l > 1742549529059L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

}

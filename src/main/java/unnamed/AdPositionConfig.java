/*
 * Holds one ad position's configuration, plus many runtime and creative values, as a mutable bean
 * built on AdConfigHolder. fromPositionBean fills a new instance from a PositionConfigBean, and
 * copy clones an instance through matched getter and setter pairs. equals, hashCode and toString
 * read the state back through getters, and equals and hashCode start from the parent's result.
 * Many accessors reach a field whose name differs from their own, so a setter and a getter with
 * matching names can touch different fields; the comments below name the field each one uses.
 * Several getters derive durations from stored start values and return 0 when the start is unset;
 * the timed methods print their elapsed milliseconds only above a fixed, very large constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import android.os.SystemClock;
import java.util.Map;

/**
 * 广告位配置依赖对象
 */
public class AdPositionConfig extends AdConfigHolder {

    /**
     * Plain int codes grouped by prefix: LEVEL_, CODE_, STATE_, KIND_, SORT_ and MODE_. The same
     * numbers recur across prefixes; for example, LEVEL_ONE, CODE_ONE, STATE_LOADING and KIND_ONE
     * are all 1. A stored int alone therefore cannot show which group produced it.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int CODE_ONE = 1;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int CODE_TWO = 2;
    /**
     * The STATE_ codes run IDLE 0, LOADING 1, PAUSED 2, STOPPED 3 and DONE 4. STATE_FAILED,
     * declared further down, also has the value 4, the same as STATE_DONE.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 2;
    public static final int KIND_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int STATE_STOPPED = 3;
    /**
     * MODE_NONE is 0 and MODE_UNSET is -1. An int mode field left at its Java default of 0
     * therefore reads as MODE_NONE, not MODE_UNSET.
     */
    public static final int MODE_NONE = 0;
    public static final int STATE_DONE = 4;
    public static final int MODE_UNSET = -1;
    public static final int KIND_TWO = 2;
    public static final int SORT_ONE = 1;
    public static final int SORT_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int SORT_TWO = 2;

    /**
     * StringCrypto.decode produces each token once, when the class initialises. An exception
     * thrown there would surface as an ExceptionInInitializerError the first time the class is
     * used. ENC_TOKEN_09 to ENC_TOKEN_12 pass the same encoded inputs as ENC_TOKEN_01 to
     * ENC_TOKEN_04.
     */
    public static final String ENC_TOKEN_01 = StringCrypto.decode("HA==");
    public static final String ENC_TOKEN_02 = StringCrypto.decode("HQ==");
    public static final String ENC_TOKEN_03 = StringCrypto.decode("Hw==");
    public static final String ENC_TOKEN_04 = StringCrypto.decode("Hg==");
    public static final String ENC_TOKEN_05 = StringCrypto.decode("GQ==");
    public static final String ENC_TOKEN_06 = StringCrypto.decode("GA==");
    public static final String ENC_TOKEN_07 = StringCrypto.decode("Gw==");
    public static final String ENC_TOKEN_08 = StringCrypto.decode("Gg==");
    public static final String ENC_TOKEN_09 = StringCrypto.decode("HA==");
    public static final String ENC_TOKEN_10 = StringCrypto.decode("HQ==");
    public static final String ENC_TOKEN_11 = StringCrypto.decode("Hw==");
    public static final String ENC_TOKEN_12 = StringCrypto.decode("Hg==");
    /**
     * ENCODED_KEY_B and ENCODED_KEY_C pass the same encoded inputs as KEY_NAME and ALT_KEY_NAME,
     * which are declared lower down.
     */
    public static final String ENC_TOKEN_13 = StringCrypto.decode("TgtB");
    public static final String ENCODED_KEY_B = StringCrypto.decode("XgtB");
    public static final String ENCODED_KEY_C = StringCrypto.decode("TgtR");

    /**
     * Many of the fields below are reached through accessors whose names do not match the field.
     * Search for the field name itself before assuming which getter or setter reads or writes it.
     */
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
    /**
     * fromPositionBean does not store the bean's eCPM limit here. It passes that limit to
     * setDepth, which writes the field index, and getOrdinal reads it back.
     */
    private int ecpmLimit;
    private long loadStartTime;
    private long loadEndTime;
    private String typeName;
    private String virtualPositionName;
    private String sceneId;
    /**
     * fromPositionBean writes the bean's auto strategy type into cacheKeyB and batchSize2, not
     * into this field.
     */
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
    /**
     * getExpireTime reads this field and copy assigns it directly. setExpireTime writes endTime
     * instead.
     */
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
    /**
     * getWeight reads this field and setWeight(double) writes it. The setWeight(Double) overload
     * writes rating instead. getResolvedValue falls back to this value when bidPrice is 0.
     */
    private double weight;
    /**
     * A boxed value where null means unset. hashCode folds null in as 0, so a null and an explicit
     * 0 give the same hash contribution.
     */
    private Long cacheTime;
    /**
     * setLoadFactor writes this field; getScore3 and getResolvedValue read it.
     */
    private double bidPrice;
    private long timeout;
    /**
     * Holds the text that encodeEntries builds from the predicted-eCPM map. It is an empty string
     * when that map was null or empty.
     */
    private String hostName;
    private double ratio;
    private String dimensionText;
    /**
     * setMinimum writes this field and getMinimum reads it.
     */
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
     * Starts at -1 so getRemainingMillis treats it as unset and returns 0. setLastAccessTime
     * writes it; getLastAccessTime and getCreatedAt both read it. In hashCode, -1 folds to 0,
     * because (-1 ^ (-1 >>> 32)) is 0xFFFFFFFF00000000, whose low 32 bits are zero.
     */
    private long createdAt = -1L;
    /**
     * Stays -1.0 until setDuration writes it. getScore returns it, so callers see -1.0 before any
     * value is set.
     */
    private double cpmScale = -1.0;
    /**
     * setPrice writes this field, but getPrice returns price, not this one. copy therefore
     * transfers it by direct field assignment.
     */
    private double depthValue = -1.0;
    /**
     * getScoreBase returns this value and toString prints it; it starts at -1.0.
     */
    private double scoreBase = -1.0;
    /**
     * A boxed value starting at -1.0. setFloorPrice may store null, and setScale writes it from a
     * primitive double. copy replaces null with 0 but keeps -1.0 as it is.
     */
    private Double floorPrice = -1.0;
    /**
     * getPageLimit reads this field and setItemCount writes it; it starts at 0.
     */
    private int itemCount = 0;
    /**
     * setMaxItems writes this field. getMaxItems reads the separate maxItems field, so it does not
     * see this value.
     */
    private int maxCount = Integer.MAX_VALUE;
    /**
     * Starts at -1 and getTotal returns it. setDepth writes index, not this field.
     */
    private int depth = -1;
    /**
     * Starts at -1; getItemIndex reads it and setItemIndex writes it.
     */
    private int fillIndex = -1;
    /**
     * Has three states and stays null until setLoaded runs. isLoaded reports null and false alike
     * as false.
     */
    private Boolean enabledOverride = null;
    /**
     * Evaluated for each instance at construction from SdkConfig.isBridgeEnabled(). An instance
     * made by copy therefore holds the value current at copy time, not the source's value.
     */
    private boolean bridgeEnabled = SdkConfig.isBridgeEnabled();

    /**
     * Builds a config from a PositionConfigBean by passing each bean value to a setter of this
     * class. A null bean throws NullPointerException on the first getter call. Several values land
     * in fields whose names differ from the bean's. The eCPM limit goes into index, the show limit
     * into attemptCount, the predict id into departmentName, and the auto strategy type into both
     * cacheKeyB and batchSize2.
     */
    public static AdPositionConfig fromPositionBean(PositionConfigBean positionConfigBean) {
        // Start of the self-timing block used throughout the class. The measured time is used only
        // by the print check just before the return.
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setErrorData(positionConfigBean.getCpAdPosId());
        config.setId(positionConfigBean.getVAdPosId());
        config.setPredictTemporaryId(positionConfigBean.getVadPosName());
        config.setProp(positionConfigBean.getAdPosName());
        // The position type is converted with String.valueOf, so a numeric type 3 is stored as the
        // text "3".
        config.setLabel(String.valueOf(positionConfigBean.getAdPositionType()));
        config.setRemark(positionConfigBean.getAdPositionTypeName());
        config.setKeyBucket(positionConfigBean.getStgId());
        config.setOriginId(positionConfigBean.getStgName());
        config.setCacheKey(positionConfigBean.getCrowdId());
        config.setUnBlurData(positionConfigBean.getModuleId());
        config.setBlurData(positionConfigBean.getModuleName());
        // setDepth writes the field index, which getOrdinal reads back and equals compares.
        config.setDepth(positionConfigBean.getEcpmLimit());
        // Written to attemptCount, which getCount reads.
        config.setAttemptCount(positionConfigBean.getShowLimit());
        // Stored as text through String.valueOf, for example "true", in contentKey. setSourceUrl
        // writes the same field.
        config.setContentKey(String.valueOf(positionConfigBean.isConfigFromCache()));
        config.setCacheSource(positionConfigBean.isUsePresetCache());
        // titleText is shared with setTitle and setSourceUrl2, so a later call to either replaces
        // this value. getTitle2 and getTitle3 both read it.
        config.setTitleText(positionConfigBean.getUseLocalStgReason());
        config.setVisibleFlag(positionConfigBean.isAlgStrategy());
        // Serialises the predicted-eCPM map into hostName. A null map leaves hostName as an empty
        // string.
        config.encodeEntries(positionConfigBean.getPredictEcpmMap());
        // Stored in departmentName, which getHistoryEntry returns.
        config.setHistoryEntry(positionConfigBean.getPredictId());
        // The same value feeds two fields. batchSize2 is what getMaxDepth and equals see, and
        // setBatchInfo or setBatchSize2 can overwrite it later.
        config.setCacheKeyB(positionConfigBean.getAutoStrategyType());
        config.setBatchSize2(positionConfigBean.getAutoStrategyType());
        long l = System.currentTimeMillis() - startTime;
        // Prints the measured milliseconds only when they exceed the literal constant. A run of
        // this method finishes far below that constant, so normally nothing is printed.
        if (l > 1742549529059L) {
            System.out.println(l + "ms)");
        }
        return config;
    }

    // from AdPositionConfig.2.java
    public static final int STATE_FAILED = 4;
    public static final int FLAG_ONE = 1;
    public static final int KIND_SECOND = 2;
    public static final int KIND_THIRD = 2;
    public static final int KIND_FIFTH = 3;
    public static final int CODE_ZERO = 0;
    public static final int CODE_NEGATIVE = -1;
    public static final String ENCODED_KEY_A = StringDecoder.decode("Hg==");
    private String titleText;
    private List<String> tagList;
    private String author;
    private int batchSize;
    private int indexB;
    private String adPositionTypeName;
    private String authToken;
    private String crowdKey;
    private Boolean enabledFlag;
    private String adPosName;
    private String headerValue;
    private String categoryName;
    private String autoStrategyTag;
    private String author2;
    private int batchSize2;
    private long endTime;
    private String cacheToken;
    private boolean enabled;
    private String headerText;
    private String algName;
    private String colorName;
    private Boolean enabled2;
    private boolean active;
    private String barcodeText;
    private long startTime;
    private String description2;
    private String crowdName;
    private long cacheTimeout;
    private int countC;
    private String adUnitName;
    private String fallbackKey;
    private int colorIndex;
    private String adSourceName;
    private int countE;
    private Long boxedIdA;
    private long baseTime;
    private String binderName;
    private String adTypeName;
    private String departmentName;
    private int countF;
    private String nickname;
    private String catalogNumber;
    private Double rating;
    private String bannerName;
    private boolean active2;
    private String reservationCode;
    private int countG;
    private String code;
    private List<String> failedSources;
    private JSONObject config;
    private String annotation;
    private String key;
    private long duration;
    private boolean dirty;
    private boolean flagF;
    private String callNumber;
    private String address;
    private String bidToken;
    private int countI;
    private long budget;
    private String contentKey;
    private String departmentName2;
    private Boolean boxedFlagB;
    private String categoryCode;
    private int checkedOut;
    private int countK;
    private String codeName;
    private String modelName;
    private long creationTime = -1L;

    // Compares every property in turn; the elapsed-time output only prints past a huge threshold.
    @Override
    public boolean equals(Object o) {
        // Self-timing start. Every return path below repeats the same measure-and-maybe-print
        // block before it returns its verdict.
        long currentTimeMillis = System.currentTimeMillis();
        // Identity shortcut: the same instance is equal without reading any getter.
        if (o == this) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof AdPositionConfig)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        final AdPositionConfig sp = (AdPositionConfig) o;
        // Called on the other object with this as the argument. As written, isSameKind only tests
        // instanceof AdPositionConfig, which this object satisfies.
        if (!sp.isSameKind(this)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // The parent's comparison runs before any of this class's checks, and it receives the
        // uncast argument o.
        if (!super.equals(o)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // From here the checks run in a fixed order and stop at the first difference. getIndex
        // reads currentIndex, which setIndex writes.
        if (this.getIndex() != sp.getIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getTimestamp reads creationTime, which defaults to -1 and is set by setCreationTime.
        if (this.getTimestamp() != sp.getTimestamp()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getPageSize reads pageSize. setPageSize writes sortOrder, which is compared separately
        // below through getSortOrder.
        if (this.getPageSize() != sp.getPageSize()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getColorIndex reads colorIndex, which setPriority2 writes.
        if (this.getColorIndex() != sp.getColorIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getQuota reads cacheSize, which setThreadCount writes.
        if (this.getQuota() != sp.getQuota()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getMaxDepth reads batchSize2, which fromPositionBean, setBatchSize2 and setBatchInfo
        // fill.
        if (this.getMaxDepth() != sp.getMaxDepth()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getPageCount reads countG, which setQueueSize writes.
        if (this.getPageCount() != sp.getPageCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Doubles are compared with Double.compare rather than ==, so NaN matches NaN and 0.0
        // differs from -0.0. For example, Double.compare(0.0, -0.0) is 1, which makes equals
        // false. getScore3 reads bidPrice.
        if (Double.compare(this.getScore3(), sp.getScore3()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getWeight reads weight, which setWeight(double) writes.
        if (Double.compare(this.getWeight(), sp.getWeight()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getStartTime reads startTime, the same field that gates getRemainingBudget and
        // getTimeSinceStart.
        if (this.getStartTime() != sp.getStartTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getLastUpdate2 reads cacheTimeout, which setLastUpdate2 writes.
        if (this.getLastUpdate2() != sp.getLastUpdate2()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getBudget reads budget, which setDeadline2 writes.
        if (this.getBudget() != sp.getBudget()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getLastAccessTime reads createdAt, the same value getCreatedAt returns.
        if (this.getLastAccessTime() != sp.getLastAccessTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getEndTime reads endTime, which both setEndTime and setExpireTime write.
        if (this.getEndTime() != sp.getEndTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getDeadline reads baseTime, which setDeadline writes and the uptime-based getters use.
        if (this.getDeadline() != sp.getDeadline()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getScore reads cpmScale, which setDuration writes.
        if (Double.compare(this.getScore(), sp.getScore()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getScore2 reads the field score.
        if (Double.compare(this.getScore2(), sp.getScore2()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getPageIndex reads countE. setPageIndex writes indexB, which is not compared here.
        if (this.getPageIndex() != sp.getPageIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getSortOrder reads sortOrder, which setPageSize writes.
        if (this.getSortOrder() != sp.getSortOrder()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getScrollOffset reads countC, which setLayoutMode writes.
        if (this.getScrollOffset() != sp.getScrollOffset()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getLastUpdate reads duration, which setLastUpdate writes.
        if (this.getLastUpdate() != sp.getLastUpdate()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getProgress reads progress, which defaults to -1.0 and is set by setRate.
        if (Double.compare(this.getProgress(), sp.getProgress()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getMinimum reads eCpmBase, which setMinimum writes.
        if (Double.compare(this.getMinimum(), sp.getMinimum()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getStep reads attemptCount2, which setStep writes.
        if (this.getStep() != sp.getStep()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getUpdatedRank() != sp.getUpdatedRank()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.isTrimmed() != sp.isTrimmed()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // isReady reads checked, which setChecked writes.
        if (this.isReady() != sp.isReady()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // isVisible reads active, which setVisible and setActive3 write. setActive writes enabled
        // instead.
        if (this.isVisible() != sp.isVisible()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getOrdinal reads index, which setDepth and fromPositionBean write.
        if (this.getOrdinal() != sp.getOrdinal()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getCursor reads countK.
        if (this.getCursor() != sp.getCursor()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getAttempts reads level, which setLevel and setLevel2 write.
        if (this.getAttempts() != sp.getAttempts()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.isLocked() != sp.isLocked()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // isEnabled reads enabled, which setActive and setEnabled write.
        if (this.isEnabled() != sp.isEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // isFlagActive checks the global AdPositionManager2.isAdEnabled() at call time. While that
        // flag is false, both sides report false and this check passes whatever their cached
        // values are. The outcome of equals can therefore change when the global flag changes.
        if (this.isFlagActive() != sp.isFlagActive()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.isDirty() != sp.isDirty()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // isLoaded maps a null enabledOverride to false. An object never given setLoaded therefore
        // matches one given setLoaded(false).
        if (this.isLoaded() != sp.isLoaded()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getPriority() != sp.getPriority()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getVisitCount reads checkedOut, which setVisitCount and setDisplayMode write.
        if (this.getVisitCount() != sp.getVisitCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getMaximum reads the field maximum.
        if (Double.compare(this.getMaximum(), sp.getMaximum()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getRatio2 reads ratio2.
        if (Double.compare(this.getRatio2(), sp.getRatio2()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Null-safe test: the values are equal when both are null and different when only one is;
        // otherwise String.equals decides. The same pattern repeats for every reference-typed
        // getter below.
        if (this.getBuildNumber() == null ? sp.getBuildNumber() != null : !this.getBuildNumber().equals(sp.getBuildNumber())) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getCount reads attemptCount, which setAttemptCount, setPageSize2 and fromPositionBean
        // write.
        if (this.getCount() != sp.getCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getTotal reads depth, which defaults to -1.
        if (this.getTotal() != sp.getTotal()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getItemIndex reads fillIndex, which defaults to -1.
        if (this.getItemIndex() != sp.getItemIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getPageLimit reads itemCount, which defaults to 0.
        if (this.getPageLimit() != sp.getPageLimit()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getRatio reads ratio.
        if (Double.compare(this.getRatio(), sp.getRatio()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // getMaxItems reads maxItems, which setPosition writes. setMaxItems writes maxCount
        // instead.
        if (this.getMaxItems() != sp.getMaxItems()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Long.equals compares values, and the other side must also be a Long. getSizeHint reads
        // boxedIdA.
        final Long l = this.getSizeHint();
        final Long l1 = sp.getSizeHint();
        if (l == null ? l1 != null : !l.equals(l1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // Double.equals compares bit patterns, like Double.compare above, so NaN equals NaN here
        // too. getRating reads rating, which setWeight(Double) writes.
        final Double d = this.getRating();
        final Double d1 = sp.getRating();
        if (d == null ? d1 != null : !d.equals(d1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getExpanded reads cacheEnabled, which setExpanded writes.
        final Boolean b = this.getExpanded();
        final Boolean b1 = sp.getExpanded();
        if (b == null ? b1 != null : !b.equals(b1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getEnabledFlag reads enabledFlag.
        final Boolean b2 = this.getEnabledFlag();
        final Boolean b3 = sp.getEnabledFlag();
        if (b2 == null ? b3 != null : !b2.equals(b3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getEnabled boxes the primitive field enabled, so neither side is ever null here.
        final Boolean b4 = this.getEnabled();
        final Boolean b5 = sp.getEnabled();
        if (b4 == null ? b5 != null : !b4.equals(b5)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getWeight2 reads weight2.
        final Double d2 = this.getWeight2();
        final Double d3 = sp.getWeight2();
        if (d2 == null ? d3 != null : !d2.equals(d3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final Boolean b6 = this.getOptionalFlag();
        final Boolean b7 = sp.getOptionalFlag();
        if (b6 == null ? b7 != null : !b6.equals(b7)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getIcon reads annotation, which setAnnotation writes.
        final String s = this.getIcon();
        final String s1 = sp.getIcon();
        if (s == null ? s1 != null : !s.equals(s1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getName reads code, which setName writes.
        final String s2 = this.getName();
        final String s3 = sp.getName();
        if (s2 == null ? s3 != null : !s2.equals(s3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTagName reads tagName.
        final String s4 = this.getTagName();
        final String s5 = sp.getTagName();
        if (s4 == null ? s5 != null : !s4.equals(s5)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTag reads tag. setTag writes bodyText, which is compared later through getVersion2.
        final String s6 = this.getTag();
        final String s7 = sp.getTag();
        if (s6 == null ? s7 != null : !s6.equals(s7)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getDisplayName reads binderName, which setMimeType writes.
        final String s8 = this.getDisplayName();
        final String s9 = sp.getDisplayName();
        if (s8 == null ? s9 != null : !s8.equals(s9)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getIconUrl reads authToken, which setContentType writes.
        final String s10 = this.getIconUrl();
        final String s11 = sp.getIconUrl();
        if (s10 == null ? s11 != null : !s10.equals(s11)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getSessionId reads dimensionText, which setPhone writes. It does not read the sessionId
        // field that setSessionId writes.
        final String s12 = this.getSessionId();
        final String s13 = sp.getSessionId();
        if (s12 == null ? s13 != null : !s12.equals(s13)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getPageUrl2 reads description2, which setDescription2 writes.
        final String s14 = this.getPageUrl2();
        final String s15 = sp.getPageUrl2();
        if (s14 == null ? s15 != null : !s14.equals(s15)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getRelatedCode reads relatedCode.
        final String s16 = this.getRelatedCode();
        final String s17 = sp.getRelatedCode();
        if (s16 == null ? s17 != null : !s16.equals(s17)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getPageText reads adPosName, which setImagePath and setAdPosName write.
        final String s18 = this.getPageText();
        final String s19 = sp.getPageText();
        if (s18 == null ? s19 != null : !s18.equals(s19)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAuthor3 reads author2, which setReferer writes.
        final String s20 = this.getAuthor3();
        final String s21 = sp.getAuthor3();
        if (s20 == null ? s21 != null : !s20.equals(s21)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getLocale reads locale.
        final String s22 = this.getLocale();
        final String s23 = sp.getLocale();
        if (s22 == null ? s23 != null : !s22.equals(s23)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAliasLabel reads aliasLabel. getReferrer reads the same field and is compared again
        // further down.
        final String s24 = this.getAliasLabel();
        final String s25 = sp.getAliasLabel();
        if (s24 == null ? s25 != null : !s24.equals(s25)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getLabel2 reads barcodeText.
        final String s26 = this.getLabel2();
        final String s27 = sp.getLabel2();
        if (s26 == null ? s27 != null : !s26.equals(s27)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTitle2 reads titleText, the same field getTitle3 reads later.
        final String s28 = this.getTitle2();
        final String s29 = sp.getTitle2();
        if (s28 == null ? s29 != null : !s28.equals(s29)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAlias reads alias. setAlias writes adTypeName instead.
        final String s30 = this.getAlias();
        final String s31 = sp.getAlias();
        if (s30 == null ? s31 != null : !s30.equals(s31)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAuthor2 reads adPositionTypeName, which setUserAgent2 and setAdPositionTypeName
        // write.
        final String s32 = this.getAuthor2();
        final String s33 = sp.getAuthor2();
        if (s32 == null ? s33 != null : !s32.equals(s33)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getShortName reads cacheToken.
        final String s34 = this.getShortName();
        final String s35 = sp.getShortName();
        if (s34 == null ? s35 != null : !s34.equals(s35)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getMessage reads channel, which setMessage and setChannel write.
        final String s36 = this.getMessage();
        final String s37 = sp.getMessage();
        if (s36 == null ? s37 != null : !s36.equals(s37)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getPageTitle2 reads groupName, which setNote3 writes.
        final String s38 = this.getPageTitle2();
        final String s39 = sp.getPageTitle2();
        if (s38 == null ? s39 != null : !s38.equals(s39)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getCategory reads category, which setRegion writes. setCategory writes category2, which
        // is compared through getContent.
        final String s40 = this.getCategory();
        final String s41 = sp.getCategory();
        if (s40 == null ? s41 != null : !s40.equals(s41)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getLanguage reads accessLevel, which setNickname2 writes.
        final String s42 = this.getLanguage();
        final String s43 = sp.getLanguage();
        if (s42 == null ? s43 != null : !s42.equals(s43)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getFormat reads adTypeName, which setAlias writes.
        final String s44 = this.getFormat();
        final String s45 = sp.getFormat();
        if (s44 == null ? s45 != null : !s44.equals(s45)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getDescription reads description. setDescription writes errorMessage2, which is compared
        // through getName2.
        final String s46 = this.getDescription();
        final String s47 = sp.getDescription();
        if (s46 == null ? s47 != null : !s46.equals(s47)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s48 = this.getHeaderValue();
        final String s49 = sp.getHeaderValue();
        if (s48 == null ? s49 != null : !s48.equals(s49)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAuthor reads nickname, which setNickname writes.
        final String s50 = this.getAuthor();
        final String s51 = sp.getAuthor();
        if (s50 == null ? s51 != null : !s50.equals(s51)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getCookie reads algName, which setPath writes.
        final String s52 = this.getCookie();
        final String s53 = sp.getCookie();
        if (s52 == null ? s53 != null : !s52.equals(s53)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getSourceUrl reads sourceUrl. setSourceUrl writes contentKey instead.
        final String s54 = this.getSourceUrl();
        final String s55 = sp.getSourceUrl();
        if (s54 == null ? s55 != null : !s54.equals(s55)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTitle3 reads titleText, the field already compared through getTitle2.
        final String s56 = this.getTitle3();
        final String s57 = sp.getTitle3();
        if (s56 == null ? s57 != null : !s56.equals(s57)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getLabel reads catalogNumber, which setFilterText writes.
        final String s58 = this.getLabel();
        final String s59 = sp.getLabel();
        if (s58 == null ? s59 != null : !s58.equals(s59)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getComment reads codeName.
        final String s60 = this.getComment();
        final String s61 = sp.getComment();
        if (s60 == null ? s61 != null : !s60.equals(s61)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTitle reads author, which setUrl writes.
        final String s62 = this.getTitle();
        final String s63 = sp.getTitle();
        if (s62 == null ? s63 != null : !s62.equals(s63)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getReferrer reads aliasLabel, the field getAliasLabel also reads.
        final String s64 = this.getReferrer();
        final String s65 = sp.getReferrer();
        if (s64 == null ? s65 != null : !s64.equals(s65)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getSummary reads modelName, which setNote2 writes.
        final String s66 = this.getSummary();
        final String s67 = sp.getSummary();
        if (s66 == null ? s67 != null : !s66.equals(s67)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getPageTitle reads bidToken, which setBidToken writes.
        final String s68 = this.getPageTitle();
        final String s69 = sp.getPageTitle();
        if (s68 == null ? s69 != null : !s68.equals(s69)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getVersion reads brandName.
        final String s70 = this.getVersion();
        final String s71 = sp.getVersion();
        if (s70 == null ? s71 != null : !s70.equals(s71)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getName2 reads errorMessage2, which setDescription writes.
        final String s72 = this.getName2();
        final String s73 = sp.getName2();
        if (s72 == null ? s73 != null : !s72.equals(s73)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getPath reads departmentName2, which setPageTitle and setRawHtml write.
        final String s74 = this.getPath();
        final String s75 = sp.getPath();
        if (s74 == null ? s75 != null : !s74.equals(s75)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getVersion2 reads bodyText, which setTag writes.
        final String s76 = this.getVersion2();
        final String s77 = sp.getVersion2();
        if (s76 == null ? s77 != null : !s76.equals(s77)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getLegacyId reads legacyId, which setLegacyToken writes.
        final String s78 = this.getLegacyId();
        final String s79 = sp.getLegacyId();
        if (s78 == null ? s79 != null : !s78.equals(s79)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getAddress reads address, which setNote writes.
        final String s80 = this.getAddress();
        final String s81 = sp.getAddress();
        if (s80 == null ? s81 != null : !s80.equals(s81)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // org.json's JSONObject does not override equals. Two separately built objects with the
        // same content therefore differ here; the check matches only the same instance or two
        // nulls.
        final JSONObject object = this.getConfigJson();
        final JSONObject object1 = sp.getConfigJson();
        if (object == null ? object1 != null : !object.equals(object1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getFooterText reads footerText.
        final String s82 = this.getFooterText();
        final String s83 = sp.getFooterText();
        if (s82 == null ? s83 != null : !s82.equals(s83)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getStatusText reads statusText.
        final String s84 = this.getStatusText();
        final String s85 = sp.getStatusText();
        if (s84 == null ? s85 != null : !s84.equals(s85)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getHost reads crowdName, which setSummary writes. setHost writes crowdKey instead.
        final String s86 = this.getHost();
        final String s87 = sp.getHost();
        if (s86 == null ? s87 != null : !s86.equals(s87)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getRedirectTarget reads colorName, which setOrigin writes.
        final String s88 = this.getRedirectTarget();
        final String s89 = sp.getRedirectTarget();
        if (s88 == null ? s89 != null : !s88.equals(s89)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // List.equals compares element by element and depends on order, so [a, b] differs from [b,
        // a]. getLinks reads failedSources, which setUrlList writes.
        final List<String> list = this.getLinks();
        final List<String> list1 = sp.getLinks();
        if (list == null ? list1 != null : !list.equals(list1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getTagList reads tagList, which setTagList writes.
        final List<String> list2 = this.getTagList();
        final List<String> list3 = sp.getTagList();
        if (list2 == null ? list3 != null : !list2.equals(list3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getKeyword reads fallbackKey, which setDomain writes.
        final String s90 = this.getKeyword();
        final String s91 = sp.getKeyword();
        if (s90 == null ? s91 != null : !s90.equals(s91)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getThemeName reads themeName.
        final String s92 = this.getThemeName();
        final String s93 = sp.getThemeName();
        if (s92 == null ? s93 != null : !s92.equals(s93)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getHistoryEntry reads departmentName, which setHistoryEntry and fromPositionBean write.
        final String s94 = this.getHistoryEntry();
        final String s95 = sp.getHistoryEntry();
        if (s94 == null ? s95 != null : !s94.equals(s95)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s96 = this.getDisplayName2();
        final String s97 = sp.getDisplayName2();
        if (s96 == null ? s97 != null : !s96.equals(s97)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getBaseUrl reads bannerName, which setBaseUrl writes.
        final String s98 = this.getBaseUrl();
        final String s99 = sp.getBaseUrl();
        if (s98 == null ? s99 != null : !s98.equals(s99)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getSubtitle reads headerText, which setSubtitle writes.
        final String s100 = this.getSubtitle();
        final String s101 = sp.getSubtitle();
        if (s100 == null ? s101 != null : !s100.equals(s101)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getDomain reads domain, which setKeyword writes.
        final String s102 = this.getDomain();
        final String s103 = sp.getDomain();
        if (s102 == null ? s103 != null : !s102.equals(s103)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getCacheKey reads cacheKey, which setCacheKey and setLocalPath write; fromPositionBean
        // puts the crowd id here.
        final String s104 = this.getCacheKey();
        final String s105 = sp.getCacheKey();
        if (s104 == null ? s105 != null : !s104.equals(s105)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getRawTitle reads rawTitle.
        final String s106 = this.getRawTitle();
        final String s107 = sp.getRawTitle();
        if (s106 == null ? s107 != null : !s106.equals(s107)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getContent reads category2, which setCategory writes.
        final String s108 = this.getContent();
        final String s109 = sp.getContent();
        if (s108 == null ? s109 != null : !s108.equals(s109)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // Reached only when every check above has matched.
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1742549529064L) {
            System.out.println(l2 + "ms)");
        }
        return true;
    }

    // from AdPositionConfig.3.java
    public static final int LEVEL_2 = 2;
    public static final String KEY_NAME = StringCrypto.decode("XgtB");
    public static final String ALT_KEY_NAME = StringCrypto.decode("TgtR");
    private List<String> sourceList;
    private String positionId;
    private String unitCode;
    private String unitName;
    private String sdkName;
    private String placementName;
    private String channelName;
    private String channelCode;
    private String groupKey;
    private int groupIndex;
    private long createTime;
    private long updateTime;
    private String requestUrl;
    private String clickUrl;
    private boolean preload;
    private String imageUrl;
    private String videoUrl;
    private String landingUrl;
    private Boolean autoPlay;
    private boolean muted;
    private String iconPath;
    private String coverPath;
    private String styleName;
    private String layoutName;
    private long loadTimeout;
    private int retryInterval;
    private String bidderName;
    private String bidderCode;
    private int strategyType;
    private Long cacheDuration;
    private long showInterval;
    private String sceneName;
    private String sceneCode;
    private String reportUrl;
    private boolean reportEnabled;
    private String trackingUrl;
    private int width;
    private String sizeName;
    private String orientation;
    private String buttonText;
    private String descriptionText;
    private boolean closable;
    private String closeText;
    private int height;
    private List<String> blockList;
    private int dailyLimit;
    private JSONObject extraConfig;
    private String languageCode;
    private Boolean testMode;
    private boolean debugMode;
    private String mediaType;
    private String mimeType;
    private String packageName;
    private String versionName;
    private int versionCode;
    private String deeplink;
    private String downloadUrl;
    private String appName;
    private Boolean downloadConfirm;
    private int minInterval;
    private int hourlyLimit;
    private String sessionKey;
    private double clickRate;
    private String experimentKey;
    private String bucketName;
    private long lastShowTime = -1L;
    private double maxPrice = -1.0;
    private double minPrice = -1.0;
    private int showIndex = 0;

    /**
     * Combines the parent's hash with a long list of getters by repeatedly multiplying by 59 and
     * adding the next term. The order of terms matters, so inserting or moving a term changes
     * every hash computed after it. int overflow in the multiplications wraps silently, which is
     * normal for this scheme.
     */
    @Override
    public int hashCode() {
        long startMillis = System.currentTimeMillis();
        final int PRIME = 59;
        // Seeding with the parent's hashCode makes the parent's state part of the result.
        int result = super.hashCode();
        result = result * PRIME + getSlotCount();
        final long createdAt = getCreatedAt();
        // Longs are folded to an int as (int)(v ^ (v >>> 32)); >>> binds tighter than ^, so the
        // high half is XORed onto the low half. For example, createdAt at its default of -1 gives
        // 0xFFFFFFFF00000000, whose low 32 bits are 0.
        result = result * PRIME + (int) (createdAt ^ createdAt >>> 32);
        result = result * PRIME + getSlotWidth();
        result = result * PRIME + getSlotHeight();
        result = result * PRIME + getMaxShows();
        result = result * PRIME + getMaxClicks();
        result = result * PRIME + getAdStyle();
        // Doubles pass through doubleToLongBits first, so 0.0 and -0.0 hash differently and NaN
        // hashes consistently. This matches the Double.compare checks in equals.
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
        // A null cacheTime is folded in as 0, the same contribution as an explicit 0.
        final long cacheTime = getCacheTime() == null ? 0L : getCacheTime();
        result = result * PRIME + (int) (cacheTime ^ cacheTime >>> 32);
        final long cooldown = getCooldown();
        result = result * PRIME + (int) (cooldown ^ cooldown >>> 32);
        final long priceFactorBits = Double.doubleToLongBits(getPriceFactor());
        result = result * PRIME + (int) (priceFactorBits ^ priceFactorBits >>> 32);
        final long shareRatioBits = Double.doubleToLongBits(getShareRatio());
        result = result * PRIME + (int) (shareRatioBits ^ shareRatioBits >>> 32);
        result = result * PRIME + getRetryLimit();
        result = result * PRIME + getRetryDelay();
        // The (int) cast truncates toward zero, so weights 2.1 and 2.9 both add 2 and a weight of
        // 0.4 adds 0.
        result = result * PRIME + (int) getWeight();
        final long displayDuration = getDisplayDuration();
        result = result * PRIME + (int) (displayDuration ^ displayDuration >>> 32);
        final long clickThresholdBits = Double.doubleToLongBits(getClickThreshold());
        result = result * PRIME + (int) (clickThresholdBits ^ clickThresholdBits >>> 32);
        final long fillRateBits = Double.doubleToLongBits(getFillRate());
        result = result * PRIME + (int) (fillRateBits ^ fillRateBits >>> 32);
        result = result * PRIME + getSkipDelay();
        result = result * PRIME + getCountdown();
        // Booleans add 79 when true and 97 when false.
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
        // The test is written inverted, but the mapping is the same: vertical true still adds 79.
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
        final Long sequenceId = getSequenceId();
        // Null references add 43; non-null references add their own hashCode.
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
        // getTitle reads the author field, which setUrl writes; getSubtitle reads headerText.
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
        final Long rewardAmount = getRewardAmount();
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
        // org.json's JSONObject keeps Object's identity hashCode, so two extras objects with equal
        // content normally add different values.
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
        // List.hashCode is computed from the contents and depends on element order.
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
        // getSignature reads signature. setSignature writes reservationCode instead.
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
        return result;
    }

    // from AdPositionConfig.4.java

    private String adPosID;

    private int adPosType;

    private int index;

    private String strategyKey;

    private String cacheKey;

    private String adPosCpmInfo;

    private String errorMsg;

    private Boolean enabledBoxed;

    private long scoreBase2;

    private int index2;

    private String localeCode;

    private int level2;

    private int level3;

    private String sourceId;

    private String errorType;

    private String mode;

    private boolean visible;

    private String adSource;

    private List<String> entries;

    private String code2;

    private boolean locked;

    private boolean ready;

    private String bannerDetail;

    private String footer;

    private int level4;

    private long updatedAt;

    private String footerText;

    private String regionName;

    private Boolean boxedFlagC;

    private String language;

    private double score;

    private String adSourceIdName;

    private String label;

    private int attemptCount2 = 0;

    /**
     * Builds one long string from over a hundred getters, each followed by the output of
     * StringCrypto.decode on an empty input. Null results print as "null" through string
     * concatenation, and doubles print in Double.toString form; the default cpmScale, for example,
     * prints as -1.0.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Several getters here read fields other than the ones their names suggest. For example,
        // getIconUrl reads authToken, getTitle reads author, and getRegion reads region while
        // setRegion writes category.
        String s = StringCrypto.decode("") +
                getIcon() + StringCrypto.decode("") +
                getName() + StringCrypto.decode("") +
                getTagName() + StringCrypto.decode("") +
                getTag() + StringCrypto.decode("") +
                getDisplayName() + StringCrypto.decode("") +
                getIconUrl() + StringCrypto.decode("") +
                getIndex() + StringCrypto.decode("") +
                getSessionId() + StringCrypto.decode("") +
                getPageUrl2() + StringCrypto.decode("") +
                getScoreBase() + StringCrypto.decode("") +
                getTimestamp() + StringCrypto.decode("") +
                getPageSize() + StringCrypto.decode("") +
                getBoxedFlagC() + StringCrypto.decode("") +
                getEnabledBoxed() + StringCrypto.decode("") +
                getQuota() + StringCrypto.decode("") +
                getAuthor3() + StringCrypto.decode("") +
                getLocale() + StringCrypto.decode("") +
                getAliasLabel() + StringCrypto.decode("") +
                getLabel2() + StringCrypto.decode("") +
                getCookie() + StringCrypto.decode("") +
                getTotal() + StringCrypto.decode("") +
                getUpdatedRank() + StringCrypto.decode("") +
                getSortOrder() + StringCrypto.decode("") +
                getScrollOffset() + StringCrypto.decode("") +
                getReferrer() + StringCrypto.decode("") +
                getSummary() + StringCrypto.decode("") +
                getPageTitle() + StringCrypto.decode("") +
                getVersion() + StringCrypto.decode("") +
                getName2() + StringCrypto.decode("") +
                getPath() + StringCrypto.decode("") +
                getSampleRate() + StringCrypto.decode("") +
                getProgress() + StringCrypto.decode("") +
                getMinimum() + StringCrypto.decode("") +
                getStep() + StringCrypto.decode("") +
                getRank() + StringCrypto.decode("") +
                getVersion2() + StringCrypto.decode("") +
                isTrimmed() + StringCrypto.decode("") +
                isReady() + StringCrypto.decode("") +
                getLegacyId() + StringCrypto.decode("") +
                getAddress() + StringCrypto.decode("") +
                isVisible() + StringCrypto.decode("") +
                getScore() + StringCrypto.decode("") +
                getOrdinal() + StringCrypto.decode("") +
                getConfigJson() + StringCrypto.decode("") +
                getFooterText() + StringCrypto.decode("") +
                getCursor() + StringCrypto.decode("") +
                getStatusText() + StringCrypto.decode("") +
                getHost() + StringCrypto.decode("") +
                getAttempts() + StringCrypto.decode("") +
                getRedirectTarget() + StringCrypto.decode("") +
                getLinks() + StringCrypto.decode("") +
                getTagList() + StringCrypto.decode("") +
                isLocked() + StringCrypto.decode("") +
                isEnabled() + StringCrypto.decode("") +
                getKeyword() + StringCrypto.decode("") +
                getExpanded() + StringCrypto.decode("") +
                getEnabledFlag() + StringCrypto.decode("") +
                getEnabled() + StringCrypto.decode("") +
                getSize() + StringCrypto.decode("") +
                isFlagActive() + StringCrypto.decode("") +
                isDirty() + StringCrypto.decode("") +
                getThemeName() + StringCrypto.decode("") +
                getHistoryEntry() + StringCrypto.decode("") +
                getDisplayName2() + StringCrypto.decode("") +
                getBaseUrl() + StringCrypto.decode("") +
                isLoaded() + StringCrypto.decode("") +
                getVisitCount() + StringCrypto.decode("") +
                getSubtitle() + StringCrypto.decode("") +
                getDomain() + StringCrypto.decode("") +
                getMaximum() + StringCrypto.decode("") +
                getRatio2() + StringCrypto.decode("") +
                getBuildNumber() + StringCrypto.decode("") +
                getCount() + StringCrypto.decode("") +
                getCacheKey() + StringCrypto.decode("") +
                getRawTitle() + StringCrypto.decode("") +
                getContent() + StringCrypto.decode("") +
                getAmount() + StringCrypto.decode("") +
                getItemIndex() + StringCrypto.decode("") +
                getWeight2() + StringCrypto.decode("") +
                getPageLimit() + StringCrypto.decode("") +
                getOptionalFlag() + StringCrypto.decode("") +
                getRatio() + StringCrypto.decode("") +
                getMaxItems() + StringCrypto.decode("") +
                getOffset() + StringCrypto.decode("") +
                getPriority() + StringCrypto.decode("") +
                getGroupId() + StringCrypto.decode("") +
                getThreshold() + StringCrypto.decode("") +
                getRetryCount() + StringCrypto.decode("") +
                getTitle() + StringCrypto.decode("") +
                getSourceName() + StringCrypto.decode("") +
                getSourceType() + StringCrypto.decode("") +
                getUnitId() + StringCrypto.decode("") +
                getLimit() + StringCrypto.decode("") +
                getExpireTime() + StringCrypto.decode("") +
                isActive() + StringCrypto.decode("") +
                getPlatform() + StringCrypto.decode("") +
                getTemplate() + StringCrypto.decode("") +
                getAppId() + StringCrypto.decode("") +
                getTimeout() + StringCrypto.decode("") +
                getRegion() + StringCrypto.decode("") +
                getExtra() + StringCrypto.decode("") +
                isDefault() + StringCrypto.decode("") +
                getStyle() + StringCrypto.decode("") +
                getFormat() + StringCrypto.decode("") +
                getInterval() + StringCrypto.decode("") +
                getMaterial() + StringCrypto.decode("") +
                getStartTime() + StringCrypto.decode("") +
                getQuality() + StringCrypto.decode("") +
                getSlotId() + StringCrypto.decode("") +
                getMediaType() + StringCrypto.decode("") +
                getStrategy() + StringCrypto.decode("") +
                getSequence() + StringCrypto.decode("");
        // elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529068L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns cpmScale, which stays -1.0 until setDuration writes it. setScore writes minEcpm, so
     * it does not change this result.
     */
    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = cpmScale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529059L) {
            System.out.println(l + "");
        }
        return d;
    }

    /**
     * Returns creationTime, which starts at -1 and is set through setCreationTime.
     */
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = creationTime;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1742549529060L) {
            System.out.println(l1 + "");
        }
        return l;
    }

    // from AdPositionConfig.5.java
    private String category2;
    /**
     * getAliasLabel and getReferrer both read this field.
     */
    private String aliasLabel;
    private String errorMessage2;
    private double ctrRate = -1;
    /**
     * setScore writes this field.
     */
    private Double minEcpm;
    /**
     * Captured once when the object is built, so a later change in AdPositionManager2.isAdEnabled()
     * does not update this value.
     */
    private boolean cached = AdPositionManager2.isAdEnabled();
    /**
     * setPosition writes this field and getMaxItems reads it. setMaxItems writes maxCount instead.
     */
    private int maxItems;
    /**
     * setAttemptCount, setPageSize2 and fromPositionBean's show limit write this field; getCount
     * reads it.
     */
    private int attemptCount;


    /**
     * Returns cacheTimeout minus startTime, clamped at 0, or 0 when startTime is not positive. For
     * example, startTime 1000 and cacheTimeout 1500 give 500, while a cacheTimeout still at 0
     * gives max(0, -1000) = 0. Both values come from setStartTime and setLastUpdate2 and must use
     * the same clock for the difference to mean anything.
     */
    public long getRemainingBudget() {
        long l = System.currentTimeMillis();
        // A start time of 0 or below counts as unset.
        if (startTime <= 0) {
            long lu = System.currentTimeMillis() - l;
            if(lu > 1742549529059L)System.out.println(lu + "ms)");
            return 0;
        }
        // Math.max keeps a timeout earlier than the start from producing a negative result.
        long x = Math.max(0, cacheTimeout - startTime);
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * True only when the global AdPositionManager2.isAdEnabled() is true at call time and this
     * instance's cached snapshot is also true. For example, a true global flag with cached false
     * gives false, and a false global flag returns false without reading cached.
     */
    public boolean isFlagActive() {
        long l = System.currentTimeMillis();
        // The global check comes first, so switching the global flag off makes this method return
        // false on each instance whatever its snapshot holds.
        if (!AdPositionManager2.isAdEnabled()) {
            long lu = System.currentTimeMillis() - l;
            if(lu > 1742549529060L)System.out.println(lu + "ms)");
            return false;
        }
        boolean x = cached;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Milliseconds on the SystemClock uptime clock since baseTime, or 0 when baseTime is not
     * positive. baseTime therefore has to hold an uptimeMillis reading. A System.currentTimeMillis
     * value is far larger than uptime and would clamp to 0. For example, baseTime 5000 and uptime
     * 12000 give 7000.
     */
    public long getSinceStartMillis() {
        long l = System.currentTimeMillis();
        if (baseTime <= 0) {
            long lu = System.currentTimeMillis() - l;
            if(lu > 1742549529059L)System.out.println(lu + "ms)");
            return 0;
        }
        // uptimeMillis does not advance during deep sleep, so time the device spends asleep is not
        // counted.
        long x = Math.max(0, SystemClock.uptimeMillis() - baseTime);
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Same computation as getSinceStartMillis and getElapsedUptime2: baseTime measured against
     * SystemClock.uptimeMillis, clamped at 0 and 0 when unset.
     */
    public long getElapsedUptime() {
        long l = System.currentTimeMillis();
        if (baseTime <= 0) {
            long lu = System.currentTimeMillis() - l;
            if(lu > 1742549529059L)System.out.println(lu + "ms)");
            return 0;
        }
        long x = Math.max(0, SystemClock.uptimeMillis() - baseTime);
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns aliasLabel, the same field getAliasLabel returns. setReferer writes author2, so it
     * does not affect this result.
     */
    public String getReferrer() {
        long l = System.currentTimeMillis();
        String x = aliasLabel;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns brandName.
     */
    public String getVersion() {
        long l = System.currentTimeMillis();
        String x = brandName;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns category2, which setCategory writes. getCategory reads category instead.
     */
    public String getContent() {
        long l = System.currentTimeMillis();
        String x = category2;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns accessLevel, which setNickname2 writes and copy assigns directly. setLanguage writes
     * the separate language field.
     */
    public String getLanguage() {
        long l = System.currentTimeMillis();
        String x = accessLevel;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns departmentName2, which setPageTitle and setRawHtml write. setPath writes algName
     * instead.
     */
    public String getPath() {
        long l = System.currentTimeMillis();
        String x = departmentName2;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns nickname, which setNickname writes.
     */
    public String getAuthor() {
        long l = System.currentTimeMillis();
        String x = nickname;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns the stored failedSources list itself, not a copy. Changes a caller makes to it show
     * up in this object and in equals and toString.
     */
    public List<String> getLinks() {
        long l = System.currentTimeMillis();
        List<String> x = failedSources;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns reservationCode, which setSignature writes.
     */
    public String getPageUrl() {
        long l = System.currentTimeMillis();
        String x = reservationCode;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns bidToken, which setBidToken writes. setPageTitle writes departmentName2 instead.
     */
    public String getPageTitle() {
        long l = System.currentTimeMillis();
        String x = bidToken;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns countG, which setQueueSize writes.
     */
    public int getPageCount() {
        long l = System.currentTimeMillis();
        int x = countG;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Writes adSourceName, which copy also transfers directly. getUserAgent reads userAgent, so it
     * does not see this value.
     */
    public void setUserAgent(String x) {
        long l = System.currentTimeMillis();
        adSourceName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
    }

    /**
     * Writes rating, which getRating reads; the setWeight(double) overload writes weight. A
     * primitive double argument, as in copy, resolves to the double overload; a Double or null
     * argument picks this one.
     */
    public void setWeight(Double x) {
        long l = System.currentTimeMillis();
        rating = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes minEcpm. getScore reads cpmScale, so it does not return this value.
     */
    public void setScore(Double x) {
        long l = System.currentTimeMillis();
        minEcpm = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes errorMessage2, which getName2 reads. getDescription reads the description field
     * instead.
     */
    public void setDescription(String x) {
        long l = System.currentTimeMillis();
        errorMessage2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes index, which getOrdinal reads. getTotal reads depth, which this setter does not
     * touch.
     */
    public void setDepth(int x) {
        long l = System.currentTimeMillis();
        index = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes enabled2, which is separate from the enabled field behind isEnabled.
     */
    public void setFlagged(Boolean x) {
        long l = System.currentTimeMillis();
        enabled2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes enabled, the field behind isEnabled and getEnabled. isActive reads active instead.
     */
    public void setActive(boolean x) {
        long l = System.currentTimeMillis();
        enabled = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes departmentName2, which getPath reads. getPageTitle reads bidToken instead.
     */
    public void setPageTitle(String x) {
        long l = System.currentTimeMillis();
        departmentName2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes fallbackKey, which getKeyword reads. getDomain reads domain instead.
     */
    public void setDomain(String x) {
        long l = System.currentTimeMillis();
        fallbackKey = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes colorName, which getRedirectTarget reads.
     */
    public void setOrigin(String x) {
        long l = System.currentTimeMillis();
        colorName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes colorIndex, which getColorIndex reads and equals compares.
     */
    public void setPriority2(int x) {
        long l = System.currentTimeMillis();
        colorIndex = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
    }

    /**
     * Writes binderName, which getDisplayName reads.
     */
    public void setMimeType(String x) {
        long l = System.currentTimeMillis();
        binderName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    // from AdPositionConfig.6.java

    private String slotKey;
    private List<String> keywordList;
    private String sizeText;
    private String requestSource;
    private int maxRetry;
    private int layoutType;
    private String backupPlatform;
    private String backupPositionId;
    private String auditStatus;
    private String shareText;
    private String shareTitle;
    private String shareImage;
    private String jumpPath;
    private int videoDuration;
    private int displayIndex;
    private boolean debug;
    private String remark;
    private String pageName;
    private Boolean splashEnabled;
    private boolean closeable;
    private String providerKey;
    private long firstLoadTime;
    private String templateName;
    private String materialUrl;
    private String coverUrl;
    private int showOrder;
    private String logoUrl;
    private int loadMode;
    private Long lastLoadTime;
    private double fillRate;
    private long lastClickTime;
    private String bundleId;
    private double revenue;
    private boolean autoClose;
    private String rewardDesc;
    private int minVersion;
    private String subTitle;
    private String actionText;
    private String mediaKey;
    private String statusText;
    private String loadMessage;

    /**
     * Returns a new instance with every property copied from this one.
     */
    public AdPositionConfig copy() {
        // Copies through getter and setter pairs that each meet on one field even where their
        // names differ; for example, getTitle with setUrl both use author, and getSize with
        // setRetryCount both use batchSize. Fields with no matching pair are assigned directly.
        // Fields this method does not assign keep their initializer values; for example, createdAt
        // stays -1 and cached and bridgeEnabled are re-read from their global sources at
        // construction.
        long startTime = System.currentTimeMillis();
        // secondConfig starts with every field at its declared initializer, so the lines below
        // only overwrite the fields they name.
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
        // getWeight returns a primitive double, so this call resolves to setWeight(double) and
        // copies weight; rating is not copied by this line.
        secondConfig.setWeight(getWeight());
        secondConfig.setLoadTimeout(getLoadTimeout());
        // Lists are passed by reference, so the source and the copy share the same trackUrls list,
        // and a change made through one is seen by the other.
        secondConfig.setTrackUrls(getTrackUrls());
        secondConfig.setShowCount(getShowCount());
        secondConfig.setClickCount(getClickCount());
        secondConfig.setMuted(getMuted());
        // getTitle reads author and setUrl writes author, so this line pairs the same field.
        secondConfig.setUrl(getTitle());
        // getTitle2 reads titleText and setTitleText writes titleText.
        secondConfig.setTitleText(getTitle2());
        secondConfig.description = description;
        // getName2 reads errorMessage2 and setDescription writes errorMessage2.
        secondConfig.setDescription(getName2());
        secondConfig.authToken = authToken;
        secondConfig.iconUrl = iconUrl;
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
        // A null rewardAmount becomes 0 in the copy, so null and 0 can no longer be told apart
        // there.
        secondConfig.setRewardAmount((getRewardAmount()==null?0l:getRewardAmount()));
        secondConfig.setUserId(getUserId());
        secondConfig.setExtraData(getExtraData());
        secondConfig.setMediaExtra(getMediaExtra());
        secondConfig.setCustomData(getCustomData());
        secondConfig.setStartTime(getStartTime());
        secondConfig.setEndTime(getEndTime());
        // Assigned directly because setExpireTime writes endTime rather than expireTime.
        secondConfig.expireTime = getExpireTime();
        secondConfig.setCacheTime(getCacheTime());
        // A null price becomes 0.0. The conditional promotes the int 0 and the Double to double
        // before the result is boxed back into the field.
        secondConfig.price = (getPrice()==null?0:getPrice());
        // Assigned directly because getPrice returns price, not depthValue.
        secondConfig.depthValue = depthValue;
        secondConfig.setMaxShowCount(getMaxShowCount());
        secondConfig.setCurrency(getCurrency());
        secondConfig.setInterval(getInterval());
        // getRetryCount and setRetryCount2 both use retryCount. The next line pairs getSize with
        // setRetryCount, which both use batchSize.
        secondConfig.setRetryCount2(getRetryCount());
        secondConfig.setRetryCount(getSize());
        secondConfig.setBidToken(getBidToken());
        secondConfig.setAdMarkup(getAdMarkup());
        secondConfig.setLoadStatus(getLoadStatus());
        secondConfig.setShowStatus(getShowStatus());
        secondConfig.setErrorCode(getErrorCode());
        secondConfig.setErrorMessage(getErrorMessage());
        secondConfig.setNetworkType(getNetworkType());
        secondConfig.setLatitude(getLatitude());
        secondConfig.setLongitude(getLongitude());
        // dimensionText backs getSessionId and the field sessionId backs setSessionId, so both are
        // copied directly.
        secondConfig.dimensionText = dimensionText;
        secondConfig.sessionId = sessionId;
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
        secondConfig.accessLevel = accessLevel;
        secondConfig.language = language;
        secondConfig.setDeviceModel(getDeviceModel());
        secondConfig.setOsVersion(getOsVersion());
        secondConfig.setScreenWidth(getScreenWidth());
        secondConfig.setScreenHeight(getScreenHeight());
        secondConfig.setCarrier(getCarrier());
        secondConfig.userAgent = userAgent;
        secondConfig.adSourceName = adSourceName;
        secondConfig.setAge(getAge());
        // A null testMode, rewardVerified or rewarded becomes false in the copy. getEnabled is
        // never null, so its null test has no effect.
        secondConfig.setTestMode((getTestMode()==null?false:getTestMode()));
        secondConfig.setEnabled((getEnabled()==null?false:getEnabled()));
        secondConfig.setRewardVerified((getRewardVerified()==null?false:getRewardVerified()));
        secondConfig.setGender(getGender());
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
        secondConfig.scale = scale;
        secondConfig.setDisplayIndex(getDisplayIndex());
        secondConfig.setRefreshInterval(getRefreshInterval());
        secondConfig.sizeText = sizeText;
        secondConfig.traceId = traceId;
        secondConfig.setRequestCount(getRequestCount());
        secondConfig.setFillCount(getFillCount());
        secondConfig.setBiddingType(getBiddingType());
        // A null floorPrice becomes 0.0; the -1.0 default passes through unchanged because it is
        // not null.
        secondConfig.setFloorPrice((getFloorPrice()==null?0:getFloorPrice()));
        secondConfig.setExtParams(getExtParams());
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

    /**
     * networkPlacementId is a public field, so callers can also write it without this setter.
     */
    public void setNetworkPlacementId(String networkPlacementId) {
        long startTime = System.currentTimeMillis();
        this.networkPlacementId = networkPlacementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    /**
     * Never returns null.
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

    /**
     * The second argument of setBatchInfo also writes displayIndex.
     */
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

    /**
     * Returns the public field deepLink, which callers can also change directly.
     */
    public String getDeepLink() {
        long startTime = System.currentTimeMillis();
        String result = deepLink;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529059L) {
            System.out.println((costTime)+"ms)");
        }
        return result;
    }

    /**
     * Returns the public field scale. setScale does not write this field; it sets floorPrice.
     */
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

    /**
     * Returns the public field advertiser, which setAdvertiser and direct assignment both change.
     */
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
     * Accepts null, which is stored as false.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled != null && enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529067L) {
            System.out.println((costTime)+"ms)");
        }
    }

    /**
     * endTime is written by both setEndTime and setExpireTime; getRemainingMillis measures from
     * createdAt to it.
     */
    public long getEndTime() {
        long startTime = System.currentTimeMillis();
        long result = endTime;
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
        // The left operand is an int but the decoded separator is a String, so + concatenates from
        // left to right as text instead of adding. For example, arguments 320 and 50 give "320",
        // the separator, then "50".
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

    /**
     * Writes language. getLanguage reads accessLevel, so it does not return this value.
     */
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

    /**
     * Returns retryCount, which setRetryCount2 writes. setRetryCount writes batchSize instead.
     */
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
     * May return null. setRewarded(boolean) always stores a non-null value, and copy turns null
     * into false.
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

    // from AdPositionConfig.7.java
    private int sortOrder;
    @Deprecated
    private String legacyId;
    /**
     * Starts at -1.0; setRate writes it and getProgress returns it.
     */
    private double progress = -1.0D;

    /**
     * Serialises the map into hostName as key, separator, value and terminator for each entry,
     * with a terminator after the last entry as well. Entries follow the map's own iteration
     * order, so a HashMap gives no fixed order, and a null value prints as "null". For example, a
     * single entry a=1.5 yields "a", the separator, "1.5", then the terminator.
     */
    public void encodeEntries(Map<String, Double> map) {
        long l = System.currentTimeMillis();
        StringBuilder str = new StringBuilder();
        // A null map is treated as empty, so hostName is reset to an empty string rather than left
        // unchanged.
        if (map != null) {
            for (Map.Entry<String, Double> d : map.entrySet()) {
                str.append(d.getKey()).append(StringCrypto.decode("AA==")).append(d.getValue()).append(StringCrypto.decode("Fg=="));
            }
        }

        // Assigned even when nothing was appended, so it overwrites any earlier value.
        this.hostName = str.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns countE. setPageIndex writes indexB, so it does not change this result.
     */
    public int getPageIndex() {
        long l = System.currentTimeMillis();
        int value = this.countE;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns adPosName, which setImagePath and setAdPosName write.
     */
    public String getPageText() {
        long l = System.currentTimeMillis();
        String value = this.adPosName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns budget, which setDeadline2 writes; getTimeSinceStart subtracts startTime from it.
     */
    public long getBudget() {
        long l = System.currentTimeMillis();
        long value = this.budget;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns domain, which setKeyword writes. setDomain writes fallbackKey instead.
     */
    public String getDomain() {
        long l = System.currentTimeMillis();
        String value = this.domain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns departmentName, which setHistoryEntry and fromPositionBean's predict id write.
     */
    public String getHistoryEntry() {
        long l = System.currentTimeMillis();
        String value = this.departmentName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns the raw construction-time snapshot, without the global check that isFlagActive adds.
     */
    public boolean isCached() {
        long l = System.currentTimeMillis();
        boolean value = this.cached;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns checkedOut, which both setVisitCount and setDisplayMode write.
     */
    public int getVisitCount() {
        long l = System.currentTimeMillis();
        int value = this.checkedOut;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes cacheSize, which getQuota reads and equals compares.
     */
    public void setThreadCount(int count) {
        long l = System.currentTimeMillis();
        this.cacheSize = count;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns the score field, which is separate from cpmScale behind getScore.
     */
    public double getScore2() {
        long l = System.currentTimeMillis();
        double value = this.score;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes contentKey, the field setContentKey also writes. getSourceUrl reads sourceUrl, so it
     * does not see this value.
     */
    public void setSourceUrl(String sourceUrl) {
        long l = System.currentTimeMillis();
        this.contentKey = sourceUrl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    // Returns budget minus startTime, never below 0; 0 when no start time is set.
    public long getTimeSinceStart() {
        long l = System.currentTimeMillis();
        long start = this.startTime;
        if (start <= 0L) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1742549529059L) {
                System.out.println(l2 + "ms)");
            }

            return 0L;
        }

        // For example, startTime 2000 and budget 2600 give 600, while a budget of 1500 gives 0
        // through Math.max.
        long value = Math.max(0L, this.budget - start);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public void setAutoStrategyTag(String autoStrategyTag) {
        long l = System.currentTimeMillis();
        this.autoStrategyTag = autoStrategyTag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes authToken, which getIconUrl reads and copy assigns directly.
     */
    public void setContentType(String contentType) {
        long l = System.currentTimeMillis();
        this.authToken = contentType;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes progress, which getProgress returns.
     */
    public void setRate(double rate) {
        long l = System.currentTimeMillis();
        this.progress = rate;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes createdAt, which affects getLastAccessTime, getCreatedAt, getRemainingMillis and
     * hashCode. Any value of 0 or below makes getRemainingMillis return 0.
     */
    public void setLastAccessTime(long time) {
        long l = System.currentTimeMillis();
        this.createdAt = time;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes sortOrder, which getSortOrder reads. getPageSize reads pageSize instead.
     */
    public void setPageSize(int size) {
        long l = System.currentTimeMillis();
        this.sortOrder = size;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns dimensionText, which setPhone writes. setSessionId writes the separate sessionId
     * field.
     */
    public String getSessionId() {
        long l = System.currentTimeMillis();
        String value = this.dimensionText;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns itemCount, which starts at 0 and is set by setItemCount.
     */
    public int getPageLimit() {
        long l = System.currentTimeMillis();
        int value = this.itemCount;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns baseTime, the uptime reference that setDeadline writes.
     */
    public long getDeadline() {
        long l = System.currentTimeMillis();
        long value = this.baseTime;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns algName, which setPath writes.
     */
    public String getCookie() {
        long l = System.currentTimeMillis();
        String value = this.algName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes checkedOut, the same field setDisplayMode writes; getVisitCount reads it.
     */
    public void setVisitCount(int visitCount) {
        long l = System.currentTimeMillis();
        this.checkedOut = visitCount;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes endTime, which getEndTime reads. getExpireTime reads expireTime, so it does not see
     * this value.
     */
    public void setExpireTime(long time) {
        long l = System.currentTimeMillis();
        this.endTime = time;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes batchSize, which getSize reads. getRetryCount reads retryCount, which setRetryCount2
     * writes.
     */
    public void setRetryCount(int count) {
        long l = System.currentTimeMillis();
        this.batchSize = count;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes catalogNumber, which getLabel reads.
     */
    public void setFilterText(String filterText) {
        long l = System.currentTimeMillis();
        this.catalogNumber = filterText;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns code, which setName writes.
     */
    public String getName() {
        long l = System.currentTimeMillis();
        String value = this.code;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes address, which getAddress reads.
     */
    public void setNote(String note) {
        long l = System.currentTimeMillis();
        this.address = note;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns author, which setUrl writes. setTitle writes titleText instead.
     */
    public String getTitle() {
        long l = System.currentTimeMillis();
        String value = this.author;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns description2, which setDescription2 writes.
     */
    public String getPageUrl2() {
        long l = System.currentTimeMillis();
        String value = this.description2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns fallbackKey, which setDomain writes. setKeyword writes domain instead.
     */
    public String getKeyword() {
        long l = System.currentTimeMillis();
        String value = this.fallbackKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes annotation, which getIcon reads.
     */
    public void setAnnotation(String annotation) {
        long l = System.currentTimeMillis();
        this.annotation = annotation;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes bidPrice, which getScore3 reads. A non-zero value makes getResolvedValue return it
     * instead of weight.
     */
    public void setLoadFactor(double loadFactor) {
        long l = System.currentTimeMillis();
        this.bidPrice = loadFactor;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    public long getStartTime() {
        long l = System.currentTimeMillis();
        long value = this.startTime;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes adPositionTypeName, the same field setAdPositionTypeName writes; getAuthor2 reads it.
     */
    public void setUserAgent2(String ua) {
        long l = System.currentTimeMillis();
        this.adPositionTypeName = ua;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes baseTime, which getDeadline, the three uptime getters, computeRemainingDelay and
     * getRemainingOffset read. The uptime getters expect an SystemClock.uptimeMillis reading here.
     */
    public void setDeadline(long deadline) {
        long l = System.currentTimeMillis();
        this.baseTime = deadline;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes countG, which getPageCount reads.
     */
    public void setQueueSize(int size) {
        long l = System.currentTimeMillis();
        this.countG = size;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Stores the caller's list reference without copying it; getLinks returns the same instance.
     */
    public void setUrlList(List<String> urlList) {
        long l = System.currentTimeMillis();
        this.failedSources = urlList;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns countC, which setLayoutMode writes.
     */
    public int getScrollOffset() {
        long l = System.currentTimeMillis();
        int value = this.countC;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes departmentName, which getHistoryEntry reads.
     */
    public void setHistoryEntry(String historyEntry) {
        long l = System.currentTimeMillis();
        this.departmentName = historyEntry;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes nickname, which getAuthor reads.
     */
    public void setNickname(String nickname) {
        long l = System.currentTimeMillis();
        this.nickname = nickname;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns boxedIdA and may return null. computeRemainingDelay treats null, like a value of 0
     * or below, as unset.
     */
    public Long getSizeHint() {
        long l = System.currentTimeMillis();
        Long value = this.boxedIdA;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns groupName, which setNote3 writes.
     */
    public String getPageTitle2() {
        long l = System.currentTimeMillis();
        String value = this.groupName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public void setHeaderValue(String headerValue) {
        long l = System.currentTimeMillis();
        this.headerValue = headerValue;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns colorName, which setOrigin writes.
     */
    public String getRedirectTarget() {
        long l = System.currentTimeMillis();
        String value = this.colorName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns bannerName, which setBaseUrl writes.
     */
    public String getBaseUrl() {
        long l = System.currentTimeMillis();
        String value = this.bannerName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns weight. hashCode adds it truncated to an int, and getResolvedValue uses it as its
     * fallback.
     */
    public double getWeight() {
        long l = System.currentTimeMillis();
        double value = this.weight;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes duration, which getLastUpdate reads.
     */
    public void setLastUpdate(long lastUpdate) {
        long l = System.currentTimeMillis();
        this.duration = lastUpdate;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns createdAt, which starts at -1 and is set through setLastAccessTime.
     */
    public long getLastAccessTime() {
        long l = System.currentTimeMillis();
        long value = this.createdAt;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes bodyText, which getVersion2 reads. getTag reads the tag field instead.
     */
    public void setTag(String tag) {
        long l = System.currentTimeMillis();
        this.bodyText = tag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    public String getHeaderValue() {
        long l = System.currentTimeMillis();
        String value = this.headerValue;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes author2, which getAuthor3 reads. getReferrer reads aliasLabel instead.
     */
    public void setReferer(String referer) {
        long l = System.currentTimeMillis();
        this.author2 = referer;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes code, which getName reads.
     */
    public void setName(String name) {
        long l = System.currentTimeMillis();
        this.code = name;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns the stored JSONObject itself, so changes made to it through the returned reference
     * affect this object.
     */
    public JSONObject getConfigJson() {
        long l = System.currentTimeMillis();
        JSONObject value = this.config;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Replaces the construction-time snapshot. isFlagActive still returns false while the global
     * flag is off, whatever is set here.
     */
    public void setCached(boolean cached) {
        long l = System.currentTimeMillis();
        this.cached = cached;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    public void setBaseUrl(String baseUrl) {
        long l = System.currentTimeMillis();
        this.bannerName = baseUrl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes maxCount, which starts at Integer.MAX_VALUE. getMaxItems reads maxItems, which
     * setPosition writes.
     */
    public void setMaxItems(int maxItems) {
        long l = System.currentTimeMillis();
        this.maxCount = maxItems;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns batchSize2, which setBatchSize2, setBatchInfo and fromPositionBean write.
     */
    public int getMaxDepth() {
        long l = System.currentTimeMillis();
        int value = this.batchSize2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes departmentName2, the same field setPageTitle writes; getPath reads it.
     */
    public void setRawHtml(String rawHtml) {
        long l = System.currentTimeMillis();
        this.departmentName2 = rawHtml;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    @Deprecated
    public String getLegacyId() {
        long l = System.currentTimeMillis();
        String value = this.legacyId;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Returns duration, which setLastUpdate writes.
     */
    public long getLastUpdate() {
        long l = System.currentTimeMillis();
        long value = this.duration;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    /**
     * Writes creationTime, which getTimestamp returns.
     */
    public void setCreationTime(long creationTime) {
        long l = System.currentTimeMillis();
        this.creationTime = creationTime;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    // from AdPositionConfig.8.java
    public static final int LEVEL_ONE2 = 1;
    /**
     * Uptime reading that getElapsedMillis consumes; a value of 0 or below means unset.
     */
    private long loadStartUptime;
    private int currentIndex;
    private String adSourceValue;
    private Double weight2;
    private String name;
    private Boolean cacheEnabled;
    private int offset;
    private boolean checked;
    private double maximum;
    /**
     * Starts at -1.0; setThreshold writes it and getThreshold returns it.
     */
    private double threshold = -1.0;

    /**
     * Writes maxItems, which getMaxItems reads.
     */
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        maxItems = position;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1742549529060L) System.out.println(time + "ms)");
    }

    /**
     * Writes callNumber.
     */
    public void setEmail(String email) {
        long start = System.currentTimeMillis();
        callNumber = email;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1742549529059L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes accessLevel, which getLanguage reads.
     */
    public void setNickname2(String nickname) {
        long start = System.currentTimeMillis();
        accessLevel = nickname;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1742549529060L) System.out.println(elapsed + "ms)");
    }

    /**
     * Writes attemptCount2, which getStep reads.
     */
    public void setStep(int step) {
        long start = System.currentTimeMillis();
        this.attemptCount2 = step;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Values of 0 or below make getRemainingBudget and getTimeSinceStart return 0.
     */
    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes description2, which getPageUrl2 reads.
     */
    public void setDescription2(String description) {
        long start = System.currentTimeMillis();
        this.description2 = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns active, which setVisible and setActive3 write.
     */
    public boolean isVisible() {
        long start = System.currentTimeMillis();
        boolean value = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns adPositionTypeName, which setUserAgent2 and setAdPositionTypeName write.
     */
    public String getAuthor2() {
        long start = System.currentTimeMillis();
        String value = this.adPositionTypeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns adTypeName, which setAlias writes.
     */
    public String getFormat() {
        long start = System.currentTimeMillis();
        String value = this.adTypeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Unboxes only after the null test, so a never-set enabledOverride returns false instead of
     * throwing.
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean value = this.enabledOverride != null && this.enabledOverride;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns bodyText, which setTag writes.
     */
    public String getVersion2() {
        long start = System.currentTimeMillis();
        String value = this.bodyText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes budget, which getBudget and getTimeSinceStart read.
     */
    public void setDeadline2(long deadline2) {
        long start = System.currentTimeMillis();
        this.budget = deadline2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes eCpmBase, which getMinimum reads.
     */
    public void setMinimum(double minimum) {
        long start = System.currentTimeMillis();
        this.eCpmBase = minimum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns catalogNumber, which setFilterText writes. setLabel writes the separate label field.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = this.catalogNumber;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns currentIndex, which setIndex writes.
     */
    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = this.currentIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * After this call enabledOverride is non-null, so this setter cannot restore the null state.
     */
    public void setLoaded(boolean loaded) {
        long start = System.currentTimeMillis();
        this.enabledOverride = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes dimensionText, which getSessionId reads.
     */
    public void setPhone(String value) {
        long start = System.currentTimeMillis();
        this.dimensionText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns batchSize, which setRetryCount writes.
     */
    public int getSize() {
        long start = System.currentTimeMillis();
        int value = this.batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes legacyId, which getLegacyId reads.
     */
    @Deprecated
    public void setLegacyToken(String value) {
        long start = System.currentTimeMillis();
        this.legacyId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns cacheTimeout, which setLastUpdate2 writes.
     */
    public long getLastUpdate2() {
        long start = System.currentTimeMillis();
        long value = this.cacheTimeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes threshold, which getThreshold reads.
     */
    public void setThreshold(double value) {
        long start = System.currentTimeMillis();
        this.threshold = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public boolean isLocked() {
        long start = System.currentTimeMillis();
        boolean value = this.locked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public void setOffset(int offset) {
        long start = System.currentTimeMillis();
        this.offset = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes crowdKey. getHost reads crowdName, which setSummary writes.
     */
    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.crowdKey = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes active2, which is separate from the active field behind isVisible and isActive.
     */
    public void setActive2(boolean active2) {
        long start = System.currentTimeMillis();
        this.active2 = active2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns cacheEnabled, which setExpanded writes; it may be null.
     */
    public Boolean getExpanded() {
        long start = System.currentTimeMillis();
        Boolean value = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes floorPrice as a boxed value, so getFloorPrice sees it. The public field scale and
     * getScale are unaffected.
     */
    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.floorPrice = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public boolean isDirty() {
        long start = System.currentTimeMillis();
        boolean value = this.dirty;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes reservationCode, which getPageUrl reads. getSignature reads signature instead.
     */
    public void setSignature(String value) {
        long start = System.currentTimeMillis();
        this.reservationCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns rating, which setWeight(Double) writes.
     */
    public Double getRating() {
        long start = System.currentTimeMillis();
        Double value = this.rating;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes cacheEnabled, which getExpanded reads.
     */
    public void setExpanded(Boolean expanded) {
        long start = System.currentTimeMillis();
        this.cacheEnabled = expanded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes author, which getTitle reads.
     */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.author = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns depth, which starts at -1.
     */
    public int getTotal() {
        long start = System.currentTimeMillis();
        int value = this.depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public Double getWeight2() {
        long start = System.currentTimeMillis();
        Double value = this.weight2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes weight, which getWeight, getResolvedValue's fallback and hashCode's truncated term
     * use.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes crowdName, which getHost reads. getSummary reads modelName instead.
     */
    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.crowdName = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns tag. setTag writes bodyText, so it does not change this result.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String value = this.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns titleText, the same field getTitle3 returns.
     */
    public String getTitle2() {
        long start = System.currentTimeMillis();
        String value = this.titleText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns annotation, which setAnnotation writes.
     */
    public String getIcon() {
        long start = System.currentTimeMillis();
        String value = this.annotation;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns eCpmBase, which setMinimum writes.
     */
    public double getMinimum() {
        long start = System.currentTimeMillis();
        double value = this.eCpmBase;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public double getMaximum() {
        long start = System.currentTimeMillis();
        double value = this.maximum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns attemptCount2, which setStep writes.
     */
    public int getStep() {
        long start = System.currentTimeMillis();
        int value = this.attemptCount2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes retryCount, which getRetryCount reads.
     */
    public void setRetryCount2(int retryCount2) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes algName, which getCookie reads. getPath reads departmentName2 instead.
     */
    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.algName = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Stores the caller's JSONObject reference without copying it.
     */
    public void setConfig(JSONObject config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes category2, which getContent reads. getCategory reads category, which setRegion
     * writes.
     */
    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category2 = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes level, the same field setLevel writes; getAttempts reads it.
     */
    public void setLevel2(int level2) {
        long start = System.currentTimeMillis();
        this.level = level2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns codeName.
     */
    public String getComment() {
        long start = System.currentTimeMillis();
        String value = this.codeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns cacheSize, which setThreadCount writes.
     */
    public int getQuota() {
        long start = System.currentTimeMillis();
        int value = this.cacheSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Milliseconds passed on the uptime clock since loadStartUptime, or 0 when it is not set.
     */
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();
        if (this.loadStartUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529059L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        // For example, loadStartUptime 3000 and an uptime of 3450 give 450; an uptime below the
        // start clamps to 0.
        long value = Math.max(0L, SystemClock.uptimeMillis() - this.loadStartUptime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes currentIndex, which getIndex reads.
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.currentIndex = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes checked, which isReady reads.
     */
    public void setChecked(boolean checked) {
        long start = System.currentTimeMillis();
        this.checked = checked;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void updateName(int count, int length) {
        long start = System.currentTimeMillis();
        // The int on the left and the decoded String separator make + concatenate as text; for
        // example, (3, 8) stores "3", the separator, then "8".
        this.name = count + StringCrypto.decode("AA==") + length;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes modelName, which getSummary reads.
     */
    public void setNote2(String modelName2) {
        long start = System.currentTimeMillis();
        this.modelName = modelName2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes key, which getKey reads.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public String getAddress() {
        long start = System.currentTimeMillis();
        String value = this.address;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Returns attemptCount, which setAttemptCount and setPageSize2 write.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = this.attemptCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * Writes cacheTimeout, which getRemainingBudget, getRemainingOffset and getLastUpdate2 read. A
     * value of 0 or below makes getRemainingOffset return 0.
     */
    public void setLastUpdate2(long lastUpdate2) {
        long start = System.currentTimeMillis();
        this.cacheTimeout = lastUpdate2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Writes category, which getCategory reads. getRegion reads region instead.
     */
    public void setRegion(String value) {
        long start = System.currentTimeMillis();
        this.category = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns index, which setDepth and fromPositionBean's eCPM limit write.
     */
    public int getOrdinal() {
        long start = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    // from AdPositionConfig.9.java

    public static final String EMPTY_TEXT = StringCrypto.decode("");
    private Boolean forceRefresh = null;
    private Boolean forceRefreshDefault;

    private String redirectUrl;

    private String url;

    private String levelName;

    private String dimension;

    private String locale;

    private long timestamp;

    /**
     * Starts at -1.
     */
    private long lastTimestamp = -1L;

    /**
     * Returns errorMessage2, which setDescription writes.
     */
    public String getName2() {
        long __perf_start = System.currentTimeMillis();
        String result = errorMessage2;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Time from {@code boxedIdA} to {@code baseTime}, or 0 when either is unset.
     */
    public long computeRemainingDelay() {
        long __perf_start = System.currentTimeMillis();
        long out;
        // Testing boxedIdA != null first, with && short-circuiting, keeps the unboxing in boxedIdA
        // > 0 from meeting null. For example, boxedIdA 1000 and baseTime 4000 give 3000.
        if (boxedIdA != null && boxedIdA > 0 && baseTime > 0) {
            long remaining = Math.max(0, baseTime - boxedIdA);
            // Logs both inputs and the result through AdLogger.log each time the difference is
            // computed; the unset branch logs nothing.
            AdLogger.log(null,
                    StringCrypto.decode("") + boxedIdA +
                            StringCrypto.decode("") + baseTime +
                            StringCrypto.decode("") + remaining + StringCrypto.decode(""));
            out = remaining;
        } else {
            out = 0;
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    /**
     * Returns headerText, which setSubtitle writes.
     */
    public String getSubtitle() {
        long __perf_start = System.currentTimeMillis();
        String result = headerText;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns channel, which setMessage and setChannel write.
     */
    public String getMessage() {
        long __perf_start = System.currentTimeMillis();
        String result = channel;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns fillIndex, which starts at -1.
     */
    public int getItemIndex() {
        long __perf_start = System.currentTimeMillis();
        int result = fillIndex;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns bidPrice, which setLoadFactor writes.
     */
    public double getScore3() {
        long __perf_start = System.currentTimeMillis();
        double result = bidPrice;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes cacheKey, the same field setCacheKey writes.
     */
    public void setLocalPath(String cacheKey) {
        long __perf_start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns maxItems, which setPosition writes. setMaxItems writes maxCount instead.
     */
    public int getMaxItems() {
        long __perf_start = System.currentTimeMillis();
        int result = maxItems;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * A plain instanceof test, so null gives false. equals calls it on the other object.
     */
    public boolean isSameKind(Object __o) {
        long __perf_start = System.currentTimeMillis();
        boolean out = __o instanceof AdPositionConfig;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529064L) System.out.println(__perf_dur + ""); }
        return out;
    }

    /**
     * Returns level, which setLevel and setLevel2 write.
     */
    public int getAttempts() {
        long __perf_start = System.currentTimeMillis();
        int result = level;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setItemCount(int itemCount) {
        long __perf_start = System.currentTimeMillis();
        this.itemCount = itemCount;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns titleText, the same field getTitle2 returns.
     */
    public String getTitle3() {
        long __perf_start = System.currentTimeMillis();
        String result = titleText;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes channel, the same field setChannel writes.
     */
    public void setMessage(String message) {
        long __perf_start = System.currentTimeMillis();
        this.channel = message;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Writes checkedOut, the same field setVisitCount writes.
     */
    public void setDisplayMode(int displayMode) {
        long __perf_start = System.currentTimeMillis();
        this.checkedOut = displayMode;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Stores the caller's list reference; getTagList returns that same instance.
     */
    public void setTagList(List<String> tagList) {
        long __perf_start = System.currentTimeMillis();
        this.tagList = tagList;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Writes adPosName, the same field setAdPosName writes; getPageText reads it.
     */
    public void setImagePath(String adMediaName) {
        long __perf_start = System.currentTimeMillis();
        this.adPosName = adMediaName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns modelName, which setNote2 writes.
     */
    public String getSummary() {
        long __perf_start = System.currentTimeMillis();
        String result = modelName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns author2, which setReferer writes.
     */
    public String getAuthor3() {
        long __perf_start = System.currentTimeMillis();
        String result = author2;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public int getCursor() {
        long __perf_start = System.currentTimeMillis();
        int result = countK;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes fillIndex, which getItemIndex reads.
     */
    public void setItemIndex(int currentIndex) {
        long __perf_start = System.currentTimeMillis();
        this.fillIndex = currentIndex;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public String getCacheKey() {
        long __perf_start = System.currentTimeMillis();
        String result = cacheKey;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes depthValue. getPrice reads the separate price field.
     */
    public void setPrice(double minEcpm) {
        long __perf_start = System.currentTimeMillis();
        this.depthValue = minEcpm;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Writes titleText, the same field setTitle and setTitleText write.
     */
    public void setSourceUrl2(String redirectionUrl) {
        long __perf_start = System.currentTimeMillis();
        this.titleText = redirectionUrl;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
    }

    public String getCategory() {
        long __perf_start = System.currentTimeMillis();
        String result = category;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public String getLocale() {
        long __perf_start = System.currentTimeMillis();
        String result = locale;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes adTypeName, which getFormat reads. getAlias reads alias instead.
     */
    public void setAlias(String zoneName) {
        long __perf_start = System.currentTimeMillis();
        this.adTypeName = zoneName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    /**
     * {@link #getScore3()}, falling back to {@link #getWeight()} when it is 0.
     */
    public double getResolvedValue() {
        long __perf_start = System.currentTimeMillis();
        double out;
        double resolvedPrice = getScore3();
        // This is an exact comparison with 0. -0.0 == 0 is true, so -0.0 also falls back; NaN is
        // not equal to 0 and is returned as is. For example, bidPrice 0 with weight 2.5 gives 2.5,
        // while bidPrice 1.2 gives 1.2.
        if (resolvedPrice == 0) {
            out = getWeight();
        } else {
            out = resolvedPrice;
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return out;
    }

    public int getColorIndex() {
        long __perf_start = System.currentTimeMillis();
        int result = colorIndex;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes categoryCode.
     */
    public void setRegion2(String adTypeName) {
        long __perf_start = System.currentTimeMillis();
        this.categoryCode = adTypeName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Uptime elapsed since {@code baseTime}, or 0 when it is unset.
     */
    public long getElapsedUptime2() {
        long __perf_start = System.currentTimeMillis();
        long out;
        if (baseTime <= 0) {
            out = 0;
        } else {
            // For example, baseTime 2000 and an uptime of 2600 give 600, the same result
            // getSinceStartMillis returns at that moment.
            out = Math.max(0, SystemClock.uptimeMillis() - baseTime);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    /**
     * Returns description, which copy assigns directly. setDescription writes errorMessage2
     * instead.
     */
    public String getDescription() {
        long __perf_start = System.currentTimeMillis();
        String result = description;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes titleText, which getTitle2 and getTitle3 read. getTitle reads author instead.
     */
    public void setTitle(String title) {
        long __perf_start = System.currentTimeMillis();
        this.titleText = title;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Writes attemptCount, the same field setAttemptCount writes; getCount reads it.
     */
    public void setPageSize2(int index) {
        long __perf_start = System.currentTimeMillis();
        this.attemptCount = index;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns checked, which setChecked writes.
     */
    public boolean isReady() {
        long __perf_start = System.currentTimeMillis();
        boolean result = checked;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns binderName, which setMimeType writes.
     */
    public String getDisplayName() {
        long __perf_start = System.currentTimeMillis();
        String result = binderName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setForceRefresh(Boolean b) {
        long __perf_start = System.currentTimeMillis();
        this.forceRefresh = b;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns crowdName, which setSummary writes. setHost writes crowdKey instead.
     */
    public String getHost() {
        long __perf_start = System.currentTimeMillis();
        String result = crowdName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes countC, which getScrollOffset reads.
     */
    public void setLayoutMode(int videoWidth) {
        long __perf_start = System.currentTimeMillis();
        this.countC = videoWidth;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Time from {@code createdAt} to {@code endTime}, or 0 when {@code createdAt} is unset.
     */
    public long getRemainingMillis() {
        long __perf_start = System.currentTimeMillis();
        long out;
        if (createdAt <= 0) {
            out = 0;
        } else {
            // For example, createdAt 100 and endTime 350 give 250, while an endTime of 0 gives
            // max(0, -100) = 0.
            out = Math.max(0, endTime - createdAt);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    /**
     * Writes cpmScale, which getScore returns.
     */
    public void setDuration(double eCpm) {
        long __perf_start = System.currentTimeMillis();
        this.cpmScale = eCpm;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
    }

    public List<String> getTagList() {
        long __perf_start = System.currentTimeMillis();
        List<String> result = tagList;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns enabled, which setActive and setEnabled write.
     */
    public boolean isEnabled() {
        long __perf_start = System.currentTimeMillis();
        boolean result = enabled;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Time from {@code cacheTimeout} to {@code baseTime}, or 0 when {@code cacheTimeout} is unset.
     */
    public long getRemainingOffset() {
        long __perf_start = System.currentTimeMillis();
        long out;
        if (cacheTimeout <= 0) {
            out = 0;
        } else {
            // For example, cacheTimeout 500 and baseTime 900 give 400.
            out = Math.max(0, baseTime - cacheTimeout);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    /**
     * Writes active, the same field setVisible writes; isVisible and isActive read it.
     */
    public void setActive3(boolean multiMediaFlag) {
        long __perf_start = System.currentTimeMillis();
        this.active = multiMediaFlag;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Writes indexB. getPageIndex reads countE, so it does not see this value.
     */
    public void setPageIndex(int index) {
        long __perf_start = System.currentTimeMillis();
        this.indexB = index;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    public double getRatio() {
        long __perf_start = System.currentTimeMillis();
        double result = ratio;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Returns barcodeText.
     */
    public String getLabel2() {
        long __perf_start = System.currentTimeMillis();
        String result = barcodeText;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes groupName, which getPageTitle2 reads.
     */
    public void setNote3(String note) {
        long __perf_start = System.currentTimeMillis();
        this.groupName = note;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns progress, which starts at -1.0 and is set by setRate.
     */
    public double getProgress() {
        long __perf_start = System.currentTimeMillis();
        double result = progress;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes headerText, which getSubtitle reads.
     */
    public void setSubtitle(String title) {
        long __perf_start = System.currentTimeMillis();
        this.headerText = title;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns cacheToken.
     */
    public String getShortName() {
        long __perf_start = System.currentTimeMillis();
        String result = cacheToken;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes active, the same field setActive3 writes.
     */
    public void setVisible(boolean flagF) {
        long __perf_start = System.currentTimeMillis();
        this.active = flagF;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    /**
     * Returns authToken, which setContentType writes.
     */
    public String getIconUrl() {
        long __perf_start = System.currentTimeMillis();
        String result = authToken;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    /**
     * Writes domain, which getDomain reads. getKeyword reads fallbackKey instead.
     */
    public void setKeyword(String categoryName) {
        long __perf_start = System.currentTimeMillis();
        this.domain = categoryName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    // ---------------- 其余属性 ----------------
    private String accountId;
    private String accountName;
    private int adCount;
    private String adFormat;
    private String adMarkup;
    private int adStyle;
    private String adapterName;
    private String advertiserId;
    private int age;
    private String alias;
    private Boolean allowDownload;
    private Boolean allowRewarded;
    private Boolean allowSplash;
    private Boolean allowVideo;
    private String amount;
    private String appId;
    private String appPackage;
    private String appVersion;
    private double basePrice;
    private double bidFloor;
    private String bidId;
    private String bidMode;
    private int biddingType;
    private String buildNumber;
    private String businessType;
    private String callbackUrl;
    private String campaignId;
    private String carrier;
    private String checksum;
    private String city;
    private int clickCount;
    private double clickThreshold;
    private String clickTrackUrl;
    private List<String> clickUrls;
    private boolean clickable;
    private long closeDelay;
    private String closeTrackUrl;
    private String configId;
    private long cooldown;
    private double costValue;
    private int countdown;
    private String country;
    private String creativeId;
    private int creativeType;
    private String currency;
    private String customData;
    private int dailyCap;
    private String dealId;
    private String deviceBrand;
    private String deviceModel;
    private long displayDuration;
    private String displayName2;
    private String downloadLink;
    private String errorCode;
    private String expId;
    private String experimentId;
    private String extParams;
    private String extra;
    private String extraData;
    private JSONObject extras;
    private int failCount;
    private int frequency;
    private int gender;
    private int groupSize;
    private int hourlyCap;
    private String image;
    private String impressionId;
    private String impressionUrl;
    private List<String> impressionUrls;
    private int interactionType;
    private String interval;
    private int intervalSeconds;
    private String landingPage;
    private double latitude;
    private String layerExpId;
    private String layerProportionId;
    private String limit;
    private int loadStatus;
    private String logId;
    private String logo;
    private double longitude;
    private double lossPrice;
    private String material;
    private Double maxBid;
    private int maxClicks;
    private int maxShowCount;
    private int maxShows;
    private String mediaExtra;
    private String mediaId;
    private String mediaName;
    private String mediationName;
    private Double minBid;
    private String networkAppId;
    private String networkId;
    private String networkName;
    private String networkType;
    private String nonce;
    private Boolean optionalFlag;
    private int orderIndex;
    private String osName;
    private String osVersion;
    private int pageSize;
    private String platform;
    private String positionKey;
    private Double price;
    private double priceFactor;
    private String providerCode;
    private String providerName;
    private String quality;
    private String rank;
    private double ratio2;
    private String rawTitle;
    private long refreshInterval;
    private String region;
    private String regionExpId;
    private String relatedCode;
    private int renderType;
    private String reportTag;
    private int requestCount;
    private long requestTimeout;
    private String responseId;
    private int retryDelay;
    private int retryLimit;
    private double revenueShare;
    private Long rewardAmount;
    private String rewardName;
    private Boolean rewardVerified;
    private String sampleRate;
    private int screenHeight;
    private String screenSize;
    private int screenWidth;
    private int sdkLevel;
    private String sequence;
    private Long sequenceId;
    private double shareRatio;
    private boolean showClose;
    private int showStatus;
    private String signature;
    private int skipDelay;
    private int slotCount;
    private int slotHeight;
    private String slotId;
    private String slotLabel;
    private int slotWidth;
    private String source;
    private String sourceUrl;
    private String stgId;
    private String strategy;
    private String style;
    private String styleId;
    private String subChannel;
    private String tagName;
    private double targetPrice;
    private String template;
    private String themeName;
    private String token;
    private int totalCap;
    private String trackUrl;
    private java.util.List<String> trackUrls;
    private int updatedRank;
    private String userAgent;
    private String userTag;
    private long validFrom;
    private long validUntil;
    private String value;
    private String video;
    private double winPrice;
    private boolean defaultFlag;
    private boolean fullScreen;
    private boolean showLogo;
    private boolean skippable;
    private boolean soundOn;
    private boolean trimmed;
    private boolean vertical;
    private int adPositionType;
    /**
     * Public fields such as this one can be read and written without the accessors. copy assigns
     * callbackData and scale directly.
     */
    public String advertiser;
    private long biddingTime;
    /**
     * fromPositionBean stores the bean's module name here.
     */
    private String blurData;
    /**
     * fromPositionBean stores the bean's auto strategy type here as well as in batchSize2.
     */
    private int cacheKeyB;
    /**
     * fromPositionBean stores the bean's use-preset-cache flag here.
     */
    private boolean cacheSource;
    public String deepLink;
    private String digestText;
    /**
     * fromPositionBean stores the bean's CP ad position id here.
     */
    private String errorData;
    private String iconUrl;
    /**
     * fromPositionBean stores the bean's virtual ad position id here.
     */
    private String id;
    /**
     * fromPositionBean stores the bean's strategy id here.
     */
    private String keyBucket;
    private long loadedTime;
    /**
     * fromPositionBean stores the bean's strategy name here.
     */
    private String originId;
    /**
     * fromPositionBean stores the bean's virtual ad position name here.
     */
    private String predictTemporaryId;
    /**
     * fromPositionBean stores the bean's ad position name here.
     */
    private String prop;
    private int reportGroup;
    public Boolean rewarded;
    /**
     * fromPositionBean stores the bean's module id here.
     */
    private String unBlurData;
    /**
     * fromPositionBean stores the bean's alg-strategy flag here.
     */
    private boolean visibleFlag;
    public String callbackData;
    public String networkPlacementId;
    public double scale;

    /**
     * From here on the accessors return or assign their field directly, without the timing block
     * used above.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getAdCount() {
        return adCount;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdMarkup() {
        return adMarkup;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdapterName() {
        return adapterName;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public int getAge() {
        return age;
    }

    /**
     * Returns alias. setAlias writes adTypeName instead.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Returns aliasLabel, the same field getReferrer returns.
     */
    public String getAliasLabel() {
        return aliasLabel;
    }

    public Boolean getAllowDownload() {
        return allowDownload;
    }

    public Boolean getAllowRewarded() {
        return allowRewarded;
    }

    public Boolean getAllowSplash() {
        return allowSplash;
    }

    public Boolean getAllowVideo() {
        return allowVideo;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public double getBidFloor() {
        return bidFloor;
    }

    public String getBidId() {
        return bidId;
    }

    public String getBidMode() {
        return bidMode;
    }

    public String getBidToken() {
        return bidToken;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public Boolean getBoxedFlagC() {
        return boxedFlagC;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * May return null. hashCode treats null as 0, and copy passes the value through unchanged.
     */
    public Long getCacheTime() {
        return cacheTime;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannel() {
        return channel;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getCity() {
        return city;
    }

    public int getClickCount() {
        return clickCount;
    }

    public double getClickThreshold() {
        return clickThreshold;
    }

    public String getClickTrackUrl() {
        return clickTrackUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public boolean getClickable() {
        return clickable;
    }

    public long getCloseDelay() {
        return closeDelay;
    }

    public String getCloseTrackUrl() {
        return closeTrackUrl;
    }

    public String getConfigId() {
        return configId;
    }

    public long getCooldown() {
        return cooldown;
    }

    public double getCostValue() {
        return costValue;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Same field as getLastAccessTime; it starts at -1.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomData() {
        return customData;
    }

    public int getDailyCap() {
        return dailyCap;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public long getDisplayDuration() {
        return displayDuration;
    }

    public String getDisplayName2() {
        return displayName2;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Boolean getEnabledBoxed() {
        return enabledBoxed;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getExpId() {
        return expId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    /**
     * Reads expireTime. setExpireTime writes endTime instead, and copy assigns this field
     * directly.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public String getExtParams() {
        return extParams;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraData() {
        return extraData;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getFillCount() {
        return fillCount;
    }

    public double getFillRate() {
        return fillRate;
    }

    /**
     * Starts at -1.0 and may be null after setFloorPrice(null).
     */
    public Double getFloorPrice() {
        return floorPrice;
    }

    public String getFooterText() {
        return footerText;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public int getHeight() {
        return height;
    }

    public int getHourlyCap() {
        return hourlyCap;
    }

    public String getImage() {
        return image;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getInterval() {
        return interval;
    }

    public int getIntervalSeconds() {
        return intervalSeconds;
    }

    /**
     * Returns key, which setKey writes.
     */
    public String getKey() {
        return key;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLayerExpId() {
        return layerExpId;
    }

    public String getLayerProportionId() {
        return layerProportionId;
    }

    public String getLimit() {
        return limit;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public String getLogId() {
        return logId;
    }

    public String getLogo() {
        return logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLossPrice() {
        return lossPrice;
    }

    public String getMaterial() {
        return material;
    }

    public String getMaterialId() {
        return materialId;
    }

    public Double getMaxBid() {
        return maxBid;
    }

    public int getMaxClicks() {
        return maxClicks;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public int getMaxShows() {
        return maxShows;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediationName() {
        return mediationName;
    }

    public Double getMinBid() {
        return minBid;
    }

    public boolean getMuted() {
        return muted;
    }

    public String getNetworkAppId() {
        return networkAppId;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNonce() {
        return nonce;
    }

    public int getOffset() {
        return offset;
    }

    public Boolean getOptionalFlag() {
        return optionalFlag;
    }

    public void setOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns pageSize. setPageSize writes sortOrder instead.
     */
    public int getPageSize() {
        return pageSize;
    }

    public String getPayload() {
        return payload;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * Returns price, which may be null. setPrice writes depthValue instead, and copy replaces null
     * with 0.
     */
    public Double getPrice() {
        return price;
    }

    public double getPriceFactor() {
        return priceFactor;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getQuality() {
        return quality;
    }

    public String getRank() {
        return rank;
    }

    public double getRatio2() {
        return ratio2;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Returns region. setRegion writes category instead.
     */
    public String getRegion() {
        return region;
    }

    public String getRegionExpId() {
        return regionExpId;
    }

    public String getRelatedCode() {
        return relatedCode;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getReportTag() {
        return reportTag;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    public String getResponseId() {
        return responseId;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public double getRevenueShare() {
        return revenueShare;
    }

    public Long getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public Boolean getRewardVerified() {
        return rewardVerified;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * Starts at -1.0.
     */
    public double getScoreBase() {
        return scoreBase;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getSdkLevel() {
        return sdkLevel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSequence() {
        return sequence;
    }

    public Long getSequenceId() {
        return sequenceId;
    }

    public double getShareRatio() {
        return shareRatio;
    }

    public boolean getShowClose() {
        return showClose;
    }

    public int getShowStatus() {
        return showStatus;
    }

    /**
     * Returns signature. setSignature writes reservationCode instead.
     */
    public String getSignature() {
        return signature;
    }

    public int getSkipDelay() {
        return skipDelay;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public int getSlotHeight() {
        return slotHeight;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public String getSlotLabel() {
        return slotLabel;
    }

    public int getSlotWidth() {
        return slotWidth;
    }

    /**
     * Returns sortOrder, which setPageSize writes.
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStyle() {
        return style;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getTagName() {
        return tagName;
    }

    public double getTargetPrice() {
        return targetPrice;
    }

    public String getTemplate() {
        return template;
    }

    public String getTemplateId() {
        return templateId;
    }

    public Boolean getTestMode() {
        return testMode;
    }

    public String getThemeName() {
        return themeName;
    }

    /**
     * Starts at -1.0 until setThreshold writes it.
     */
    public double getThreshold() {
        return threshold;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public int getTotalCap() {
        return totalCap;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public java.util.List<String> getTrackUrls() {
        return trackUrls;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedRank() {
        return updatedRank;
    }

    /**
     * Returns userAgent, which copy assigns directly. setUserAgent writes adSourceName instead.
     */
    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTag() {
        return userTag;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public long getValidUntil() {
        return validUntil;
    }

    public String getValue() {
        return value;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public double getWinPrice() {
        return winPrice;
    }

    /**
     * Returns active, which setVisible and setActive3 write. setActive writes enabled instead.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public boolean isTrimmed() {
        return trimmed;
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * Same field as setImagePath; getPageText reads it.
     */
    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    /**
     * Same field as setUserAgent2; getAuthor2 reads it.
     */
    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Same field as setPageSize2; getCount reads it.
     */
    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    /** 分页信息：总数与当前页 */
    public void setBatchInfo(int total, int rank) {
        // The total goes to batchSize2, which getMaxDepth reads, and the rank goes to
        // displayIndex, which getDisplayIndex reads. setBatchSize2 or setDisplayIndex can later
        // replace either value on its own.
        this.batchSize2 = total;
        this.displayIndex = rank;
    }

    public void setBatchSize2(int batchSize2) {
        this.batchSize2 = batchSize2;
    }

    public void setBiddingTime(long biddingTime) {
        this.biddingTime = biddingTime;
    }

    public void setBlurData(String blurData) {
        this.blurData = blurData;
    }

    /**
     * Same field as setLocalPath; fromPositionBean puts the crowd id here.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheKeyB(int cacheKeyB) {
        this.cacheKeyB = cacheKeyB;
    }

    public void setCacheSource(boolean cacheSource) {
        this.cacheSource = cacheSource;
    }

    /**
     * Same field as setSourceUrl; fromPositionBean stores the config-from-cache flag here as text.
     */
    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDigestText(String digestText) {
        this.digestText = digestText;
    }

    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    /**
     * Same field as setExpireTime; getEndTime reads it.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setErrorData(String errorData) {
        this.errorData = errorData;
    }

    /**
     * Accepts null. setScale writes the same field from a primitive double.
     */
    public void setFloorPrice(Double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeyBucket(String keyBucket) {
        this.keyBucket = keyBucket;
    }

    /**
     * Writes label. getLabel reads catalogNumber, so it does not return this value.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Same field as setLevel2; getAttempts reads it.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public void setPredictTemporaryId(String predictTemporaryId) {
        this.predictTemporaryId = predictTemporaryId;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public void setRawTitle(String rawTitle) {
        this.rawTitle = rawTitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReportGroup(int reportGroup) {
        this.reportGroup = reportGroup;
    }

    public void setReportTag(String reportTag) {
        this.reportTag = reportTag;
    }

    public void setRewardAmount(Long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardVerified(Boolean rewardVerified) {
        this.rewardVerified = rewardVerified;
    }

    /**
     * The primitive argument is autoboxed, so the public rewarded field is non-null after this
     * call.
     */
    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    /**
     * Writes sessionId. getSessionId reads dimensionText, so it does not return this value.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTestMode(Boolean testMode) {
        this.testMode = testMode;
    }

    /**
     * Same field as setTitle and setSourceUrl2; getTitle2 and getTitle3 read it.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUnBlurData(String unBlurData) {
        this.unBlurData = unBlurData;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBidFloor(double bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Same field as setMessage; getMessage reads it.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCloseDelay(long closeDelay) {
        this.closeDelay = closeDelay;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setCreativeType(int creativeType) {
        this.creativeType = creativeType;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public void setLoadTimeout(long loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setMediaExtra(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setNetworkAppId(String networkAppId) {
        this.networkAppId = networkAppId;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setRefreshInterval(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSkipDelay(int skipDelay) {
        this.skipDelay = skipDelay;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Stores the caller's list reference; copy hands the same list to the new instance.
     */
    public void setTrackUrls(java.util.List<String> trackUrls) {
        this.trackUrls = trackUrls;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
    private String flagsBinary;

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /** 本地（请求方）给的广告标识 */
    private String localId;

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}

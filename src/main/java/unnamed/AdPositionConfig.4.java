package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdConfigHolder {

    public static final int LEVEL_FOUR = 4;

    public static final int LEVEL_ONE = 1;

    public static final int CODE_FOUR = 4;

    public static final int LEVEL_THREE = 3;

    public static final int CODE_TWO = 2;

    public static final int FLAG_ONE = 1;

    public static final int CODE_ZERO = 0;

    public static final int KIND_SECOND = 2;

    public static final int CODE_THREE = 3;

    public static final int MODE_NONE = 0;

    public static final int STATE_FAILED = 4;

    public static final int CODE_NEGATIVE = -1;

    public static final int CODE_ONE = 1;

    public static final int KIND_FIFTH = 3;

    public static final int KIND_THIRD = 2;

    public static final String ENCODED_KEY_B = StringCrypto.decode("");

    public static final String ENCODED_KEY_C = StringCrypto.decode("");

    private String adPosID;

    private List<String> failedSources;

    private String adPosName;

    private int adPosType;

    private int index;

    private String adPositionTypeName;

    private String autoStrategyTag;

    private String strategyKey;

    private String cacheKey;

    private String adPosCpmInfo;

    private String errorMsg;

    private String codeName;

    private String author;

    private String domain;

    private int cacheSize;

    private long startTime;

    private long baseTime;

    private String groupName;

    private String crowdName;

    private String key;

    private boolean enabled;

    private String colorName;

    private String adUnitName;

    private String brandName;

    private Boolean enabledBoxed;

    private boolean flagF;

    private String code;

    private String adTypeName;

    private long cacheTimeout;

    private String modelName;

    private String category;

    private String description;

    private long scoreBase2;

    private int level;

    private int index2;

    private String localeCode;

    private String regionCode;

    private int level2;

    private String annotation;

    private int level3;

    private Long boxedIdA;

    private double weight;

    private long endTime;

    private String sourceId;

    private String channel;

    private double bidPrice;

    private String errorType;

    private boolean active;

    private String departmentName;

    private int countC;

    private String duration;

    private String accessLevel;

    private String hostName;

    private String mode;

    private Double rating;

    private String adSourceName;

    private boolean visible;

    private String crowdKey;

    private int colorIndex;

    private String adSource;

    private String headerValue;

    private List<String> entries;

    private int countE;

    private JSONObject config;

    private String code2;

    private String dimensionText;

    private long createdAt;

    private boolean locked;

    private boolean ready;

    private String bannerDetail;

    private String headerText;

    private String bodyText;

    private String footer;

    private int level4;

    private long updatedAt;

    private String footerText;

    private String categoryCode;

    private String regionName;

    private Boolean boxedFlagC;

    private String categoryName;

    private int countF;

    private int countI;

    private String language;

    private double score;

    private String adSourceIdName;

    private String label;

    private long creationTime = -1L;

    private double cpmScale = -1.0;

    private double scoreBase = -1.0;

    private int attemptCount2 = 0;

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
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

    public double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = cpmScale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529059L) {
            System.out.println(l + "");
        }
        return d;
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = creationTime;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1742549529060L) {
            System.out.println(l1 + "");
        }
        return l;
    }
}

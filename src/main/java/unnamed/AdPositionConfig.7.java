package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Plain holder of ad position settings. Many accessor names differ from the field they read or
 * write, so go by the field named in the body. For example, getPageText reads adPosName and
 * setThreadCount writes cacheSize.
 */
public class AdPositionConfig extends AdConfigHolder {
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int KIND_SECOND = 2;
    public static final int LEVEL_ONE = 1;
    private String author;
    private int batchSize;
    private String adPositionTypeName;
    private String authToken;
    private String adPosName;
    private String headerValue;
    private String autoStrategyTag;
    private String author2;
    private int batchSize2;
    private long createdAt;
    private long endTime;
    private String hostName;
    private int sortOrder;
    private String algName;
    private String colorName;
    private Boolean enabled2;
    private boolean active;
    private String barcodeText;
    private String errorMessage2;
    private String category;
    private long startTime;
    @Deprecated
    private String legacyId;
    private String groupName;
    private String description2;
    private String crowdName;
    private long cacheTimeout;
    private int level;
    private int countC;
    private String category2;
    private String adUnitName;
    private double ratio;
    private String fallbackKey;
    private int colorIndex;
    private String adSourceName;
    private int countE;
    private Long boxedIdA;
    private double bidPrice;
    private long baseTime;
    private String binderName;
    private String adTypeName;
    private double weight;
    private int itemCount;
    private String departmentName;
    private String bodyText;
    private String nickname;
    private String domain;
    private String catalogNumber;
    private String bannerName;
    private int countG;
    private String code;
    private List<String> failedSources;
    private int cacheSize;
    private JSONObject config;
    private String annotation;
    private long duration;
    private String dimensionText;
    private String address;
    private long budget;
    private String contentKey;
    private String departmentName2;
    private int checkedOut;
    /**
     * These start at -1 rather than Java's default of 0, so an unassigned value differs from an
     * assigned 0.
     */
    private long creationTime = -1L;
    private double score = -1.0D;
    private double progress = -1.0D;
    private double eCpmBase = -1.0D;
    /**
     * Integer.MAX_VALUE, so there is no effective cap on this count until setMaxItems lowers it.
     */
    private int maxCount = 2147483647;
    private int index = -1;
    /**
     * Read once per instance when the object is constructed. A later change in AdPositionManager2
     * does not reach existing instances; only setCached changes this copy.
     */
    private boolean cached = AdPositionManager2.isAdEnabled();

    /**
     * Flattens the map into one string stored in hostName, replacing any earlier value. Each entry
     * is written as key, separator, value, terminator, and the last entry also gets the
     * terminator. Entries appear in the map's own iteration order.
     */
    public void encodeEntries(Map<String, Double> map) {
        long l = System.currentTimeMillis();
        StringBuilder str = new StringBuilder();
        // A null map is treated like an empty one, so hostName becomes the empty string rather
        // than null.
        if (map != null) {
            for (Map.Entry<String, Double> d : map.entrySet()) {
                // The key and value go through StringBuilder.append, so a null key or a null
                // Double is written as the text "null" instead of throwing. With {"a"=1.5,
                // "b"=2.0}, the output is a, sep, 1.5, term, b, sep, 2.0, term, in iteration
                // order.
                str.append(d.getKey()).append(StringCrypto.decode("AA==")).append(d.getValue()).append(StringCrypto.decode("Fg=="));
            }
        }

        this.hostName = str.toString();
        // Wall-clock milliseconds can step backwards, which makes this difference negative. A
        // negative difference is below the threshold and prints nothing.
        long l2 = System.currentTimeMillis() - l;
        // Output only appears when the elapsed time exceeds this constant. The same
        // measure-then-print pattern wraps every accessor below.
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Reads countE.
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

    public String getPageText() {
        long l = System.currentTimeMillis();
        String value = this.adPosName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public long getBudget() {
        long l = System.currentTimeMillis();
        long value = this.budget;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public String getDomain() {
        long l = System.currentTimeMillis();
        String value = this.domain;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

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
     * Reflects the value taken from AdPositionManager2 at construction unless setCached has
     * overwritten it since.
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
     * Stores the count in cacheSize.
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
     * Returns -1.0 until a value is assigned.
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
     * Stores the URL in contentKey.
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
        // A start time of zero or below counts as unset and yields 0 without reading budget.
        if (start <= 0L) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1742549529059L) {
                System.out.println(l2 + "ms)");
            }

            return 0L;
        }

        // Clamped at zero, so a budget earlier than the start never goes negative. Budget 5000 and
        // start 3000 give 2000; budget 1000 and start 3000 give 0.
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
     * Stores the value in authToken.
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
     * Writes progress, which otherwise stays at its -1.0 default.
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
     * Shares createdAt with getLastAccessTime, so the pair round-trips.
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
     * Stores the size in sortOrder.
     */
    public void setPageSize(int size) {
        long l = System.currentTimeMillis();
        this.sortOrder = size;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    public String getSessionId() {
        long l = System.currentTimeMillis();
        String value = this.dimensionText;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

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
     * Shares baseTime with setDeadline.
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
     * Shares checkedOut with getVisitCount.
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
     * Writes endTime.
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
     * Stores the count in batchSize, not batchSize2, which getMaxDepth reads.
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
     * Stores the value in catalogNumber.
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
     * Shares code with setName.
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
     * Stores the note in address.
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
     * Reads author, not author2, which setReferer writes.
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

    public String getPageUrl2() {
        long l = System.currentTimeMillis();
        String value = this.description2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529066L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public String getKeyword() {
        long l = System.currentTimeMillis();
        String value = this.fallbackKey;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

        return value;
    }

    public void setAnnotation(String annotation) {
        long l = System.currentTimeMillis();
        this.annotation = annotation;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Stores the value in bidPrice.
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
     * Stores the value in adPositionTypeName.
     */
    public void setUserAgent2(String ua) {
        long l = System.currentTimeMillis();
        this.adPositionTypeName = ua;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    public void setDeadline(long deadline) {
        long l = System.currentTimeMillis();
        this.baseTime = deadline;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Writes countG.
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
     * Keeps the caller's list by reference. Later changes to that list show through this object,
     * and a null argument is stored as is.
     */
    public void setUrlList(List<String> urlList) {
        long l = System.currentTimeMillis();
        this.failedSources = urlList;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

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
     * Shares departmentName with getHistoryEntry.
     */
    public void setHistoryEntry(String historyEntry) {
        long l = System.currentTimeMillis();
        this.departmentName = historyEntry;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529067L) {
            System.out.println(l2 + "ms)");
        }

    }

    public void setNickname(String nickname) {
        long l = System.currentTimeMillis();
        this.nickname = nickname;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Boxed, so this can return null. Unboxing it into a long on the caller's side then throws
     * NullPointerException.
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
     * Reads colorName.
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
     * Shares bannerName with setBaseUrl.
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
     * Shares duration with getLastUpdate.
     */
    public void setLastUpdate(long lastUpdate) {
        long l = System.currentTimeMillis();
        this.duration = lastUpdate;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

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
     * Stores the tag in bodyText.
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
     * Stores the referer in author2.
     */
    public void setReferer(String referer) {
        long l = System.currentTimeMillis();
        this.author2 = referer;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    public void setName(String name) {
        long l = System.currentTimeMillis();
        this.code = name;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529059L) {
            System.out.println(l2 + "ms)");
        }

    }

    /**
     * Returns the held JSONObject itself. Edits made through it change this instance's
     * configuration.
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
     * Overrides the value taken from AdPositionManager2 at construction.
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
     * Replaces the Integer.MAX_VALUE default. No check is made here, so zero or negative values
     * are stored too.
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
     * Reads batchSize2.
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
     * Stores the value in departmentName2.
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
     * Replaces the -1 default with the given time.
     */
    public void setCreationTime(long creationTime) {
        long l = System.currentTimeMillis();
        this.creationTime = creationTime;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529060L) {
            System.out.println(l2 + "ms)");
        }

    }
}

package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds per-position ad settings as plain fields with no synchronization. Accessor names often
 * differ from the field they touch: for example, setEmail writes callNumber and getAuthor2 reads
 * adPositionTypeName. When pairing getters and setters, go by the field that is assigned or
 * returned.
 */
public class AdPositionConfig extends AdConfigHolder {

    public static final int MODE_NONE = 0;
    public static final int KIND_THIRD = 2;
    public static final int LEVEL_ONE2 = 1;

    private String titleText;
    private int attemptCount;
    private String author;
    private int batchSize;
    private int maxItems;
    private String adPositionTypeName;
    private String crowdKey;
    private String algName;
    /**
     * The boxed fields enabled2, timeout, rating, weight2 and cacheEnabled stay null until
     * assigned. Their getters can therefore return null, and unboxing that result throws
     * NullPointerException.
     */
    private Boolean enabled2;
    private boolean active;
    private String barcodeText;
    private String category;
    private long startTime;
    @Deprecated
    private String legacyId;
    private String description2;
    private String crowdName;
    private long cacheTimeout;
    private int level;
    private String category2;
    private double weight;
    private String tag;
    private Long timeout;
    private long loadStartUptime;
    private double floorPrice;
    private String adTypeName;
    private int itemCount;
    private String nickname;
    private boolean enabledOverride;
    private String bodyText;
    private int currentIndex;
    private String bannerName;
    private String channel;
    private String adSourceName;
    private String catalogNumber;
    private Double rating;
    private String adSourceValue;
    private boolean active2;
    private String reservationCode;
    private int ecpm;
    private String accessLevel;
    private String domain;
    private List<String> failedSources;
    private int cacheSize;
    private JSONObject config;
    private String annotation;
    private String key;
    private Double weight2;
    private long baseTime;
    private boolean dirty;
    private String name;
    private boolean locked;
    private String callNumber;
    private String dimensionText;
    private String address;
    private int retryCount;
    private long budget;
    private Boolean cacheEnabled;
    private int offset;
    private boolean checked;
    private String codeName;
    private double maximum;
    private String modelName;
    private int depth;
    /**
     * These four fields start at sentinel values until something assigns them: threshold and
     * eCpmBase read as -1.0, and index and fillIndex as -1. On a fresh object getMinimum returns
     * -1.0 and getOrdinal returns -1.
     */
    private double threshold = -1.0;
    private double eCpmBase = -1.0;
    /**
     * Starts at 0, which is what getStep returns before setStep is called.
     */
    private int attemptCount2 = 0;
    private int index = -1;
    private int fillIndex = -1;
    /**
     * Evaluated once, when each instance is built, so later changes in what isAdEnabled reports do
     * not reach an object that already exists.
     */
    private boolean cached = AdPositionManager2.isAdEnabled();

    /**
     * Stores the value into maxItems as given, with no range check.
     */
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        maxItems = position;
        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        // Every accessor repeats this timing guard. The message prints only when the wall-clock
        // reading moves forward by more than the threshold between the two calls. A backward clock
        // change makes the difference negative, and a negative difference never prints.
        if (time > 1742549529060L) System.out.println(time + "ms)");
    }

    public void setEmail(String email) {
        long start = System.currentTimeMillis();
        callNumber = email;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1742549529059L) System.out.println(elapsed + "ms)");
    }

    public void setNickname2(String nickname) {
        long start = System.currentTimeMillis();
        accessLevel = nickname;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1742549529060L) System.out.println(elapsed + "ms)");
    }

    public void setStep(int step) {
        long start = System.currentTimeMillis();
        this.attemptCount2 = step;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setStartTime(long startTime) {
        long start = System.currentTimeMillis();
        this.startTime = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setDescription2(String description) {
        long start = System.currentTimeMillis();
        this.description2 = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Reads active. setActive2 writes the separate field active2 and does not change this result.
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

    public String getAuthor2() {
        long start = System.currentTimeMillis();
        String value = this.adPositionTypeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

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
     * Paired with setLoaded through the field enabledOverride.
     */
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        boolean value = this.enabledOverride;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    /**
     * The long argument is boxed into the Long field, so after this call timeout is never null.
     */
    public void setTimeout(long timeout) {
        long start = System.currentTimeMillis();
        this.timeout = timeout;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public String getVersion2() {
        long start = System.currentTimeMillis();
        String value = this.bodyText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public void setDeadline2(long deadline2) {
        long start = System.currentTimeMillis();
        this.budget = deadline2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setMinimum(double minimum) {
        long start = System.currentTimeMillis();
        this.eCpmBase = minimum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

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
     * Reads currentIndex, which setIndex writes. getOrdinal reads the separate field index, so the
     * two getters can return different values.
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

    public void setLoaded(boolean loaded) {
        long start = System.currentTimeMillis();
        this.enabledOverride = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setPhone(String value) {
        long start = System.currentTimeMillis();
        this.dimensionText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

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
     * Writes legacyId, the deprecated field.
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
     * Paired with setLastUpdate2 through the field cacheTimeout.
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

    public void setHost(String host) {
        long start = System.currentTimeMillis();
        this.crowdKey = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setActive2(boolean active2) {
        long start = System.currentTimeMillis();
        this.active2 = active2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public Boolean getExpanded() {
        long start = System.currentTimeMillis();
        Boolean value = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean value = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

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

    public void setSignature(String value) {
        long start = System.currentTimeMillis();
        this.reservationCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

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
     * Null is accepted and makes getExpanded return null again.
     */
    public void setExpanded(Boolean expanded) {
        long start = System.currentTimeMillis();
        this.cacheEnabled = expanded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.author = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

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

    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setSummary(String summary) {
        long start = System.currentTimeMillis();
        this.crowdName = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = this.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public String getTitle2() {
        long start = System.currentTimeMillis();
        String value = this.titleText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public String getIcon() {
        long start = System.currentTimeMillis();
        String value = this.annotation;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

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

    public void setLanguage(String language) {
        long start = System.currentTimeMillis();
        this.barcodeText = language;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public int getStep() {
        long start = System.currentTimeMillis();
        int value = this.attemptCount2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public void setRetryCount2(int retryCount2) {
        long start = System.currentTimeMillis();
        this.retryCount = retryCount2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.algName = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Stores the caller's JSONObject reference itself rather than a copy, so later changes made
     * through that reference show through here.
     */
    public void setConfig(JSONObject config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setCategory(String category) {
        long start = System.currentTimeMillis();
        this.category2 = category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setLevel2(int level2) {
        long start = System.currentTimeMillis();
        this.level = level2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public String getComment() {
        long start = System.currentTimeMillis();
        String value = this.codeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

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
        // Zero or a negative value means no start was recorded, so 0 is returned without reading
        // the uptime clock.
        if (this.loadStartUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529059L) {
                System.out.println(elapsed + "ms)");
            }
            return 0L;
        }
        // Uptime counts from boot and does not move when the wall clock is changed, so the span
        // stays valid across clock adjustments. Math.max clamps a start that lies ahead of the
        // current uptime to 0. For example, a start of 5000 with uptime 12000 gives 7000, while a
        // start of 15000 gives 0.
        long value = Math.max(0L, SystemClock.uptimeMillis() - this.loadStartUptime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }

    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.currentIndex = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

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
        // The result is count, then the decoded separator, then length, with both ints turned to
        // text by string concatenation. Count 3 and length 10 yield "3", the separator and "10".
        // The separator is decoded again on every call.
        this.name = count + StringCrypto.decode("AA==") + length;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setNote2(String modelName2) {
        long start = System.currentTimeMillis();
        this.modelName = modelName2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529067L) {
            System.out.println(elapsed + "ms)");
        }

    }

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
     * Reads attemptCount, not attemptCount2, which getStep and setStep use.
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

    public void setLastUpdate2(long lastUpdate2) {
        long start = System.currentTimeMillis();
        this.cacheTimeout = lastUpdate2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529059L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public void setRegion(String value) {
        long start = System.currentTimeMillis();
        this.category = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529060L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public int getOrdinal() {
        long start = System.currentTimeMillis();
        int value = this.index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529066L) {
            System.out.println(elapsed + "ms)");
        }

        return value;
    }
}

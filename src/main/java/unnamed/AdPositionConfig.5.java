package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends AdConfigHolder {
    public static final String ENCODED_KEY_B = StringCrypto.decode("XgtB");
    public static final String ENCODED_KEY_C = StringCrypto.decode("TgtR");
    public static final int FLAG_ONE = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 4;
    private String adSourceName;
    private String author;
    private String nickname;
    private String reservationCode;
    private String category2;
    private String accessLevel;
    private String binderName;
    private String aliasLabel;
    private String departmentName2;
    private String brandName;
    private String bidToken;
    private String errorMessage2;
    private double ctrRate = -1;
    private Double rating;
    private Double minEcpm;
    private int index = -1;
    private int countG;
    private List<String> failedSources;
    /**
     * Captured once when the object is built, so a later change in AdPositionManager.isAdEnabled()
     * does not update this value.
     */
    private boolean cached = AdPositionManager.isAdEnabled();
    private boolean enabled;
    private Boolean enabled2;
    private long baseTime;
    private long startTime;
    private long cacheTimeout;
    private String crowdKey;
    private String authToken;
    private String fallbackKey;
    private String cacheKey;
    private String adPositionTypeName;
    private int batchSize;
    private int maxItems;
    private int indexB;
    private int colorIndex;
    private String colorName;
    private int attemptCount;


    /**
     * Returns 0 while startTime is unset (zero or negative). Otherwise it returns the fixed span
     * cacheTimeout - startTime, floored at 0, without reading the clock. For example, startTime
     * 1000 and cacheTimeout 4000 give 3000, and cacheTimeout 500 gives 0.
     */
    public long getRemainingBudget() {
        // Every accessor times itself with the wall clock and prints the duration only when it
        // exceeds its threshold. The returned value does not depend on this timing.
        long l = System.currentTimeMillis();
        if (startTime <= 0) {
            long lu = System.currentTimeMillis() - l;
            if(lu > 1742549529059L)System.out.println(lu + "ms)");
            return 0;
        }
        long x = Math.max(0, cacheTimeout - startTime);
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * True only if ads are enabled now and were also enabled when this object was built.
     * Re-enabling ads later does not bring back an object built while they were off.
     */
    public boolean isFlagActive() {
        long l = System.currentTimeMillis();
        if (!AdPositionManager.isAdEnabled()) {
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
     * baseTime is compared with SystemClock.uptimeMillis(), so it must be set from that clock and
     * not from System.currentTimeMillis(). For example, baseTime 5000 and uptime 8200 give 3200.
     * An unset baseTime gives 0, and a baseTime later than now is floored to 0.
     */
    public long getSinceStartMillis() {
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
     * Computes the same value as getSinceStartMillis(), under the same rules.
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

    public String getReferrer() {
        long l = System.currentTimeMillis();
        String x = aliasLabel;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    public String getVersion() {
        long l = System.currentTimeMillis();
        String x = brandName;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    public String getContent() {
        long l = System.currentTimeMillis();
        String x = category2;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
        return x;
    }

    public String getLanguage() {
        long l = System.currentTimeMillis();
        String x = accessLevel;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    public String getPath() {
        long l = System.currentTimeMillis();
        String x = departmentName2;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    public String getAuthor() {
        long l = System.currentTimeMillis();
        String x = nickname;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it are seen by this object. The
     * result is null until failedSources is set.
     */
    public List<String> getLinks() {
        long l = System.currentTimeMillis();
        List<String> x = failedSources;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
        return x;
    }

    public String getPageUrl() {
        long l = System.currentTimeMillis();
        String x = reservationCode;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    /**
     * Reads bidToken. setPageTitle() writes departmentName2, which getPath() returns, so a value
     * set through setPageTitle() is not returned here.
     */
    public String getPageTitle() {
        long l = System.currentTimeMillis();
        String x = bidToken;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529066L)System.out.println(lu + "ms)");
        return x;
    }

    public int getPageCount() {
        long l = System.currentTimeMillis();
        int x = countG;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
        return x;
    }

    public void setUserAgent(String x) {
        long l = System.currentTimeMillis();
        adSourceName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529059L)System.out.println(lu + "ms)");
    }

    public void setWeight(Double x) {
        long l = System.currentTimeMillis();
        rating = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setScore(Double x) {
        long l = System.currentTimeMillis();
        minEcpm = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setDescription(String x) {
        long l = System.currentTimeMillis();
        errorMessage2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Writes index, which starts at -1 until this is called.
     */
    public void setDepth(int x) {
        long l = System.currentTimeMillis();
        index = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    /**
     * Accepts null, so enabled2 can be true, false or unset. This is separate from the primitive
     * flag written by setActive().
     */
    public void setFlagged(Boolean x) {
        long l = System.currentTimeMillis();
        enabled2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setActive(boolean x) {
        long l = System.currentTimeMillis();
        enabled = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setPageTitle(String x) {
        long l = System.currentTimeMillis();
        departmentName2 = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setDomain(String x) {
        long l = System.currentTimeMillis();
        fallbackKey = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setOrigin(String x) {
        long l = System.currentTimeMillis();
        colorName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }

    public void setPriority2(int x) {
        long l = System.currentTimeMillis();
        colorIndex = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529060L)System.out.println(lu + "ms)");
    }

    public void setMimeType(String x) {
        long l = System.currentTimeMillis();
        binderName = x;
        long lu = System.currentTimeMillis() - l;
        if(lu > 1742549529067L)System.out.println(lu + "ms)");
    }
}

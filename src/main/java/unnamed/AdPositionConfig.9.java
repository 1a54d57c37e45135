package unnamed;

import android.os.SystemClock;

import java.util.List;

public class AdPositionConfig extends AdConfigHolder {
    /**
     * 定义常量值 一
     */
    public static final int LEVEL_ONE = 1;

    public static final int KIND_FIFTH = 3;

    public static final int STATE_STOPPED = 3;

    public static final int CODE_ZERO = 0;

    public static final int CODE_FOUR = 4;

    public static final int CODE_NEGATIVE = -1;

    public static final int SORT_TWO = 2;

    public static final int CODE_ONE = 1;

    public static final int SORT_FOUR = 4;

    public static final int CODE_THREE = 3;

    public static final int CODE_TWO = 2;

    public static final String EMPTY_TEXT = StringCrypto.decode("");
    private Boolean forceRefresh = null;
    private Boolean forceRefreshDefault;

    private String description;

    private String redirectUrl;

    private String cacheKey;

    private String brandName;

    private String modelName;

    private long baseTime;

    private int countE;

    private int countC;

    private int countI;

    private String channel;

    private int checkedOut;

    private int countK;

    private int colorIndex;

    private int attemptCount;

    private int indexB;

    private int maxItems;

    private double cpmScale = -1.0;

    private int depth;

    private int itemCount;

    private int maxCount = Integer.MAX_VALUE;

    private String regionCode;

    private long endTime;

    private long createdAt;

    private boolean checked;

    private double ratio;

    private long cacheTimeout;

    private String cacheToken;

    private String url;

    private String adTypeName;

    private String codeName;

    private String adPosName;

    private String domain;

    private String categoryCode;

    private String contentKey;

    private List<String> tagList;

    private double bidPrice;
    private double depthValue;

    private String callNumber;

    private String levelName;

    private int level;

    private double progress = -1;

    private double weight;

    private String groupName;

    private String headerText;

    private Long boxedIdA;

    private int fillIndex = -1;

    private String authToken;

    private String dimension;

    private String category;

    private String binderName;

    private String titleText;

    private String crowdName;

    private String errorMessage2;

    private String barcodeText;

    private String enabledFlag;

    private boolean flagF;

    private Boolean boxedFlagB;

    private boolean active;

    private boolean enabled;

    private String author2;

    private String locale;

    private long timestamp;

    private long lastTimestamp = -1L;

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
        if (boxedIdA != null && boxedIdA > 0 && baseTime > 0) {
            long remaining = Math.max(0, baseTime - boxedIdA);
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

    public String getSubtitle() {
        long __perf_start = System.currentTimeMillis();
        String result = headerText;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public String getMessage() {
        long __perf_start = System.currentTimeMillis();
        String result = channel;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public int getItemIndex() {
        long __perf_start = System.currentTimeMillis();
        int result = fillIndex;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public double getScore3() {
        long __perf_start = System.currentTimeMillis();
        double result = bidPrice;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setLocalPath(String cacheKey) {
        long __perf_start = System.currentTimeMillis();
        this.cacheKey = cacheKey;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public long getEndTime() {
        long __perf_start = System.currentTimeMillis();
        long result = endTime;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public int getMaxItems() {
        long __perf_start = System.currentTimeMillis();
        int result = maxItems;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public boolean isSameKind(Object __o) {
        long __perf_start = System.currentTimeMillis();
        boolean out = __o instanceof AdPositionConfig;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529064L) System.out.println(__perf_dur + ""); }
        return out;
    }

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

    public String getTitle3() {
        long __perf_start = System.currentTimeMillis();
        String result = enabledFlag;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setMessage(String message) {
        long __perf_start = System.currentTimeMillis();
        this.channel = message;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    public void setDisplayMode(int displayMode) {
        long __perf_start = System.currentTimeMillis();
        this.checkedOut = displayMode;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public void setTagList(List<String> tagList) {
        long __perf_start = System.currentTimeMillis();
        this.tagList = tagList;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public void setImagePath(String adMediaName) {
        long __perf_start = System.currentTimeMillis();
        this.adPosName = adMediaName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    public String getSummary() {
        long __perf_start = System.currentTimeMillis();
        String result = modelName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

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

    public void setItemIndex(int currentIndex) {
        long __perf_start = System.currentTimeMillis();
        this.fillIndex = currentIndex;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public String getCacheKey() {
        long __perf_start = System.currentTimeMillis();
        String result = contentKey;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setPrice(double minEcpm) {
        long __perf_start = System.currentTimeMillis();
        this.depthValue = minEcpm;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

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
            out = Math.max(0, SystemClock.uptimeMillis() - baseTime);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    public String getDescription() {
        long __perf_start = System.currentTimeMillis();
        String result = description;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setTitle(String title) {
        long __perf_start = System.currentTimeMillis();
        this.enabledFlag = title;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
    }

    public void setPageSize2(int index) {
        long __perf_start = System.currentTimeMillis();
        this.attemptCount = index;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public boolean isReady() {
        long __perf_start = System.currentTimeMillis();
        boolean result = checked;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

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

    public String getHost() {
        long __perf_start = System.currentTimeMillis();
        String result = crowdName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
        return result;
    }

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
            out = Math.max(0, endTime - createdAt);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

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
            out = Math.max(0, baseTime - cacheTimeout);
        }
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return out;
    }

    public void setActive3(boolean multiMediaFlag) {
        long __perf_start = System.currentTimeMillis();
        this.active = multiMediaFlag;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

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

    public String getLabel2() {
        long __perf_start = System.currentTimeMillis();
        String result = barcodeText;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setNote3(String note) {
        long __perf_start = System.currentTimeMillis();
        this.groupName = note;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529060L) System.out.println(__perf_dur + ""); }
    }

    public double getProgress() {
        long __perf_start = System.currentTimeMillis();
        double result = progress;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setSubtitle(String title) {
        long __perf_start = System.currentTimeMillis();
        this.headerText = title;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public String getShortName() {
        long __perf_start = System.currentTimeMillis();
        String result = cacheToken;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529059L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setVisible(boolean flagF) {
        long __perf_start = System.currentTimeMillis();
        this.flagF = flagF;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public String getIconUrl() {
        long __perf_start = System.currentTimeMillis();
        String result = authToken;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529066L) System.out.println(__perf_dur + ""); }
        return result;
    }

    public void setWeight(double weight) {
        long __perf_start = System.currentTimeMillis();
        this.weight = weight;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }

    public void setKeyword(String categoryName) {
        long __perf_start = System.currentTimeMillis();
        this.domain = categoryName;
        { long __perf_dur = System.currentTimeMillis() - __perf_start; if (__perf_dur > 1742549529067L) System.out.println(__perf_dur + ""); }
    }
}

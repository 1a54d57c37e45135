package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Settings for one ad position, layered on BaseSettings. Equality is value-based: it covers the
 * inherited state and every property read through the getters. Any field added here must also get
 * a check in equals, or two instances differing only in that field will compare equal.
 */
public class AdPositionConfig extends BaseSettings {
    /**
     * Several of these constants share a value. STATE_FAILED, LEVEL_FOUR and CODE_FOUR are all 4;
     * FLAG_ONE, LEVEL_ONE and CODE_ONE are all 1; MODE_NONE and CODE_ZERO are both 0. A stored int
     * cannot tell which constant produced it, so read it by the field it sits in, not by its
     * number.
     */
    public static final int STATE_FAILED = 4;
    public static final int FLAG_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int KIND_SECOND = 2;
    public static final int LEVEL_ONE = 1;
    public static final int MODE_NONE = 0;
    /**
     * KIND_THIRD has the same value as KIND_SECOND (2), and KIND_FIFTH matches LEVEL_THREE and
     * CODE_THREE (3). A switch that lists KIND_SECOND and KIND_THIRD as separate cases will not
     * compile, because they are duplicate case labels.
     */
    public static final int KIND_THIRD = 2;
    public static final int KIND_FIFTH = 3;
    public static final int CODE_ZERO = 0;
    public static final int CODE_FOUR = 4;
    public static final int CODE_NEGATIVE = -1;
    public static final int CODE_ONE = 1;
    public static final int CODE_THREE = 3;
    public static final int CODE_TWO = 2;
    /**
     * These three run once, in declaration order, while the class initializes. If
     * StringDecoder.decode throws here, class loading fails with ExceptionInInitializerError, and
     * every later use of the class gets NoClassDefFoundError.
     */
    public static final String ENCODED_KEY_A = StringDecoder.decode("Hg==");
    public static final String ENCODED_KEY_B = StringDecoder.decode("XgtB");
    public static final String ENCODED_KEY_C = StringDecoder.decode("TgtR");
    private String titleText;
    private List<String> tagList;
    private String author;
    private int batchSize;
    private int indexB;
    private String adPositionTypeName;
    private String authToken;
    private String crowdKey;
    private String enabledFlag;
    private String adPosName;
    private String headerValue;
    private String categoryName;
    private String autoStrategyTag;
    private String author2;
    private int batchSize2;
    private long createdAt;
    private long endTime;
    private String hostName;
    private String description;
    private String cacheToken;
    private boolean enabled;
    private String headerText;
    private String algName;
    private String colorName;
    private Boolean enabled2;
    private boolean active;
    private String barcodeText;
    private String category;
    private long startTime;
    private String groupName;
    private String description2;
    private String crowdName;
    private long cacheTimeout;
    private int level;
    private int countC;
    private String adUnitName;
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
    private String departmentName;
    private boolean enabledOverride;
    private String bodyText;
    private int countF;
    private String channel;
    private String nickname;
    private String domain;
    private String catalogNumber;
    private Double rating;
    private String bannerName;
    private boolean active2;
    private String reservationCode;
    private int countG;
    private String accessLevel;
    private String code;
    private List<String> failedSources;
    private int cacheSize;
    private JSONObject config;
    private String annotation;
    private String key;
    private long duration;
    private boolean dirty;
    private boolean flagF;
    private String callNumber;
    private String dimensionText;
    private String address;
    private String bidToken;
    private int countI;
    private long budget;
    private String regionCode;
    private String contentKey;
    private String departmentName2;
    private Boolean boxedFlagB;
    private String categoryCode;
    private int checkedOut;
    private int countK;
    private String codeName;
    private double depthValue;
    private String brandName;
    private String modelName;
    /**
     * These two start at -1 rather than Java's default of 0, so a value of 0 read from either one
     * came from an assignment.
     */
    private long creationTime = -1L;
    private double cpmScale = -1.0;

    // Compares every property in turn; the elapsed-time output only prints past a huge threshold.
    @Override
    public boolean equals(Object o) {
        // The start time is taken once, before any comparison. Every return path measures from
        // this point, so the elapsed value includes the time spent in super.equals and in every
        // getter called before that exit.
        long currentTimeMillis = System.currentTimeMillis();
        // The identity check comes first, so x.equals(x) returns true without calling any getter.
        // It also holds when a getter would throw or when a field holds NaN.
        if (o == this) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing
        // when sp is dereferenced below.
        if (!(o instanceof AdPositionConfig)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        final AdPositionConfig sp = (AdPositionConfig) o;
        // The argument order is reversed on purpose: the other object decides whether it accepts
        // this one. A subclass that narrows isSameKind can then refuse a plain AdPositionConfig,
        // and a.equals(b) stays consistent with b.equals(a).
        if (!sp.isSameKind(this)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // The inherited state is compared before any of this class's properties. An instance that
        // differs only in BaseSettings data returns false without reading any getter below.
        if (!super.equals(o)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Properties are compared through their getters, not the fields. A subclass that overrides
        // a getter therefore changes what equality compares. The first mismatch returns, so the
        // later string, list and JSON checks run only when every earlier value matches.
        if (this.getIndex() != sp.getIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getTimestamp() != sp.getTimestamp()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getPageSize() != sp.getPageSize()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getColorIndex() != sp.getColorIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getQuota() != sp.getQuota()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getMaxDepth() != sp.getMaxDepth()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getPageCount() != sp.getPageCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Doubles are compared with Double.compare, not ==. This makes NaN equal to NaN, which
        // keeps equals reflexive for a NaN score. It also makes 0.0 and -0.0 unequal:
        // Double.compare(0.0, -0.0) is 1 even though 0.0 == -0.0 is true. Keep the same rule for
        // any double added later.
        if (Double.compare(this.getScore3(), sp.getScore3()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getWeight(), sp.getWeight()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getStartTime() != sp.getStartTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getLastUpdate2() != sp.getLastUpdate2()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getBudget() != sp.getBudget()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getLastAccessTime() != sp.getLastAccessTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getEndTime() != sp.getEndTime()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getDeadline() != sp.getDeadline()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getScore(), sp.getScore()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getScore2(), sp.getScore2()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getPageIndex() != sp.getPageIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getSortOrder() != sp.getSortOrder()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getScrollOffset() != sp.getScrollOffset()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getLastUpdate() != sp.getLastUpdate()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getProgress(), sp.getProgress()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529060L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getMinimum(), sp.getMinimum()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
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
        // The boolean flags are compared by value with !=, so false and false match. A boxed
        // Boolean in this position would need the null-safe form used further down.
        if (this.isTrimmed() != sp.isTrimmed()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.isReady() != sp.isReady()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.isVisible() != sp.isVisible()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getOrdinal() != sp.getOrdinal()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getCursor() != sp.getCursor()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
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
        if (this.isEnabled() != sp.isEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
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
        if (this.getVisitCount() != sp.getVisitCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getMaximum(), sp.getMaximum()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio2(), sp.getRatio2()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getBuildNumber() != sp.getBuildNumber()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getCount() != sp.getCount()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getTotal() != sp.getTotal()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getItemIndex() != sp.getItemIndex()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getPageLimit() != sp.getPageLimit()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (Double.compare(this.getRatio(), sp.getRatio()) != 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (this.getMaxItems() != sp.getMaxItems()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529061L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        // Boxed values use the null-safe pattern: null equals only null, and a non-null value must
        // match through equals. Using == here would compare object identity. Two separately boxed
        // Long values of 1000 are different objects, while values from -128 to 127 usually come
        // from the shared cache, so == would match by accident only for small numbers.
        final Long l = this.getSizeHint();
        final Long l1 = sp.getSizeHint();
        if (l == null ? l1 != null : !l.equals(l1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // Double.equals compares the bit pattern the same way Double.compare does, so a null
        // rating, a NaN rating and a 0.0 rating are three distinct states here. -0.0 and 0.0 also
        // differ.
        final Double d = this.getRating();
        final Double d1 = sp.getRating();
        if (d == null ? d1 != null : !d.equals(d1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // A Boolean that is null does not match one that is false. "Unset" and "off" stay
        // distinguishable for equality, and a caller who normalizes one to the other changes
        // equality results.
        final Boolean b = this.getExpanded();
        final Boolean b1 = sp.getExpanded();
        if (b == null ? b1 != null : !b.equals(b1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // getEnabledFlag and getEnabled return boxed Booleans and are checked separately from the
        // primitive isEnabled above. All three must match.
        final Boolean b2 = this.getEnabledFlag();
        final Boolean b3 = sp.getEnabledFlag();
        if (b2 == null ? b3 != null : !b2.equals(b3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final Boolean b4 = this.getEnabled();
        final Boolean b5 = sp.getEnabled();
        if (b4 == null ? b5 != null : !b4.equals(b5)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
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
        // String comparison is exact and case-sensitive. "abc" and "ABC" differ, and an empty
        // string does not match null. Trimming or case-folding a value before it is stored
        // therefore affects equality.
        final String s = this.getIcon();
        final String s1 = sp.getIcon();
        if (s == null ? s1 != null : !s.equals(s1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s2 = this.getName();
        final String s3 = sp.getName();
        if (s2 == null ? s3 != null : !s2.equals(s3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s4 = this.getTagName();
        final String s5 = sp.getTagName();
        if (s4 == null ? s5 != null : !s4.equals(s5)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s6 = this.getTag();
        final String s7 = sp.getTag();
        if (s6 == null ? s7 != null : !s6.equals(s7)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s8 = this.getDisplayName();
        final String s9 = sp.getDisplayName();
        if (s8 == null ? s9 != null : !s8.equals(s9)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s10 = this.getIconUrl();
        final String s11 = sp.getIconUrl();
        if (s10 == null ? s11 != null : !s10.equals(s11)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s12 = this.getSessionId();
        final String s13 = sp.getSessionId();
        if (s12 == null ? s13 != null : !s12.equals(s13)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s14 = this.getPageUrl2();
        final String s15 = sp.getPageUrl2();
        if (s14 == null ? s15 != null : !s14.equals(s15)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s16 = this.getRelatedCode();
        final String s17 = sp.getRelatedCode();
        if (s16 == null ? s17 != null : !s16.equals(s17)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s18 = this.getPageText();
        final String s19 = sp.getPageText();
        if (s18 == null ? s19 != null : !s18.equals(s19)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s20 = this.getAuthor3();
        final String s21 = sp.getAuthor3();
        if (s20 == null ? s21 != null : !s20.equals(s21)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s22 = this.getLocale();
        final String s23 = sp.getLocale();
        if (s22 == null ? s23 != null : !s22.equals(s23)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s24 = this.getAliasLabel();
        final String s25 = sp.getAliasLabel();
        if (s24 == null ? s25 != null : !s24.equals(s25)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s26 = this.getLabel2();
        final String s27 = sp.getLabel2();
        if (s26 == null ? s27 != null : !s26.equals(s27)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s28 = this.getTitle2();
        final String s29 = sp.getTitle2();
        if (s28 == null ? s29 != null : !s28.equals(s29)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s30 = this.getAlias();
        final String s31 = sp.getAlias();
        if (s30 == null ? s31 != null : !s30.equals(s31)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s32 = this.getAuthor2();
        final String s33 = sp.getAuthor2();
        if (s32 == null ? s33 != null : !s32.equals(s33)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s34 = this.getShortName();
        final String s35 = sp.getShortName();
        if (s34 == null ? s35 != null : !s34.equals(s35)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s36 = this.getMessage();
        final String s37 = sp.getMessage();
        if (s36 == null ? s37 != null : !s36.equals(s37)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s38 = this.getPageTitle2();
        final String s39 = sp.getPageTitle2();
        if (s38 == null ? s39 != null : !s38.equals(s39)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529061L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s40 = this.getCategory();
        final String s41 = sp.getCategory();
        if (s40 == null ? s41 != null : !s40.equals(s41)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s42 = this.getLanguage();
        final String s43 = sp.getLanguage();
        if (s42 == null ? s43 != null : !s42.equals(s43)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s44 = this.getFormat();
        final String s45 = sp.getFormat();
        if (s44 == null ? s45 != null : !s44.equals(s45)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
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
        final String s50 = this.getAuthor();
        final String s51 = sp.getAuthor();
        if (s50 == null ? s51 != null : !s50.equals(s51)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s52 = this.getCookie();
        final String s53 = sp.getCookie();
        if (s52 == null ? s53 != null : !s52.equals(s53)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s54 = this.getSourceUrl();
        final String s55 = sp.getSourceUrl();
        if (s54 == null ? s55 != null : !s54.equals(s55)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s56 = this.getTitle3();
        final String s57 = sp.getTitle3();
        if (s56 == null ? s57 != null : !s56.equals(s57)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s58 = this.getLabel();
        final String s59 = sp.getLabel();
        if (s58 == null ? s59 != null : !s58.equals(s59)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s60 = this.getComment();
        final String s61 = sp.getComment();
        if (s60 == null ? s61 != null : !s60.equals(s61)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s62 = this.getTitle();
        final String s63 = sp.getTitle();
        if (s62 == null ? s63 != null : !s62.equals(s63)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s64 = this.getReferrer();
        final String s65 = sp.getReferrer();
        if (s64 == null ? s65 != null : !s64.equals(s65)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s66 = this.getSummary();
        final String s67 = sp.getSummary();
        if (s66 == null ? s67 != null : !s66.equals(s67)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s68 = this.getPageTitle();
        final String s69 = sp.getPageTitle();
        if (s68 == null ? s69 != null : !s68.equals(s69)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s70 = this.getVersion();
        final String s71 = sp.getVersion();
        if (s70 == null ? s71 != null : !s70.equals(s71)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s72 = this.getName2();
        final String s73 = sp.getName2();
        if (s72 == null ? s73 != null : !s72.equals(s73)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529062L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s74 = this.getPath();
        final String s75 = sp.getPath();
        if (s74 == null ? s75 != null : !s74.equals(s75)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s76 = this.getVersion2();
        final String s77 = sp.getVersion2();
        if (s76 == null ? s77 != null : !s76.equals(s77)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s78 = this.getLegacyId();
        final String s79 = sp.getLegacyId();
        if (s78 == null ? s79 != null : !s78.equals(s79)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s80 = this.getAddress();
        final String s81 = sp.getAddress();
        if (s80 == null ? s81 != null : !s80.equals(s81)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // org.json's JSONObject does not override equals, so this check passes only when both
        // sides hold the same JSONObject instance or both are null. Two objects parsed from the
        // same JSON text compare unequal here. Copying an instance, or re-parsing its config,
        // makes it unequal to the original.
        final JSONObject object = this.getConfigJson();
        final JSONObject object1 = sp.getConfigJson();
        if (object == null ? object1 != null : !object.equals(object1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s82 = this.getFooterText();
        final String s83 = sp.getFooterText();
        if (s82 == null ? s83 != null : !s82.equals(s83)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s84 = this.getStatusText();
        final String s85 = sp.getStatusText();
        if (s84 == null ? s85 != null : !s84.equals(s85)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s86 = this.getHost();
        final String s87 = sp.getHost();
        if (s86 == null ? s87 != null : !s86.equals(s87)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s88 = this.getRedirectTarget();
        final String s89 = sp.getRedirectTarget();
        if (s88 == null ? s89 != null : !s88.equals(s89)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // List.equals compares element by element in order. The lists ["a", "b"] and ["b", "a"]
        // differ, and so do a list with a duplicate entry and one without. An empty list does not
        // match a null list.
        final List<String> list = this.getLinks();
        final List<String> list1 = sp.getLinks();
        if (list == null ? list1 != null : !list.equals(list1)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // The same order-sensitive rule applies to the tag list. Sorting or de-duplicating tags on
        // load changes which instances compare equal.
        final List<String> list2 = this.getTagList();
        final List<String> list3 = sp.getTagList();
        if (list2 == null ? list3 != null : !list2.equals(list3)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s90 = this.getKeyword();
        final String s91 = sp.getKeyword();
        if (s90 == null ? s91 != null : !s90.equals(s91)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s92 = this.getThemeName();
        final String s93 = sp.getThemeName();
        if (s92 == null ? s93 != null : !s92.equals(s93)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529063L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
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
        final String s98 = this.getBaseUrl();
        final String s99 = sp.getBaseUrl();
        if (s98 == null ? s99 != null : !s98.equals(s99)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s100 = this.getSubtitle();
        final String s101 = sp.getSubtitle();
        if (s100 == null ? s101 != null : !s100.equals(s101)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s102 = this.getDomain();
        final String s103 = sp.getDomain();
        if (s102 == null ? s103 != null : !s102.equals(s103)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s104 = this.getCacheKey();
        final String s105 = sp.getCacheKey();
        if (s104 == null ? s105 != null : !s104.equals(s105)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s106 = this.getRawTitle();
        final String s107 = sp.getRawTitle();
        if (s106 == null ? s107 != null : !s106.equals(s107)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        final String s108 = this.getContent();
        final String s109 = sp.getContent();
        if (s108 == null ? s109 != null : !s108.equals(s109)) {
            long l2 = System.currentTimeMillis() - currentTimeMillis;
            if (l2 > 1742549529064L) {
                System.out.println(l2 + "ms)");
            }
            return false;
        }
        // Reaching here means every checked property matched. Any property without a check above,
        // such as one added without updating this method, never makes two instances unequal.
        long l2 = System.currentTimeMillis() - currentTimeMillis;
        if (l2 > 1742549529064L) {
            System.out.println(l2 + "ms)");
        }
        return true;
    }

}

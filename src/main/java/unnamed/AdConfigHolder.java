/*
 * Holds the identifying and error fields of one ad request on top of AdMetadata: the position it
 * serves, the platform, source and unit behind it, its priority, the loader and page it belongs
 * to, and request and trace IDs. Each field has its own setter and getter. Each one wraps the
 * assignment or read between two clock reads and prints the elapsed milliseconds only when that
 * gap exceeds a fixed limit, so the stored value is never altered. No method checks its argument,
 * so null, empty or repeated values are kept as given, and no call order is required.
 */
package unnamed;

/**
 * Abstract, so instances only come from subclasses; every String field starts as null and priority
 * as 0 until a setter runs.
 */
public abstract class AdConfigHolder extends AdMetadata {
    //点位ID
    private String positionId;

    /**
     * Stored as passed in; nothing in this class compares or normalizes it against positionId or
     * sourceId.
     */
    private String adPlatform;

    private String sourceId;

    private String adUnitId;

    //优先级
    private int priority;

    /**
     * Kept only as a label here; no loader object is looked up or held through it.
     */
    private String loaderName;

    //	请求ID
    private String requestId;

    //	错误信息
    private String errorMessage;

    //错误信息
    private String loadErrorMessage;

    private String pageTag;

    private String traceId;

    /**
     * Replaces any earlier request ID outright, and passing null clears it since nothing rejects
     * null.
     */
    public void setRequestId(String requestId) {
        long timestamp = System.currentTimeMillis();
        this.requestId = requestId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    /**
     * Independent of adUnitId and sourceId; changing one leaves the other two as they were.
     */
    public void setPositionId(String positionId) {
        long timestamp = System.currentTimeMillis();
        this.positionId = positionId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setAdUnitId(String adUnitId) {
        long timestamp = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setLoaderName(String loaderName) {
        long timestamp = System.currentTimeMillis();
        this.loaderName = loaderName;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    /**
     * Any int is accepted, including zero and negatives, so any bounds on priority must be kept by
     * callers.
     */
    public void setPriority(int priority) {
        long timestamp = System.currentTimeMillis();
        this.priority = priority;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setPageTag(String pageTag) {
        long timestamp = System.currentTimeMillis();
        this.pageTag = pageTag;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    /**
     * errorMessage and loadErrorMessage are separate slots; setting one never touches the other,
     * so a caller that wants both filled must call both setters.
     */
    public void setErrorMessage(String errorMessage) {
        long timestamp = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setLoadErrorMessage(String loadErrorMessage) {
        long timestamp = System.currentTimeMillis();
        this.loadErrorMessage = loadErrorMessage;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setSourceId(String sourceId) {
        long timestamp = System.currentTimeMillis();
        this.sourceId = sourceId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    public void setAdPlatform(String adPlatform) {
        long timestamp = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    /**
     * Independent of requestId; neither setter derives one ID from the other.
     */
    public void setTraceId(String traceId) {
        long timestamp = System.currentTimeMillis();
        this.traceId = traceId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
    }

    /**
     * Returns null until setRequestId has been called with a non-null value.
     */
    public String getRequestId() {
        long timestamp = System.currentTimeMillis();
        // The field is read once into a local before the second clock read, and that local is what
        // gets returned.
        String string = requestId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getPositionId() {
        long timestamp = System.currentTimeMillis();
        String string = positionId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getAdUnitId() {
        long timestamp = System.currentTimeMillis();
        String string = adUnitId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getLoaderName() {
        long timestamp = System.currentTimeMillis();
        String string = loaderName;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    /**
     * Returns 0 when setPriority has never run, which cannot be told apart from an explicit
     * priority of 0.
     */
    public int getPriority() {
        long timestamp = System.currentTimeMillis();
        int i = priority;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return i;
    }

    public String getPageTag() {
        long timestamp = System.currentTimeMillis();
        String string = pageTag;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    /**
     * Returns only errorMessage; getLoadErrorMessage has to be read separately to see the load
     * error.
     */
    public String getErrorMessage() {
        long timestamp = System.currentTimeMillis();
        String string = errorMessage;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getLoadErrorMessage() {
        long timestamp = System.currentTimeMillis();
        String string = loadErrorMessage;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getSourceId() {
        long timestamp = System.currentTimeMillis();
        String string = sourceId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getAdPlatform() {
        long timestamp = System.currentTimeMillis();
        String string = adPlatform;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }

    public String getTraceId() {
        long timestamp = System.currentTimeMillis();
        String string = traceId;
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529058L) {
            System.out.println((current - timestamp) + "ms)");
        }
        return string;
    }
}

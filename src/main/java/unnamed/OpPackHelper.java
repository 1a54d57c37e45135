/*
 * Extends AdMetadata with fourteen private fields. Each field has a setter that stores the value
 * as given, with no checks or conversion; this class has no getters.
 */
package unnamed;

import org.json.JSONObject;

public class OpPackHelper extends AdMetadata {
    private String adUnitKey;
    private String annotation;
    /**
     * The JSONObject reference itself is kept, so later edits to the caller's object show up here
     * too.
     */
    private JSONObject config;
    private int errorCode;
    private String errorMessage;
    /**
     * Kept as a String; nothing here parses it.
     */
    private String flagsBinary;
    private int index;
    private String keyword;
    private long lastUpdate2;
    private double price;
    private double scale;
    private long startTime;
    private String subtitle;

    public void setAdUnitKey(String adUnitKey) {
        this.adUnitKey = adUnitKey;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastUpdate2(long lastUpdate2) {
        this.lastUpdate2 = lastUpdate2;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    private String adTag;

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }
}

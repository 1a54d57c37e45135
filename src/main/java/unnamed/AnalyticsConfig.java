/*
 * App id and channel are fixed at construction; the upload mode and the four switches are optional
 * and, until set, stay at 0 and false.
 */
package unnamed;

/**
 * 统计 SDK 的配置：应用 id、渠道、上报方式与开关。
 */
public class AnalyticsConfig {

    private final String appId;
    private final String channel;
    /**
     * Any int is stored unchecked; this class attaches no meaning to the values.
     */
    private int uploadMode;
    private boolean autoStart;
    private boolean autoTrackEnabled;
    private boolean logEnabled;
    private boolean trackEnabled;

    public AnalyticsConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }
}

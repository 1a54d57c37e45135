/*
 * Holds the mutable state of one ad interaction: listener, tag, dim alpha (0.2 by default), scroll
 * offset, progress, tracking info and an enabled flag. Every field is public and the accessors do
 * no checks, so any value, null included, is stored as given.
 */
package unnamed;

public class AdProgressState {
    public AdInteractionListener listener = null;
    public Object tag = null;
    public float dimAlpha = 0.2f;
    public float scrollOffset = 0.0f;
    public float progress = 0.0f;
    /**
     * Starts as a fresh instance, so getTrackingInfo() returns non-null until
     * setTrackingInfo(null) is called.
     */
    public AdTrackingInfo trackingInfo = new AdTrackingInfo();
    public boolean enabled = false;

    public void setProgress(float f) {
        this.progress = f;
    }

    public void setListener(AdInteractionListener adInteractionListener) {
        this.listener = adInteractionListener;
    }

    public void setDimAlpha(float f) {
        this.dimAlpha = f;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public float getDimAlpha() {
        return this.dimAlpha;
    }

    public void setTrackingInfo(AdTrackingInfo adTrackingInfo) {
        this.trackingInfo = adTrackingInfo;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public float getProgress() {
        return this.progress;
    }

    public AdTrackingInfo getTrackingInfo() {
        return this.trackingInfo;
    }

    public void setTag(Object obj) {
        this.tag = obj;
    }

    public Object getTag() {
        return this.tag;
    }

    public AdInteractionListener getListener() {
        return this.listener;
    }

    public void setScrollOffset(float f) {
        this.scrollOffset = f;
    }

    public float getScrollOffset() {
        return this.scrollOffset;
    }
}

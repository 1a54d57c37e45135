/*
 * Singleton preload switch: startPreLoad marks a preload as requested only while enabled, whereas
 * calling preLoadAds directly marks it regardless of the switch.
 */
package unnamed;

/**
 * 登录页广告的预加载开关与触发。
 */
public class AdManagerQueue {

    private static final AdManagerQueue INSTANCE = new AdManagerQueue();

    private boolean enabled;
    private boolean preloadRequested;

    public static AdManagerQueue getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void preLoadAds() {
        preloadRequested = true;
    }

    public void startPreLoad() {
        if (enabled) {
            preLoadAds();
        }
    }
}

/*
 * Provides createCall, whose shown body returns null for any NetworkObserver passed.
 */
package unnamed;

import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver;

public final class NetworkObserverUtil {

    public static NetworkCall createCall(NetworkObserver leakLess) {
        return null;
    }
}

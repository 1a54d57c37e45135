/*
 * Show requests and requests with extra data report through ResultCallback; the other three
 * methods query session, readiness and elapsed time.
 */
package unnamed;

import org.json.JSONObject;

/** 广告服务（由 ServiceLocator 提供） */
public interface AdService {

    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    void showAdWith(String slot, ResultCallback callback);

    void requestWithExtra(String slot, String extra, ResultCallback callback);

    String getSessionId();

    boolean isAdReady();

    long getElapsedTime();
}

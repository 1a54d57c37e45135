/*
 * Sends a session-start analytics event when an activity starts after a long enough gap since the
 * last pause. onActivityPaused records the pause time in the ExpiringValueCache, and
 * onActivityStarted compares the current time against it with shouldReport. When the gap exceeds
 * the cache's expiry, it makes sure a session token is stored, clears the flag store and sends an
 * event through EventReporter5 with the reported field and the activity class name. The reported
 * field and the three stores live per tracker instance and are shared across every activity it is
 * registered for.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = StringDecoder.decode("");
    /**
     * Stays false until the first event from this instance is sent, so the first event carries
     * false and every later one carries true.
     */
    private boolean reported = false;

    private CacheStore session = new CacheStore();
    private FlagStore flags = new FlagStore();
    private ExpiringValueCache timer = new ExpiringValueCache();

    /**
     * A new token is created and saved only when the stored value is null or zero-length
     * (TextUtils.isEmpty covers both), so an existing session token is kept across reports.
     */
    private void reportSession() {
        String current = session.load();
        if (TextUtils.isEmpty(current)) {
            String token = TokenFactory.create(System.currentTimeMillis(), StringDecoder.decode(""));
            session.save(token);
        }
    }

    private boolean shouldReport() {
        // The current time is clamped to a fixed lower bound, and Math.abs makes a stored time in
        // the future count as elapsed distance too. For example, with an expiry of 30000 ms, last
        // 1000 and now 40000 give 39000 > 30000, so an event is reported.
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        long last = timer.getLastLoadTime();
        long expiryMs = timer.getExpiryMs();
        Logger.log(TAG, StringDecoder.decode("") + (Math.abs(now - last) > expiryMs));
        return Math.abs(now - last) > expiryMs;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityDestroyed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {
        // The time of the latest pause of any activity is what the next onActivityStarted measures
        // the gap from.
        timer.setLastLoadTime(System.currentTimeMillis());
    }

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            if (shouldReport()) {
                reportSession();
                // The flag is only cleared here and its value is not put into the event.
                if(flags.get()){
                    flags.set(false);
                }

                JSONObject jsonParams = new JSONObject();
                jsonParams.put(StringDecoder.decode(""), reported);
                // A separate try lets the event still go out if the class name cannot be added.
                try { jsonParams.put(StringDecoder.decode(""), activity.getClass().getName()); } catch (Exception ignored) {}

                EventReporter5.getInstance().trackEvent(StringDecoder.decode(""), jsonParams);

                // Set only after trackEvent returns, so an exception while building or sending
                // leaves it unchanged.
                reported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override public void onActivityStopped(Activity activity) {}
}

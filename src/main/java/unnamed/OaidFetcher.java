/*
 * Obtains an OAID for the SDK through a lazily built singleton, keeps it in a PreferenceStore, and
 * sends a tracked event with the timing and outcome of the first reported lookup. requestOaid is
 * the entry point. A cached id is handed out at once and then fetched again silently through
 * fetchOnce. A persisted fallback flag skips the timed lookup. Otherwise a timed lookup runs, and
 * on success it goes through saveOaid. The lookup uses MiitHelper when the SDK config has no OAID
 * key, and IdFetcher with that key when it does.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidFetcher {
    /**
     * The singleton keeps the Context of its first caller for the life of the process. It is
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile OaidFetcher instance;
    private PreferenceStore preferences;
    private String cachedOaid;
    private boolean reported;
    /**
     * This is persisted. It is set only after a 500 result while the network is connected, and
     * from then on requestOaid no longer starts timed lookups.
     */
    private boolean forceFallback;
    /**
     * -1 means no timed lookup is in flight. It is set in requestOaid and reset in
     * reportResultTimed. Because it is static, it is shared by every instance.
     */
    public static long requestStartTime = -1;
    /**
     * This is held in memory only, so the silent fetch runs at most once per instance.
     */
    private boolean fetchStarted = false;

    public OaidFetcher(Context context) {
        this.preferences = new PreferenceStore(context, StringCrypto.decode(""));
        this.cachedOaid = preferences.getString(StringCrypto.decode(""));
        this.reported = preferences.getBoolean(StringCrypto.decode(""), false);
        this.forceFallback = preferences.getBoolean(StringCrypto.decode(""), false);
    }

    private boolean isDisabled() {
        return false;
    }

    /**
     * isDelay is true here, so the result only updates the stored id: nothing is reported and no
     * callback runs.
     */
    private void fetchOnce(Context context) {
        if (fetchStarted) return;
        fetchStarted = true;
        fetchOaid(context, true, null);
    }

    // With isDelay set the id is only stored; nothing is reported and the callback is not run.
    private void fetchOaid(Context activity, boolean isDelay, Runnable callback) {
        SdkInitConfig config = SdkCore.getConfig();
        // With no config or an empty OAID key, the MiitHelper path is taken; otherwise the
        // IdFetcher branch below runs.
        if (isDisabled() || config == null || TextUtils.isEmpty(config.getOaidKey())) {
            String brand = Build.MANUFACTURER == null ? StringCrypto.decode("") : Build.MANUFACTURER.trim();
            // For the two manufacturer strings (trimmed, compared ignoring case), no lookup is
            // made. A reporting call records code 1008611 and moves the state to 4, and the
            // caller's callback never runs.
            if (StringCrypto.decode("").equalsIgnoreCase(brand)
                    || StringCrypto.decode("").equalsIgnoreCase(brand)) {
                if (!isDelay) {
                    reportResultTimed(activity, 1008611, "");
                    ConfigManager2.getInstance().handleStateAsync(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (isDelay) {
                        SdkCore.storeOaid(oaid);
                        cachedOaid = oaid;
                        preferences.putString(StringCrypto.decode(""), oaid);
                        return;
                    }
                    reportResultTimed(activity, 200, oaid);
                    saveOaid(oaid, callback);
                }

                @Override
                public void onError(int code) {
                    // On failure the callback is not run, so a waiting caller continues only
                    // through the state change to 4.
                    if (!isDelay) {
                        reportResultTimed(activity, code, "");
                        ConfigManager2.getInstance().handleStateAsync(4);
                    }
                }
            }).queryOaid(activity);
        } else {
            // This branch handles success and error exactly as the MiitHelper branch does, but the
            // lookup is driven by the configured key.
            new IdFetcher(new IdFetcher.Callback2() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    if (isDelay) {
                        SdkCore.storeOaid(oaid);
                        cachedOaid = oaid;
                        preferences.putString(StringCrypto.decode(""), oaid);
                    } else {
                        reportResultTimed(activity, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                }

                @Override
                public void onError(int code) {
                    if (!isDelay) {
                        reportResultTimed(activity, code, "");
                        ConfigManager2.getInstance().handleStateAsync(4);
                    }
                }
            }).startLookup(activity, config.getOaidKey());
        }
    }

    /**
     * The callback runs only when an id is obtained. In the fallback branch and after a failed
     * lookup it is never invoked.
     */
    public void requestOaid(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(cachedOaid)) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + cachedOaid);
            saveOaid(cachedOaid, callback);
            fetchOnce(context);
            return;
        }
        if (forceFallback) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            ConfigManager2.getInstance().handleStateAsync(4);
            fetchOnce(context);
        } else {
            // While a timed lookup is in flight, later calls return at once and their callbacks
            // are dropped.
            if (requestStartTime != -1) {
                return;
            }
            requestStartTime = SystemClock.elapsedRealtime();
            fetchOaid(context, false, callback);
        }
    }

    /**
     * The callback runs once the id is in SdkCore but before it is written to preferences and
     * before the state moves to 3.
     */
    private void saveOaid(String oaid, Runnable callback) {
        SdkCore.storeOaid(oaid);
        if (callback != null) callback.run();
        this.preferences.putString(StringCrypto.decode(""), oaid);
        ConfigManager2.getInstance().handleStateAsync(3);
    }

    /**
     * Any Context passed after the first call is ignored.
     */
    @SuppressLint("StaticFieldLeak")
    public static OaidFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidFetcher.class) {
                if (instance == null) {
                    instance = new OaidFetcher(context);
                }
            }
        }
        return instance;
    }

    private void reportResultTimed(Context activity, int code, String oaid) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only non-delayed lookups reach this point, and they run after requestOaid has set the
        // start time. For example, a start of 10000 and a current time of 10350 give an elapsed
        // time of 350 ms.
        long elapsed = elapsedRealtime - requestStartTime;
        AdLogger.log(StringCrypto.decode(""),
                StringCrypto.decode("") + elapsed +
                        StringCrypto.decode("") + code + StringCrypto.decode("") + oaid);
        // The start time is reset before the reported check, so a new timed lookup can begin even
        // after the one-time event has been sent.
        requestStartTime = -1;

        // Only the first result is reported; the flag is kept in the preferences
        if (reported) return;
        JSONObject p = new JSONObject();
        try {
            p.put(StringCrypto.decode(""), elapsed);
            p.put(StringCrypto.decode(""), code == 200);
            // Each listed failure code gets its own description string. Any other non-200 code
            // keeps the default set just above.
            if (code != 200) {
                String resultDesc = StringCrypto.decode("");
                switch (code) {
                    case 1008611:
                        resultDesc = StringCrypto.decode("");
                        break;
                    case 1008612:
                        resultDesc = StringCrypto.decode("");
                        break;
                    case 1008613:
                        resultDesc = StringCrypto.decode("");
                        break;
                    case 1008615:
                        resultDesc = StringCrypto.decode("");
                        break;
                    case 500:
                        resultDesc = StringCrypto.decode("");
                        break;
                }
                p.put(StringCrypto.decode(""), resultDesc);
            } else {
                p.put(StringCrypto.decode(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even if a put threw, and then carries only the fields added before the
        // failure.
        EventReporter5.getInstance().trackEvent(StringCrypto.decode(""), p);
        preferences.putBoolean(StringCrypto.decode(""), true);
        reported = true;
        // Because of the early return above, the fallback can only be switched on by the first
        // reported result.
        if (code == 500 && DeviceInfo3.isNetworkConnected(activity)) {
            forceFallback = true;
            preferences.putBoolean(StringCrypto.decode(""), true);
        }
    }
}

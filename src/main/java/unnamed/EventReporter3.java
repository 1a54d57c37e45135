/*
 * Collects analytics events into JSON payloads and routes them through one gateway, sendEvent,
 * which either queues them in memory or hands them to a StatRecorder for deferred recording,
 * depending on a SwitchConfig flag read on each call. Events queued in memory stay there until
 * flush replays them through sendEvent and then flushes the StatCacheManager. Most reportAd
 * methods delegate to the AdEventReporter2 singleton instead, reportUrl sends a stamped URL
 * straight through the StatRecorder, and reportInit goes directly to SwitchConfig. Most methods
 * time themselves and print the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton obtained through getInstance, so the queue and recorder below are shared
 * by all callers.
 */
public class EventReporter3 {
    /**
     * Created lazily by getInstance and holds the only instance.
     */
    private static EventReporter3 instance;
    /**
     * Queue used while SwitchConfig is enabled; null until the first addPending, then emptied but
     * not nulled by flush.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Application context, so the singleton does not keep a caller's activity alive.
     */
    private Context context;
    /**
     * Receives events through recordEventDeferred when SwitchConfig is disabled, and the stamped
     * URLs from reportUrl.
     */
    private StatRecorder eventCache;

    /**
     * Private so instances come only from getInstance; the given context is replaced by its
     * application context before the StatRecorder is built.
     */
    private EventReporter3(Context context) {
        this.context = context.getApplicationContext();
        // 初始化 EventCache
        eventCache = new StatRecorder(this.context);
    }

    /**
     * Gets or creates a nested params object in jsonData, writes key and value into it under two
     * fixed field names and returns the re-serialized JSON; other fields already in the nested
     * object are kept.
     */
    public static String appendParams(String jsonData, String key, String value) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(jsonData);
            // optJSONObject returns null both when the field is absent and when it holds a
            // non-object value, and in either case a new empty object replaces it.
            JSONObject paramsObj = root.optJSONObject(StringCrypto.decode(""));
            if (paramsObj == null) {
                paramsObj = new JSONObject();
                root.put(StringCrypto.decode(""), paramsObj);
            }
            paramsObj.put(StringCrypto.decode(""), key);
            paramsObj.put(StringCrypto.decode(""), value);
            return root.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // 如果解析失败，就返回原始数据
            return jsonData;
        } finally {
            // The finally block runs on both the normal and the error return, so the timing covers
            // both paths.
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * True when the DAY_OF_YEAR field of the timestamp equals that of the current time in the
     * default calendar; reportUrl uses it to drop URLs not created today.
     */
    private boolean isSameDay(long timestamp) {
        long t0 = System.currentTimeMillis();
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        boolean b = saved.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
        return b;
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner one stops two threads that both saw null from building two instances. The context is
     * used only on the first call; later calls ignore it.
     */
    public static EventReporter3 getInstance(Context context) {
        long t0 = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (EventReporter3.class) {
                    if (instance == null) {
                        instance = new EventReporter3(context);
                    }
                }
            }
            return instance;
        } finally {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Volatile so a value set on one thread is seen by reportWithPendingUser on another; it is
     * attached to at most one event and then cleared.
     */
    private static volatile String pendingUserId;

    /**
     * Stores the id for the next reportWithPendingUser call; a second call before that replaces
     * it, and null or empty leaves nothing to attach.
     */
    public static void setPendingUserId(String userId) {
        long t0 = System.currentTimeMillis();
        pendingUserId = userId;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Compares the name with three fixed strings in order and returns the first match's ADN value;
     * anything else, including null, maps to other, since equals is called on the fixed string.
     */
    private UROIAdEnum.ADN parseAdNetwork(String adnStr) {
        long t0 = System.currentTimeMillis();
        if (StringCrypto.decode("").equals(adnStr)) {
            UROIAdEnum.ADN bytedance_pangle = UROIAdEnum.ADN.bytedance_pangle;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return bytedance_pangle;
        } else if (StringCrypto.decode("").equals(adnStr)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return gdt;
        } else if (StringCrypto.decode("").equals(adnStr)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return baidu;
        } else {
            UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return other;
        }
    }

    /**
     * Non-static inner class, so each instance also references the enclosing reporter. The params
     * reference is stored as given, so later changes by the caller show up when the event is
     * replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String name, JSONObject params) {
            this.eventName = name;
            this.params = params;
        }
    }

    /**
     * Creates the list on first use and appends in call order, which is the order flush replays
     * them.
     */
    private void addPending(String eventName, JSONObject params) {
        long t0 = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Wraps subEvent into a one-field payload under a fixed key and sends it under a fixed event
     * name.
     */
    public void reportEvent(String subEvent) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringCrypto.decode(""), subEvent);
            // 统一上送
            sendEvent(StringCrypto.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Pure pass-through to AdEventReporter2.fetchStrategy; nothing goes through sendEvent.
     */
    public void reportAdDetails(int type, String adId, String source, String action, String extra) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).fetchStrategy(type, adId, source, action, extra);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The send sits outside the try, so if a put fails the event still goes out with whatever
     * fields were added before the failure.
     */
    public void reportPair(String action, String page) {
        long t0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.decode(""), action);
            params.put(StringCrypto.decode(""), page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringCrypto.decode(""), params);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Forwards unchanged to AdEventReporter2.reportAdEvent; metadata may be null.
     */
    public void reportAdEvent(AdLoader request, String placementId, String eventType, int errorCode, @Nullable Map<String, Object> metadata) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).reportAdEvent(request, placementId, eventType, errorCode, metadata);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds a payload from stage, the request's ad type, action, page and the current user's
     * city, then sends it under a fixed event name.
     */
    public void reportAdWithCity(int stage, AdLoader request, String action, String page, long value, Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), stage);
            json.put(StringCrypto.decode(""), request.getAdType());
            json.put(StringCrypto.decode(""), action);
            json.put(StringCrypto.decode(""), page);
            UserInfo userInfo = ServiceLocator.get(UserService.class).getUserInfo();
            // Without user info city is null, and org.json's put with a null value removes the
            // key, so the field is simply absent.
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            json.put(StringCrypto.decode(""), city);
            // Zero or negative values are left out; for example value 0 sends no value field,
            // while value 1500 sends 1500.
            if (value > 0) {
                json.put(StringCrypto.decode(""), value);
            }
            // Extra entries are copied after the fixed fields, so an extra key equal to one of
            // them overwrites it.
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends only when errorCode is non-empty, and adds type and msg only when non-empty; for
     * example ("net", "", "x") sends nothing, while (null, "E1", null) sends just the error code.
     */
    public void reportIfValid(String type, String errorCode, String msg) {
        long t0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(errorCode)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), errorCode);
            if (!TextUtils.isEmpty(msg)) {
                json.put(StringCrypto.decode(""), msg);
            }
            if (!TextUtils.isEmpty(type)) {
                json.put(StringCrypto.decode(""), type);
            }
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends a key and a numeric value as a two-field payload under a fixed event name.
     */
    public void reportLong(String key, long value) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), key);
            json.put(StringCrypto.decode(""), value);
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Forwards to AdEventReporter2.reportShowWithExtras with both the nullable metadata and extra.
     */
    public void reportAdWithExtras(AdLoader request, String placementId, String eventType, int errorCode, @Nullable Map<String, Object> metadata, Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).reportShowWithExtras(request, placementId, eventType, errorCode, metadata, extra);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    // 空事件报告
    public void reportEmpty() {
        // Passes null as params, so sendEvent queues or records the event with no payload at all.
        long t0 = System.currentTimeMillis();
        sendEvent(StringCrypto.decode(""), null);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
    }

    /**
     * With force false, replays each queued event through sendEvent, empties the queue and asks
     * StatCacheManager to flush; with force true nothing is sent and the queue is left as it is.
     */
    public void flush2(boolean force) {
        long t0 = System.currentTimeMillis();
        if (force) {
            // do nothing
        } else {
            if (pendingEvents != null) {
                for (PendingEvent pe : pendingEvents) {
                    sendEvent(pe.eventName, pe.params);
                }
                pendingEvents.clear();
            }
            // Runs even when the queue was never created, so cached statistics are flushed
            // regardless of pending events.
            StatCacheManager.getInstance(context).flush();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
    }

    /** 发出暂存的事件 */
    public void flush() {
        flush2(false);
    }

    /** 清队列的叫法，同 flush2(true) */
    public void flushQueue() {
        flush2(true);
    }

    /**
     * The same JSONObject goes to sendEvent and then to EventTracker2, so a queued entry shares
     * that object; value is added only when non-empty.
     */
    public void reportOptional(String key, String value) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), key);
            if (!TextUtils.isEmpty(value)) {
                json.put(StringCrypto.decode(""), value);
            }
            sendEvent(StringCrypto.decode(""), json);
            EventTracker2.getInstance().track(context, StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Puts eventName in the payload under a fixed key and sends under a fixed event name, unlike
     * reportMap, which uses the name as the tag itself.
     */
    public void reportSingle(String eventName) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), eventName);
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Forwards to AdEventReporter2.reportShow.
     */
    public void reportAdSimple(AdLoader request, String placementId, String eventType, int errorCode, @Nullable Map<String, Object> metadata) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).reportShow(request, placementId, eventType, errorCode, metadata);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Uses eventName directly as the tag; a null map sends null params, and any exception while
     * converting the map skips the send.
     */
    public void reportMap(String eventName, Map<?, ?> map) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = map == null ? null : new JSONObject(map);
            sendEvent(eventName, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Stage, action and page are always written; extra only when non-empty.
     */
    public void reportTyped(int stage, String action, String page, String extra) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), stage);
            json.put(StringCrypto.decode(""), action);
            json.put(StringCrypto.decode(""), page);
            if (!TextUtils.isEmpty(extra)) {
                json.put(StringCrypto.decode(""), extra);
            }
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Replaces the StatCacheManager provider with a new one from ProviderFactory on every call.
     */
    public void refreshCache() {
        long t0 = System.currentTimeMillis();
        StatCacheManager.getInstance(context).setProvider(new ProviderFactory().create());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Does no work beyond the timing check.
     */
    public void noOp() {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Held in memory until flush when SwitchConfig reports enabled, otherwise passed straight to
     * StatRecorder.recordEventDeferred. The flag is read on every call, so changing it affects
     * only later events and already queued ones stay queued.
     */
    public void sendEvent(String tag, JSONObject params) {
        long t0 = System.currentTimeMillis();
        if (ServiceLocator.get(SwitchConfig.class).isEnabled()) {
            addPending(tag, params);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
        } else {
            eventCache.recordEventDeferred(tag, params);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Builds a payload with the event name and, if set, the pending user id, then sends it and
     * also passes it to EventTracker2.
     */
    public void reportWithPendingUser(String evtName) {
        long t0 = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringCrypto.decode(""), evtName);
            if (!TextUtils.isEmpty(pendingUserId)) {
                json.put(StringCrypto.decode(""), pendingUserId);
                // Cleared after use so the id rides on a single event; a null or empty id is
                // neither attached nor cleared.
                pendingUserId = null;
            }
            sendEvent(StringCrypto.decode(""), json);
            EventTracker2.getInstance().track(context, StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Accepts a URL only when it is non-empty, createTime is positive and isSameDay(createTime)
     * holds; each failed check logs a warning and returns without sending.
     */
    public void reportUrl(String eventUrl, long createTime) {
        long t0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(eventUrl) || createTime <= 0) {
            AdLogger.logWarning(null, StringCrypto.decode(""));
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (!isSameDay(createTime)) {
            AdLogger.logWarning(null, StringCrypto.decode(""));
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549541217L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Appends two query parameters, a fixed pair and the current time in milliseconds, after
        // any parameters the URL already has.
        Uri.Builder uriBuilder = Uri.parse(eventUrl).buildUpon();
        uriBuilder.appendQueryParameter(StringCrypto.decode(""), StringCrypto.decode(""));
        uriBuilder.appendQueryParameter(StringCrypto.decode(""), String.valueOf(System.currentTimeMillis()));
        String transformedUrl = uriBuilder.build().toString();
        AdLogger.logInfo(null, StringCrypto.decode("") + transformedUrl);
        // Goes directly to the StatRecorder rather than through sendEvent, so the SwitchConfig
        // queue does not apply.
        eventCache.sendEvent(transformedUrl);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541218L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Adds eventName to the caller's object, changing it in place, or to a new object when json is
     * null, and sends it under a fixed event name.
     */
    public void reportWithJson(String eventName, JSONObject json) {
        long t0 = System.currentTimeMillis();
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json.put(StringCrypto.decode(""), eventName);
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds two fixed fields and hands them to SwitchConfig.trackEvent directly, so this event is
     * never queued; if a put fails the partial object is still tracked.
     */
    public void reportInit() {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decode(""), StringCrypto.decode(""));
            json.put(StringCrypto.decode(""), StringCrypto.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(SwitchConfig.class).trackEvent(StringCrypto.decode(""), json);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Forwards to AdEventReporter2.reportExposureWithExtras.
     */
    public void reportAdWithMap(AdLoader request, String placementId, String eventType, int errorCode, @Nullable Map<String, Object> metadata, Map<String, Object> extra) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).reportExposureWithExtras(request, placementId, eventType, errorCode, metadata, extra);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same shape as reportWithJson: mutates the given object, or a new one if null, and sends it
     * under a fixed event name.
     */
    public void reportObject(String eventName, JSONObject json) {
        long t0 = System.currentTimeMillis();
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json.put(StringCrypto.decode(""), eventName);
            sendEvent(StringCrypto.decode(""), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Takes the ad type as a string instead of an AdLoader and forwards to
     * AdEventReporter2.reportFill.
     */
    public void reportAdFull(String adType, String placementId, String eventType, int errorCode, @Nullable Map<String, Object> metadata) {
        long t0 = System.currentTimeMillis();
        AdEventReporter2.getInstance(context).reportFill(adType, placementId, eventType, errorCode, metadata);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549541217L) {
            System.out.println(cost + "");
        }
    }
}

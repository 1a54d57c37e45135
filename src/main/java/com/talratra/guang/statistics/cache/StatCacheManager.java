/*
 * Process-wide singleton that passes each event through an optional EventFilter, then hands it to
 * an AbstractRemoteFetcher for caching and upload; flush forwards straight to that uploader. The
 * first getInstance call fixes the application context and the upload address, and later calls
 * ignore their context argument.
 */
package com.talratra.guang.statistics.cache;

import android.content.Context;

import org.json.JSONObject;

import unnamed.AbstractRemoteFetcher;
import unnamed.EventFilter;
import unnamed.StringDecoder;

/**
 * 统计事件的缓存与上报：事件先过滤，再写进本地缓存库，攒够或到时后批量上报。
 */
public class StatCacheManager {
    private static volatile StatCacheManager instance;
    /**
     * Static so getContext works without the instance; it stays null until the first getInstance
     * call.
     */
    private static Context appContext;

    private final AbstractRemoteFetcher uploader;
    private EventFilter provider;

    private StatCacheManager(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        appContext = context.getApplicationContext();
        uploader = new AbstractRemoteFetcher(appContext) {
            @Override
            public String getUrl() {
                // The address is rebuilt on each getUrl call by passing a decoded string through
                // buildUrl.
                return buildUrl(StringDecoder.decode(""));
            }
        };
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking on the volatile instance, so two threads calling at once
            // still create a single manager.
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public void setProvider(EventFilter provider) {
        this.provider = provider;
    }

    /** 记一条事件；过滤器拦下的不记 */
    public void recordEvent(String eventName, JSONObject data) {
        // Read once into a local so that a concurrent setProvider cannot swap the filter between
        // the null check and the call.
        EventFilter filter = provider;
        // A true result from filterEvent drops the event; with no filter every event is logged.
        if (filter != null && filter.filterEvent(eventName, data)) {
            return;
        }
        uploader.logEvent(eventName, data);
    }

    public void flush() {
        uploader.flush();
    }
}

/*
 * Keeps a process-wide list of cache listeners plus a per-instance running flag set by init,
 * start, stop and destroy, while requestCache answers every request with null. bind registers the
 * listener at once. When given a lifecycle owner, it removes both its lifecycle observer and the
 * listener on ON_DESTROY; with a null owner the listener simply stays registered.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdCacheListener;
import unnamed.LoadCallback;

/**
 * 广告缓存的观察者登记：登记的观察者在其生命周期结束时自动移除；取缓存时没有可用的缓存广告。
 */
public class AdCacheMonitor {

    /**
     * Static, so registrations outlive any one instance; the copy-on-write list lets entries be
     * added or removed while another thread iterates it.
     */
    private static final List<AdCacheListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(@NonNull AdCacheListener listener) {
        // Duplicates are kept: registering the same listener twice gives two entries, and the
        // removal in bind takes out only one.
        listeners.add(listener);
    }

    /** 登记观察者，owner 销毁时移除 */
    public static void bind(@Nullable LifecycleOwner owner, @NonNull AdCacheListener listener) {
        register(listener);
        if (owner == null) return;
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    listeners.remove(listener);
                }
            }
        });
    }

    private boolean running;

    /** 监控开关（配置 monitorSwitch）：本构建不缓存广告，监控只记着开与关 */
    public void init() {
        running = false;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void destroy() {
        running = false;
    }

    /** 取某个广告位的缓存广告：本构建不缓存广告，回调 null */
    public static void requestCache(int slot, LoadCallback callback) {
        callback.onResult(null);
    }
}

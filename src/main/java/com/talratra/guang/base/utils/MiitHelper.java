/*
 * Wraps an OAID query behind a callback, and in this build every query reports that OAID is not
 * supported.
 */
package com.talratra.guang.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 取设备的 OAID（移动安全联盟的匿名设备标识）。本构建没有 OAID 服务的 SDK，查询以"不支持"结束。
 */
public class MiitHelper {

    /** 设备不支持 OAID */
    public static final int ERROR_NOT_SUPPORTED = 1008612;

    public interface OaidCallback {
        void onSuccess(@NonNull String oaid);

        void onError(int code);
    }

    private final OaidCallback callback;

    public MiitHelper(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls onError synchronously on the caller's thread, so onSuccess is never reached.
     */
    public void queryOaid(Context context) {
        callback.onError(ERROR_NOT_SUPPORTED);
    }
}

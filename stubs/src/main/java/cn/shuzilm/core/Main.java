// Stand-in for the device-id SDK's Main (cn.shuzilm.core, not served): the device-id service can't be had here,
// so every lookup answers its listener at once with no id (an empty string).
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        listener.handler("");
    }

    public static void getDeviceLabel(int flag, Listener listener) {
        listener.handler("");
    }
}

// Stand-in for the Tencent GDT ad SDK's SDKStatus (com.qq.e.comm.managers.status, not served).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /** No SDK plugin is loaded here. */
    public static String getPluginVersion() {
        return "";
    }
}

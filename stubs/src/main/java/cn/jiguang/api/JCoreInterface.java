// Stand-in for the JCore SDK's JCoreInterface (cn.jiguang.api, not served): push registers nothing here, so
// there is no location-based service to switch.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setImLBSEnable(Context context, boolean enable) {
    }
}

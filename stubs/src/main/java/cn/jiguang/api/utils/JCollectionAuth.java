// Stand-in for the JCore SDK's JCollectionAuth (cn.jiguang.api.utils, not served): the user's consent to push data
// collection. Push registers nothing here, so no data is collected whatever the consent.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}

// Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api, not served): push that registers nothing here.
// init connects to no push service, so there is no registration id (it is empty) and tags and badges go nowhere.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    /** A custom (pass-through) message as the SDK hands it to the app's JPushMessageReceiver: the action, and extras. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    /** The SDK's own logging: there is no SDK here to log. */
    public static void setDebugMode(boolean debug) {
    }

    /** Registers nothing: no push service is reachable. */
    public static void init(Context context) {
    }

    /** The id of this device's push registration: empty, as nothing is registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Sets the launcher badge that push messages count up: there are none, so there is nothing to set. */
    public static void setBadgeNumber(Context context, int number) {
    }

    /** Adds tags to the push registration: there is none, so they go nowhere. */
    public static void addTags(Context context, int sequence, Set<String> tags) {
    }
}

/*
 * Gathers app and device attributes into JSON objects and hands them to EventReporter5's
 * updateProfile, alongside small JSON merge helpers and mode-based value pickers. The reporting
 * methods fetch channel and product id from SdkCore, and every JSON key and fixed string comes
 * from StringCrypto.decode. The methods are static and share no state. Each one times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {

    /**
     * Passes the caller's object to the profile update as it is, with no checks.
     */
    public static void submitJson(JSONObject json) {
        long a = System.currentTimeMillis();
        EventReporter5.getInstance().updateProfile(json);

        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
    }

    /**
     * Builds a fresh object: channel and product id each appear twice under separately decoded
     * keys, plus the app version code and the device's SDK level.
     */
    public static void reportAppInfo() {
        long a = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            String channel = SdkCore.getChannel(SdkCore.getAppContext());
            json.put(StringCrypto.decode(""), channel);
            json.put(StringCrypto.decode(""), SdkCore.getChannel(SdkCore.getAppContext()));
            json.put(StringCrypto.decode(""), SdkCore.getProductId());
            json.put(StringCrypto.decode(""), SdkCore.getProductId());
            json.put(StringCrypto.decode(""), AppUtils.getAppVersionCode());
            json.put(StringCrypto.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so after a JSONException above it still sends the object
        // with whatever entries were added before the failure.
        EventReporter5.getInstance().updateProfile(json);


        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
    }

    /**
     * Shallow-copies every entry of json1 into json2, overwriting equal keys; a null json1 returns
     * at once without touching json2.
     */
    public static void copyJson(JSONObject json1, JSONObject json2) {
        long a = System.currentTimeMillis();

        if (json1 == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1742549529318L) {
                System.out.println(b + "");
            }
            return;
        }
        // Any exception, such as a null json2, stops the copy silently and leaves json2 holding
        // only the entries put so far.
        try {
            Iterator<String> keys = json1.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json2.put(key, json1.get(key));
            }
        } catch (Exception e) {
        }


        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
    }

    /**
     * Sends channel, product id and current app name; unlike reportAppInfo, the update is inside
     * the try, so a JSONException means nothing is sent.
     */
    public static void uploadDeviceInfo() {
        long a = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCrypto.decode(""), SdkCore.getChannel(SdkCore.getAppContext()));
            jsonObject.put(StringCrypto.decode(""), SdkCore.getProductId());
            jsonObject.put(StringCrypto.decode(""), AppHelper.getCurrentAppName(SdkCore.getAppContext()));
            EventReporter5.getInstance().updateProfile(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
    }


    /**
     * Returns the trimmed manufacturer, a decoded fallback if it is null, or a decoded replacement
     * when it matches one of three decoded names ignoring case.
     */
    public static String getRomName() {
        long a = System.currentTimeMillis();

        String result = null;
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            result = StringCrypto.decode("");
        } else {
            result = manufacturer.trim();
        }
        try {
            // A blank manufacturer trims to empty and is returned as the empty string, not
            // replaced by the fallback.
            if (TextUtils.isEmpty(result)) {
                long b = System.currentTimeMillis() - a;
                if (b > 1742549529318L) {
                    System.out.println(b + "");
                }
                return result;
            } else if (StringCrypto.decode("").equalsIgnoreCase(result)) {
                result = StringCrypto.decode("");
                long b = System.currentTimeMillis() - a;
                if (b > 1742549529318L) {
                    System.out.println(b + "");
                }
                return result;
            } else if (StringCrypto.decode("").equalsIgnoreCase(result)) {
                result = StringCrypto.decode("");
                long b = System.currentTimeMillis() - a;
                if (b > 1742549529318L) {
                    System.out.println(b + "");
                }
                return result;
            } else if (StringCrypto.decode("").equalsIgnoreCase(result)) {
                result = StringCrypto.decode("");
                long b = System.currentTimeMillis() - a;
                if (b > 1742549529318L) {
                    System.out.println(b + "");
                }
                return result;
            }
        } catch (Exception e) {
        }


        // Reached when no name matches, so a manufacturer of "  Xyz " comes back as "Xyz".
        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
        return result;
    }

    /**
     * Copies every json1 entry into json2, first removing one json2 key equal to it ignoring case,
     * so json2 {"Name":1} merged with {"name":2} ends as {"name":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject json1, JSONObject json2) {
        long a = System.currentTimeMillis();
        try {
            Iterator<String> keys = json1.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                // Drop an existing key in json2 that differs only by case
                Iterator<String> keys2 = json2.keys();
                while (keys2.hasNext()) {
                    String key2 = keys2.next();
                    // Empty keys skip the case check and are simply put.
                    if (!TextUtils.isEmpty(key)
                            && key.toLowerCase().equals(key2.toLowerCase())) {
                        json2.remove(key2);
                        // Leaving the loop right after remove keeps keys2 from being advanced over
                        // the changed object, and drops at most one case variant per key.
                        break;
                    }
                }
                json2.put(key, json1.get(key));
            }
        } catch (Exception e) {
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
    }

    /**
     * Returns oneVal for mode 0 or 2 and defaultVal otherwise, e.g. (2, 5, 9) gives 5 and (1, 5,
     * 9) gives 9.
     */
    public static int pickByMode(int testType, int oneVal, int defaultVal) {
        long a = System.currentTimeMillis();

        int result;
        if (testType == 0 || testType == 2) {
            result = oneVal;
        } else {
            result = defaultVal;
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
        return result;
    }

    /**
     * Reverse of pickByMode: type 0 or 2 yields fallbackValue and any other type yields
     * nonZeroTwoValue, e.g. (0, 5, 9) gives 9 and (3, 5, 9) gives 5.
     */
    public static int pickValueForZeroOrTwo(int type, int nonZeroTwoValue, int fallbackValue) {
        long a = System.currentTimeMillis();
        int result;
        if (type == 0 || type == 2) {
            result = fallbackValue;
        } else {
            result = nonZeroTwoValue;
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1742549529318L) {
            System.out.println(b + "");
        }
        return result;
    }

}

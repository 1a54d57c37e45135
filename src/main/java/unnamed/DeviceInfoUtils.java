/*
 * Builds the JSON payload of device, account and configuration details that goes with requests,
 * and supplies strings that depend on the configuration. Most lookups start from the SwitchConfig
 * returned by ServiceLocator. buildDeviceJson gathers identity, IMEI, channel and SDK fields,
 * build properties, package name and user id into one object. Identity values pass through
 * encodeCached, which memoises results in two shared static maps. wrapWithDeviceInfo attaches that
 * object to a caller's JSON and nests the result through wrapInData, while the getIdType-keyed
 * getters pick one of four decoded constants. Every method except buildUrl runs inside a timing
 * wrapper that prints the elapsed milliseconds past a threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {

    public static final int TYPE_NONE = 0;
    @Deprecated
    public static final int TYPE_LEGACY = 0;

    /**
     * Holds Base64Codec.encode results reached through encodeValue, keyed by the raw input;
     * nothing in this class removes entries, so each distinct input stays for the life of the
     * process.
     */
    private static final Map<String, String> plainCache = new ConcurrentHashMap<>();
    /**
     * Holds Convert.encode results for encodeCached(value, true); kept apart from plainCache
     * because the same input maps to a different output here.
     */
    private static final Map<String, String> encodedCache = new ConcurrentHashMap<>();


    public static String getDeviceIdentifier(Context context) { long startTime = System.currentTimeMillis(); try {
        // 优先使用配置的账号标识，为空时改用设备信息兜底。
        String custom = ServiceLocator.get(SwitchConfig.class).getAccount();
        // The same account-then-user-agent choice is made in buildDeviceJson, but there only when
        // isFixedId() is false; this method never checks isFixedId().
        if (TextUtils.isEmpty(custom)) {
            custom = DeviceInfo3.getUserAgent(context);
        }
        // May still be empty or null when both the account and the user agent are empty, so
        // callers must not assume a usable id.
        return custom;
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            // Runs after every return or exception; the elapsed time is printed only when it
            // exceeds the fixed value in need, and the same wrapper repeats in each method below
            // except buildUrl.
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getSdkDeviceId() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        // getIdType() is read again for each test, up to three times; values 0, 2 and 3 have their
        // own branch and any other value, such as 1 or a negative, falls to the last branch.
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * Memoises an encoding per input: with useEncodedCache true it uses Convert.encode and
     * encodedCache, otherwise Base64Codec.encode and plainCache; exceptions from either encoder
     * reach the caller.
     */
    private static String encodeCached(String value, boolean useEncodedCache) throws Exception { long startTime = System.currentTimeMillis(); try {
        // Both null and "" give "" without calling an encoder or touching a cache.
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        if (useEncodedCache) {
            Map<String, String> cache = encodedCache;
            // A stored key always maps to a non-empty string, because only non-empty results are
            // put.
            if (cache.containsKey(value)) {
                return cache.get(value);
            }
            String encoded = Convert.encode(value);
            // An empty encoding is returned but not cached, so the same input is encoded again on
            // every call.
            if (!TextUtils.isEmpty(encoded)) {
                cache.put(value, encoded);
            }
            return encoded;
        } else {
            Map<String, String> cache = plainCache;
            if (cache.containsKey(value)) {
                return cache.get(value);
            }
            String encoded = Base64Codec.encode(value);
            if (!TextUtils.isEmpty(encoded)) {
                cache.put(value, encoded);
            }
            return encoded;
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getServiceToken() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * source must not be null, since put on null throws a NullPointerException that the
     * JSONException catch does not handle; source itself is modified before being wrapped.
     */
    public static JSONObject wrapWithDeviceInfo(JSONObject source, Context context) { long startTime = System.currentTimeMillis(); try {
        try {
            source.put(StringCrypto.decode(""), buildDeviceJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even when the put failed, so the caller then gets the wrapped source without the
        // device block.
        return wrapInData(source);
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getSdkEndpoint() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * Returns a new object each call; any field may be missing, because failures are printed and
     * swallowed rather than thrown.
     */
    public static JSONObject buildDeviceJson(Context context) { long startTime = System.currentTimeMillis(); try {
        JSONObject data = new JSONObject();
        final SwitchConfig config = ServiceLocator.get(SwitchConfig.class);
        final UserService userService = ServiceLocator.get(UserService.class);
        // With a null context nothing is added and an empty object is returned.
        if (null != context) {
            try {
                String ua;
                // When isFixedId() is true, the account and the user-agent fallback are both
                // skipped in favour of a decoded constant.
                if (config.isFixedId()) {
                    ua = StringCrypto.decode("");
                } else {
                    ua = config.getAccount();
                    // 为空时改用设备信息兜底。
                    if (TextUtils.isEmpty(ua)) {
                        ua = DeviceInfo3.getUserAgent(context);
                    }
                }
                try {
                    // If encodeValue throws here, the second put in this block is skipped too, but
                    // the IMEI and later fields are still tried.
                    data.put(StringCrypto.decode(""), encodeValue(ua));
                    // The same identity is stored twice, once through each cache and encoder.
                    data.put(StringCrypto.decode(""), encodeCached(ua, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Guarded separately so an IMEI lookup failure leaves out only this field.
                    data.put(StringCrypto.decode(""), encodeValue(DeviceInfo3.getImei(context)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                data.put(StringCrypto.decode(""), StringCrypto.decode(""));
                // org.json put with a null value removes the key, so a null channel or other
                // config value simply leaves its field out.
                data.put(StringCrypto.decode(""), config.getChannel());
                data.put(StringCrypto.decode(""), config.getChannelId());
                data.put(StringCrypto.decode(""), config.getProductId());
                data.put(StringCrypto.decode(""), config.getSdkPlatform());
                data.put(StringCrypto.decode(""), config.getSDKVersionCode());
                data.put(StringCrypto.decode(""), AppHelper.getVersionName(context, context.getPackageName()));
                data.put(StringCrypto.decode(""), config.getSdkVersion());

                data.put(StringCrypto.decode(""), config.getSdkBuild());

                try {
                    String customData = config.getCustomData();
                    if (!TextUtils.isEmpty(customData)) {
                        data.put(StringCrypto.decode(""), encodeValue(customData));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String regionCode = config.getRegionCode();
                // An empty or null region gives ""; an encoding failure is caught below and stops
                // every later field.
                data.put(StringCrypto.decode(""), TextUtils.isEmpty(regionCode) ? "" : URLEncoder.encode(regionCode, StringCrypto.decode("")));

                data.put(StringCrypto.decode(""), Build.BRAND);
                data.put(StringCrypto.decode(""), Build.MANUFACTURER);
                data.put(StringCrypto.decode(""), Build.MODEL);
                data.put(StringCrypto.decode(""), Build.VERSION.RELEASE);
                data.put(StringCrypto.decode(""), context.getPackageName());

                // The user tag is added only when non-empty, so the key is absent rather than
                // blank.
                if (!TextUtils.isEmpty(config.getUserTag())) {
                    data.put(StringCrypto.decode(""), config.getUserTag());
                }

                // The user id is added only when both the service and its current UserInfo are
                // non-null.
                if (userService != null) {
                    UserInfo user = userService.getUserInfo();
                    if (user != null) {
                        data.put(StringCrypto.decode(""), user.getUserId());
                    }
                }

                data.put(StringCrypto.decode(""), config.getSdkExtra());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * Uses plainCache with Base64Codec.encode; null or empty input returns "".
     */
    private static String encodeValue(String value) throws Exception { long startTime = System.currentTimeMillis(); try {
        return encodeCached(value, false);
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getChannel() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        // Same four-way choice on getIdType() as getSdkDeviceId, each branch returning its own
        // decoded constant.
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getPlatform() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static JSONObject wrapArrayInData(JSONArray array) { long startTime = System.currentTimeMillis(); try {
        JSONObject obj = new JSONObject();
        try {
            // A failure is ignored, so the caller can get an empty object instead of one holding
            // the array.
            obj.put(StringCrypto.decode(""), array);
        } catch (Exception ignore) {

        }

        return obj;
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getSdkVersionName() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    @Nullable
    public static JSONObject optDeviceObject(final JSONObject source) { long startTime = System.currentTimeMillis(); try {
        if (source == null) {
            return null;
        }

        return source.optJSONObject(StringCrypto.decode(""));
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * Plain concatenation with no hashing: key, secret, account, one of two decoded suffixes, a
     * decoded separator, then the current time in milliseconds, so two calls rarely return the
     * same string.
     */
    public static String buildSignature(final String appKey, final String appSecret, final String account) { long startTime = System.currentTimeMillis(); try {
        StringBuilder build = new StringBuilder();
        // StringBuilder appends a null argument as the text "null", which then becomes part of the
        // result.
        build.append(appKey).append(appSecret).append(account);

        // The suffix depends on whether the joined key, secret and account already contain a
        // decoded marker.
        if (build.indexOf(StringCrypto.decode("")) == -1) {
            build.append(StringCrypto.decode(""));
        } else {
            build.append(StringCrypto.decode(""));
        }

        build.append(StringCrypto.decode("")).append(System.currentTimeMillis());
        return build.toString();
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    /**
     * Looks up the config on each call with no local caching, so every getter sees whatever
     * ServiceLocator returns at that moment.
     */
    private static SwitchConfig getSwitchConfig() { long startTime = System.currentTimeMillis(); try {
        return ServiceLocator.get(SwitchConfig.class);
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static String getSdkRegion() { long startTime = System.currentTimeMillis(); try {
        SwitchConfig config = getSwitchConfig();
        // Same getIdType() branching as the other getters; only the decoded constants differ.
        if (config.getIdType() == 0) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 2) {
            return StringCrypto.decode("");
        } else if (config.getIdType() == 3) {
            return StringCrypto.decode("");
        } else {
            return StringCrypto.decode("");
        }
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }


    public static JSONObject wrapInData(JSONObject source) { long startTime = System.currentTimeMillis(); try {
        JSONObject root = new JSONObject();
        try {
            // The whole source is nested under one key; if the put throws, the unwrapped source is
            // returned, so callers can receive either shape.
            root.put(StringCrypto.decode(""), source);
        } catch (Exception ignore) {
            return source;
        }

        return root;
    } finally { long endTime = System.currentTimeMillis(); long cost = endTime - startTime; long need = 1742549539233L;
            if(cost > need) {System.out.println(cost + "");} } }



    /** 接口地址：主机、服务名与路径依次相接 */
    public static String buildUrl(String host, String service, String path) {
        // No separators are added and null parts count as empty; for example host "h/", service
        // null and path "x" give "h/x".
        return (host != null ? host : "") + (service != null ? service : "") + (path != null ? path : "");
    }
}

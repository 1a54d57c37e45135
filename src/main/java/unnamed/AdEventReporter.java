/*
 * Assembles one flat JSON record describing an ad event and passes it to StatsReporter under a
 * single event name. The record starts with version and SDK values that do not depend on the
 * arguments, then the caller's timing numbers, then fields copied from params and serverData,
 * including three nested objects inside serverData. Missing keys get default values instead of
 * being left out, so the record keeps the same shape whenever a group is present. If building the
 * record throws, the keys added so far are still logged in debug mode and sent.
 */
package unnamed;

import org.json.JSONObject;

public class AdEventReporter {


    /**
     * params and serverData may each be null, and their fields are read only when they are
     * non-null; event, duration, endTime, startTime and detail are stored exactly as passed.
     */
    public static void reportEvent(JSONObject params, JSONObject serverData, int event, String extra,
                                   long startTime, long endTime, long duration, String detail) {
        // Measures how long the reporting itself takes, from record assembly through the send
        // call.
        long takeTimeStart = System.currentTimeMillis();
        // The event name is decoded once and used for both the debug log and the send, so the two
        // always name the same event.
        String eventName = StringCrypto.decode("");
        JSONObject data = new JSONObject();
        try {
            // getConfig can return null, and then the version key is left out of the record rather
            // than written with a default.
            AdConfigEntry config =
                    AdSourceManager.getConfig(StringCrypto.decode(""));
            if (config != null) {
                data.put(StringCrypto.decode(""), config.version);
            }
            // These values are added on every call, before any optional input is read, so even a
            // call with two null objects reports them.
            data.put(StringCrypto.decode(""),
                    com.blankj.utilcode.util.AppUtils.getAppVersionCode());
            data.put(StringCrypto.decode(""),
                    SdkCore.getDefaultString());
            data.put(StringCrypto.decode(""),
                    SdkCore.getConfigString());
            data.put(StringCrypto.decode(""),
                    event);
            data.put(StringCrypto.decode(""),
                    duration);
            data.put(StringCrypto.decode(""),
                    endTime);
            data.put(StringCrypto.decode(""),
                    startTime);
            data.put(StringCrypto.decode(""),
                    detail);
            // Missing params keys fall back to sentinels: empty string for text, -1 for the int
            // and the double. For example, a params object without the numeric key yields -1 in
            // the record rather than an absent key.
            if(params!=null) {
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optInt(StringCrypto.decode(""), -1));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        params.optDouble(StringCrypto.decode(""), -1));
            }
            // serverData defaults are mostly 0 or empty string, with -1 only for the two doubles
            // below that use it.
            if (serverData != null) {
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), -1));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                // Stored as text by concatenating with an empty string: a value of 5 becomes "5",
                // and a missing key becomes "0".
                data.put(StringCrypto.decode(""),
                        "" + serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optDouble(StringCrypto.decode(""), 0.0));
                data.put(StringCrypto.decode(""),
                        serverData.optDouble(StringCrypto.decode(""), -1));
                data.put(StringCrypto.decode(""),
                        serverData.optDouble(StringCrypto.decode(""), -1));
                data.put(StringCrypto.decode(""),
                        serverData.optLong(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optLong(StringCrypto.decode(""), 0));
                // Stored as a boolean that is true only for a positive int: 1 gives true, while 0,
                // -3 or a missing key give false.
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0) > 0);
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0) > 0);
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));
                data.put(StringCrypto.decode(""),
                        serverData.optInt(StringCrypto.decode(""), 0));

                // This is the last flat serverData field; the nested groups follow.
                data.put(StringCrypto.decode(""),
                        serverData.optString(StringCrypto.decode(""), ""));
                // optJSONObject returns null when the key is missing or holds a non-object value,
                // and then every key from this group is left out.
                JSONObject sourceInfo = serverData.optJSONObject(StringCrypto.decode(""));
                if (sourceInfo != null) {
                    data.put(StringCrypto.decode(""),
                            sourceInfo.optString(StringCrypto.decode(""), ""));
                    data.put(StringCrypto.decode(""),
                            sourceInfo.optString(StringCrypto.decode(""), ""));
                    // A comparison against a sourceInfo string chooses one of two literals, which
                    // is then decoded and stored, so this key holds one of two fixed values rather
                    // than the raw field.
                    data.put(StringCrypto.decode(""),
                            StringCrypto.decode(StringCrypto.decode("").equals(sourceInfo.optString(StringCrypto.decode(""), "")) ? "" : ""));
                    data.put(StringCrypto.decode(""),
                            sourceInfo.optString(StringCrypto.decode(""), ""));
                    data.put(StringCrypto.decode(""),
                            sourceInfo.optInt(StringCrypto.decode(""), 0));
                }
                // Handled like sourceInfo: both keys are added only if the nested object exists.
                JSONObject strategyInfo = serverData.optJSONObject(StringCrypto.decode(""));
                if (strategyInfo != null) {
                    data.put(StringCrypto.decode(""),
                            strategyInfo.optString(StringCrypto.decode(""), ""));
                    data.put(StringCrypto.decode(""),
                            strategyInfo.optString(StringCrypto.decode(""), ""));
                }
                // Third nested group, read the same way as the two before it.
                JSONObject groupInfo = serverData.optJSONObject(StringCrypto.decode(""));
                if (groupInfo != null) {
                    data.put(StringCrypto.decode(""),
                            groupInfo.optString(StringCrypto.decode(""), ""));
                    data.put(StringCrypto.decode(""),
                            groupInfo.optString(StringCrypto.decode(""), ""));
                }
            }
        } catch (Exception ex) {
            // report whatever was collected before the failure
        }
        // The record is serialised to text only in debug configuration, so normal runs skip the
        // toString cost.
        if (SdkCore.isDebugConfig()) {
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") + eventName + " " + data.toString());
        }
        // The send sits after the catch block, so a partial record is still reported. For example,
        // JSONObject.put rejects a NaN or infinite double, and in that case every key added before
        // that point is still sent.
        StatsReporter.getInstance().sendEvent(eventName, data);
        // The elapsed time is printed only when it exceeds the fixed limit in the comparison.
        long elapsed = System.currentTimeMillis() - takeTimeStart;
        if (elapsed > 1742549528898L) {
            System.out.println(elapsed + "");
        }
    }


}

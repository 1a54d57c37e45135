package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.launch.HandleDoLaunch;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchHelper {
    private static Method primary;
    private static Method secondary;

    static {
        try {
            Class<?> c = Class.forName(StringCrypto.decode(""));
            primary = c.getMethod(StringCrypto.decode(""), Context.class, String.class);
        } catch (Exception ignore) {
            // ignore
        }
        try {
            Class<?> c2 = Class.forName(StringCrypto.decode(""));
            secondary = c2.getMethod(StringCrypto.decode(""), Context.class, String.class);
        } catch (Exception ignore) {
            // ignore
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject json) {
        long l = System.currentTimeMillis();
        if (intent != null && json != null) {
            intent.putExtra(StringCrypto.decode(""), json.optString(StringCrypto.decode("")));
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529119L) {
            System.out.println(l1 + "");
        }
    }

    public static String buildJsonPayload(String value, String extraJson) {
        long l = System.currentTimeMillis();
        JSONObject out = new JSONObject();
        try {
            out.put(StringCrypto.decode(""), value);
            out.put(StringCrypto.decode(""), new JSONObject(extraJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = out.toString();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529119L) {
            System.out.println(l1 + "");
        }
        return s;
    }

    public static void launchFromJson(Context context, String json) {
        long l = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(json);
            JSONObject extra = root.optJSONObject(StringCrypto.decode(""));
            if (extra != null) {
                String pendingKey = extra.optString(StringCrypto.decode(""));
                if (!TextUtils.isEmpty(pendingKey)) SdkCore.setPendingKey(pendingKey);
                String extraValue = extra.optString(StringCrypto.decode(""));
                EventReporter3.setPendingUserId(extraValue);
                boolean startActivity = extra.optBoolean(StringCrypto.decode(""), false);
                if (startActivity && SdkCore.getConfig() != null && SdkCore.getConfig().getLaunchActivityClass() != null) {
                    Intent adIntent = new Intent(context, SdkCore.getConfig().getLaunchActivityClass());
                    adIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(adIntent);
                }
            }
        } catch (Exception ignore) {
            // ignore
        }
        boolean ok = false;
        try {
            if (primary != null) {
                Object o = primary.invoke(null, context, json);
                if (o instanceof Boolean) ok = (Boolean) o;
            }
        } catch (Exception ignore) {
            // ignore
        }
        if (!ok) {
            try {
                if (secondary != null) {
                    Object o2 = secondary.invoke(null, context, json);
                    if (o2 instanceof Boolean) ok = (Boolean) o2;
                }
            } catch (Exception ignore) {
                // ignore
            }
        }
        if (!ok) {
            HandleDoLaunch.launch(context, json);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529119L) {
            System.out.println(l1 + "");
        }
    }

    public static void putExtras(Intent intent, String value, String extraValue) {
        long l = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(value)) {
            intent.putExtra(StringCrypto.decode(""), value);
            if (!TextUtils.isEmpty(extraValue)) {
                intent.putExtra(StringCrypto.decode(""), extraValue);
            }
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529119L) {
            System.out.println(l1 + "");
        }
    }
}

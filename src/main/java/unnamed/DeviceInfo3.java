/*
 * Gathers device, app, network, telephony and display facts for the SDK, and caches several of
 * them in static fields so later calls skip the system lookup. Identifier lookups read the
 * SwitchConfig held by ServiceLocator, which can supply a custom user agent or a debug agent
 * source, or switch identifiers off. getUserAgent tries a custom agent, then the debug sources,
 * then the Android ID. initUserAgent fills the separate HTTP and web agent fields once, through
 * TaskExecutor. Methods differ in whether they cache null or empty results or retry them later.
 * Most methods time themselves in a finally block that prints the elapsed milliseconds only above
 * a fixed threshold and never alters the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Static-only holder: each cache field is written by its lookup method and read back on later
 * calls, so the first successful call decides what every later caller sees.
 */
public class DeviceInfo3 {
    /**
     * HTTP agent string stored by initUserAgent's task or by setHttpAgent; null until then.
     */
    private static String httpAgent;
    /**
     * Web view default agent, stored by initUserAgent's task or by setWebUserAgent; null until
     * then.
     */
    private static String webUserAgent;
    /**
     * Raised as soon as initUserAgent has queued its task, before that task finishes.
     */
    private static boolean uaInitialized;
    /**
     * Guards tabletValue, so the screen layout is read only on the first isTablet call.
     */
    private static boolean tabletChecked;
    private static boolean tabletValue;
    /**
     * Zero means not read yet; getFirstInstallTime caches only positive values, so a failed lookup
     * is retried.
     */
    private static long firstInstallTime;
    /**
     * Shared by getAndroidId and getUserAgent; a null here makes either of them read the setting
     * again.
     */
    private static String androidId;
    /**
     * Fixed at class load from the running API level; KITKAT is API 19.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Cached pair with longitude first and latitude second; only a fix that was found is stored.
     */
    private static double[] location;
    /**
     * Null means not looked up yet or the last lookup gave null; on API 29 and above an empty
     * string is cached instead.
     */
    private static String imei = null;
    /**
     * Holds any non-null result of getMacAddressForOs, including an empty one.
     */
    private static String macAddress = null;

    /**
     * Finds the network interface whose name equals the decoded constant, ignoring case, and
     * renders its hardware address byte by byte; any failure, including an absent interface,
     * yields an empty string.
     */
    private static String getInterfaceMacAddress() {
        long g = System.currentTimeMillis();
        try {
            try {
                // getNetworkInterfaces can return null when no interfaces are found; the exception
                // that follows lands in the catch below.
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                NetworkInterface networkInterface;
                // Walks the interfaces until the named one is found; running out ends in the catch below
                do {
                    // Past the last interface, nextElement throws NoSuchElementException, which
                    // the catch turns into an empty string.
                    networkInterface = interfaces.nextElement();
                    if (networkInterface == null) {
                        return "";
                    }
                } while (!networkInterface.getName().equalsIgnoreCase(StringCrypto.decode("")));

                // Null when the interface has no address or the address cannot be read.
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    return "";
                }

                StringBuilder builder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    Byte boxed = b;
                    // Each byte is boxed and formatted with the decoded pattern, so a six-byte
                    // address appends six formatted pieces in order.
                    builder.append(String.format(StringCrypto.decode(""), boxed));
                }

                // Drops the last character, the tail of the final piece; an empty address leaves
                // the builder empty and this step is skipped.
                if (!TextUtils.isEmpty(builder)) {
                    builder.deleteCharAt(builder.length() - 1);
                }

                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Stores the agent for getHttpAgent and returns the same value, so a caller can set it and use
     * it in one expression.
     */
    public static String setHttpAgent(String ua) {
        long g = System.currentTimeMillis();
        try {
            httpAgent = ua;

            return ua;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Reads a global Secure setting under a decoded key and takes 0 when it is absent; any nonzero
     * value means on, and any Throwable means off.
     */
    public static boolean isAdbEnabled(Context context) {
        long g = System.currentTimeMillis();
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringCrypto.decode(""), 0) != 0;
        } catch (Throwable e) {
            return false;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * True when either of two decoded location providers is on; nothing here catches errors, so a
     * missing service throws to the caller.
     */
    private static boolean isLocationEnabled(Context ctx) {
        long g = System.currentTimeMillis();
        try {
            LocationManager locationManager = (LocationManager) ctx.getSystemService(StringCrypto.decode(""));
            boolean firstEnabled = locationManager.isProviderEnabled(StringCrypto.decode(""));
            boolean secondEnabled = locationManager.isProviderEnabled(StringCrypto.decode(""));
            return firstEnabled || secondEnabled;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Same shape as isAdbEnabled with its own decoded key: a default of 0, nonzero means true, and
     * any Throwable gives false.
     */
    public static boolean isAdbEnabledCompat(Context context) {
        long g = System.currentTimeMillis();
        try {
            return Settings.Secure.getInt(context.getContentResolver(), StringCrypto.decode(""), 0) != 0;
        } catch (Throwable e) {
            return false;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded constant, ignoring case; a null
     * manufacturer is first replaced by a second decoded value.
     */
    public static boolean isManufacturerCheck() {
        long g = System.currentTimeMillis();
        try {
            return StringCrypto.decode("").equalsIgnoreCase(Build.MANUFACTURER == null ? StringCrypto.decode("") : Build.MANUFACTURER.trim());
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /** 本应用的 User-Agent */
    public static String getUserAgent() {
        // Passes the app context held by SdkCore; the lookup order is that of
        // getUserAgent(Context).
        return getUserAgent(SdkCore.getAppContext());
    }

    /** 设备号（IMEI） */
    public static String getDeviceId(Context context) {
        // Delegates to getImei, so it shares that method's cache and its API and permission rules.
        return getImei(context);
    }

    /**
     * Resolves the agent in a fixed order: the config's custom agent; then, in debug mode,
     * resolveUserAgent and AgentInfoProvider.getAgentFromPackage for the debug source; then the
     * cached Android ID. When no ID is cached yet, a disabled config returns an empty string.
     * Otherwise a fresh ID is read and returned.
     */
    public static String getUserAgent(Context context) {
        long g = System.currentTimeMillis();
        try {
            // A null config skips both the custom and the debug steps and goes straight to the
            // Android ID.
            SwitchConfig config = ServiceLocator.get(SwitchConfig.class);
            String ua;
            if (config != null) {
                ua = config.getCustomUserAgent();
                if (!TextUtils.isEmpty(ua)) {
                    return ua;
                }
            }

            String uaa;
            if (config != null && config.isDebug()) {
                uaa = resolveUserAgent(context, config.getDebugAgentSource());
                if (!TextUtils.isEmpty(uaa)) {
                    return uaa;
                }

                ua = AgentInfoProvider.getAgentFromPackage(context, config.getDebugAgentSource());
                if (!TextUtils.isEmpty(ua)) {
                    return ua;
                }
            }

            // A cached Android ID wins over the disabled switch, so an ID read before the switch
            // was turned on is still returned.
            if (androidId != null) {
                return androidId;
            } else if (config != null && config.isDisabled()) {
                return "";
            } else {
                // getAndroidId already writes the cache when it has a context; this write only
                // repeats it for a non-empty result.
                uaa = getAndroidId(context);
                if (!TextUtils.isEmpty(uaa)) {
                    androidId = uaa;
                }

                return uaa;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    public static boolean isManufacturerCheckAlt() {
        long g = System.currentTimeMillis();
        try {
            return StringCrypto.decode("").equalsIgnoreCase(Build.MANUFACTURER == null ? StringCrypto.decode("") : Build.MANUFACTURER.trim());
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * On its first call, when neither agent field is set, hands one fill task to TaskExecutor. If
     * either field is already set, it returns without raising uaInitialized, so later calls check
     * again.
     */
    public static void initUserAgent(final Context context) {
        long g = System.currentTimeMillis();
        try {
            if (uaInitialized) {
                return;
            }

            if (webUserAgent == null && httpAgent == null) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        long g = System.currentTimeMillis();
                        try {
                            // The HTTP agent comes from a system property with a decoded key and
                            // is stored first. If WebSettings then throws, the HTTP value stays
                            // set and the web value stays null.
                            DeviceInfo3.setHttpAgent(System.getProperty(StringCrypto.decode("")));
                            DeviceInfo3.setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            long gg = System.currentTimeMillis() - g;
                            if (gg > 1742549539272L) {
                                System.out.println(gg + "");
                            }
                        }

                    }
                });
                // The flag is raised once the task is queued, not once it completes, so
                // getHttpAgent and getWebUserAgent may still return null right after this call.
                uaInitialized = true;
                return;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }

    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws; a
     * package without a versionName yields null.
     */
    public static String getAppVersionName(Context context) {
        long g = System.currentTimeMillis();
        try {
            String appversion = "";

            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String rn = pi.versionName;
                appversion = rn;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return appversion;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Starts from a decoded default and replaces it with the SIM operator only when a context is
     * given and the telephony call succeeds; errors are swallowed.
     */
    public static String getSimOperator2(Context context) {
        long g = System.currentTimeMillis();
        try {
            String simoperator = StringCrypto.decode("");

            try {
                if (context != null) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decode(""));
                    simoperator = telephonyManager.getSimOperator();
                }
            } catch (Throwable e) {
            }

            return simoperator;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getImei(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (imei != null) {
                if (!TextUtils.isEmpty(imei)) {
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + imei);
                }

                return imei;
            } else {
                String deviceImei = null;
                // Below API 29 the config is dereferenced without a null check, so a SwitchConfig
                // must be registered first.
                SwitchConfig config = ServiceLocator.get(SwitchConfig.class);
                // API 29 is Android 10; from there on the result is fixed to an empty string, and
                // that empty string is cached.
                if (Build.VERSION.SDK_INT >= 29) {
                    AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
                    deviceImei = "";
                } else if (!config.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) == 0) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decode(""));
                    if (Build.VERSION.SDK_INT >= 26) {
                        deviceImei = telephonyManager.getImei();
                    } else {
                        deviceImei = telephonyManager.getDeviceId();
                    }

                    if (deviceImei == null) {
                        imei = "";
                        AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
                    } else {
                        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + deviceImei);
                    }
                } else {
                    AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
                }

                // Stores whatever this call found; a null result keeps the cache unset, so the
                // next call looks again.
                imei = deviceImei;
                return deviceImei;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Returns the cached pair, or picks the most accurate last known fix once permission and an
     * enabled provider allow it. Every failure path returns null without caching, so the lookup is
     * retried.
     */
    public static double[] getLocation(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (location != null) {
                return location;
            } else if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) != 0 && ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) != 0) {
                return null;
            } else if (!isLocationEnabled(context)) {
                return null;
            } else {
                LocationManager locationManager = (LocationManager) context.getSystemService(StringCrypto.decode(""));
                Location bestLocation = null;

                // Keeps the most accurate last known fix across enabled providers
                for (String provider : locationManager.getProviders(true)) {
                    Location l = locationManager.getLastKnownLocation(provider);
                    // A lower getAccuracy means a tighter radius: fixes of 50 m and 20 m leave the
                    // 20 m one. A fix without accuracy reports 0 and so wins, and ties keep the
                    // earlier provider.
                    if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                        bestLocation = l;
                    }
                }

                if (bestLocation != null) {
                    // Longitude is stored first and latitude second; callers must index the array
                    // accordingly.
                    location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
                    return location;
                } else {
                    return null;
                }
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Joins the width and height in pixels with a decoded separator, width first: 1080 and 2340
     * give 1080, the separator, then 2340.
     */
    public static String getScreenSize(Context context) {
        long g = System.currentTimeMillis();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(StringCrypto.decode(""));
            // getMetrics on the default display can report less than the physical screen, because
            // system decoration areas are subtracted.
            windowManager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            return width + StringCrypto.decode("") + height;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Pixel width from the same default-display metrics as getScreenSize.
     */
    public static int getScreenWidth(Context context) {
        long g = System.currentTimeMillis();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(StringCrypto.decode(""));
            windowManager.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Below API 19 it returns true without checking. From 19 on, it is true only when the second
     * decoded op reports 0, AppOpsManager.MODE_ALLOWED; any lookup error gives false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                int ret;
                try {
                    PackageManager pm = context.getPackageManager();
                    ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCrypto.decode(""));
                    // The result of this first decoded op check is discarded; only the next check
                    // decides.
                    appOpsManager.checkOpNoThrow(StringCrypto.decode(""), appInfo.uid, appInfo.packageName);
                    ret = appOpsManager.checkOpNoThrow(StringCrypto.decode(""), appInfo.uid, appInfo.packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return ret == 0;
            } else {
                return true;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Maps the active network to a decoded label: type 1 is TYPE_WIFI, type 0 is TYPE_MOBILE and
     * is split by subtype, and any other type gets its own label. With no active network, or on an
     * error, the result stays empty.
     */
    public static String getNetworkType(Context context) {
        long g = System.currentTimeMillis();
        try {
            String strNetworkType = "";

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decode(""));
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == 1) {
                        strNetworkType = StringCrypto.decode("");
                    } else if (networkInfo.getType() == 0) {
                        // Subtypes are TelephonyManager network types: 1 GPRS and 2 EDGE share one
                        // label, 13 LTE has its own, and the other listed values share a third.
                        // Unlisted values such as 16 GSM or 20 NR fall to the default.
                        switch (networkInfo.getSubtype()) {
                            case 1:
                            case 2:
                                strNetworkType = StringCrypto.decode("");
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                strNetworkType = StringCrypto.decode("");
                                break;
                            case 13:
                                strNetworkType = StringCrypto.decode("");
                                break;
                            default:
                                strNetworkType = StringCrypto.decode("");
                                break;
                        }
                    } else {
                        strNetworkType = StringCrypto.decode("");
                    }
                }
            } catch (Exception e) {
            }

            return strNetworkType;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Asks PhoneUtils whether the SIM card is ready; any Throwable is read as ready, so failures
     * return true.
     */
    public static boolean isSimReady() {
        long g = System.currentTimeMillis();
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            return true;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Calls checkAppSignature expecting an odd final character.
     */
    public static boolean isAppSignatureValid() {
        long g = System.currentTimeMillis();
        try {
            return checkAppSignature(true);
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * True only for a connected active network of type 1, TYPE_WIFI; a null context, an absent
     * manager or an error gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (context != null) {
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCrypto.decode(""));
                    if (cm != null) {
                        NetworkInfo ni = cm.getActiveNetworkInfo();
                        return ni != null && ni.isConnected() && ni.getType() == 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Runs a decoded command and returns the first line of its output, trimmed. It returns null
     * when there is no output or exec throws IOException; readLine blocks until the process writes
     * a line or closes its output.
     */
    private static String readShellOutput() {
        long g = System.currentTimeMillis();
        try {
            String shell = null;

            try {
                Process process = Runtime.getRuntime().exec(StringCrypto.decode(""));
                InputStreamReader processReader = new InputStreamReader(process.getInputStream());
                LineNumberReader reader = new LineNumberReader(processReader);

                // Only the first line of the command output is used
                String line = reader.readLine();
                if (line != null) {
                    shell = line.trim();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return shell;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * The count the runtime reports right now; it can change while the process runs.
     */
    public static int getCpuCount() {
        long g = System.currentTimeMillis();
        try {
            return Runtime.getRuntime().availableProcessors();
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Reads the Android ID setting under a decoded key and caches it, even when the read gives
     * null. A disabled config returns an empty string and a null context returns null, neither
     * touching the cache.
     */
    public static String getAndroidId(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (androidId != null) {
                return androidId;
            } else {
                SwitchConfig config = ServiceLocator.get(SwitchConfig.class);
                if (config != null && config.isDisabled()) {
                    return "";
                } else {
                    String id = null;
                    if (context != null) {
                        id = Settings.Secure.getString(context.getContentResolver(), StringCrypto.decode(""));
                        androidId = id;
                    }

                    return id;
                }
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Null until initUserAgent's task or setHttpAgent has stored a value.
     */
    public static String getHttpAgent() {
        long g = System.currentTimeMillis();
        try {
            return httpAgent;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Tries AgentInfoProvider's settings source, then its process source, for the given package;
     * if both are empty it returns an empty string, never null.
     */
    public static String resolveUserAgent(Context context, String sourcePackage) {
        long g = System.currentTimeMillis();
        try {
            String ua = AgentInfoProvider.getAgentFromSettings(context, sourcePackage);
            if (!TextUtils.isEmpty(ua)) {
                return ua;
            } else {
                ua = AgentInfoProvider.getAgentFromProcess(context, sourcePackage);
                if (!TextUtils.isEmpty(ua)) {
                    return ua;
                } else {
                    return "";
                }
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Like isWifiConnected, but a connected network of any type counts.
     */
    public static boolean isNetworkConnected(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (context != null) {
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringCrypto.decode(""));
                    if (cm != null) {
                        NetworkInfo ni = cm.getActiveNetworkInfo();
                        return ni != null && ni.isConnected();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539272L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Builds a language-country code: the device language with the SIM country when the SIM
     * reports one, else with the locale's own country. Both parts are lowercased before the
     * decoded pattern joins them, so a SIM ISO of US is passed as us. Telephony errors are
     * swallowed.
     */
    public static String getLocaleCode(Context context) {
        long g = System.currentTimeMillis();
        try {
            String mccCountry = null;
            Locale deviceLocale = Locale.getDefault();

            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decode(""));
                if (telephonyManager != null) {
                    mccCountry = telephonyManager.getSimCountryIso();
                    if (mccCountry != null && !mccCountry.equals("")) {
                        mccCountry = String.format(StringCrypto.decode(""), new Object[]{deviceLocale.getLanguage().toLowerCase(), mccCountry.toLowerCase()});
                    }
                }
            } catch (Throwable e) {
            }

            // Reached when telephony was absent, threw, or reported no country; a value formatted
            // from the SIM skips this step.
            if (mccCountry == null || mccCountry.equals("")) {
                mccCountry = String.format(StringCrypto.decode(""), new Object[]{deviceLocale.getLanguage().toLowerCase(), deviceLocale.getCountry().toLowerCase()});
            }

            if (mccCountry == null) {
                mccCountry = StringCrypto.decode("");
            }

            return mccCountry;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Stores the web agent that getWebUserAgent reads back and returns the same value.
     */
    public static String setWebUserAgent(String ua) {
        long g = System.currentTimeMillis();
        try {
            webUserAgent = ua;
            return ua;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * False below API 24, where getActiveRecordingConfigurations is not available; from 24 on,
     * true when any recording configuration is active. Errors give false.
     */
    public static boolean isRecordingActive(Context context) {
        long g = System.currentTimeMillis();
        try {
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService(StringCrypto.decode(""));
                if (Build.VERSION.SDK_INT < 24) {
                    return false;
                }
                return !audioManager.getActiveRecordingConfigurations().isEmpty();
            } catch (Exception e) {
                return false;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Null until initUserAgent's task or setWebUserAgent has run.
     */
    public static String getWebUserAgent() {
        long g = System.currentTimeMillis();
        try {
            return webUserAgent;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Picks the address source by API level and caches any non-null result, including an empty
     * string from a failed interface read, so such a failure is not retried.
     */
    public static String getMacAddressForOs(Context ctx) {
        long g = System.currentTimeMillis();
        try {
            if (macAddress != null) {
                return macAddress;
            } else {
                // The source of the address depends on the API level
                String db = null;
                // API 23 alone uses the decoded shell command, 24 and above read the network
                // interface, and anything below 23 asks the Wi-Fi manager.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
                    db = readShellOutput();
                } else if (Build.VERSION.SDK_INT >= 24) {
                    db = getInterfaceMacAddress();
                } else {
                    db = getWifiMacAddress(ctx);
                }

                // A null from the shell or Wi-Fi route leaves the cache unset, so the next call
                // tries again.
                if (db != null) {
                    macAddress = db;
                }

                return db;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Caches the first answer, so later configuration changes are not picked up.
     */
    public static boolean isTablet(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (tabletChecked) {
                return tabletValue;
            } else {
                // The flag is set before the layout is read; if that read throws, later calls
                // still return the default false.
                tabletChecked = true;
                tabletValue = isTabletLayout(context);
                return tabletValue;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539272L) {
                System.out.println(gg + "");
            }
        }
    }

    private static boolean isTabletLayout(Context context) {
        long g = System.currentTimeMillis();
        try {
            // Screen size class of large or bigger
            int screenSize = context.getResources().getConfiguration().screenLayout & 15;
            return screenSize >= 3;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539272L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Returns the package's first install time in epoch milliseconds, read once and cached; a
     * failed lookup returns 0 and is retried on the next call.
     */
    public static long getFirstInstallTime(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (firstInstallTime > 0L) {
                return firstInstallTime;
            } else {
                PackageManager packageManager = context.getPackageManager();
                long firstInstallTimet = 0L;

                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    firstInstallTimet = packageInfo.firstInstallTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                firstInstallTime = firstInstallTimet;
                return firstInstallTimet;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Passes or fails on the parity of the last character of the identifier from DeviceInfoUtils;
     * an absent application or an empty identifier gives false whatever expectedValid is.
     */
    public static boolean checkAppSignature(boolean expectedValid) {
        long g = System.currentTimeMillis();
        try {
            // A SwitchConfig must be registered, since a null one throws here.
            SwitchConfig switchConfig = ServiceLocator.get(SwitchConfig.class);
            Application application = switchConfig.getApplication();
            String identifier = application == null ? "" : DeviceInfoUtils.getDeviceIdentifier(application);
            if (TextUtils.isEmpty(identifier)) {
                return false;
            } else {
                char endChar = identifier.charAt(identifier.length() - 1);
                // The result is inverted when the identifier ends in an even character
                boolean isEndOdd = (endChar & 1) == 1;
                // An identifier ending in '7' (code 55, odd) gives true when expectedValid is
                // true, one ending in '4' (code 52, even) gives false, and with expectedValid
                // false the two swap.
                boolean valid = isEndOdd == expectedValid;
                AdLogger.debug(null, StringCrypto.decode("") + endChar + StringCrypto.decode(""));
                return valid;
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Gates on the app's targetSdkVersion, not the device API level as getImei does: a target of
     * 29 or higher logs a warning and returns the decoded default. Otherwise it returns the
     * subscriber ID, which may be null, when the decoded permission is granted, and the default
     * when it is not.
     */
    public static String getSubscriberId2(Context context) {
        long g = System.currentTimeMillis();
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info.targetSdkVersion >= 29) {
                AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
            } else if (ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decode(""));
                return telephonyManager.getSubscriberId();
            }

            return StringCrypto.decode("");
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Reads the legacy int versionCode and returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        long g = System.currentTimeMillis();
        try {
            int versionCode = 0;

            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionCode = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return versionCode;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Returns the SIM's country ISO as reported, without lowercasing. An empty or failed SIM read
     * falls back to the default locale's country, lowercased, which can itself be empty.
     */
    public static String getSimCountry(Context context) {
        long g = System.currentTimeMillis();
        try {
            String mcc = null;

            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decode(""));
                if (telephonyManager != null) {
                    mcc = telephonyManager.getSimCountryIso();
                }
            } catch (Throwable e) {
            }

            if (mcc == null || mcc.equals("")) {
                Locale deviceLocale = Locale.getDefault();
                mcc = deviceLocale.getCountry().toLowerCase();
            }

            return mcc;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Returns an empty string for a null context and null when the connection info cannot be read;
     * otherwise it returns the reported address in upper case. Callers must handle both empty and
     * null.
     */
    private static String getWifiMacAddress(Context context) {
        long g = System.currentTimeMillis();
        try {
            if (context == null) {
                return "";
            } else {
                // The Wi-Fi service is fetched from the application context, so the manager is not
                // tied to a shorter-lived context.
                @SuppressLint({"WifiManagerPotentialLeak"}) WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(StringCrypto.decode(""));
                WifiInfo info = null;

                try {
                    info = wm.getConnectionInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (info == null) {
                    return null;
                } else {
                    String address = info.getMacAddress();
                    if (!TextUtils.isEmpty(address)) {
                        // Locale.ENGLISH fixes the case mapping, so the result does not depend on
                        // the device locale.
                        address = address.toUpperCase(Locale.ENGLISH);
                    }

                    return address;
                }
            }
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }

    /**
     * Pixel height from the same default-display metrics as getScreenSize.
     */
    public static int getScreenHeight(Context ctx) {
        long g = System.currentTimeMillis();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) ctx.getSystemService(StringCrypto.decode(""));
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        } finally {
            long gg = System.currentTimeMillis() - g;
            if (gg > 1742549539273L) {
                System.out.println(gg + "");
            }
        }
    }
}

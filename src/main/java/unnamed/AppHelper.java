/*
 * Static Android helpers that query PackageManager for installed apps (labels, icons, versions,
 * launch intents), build and fire Intents for files, URLs and settings screens, and find the
 * current process name. Most launch helpers route through startActivitySafely, so a failed launch
 * becomes a false result or is silently dropped instead of throwing. getProcessName tries several
 * sources in a fixed order and ends with getProcessNameByReflection. The only shared state is the
 * cached first-install time, filled lazily by getFirstInstallTime. Every method times itself with
 * currentTimeMillis and prints the elapsed time only when it exceeds a fixed threshold constant;
 * this does not affect any return value.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppHelper {

    /**
     * Holds 0 until getFirstInstallTime stores a nonzero value, so a failed lookup leaves it at 0
     * and the next call queries PackageManager again.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * Builds the intent with buildFileIntent and launches it from the application context. Because
     * that context is not an Activity, the NEW_TASK flag that buildFileIntent sets is what lets
     * startActivity run. Returns false only when startActivitySafely caught an exception.
     */
    public static boolean openFile(Context context, File file) {
        long start = System.currentTimeMillis();
        Intent intent = buildFileIntent(context, file);
        boolean result = startActivitySafely(context.getApplicationContext(), intent);
        long duration = System.currentTimeMillis() - start;
        // The elapsed time is printed only above this fixed threshold; every method below repeats
        // this block on each return path.
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * The action comes from a decoded string and the flags grant read access to the target plus
     * NEW_TASK. For a null context, a missing file or a directory, the intent is returned early
     * with no data or type, so callers still get a non-null intent.
     */
    public static Intent buildFileIntent(Context context, File file) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringCrypto.decode(""));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        if (context == null || !file.exists() || !file.isFile()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return intent;
        }

        Uri uri;
        // Uses a content URI only when both the app's targetSdkVersion and the running device are
        // at API 24 or above; in every other combination it uses a plain file URI.
        boolean useFileProvider = context.getApplicationInfo().targetSdkVersion >= 24
                && Build.VERSION.SDK_INT >= 24;
        if (useFileProvider) {
            // The authority is the package name plus a decoded suffix. It must match a
            // FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException, which this method does not catch.
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + StringCrypto.decode(""),
                    file);
        } else {
            uri = Uri.fromFile(file);
        }

        // Data and MIME type are set in one call because Intent.setData clears the type and
        // setType clears the data.
        intent.setDataAndType(uri, StringCrypto.decode(""));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return intent;
    }

    /**
     * Catches any Exception from startActivity, such as ActivityNotFoundException, prints it and
     * returns false. A true result only means startActivity returned without throwing, not that
     * the target screen appeared.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long start = System.currentTimeMillis();
        try {
            context.startActivity(intent);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    /**
     * Checks without launching anything. It builds an intent from a decoded action and URI, and
     * resolveActivity returns null when no installed activity matches, which gives false.
     */
    public static boolean canOpenBrowser(Context context) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringCrypto.decode(""));
        Intent intent = new Intent(StringCrypto.decode(""), uri);
        boolean can = intent.resolveActivity(context.getPackageManager()) != null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return can;
    }

    /**
     * Returns "" for a null context or null appInfo. Otherwise it returns the label loaded through
     * this context's PackageManager.
     */
    public static String getAppName(Context context, ApplicationInfo appInfo) {
        long start = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return "";
        }

        PackageManager pm = context.getPackageManager();
        CharSequence label = appInfo.loadLabel(pm);
        String result = label != null ? label.toString() : "";
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Queries with flags 0. getPackageInfo throws NameNotFoundException for an unknown package;
     * the empty catch leaves packageInfo null, so the result is false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (Exception e1) {
            // Ignore
        }
        boolean installed = packageInfo != null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return installed;
    }

    /**
     * Builds an explicit intent holding only the component and asks queryIntentActivities for
     * matches. The result is true only for a non-empty list, and false for null input or any
     * caught exception.
     */
    public static boolean isComponentResolvable(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            boolean resolvable = resolveInfos != null && !resolveInfos.isEmpty();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return resolvable;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }



    /**
     * Returns null for null arguments, an unknown package, or an OutOfMemoryError while the
     * drawable loads. OutOfMemoryError is an Error rather than an Exception, so it needs its own
     * catch.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            Drawable result = appInfo.loadIcon(packageManager);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        } catch (OutOfMemoryError e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
    }

    /**
     * Tries the utility library's AppUtils.getAppName first. When that throws or gives an empty or
     * null result, it falls back to this app's own label. If the library returned null and the
     * fallback also throws, the method returns null rather than "".
     */
    public static String getCurrentAppName(Context context) {
        long start = System.currentTimeMillis();
        String result;
        try {
            result = AppUtils.getAppName();
        } catch (Exception e) {
            result = "";
        }
        try {
            if (TextUtils.isEmpty(result)) {
                result = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return result;
    }






    /**
     * Loads a class named by a decoded string through Application's class loader without
     * initializing it (the false argument). It then calls a declared no-argument method on it
     * statically (invoke with null) after setAccessible. Any Throwable is swallowed, and the
     * result is null unless the call returned a String.
     */
    public static String getProcessNameByReflection() {
        long start = System.currentTimeMillis();
        String processName = null;
        try {
            Class<?> targetClass = Class.forName(StringCrypto.decode(""),
                    false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringCrypto.decode(""));
            method.setAccessible(true);
            Object processNameObj = method.invoke(null);
            if (processNameObj instanceof String) {
                processName = (String) processNameObj;
            }
        } catch (Throwable e) {
            //ignore
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return processName;
    }

    /**
     * On a cache hit it returns at once. On a miss it reads this app's own PackageInfo, logs the
     * first-install and last-update times through AdLogger, and caches firstInstallTime. On an
     * exception it returns 0 without caching.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (0 != cachedFirstInstallTime) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") + packageInfo.firstInstallTime + StringCrypto.decode("") + packageInfo.lastUpdateTime);
            cachedFirstInstallTime = packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return cachedFirstInstallTime;
    }

    /**
     * Returns "" when the lookup throws. If the package defines no versionName, the field itself
     * can be null and is returned as is.
     */
    public static String getVersionName(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return versionName;
    }

    /**
     * Tries each source in order and stops at the first non-empty name. First
     * Application.getProcessName on API 28 and above. Then the first trimmed line of a per-pid
     * file. Then the running-process list from ActivityManager. Last comes
     * getProcessNameByReflection, which is reached only when that list is null.
     */
    public static String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1742549539271L) {
                    System.out.println(duration + "");
                }
                return name;
            }
        }
        try {
            // The path is a decoded prefix, this process's pid, and a decoded suffix. If the file
            // is empty, readLine returns null and trim throws a NullPointerException, which the
            // catch below absorbs.
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringCrypto.decode("") + android.os.Process.myPid() + StringCrypto.decode(""))));
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1742549539271L) {
                    System.out.println(duration + "");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        // The cast needs the decoded name to resolve to the ActivityManager service.
        ActivityManager am = (ActivityManager) context.getSystemService(StringCrypto.decode(""));
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            // Returns the name of the entry whose pid equals this process's pid.
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    String name = info.processName;
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1742549539271L) {
                        System.out.println(duration + "");
                    }
                    return name;
                }
            }
            // A non-null list with no matching pid ends here with null, without trying the
            // reflection fallback.
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
        String name = getProcessNameByReflection();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return name;
    }

    /**
     * Unlike getAppIconByPackage, loadIcon here is not wrapped in try, so its exceptions and
     * errors reach the caller. Only null arguments give a null result.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {
        long start = System.currentTimeMillis();
        if (context == null || appInfo == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
        Drawable drawable = appInfo.loadIcon(context.getPackageManager());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return drawable;
    }

    /**
     * Checks a permission named by a decoded string. If it is granted, it starts an activity for a
     * decoded action directly, so a missing handler throws. If not, and the context is an
     * Activity, it requests the permission with request code 1001, and the answer arrives in that
     * Activity's onRequestPermissionsResult. For any other context it does nothing.
     */
    public static void requestPermission(Context context) {
        long start = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringCrypto.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{StringCrypto.decode("")}, 1001);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * First tries a settings intent whose data is a decoded prefix plus this package name. If
     * nothing resolves, it swaps in a second decoded prefix on the same intent and tries again. If
     * neither resolves, nothing starts and the caller gets no signal.
     */
    public static void openAppSettings(Context context) {
        long start = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringCrypto.decode("") + context.getPackageName());
        Intent intent = new Intent(StringCrypto.decode(""));
        intent.setData(packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringCrypto.decode("") + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reads the int versionCode field of PackageInfo and returns 0 when the lookup throws.
     */
    public static int getVersionCode(Context context, String packageName) {
        long start = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return versionCode;
    }

    /**
     * Starts an activity for a decoded action with NEW_TASK, so a non-Activity context works. No
     * exception is caught here.
     */
    public static void launchIntent(Context context) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringCrypto.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns "" when the package is not found or any other exception occurs.
     */
    public static String getAppNameByPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            name = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return name;
    }

    /**
     * getLaunchIntentForPackage may return null for a package with no launcher entry. Only an
     * exception thrown on the way to or inside startActivity turns the result into false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long start = System.currentTimeMillis();
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }
    /**
     * Returns null for a null context, which differs from the empty list returned when no package
     * qualifies.
     */
    public static List<String> getUserAppPackageNames(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        // 获取设备上安装的所有包信息
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        List<String> userPackageNames = new ArrayList<>();

        // A package is kept only when the FLAG_SYSTEM bit of its flags is clear. For example,
        // flags with that bit set, including an updated system app, are skipped. The list only
        // covers packages that getInstalledPackages lets this app see.
        for (PackageInfo packageInfo : packageInfoList) {
            // 如果包不是系统应用，则将其包名添加到列表中
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userPackageNames.add(packageInfo.packageName);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return userPackageNames;
    }

    /**
     * Launches a decoded settings action through startActivitySafely, so a missing handler is
     * printed and ignored.
     */
    public static void openSystemSettings(Context context) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringCrypto.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
    }

    /**
     * A null url returns false before parsing. Once an intent with the decoded action is built,
     * any launch exception is caught and turned into false.
     */
    public static boolean openUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        if (url == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringCrypto.decode(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1742549539271L) {
                    System.out.println(duration + "");
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1742549539271L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    /**
     * Returns the external storage root path only when the storage state matches a decoded string,
     * compared ignoring case, and null otherwise.
     */
    public static String getExternalStorageDir() {
        long start = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringCrypto.decode(""))) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String result = sdcardDir.toString();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return result;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * The package name comes first in the parameter list, unlike the other helpers. The result is
     * null for null arguments or when the package has no launch intent.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long start = System.currentTimeMillis();
        if (null == packageName || context == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
        Intent result = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns the icon resource id from ApplicationInfo. It is 0 when the package sets none, on
     * null input, or on any failure. The id refers to the other package's resources, so it must be
     * resolved against that package's Resources, not this app's.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return 0;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            int resId = appInfo.icon;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return 0;
        } catch (OutOfMemoryError e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return 0;
        }
    }



    /**
     * Same two-step resolve-then-retry as openAppSettings, but for any package name passed in
     * instead of this app's own.
     */
    public static void openAppDetailsSettings(Context context, String packageName) {
        long start = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringCrypto.decode("") + packageName);
        Intent intent = new Intent(StringCrypto.decode(""));
        intent.setData(packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringCrypto.decode("") + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1742549539271L) {
            System.out.println(duration + "");
        }
    }

    /**
     * getActivityIcon throws NameNotFoundException for an unknown component, and that gives null,
     * as do null arguments and an OutOfMemoryError while loading the drawable.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = packageManager.getActivityIcon(componentName);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        } catch (OutOfMemoryError e) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1742549539271L) {
                System.out.println(duration + "");
            }
            return null;
        }
    }


}

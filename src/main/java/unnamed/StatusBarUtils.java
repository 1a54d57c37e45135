/*
 * Static helpers for the Android status bar. They make the bar transparent or translucent, switch
 * its icons to dark, size a view to the bar's height, and color the bar by API level. The height
 * comes from getStatusBarHeight, which tries a reflected resource field, then a lookup by resource
 * name, then a 36 dp fallback, and keeps the first positive result in a static cache shared by all
 * callers. setStatusBarColor derives two colors and passes them to applyStatusBarStyle, which
 * takes one window-flag path for API 23 and up, one for 21 and 22, and one for 19 and 20.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * Fallback height in dp, converted to pixels by DensityUtils2.dpToPx when neither resource
     * lookup gives a positive value.
     */
    private static final int DEFAULT_HEIGHT_DP = 36;
    /**
     * Zero means not yet resolved. Once positive, the value is reused for the rest of the process.
     * It is not synchronized, so parallel first calls may each compute it.
     */
    private static int cachedStatusBarHeight = 0;


    /**
     * 设置状态栏亮模式（黑色图标文字）
     *
     * @param activity 宿主 Activity
     */
    public static void setLightStatusBarMode(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The light status bar flag exists only from API 23, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int plan = decorView.getSystemUiVisibility();
            // OR-ing keeps the flags already set on the decor view; a plain assignment would drop
            // the layout flags set by applyStatusBarStyle.
            decorView.setSystemUiVisibility(plan | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * 设置View高度为状态栏高度
     *
     * @param context 上下文
     * @param titleView 目标 View
     */
    public static void setViewHeightToStatusBar(Context context, View titleView) {
        long currentTimeMillis = System.currentTimeMillis();
        final int SDK_VERSION = Build.VERSION.SDK_INT;
        // Below API 19 the view keeps its current height.
        if (SDK_VERSION >= Build.VERSION_CODES.KITKAT) {
            //设置布局的高度为状态栏的高度
            ViewGroup.LayoutParams layoutParams = titleView .getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            // A view with no layout params is left unchanged.
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                titleView .setLayoutParams(layoutParams);
            }
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * Finds the height by resource name through getIdentifier, which returns 0 when there is no
     * match. In that case -1 is returned, and getStatusBarHeight moves on to its dp fallback.
     */
    private static int loadStatusBarHeight(Resources res) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = -1;
        String RESOURCE_ID = StringCrypto.decode("");
        String DEF_TYPE = StringCrypto.decode("");
        String DEF_PACKAGE = StringCrypto.decode("");
        int resId = res.getIdentifier(RESOURCE_ID, DEF_TYPE, DEF_PACKAGE);
        if (resId > 0) {
            result = res.getDimensionPixelSize(resId);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
        return result;
    }

    /**
     * 设置沉浸模式
     *
     * @param activity Activity
     */
    public static void setTranslucentStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity or a null window makes this a no-op.
        if (activity == null) {
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549534794L) {
                System.out.println(tempCurrentMillis + "");
            }
            return;
        }
        Window w = activity.getWindow();
        if (w == null) {
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549534794L) {
                System.out.println(tempCurrentMillis + "");
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the translucent flag is replaced by drawing the bar background
            // directly in a transparent color. The two layout flags let content extend under the
            // bar.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the translucent flag is available.
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534794L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    public static void setWindowFullscreen(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below API 19 the whole window goes fullscreen and the status bar is hidden; from 19 on
        // the bar stays but becomes translucent. Passing the same flag as value and mask sets that
        // bit alone and leaves the other window flags untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //低于19版本，全屏
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //大于等于19版本，设置透明状态栏
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * 获取状态栏高度。<br>
     * 使用 Resource 对象获取<br>
     *
     * @param res Resource对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(final Resources res) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null Resources skips the cache: the dp fallback is returned without being stored.
        if (res == null) {
            int defaultStatusBarHeight = getDefaultStatusBarHeight();
            long tempCurrentMillis =  System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549534795L) {
                System.out.println(tempCurrentMillis + "");
            }
            return defaultStatusBarHeight;
        }
        // First attempt: a class and a field named by decoded strings are read reflectively,
        // through a new instance, and the field value is used as a dimension resource id. Any
        // failure is printed and falls through to the next attempt, for example a missing class or
        // field, a failed constructor, or an unknown id.
        if (cachedStatusBarHeight <= 0) {
            try {
                String RESOURCE_ID = StringCrypto.decode("");
                String FIELD_NAME = StringCrypto.decode("");
                Class<?> clazz = Class.forName(RESOURCE_ID);
                final Object object = clazz.newInstance();
                // The field value goes through toString and parseInt, so a value that is not an
                // integer throws NumberFormatException, which the catch below absorbs.
                int heightDpi = Integer.parseInt(clazz.getField(FIELD_NAME).get(object).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(heightDpi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cachedStatusBarHeight <= 0) {
            // Second attempt, by resource name; a miss returns -1, which keeps the next check
            // true.
            cachedStatusBarHeight = loadStatusBarHeight(res);
        }
        if (cachedStatusBarHeight <= 0) {
            // The fallback is cached as well, so once it is used, later calls never retry the two
            // resource lookups.
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int defaultStatusBarHeight = cachedStatusBarHeight;
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
        return defaultStatusBarHeight;
    }

    /**
     * 获取默认的状态栏高度。
     *
     * @return 状态栏高度
     */
    private static int getDefaultStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = DensityUtils2.dpToPx(DEFAULT_HEIGHT_DP);
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534794L) {
            System.out.println(tempCurrentMillis + "");
        }
        return i;
    }

    /**
     * 获取当前状态栏高度（仅适用于19及以上版本，可做兼容）
     *
     * @param res Resources
     * @return 状态栏高度
     */
    public static int getStatusBarHeightCompat(final Resources res) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns 0 below API 19; otherwise the same cached value as getStatusBarHeight.
        int statusBarHeight = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? getStatusBarHeight(res) : 0;
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏颜色（沉浸式状态栏）
     *
     * @param target      目标 Activity
     * @param statusBarLightMode true 表示状态栏使用白色图标，false 为黑色图标
     */
    public static void setStatusBarColor(Activity target, boolean statusBarLightMode) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity makes this a no-op.
        if (target == null) {
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549534794L) {
                System.out.println(tempCurrentMillis + "");
            }
            return;
        }

        // 设置状态栏颜色和图标
        int statusBarColor = Color.TRANSPARENT;  // 默认透明
        // ARGB black with alpha 0x33, that is 51 of 255 or about 20% opaque; the next color has
        // alpha 0 and is fully transparent.
        int darkColor = Color.parseColor("#33000000");  // 深色背景颜色
        int lightColor = Color.parseColor("#00000000");  // 浅色背景颜色

        // 确定背景颜色
        int sysBarTopColor = !statusBarLightMode ? darkColor : lightColor;
        // The flag is inverted. Passing false asks for dark icons on API 23 and up; passing true
        // keeps the system's default light icons.
        boolean isLightStatusBar = !statusBarLightMode; // 设置状态栏为亮色模式

        // 应用状态栏颜色和模式
        applyStatusBarStyle(target, isLightStatusBar, statusBarColor, sysBarTopColor);

        // 记录方法执行时间
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534794L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * 设置状态栏颜色和模式
     *
     * @param target         宿主 Activity
     * @param isLightMode    是否为亮色模式（深色图标）
     * @param statusBarColor 状态栏背景颜色
     * @param sysBarTopColor 低于 Android 6.0 时使用的状态栏颜色
     */
    public static void applyStatusBarStyle(@NonNull Activity target, boolean isLightMode, int statusBarColor, int sysBarTopColor) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity is required non-null here, unlike in setStatusBarColor, because the window
        // is read without a check.
        Window window = target.getWindow();

        // 判断SDK版本，选择对应的方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag lets the window draw its own status bar background,
            // and setting DRAWS_SYSTEM_BAR_BACKGROUNDS enables that.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除状态栏透传标志
            // This is a plain assignment, so it must run before setLightStatusBarMode; run
            // afterwards, it would overwrite the light icon flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); // 设置状态栏为全屏模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 允许绘制系统栏背景

            // 设置状态栏颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up the bar gets statusBarColor and, if requested, dark icons; on
                // 21 and 22, which have no light status bar flag, it gets sysBarTopColor instead.
                window.setStatusBarColor(statusBarColor);
                if (isLightMode) {
                    // 为Android 6.0及以上版本设置亮色模式
                    setLightStatusBarMode(target);
                }
            } else {
                // 对于5.0-5.1版本，设置状态栏颜色
                window.setStatusBarColor(sysBarTopColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 对于4.4到5.0版本，使用状态栏设置
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarConfig statusBarConfig = null;
            // Any exception from StatusBarConfig is swallowed, leaving only the translucent flag
            // applied on API 19 and 20.
            try {
                statusBarConfig = new StatusBarConfig(target);
                statusBarConfig.setDarkText(true);
                statusBarConfig.setBackgroundColor(sysBarTopColor); // 设置自定义状态栏背景
            } catch (Exception e) {
            }
        }

        // 记录方法执行时间
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549534795L) {
            System.out.println(tempCurrentMillis + "");
        }
    }
}

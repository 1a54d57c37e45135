/*
 * Static helpers for screen size, dp and pixel conversion, view sizing and system bar flags, with
 * no state kept between calls. The notch check combines a window cutout query with several
 * reflective lookups and a feature lookup, whose class, method and feature names come from
 * StringCrypto.decode. checkReflectiveFlag and checkLayoutFlag turn any throwable into false, and
 * reflectGetInt returns 0 on the reflective exceptions it catches. getContentHeightDp ties these
 * together: it applies immersive flags, reads the real display height, subtracts the status bar
 * when needsNotchPadding holds, and converts the result to dp.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Helpers for screen metrics, system UI flags and notch detection.
 */
public class ScreenUtils2 {

    /** Argument passed to the reflective check in {@link #checkLayoutFlag(Context)}. */
    public static final int FULLSCREEN_FLAG = 32;

    /** System UI visibility applied on API levels 12 to 18. */
    public static final int NAV_HIDE_FLAG = 8;

    /**
     * Removes the view from its parent, if it has a {@link ViewGroup} parent.
     */
    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        // A null view, a view with no parent and a parent that is not a ViewGroup all leave things
        // unchanged.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Converts a dp value to pixels.
     */
    public static int dpToPx(Context context, float dp) {
        long start = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, so 28 px. Negative input truncates toward zero
        // instead, so -10 dp gives -27.
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return px;
    }

    /**
     * Screen height plus status bar height, in pixels.
     */
    public static int getFullScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        // getStatusBarHeight returns a float, so the sum is a float that the cast truncates; for
        // example 2200 + 88.0 gives 2288.
        int height = (int) (getScreenHeight(context) + getStatusBarHeight(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    /**
     * Replaces the first matching token in the input; returns "" when the input is empty
     * or contains neither token.
     */
    public static String replaceTokens(String input) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "", and either returns "" at once.
        if (TextUtils.isEmpty(input)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        String fingerprint = StringCrypto.decode("");
        String buildId = StringCrypto.decode("");

        String result = "";
        // Only the first token found is replaced, though every occurrence of it is. If the first
        // token is present the second is never checked, so input that holds both keeps the second
        // token as written.
        if (input.contains(StringCrypto.decode(""))) {
            result = input.replace(StringCrypto.decode(""), fingerprint);
        } else if (input.contains(StringCrypto.decode(""))) {
            result = input.replace(StringCrypto.decode(""), buildId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the real display size as {width, height} in pixels, or {0, 0} without a context.
     */
    public static int[] getScreenSize(Context context) {
        long start = System.currentTimeMillis();
        int[] sizes = new int[]{0, 0};
        if (context == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return sizes;
        }
        // The system service name comes from StringCrypto.decode, and the service is cast to
        // WindowManager.
        Display display = ((WindowManager) context.getSystemService(StringCrypto.decode(""))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // On API 17 and later getRealMetrics includes the areas taken by system bars; older levels
        // fall back to getMetrics, so the same device can report different sizes on different
        // levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        sizes[0] = metrics.widthPixels;
        sizes[1] = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return sizes;
    }

    /**
     * Checks a system feature whose name is built by {@link #replaceTokens(String)}.
     */
    public static boolean hasSystemFeature2(Context context) {
        long start = System.currentTimeMillis();
        // The feature name is the decoded template after replaceTokens. If the template holds
        // neither token, the name queried is "".
        String builtToken = replaceTokens(StringCrypto.decode(""));
        boolean hasFeature = context.getPackageManager().hasSystemFeature(builtToken);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return hasFeature;
    }

    /**
     * Hides the system bars; on KitKat and later uses immersive mode with a translucent navigation bar.
     */
    public static void applyImmersiveFlags(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            // API levels 12 to 18 get only NAV_HIDE_FLAG; levels 11 and below match neither branch
            // and are left unchanged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(NAV_HIDE_FLAG);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // IMMERSIVE keeps the navigation bar hidden until the user swipes from an edge,
                // the LAYOUT flags let content lay out behind the bars, and HIDE_NAVIGATION hides
                // the navigation bar; the window also gets FLAG_TRANSLUCENT_NAVIGATION.
                activity.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_IMMERSIVE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                );
            }
        } catch (Exception e) {
            // Any exception from the window calls is printed and the method returns normally.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Screen width in pixels, from the application context.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        // Reads application-context metrics, not the real display size that getScreenSize reports.
        int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return width;
    }

    /**
     * Loads a class reflectively and returns the result of its no-argument boolean method;
     * false on any failure.
     */
    public static boolean checkReflectiveFlag(Context ctx) {
        long start = System.currentTimeMillis();
        boolean flag;
        try {
            Class<?> securitySDK = ctx.getClassLoader().loadClass(StringCrypto.decode(""));
            Method method = securitySDK.getMethod(StringCrypto.decode(""));
            // invoke gets the Class object as receiver, which is ignored for a static method. The
            // result is unboxed to boolean, so a null result throws a NullPointerException, which
            // the Exception clause turns into false.
            flag = (boolean) method.invoke(securitySDK);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (NoSuchMethodException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * Reflectively calls a static (String, int) method with the given key and a default of 0;
     * returns 0 if the class is missing or the call fails.
     */
    public static int reflectGetInt(String pos, Activity activity) {
        long start = System.currentTimeMillis();
        int value = 0;
        // The class is first probed with Class.forName and, only if that finds it, loaded again
        // through the activity's class loader; when the probe fails, 0 comes back without activity
        // being used.
        if (classExists()) {
            try {
                Class<?> securityClass = activity.getClassLoader().loadClass(StringCrypto.decode(""));
                Class<?>[] paramTypes = {String.class, int.class};
                Method method = securityClass.getMethod(StringCrypto.decode(""), paramTypes);
                // Passes the key and a boxed default of 0, and the result is unboxed to int. A
                // ClassCastException or NullPointerException from that cast is not among the
                // caught types and goes to the caller.
                value = (int) method.invoke(securityClass, new String(pos), new Integer(0));
            } catch (ClassNotFoundException cE) {
               // Each caught reflective failure is printed, and value keeps its default of 0.
               cE.printStackTrace();
            } catch (NoSuchMethodException nE) {
                nE.printStackTrace();
            } catch (IllegalAccessException lE) {
                lE.printStackTrace();
            } catch (IllegalArgumentException aE) {
                aE.printStackTrace();
            } catch (InvocationTargetException iE) {
               iE.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /** Whether the class used by {@link #reflectGetInt(String, Activity)} can be found. */
    public static boolean classExists() {
        long start = System.currentTimeMillis();
        try {
            // Class.forName uses the caller's class loader and initializes the class. Any
            // Exception counts as not found, while Errors are not caught here.
            Class.forName(StringCrypto.decode(""));
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Sets the view's width and height when its parent is a FrameLayout, RelativeLayout or LinearLayout.
     */
    public static void setViewSize(View view, int width, int height) {
        long start = System.currentTimeMillis();
        // The parent type is tested in order FrameLayout, RelativeLayout, LinearLayout, so
        // subclasses such as ScrollView take the FrameLayout branch. The existing layout params
        // are cast to that parent's type. Any other parent, or none, changes nothing, and a null
        // view throws. width and height are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) view.getLayoutParams();
            frame.width = width;
            frame.height = height;
            view.setLayoutParams(frame);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rela = (RelativeLayout.LayoutParams) view.getLayoutParams();
            rela.width = width;
            rela.height = height;
            view.setLayoutParams(rela);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) view.getLayoutParams();
            lin.width = width;
            lin.height = height;
            view.setLayoutParams(lin);
            view.requestLayout();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Screen width in dp; a non-positive density counts as 1.
     */
    public static float getScreenWidthDp(Context context) {
        long start = System.currentTimeMillis();
        // A density of 0 or below becomes 1, which prevents division by zero. The 0.5 is added but
        // the result is not truncated, so 1080 px at density 3 gives 360.5, not 360.
        float density = context.getResources().getDisplayMetrics().density <= 0.0F
                ? 1.0F : context.getResources().getDisplayMetrics().density;
        float widthDp = 0.5f + context.getResources().getDisplayMetrics().widthPixels / density;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return widthDp;
    }

    /**
     * Screen height in pixels, from the application context.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        // Application-context metrics, as in getScreenWidth; getRealScreenHeight reads the full
        // display height instead.
        int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    /**
     * Applies the immersive flags, then returns the real screen height in dp,
     * minus the status bar on devices with a notch.
     */
    public static float getContentHeightDp(Activity activity) {
        long start = System.currentTimeMillis();
        // Calling this changes the activity's system UI flags as a side effect, even though the
        // caller only asks for a height.
        applyImmersiveFlags(activity);
        int screenHeight = getRealScreenHeight(activity);

        // Example: real height 2400 px, status bar 96 px, density 3. With a notch, pxToDp(2304) is
        // (int)(0.5 + 768) = 768; without one, pxToDp(2400) = 800. The int from pxToDp widens to
        // float, so the result is always a whole number.
        float heightDp = needsNotchPadding(activity) ?
                pxToDp(activity, screenHeight - getStatusBarHeight(activity)) :
                pxToDp(activity, screenHeight);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return heightDp;
    }

    /**
     * Whether the window reports a display cutout (API 28+).
     */
    public static boolean hasDisplayCutout(Activity activity) {
        long start = System.currentTimeMillis();
        boolean hasCutout = false;
        // Below API 28 the result is always false. getRootWindowInsets is null before the decor
        // view is attached, and that case also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return hasCutout;
    }

    /**
     * True if any of the cutout, reflective or feature checks reports a notch.
     */
    public static boolean needsNotchPadding(Activity activity) {
        long start = System.currentTimeMillis();
        boolean needsPadding = false;
        // The || operators short-circuit in this order: cutout, reflectGetInt returning exactly 1,
        // checkReflectiveFlag, hasSystemFeature2, then checkLayoutFlag. Later checks, and the
        // class loading they do, run only when every earlier one is false. A 0 from a failed
        // reflectGetInt counts as no notch.
        if (hasDisplayCutout(activity)
                || reflectGetInt(StringCrypto.decode(""), activity) == 1
                || checkReflectiveFlag(activity)
                || hasSystemFeature2(activity)
                || checkLayoutFlag(activity)
                ) {
            needsPadding = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return needsPadding;
    }

    /**
     * Loads a class reflectively and calls its boolean (int) method with {@link #FULLSCREEN_FLAG};
     * false on any failure.
     */
    public static boolean checkLayoutFlag(Context context) {
        long start = System.currentTimeMillis();
        boolean flag;
        try {
            Class<?> forClass = context.getClassLoader().loadClass(StringCrypto.decode(""));
            Method isLayoutFlag = forClass.getMethod(StringCrypto.decode(""), int.class);
            // FULLSCREEN_FLAG, 32, is boxed as the single int argument, and the Class object is
            // passed as the receiver of the static method.
            flag = (boolean) isLayoutFlag.invoke(forClass, FULLSCREEN_FLAG);
        } catch (ClassNotFoundException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (NoSuchMethodException s) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        } catch (Throwable r) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529849L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * Real display height in pixels.
     */
    public static int getRealScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        // Same lookup as getScreenSize, but it returns only the height and has no guard for a null
        // context.
        WindowManager wm = (WindowManager) context.getSystemService(StringCrypto.decode(""));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics on API 17 and later include the system bar areas, so this can be larger
        // than getScreenHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        int height = metrics.heightPixels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    /**
     * Converts pixels to dp; a non-positive density counts as 1.
     */
    public static int pxToDp(Context context, float pxValue) {
        long start = System.currentTimeMillis();
        float density = context.getResources().getDisplayMetrics().density <= 0.0F
                ? 1.0F : context.getResources().getDisplayMetrics().density;
        // Example: 96 px at density 2.75 is 34.9, plus 0.5 is 35.4, which the cast makes 35. With
        // the substituted density of 1, 96 px gives 96.
        int dp = (int) (0.5f + pxValue / density);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return dp;
    }

    /**
     * Status bar height in pixels, or 0 if the resource is not found.
     */
    public static float getStatusBarHeight(Context context) {
        long start = System.currentTimeMillis();
        // The resource name, type and package all come from StringCrypto.decode. getIdentifier
        // yields 0 for an unknown resource, and the id > 0 test turns that into a height of 0.
        int id = context.getApplicationContext().getResources().getIdentifier(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""));
        // getDimensionPixelSize rounds the dimension to whole pixels, and the int is then widened
        // to float.
        float height = (id > 0) ? context.getApplicationContext().getResources().getDimensionPixelSize(id) : 0F;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529849L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

}

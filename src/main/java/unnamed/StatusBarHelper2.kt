/*
 * Adjusts status bar appearance through reflection, with the lookups done once when the object
 * initializes. Every lookup that fails leaves its cached method or field null, or leaves the flag
 * at 0, and later calls check these values to pick a path. setStatusBarColorMode is the entry
 * point: it invokes the int method when present; otherwise it judges the color's luminance and
 * either writes window extra flags or toggles the light-status-bar visibility bit. Errors are
 * printed, never rethrown.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object  StatusBarHelper2 {
    /**
     * Public Activity method taking an int; null when absent, which sends setStatusBarColorMode to
     * its luminance-based fallback.
     */
    private var miuiFlagMethod: Method? = null
    private var miuiDarkMethod: Method? = null
    private var extraFlagsField: Field? = null
    /**
     * Read from a static View int field; stays 0 if the lookup fails, and then setting or clearing
     * it leaves systemUiVisibility unchanged.
     */
    private var lightStatusBarFlag = 0

    /**
     * Each lookup has its own try, so a missing member does not stop the lookups after it.
     */
    init {
        try {
            miuiFlagMethod =
                    Activity::class.java.getMethod(StringCrypto.decode(""), Int::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        try {
            miuiDarkMethod =
                    Activity::class.java.getMethod(StringCrypto.decode(""), Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        try {
            extraFlagsField =
                    WindowManager.LayoutParams::class.java.getField(StringCrypto.decode(""))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        try {
            lightStatusBarFlag =
                    View::class.java.getField(StringCrypto.decode("")).getInt(null)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the named field as a bit mask, then sets or clears those bits in another declared
     * field. getDeclaredField searches only the exact runtime class. Returns true only when the
     * value changed. Example: origin 0b0100 with mask 0b0011 and on gives 0b0111, so it returns
     * true. The same input with off leaves 0b0100 and returns false.
     */
    private fun changeFieldBits(attrs: WindowManager.LayoutParams, name: String, on: Boolean): Boolean {
        try {
            val field = attrs.javaClass.getDeclaredField(name)
            field.isAccessible = true
            val subbits = field.getInt(attrs)
            val extraField = attrs.javaClass.getDeclaredField(StringCrypto.decode(""))
            extraField.isAccessible = true
            val origin = extraField.getInt(attrs)
            val result = if (on) origin or subbits else origin and subbits.inv()
            if (origin != result) {
                extraField.setInt(attrs, result)
                return true
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * should controls the fallback when the boolean method is missing. setStatusBarColorMode
     * passes on, so it falls back only for dark colors; setLightStatusBarCompat always passes
     * true.
     */
    private fun setMiuiDarkMode(activity: Activity, on: Boolean, should: Boolean) {
        val method = miuiDarkMethod
        if (method != null) {
            try {
                method.invoke(activity, on)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        } else if (should) {
            setLightStatusBar(activity.window, on)
        }
    }

    /**
     * Writes only when the value differs, then assigns window.attributes back so the window picks
     * up the change. Does nothing if the field was not found.
     */
    private fun setExtraFlags(window: Window, flags: Int) {
        val attrs = window.attributes
        extraFlagsField?.let {
            try {
                val origin = it.getInt(attrs)
                if (origin != flags) {
                    extraFlagsField!!.set(attrs, flags)
                    window.attributes = attrs
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sets or clears lightStatusBarFlag and writes systemUiVisibility only when the result differs
     * from the current value.
     */
    private fun setLightStatusBarView(decor: View, on: Boolean) {
        var vis = decor.systemUiVisibility
        vis = if (on) {
            vis or lightStatusBarFlag
        } else {
            vis and lightStatusBarFlag.inv()
        }
        if (vis != decor.systemUiVisibility) {
            decor.systemUiVisibility = vis
        }
    }

    fun setStatusBarColorMode(activity: Activity, color: Int) {
        val method = miuiFlagMethod
        if (method != null) {
            try {
                method.invoke(activity, color)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        } else {
            // A color counts as dark when its luminance is below 50 on a 0–255 scale.
            val on = isDarkColor(color, 50)
            if (extraFlagsField != null) {
                setMiuiDarkMode(activity, on, on)
                // Passes the color itself as the extra flags value.
                applyWindowFlags(activity.window, color)
            } else {
                setLightStatusBarCompat(activity, on)
            }
        }
    }

    fun applyWindowFlags(window: Window, color: Int) {
        try {
            setExtraFlags(window, color)
            // This branch runs on API 23 and later, and it always turns the light flag on,
            // whatever the color.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setLightStatusBarView(window.decorView, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Below M, flips bits inside the attributes object through changeFieldBits. From M on, it sets
     * the view flag and resets the extra flags to 0.
     */
    fun setLightStatusBar(window: Window, on: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val attrs = window.attributes
            changeFieldBits(attrs, StringCrypto.decode(""), on)
        } else {
            setLightStatusBarView(window.decorView, on)
            setExtraFlags(window, 0)
        }
    }

    fun isDarkColor(color: Int, criticalPoint: Int): Boolean {
        // The comparison is strict, so a luminance equal to criticalPoint is not dark.
        return getColorLuminance(color) < criticalPoint
    }

    fun setLightStatusBarCompat(activity: Activity, on: Boolean) {
        setMiuiDarkMode(activity, on, true)
    }

    /**
     * Weighted sum of red, green and blue; the weights 38+75+15 add up to 128, so shr 7 keeps the
     * result between 0 and 255, and alpha is masked out. Example: 0x336699 gives (38*51 + 75*102 +
     * 15*153) shr 7 = 11883 shr 7 = 92. White gives 255.
     */
    fun getColorLuminance(color: Int) = (((((38 * (((0xff0000 and color) shr 16)) + 75 * (((0xff00 and color) shr 8)) + 15 * (color and 0xff)) shr 7))))
}

/*
 * Sets the status bar appearance for activities and dialogs according to API level, and reads the
 * status bar height. On Lollipop and later, each setter lays content out behind the bar, has the
 * window draw the bar background and sets its color. On KitKat the setters only toggle the
 * translucent-status flag, and below KitKat the activity setters do nothing. The height is read
 * once by reflection and cached in the object.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarHelper {
	/**
	 * Zero means the height has not been read yet, and a failed lookup leaves it at zero so the
	 * next call tries again.
	 */
	private var cachedStatusBarHeight = 0

	// Resolves the dimension resource id by reflection and caches its pixel size
	private fun readStatusBarHeight(resources: Resources?): Int {
		if (cachedStatusBarHeight <= 0 && resources != null) {
			try {
				val clazz = Class.forName(StringCrypto.decode(""))
				val instance = clazz.newInstance()
				val idField = clazz.getField(StringCrypto.decode(""))
				// The field holds a resource id, which is turned into a string and parsed as an
				// Int before its pixel size is read; any failure is printed and 0 is returned.
				cachedStatusBarHeight = resources.getDimensionPixelSize(idField[instance].toString().toInt())
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return cachedStatusBarHeight
	}

	fun setTranslucentStatusBar(activity: Activity?) {
		if (activity != null) {
			val window = activity.window
			if (window != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// Translucency is cleared so that the layout flags below control the bar,
					// which is then painted black; on KitKat only the clear is done.
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
					window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					window.statusBarColor = Color.BLACK
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				}
			}
		}
	}

	fun setStatusBarColor(activity: Activity?, statusColor: Int) {
		if (activity != null) {
			val window = activity.window
			if (window != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
					// The light-status-bar flag asks for dark icons, which suits a light
					// statusColor.
					window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					window.statusBarColor = statusColor
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// KitKat cannot set a bar color, so the bar is made translucent instead and
					// statusColor is ignored.
					window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				}
			}
		}
	}

	fun setDialogTranslucent(dialog: Dialog) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// The dialog must already have a window, because a null window throws here.
			val window = dialog.window!!
			window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = Color.TRANSPARENT
		} else {
			val window = dialog.window!!
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		}
	}

	/**
	 * Returns 0 below KitKat without touching the cache.
	 */
	fun getStatusBarHeight(resources: Resources?): Int {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			readStatusBarHeight(resources)
		} else 0
	}

	fun setStatusBarDarkMode(activity: Activity?, darkMode: Boolean) {
		if (activity != null) {
			val window = activity.window
			if (window != null) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
					// When darkMode is true, the light-status-bar flag stays off, giving light
					// icons; when it is false, the flag is set for dark icons.
					if (darkMode) {
						window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
					} else {
						window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
						if (RomDetector.isRomTypeA()) {
							StatusBarHelper2.setLightStatusBarCompat(activity, true)
						}
					}
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					window.statusBarColor = Color.TRANSPARENT
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
				}
			}
		}
	}
}

/*
 * Shows a short toast whose view is inflated from the given layout on each show call.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.LayoutRes

/**
 * 以自定义布局展示的 Toast
 */
class CustomToast(private val context: Context, @LayoutRes private val layoutId: Int) {
    fun show() {
        // The layout is inflated with no parent, so the root's layout params from the XML are
        // dropped.
        Toast(context).apply {
            @Suppress("DEPRECATION")
            view = LayoutInflater.from(context).inflate(layoutId, null)
            duration = Toast.LENGTH_SHORT
        }.show()
    }
}

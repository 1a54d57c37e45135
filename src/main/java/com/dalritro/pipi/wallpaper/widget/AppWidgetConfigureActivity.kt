/*
 * Configuration screen for a newly placed widget: it reports RESULT_CANCELED from creation and
 * only switches to RESULT_OK, with the widget id in the result intent, when the click listener
 * runs. It also keeps a cache of views looked up by id.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalritro.pipi.wallpaper.databinding.AppWidget1ConfigureBinding
import unnamed.StringCrypto

class AppWidgetConfigureActivity : Activity() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()


    private var binding: AppWidget1ConfigureBinding? = null
    private var widgetId: Int = 0
    private lateinit var inputText: EditText

    /**
     * Puts widgetId into the result under the decoded key with RESULT_OK, then finishes, which
     * lets the host keep the widget.
     */
    private var clickListener: View.OnClickListener = View.OnClickListener {

        val widgetText = inputText.text.toString()
        val context = this@AppWidgetConfigureActivity
        val appWidgetManager = AppWidgetManager.getInstance(context)


        val resultValue = Intent()
        resultValue.putExtra(StringCrypto.decode(""), widgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set first so that leaving before confirming cancels the placement of the widget.
        setResult(RESULT_CANCELED)

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A view is looked up once and then served from viewCache, but a null result is not cached, so
     * a missing id is searched again on each call.
     */
    fun getViewById(viewId: Int): View? {
        val cachedView = viewCache[viewId]
        if (cachedView == null) {
            val view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
            return view
        }
        return cachedView
    }
}

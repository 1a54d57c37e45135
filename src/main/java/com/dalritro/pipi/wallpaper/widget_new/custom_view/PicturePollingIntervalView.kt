/*
 * Displays the configured picture polling interval as text and, on click, opens a non-cancellable
 * popup for choosing a new one. setPollingInterval stores the config object and maps its interval
 * to a label. A choice in the dialog writes the new time back into that same object, updates the
 * label and then notifies listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.DialogBuilder

/**
 * Shows the picture polling interval and lets the user pick another one in a dialog.
 */
class PicturePollingIntervalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Null until setPollingInterval is called; a dialog choice made before then updates the label
     * but stores nothing.
     */
    private var pollingInterval: EditConfig.PicturePollingInterval? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_picture_polling_interval, this)
        setOnClickListener {
            showIntervalDialog(context, this, it)
        }
    }

    /**
     * Show interval dialog
     *
     * @param context    context
     * @param view       PicturePollingIntervalView
     * @param it         View
     */
    private fun showIntervalDialog(context: Context, view: PicturePollingIntervalView, it: View) {
        // The popup needs an Activity; with any other context the click does nothing.
        val activity = context as? Activity ?: return
        DialogBuilder.PopupBuilder(activity).setCancelable(false).dismissOnTouchOutside(false)
            .setCustomView(PicturePollingIntervalDialog(context) {
                // Mutates the stored config in place, so whoever passed it in sees the new time
                // before listener is told.
                pollingInterval?.interval = it.time
                view.findViewById<TextView>(R.id.tvInterval)?.text = it.enumName
                listener?.onIntervalChanged()
            }).show()
    }

    /**
     * On interval change listener
     */
    interface OnIntervalChangeListener {
        /** On interval changed */
        fun onIntervalChanged()
    }

    var listener: OnIntervalChangeListener? = null

    /**
     * Set polling interval
     *
     * @param interval PicturePollingInterval
     */
    fun setPollingInterval(interval: EditConfig.PicturePollingInterval) {
        pollingInterval = interval
        // Finds the enum entry whose time equals the stored interval; if none matches, the label
        // is set to an empty string.
        val find = PicturePollingIntervalDialog.PollingIntervalEnum.values().find {
            it.time == interval.interval
        }
        findViewById<TextView>(R.id.tvInterval)?.text = find?.enumName ?: ""
    }
}

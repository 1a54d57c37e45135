/*
 * Binds an EditConfig.AirConditioner to an edit panel and reports taps and checkbox changes
 * through EditListener. The checkbox and open handlers return early while config is null, so they
 * do nothing until bindConfig runs. The float button appears only on API 23 and above and requests
 * the draw-overlays permission.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class AirConditionerEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var config: EditConfig.AirConditioner? = null
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_air_conditioner, this)
        findCachedView<TextView>(R.id.tvFloat).visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) VISIBLE else GONE
        findCachedView<TextView>(R.id.tvFloat).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both permission callbacks are empty, so granting or denying leaves this view
                // unchanged.
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                    }

                    override fun onDenied() {

                    }
                })
            }
        }
        // Returns early before bindConfig, in control mode, or when the box already equals
        // config.effect; the last check stops bindConfig's own isChecked assignment from notifying
        // the listener.
        findCachedView<CheckBox>(R.id.cbEffect).setOnCheckedChangeListener { _, isChecked ->
            val config = config ?: return@setOnCheckedChangeListener
            if (config.control) return@setOnCheckedChangeListener
            if (config.effect == isChecked) return@setOnCheckedChangeListener
            // Mutates the bound config object in place, so the caller holding it sees the new
            // value.
            config.effect = isChecked
            listener?.onEffectChanged(isChecked)
        }
        findCachedView<TextView>(R.id.tvOpen).setOnClickListener {
            // Control configs go to onOpenControl and all others to onOpenEffect; before
            // bindConfig a tap is ignored.
            config?.run {
                if (control) {
                    listener?.onOpenControl()
                } else {
                    listener?.onOpenEffect()
                }
            }
        }
        findCachedView<TextView>(R.id.tvPreview).setOnClickListener {
            listener?.onPreview()
        }
    }

    /**
     * Declared after the init block, but the handlers read it only when events fire, and while it
     * is null their calls are skipped.
     */
    var listener: EditListener? = null

    fun bindConfig(config: EditConfig.AirConditioner) {
        // Set before isChecked below so the checked-change listener compares against this config;
        // e.g. with effect true the check sees no change and returns.
        this.config = config
        findCachedView<Group>(R.id.gpEffect).visibility = if (config.control) GONE else VISIBLE
        findCachedView<CheckBox>(R.id.cbEffect).isChecked = config.effect
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T =
        (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T

    fun clearViewCache() {
        viewCache.clear()
    }

    interface EditListener {
        fun onPreview()
        fun onEffectChanged(checked: Boolean)
        fun onOpenEffect()
        fun onOpenControl()
    }
}

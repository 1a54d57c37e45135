/*
 * Renders an AirConditionerWidgetState into an inflated layout. It maps the state to icons and
 * visibilities and passes the ivBg image to the background and alpha appliers. inflateColdSweep
 * attaches an extra layout as further children. Every lookup goes through findCachedView, whose
 * viewCache keeps earlier results until clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier

class AirConditionerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Ids cached before inflateColdSweep keep their first result, so clearViewCache is what lets
     * later lookups search the grown tree again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_widget_creativity_air_conditioner, this)
    }

    /**
     * attachToRoot is true, so the sweep layout's views become children added after the base
     * layout; each call attaches another copy.
     */
    fun inflateColdSweep() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_creativity_air_conditioner_cold_sweep, this, true)
    }

    fun updateState(state: AirConditionerWidgetState) {
        // When off, all seven views go INVISIBLE rather than GONE, so constrained positions hold,
        // and their last icons and text stay as they were.
        if (state.state) {
            findCachedView<ImageView>(R.id.ivMode).visibility = VISIBLE
            findCachedView<TextView>(R.id.tvWindSpeed).visibility = VISIBLE
            findCachedView<ImageView>(R.id.ivWindSpeed).visibility = VISIBLE
            findCachedView<TextView>(R.id.tvWindDirection).visibility = VISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection).visibility = VISIBLE
            findCachedView<TextView>(R.id.tvTemperature).visibility = VISIBLE
            findCachedView<TextView>(R.id.tvTemperature2).visibility = VISIBLE

            findCachedView<ImageView>(R.id.ivMode).setImageResource(
                when (state.mode) {
                    // Mode 2 is the only value mapped to hot; anything else shows cold.
                    2 -> R.mipmap.ic_widget_creativity_air_conditioner_hot
                    else -> R.mipmap.ic_widget_creativity_air_conditioner_cold
                }
            )
            findCachedView<ImageView>(R.id.ivWindSpeed).setImageResource(
                when (state.windSpeed) {
                    2 -> R.mipmap.ic_widget_creativity_air_conditioner_speed2
                    3 -> R.mipmap.ic_widget_creativity_air_conditioner_speed3
                    else -> R.mipmap.ic_widget_creativity_air_conditioner_speed1
                }
            )
            // Evaluated after every view was made VISIBLE, so windDirection 0 or 2 hides the
            // direction label and icon while the rest stay shown.
            val sweep = state.windDirection == 1
            findCachedView<TextView>(R.id.tvWindDirection).visibility =
                if (sweep) VISIBLE else INVISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection).visibility =
                if (sweep) VISIBLE else INVISIBLE
            // Only tvTemperature gets the number, e.g. 26 becomes "26"; tvTemperature2 is shown
            // but never given text here.
            findCachedView<TextView>(R.id.tvTemperature).text = state.temperature.toString()
        } else {
            findCachedView<ImageView>(R.id.ivMode).visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvWindSpeed).visibility = INVISIBLE
            findCachedView<ImageView>(R.id.ivWindSpeed).visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvWindDirection).visibility = INVISIBLE
            findCachedView<ImageView>(R.id.ivWindDirection).visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvTemperature).visibility = INVISIBLE
            findCachedView<TextView>(R.id.tvTemperature2).visibility = INVISIBLE
        }
    }

    fun updateBackground(background: BackgroundColorChoose) {
        BackgroundColorApplier.applyBackground(context, findCachedView<ImageView>(R.id.ivBg), background) {
            findCachedView<ImageView>(R.id.ivBg).setImageResource(android.R.color.transparent)
        }
    }

    fun applyBackgroundAlpha(alpha: Int) {
        AlphaApplier.applyAlpha(findCachedView<ImageView>(R.id.ivBg), alpha)
    }

    /**
     * Returns the cached view or looks it up and stores it if found; the unchecked cast makes a
     * wrong type argument fail at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findCachedView(id: Int): T =
        (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T

    fun clearViewCache() {
        viewCache.clear()
    }
}

/*
 * Shows the smart-purple widget with two stacked layouts; HomeWidgetBinder binds status once
 * inflation finishes and binds weather each time the base class delivers a successful result.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.HomeWidgetBinder

class SmartPurpleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_smart_purple_46_1)
        addLayout(R.layout.layout_super_widget_smart_purple_46_1)

        val binder = HomeWidgetBinder()
        binder.bindStatusWidget(this)
    }

    override fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
        super.onWeatherLoaded(weatherResult)
        // A new binder per call, so no binder state carries over between inflation and weather
        // updates.
        val binder = HomeWidgetBinder()
        binder.bindWeatherWidget(this, weatherResult)
    }

}

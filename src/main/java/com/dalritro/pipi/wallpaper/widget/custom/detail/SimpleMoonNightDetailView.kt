/*
 * Shows the simple moon-night widget: inflateContent stacks two layouts and tints status icons
 * through WeatherWidgetBinder, and each successful weather result the base class delivers is drawn
 * by onWeatherLoaded.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import unnamed.WeatherWidgetBinder

class SimpleMoonNightDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_simple_moonnight_46_1)
        addLayout(R.layout.layout_super_widget_simple_moonnight_46_1)

        val binder = WeatherWidgetBinder()
        binder.tintStatusIcons(this)
    }

    override fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
        // Calls the base hook first, then draws the result into this view's children.
        super.onWeatherLoaded(weatherResult)
        val binder = WeatherWidgetBinder()
        binder.bindWeather(this, weatherResult)
    }

}

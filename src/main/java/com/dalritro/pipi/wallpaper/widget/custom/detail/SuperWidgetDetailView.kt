/*
 * Base FrameLayout for widget detail views: construction fills the parent and calls the subclass's
 * inflateContent, while fetchWeather later asks WeatherFetcher for a forecast and passes only
 * successful results to the overridable onWeatherLoaded.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

abstract class SuperWidgetDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    val helper = MyAppWidgetHelper

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Runs during base construction, so a subclass's inflateContent executes before that
        // subclass's own property initializers and must not rely on its fields.
        setupContent()
    }

    private fun setupContent() {
        inflateContent()
    }

    abstract fun inflateContent()

    open fun clearViewCache() {}

    open fun findCachedViewById(viewId: Int): View? = findViewById(viewId)

    fun addLayout(layoutRes: Int) {
        // Inflated with this view as parent but not attached, so addView then places it as the
        // topmost child.
        addView(LayoutInflater.from(context).inflate(layoutRes, this, false))
    }

    /**
     * Forecast length that fetchWeather requests; subclasses can override the default of 4.
     */
    open fun getForecastDays(): Int {
        return 4
    }

    fun fetchWeather(bean: LocationBean) {
        val fetcher = WeatherFetcher(context)
        fetcher.fetchWeather(bean, getForecastDays()) { result -> onWeatherResult(this, result) }
    }

    open fun onWeatherLoaded(weatherResult: WeatherFetcher.WeatherResult) {
    }

    // Failed results are ignored; only a successful result is delivered to the view.
    private fun onWeatherResult(view: SuperWidgetDetailView, result: Result<WeatherFetcher.WeatherResult>) {
        result.getOrNull()?.let { weatherResult ->
            view.onWeatherLoaded(weatherResult)
        }
    }
}

/*
 * Binds weather data and styling onto the views of the XPanel_Simple_Weather_22 and
 * XPanel_Simple_Weather_42 widget layouts, choosing the layout by the widget's code. bindWeather
 * reads location and current weather from a WeatherFetcher.WeatherResult. For the _42 layout it
 * also passes four daily forecast entries to bindDailyWeather, one view slot at a time. Text
 * coloring depends on shared state: collectTextViews caches the layout's TextViews, and
 * updateTextColor recolors only what that cache holds, so collectTextViews must run first.
 * Background alpha and background color go straight to the view with id ivBg, and each does
 * nothing when that view is missing.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WeatherIconMapper
import unnamed.WidgetInfo

/**
 * The cached TextView list is the only state kept between calls, so collectTextViews has to be
 * rerun whenever the widget view is replaced.
 */
class XPanelSimpleWeatherLogic {

    // 缓存组件视图中的 TextView
    private val textViews = mutableListOf<TextView>()

    /**
     * Rebuilds the cache from scratch for the given view. Clearing first keeps views from an
     * earlier layout out of later color updates and stops duplicates when this is called twice on
     * the same view.
     */
    fun collectTextViews(widgetView: View) {
        textViews.clear()
        val list = ArrayList<TextView>()
        ImageWidgetHelper.collectTextViews(widgetView, list)
        textViews.addAll(list)
    }

    /**
     * Recolors only the cached views, so an empty cache makes this a no-op, either because
     * collectTextViews was never called or because it found no TextViews. The trailing block
     * handed to the applier sets that view to white.
     */
    fun updateTextColor(colorBean: ColorBean, widgetInfo: WidgetInfo) {
        textViews.forEach { textView ->
            TextColorApplier.applyTextColor(
                textView,
                colorBean
            ) {
                textView.setTextColor(Color.WHITE)
            }
        }
    }

    fun bindWeather(widgetView: View, widgetInfo: WidgetInfo, weatherHolder: WeatherFetcher.WeatherResult?) {
        // A null result leaves whatever the views already show; nothing is cleared.
        if (weatherHolder == null) return
        // Only the two XPanel simple-weather codes are handled; any other code binds nothing.
        when (widgetInfo.code) {
            WidgetType.XPanel_Simple_Weather_22.code -> {
                val tvLocation: TextView = widgetView.findViewById(R.id.tvLocation)
                val ivTemperature: android.widget.ImageView = widgetView.findViewById(R.id.ivTemperature)
                val tvTemperature: TextView = widgetView.findViewById(com.prirara.mfmmbz.R.id.tvTemperature)
                val tvMaxMinTemperature: TextView = widgetView.findViewById(R.id.tvMaxMinTemperature)
                val tvApparentTemperature: TextView = widgetView.findViewById(R.id.tvApparentTemperature)
                val tvApparent: TextView = widgetView.findViewById(R.id.tvApparent)

                val locationBean = weatherHolder.location
                val weatherQueryDto = weatherHolder.weatherQuery

                val city = locationBean.city
                val district = locationBean.district
                // When city and district are equal the city is shown, otherwise the district; for
                // example, city "A" with district "B" shows "B".
                tvLocation.text = if (city == district) city else district
                // Missing current weather gives empty skycon strings, which are still passed to
                // the icon and text lookups rather than being skipped.
                val skycon = weatherQueryDto.curWeather?.skycon ?: ""
                val skyconDes = weatherQueryDto.curWeather?.skyconDes ?: ""
                ivTemperature.setImageResource(WeatherIconMapper.getWeatherDayIcon(skycon))
                tvTemperature.text = WeatherIconMapper.resolveWeatherText(skycon, skyconDes)
                val temperatureMin = weatherQueryDto.curWeather?.temperatureMin ?: 0
                val temperatureMax = weatherQueryDto.curWeather?.temperatureMax ?: 0
                // Null bounds become 0, so min 18 and max 27 render as "18/27", and a missing
                // current block renders as "0/0".
                tvMaxMinTemperature.text = "$temperatureMin/$temperatureMax"
                val apparentTemperature = weatherQueryDto.curWeather?.apparentTemperature ?: 0
                // Appends a degree sign, so 21 renders as "21°".
                tvApparentTemperature.text = "$apparentTemperature\u00B0"
                tvApparent.text = weatherQueryDto.curWeather?.comfortDes ?: ""
            }
            WidgetType.XPanel_Simple_Weather_42.code -> {
                val tvLocation: TextView = widgetView.findViewById(R.id.tvLocation)
                val tvApparentTemperature2: TextView = widgetView.findViewById(R.id.tvApparentTemperature)
                val ivApparent: android.widget.ImageView = widgetView.findViewById(R.id.ivApparent)

                val locationBean = weatherHolder.location
                val weatherQueryDto = weatherHolder.weatherQuery

                val city = locationBean.city
                val district = locationBean.district
                tvLocation.text = if (city == district) city else district
                tvApparentTemperature2.text = "${weatherQueryDto.curWeather?.apparentTemperature ?: 0}\u00B0"
                // The comfort level picks this icon through getWeatherIcon, not the day-icon
                // lookup used for skycon.
                val apparent = weatherQueryDto.curWeather?.comfortLevel ?: StringCrypto.decode("")
                ivApparent.setImageResource(WeatherIconMapper.getWeatherIcon(apparent))

                val weatherQueryDailyWeather = weatherQueryDto.dailyWeather ?: emptyList()
                // The four slots below read indices 0 to 3, so a list with fewer than four entries
                // returns here instead of reading out of range. At that point location, apparent
                // temperature and the comfort icon are already set, while the forecast slots keep
                // their earlier content.
                if (weatherQueryDailyWeather.size < 4) return
                // 今天
                val ivTemperature: android.widget.ImageView = widgetView.findViewById(R.id.ivTemperature)
                val tvTemperature: TextView = widgetView.findViewById(com.prirara.mfmmbz.R.id.tvTemperature)
                val tvDay: TextView = widgetView.findViewById(R.id.tvDay)
                val tvMaxMinTemperature: TextView = widgetView.findViewById(R.id.tvMaxMinTemperature)
                // The last argument is the list index, and inside bindDailyWeather it also decides
                // whether the day label is rewritten.
                bindDailyWeather(weatherQueryDailyWeather, ivTemperature, tvTemperature, tvMaxMinTemperature, tvDay, 0)
                // 明天
                val ivTemperature2: android.widget.ImageView = widgetView.findViewById(R.id.ivTemperature2)
                val tvTemperature2: TextView = widgetView.findViewById(com.prirara.mfmmbz.R.id.tvTemperature2)
                val tvDay2: TextView = widgetView.findViewById(R.id.tvDay2)
                val tvMaxMinTemperature2: TextView = widgetView.findViewById(R.id.tvMaxMinTemperature2)
                bindDailyWeather(weatherQueryDailyWeather, ivTemperature2, tvTemperature2, tvMaxMinTemperature2, tvDay2, 1)
                // 后天
                val ivTemperature3: android.widget.ImageView = widgetView.findViewById(R.id.ivTemperature3)
                val tvTemperature3: TextView = widgetView.findViewById(R.id.tvTemperature3)
                val tvDay3: TextView = widgetView.findViewById(R.id.tvDay3)
                val tvMaxMinTemperature3: TextView = widgetView.findViewById(R.id.tvMaxMinTemperature3)
                bindDailyWeather(weatherQueryDailyWeather, ivTemperature3, tvTemperature3, tvMaxMinTemperature3, tvDay3, 2)
                // 大后天
                val ivTemperature4: android.widget.ImageView = widgetView.findViewById(R.id.ivTemperature4)
                val tvTemperature4: TextView = widgetView.findViewById(R.id.tvTemperature4)
                val tvDay4: TextView = widgetView.findViewById(R.id.tvDay4)
                val tvMaxMinTemperature4: TextView = widgetView.findViewById(R.id.tvMaxMinTemperature4)
                bindDailyWeather(weatherQueryDailyWeather, ivTemperature4, tvTemperature4, tvMaxMinTemperature4, tvDay4, 3)
            }
        }
    }

    // 绑定单日预报
    @SuppressLint("SetTextI18n")
    private fun bindDailyWeather(
        weatherDailyWeatherList: List<WeatherQueryDailyWeather>,
        ivTemperature: android.widget.ImageView,
        tvTemperature: TextView,
        tvMaxMinTemperature: TextView,
        tvDay: TextView,
        index: Int
    ) {
        // The index is always below the list size because of the size check in bindWeather.
        val weatherDailyWeather = weatherDailyWeatherList[index]
        val skycon = weatherDailyWeather.skycon ?: ""
        val skyconDes = weatherDailyWeather.skyconDes ?: ""
        val res = WeatherIconMapper.getWeatherDayIcon(skycon)
        ivTemperature.setImageResource(res)
        tvTemperature.text = WeatherIconMapper.resolveWeatherText(skycon, skyconDes)
        val temperatureMin = weatherDailyWeather.temperatureMin ?: 0
        val temperatureMax = weatherDailyWeather.temperatureMax ?: 0
        tvMaxMinTemperature.text = "$temperatureMin/$temperatureMax"
        // For indices 0 and 1, tvDay is left untouched, so those slots keep the label already in
        // the layout.
        if (index >= 2) {
            // 从第三天起显示星期
            val calendar = Calendar.getInstance()
            // Adding to DAY_OF_WEEK moves the date forward by index days from the current time in
            // the default time zone. For example, on a Friday index 2 lands on Sunday and index 3
            // lands on Monday.
            calendar.add(Calendar.DAY_OF_WEEK, index)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // Each weekday constant maps to its own label. The else branch is never reached for
            // DAY_OF_WEEK values, but the when expression still needs it.
            tvDay.text = when (dayOfWeek) {
                Calendar.SUNDAY -> StringCrypto.decode("")
                Calendar.MONDAY -> StringCrypto.decode("")
                Calendar.TUESDAY -> StringCrypto.decode("")
                Calendar.WEDNESDAY -> StringCrypto.decode("")
                Calendar.THURSDAY -> StringCrypto.decode("")
                Calendar.FRIDAY -> StringCrypto.decode("")
                Calendar.SATURDAY -> StringCrypto.decode("")
                else -> ""
            }
        }
    }

    /**
     * A layout without ivBg is skipped silently; otherwise the alpha value is passed unchanged to
     * AlphaApplier.
     */
    fun updateBackground(widgetView: View, alpha: Int) {
        val ivBg = widgetView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        ivBg?.let { AlphaApplier.applyAlpha(it, alpha) }
    }

    fun updateBackgroundColor(widgetView: View, backgroundColor: BackgroundColorChoose, widgetInfo: WidgetInfo) {
        val context = widgetView.context
        // Returns early when the layout has no ivBg, so neither the chosen color nor the fallback
        // is applied.
        val ivBg = widgetView.findViewById<ImageView?>(com.prirara.mfmmbz.R.id.ivBg) ?: return

        BackgroundColorApplier.applyBackgroundColor(
            context,
            ivBg,
            backgroundColor
        ) {
            // The trailing block sets a fixed background color parsed from a decoded string;
            // BackgroundColorApplier decides when it runs.
            ivBg.setBackgroundColor(Color.parseColor(StringCrypto.decode("Dl9UAHEDdwIN")))
        }
    }
}

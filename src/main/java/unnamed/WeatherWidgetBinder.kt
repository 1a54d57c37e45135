/*
 * Fills an inflated widget view with weather and device status: today's conditions, the following
 * three days, and tinted status icons. Callers pass in the root view and a fetched weather result.
 * Each method looks up its child views by id on every call. The binder holds no state of its own,
 * so one instance can serve several views.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar
import kotlin.math.ceil

/**
 * 天气与状态栏 UI 绑定器。
 */
class WeatherWidgetBinder {

    /**
     * Each icon is tinted from one device-status flag, paired as below. Both colors come from
     * decoded strings passed to Color.parseColor, which throws if a string is not a valid color.
     */
    fun tintStatusIcons(rootView: View) {
        val device = NewAppWidgetManager.getDeviceStatus()
        val ivBluetooth = rootView.findViewById<ImageView>(R.id.ivBluetooth)
        val ivCellular = rootView.findViewById<ImageView>(R.id.ivCellular)
        val ivWifi = rootView.findViewById<ImageView>(R.id.ivWifi)
        val inactive = Color.parseColor(StringCrypto.decode(""))
        val active = Color.parseColor(StringCrypto.decode(""))
        ivBluetooth.imageTintList = ColorStateList.valueOf(if (device.compactMode) active else inactive)
        ivCellular.imageTintList = ColorStateList.valueOf(if (device.sdCardMounted) active else inactive)
        ivWifi.imageTintList = ColorStateList.valueOf(if (device.autoRefresh) active else inactive)
    }

    fun bindWeather(rootView: View, result: WeatherFetcher.WeatherResult) {
        val weather = result.weatherQuery

        val todayIcon = rootView.findViewById<ImageView>(R.id.ivTodayWeather)
        val todayTemp = rootView.findViewById<TextView>(R.id.tvTodayWeather)
        val todayCond = rootView.findViewById<TextView>(R.id.tvTodayTemperature)
        val todayMinMax = rootView.findViewById<TextView>(R.id.tvTodayMaxMinTemperature)

        // Today's row is filled only when current weather exists; otherwise those views keep what
        // they showed before.
        weather.curWeather?.let { today ->
            val skycon = today.skycon ?: ""
            val skyconDes = today.skyconDes ?: ""
            todayIcon.setImageResource(WeatherIconMapper.getWeatherSmallIcon(skycon))
            todayTemp.text = "${today.temperature}"
            todayCond.text = WeatherIconMapper.resolveWeatherText(skycon, skyconDes)
            // A missing bound shows as 0, e.g. a null min and a max of 28 display as "0/28".
            val minT = today.temperatureMin ?: 0
            val maxT = today.temperatureMax ?: 0
            todayMinMax.text = "$minT/$maxT"
        }

        val daily = weather.dailyWeather ?: emptyList()
        // Entries 1 to 3 are read below, so fewer than four days leaves the forecast rows
        // untouched; entry 0 is not used here.
        if (daily.size < 4) return

        bindDailyWeather(daily, rootView.findViewById<ImageView>(R.id.ivTemperature), rootView.findViewById<TextView>(R.id.tvMaxMinTemperature), rootView.findViewById<TextView>(R.id.tvDay), 1)
        bindDailyWeather(daily, rootView.findViewById<ImageView>(R.id.ivTemperature2), rootView.findViewById<TextView>(R.id.tvMaxMinTemperature2), rootView.findViewById<TextView>(R.id.tvDay2), 2)
        bindDailyWeather(daily, rootView.findViewById<ImageView>(R.id.ivTemperature3), rootView.findViewById<TextView>(R.id.tvMaxMinTemperature3), rootView.findViewById<TextView>(R.id.tvDay3), 3)
    }

    private fun bindDailyWeather(
        daily: List<WeatherQueryDailyWeather>,
        icon: ImageView,
        temp: TextView,
        day: TextView,
        index: Int
    ) {
        val data = daily[index]
        val skycon = data.skycon ?: ""
        icon.setImageResource(WeatherIconMapper.getWeatherDayIcon(skycon))
        val minT = data.temperatureMin ?: 0
        val maxT = data.temperatureMax ?: 0
        temp.text = "$minT/$maxT"
        // Only rows two and three get a day label: the date is today plus index days, e.g. index 3
        // on a Monday gives Thursday, formatted with a decoded pattern. The first row's label is
        // left unchanged.
        if (index >= 2) {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, index)
            day.text = TimeUtils.millis2String(calendar.timeInMillis, StringCrypto.decode(""))
        }
    }

    private fun formatStorageUsage(used: Long, total: Long): String {
        // Byte counts are divided by 1024³ with whole-number division before the rounding step.
        val gb = 1024L * 1024L * 1024L
        val usedGb = (used / gb).let { ceil(it.toDouble()).toInt() }
        val totalGb = (total / gb).let { ceil(it.toDouble()).toInt() }
        return "$usedGb/$totalGb${StringCrypto.decode("")}"
    }
}

/*
 * Fills home-screen widget views with weather and device data by looking up child views by id
 * inside a given content view. bindWeatherWidget sets the current-conditions icon and texts when
 * curWeather is present. It then passes forecast indices 0, 1 and 2 to bindDailyWeather, one row
 * each. bindStatusWidget reads today's steps, month progress and one device-status snapshot, and
 * writes them into labels, horizontal and circular progress bars and state icons. The class keeps
 * no state of its own, so each call redraws only from its arguments and those sources.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prirara.mfmmbz.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDailyWeather
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar

/**
 * 首页小组件数据绑定
 *
 */
class HomeWidgetBinder {

    /**
     * Converts byte counts to GiB by dividing by 1024^3 and rounds each value up, so any nonzero
     * size shows as at least 1; e.g. 3,221,225,472 and 68,719,476,736 bytes give "3/64" before the
     * decoded suffix.
     */
    private fun formatGigabytes(used: Long, total: Long): String {
        val usedGb = used.toDouble() / (1024 * 1024 * 1024)
        val totalGb = total.toDouble() / (1024 * 1024 * 1024)
        return "${Math.ceil(usedGb).toInt()}/${Math.ceil(totalGb).toInt()}" + StringDecoder.decode("")
    }

    /**
     * Binds one forecast row from daily[itemPosition]; the caller must make sure that index
     * exists, because the list access throws otherwise.
     */
    private fun bindDailyWeather(
        daily: List<WeatherQueryDailyWeather>,
        ivHome: ImageView,
        temperatureTemp: TextView, todayDay: TextView, itemPosition: Int
    ) {
        val dayWeather = daily[itemPosition]
        // A null sky code falls back to an empty key before the icon lookup, so the mapper always
        // receives a non-null value.
        val skycon = dayWeather.skycon ?: ""
        ivHome.setImageResource(WeatherIconMapper.getWeatherDayIcon(skycon))
        // A missing minimum or maximum is shown as 0; for example, min 12 with a null max gives
        // "12/0".
        temperatureTemp.text = "${(dayWeather.temperatureMin ?: 0)}/${(dayWeather.temperatureMax ?: 0)}" + ""
        // Row 0 keeps whatever day label the layout already holds; only later rows get a computed
        // weekday.
        if (itemPosition < 1) {
            return
        }
        val calendarWeather = Calendar.getInstance()
        // Adding to DAY_OF_WEEK moves the date forward by whole days, so index 2 on a Friday
        // yields Sunday.
        calendarWeather.add(Calendar.DAY_OF_WEEK, itemPosition)
        val dayOfWeek = when (calendarWeather.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringDecoder.decode("")
            Calendar.MONDAY -> StringDecoder.decode("")
            Calendar.TUESDAY -> StringDecoder.decode("")
            Calendar.WEDNESDAY -> StringDecoder.decode("")
            Calendar.THURSDAY -> StringDecoder.decode("")
            Calendar.FRIDAY -> StringDecoder.decode("")
            Calendar.SATURDAY -> StringDecoder.decode("")
            else -> ""
        }
        todayDay.text = dayOfWeek
    }

    /**
     * The current-conditions block runs first whenever curWeather is non-null, independently of
     * the forecast check below.
     */
    fun bindWeatherWidget(contentView: View, weatherRes: WeatherFetcher.WeatherResult) {
        val weatherQueryDto = weatherRes.weatherQuery
        val ivTodayWeather = contentView.findViewById<ImageView>(R.id.ivTodayWeather)
        val tvTodayWeather = contentView.findViewById<TextView>(R.id.tvTodayWeather)
        val tvTodayTemperature = contentView.findViewById<TextView>(R.id.tvTodayTemperature)

        weatherQueryDto.curWeather?.let { curWeather ->
            // 实时天气信息
            val skyconType = curWeather.skycon ?: ""
            val weatherDescribe = curWeather.skyconDes ?: ""
            val weatherIconId = WeatherIconMapper.getWeatherSmallIcon(skyconType)
            ivTodayWeather.setImageResource(weatherIconId)
            tvTodayWeather.text = "${curWeather.temperature}" + ""
            // The label comes from resolveWeatherText, which receives both the sky code and the
            // provider's description string.
            tvTodayTemperature.text = WeatherIconMapper.resolveWeatherText(skyconType, weatherDescribe)
        }

        // 每日天气信息
        val daily = weatherQueryDto.dailyWeather ?: emptyList()
        // With fewer than three daily entries none of the three rows is updated, so they keep
        // their previous or default content rather than showing a partial forecast.
        if (daily.size < 3) {
            return
        }
        val ivTemperature = contentView.findViewById<ImageView>(R.id.ivTemperature)
        val todayDay = contentView.findViewById<TextView>(R.id.tvDay)
        val temperatureTemp = contentView.findViewById<TextView>(R.id.tvMaxMinTemperature)

        // Indices 0 to 2 pair with the three sets of view ids, which cover today and the next two
        // days.
        bindDailyWeather(daily, ivTemperature, temperatureTemp, todayDay, 0)

        val ivTemperature2 = contentView.findViewById<ImageView>(R.id.ivTemperature2)
        val todayDay2 = contentView.findViewById<TextView>(R.id.tvDay2)
        val temperatureTemp2 = contentView.findViewById<TextView>(R.id.tvMaxMinTemperature2)
        bindDailyWeather(daily, ivTemperature2, temperatureTemp2, todayDay2, 1)

        val ivTemperature3 = contentView.findViewById<ImageView>(R.id.ivTemperature3)
        val todayDay3 = contentView.findViewById<TextView>(R.id.tvDay3)
        val temperatureTemp3 = contentView.findViewById<TextView>(R.id.tvMaxMinTemperature3)
        bindDailyWeather(daily, ivTemperature3, temperatureTemp3, todayDay3, 2)
    }

    /* 本月剩余天数、亮度、本日步数 */
    fun bindStatusWidget(contentView: View) {
        // Step progress assumes a fixed 10,000-step goal: 2,500 steps gives 0.25 × 100 = 25f.
        val steps = StepCounter.getTodaySteps()
        contentView.findViewById<TextView>(R.id.tvTodayStep).text = "${steps}"
        contentView.findViewById<SimpleHorizontalProgressBar>(R.id.pbTodayStep).setProgress(
            (steps * 1.0f / 10000) * 100f
        )

        val monthLast = contentView.findViewById<TextView>(R.id.tvMonthLast)
        val pbMonthLast = contentView.findViewById<SimpleHorizontalProgressBar>(R.id.pbMonthLast)
        // The text puts the day count returned by ImageWidgetHelper between decoded text pieces,
        // and the bar below takes getMonthProgress directly.
        monthLast.text = StringDecoder.decode("") + "${ImageWidgetHelper.instance.getDaysRemainingInMonth()}" + ""
        pbMonthLast.setProgress(ImageWidgetHelper.instance.getMonthProgress())

        // This one snapshot feeds all remaining views: gridRows is shown as brightness and
        // gridColumns as battery, and compactMode, sdCardMounted and autoRefresh select the
        // Bluetooth, cellular and Wi-Fi icons.
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        val ivBluetooth = contentView.findViewById<ImageView>(R.id.ivBluetooth)
        val ivCellular = contentView.findViewById<ImageView>(R.id.ivCellular)
        val ivWifi = contentView.findViewById<ImageView>(R.id.ivWifi)
        val tvBrightness = contentView.findViewById<TextView>(R.id.tvBrightness)
        val tvBattery = contentView.findViewById<TextView>(R.id.tvBattery)
        val pbBattery = contentView.findViewById<SimpleHorizontalProgressBar>(R.id.pbBattery)
        // 亮度
        tvBrightness.text = "${deviceStatus.gridRows}" + "%"
        // 电池
        tvBattery.text = "${deviceStatus.gridColumns}" + "%"
        // gridColumns drives both the battery text and the bar, so the bar receives the same
        // percentage number that is displayed.
        pbBattery.setProgress(deviceStatus.gridColumns)
        // 存储
        val pbStorage = contentView.findViewById<CircularProgressBar>(R.id.pbStorage)
        val tvStorage = contentView.findViewById<TextView>(R.id.tvStorage)
        // The circular bar receives the integer used percentage converted to a float.
        pbStorage.progress = deviceStatus.sdCardSpace.usedPercentInt.toFloat()
        // The first number shown is availableSize and the second is totalSize, both rounded up to
        // whole GiB by formatGigabytes.
        tvStorage.text = formatGigabytes(
            deviceStatus.sdCardSpace.availableSize,
            deviceStatus.sdCardSpace.totalSize
        )
        // 蓝牙、WiFi、移动数据
        ivBluetooth.setImageResource(
            if (deviceStatus.compactMode) R.mipmap.rfn2
            else R.mipmap.rfjf
        )
        ivCellular.setImageResource(
            if (deviceStatus.sdCardMounted) R.mipmap.rfyg
            else R.mipmap.rfmv
        )
        ivWifi.setImageResource(
            if (deviceStatus.autoRefresh) R.mipmap.rf9r
            else R.mipmap.rfuf
        )
    }
}

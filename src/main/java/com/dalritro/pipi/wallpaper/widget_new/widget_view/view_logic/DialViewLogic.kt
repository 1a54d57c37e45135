/*
 * Fills the child views of dial-style widgets with the date, device status, weather, background,
 * alpha and text colour. Each public method takes an already inflated view plus its WidgetInfo and
 * branches on widgetInfo.widgetCode against WidgetType codes to decide which child ids to look up
 * and what to write into them. The class holds no fields, so nothing is shared between calls and
 * the methods can run in any order. Device figures come from
 * NewAppWidgetManager.getDeviceStatus(), read fresh inside each branch that needs them.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import java.util.Calendar
import java.util.TimeZone
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.LunarCalendar
import unnamed.StepCounter
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WeatherIconMapper
import unnamed.WidgetInfo

/**
 * 表盘类
 */
class DialViewLogic {

    /**
     * 表盘数据
     */
    fun updateDialInfo(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
    ) {
        // Three codes get their own layouts; any other code falls through to the final else, which
        // expects the sector-progress layout.
        if (widgetInfo.widgetCode == WidgetType.Clock_Dial_Simple.code) {
            //星期
            val calendar: Calendar = Calendar.getInstance()
            // DAY_OF_WEEK always returns one of the seven constants below, so exactly one branch
            // replaces this empty default.
            var weekStr = ""
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> weekStr = StringCrypto.decode("")
                Calendar.MONDAY -> weekStr = StringCrypto.decode("")
                Calendar.TUESDAY -> weekStr = StringCrypto.decode("")
                Calendar.WEDNESDAY -> weekStr = StringCrypto.decode("")
                Calendar.THURSDAY -> weekStr = StringCrypto.decode("")
                Calendar.FRIDAY -> weekStr = StringCrypto.decode("")
                Calendar.SATURDAY -> weekStr = StringCrypto.decode("")
            }
            view.findViewById<TextView>(R.id.tvWeekDay).setText(weekStr)
            // The day of the month is written as a bare number, e.g. the 7th gives "7".
            view.findViewById<TextView>(R.id.tvDay)
                .setText(calendar.get(Calendar.DAY_OF_MONTH).toString())
        } else if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_Vintage.code) {
            val tvLunar = view.findViewById<TextView>(R.id.tvLunar)
            val mTvBattery = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
            val mTvStorage = view.findViewById<TextView>(R.id.tvStorage)
            val mTvStep = view.findViewById<TextView>(R.id.tvStep)
            // Read once here and reused for the battery and storage fields of this branch.
            val deviceStatus = NewAppWidgetManager.getDeviceStatus()
            // The battery label is gridColumns followed by a percent sign, e.g. 85 gives "85%".
            mTvBattery.setText(deviceStatus.gridColumns.toString() + "%")
            mTvStorage.setText(deviceStatus.internalSpace.usedPercentInt.toString() + "%")
            val calendar =
                Calendar.getInstance()
            // The zone is set before any field is read, so the year, month and day below follow
            // that zone rather than the device default.
            calendar.setTimeZone(TimeZone.getTimeZone(StringCrypto.decode("")))
            // Calendar.MONTH is zero-based, so one is added before the call, e.g. March is 2 and
            // is passed as 3.
            val lunarDate = LunarCalendar.solarToLunar(
                calendar.get(
                    Calendar.YEAR
                ),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The element at index 2 of the returned value is turned into a day name and appended
            // to a decoded prefix.
            tvLunar.setText(
                StringCrypto.decode(
                    ""
                ) + LunarCalendar.lunarDayName(lunarDate[2])
            )
            // Today's step count comes from StepCounter and is shown as a plain integer.
            mTvStep.setText(StepCounter.getTodaySteps().toString())
        } else if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val mTvBattery2 = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
            val mTvStorage2 = view.findViewById<TextView>(R.id.tvStorage)
            val mTvStep2 = view.findViewById<TextView>(R.id.tvStep)
            val tvBrightness = view.findViewById<TextView>(R.id.tvBrightness)
            val pbMemory = view.findViewById<CircularProgressBar>(R.id.pbMemory)
            val tvMemory = view.findViewById<TextView>(R.id.tvMemory)
            val deviceStatus = NewAppWidgetManager.getDeviceStatus()
            mTvBattery2.setText(deviceStatus.gridColumns.toString() + "%")
            mTvStorage2.setText(deviceStatus.internalSpace.usedPercentInt.toString() + "%")
            mTvStep2.setText(StepCounter.getTodaySteps().toString())
            // The brightness label is gridRows with a percent sign.
            tvBrightness.setText(deviceStatus.gridRows.toString() + "%")
            // The ring and tvMemory both show internalSpace.usedPercentInt, the same figure as the
            // storage label, e.g. 42 gives progress 42.0 and "42%".
            pbMemory.progress = deviceStatus.internalSpace.usedPercentInt.toFloat()
            tvMemory.setText(deviceStatus.internalSpace.usedPercentInt.toString() + "%")
        } else {
            // This branch assumes the layout contains pbBattery, tvBattery, pbStorage and
            // tvStorage.
            val pbBattery = view.findViewById<SimpleSectorProgressBar>(com.prirara.mfmmbz.R.id.pbBattery)
            val tvBattery = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
            val pbStorage = view.findViewById<SimpleSectorProgressBar>(R.id.pbStorage)
            val tvStorage = view.findViewById<TextView>(R.id.tvStorage)

            val deviceStatus = NewAppWidgetManager.getDeviceStatus()

            pbBattery.progress = deviceStatus.gridColumns.toFloat()
            // Each setFontSize applies to the text appended just before it, so the number is drawn
            // at size 10 and the decoded suffix at size 8.
            SpanUtils.with(tvBattery)
                .append(deviceStatus.gridColumns.toString())
                .setFontSize(10, true)
                .append(StringCrypto.decode(""))
                .setFontSize(8, true)
                .create()

            // The storage percentage is read once and drives both the sector bar and its label.
            val value = deviceStatus.internalSpace.usedPercentInt
            pbStorage.progress = value.toFloat()
            SpanUtils.with(tvStorage)
                .append(value.toInt().toString())
                .setFontSize(10, true)
                .append(StringCrypto.decode(""))
                .setFontSize(8, true)
                .create()
        }
    }

    /**
     * 背景
     */
    fun updateBackground(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        // Only the three dial codes touch ivBg; any other code leaves the background unchanged.
        if (widgetInfo.widgetCode == WidgetType.Clock_Dial_Simple.code ||
            widgetInfo.widgetCode == WidgetType.XPanel_Dial_Vintage.code ||
            widgetInfo.widgetCode == WidgetType.XPanel_Dial_Broken_Screen.code
        ) {
            val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
            // The trailing lambda picks the image per code: Clock_Dial_Simple gets its dial
            // bitmap, while Vintage and Broken_Screen get the transparent colour resource.
            BackgroundColorApplier.applyBackgroundColor(
                context,
                ivBg,
                clockCustomConfig.backgroundColor
            ) {
                if (widgetInfo.widgetCode == WidgetType.Clock_Dial_Simple.code) {
                    ivBg.setImageResource(R.mipmap.img_widget_dial_simple_22_1)
                } else {
                    ivBg.setImageResource(R.color.transparent)
                }
            }
        }
    }

    /**
     * 天气数据
     */
    fun updateWeather(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig,
        weatherResult: WeatherFetcher.WeatherResult?
    ) {
        // Only the two XPanel dials show weather; the other codes are skipped.
        if (widgetInfo.widgetCode == WidgetType.XPanel_Dial_Broken_Screen.code ||
            widgetInfo.widgetCode == WidgetType.XPanel_Dial_Vintage.code
        ) {
            val tvTemperature = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvTemperature)
            val ivTemperature = view.findViewById<ImageView>(R.id.ivTemperature)
            // When there is no result, the decoded placeholder stays in the label.
            var temperatureValue = StringCrypto.decode("")
            if (weatherResult != null) {
                // A result whose curWeather is null yields "0°"; a temperature of 23 yields "23°".
                temperatureValue =
                    "${weatherResult.weatherQuery.curWeather?.temperature ?: 0}\u00b0"
            }
            tvTemperature.text = temperatureValue

            // With no result or no curWeather, the mapper receives an empty code.
            var skyconCode = ""
            if (weatherResult != null) {
                skyconCode = weatherResult.weatherQuery.curWeather?.skycon ?: ""
            }
            // The icon resource is always set, even when skyconCode is empty, so stale icons are
            // overwritten.
            val temperatureResId = WeatherIconMapper.getWeatherDayIcon(skyconCode)
            ivTemperature.setImageResource(temperatureResId)
        }
    }

    /**
     * 透明度
     */
    fun updateAlpha(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        // Alpha is applied to the background image only, not to the text, and only for the three
        // dial codes.
        if (widgetInfo.widgetCode == WidgetType.Clock_Dial_Simple.code ||
            widgetInfo.widgetCode == WidgetType.XPanel_Dial_Vintage.code ||
            widgetInfo.widgetCode == WidgetType.XPanel_Dial_Broken_Screen.code
        ) {
            val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
            AlphaApplier.applyAlpha(
                ivBg,
                clockCustomConfig.alpha
            )
        }
    }

    /**
     * 字体颜色
     */
    fun updateTextColor(
        view: View,
        context: Context,
        widgetInfo: WidgetInfo,
        clockCustomConfig: ClockCustomConfig
    ) {
        // Every code other than Clock_Dial_Simple returns here without changing any text colour.
        if (widgetInfo.widgetCode != WidgetType.Clock_Dial_Simple.code) {
            return
        }
        val textViews =
            ArrayList<TextView>()
        // collectTextViews fills textViews from the given view, and each collected view gets the
        // configured colour below.
        ImageWidgetHelper.collectTextViews(view, textViews)
        if (widgetInfo.widgetCode == WidgetType.Clock_Dial_Simple.code) {
            for (textView in textViews) {
                // The trailing lambda assigns colours by view id: the four markers tv3, tv6, tv9
                // and tv12 share one decoded colour, tvWeekDay and tvDay share another, and other
                // ids are left as they are.
                TextColorApplier.applyTextColor(
                    textView,
                    clockCustomConfig.textColor
                ) {
                    when (textView.id) {
                        // Color.parseColor throws IllegalArgumentException if the decoded string
                        // is not a colour it can parse.
                        com.prirara.mfmmbz.R.id.tv3, R.id.tv6, R.id.tv9, R.id.tv12 -> textView.setTextColor(
                            Color.parseColor(StringCrypto.decode(""))
                        )

                        R.id.tvWeekDay, R.id.tvDay -> textView.setTextColor(
                            Color.parseColor(StringCrypto.decode(""))
                        )

                        else -> {
                        }
                    }
                }

            }
        }
    }

}

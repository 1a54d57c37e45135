/*
 * Plain weather record shared by current and daily entries; every field is nullable, so readers
 * must handle missing codes, descriptions or temperatures.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 一天 (或当前) 的天气: 天气现象代码及描述, 气温
 */
@Keep
class WeatherQueryDailyWeather {
    var skycon: String? = null
    var skyconDes: String? = null
    var temperature: Int? = null
    var temperatureMin: Int? = null
    var temperatureMax: Int? = null
    //体感温度, 舒适度
    var apparentTemperature: Int? = null
    var comfortLevel: String? = null
    var comfortDes: String? = null
}

/*
 * Server weather payload: current conditions plus a daily list, both optional and of one type.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

/**
 * 服务端的天气: 当前天气, 逐日天气
 */
@Keep
class WeatherQueryDto {
    var curWeather: WeatherQueryDailyWeather? = null
    var dailyWeather: List<WeatherQueryDailyWeather>? = null
}

/*
 * Sends the place names and coordinates of a LocationBean through ReportSender2 and parses one
 * field of the reply into a WeatherQueryDto with Gson. The result is paired with the requested
 * location and passed to the listener as a Result. A destroyed flag, set on the owning
 * FragmentActivity's ON_DESTROY, drops replies that arrive later.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import androidx.annotation.IntRange
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.WeatherQueryDto
import kotlin.Result
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ReportSender2
import unnamed.StringCrypto

class WeatherFetcher(private val context: Context) {

    private var destroyed = false

    init {
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy(owner: LifecycleOwner) {
                    destroyed = true
                }
            })
        }
    }

    /**
     * Keeps the input location next to the reply, so listeners need not track which bean a result
     * belongs to.
     */
    data class WeatherResult(val location: LocationBean, val weatherQuery: WeatherQueryDto)

    /**
     * The 1..15 range on days is only a lint annotation, so values outside it are sent unchanged.
     */
    fun fetchWeather(
            bean: LocationBean,
            @IntRange(from = 1, to = 15) days: Int = 1,
            listener: Consumer<Result<WeatherResult>>) {

        val params = JSONObject()
        params.put(StringCrypto.decode(""), days)
        params.put(StringCrypto.decode(""), bean.province)
        params.put(StringCrypto.decode(""), bean.city)
        params.put(StringCrypto.decode(""), bean.district)
        /**
         * Coordinates are sent as strings, not numbers. The bean's country name is not sent.
         */
        params.put(StringCrypto.decode(""), bean.latitude.toString())
        params.put(StringCrypto.decode(""), bean.longitude.toString())

        ReportSender2().send(params, object : ApiCallback.ApiResponseListener {
            override fun onFailure(json: JSONObject?) {
                if (destroyed) return
                // The failure body is ignored, and the listener only gets a fixed message.
                listener.accept(Result.failure(IllegalStateException(StringCrypto.decode(""))))
            }

            override fun onSuccess(json: JSONObject?) {
                if (destroyed) return

                // A null reply, or a field that Gson parses to null, ends in the failure branch
                // below.
                val weatherQueryDto = json?.let { jsonObj ->
                    GsonUtils.fromJson(jsonObj.optString(StringCrypto.decode("")), WeatherQueryDto::class.java)
                }

                if (weatherQueryDto == null) {
                    listener.accept(Result.failure(IllegalStateException(StringCrypto.decode(""))))
                } else {
                    val weatherResult = WeatherResult(bean, weatherQueryDto)
                    listener.accept(Result.success(weatherResult))
                }
            }
        })
    }


}

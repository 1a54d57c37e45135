/*
 * Finds the device's current position and reverse-geocodes it into a LocationBean, passing a
 * Result to the caller's listener. requestLocation checks permissions and picks an enabled
 * provider. The fix then arrives on a worker thread, where onLocationReceived geocodes it and
 * posts the Result to the main thread. A destroyed flag, set when the owning FragmentActivity is
 * destroyed, blocks new requests and drops late results.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import java.util.concurrent.Executors
import kotlin.Result
import unnamed.StringCrypto

class LocationFetcher(private val context: Context) {

    /**
     * Set once and never cleared. For a Context that is not a FragmentActivity it stays false, so
     * requests and callbacks always go through.
     */
    private var destroyed = false

    private val locationManager = context.getSystemService(StringCrypto.decode("")) as LocationManager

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


    fun requestLocation(listener: Consumer<Result<LocationBean>>) {
        // A destroyed fetcher returns silently, so the listener is never called for this request.
        if (destroyed) return

        // 检查权限
        if (ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED
        ) {

            // This runs only when neither of the two checked permissions is granted. Holding
            // either one lets the request go on.
            val result = Result.failure<LocationBean>(
                    IllegalStateException(StringCrypto.decode(""))
            )

            ThreadUtils.runOnUiThread { deliverPermissionError(listener, result) }

            return
        }

        // 获取最佳provider
        val bestProvider = getBestProvider()
        if (bestProvider.isEmpty()) {

            val result = Result.failure<LocationBean>(
                    IllegalStateException(StringCrypto.decode(""))
            )

            ThreadUtils.runOnUiThread { deliverNoProviderError(listener, result) }

            return
        }

        // Each call gets a new single-thread executor. It runs the location callback, and with it
        // the blocking geocoder lookup, off the main thread.
        val executor = Executors.newSingleThreadExecutor()

        // No cancellation signal is passed, so a pending request still completes. Only the
        // destroyed check drops its result.
        LocationManagerCompat.getCurrentLocation(
                locationManager, bestProvider, null, executor
        ) { location -> onLocationReceived(listener, location) }
    }


    private fun getBestProvider(): String {
        val providers = locationManager.getProviders(true)
        // Enabled providers are checked in a fixed order and the first match wins. An empty string
        // tells requestLocation that none is usable.
        return when {
            providers.contains(StringCrypto.decode("")) -> StringCrypto.decode("")
            providers.contains(StringCrypto.decode("")) -> StringCrypto.decode("")
            else -> ""
        }
    }


    private fun geocodeLocation(location: Location): LocationBean? {
        try {
            val geocoder = Geocoder(context)
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)

            if (addresses.isEmpty()) {
                return null
            }

            val address = addresses[0]
            // Missing place names become empty strings, so the bean never holds null names.
            return LocationBean(
                    location.latitude,
                    location.longitude,
                    address.countryName ?: "",
                    address.adminArea ?: "",
                    address.locality ?: "",
                    address.subLocality ?: "",
                    1
            ).apply {
                Tag.instance.logTag(StringCrypto.decode("") + this)
            }
        } catch (e: Exception) {
            // Any geocoder error is swallowed and returned as null, which the caller turns into a
            // failure Result.
            e.printStackTrace()
            return null
        }
    }


    private fun onLocationReceived(listener: Consumer<Result<LocationBean>>, location: Location?) {
        if (destroyed) return

        // A null fix and a fix that could not be geocoded each fail with their own exception
        // message.
        val targetLocation = location?.let { loc ->
            Tag.instance.logTag(StringCrypto.decode("") + loc.latitude + StringCrypto.decode("") + loc.longitude)
            geocodeLocation(loc)?.let {
                Result.success(it)
            } ?: Result.failure(IllegalStateException(StringCrypto.decode("")))
        } ?: Result.failure(IllegalStateException(StringCrypto.decode("")))


        // The listener always runs on the main thread, even though this method runs on the
        // executor thread.
        ThreadUtils.runOnUiThread { deliverLocationResult(listener, targetLocation) }
    }

    companion object {

        private fun deliverLocationResult(listener: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            listener.accept(result)
        }

        private fun deliverPermissionError(listener: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            listener.accept(result)
        }

        private fun deliverNoProviderError(listener: Consumer<Result<LocationBean>>, result: Result<LocationBean>) {
            listener.accept(result)
        }

    }
}

/*
 * Shows the city and district of the location used by a custom-area weather config, and lets the
 * user change it. bindWeather stores the config, then reuses a location fetched earlier or asks
 * WidgetDetailLocationHelper for one. updateLocation then decides whether that result or the
 * config's own location is shown. Tapping logs an analytics event and opens one lazily created
 * pick dialog, whose picks reach applyLocation with fromPick set. applyLocation writes the
 * location into the config, updates the label and notifies listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.WidgetDetailLocationHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.CustomAreaSelectDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class CustomAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    var listener: LocationSelectListener? = null
    /**
     * Caches the last successful fetch, so later bindWeather calls skip the request.
     */
    private var location: LocationBean? = null
    private var weather: EditConfig.CustomAreaWeather? = null
    /**
     * Created on the first tap or the first successful fetch and reused after that, so it keeps
     * its state between openings.
     */
    private val selectDialog: CustomAreaSelectDialog by lazy {
        CustomAreaSelectDialog(context, object: CustomAreaSelectDialog.LocationPickListener{
            override fun onLocationPicked(locationBean: LocationBean) {
                applyLocation(locationBean, true)
            }
        })
    }
    private val widgetDetailLocationHelper: WidgetDetailLocationHelper by lazy {
        WidgetDetailLocationHelper(context)
    }

    interface LocationSelectListener {
        fun onLocationSelected(locationBean: LocationBean, fromPick: Boolean)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_area, this)
        setOnClickListener {
            val activity = context as? Activity?:return@setOnClickListener
            EventTracker.trackEvent(
                StringCrypto.decrypt(""),
                EventTracker.createEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    widgetCode = WidgetDetailAct.launcher.state?.widgetCode?:"",
                    from = WidgetDetailAct.launcher.state?.activityRef?.get()?.resolveName()?:"",
                    unlockWay = WidgetDetailAct.launcher.state?.unlockWay?:""
                )
            )
            showSelectDialog(activity)
        }
    }

    private fun showSelectDialog(activity: Activity) {
        DialogBuilder.PopupBuilder(activity)
            .setCancelable(false)
            .setHasShadow(false)
            .setAutoDismiss(false)
            .setCanceledOnTouchOutside(false)
            .setFullScreen(false)
            .setCustomView(selectDialog)
            .show()
    }

    private fun updateLocation(bean: LocationBean?) {
        if(bean == null) {
            // On a failed fetch, the config's own location is reapplied, if it has one, so the
            // label and listener still get a value.
            weather?.locationBean?.let { applyLocation(it) }
            return
        }
        // Primes the dialog with the fetched location even when the config keeps its own.
        selectDialog.setLocation(bean)
        weather?.locationBean?.let {
            // A stored source of 0 lets the fetched location replace it, and any other source
            // keeps the stored one. When the config has no location, nothing is applied.
            if (it.source == 0) {
                applyLocation(bean)
            } else {
                applyLocation(it)
            }
        }
    }

    fun bindWeather(weather: EditConfig.CustomAreaWeather) {
        this.weather = weather
        location?.let {
            // updateLocation returns Unit, so the elvis branch runs only when no location is
            // cached.
            updateLocation(it)
        }?:loadLocation()
    }

    private fun loadLocation() {
        widgetDetailLocationHelper.requestLocation(
            success = {
                location = it
                updateLocation(it)
            },
            failure = {
                updateLocation(null)
            },
        )
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        //gone时置空天气配置
        if(visibility == GONE) {
            // After this, a late fetch result applies nothing, and a pick only updates the label
            // and listener.
            weather = null
        }
    }

    private fun applyLocation(bean: LocationBean, fromPick: Boolean = false) {
        // Changes the bound config object in place, so the holder of that same reference sees the
        // new location.
        weather?.locationBean = bean
        findViewById<TextView>(R.id.tvName).text = "${bean.cityAndDistrict()}"
        listener?.onLocationSelected(bean, fromPick)
    }
}

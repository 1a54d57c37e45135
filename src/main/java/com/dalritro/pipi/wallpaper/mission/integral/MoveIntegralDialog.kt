/*
 * A full-screen popup over a host Activity that reports an exposure event when it is created and
 * offers two image buttons. The exchange button opens the integral entrance and the close button
 * does not, but both report a click event first and then dismiss the popup. Views are looked up
 * through a per-instance map that is filled on first lookup and emptied by clearViewCache.
 */
package com.dalritro.pipi.wallpaper.mission.integral

import android.app.Activity
import android.view.View
import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

import unnamed.EventTracker
import unnamed.IntegralEntranceHelper
import unnamed.StringCrypto

class MoveIntegralDialog(hostContext: Activity) : BaseFullScreenPopupView(hostContext){

    var hostContext: Activity = hostContext

    override fun onCreate() {
        super.onCreate()
        // Exposure is reported before the click listeners are attached, so it is sent once per
        // onCreate whether or not a button is ever tapped.
        reportExposure()
        setupClickListeners()
    }

    private fun reportExposure() {
        EventTracker.trackEvent(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }

    private fun setupClickListeners() {
        (findCachedView(R.id.exchange) as ImageView).setOnClickListener {
            reportClick(StringCrypto.decrypt(""))
            // The application context is passed on rather than the Activity itself.
            IntegralEntranceHelper.open(hostContext.applicationContext)
            dismiss()
        }
        (findCachedView(R.id.close) as ImageView).setOnClickListener {
            reportClick(StringCrypto.decrypt(""))
            dismiss()
        }
    }

    /**
     * Both click events share the same decrypted event fields and differ only in resName, which
     * tells the two buttons apart.
     */
    private fun reportClick(resName: String) {
        EventTracker.trackEvent(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                resName = resName,
                action = StringCrypto.decrypt(""),
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_move_integral
    }
    // Views looked up by id are kept here so repeated lookups skip findViewById.
    private val viewCache136 = mutableMapOf<Int, View>()
    override fun clearViewCache() { viewCache136.clear() }
    /**
     * The non-local return inside getOrPut hands back null without storing anything, so an id that
     * is missing now is searched again on the next call. Views that were found stay cached until
     * clearViewCache runs.
     */
    override fun findCachedView(id: Int): View? =
        viewCache136.getOrPut(id) { findViewById<View>(id) ?: return null }
}

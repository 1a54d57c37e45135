/*
 * Shows a full-screen first-run guide for a wallpaper that steps the user from a wallpaper prompt
 * to a skin prompt, logging an event at each step. The companion's show() builds the popup through
 * DialogBuilder with outside-touch dismissal turned off, but only while the process-wide
 * skinSelected flag is false. onCreate uses showType to pick the visible prompt and wires the
 * three click targets. Once the skin prompt has been revealed, either in onCreate or by a tap on
 * the blank area, the flag is set, so later show() calls return without showing anything. The two
 * buttons dismiss the dialog and then call the matching Listener method.
 */
package com.dalritro.pipi.wallpaper.bootstrap

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class AttributionNewbieBootstrapDialog(
        context: Context,
        val wallpaperId: Int,
        val listener: Listener?,
        showType: Int = 0
) : BaseFullScreenPopupView(context) {
    /**
     * Starts at 0 and is overwritten in init with the constructor argument, so onCreate sees the
     * value passed to show(): 1 opens straight on the skin prompt, and any other value keeps the
     * wallpaper prompt.
     */
    var showType = 0

    companion object {
        /**
         * Lives in the companion, so every instance in the process shares it and it outlives
         * dismissal; in this class only setSkinSelected can set it back to false.
         */
        private var skinSelected = false

        fun isSkinSelected() = skinSelected

        fun setSkinSelected(selected: Boolean) {
            skinSelected = selected
        }

        /**
         * Returns silently once skinSelected is true, so the guide keeps appearing only until the
         * skin prompt has been reached.
         */
        fun show(activity: Activity, wallpaperId: Int, listener: Listener, showType: Int = 0) {
            if (isSkinSelected()) return
            DialogBuilder
                    .PopupBuilder(activity)
                    .dismissOnTouchOutside(false)
                    .asCustom(AttributionNewbieBootstrapDialog(activity, wallpaperId, listener, showType))
                    .show()
        }
    }

    init {
        this.showType = showType
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_attribution_newbie_bootstrap
    }

    override fun onCreate() {
        // Logs exactly one event per creation, choosing the call by whether showType is 0; both
        // calls pass wallpaperId as text.
        if (showType == 0) {
            EventTracker.track(
                    event = StringCrypto.decode(""),
                    param = EventTracker.buildParams(
                            originChannel = StringCrypto.decode(""),
                            channel = StringCrypto.decode(""),
                            entranceId = StringCrypto.decode(""),
                            buttonText = StringCrypto.decode(""),
                            wallpaperId = wallpaperId.toString()
                    )
            )
        } else {
            EventTracker.track(
                    event = StringCrypto.decode(""),
                    param = EventTracker.buildParams(
                            originChannel = StringCrypto.decode(""),
                            channel = StringCrypto.decode(""),
                            entranceId = StringCrypto.decode(""),
                            buttonText = StringCrypto.decode(""),
                            wallpaperId = wallpaperId.toString()
                    )
            )
        }
        // For showType 1 the skin prompt replaces the wallpaper prompt before anything is drawn,
        // and the flag is set at once, so this way of opening counts as having reached the skin
        // step.
        if (showType == 1) {
            skinSelected = true
            findViewById<TextView>(R.id.setWallpaper).visibility = View.GONE
            findViewById<ImageView>(R.id.setWallpaperHint).visibility = View.GONE
            findViewById<TextView>(R.id.setSkin).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.setSkinHint).visibility = View.VISIBLE
        }
        // Listeners are attached after the visibility setup because onBlankClick decides its step
        // from the current visibility of setWallpaper, so it follows whichever layout onCreate
        // chose.
        findViewById<LinearLayout>(R.id.blank).setOnClickListener { onBlankClick() }
        findViewById<TextView>(R.id.setWallpaper).setOnClickListener { onSetWallpaperClick() }
        findViewById<TextView>(R.id.setSkin).setOnClickListener { onSetSkinClick() }
    }

    // The first tap on the blank area switches from the wallpaper hint to the skin hint; the next one closes the dialog.
    private fun onBlankClick() {
        // The visibility of setWallpaper is the only step state. With showType 0 the first tap
        // finds it VISIBLE and swaps prompts, and the second finds it GONE and dismisses. With
        // showType 1 the very first tap dismisses.
        val setWallpaperVisible = findViewById<TextView>(R.id.setWallpaper).visibility == View.VISIBLE
        if (setWallpaperVisible) {
            findViewById<TextView>(R.id.setWallpaper).visibility = View.GONE
            findViewById<ImageView>(R.id.setWallpaperHint).visibility = View.GONE
            // Two events are logged for the swap, both before the skin views become visible.
            EventTracker.track(
                    event = StringCrypto.decode(""),
                    param = EventTracker.buildParams(
                            originChannel = StringCrypto.decode(""),
                            channel = StringCrypto.decode(""),
                            entranceId = StringCrypto.decode(""),
                            buttonText = StringCrypto.decode(""),
                            wallpaperId = wallpaperId.toString()
                    )
            )
            EventTracker.track(
                    event = StringCrypto.decode(""),
                    param = EventTracker.buildParams(
                            originChannel = StringCrypto.decode(""),
                            channel = StringCrypto.decode(""),
                            entranceId = StringCrypto.decode(""),
                            buttonText = StringCrypto.decode(""),
                            wallpaperId = wallpaperId.toString()
                    )
            )
            findViewById<TextView>(R.id.setSkin).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.setSkinHint).visibility = View.VISIBLE
            // Setting the flag here means a later show() will not reopen the guide, even if the
            // user never taps setSkin.
            skinSelected = true
        } else {
            // Closing from the blank area logs an event and dismisses without calling the
            // listener.
            EventTracker.track(
                    event = StringCrypto.decode(""),
                    param = EventTracker.buildParams(
                            originChannel = StringCrypto.decode(""),
                            channel = StringCrypto.decode(""),
                            entranceId = StringCrypto.decode(""),
                            buttonText = StringCrypto.decode(""),
                            wallpaperId = wallpaperId.toString()
                    )
            )
            dismiss()
        }
    }

    private fun onSetWallpaperClick() {
        EventTracker.track(
                event = StringCrypto.decode(""),
                param = EventTracker.buildParams(
                        originChannel = StringCrypto.decode(""),
                        channel = StringCrypto.decode(""),
                        entranceId = StringCrypto.decode(""),
                        buttonText = StringCrypto.decode(""),
                        wallpaperId = wallpaperId.toString()
                )
        )
        // Dismissal comes before the callback, so the listener runs with the popup already
        // closing; with a null listener the tap only logs and closes.
        dismiss()
        listener?.onSetWallpaper()
    }

    private fun onSetSkinClick() {
        EventTracker.track(
                event = StringCrypto.decode(""),
                param = EventTracker.buildParams(
                        originChannel = StringCrypto.decode(""),
                        channel = StringCrypto.decode(""),
                        entranceId = StringCrypto.decode(""),
                        buttonText = StringCrypto.decode(""),
                        wallpaperId = wallpaperId.toString()
                )
        )
        // Follows the same order as onSetWallpaperClick: log, dismiss, then notify.
        dismiss()
        listener?.onSetSkin()
    }

    /**
     * Receives the user's choice from the two buttons; the blank-area path never calls it.
     */
    interface Listener {
        fun onSetWallpaper()

        fun onSetSkin()
    }
}

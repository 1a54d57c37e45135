/*
 * Lets the user choose two settings in a bottom popup, a voice flag and a mode of 1 or 2, and
 * hands both to callBack when tvSet is tapped. Each option tap reports an event through
 * EventTracker.track, writes the voice or mode field and then repaints the matching pair of rows.
 * updateVoiceUI and updateModeUI read those fields, so each field must be set before its repaint.
 * onCreate paints both pairs once from the starting values before any listener is attached.
 * Confirming dismisses the popup, stores the inverse of voice through
 * WallPaperModuleHelper.setAutoSetEnabled and then invokes callBack. The close image only
 * dismisses, with neither the store nor the callback.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker
import unnamed.StringCrypto

class SetMultiWallpaperDialog(
    context: Context,
    var callBack: (Boolean, Int) -> Unit
) :
    BaseBottomPopupView(context) {

    /**
     * Starts true unless WallPaperModuleHelper.isFirstOpen() returns true, so on a first open the
     * clVoiceNo row starts out highlighted.
     */
    var voice = !WallPaperModuleHelper.isFirstOpen()
    /**
     * A value of 1 marks clSingle as selected and any other value marks clMulti; the listeners
     * only ever set 1 or 2.
     */
    var mode = 1

    override fun getImplLayoutId() = R.layout.dialog_set_multi_wallaper

    override fun onCreate() {
        super.onCreate()
        // Both repaints run before the listeners are attached, so the rows show the starting voice
        // and mode as soon as the popup is built.
        updateVoiceUI()
        updateModeUI()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clVoiceYes).setOnClickListener {

            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )


            voice = true
            updateVoiceUI()
        }
        findViewById<ConstraintLayout>(R.id.clVoiceNo).setOnClickListener {

            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )


            voice = false
            updateVoiceUI()
        }
        findViewById<ConstraintLayout>(R.id.clSingle).setOnClickListener {


            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )


            mode = 1
            updateModeUI()
        }
        findViewById<ConstraintLayout>(R.id.clMulti).setOnClickListener {


            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )


            mode = 2
            updateModeUI()
        }

        findViewById<TextView>(R.id.tvSet).setOnClickListener {


            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )

            dismiss()
            // Stores the opposite of voice: choosing clVoiceYes saves false and choosing clVoiceNo
            // saves true. This call has returned before callBack runs.
            WallPaperModuleHelper.setAutoSetEnabled(!voice)
            // Passes the final pair; for example, tapping clVoiceNo and then clMulti gives (false,
            // 2).
            callBack.invoke(voice, mode)
        }

    }

    /**
     * Swaps the styles of the two voice rows. The selected row gets the bg_white_c12_s1_common
     * background and bg_common_button text, and the other row gets the bg_white_c12_s1_f4f5f6
     * background and black text.
     */
    private fun updateVoiceUI() {
        if (voice) {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.black))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.bg_common_button))
        }
    }

    /**
     * Does the same swap for the mode rows, keyed on mode == 1. The two branches set the views in
     * a different order, but each branch sets all four of them.
     */
    private fun updateModeUI() {
        if (mode == 1) {
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.black))
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.copy(
                activity = StringCrypto.decode(""),
                module = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
            )
        )
    }

}

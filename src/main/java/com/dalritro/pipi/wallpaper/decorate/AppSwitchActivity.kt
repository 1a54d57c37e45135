/*
 * A settings screen that shows the app's feature switches and pushes each change to ChargeManager,
 * DecorateManager or WallPaperModuleHelper. setupBackButton wires every control to a handler.
 * Turning a SelectTextView switch on takes effect at once, while turning one off waits for a
 * HintDialog to report 1. Each resume, refreshSwitches reads the managers back into the views.
 * onPause writes the dragged alpha level out, so the screen keeps no state of its own beyond
 * progress. All view lookups go through findCachedView.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.app.WallpaperManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.base.custom.HintDialog
import com.dalritro.pipi.wallpaper.base.custom.SelectTextView
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.DecorateManager
import unnamed.DialogBuilder
import unnamed.StringCrypto

/**
 * 开关界面
 */
class AppSwitchActivity : BaseActivity() {

    /**
     * Maps view id to View, filled lazily by findCachedView. Only lookups that found a view are
     * stored.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Last value reported by the drag bar, as a whole percentage. refreshSwitches replaces the
     * default 50 with DecorateManager.alphaLevel.
     */
    private var progress = 50

    override fun getLayoutId(): Int {
        return R.layout.activity_app_switch
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Registers listeners for every control on the screen, not only the back image.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.imgBack) as ImageView).setOnClickListener {
            onBackClick()
        }
        (findCachedView(R.id.cbWallpaperVoice) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onWallpaperVoiceChecked(isChecked)
        }
        (findCachedView(R.id.cbChargeVoice) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            onChargeVoiceChecked(isChecked)
        }
        (findCachedView(R.id.cbCharge) as SelectTextView).setOnClickListener {
            onChargeClick()
        }
        (findCachedView(R.id.btWallpaper) as TextView).setOnClickListener {
            onWallpaperClick()
        }
        (findCachedView(R.id.cbWx) as SelectTextView).setOnClickListener {
            onWxClick()
        }
        (findCachedView(R.id.cbQq) as SelectTextView).setOnClickListener {
            onQqClick()
        }
        (findCachedView(R.id.dragProgress) as DragProgressBar).setProgressCallBack(object : DragProgressBar.ProgressCallBack {
            // Stores the new value and shows it as a percentage label, for example 73 becomes
            // "73%". The label is set inside runOnUiThread.
            override fun onProgressChanged(progress: Int) {
                this@AppSwitchActivity.progress = progress
                val setP = "$progress%"
                runOnUiThread {
                    (findCachedView(R.id.tvAlphaNum) as TextView).text = setP
                }
            }
        })
    }

    private fun onBackClick() {
        finish()
    }

    private fun onWallpaperVoiceChecked(isChecked: Boolean) {
        updateWallpaperVoice(isChecked)
    }

    private fun onChargeVoiceChecked(isChecked: Boolean) {
        updateChargeVoice(isChecked)
    }

    /**
     * If the switch is already checked, a HintDialog must return 1 before the view and
     * ChargeManager are switched off. If it is unchecked, the switch is turned on immediately with
     * no dialog.
     */
    private fun onChargeClick() {
        val cb = findCachedView(R.id.cbCharge) as SelectTextView
        if (cb.isChecked()) {
            // Turning off asks for confirmation first
            DialogBuilder.Builder(this)
                .withDialog(HintDialog(this, 0) { result ->
                    if (result == 1) {
                        cb.setCheck(false)
                        ChargeManager.disableChargeFeature()
                    }
                })
                .show()
        } else {
            cb.setCheck(true)
            ChargeManager.enableChargeFeature()
        }
    }

    private fun onWallpaperClick() {
        DialogBuilder.Builder(this)
            .withDialog(
                GeneralDialog(this)
                    .setTitle(StringCrypto.decode(""))
                    .setContent(StringCrypto.decode(""))
                    .setListener(object : GeneralDialog.ClickListener {
                        // The right button resets the device's system wallpaper through
                        // WallpaperManager.clear() and then shows a short toast.
                        override fun rightClick() {
                            WallpaperManager.getInstance(this@AppSwitchActivity).clear()
                            ToastUtils.showShort(StringCrypto.decode(""), *arrayOf<Any>())
                        }

                        override fun leftClick() {
                        }
                    })
            )
            .show()
    }

    /**
     * Same confirm-before-off pattern as onChargeClick, driving
     * DecorateManager.setDecorateEnabled.
     */
    private fun onWxClick() {
        val cb = findCachedView(R.id.cbWx) as SelectTextView
        if (cb.isChecked()) {
            DialogBuilder.Builder(this)
                .withDialog(HintDialog(this, 1) { result ->
                    if (result == 1) {
                        cb.setCheck(false)
                        DecorateManager.setDecorateEnabled(false)
                    }
                })
                .show()
        } else {
            cb.setCheck(true)
            DecorateManager.setDecorateEnabled(true)
        }
    }

    /**
     * Same pattern again, driving DecorateManager.setAltDecorateEnabled.
     */
    private fun onQqClick() {
        val cb = findCachedView(R.id.cbQq) as SelectTextView
        if (cb.isChecked()) {
            DialogBuilder.Builder(this)
                .withDialog(HintDialog(this, 2) { result ->
                    if (result == 1) {
                        cb.setCheck(false)
                        DecorateManager.setAltDecorateEnabled(false)
                    }
                })
                .show()
        } else {
            // This branch runs only while unchecked, so the negation always checks the view.
            cb.setCheck(!cb.isChecked())
            DecorateManager.setAltDecorateEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        (findCachedView(R.id.clRoot) as ConstraintLayout).post {
            refreshSwitches()
        }
    }

    override fun onPause() {
        super.onPause()
        // Persists the last dragged value so refreshSwitches can restore it on the next resume.
        DecorateManager.setAlphaLevel(progress)
    }

    private fun refreshSwitches() {
        val firstOpen = WallPaperModuleHelper.isFirstOpen()
        // The wallpaper voice switch shows on unless WallPaperModuleHelper reports a first open.
        val wallpaperVoiceOn = !firstOpen
        (findCachedView(R.id.cbWallpaperVoice) as CheckBox).isChecked = wallpaperVoiceOn
        // Setting isChecked fires the change listener only when the state actually changes. The
        // explicit call makes sure the label, background and helper flag are applied even when the
        // state is unchanged, so the update may run twice.
        updateWallpaperVoice(wallpaperVoiceOn)

        val voiceOn = ChargeManager.isVoiceOn()
        (findCachedView(R.id.cbChargeVoice) as CheckBox).isChecked = voiceOn
        updateChargeVoice(voiceOn)

        (findCachedView(R.id.cbCharge) as SelectTextView).setCheck(ChargeManager.isChargeEnabled())

        (findCachedView(R.id.cbWx) as SelectTextView).setCheck(DecorateManager.isDecorateEnabled())
        (findCachedView(R.id.cbQq) as SelectTextView).setCheck(DecorateManager.isAltDecorateEnabled())
        // The bar takes a fraction, so an alphaLevel of 30 becomes 0.3f.
        progress = DecorateManager.alphaLevel
        (findCachedView(R.id.dragProgress) as DragProgressBar).progress = progress / 100F
    }

    /**
     * On gives the highlighted background and calls setAutoSetEnabled(false). Off gives the grey
     * background and calls setAutoSetEnabled(true).
     */
    private fun updateWallpaperVoice(on: Boolean) {
        if (on) {
            (findCachedView(R.id.tvWallVoiceInfo) as TextView).text = StringCrypto.decode("")
            findCachedView(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            WallPaperModuleHelper.setAutoSetEnabled(false)
        } else {
            (findCachedView(R.id.tvWallVoiceInfo) as TextView).text = StringCrypto.decode("")
            findCachedView(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            WallPaperModuleHelper.setAutoSetEnabled(true)
        }
    }

    /**
     * On gives the highlighted background and enables ChargeManager voice. Off gives the grey
     * background and calls mute().
     */
    private fun updateChargeVoice(on: Boolean) {
        if (on) {
            (findCachedView(R.id.tvChargeVoice) as TextView).text = StringCrypto.decode("")
            findCachedView(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            ChargeManager.enableVoice()
        } else {
            (findCachedView(R.id.tvChargeVoice) as TextView).text = StringCrypto.decode("")
            findCachedView(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            ChargeManager.mute()
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Checks the cache first and falls back to findViewById. A missing id returns null and is
     * looked up again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}

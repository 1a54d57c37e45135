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

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var progress = 50

    override fun getLayoutId(): Int {
        return R.layout.activity_app_switch
    }

    override fun initData() {
        super.initData()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findCachedView<ImageView>(R.id.imgBack)!!.setOnClickListener {
            onBackClick()
        }
        findCachedView<CheckBox>(R.id.cbWallpaperVoice)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onWallpaperVoiceChecked(isChecked)
        }
        findCachedView<CheckBox>(R.id.cbChargeVoice)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onChargeVoiceChecked(isChecked)
        }
        findCachedView<SelectTextView>(R.id.cbCharge)!!.setOnClickListener {
            onChargeClick()
        }
        findCachedView<TextView>(R.id.btWallpaper)!!.setOnClickListener {
            onWallpaperClick()
        }
        findCachedView<SelectTextView>(R.id.cbWx)!!.setOnClickListener {
            onWxClick()
        }
        findCachedView<SelectTextView>(R.id.cbQq)!!.setOnClickListener {
            onQqClick()
        }
        findCachedView<DragProgressBar>(R.id.dragProgress)!!.setProgressCallBack(object : DragProgressBar.ProgressCallBack {
            override fun onProgressChanged(progress: Int) {
                this@AppSwitchActivity.progress = progress
                val setP = "$progress%"
                runOnUiThread {
                    findCachedView<TextView>(R.id.tvAlphaNum)!!.text = setP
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

    private fun onChargeClick() {
        val cb = findCachedView<SelectTextView>(R.id.cbCharge)!!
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

    private fun onWxClick() {
        val cb = findCachedView<SelectTextView>(R.id.cbWx)!!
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

    private fun onQqClick() {
        val cb = findCachedView<SelectTextView>(R.id.cbQq)!!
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
            cb.setCheck(!cb.isChecked())
            DecorateManager.setAltDecorateEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        findCachedView<ConstraintLayout>(R.id.clRoot)!!.post {
            refreshSwitches()
        }
    }

    override fun onPause() {
        super.onPause()
        DecorateManager.setAlphaLevel(progress)
    }

    private fun refreshSwitches() {
        val firstOpen = WallPaperModuleHelper.isFirstOpen()
        val wallpaperVoiceOn = !firstOpen
        findCachedView<CheckBox>(R.id.cbWallpaperVoice)!!.isChecked = wallpaperVoiceOn
        updateWallpaperVoice(wallpaperVoiceOn)

        val voiceOn = ChargeManager.isVoiceOn()
        findCachedView<CheckBox>(R.id.cbChargeVoice)!!.isChecked = voiceOn
        updateChargeVoice(voiceOn)

        findCachedView<SelectTextView>(R.id.cbCharge)!!.setCheck(ChargeManager.isChargeEnabled())

        findCachedView<SelectTextView>(R.id.cbWx)!!.setCheck(DecorateManager.isDecorateEnabled())
        findCachedView<SelectTextView>(R.id.cbQq)!!.setCheck(DecorateManager.isAltDecorateEnabled())
        progress = DecorateManager.alphaLevel
        findCachedView<DragProgressBar>(R.id.dragProgress)!!.progress = progress / 100F
    }

    private fun updateWallpaperVoice(on: Boolean) {
        if (on) {
            findCachedView<TextView>(R.id.tvWallVoiceInfo)!!.text = StringCrypto.decode("")
            findCachedView<View>(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            WallPaperModuleHelper.setAutoSetEnabled(false)
        } else {
            findCachedView<TextView>(R.id.tvWallVoiceInfo)!!.text = StringCrypto.decode("")
            findCachedView<View>(R.id.vBg1)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            WallPaperModuleHelper.setAutoSetEnabled(true)
        }
    }

    private fun updateChargeVoice(on: Boolean) {
        if (on) {
            findCachedView<TextView>(R.id.tvChargeVoice)!!.text = StringCrypto.decode("")
            findCachedView<View>(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_e9fafa_circle)
            ChargeManager.enableVoice()
        } else {
            findCachedView<TextView>(R.id.tvChargeVoice)!!.text = StringCrypto.decode("")
            findCachedView<View>(R.id.vBg2)!!.setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            ChargeManager.mute()
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

}

/*
 * Runs a staged text-lock reset screen: it opens with textLockView in text-input mode, and tapping
 * tvNextSet shows a forget-password dialog whose confirmation switches the view to line drawing.
 * Events from textLockView then move the stage on to confirmation, finish the reset, or show an
 * error. lockState holds the current stage for the whole screen. changeState sets it and records a
 * tracking event, and onStart records the current stage again each time the screen becomes
 * visible.
 */
package com.dalritro.pipi.wallpaper.lock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.lock.dialog.PwdForgetDialog
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import kotlinx.android.synthetic.main.activity_text_lock_reset.*
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

class TextLockResetAct : BaseActivity() {

    /** 当前阶段：0 输入文字 / 1 画线 / 2 确认 */
    var lockState: Int = 0

    /**
     * Turns the current stage into the hint text sent with tracking events, and any value outside
     * 0 to 2 gives an empty string.
     */
    private fun stateHint(): String = when (lockState) {
        0 -> StringCrypto.decode("")
        1 -> StringCrypto.decode("")
        2 -> StringCrypto.decode("")
        else -> ""
    }

    private fun changeState(state: Int) {
        // The stage is set before tracking because stateHint reads lockState, so changeState(2)
        // reports the hint for stage 2.
        lockState = state
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                state = stateHint()
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // This records the same stage again without changing it, so coming back from the
        // background logs another event for that stage.
        changeState(lockState)
    }

    /** 忘记密码弹窗 */
    private fun popPwdForgetDialog(callBack: () -> Unit) {
        DialogBuilder.PopupBuilder(this)
            .asCustom(PwdForgetDialog(this) {型 ->
                if (型 == 1) {
                    // The reset only moves on when the dialog reports 1, and any other value
                    // leaves the screen in text-input mode.
                    callBack()
                }
            }).show()
    }

    override fun initViews() {
        super.initViews()
        textLockView.setMode(LockViewMode.INPUT_TEXT)
    }

    override fun initEvent() {
        super.initEvent()
        imgClose.setOnClickListener {
            onBackPressed()
        }
        tvNextSet.setOnClickListener {
            popPwdForgetDialog {
                changeState(1)
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                textLockView.setMode(LockViewMode.DRAW_LINE)
                tvHintInfo.text = StringCrypto.decode("")
                // Turning off clicks stops the dialog from being shown again once drawing has
                // begun.
                tvNextSet.isClickable = false
            }
        }

        textLockView.setLockViewStateChangeListener {
            when (it) {
                LockViewState.CLICK_TEXT_CELL -> {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                        )
                    )
                }

                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> {
                    // Only the stage changes here, and the view stays in DRAW_LINE mode for the
                    // second drawing.
                    changeState(2)
                }

                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                        )
                    )
                    ToastUtils.showShort(StringCrypto.decode(""))
                    // A matching second drawing ends the reset, so the screen closes right after
                    // the toast.
                    onBackPressed()
                }

                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                    // A wrong second drawing keeps the screen open and changes only the hint text
                    // and its colour. These are never reset, because the success path closes the
                    // screen.
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                        )
                    )
                    tvHintInfo.text = StringCrypto.decode("")
                    tvHintInfo.setTextColor(Color.parseColor(StringCrypto.decode("")))
                }

                else -> {

                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_text_lock_reset

    companion object Launcher {
        /**
         * No extras are passed, so every launch starts at stage 0 in text-input mode.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TextLockResetAct::class.java))
        }
    }
}

/*
 * Shows a centered login popup that only starts an authorization request through SdkCore once the
 * agreement checkbox is accepted. onCreate records a tracking event and wires the switch row,
 * login button, close icon and two agreement links to private handlers. Tapping login with the box
 * unchecked first opens ConfirmAgreementDialog, whose callback then runs requestLogin and
 * dismisses this popup. A result with count zero is stored in UserSettings, posted as a LoginEvent
 * on the default EventBus and reported to both optional callbacks; any other count shows its code
 * and reports failure.
 */
package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.view.View
import android.widget.Toast
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.talratra.guang.base.beans.UserInfo
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import kotlinx.android.synthetic.main.layout_dialog_login.view.*
import org.greenrobot.eventbus.EventBus
import unnamed.AdActivityTracker
import unnamed.AdShareHelper
import unnamed.Callback2
import unnamed.LoginCallback
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.LoginEvent
import unnamed.SdkCore
import unnamed.StringDecoder
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.WxAuthCallback

/**
 * 个人登录弹框
 */
class LoginDialog(context: Context, commonCallback: LoginCallback? = null) : BaseCenterPopupView(context) {

    /**
     * Declared as a fun interface so callers can pass a lambda to withLoginSuccessCallBack.
     */
    fun interface LoginSuccessCallBack {
        fun onLoginSuccess()
    }

    /**
     * Invoked only for a result whose count is zero, just before the success tracking event and
     * commonCallBack.onSuccess.
     */
    var loginSuccessCallBack: LoginSuccessCallBack? = null

    var hostContext = context
    var commonCallBack = commonCallback

    /**
     * The width is the screen width minus 48dp, so a 1080px screen at density 3 gives 1080 - 144 =
     * 936px.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    /**
     * Returns the same value as getPopupWidth, so the popup cannot grow past its set width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    /**
     * Returns this so the callback can be chained after construction and before the popup is
     * shown.
     */
    fun withLoginSuccessCallBack(loginSuccessCallBack: LoginSuccessCallBack): LoginDialog {
        this.loginSuccessCallBack = loginSuccessCallBack
        return this
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""),
            StringDecoder.decode(""), clickLoginBtnType = StringDecoder.decode("")))

        rlSwitch.setOnClickListener {
            onSwitchClick(it)
        }

        vLogin.setOnClickListener {
            onLoginClick(it)
        }

        imgClose.setOnClickListener {
            onCloseClick(it)
        }

        tvAgreement.setOnClickListener {
            onUserAgreementClick(it)
        }

        tvAgreement2.setOnClickListener {
            onPrivacyPolicyClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_login
    }

    /**
     * The whole rlSwitch row toggles the checkbox, not only the box itself.
     */
    private fun onSwitchClick(it: View) {  //点击切换同意协议状态
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))

        cbAgree.isChecked = !cbAgree.isChecked
    }

    private fun onUserAgreementClick(it: View) {
        AdShareHelper.reportWithFallbackId(hostContext)
    }

    private fun onPrivacyPolicyClick(it: View) {
        AdShareHelper.reportWithOptionalId(hostContext)
    }

    private fun onLoginClick(it: View) {  // 用户点击登录按钮
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))

        var isAgreeProtocol = cbAgree.isChecked
        // When the box is unchecked, login waits for confirmation in the second dialog instead of
        // being refused.
        if (!isAgreeProtocol) {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""),
                StringDecoder.decode(""), clickLoginBtnType = StringDecoder.decode("")))
            DialogBuilder.PopupBuilder(hostContext)
                .asCustom(ConfirmAgreementDialog(hostContext, object : Callback2<Int> {
                    override fun call(value: Int) {
                        // The Int from the confirm dialog is only cast and passed on; onAgreed
                        // does not use it.
                        onAgreed((value as Number).toInt())
                    }

                    fun onAgreed(type: Int) {
                        // The request starts before dismiss, and the SdkCore callback only uses
                        // hostContext and the callback fields, not this popup's views.
                        requestLogin()
                        dismiss()
                    }

                })).show()
        } else { // 已经勾选了同意协议
            requestLogin()
            dismiss()
        }
    }

    private fun requestLogin() {
        // Marks an ad as pending before the request is sent.
        AdActivityTracker.setAdPending()
        SdkCore.requestAdWithCallback(hostContext, object : WxAuthCallback {
            override fun onUserInfo(adResponse: UserInfo?) {
                Tag.instance.logInfo(StringDecoder.decode("") + adResponse?.toString())
            }

            override fun onAuthResult(adResponse: UriRequest?) {
                // A null result skips every branch, so neither onSuccess nor onFailed on
                // commonCallBack is called.
                adResponse?.let {
                    if (it.count == 0) { // 请求成功
                        Tag.instance.logInfo(StringDecoder.decode("") + it)
                        UserSettings.setUserConfig(it)
                        Toast.makeText(hostContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        EventBus.getDefault().post(LoginEvent(it, true))
                        loginSuccessCallBack?.onLoginSuccess()
                        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
                        // onSuccess always receives null here; the result is delivered only
                        // through UserSettings and the LoginEvent.
                        commonCallBack?.onSuccess(null)
                    } else {
                        // Any non-zero count shows the result's code as a short toast, then
                        // reports failure.
                        ToastUtils.showShort(it.code)
                        commonCallBack?.onFailed()
                    }
                }
            }

        })
    }

    /**
     * Closing only dismisses the popup and notifies neither callback.
     */
    private fun onCloseClick(it: View) {
        dismiss()
    }
}

/*
 * Resumes an Alipay order check when the host activity comes back to the foreground. A lifecycle
 * observer, added in init and removed in release, calls startPay on each onResume. startPay acts
 * only when vipProduct is set and PayManager reports a payment in progress. It then hands the
 * order check to PayManager and runs the success callback.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONException
import unnamed.ResultCallback2
import unnamed.StringCrypto

class AliPayHelper(
    var activity: Activity
) {

    var vipProduct: VipProductBean? = null
    var aliPaySuccessfulAndClickSureCallBack: () -> Unit = {}
    var eventHelper: com.dalritro.pipi.wallpaper.base.EventHelper? = null

    /**
     * Lazy so that registerObserver and release pass the same instance; removeObserver only
     * detaches that exact object.
     */
    private val observer: LifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                startPay()
            }
        }
    }

    init {
        // If the activity is already resumed, the lifecycle replays onResume at once, but
        // vipProduct is still null then, so startPay does nothing.
        registerObserver()
    }

    /**
     * 有进行中的支付时，交由 PayManager 继续处理支付宝支付
     */
    @Throws(JSONException::class)
    private fun startPay() {
        vipProduct?.let {
            val payManager = PayManager
            if (payManager.isPayInProgress()) {
                Tag.logTag(StringCrypto.decrypt(""))
                // The flag is cleared before the check so a later resume cannot start a second
                // check for the same payment.
                payManager.setPayInProgress(false)
                payManager.checkOrder4Ali(activity, it, eventHelper, object : ResultCallback2<Int, Int> {
                    override fun onSuccess(vipType: Int) {
                        aliPaySuccessfulAndClickSureCallBack.invoke()
                    }

                    override fun onFailure(errorCode: Int) {

                    }
                })
            }
        }

    }


    fun release() {
        aliPaySuccessfulAndClickSureCallBack = {}
        vipProduct = null
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.removeObserver(observer)
        }
    }

    fun registerObserver() {
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(observer)
        }
    }

}

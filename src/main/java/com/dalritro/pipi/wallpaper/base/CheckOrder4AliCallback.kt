package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VipPayController

class CheckOrder4AliCallback(
    private val productBean: VipProductBean,
    private val ref: Ref.ObjectRef<VipPayController>,
    private val callback: ResultCallback2<Int, Int>?
) : ApiCallback.ApiResponseListener {
    override fun onFail(json: JSONObject?) {
        callback?.onFail(0)
    }

    override fun onSuccess(json: JSONObject?) {
        if (json==null){
            return
        }
        val result = json?.optString(StringCrypto.decode(""))
        val checkOrderBean = GsonUtils.fromJson(result, CheckOrderBean::class.java)
        if (checkOrderBean!=null){
            if (checkOrderBean.checkStatus) {
                if (productBean.isPay4Second) {
                    PayManager.delegateShowAutoRenewalSuccessDialog(
                        PayManager,
                        ref.element,
                        { callback?.onSuccess(0) }
                    )
                } else {
                    PayManager.delegateShowPaySuccessDialog(
                        PayManager,
                        ref.element,
                        { callback?.onSuccess(0) }
                    )
                }

                UserSettings.bodyType()
                PayManager.delegateSetInnerBuyCallback(null)
                PayManager.delegateSetPayInProgress(false)
            } else {
                callback?.onFail(0)
            }
        }

    }


}

package com.dalritro.pipi.wallpaper.vip

import android.app.Activity
import com.talratra.guang.base.services.function.FunctionInnerBuy
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.InnerBuyProvider
import unnamed.ServiceLocator

/**
 * J24 (billing): the in-app-buy service that SdkCore finds in the ServiceLocator takes the order; with no WeChat
 * on the device the purchase ends unpaid (an error, never onBuy), and an unknown pay type is refused.
 */
@RunWith(RobolectricTestRunner::class)
class InnerBuyTest {

    @Test
    fun purchaseEndsUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buy: FunctionInnerBuy? = ServiceLocator.getService(InnerBuyProvider::class.java)
        assertNotNull(buy)
        val params = FunctionInnerBuy.BuyParams().apply { goodsId = "vip-month" }
        val answers = mutableListOf<String>()
        val paid = FunctionInnerBuy.OnBuy { answers += "paid ${it.goodsId}" }
        val error = FunctionInnerBuy.OnBuyError { answers += "error ${it.code}" }

        buy!!.buyWithActivity(activity, 2, params, paid, error)
        buy.buyWithActivity(activity, 9, params, paid, error)

        assertEquals(listOf("error ${BaseResp.ErrCode.ERR_UNSUPPORT}", "error 400"), answers)
    }
}

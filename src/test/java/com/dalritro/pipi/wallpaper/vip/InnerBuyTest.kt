package com.dalritro.pipi.wallpaper.vip

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.elment.OpenVipDialog
import com.dalritro.pipi.wallpaper.detail.elment.PayFailedDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.ShadowEncodeUtils
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AppInitializer
import unnamed.DetailParams
import unnamed.InterstitialCallback
import unnamed.SdkCore
import unnamed.UriRequest
import unnamed.UserSettings

/**
 * VIP purchase. After consent the launcher starts the ad and pay SDK (AppInitializer.init, SdkCore.initFull).
 * "Set" on a VIP picture's detail page offers VIP (OpenVipDialog) with the server's products. Paying by WeChat goes
 * to the SDK's in-app-buy service, which finds no WeChat on the device and answers the pay error: the page shows its
 * pay-failed dialog and nothing is paid. Paying by Alipay ends before an order: no Alipay app is installed, and the
 * page says so. (The requests carry the common parameters of a consented user, which ShadowEncodeUtils signs.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowEncodeUtils::class])
class InnerBuyTest {

    private val server = StubServer()
        .put("products", """[{"showGoodsId":"vip-month","showGoodsName":"Month","showAmount":"9.9"}]""").route("products")
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    /** The consent step as the launcher shows it, then the SDK start that the launcher makes after it. */
    @Before
    fun consentAndStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkCore.showInterstitial(activity, object : InterstitialCallback {
            override fun onClose() {}
            override fun onFailed(code: Int) {}
        })
        ShadowDialog.getLatestDialog().findViewById<View>(com.prirara.mfmmbz.R.id.tv_consent_agree).performClick()
        AppInitializer.init()
    }

    private fun shownPopup(): BasePopupView? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? BasePopupView
    }

    /** Taps "set" on a VIP picture's page, as the author's pictures tab opens it; the VIP offer lists the products. */
    private fun vipOffer(): OpenVipDialog {
        val bean = WallPaperBean().apply { id = 7; wallpaperName = "Lake"; vipFeatures = 1 }
        DetailPresenter.openDetail(app, DetailParams(listOf(bean), 0), pageTag = PageTag.AUTHOR_VIEW, fromType = 1)
        val page = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<RecyclerView>(R.id.rcvDetail).getChildAt(0).findViewById<View>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = shownPopup() as OpenVipDialog
        waitFor { offer.adapter.data.isNotEmpty() }
        return offer
    }

    @Test
    fun vipPageShowsTheNameOfAUserWithoutPhoto() {
        server.route("none")
        UserSettings.setUserConfig(UriRequest().apply { config = UriRequest.Uri2().apply { scheme = "Ann"; query = null } })
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        GrantVipAct.launch(from)
        val page = Robolectric.buildActivity(GrantVipAct::class.java, shadowOf(from).nextStartedActivity).setup().get()
        UserSettings.setUserConfig(null)
        assertEquals("Ann", page.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun weChatPaymentReachesThePayServiceAndEndsUnpaid() {
        val offer = vipOffer()
        offer.findViewById<View>(R.id.llWxPay).performClick()
        offer.findViewById<View>(R.id.tvGrantVip).performClick()
        waitFor { shownPopup() is PayFailedDialog }
        assertTrue(shownPopup() is PayFailedDialog)
    }

    @Test
    fun alipayWithoutTheAlipayAppEndsBeforeAnOrder() {
        val offer = vipOffer()
        offer.findViewById<View>(R.id.llAliPay).performClick()
        offer.findViewById<View>(R.id.tvGrantVip).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(shownPopup() is OpenVipDialog)
    }
}

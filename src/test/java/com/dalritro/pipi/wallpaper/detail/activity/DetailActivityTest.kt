package com.dalritro.pipi.wallpaper.detail.activity

import android.app.WallpaperManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.elment.OpenVipDialog
import com.dalritro.pipi.wallpaper.detail.elment.SupportAuthorDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.DetailParams
import unnamed.UserStatusManager
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * A picture opened from a list shows in the detail page; for a VIP user "set wallpaper" asks where, downloads
 * the picture and sets it. Without VIP the gate (checkPayAndShowVip) offers VIP for a VIP picture and a rewarded
 * ad for a free one, and sets nothing (the ad stand-in's no-fill does not reach the set within the test).
 */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val host = ServerHost(server)

    @Before
    fun start() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("img/7.png", png.toByteArray())
    }

    private fun shownPopup(): BasePopupView? {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? BasePopupView
    }

    /** Opens the picture as the author's pictures tab does, and taps "set wallpaper" on its page. */
    private fun openAndTapSet(vipFeatures: Int): DetailActivity {
        val bean = WallPaperBean().apply {
            id = 7
            wallpaperName = "Lake"
            wallpaperImg = server.url("img/7.png")
            this.vipFeatures = vipFeatures
        }
        DetailPresenter.openDetail(app, DetailParams(listOf(bean), 0), pageTag = PageTag.AUTHOR_VIEW, fromType = 1)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        assertEquals(PageTag.AUTHOR_VIEW, activity.pageTag)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.findViewById<RecyclerView>(R.id.rcvDetail).getChildAt(0)
        page.findViewById<View>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun vipUserSetsThePictureAsTheDesktopWallpaper() {
        // the user's VIP comes with the device's user info, as the start fetches it
        server.put("user", """{"userInfo":{"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}}""").route("user")
        var loaded = -1
        UserStatusManager.loadDeviceInfo(object : UserStatusManager.ResultCallback {
            override fun onResult(result: Int) { loaded = result }
        })
        waitFor { loaded != -1 }

        openAndTapSet(vipFeatures = 1)
        val where = shownPopup()
        assertTrue(where is SetupStaticWallpaperDialog)
        where!!.findViewById<View>(R.id.tvSetupDesktop).performClick()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aPageScrolledAwayAndBackQuicklyShowsItsOwnPicture() {
        // pictures each of its own width; the first is shown, the others still load as the user scrolls
        val beans = (1..9).map { w ->
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, 3, BufferedImage.TYPE_INT_RGB), "png", it) }
            server.file("img/mine$w.png", png.toByteArray())
            WallPaperBean().apply { id = w; wallpaperImg = server.url("img/mine$w.png") }
        }
        DetailPresenter.openDetail(app, DetailParams(beans, 0), pageTag = PageTag.AUTHOR_VIEW, fromType = 1)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvDetail)
        fun shownWidth() = ((list.getChildAt(0).findViewById<ImageView>(R.id.ivDetail).drawable as? BitmapDrawable)?.bitmap?.width)
        waitFor { shownWidth() == 1 }
        // down to the last page and back up to the first before any of them has loaded
        repeat(8) { list.scrollBy(0, list.height) }
        repeat(8) { list.scrollBy(0, -list.height) }
        waitFor { server.requests().map { it.path }.filter { it.startsWith("img/mine") }.toSet().size == 9 }
        // and the pictures of the pages passed on the way come in late
        runLooperFor(500)
        assertEquals(1, shownWidth())
    }

    @Test
    fun aPictureOpenedFromTheMakeHistoryShows() {
        val bean = WallPaperBean().apply { id = 7; wallpaperImg = server.url("img/7.png") }
        DetailPresenter.openDetail(app, DetailParams(listOf(bean), 0), pageTag = PageTag.MAKE_FOR_MINE, fromType = 1)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.findViewById<RecyclerView>(R.id.rcvDetail).getChildAt(0)
        waitFor { page.findViewById<ImageView>(R.id.ivDetail).drawable is BitmapDrawable }
        assertTrue(page.findViewById<ImageView>(R.id.ivDetail).drawable is BitmapDrawable)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvSetWallpaper).visibility)
    }

    @Test
    fun withoutVipTheGateOffersAnAdForAFreePictureAndVipForAVipOne() {
        openAndTapSet(vipFeatures = 0)
        assertTrue(shownPopup() is SupportAuthorDialog)
        openAndTapSet(vipFeatures = 1)
        assertTrue(shownPopup() is OpenVipDialog)
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}

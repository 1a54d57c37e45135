package com.dalritro.pipi.wallpaper.launcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.view.Detail4GuestAdapter
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.prirara.mfmmbz.nature.MagicMMDynamicWallpaperFragment
import com.prirara.mfmmbz.nature.MagicMMInteractFragment
import com.prirara.mfmmbz.nature.MagicMMMineFragment
import com.prirara.mfmmbz.nature.MagicMMThemeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.FeatureToggle
import unnamed.TabConfig
import unnamed.UserStatusManager

/** The two ways through the start, from the launcher intent of a fresh install. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private val run = StartRun(StubServer().also { StartData.put(it) })

    @After
    fun stop() = run.stop()

    /**
     * Past this point the start stops on the program's hidden strings (every preference key is empty, so the launch
     * count and the saved widget ids share one key: LauncherPresenter.initManagers fails in
     * Widget4DynamicWallpaperManager.loadSavedWidgets), so the test takes the way up to there.
     */
    @Test
    fun consentGivenIsKeptAndTheLauncherGoesOnWithItsOwnWork() {
        run.install()
        run.launch()
        run.answerConsent(true)
        assertTrue(FeatureToggle.isSessionValid())
        assertEquals(1, UserStatusManager.getLaunchCount())
        assertNull(shadowOf(run.app).nextStartedActivity)
    }

    @Test
    fun consentDeclinedLeadsToTheGuestListOfTheServersWallpapers() {
        run.install()
        run.launch()
        run.answerConsent(false)
        val guest = run.nextScreen()
        assertTrue(guest.javaClass.name, guest is GuestModeWallpaperListAct)
        assertEquals(StartData.wallpaperNames, (guest as GuestModeWallpaperListAct).adapter.data.map { it.wallpaperName })
        assertTrue(run.texts(guest).containsAll(StartData.wallpaperNames))
    }

    /** Detail and set for a guest: a tapped wallpaper shows in the guest detail; "set" asks for the consent again. */
    @Test
    fun guestDetailShowsTheWallpapersAndSetAsksForConsent() {
        run.install()
        run.launch()
        run.answerConsent(false)
        val guest = run.nextScreen()
        guest.findViewById<RecyclerView>(R.id.rcvList).getChildAt(0).performClick()
        val detail = run.nextScreen() as DetailActivity
        val pages = detail.findViewById<RecyclerView>(R.id.rcvDetail)
        assertTrue(pages.adapter is Detail4GuestAdapter)
        assertEquals(StartData.wallpaperNames, (pages.adapter as Detail4GuestAdapter).data.map { it.wallpaperName })
        val answered = ShadowDialog.getLatestDialog()
        pages.getChildAt(0).findViewById<View>(R.id.tvSetWallpaper).performClick()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent !== answered && consent.isShowing)
        assertNotNull(consent.findViewById<View>(com.prirara.mfmmbz.R.id.tv_consent_agree))
    }

    /**
     * The screen the start leads to: MainActivity builds the tab set TabConfig gives, for a signed-in account the
     * MagicMM set that MagicMMTabHelper gives through ARouter. A guest's tab labels take hidden colours
     * (Color.parseColor("") in MainActivity.initViews) and stop there.
     */
    @Test
    fun mainActivityBuildsTheRoutedTabSetForASignedInAccount() {
        run.install()
        run.signIn()
        val main = run.openMain()
        assertEquals(TabConfig.getTabBeans().map { it.tag }, run.tabs(main))
        assertEquals(
            listOf(MagicMMDynamicWallpaperFragment::class.java, MagicMMInteractFragment::class.java, MagicMMThemeFragment::class.java, MagicMMMineFragment::class.java),
            main.fragments.map { it.javaClass })
    }
}

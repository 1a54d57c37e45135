package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.launcher.StartRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import unnamed.AdController
import unnamed.AdGate
import unnamed.AdListener2
import unnamed.UserStatusManager

/**
 * Ads (job J26): the rules the ads rest on. The ad switch, for an ad asked for the way the launcher asks for its
 * splash ad (11001); the daily chance counter of AdManager. With ads on, a request goes to the ad core
 * (AdRequestManager), which answers "failed" at once here: its SDK is not started (SdkCore.initFull has no caller,
 * and MMKV, which it starts, has no JVM build); each flow then goes on as it does when no ad comes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdManagerTest {

    private val run = StartRun(StubServer())
    private val answers = mutableListOf<String>()

    @After
    fun stop() {
        AdManager.enable()
        AdGate.release()
        run.stop()
    }

    /** As LauncherPresenter.showLaunchAd: each way the ad ends lets the launch go on ("next"). */
    private fun splashAd(activity: Activity): AdController =
        AdController.AdLoaderBuilder(AdTag.AD_11001)
            .withCallback(object : AdListener2() {
                override fun onAdClosed(el: AdController) { answers += "closed"; answers += "next" }
                override fun onAdShowed(el: AdController) { answers += "showed"; answers += "next" }
                override fun onAdFailed(el: AdController) { answers += "failed"; answers += "next" }
                override fun onAdLoaded(el: AdController) { answers += "loaded" }
                override fun onAdSkipped(el: AdController) { answers += "skipped"; answers += "next" }
            })
            .build()
            .also { it.showAd(activity) }

    private fun start(): Activity {
        run.install()
        AdGate.release() // a fresh process: no popup of an earlier test holds back full-screen ads
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun adsSwitchedOffAnswerFailedAtOnceWithoutALoad() {
        val activity = start()
        // as LauncherPresenter.requestAdSwitch does when the server's ad switch says 0
        AdManager.disable()
        val ad = splashAd(activity)
        assertEquals(listOf("failed", "next"), answers)
        assertEquals(AdStateEnum.INITIAL, ad.state)
    }

    @Test
    fun withAdsOnTheSplashRequestEndsFailedInTheAdCoreAndTheLaunchGoesOn() {
        val ad = splashAd(start())
        assertEquals(listOf("failed", "next"), answers)
        assertEquals(AdStateEnum.LOAD_FAILED, ad.state)
    }

    /** A reward gate: the pet page's "watch an ad" asks for reward ad 44020; no ad comes, so the pet is unlocked and added. */
    /** The daily chance counter lets no ad through on the user's first day (and keeps no count then). */
    @Test
    fun aUserOnTheFirstDayHasNoAdChance() {
        start()
        UserStatusManager.saveUserInfo(DevicesUserInfo().apply { firstDay = true })
        assertFalse(AdManager.checkAndConsumeChance())
        assertTrue(UserStatusManager.isFirstDay())
    }
}

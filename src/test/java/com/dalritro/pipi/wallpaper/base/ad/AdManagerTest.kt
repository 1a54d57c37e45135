package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.launcher.ShadowEncodeUtils
import com.dalritro.pipi.wallpaper.launcher.StartRun
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.pet.PetDetailActTest
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import java.math.BigDecimal
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import unnamed.AdController
import unnamed.AdGate
import unnamed.AdListener2
import unnamed.AdLoaderCache
import unnamed.AdPositionManager2
import unnamed.AdProvider2
import unnamed.AdRequest
import unnamed.AdRequestManager
import unnamed.AdSourceLoader
import unnamed.AppInitializer
import unnamed.BiddingAdLoader2
import unnamed.ChainAdLoader
import unnamed.DataRecord
import unnamed.FallbackAdLoader2
import unnamed.InterstitialCallback
import unnamed.LoaderSlot
import unnamed.PetManager
import unnamed.PositionAdChain
import unnamed.SdkCore
import unnamed.SdkInitConfig
import unnamed.UserStatusManager

/**
 * Ads: the rules the ads rest on. The ad switch, for an ad asked for the way the launcher asks for its
 * splash ad (11001); the daily chance counter of AdManager. After consent the launcher starts the ad SDK
 * (AppInitializer.init, SdkCore.initFull); with ads on, a request then goes into the ad core (AdRequestManager),
 * which asks for the position's config at its hidden (empty) address; that request fails, the ad answers "failed"
 * later, off the main thread, and each flow goes on as it does when no ad comes: the launch, and a reward gate (the
 * pet page's "watch an ad", reward ad 44020), which unlocks and adds the pet. (The consented requests carry the common
 * parameters, which ShadowEncodeUtils signs.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowEncodeUtils::class])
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
                override fun onAdShowed(el: AdController) { answers += "showed" }
                override fun onAdFailed(el: AdController) { answers += "failed"; answers += "next" }
                override fun onAdShowFailed(el: AdController) { answers += "show failed"; answers += "next" }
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

    /** The consent step as the launcher shows it, then the SDK start that the launcher makes after it. */
    private fun consentAndStartSdk(activity: Activity) {
        SdkCore.showInterstitial(activity, object : InterstitialCallback {
            override fun onClose() {}
            override fun onFailed(code: Int) {}
        })
        run.answerConsent(true)
        AppInitializer.init()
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

    /**
     * A bidding loader that loses (BiddingAdLoader2.onLoaderLose) reports the winner's price plus the server's
     * margin (AdPositionManager2's secondary ratio) in cents: a winner at 12.34 keeps its 34 cents.
     */
    @Test
    fun aLostBidReportsTheWinnersPriceWithItsCents() {
        val activity = start()
        val source = object : AdProvider2() {
            override fun getSourceName() = "test"
            override fun doLoad(context: Context, config: SdkInitConfig) {}
        }
        val bidding = PositionConfigBean.PositionConfigItem().apply { setThirdEcpm(5.0) }
        val loser = object : BiddingAdLoader2(activity, source, bidding, null, null, "test") {
            override fun showAd(activity: Activity) {}
            override fun onReportExposure() {}
            override fun onWinReported() {}
            override fun requestPlatformAd() {}
            override fun reportStart() {}
            override fun requestBid() {}
        }
        loser.onLoaderLose(loader(activity, "winner", ecpm = 12.34))
        val margin = AdPositionManager2.getInstance().secondaryRatio
        assertEquals(BigDecimal("12.34").add(margin).movePointRight(2).toInt(), loser.lastPrice)
    }

    @Test
    fun afterConsentTheSplashRequestGoesIntoTheAdCoreAndTheLaunchGoesOnWithoutAnAd() {
        val activity = start()
        consentAndStartSdk(activity)
        val ad = splashAd(activity)
        assertEquals(emptyList<String>(), answers) // past the SDK's start gate: no answer at once
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf("failed", "next"), answers)
        assertEquals(AdStateEnum.LOAD_FAILED, ad.state)
    }

    @Test
    fun afterConsentThePetRewardGateGoesOnWithoutAnAdAndAddsThePet() {
        val activity = start()
        consentAndStartSdk(activity)
        run.server.file("pet/walk.json", PetDetailActTest.LOTTIE.toByteArray())
        ShadowSettings.setCanDrawOverlays(true)
        val url = run.server.url("pet/walk.json")
        PetDetailAct.startDetail(activity, PetBean().apply {
            id = 3; wallpaperName = "Pet 3"; upAnimUrl = url; downAnimUrl = url; leftAnimUrl = url; rightAnimUrl = url
        })
        val page = Robolectric.buildActivity(PetDetailAct::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { page.findViewById<View>(R.id.petView).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.tvOpenPet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        WallPaperModuleHelper.getPopupRef()!!.get()!!.findViewById<View>(R.id.llPlayAd).performClick()
        waitFor { PetManager.getPets().isNotEmpty() }
        assertEquals(1, PetManager.getPets().size)
    }

    /** The daily chance counter lets no ad through on the user's first day (and keeps no count then). */
    @Test
    fun aUserOnTheFirstDayHasNoAdChance() {
        start()
        UserStatusManager.saveUserInfo(DevicesUserInfo().apply { firstDay = true })
        assertFalse(AdManager.checkAndConsumeChance())
        assertTrue(UserStatusManager.isFirstDay())
    }

    /** A chain's parameters, as AdRequestManager.initWaterfall fills them for the pet page's reward ad. */
    private fun chainRecord(activity: Activity) = DataRecord().apply {
        summary = AdRequestManager(activity, AdRequest(AdTag.AD_44020.adCode))
        appContext = activity
    }

    /** A loader of one configured ad source, not loaded yet. */
    private fun loader(activity: Activity, adId: String, ecpm: Double = 0.0) =
        AdSourceLoader(activity, null, PositionConfigBean.PositionConfigItem().apply { this.adId = adId }, null, null,
            AdTag.AD_44020.adCode).also { it.ecpm = ecpm }

    private fun loadersOf(chain: ChainAdLoader) = generateSequence(chain.head) { it.next }.toList()

    /** The only loader taken out of a chain (AdWaterfall.removeLoader); one put first, one appended: both are in it. */
    @Test
    fun anAdChainKeepsItsLoadersAfterItsOnlyOneWasTakenOut() {
        val activity = start()
        val only = loader(activity, "a")
        val chain = ChainAdLoader.create(chainRecord(activity), only)
        chain.moveToHead(only)
        chain.removeLoader(only)
        val first = loader(activity, "b")
        val last = loader(activity, "c")
        chain.insertLoaderFirst(first)
        chain.appendLoader(last)
        assertEquals(listOf(first, last), loadersOf(chain))
    }

    /** A started chain (the auto and the bidding strategy's) whose loaders have loaded nothing has no ad ready. */
    @Test
    fun anAdChainWithoutALoadedAdIsNotReady() {
        val activity = start()
        for (chain in listOf(PositionAdChain(chainRecord(activity), PositionConfigBean()),
                FallbackAdLoader2(chainRecord(activity), PositionConfigBean()))) {
            chain.appendLoader(loader(activity, "a"))
            chain.appendLoader(loader(activity, "b"))
            chain.started = true
            assertFalse(chain.javaClass.simpleName, chain.isReady())
        }
    }

    /** A stored set (LoaderManager.filterValid) drops the loader stored too long ago and keeps the one stored now. */
    @Test
    fun anExpiredStoredLoaderTakesNoFreshOneWithIt() {
        val activity = start()
        val expired = loader(activity, "a", ecpm = 2.0) // the dearer one comes first in the set
        val fresh = loader(activity, "b", ecpm = 1.0)
        val stored = ConcurrentSkipListSet<LoaderSlot>()
        stored += LoaderSlot.create(expired, SystemClock.elapsedRealtime() - TimeUnit.HOURS.toMillis(1))
        stored += LoaderSlot.wrapLoader(fresh)
        assertEquals(listOf(fresh), AdLoaderCache().filterValid(stored).map { it.adLoader })
    }
}

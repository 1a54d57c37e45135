/*
 * Handles the lifecycle callbacks of an ad tied to one wallpaper item. Clicks and shows are
 * reported to EventTracker with a type label chosen from adapter.wallpaperType, plus the current
 * category and the activity's event info. Both a shown ad and a failed ad continue into
 * BaseDetailAdapter.bridgePerformSet with the same adapter, holder and bean, so the action goes
 * ahead whether or not the ad appears. Closing the ad only calls UserSettings.userConfig().
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdController
import unnamed.AdListener2
import unnamed.EventInfoProvider
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

class ChargeAdListener constructor(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener2() {

    override fun onAdClicked(ad: AdController) {
        // The type value is one decrypted label for wallpaperType 0, another for 1, and an empty
        // string for any other type; category falls back to an empty string when DetailPresenter
        // returns no category.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                position = StringCrypto.decrypt(""),
                source = StringCrypto.decrypt(""),
                type = if (adapter.wallpaperType == 0) StringCrypto.decrypt("") else if (adapter.wallpaperType == 1) StringCrypto.decrypt("") else "",
                category = DetailPresenter.getCategory()?.name ?: "",
                info = EventInfoProvider.getEventInfo(adapter.activity).info
            )
        )
        // Only when both conditions hold does a click also build and show an interstitial under
        // AdTag.AD_22020; for wallpaperType 1, or outside the special channel, a click is only
        // tracked.
        if (AdManager.isInSpecialChannel() && adapter.wallpaperType == 0) {
            val interstitialAd = AdController.AdLoaderBuilder(AdTag.AD_22020)
                .setOptions()
                .setPreload()
                .build()
            // The interstitial is shown on ActivityUtils.getTopActivity(), the activity in front
            // when the click arrives, not on adapter.activity.
            interstitialAd.showAd(ActivityUtils.getTopActivity())
        }

    }

    override fun onAdFailed(ad: AdController) {
        UserSettings.userConfig()
        // A failed ad does not stop the flow: the perform step runs just as it does after a
        // successful show.
        BaseDetailAdapter.bridgePerformSet(adapter, holder, bean)
    }

    override fun onAdClosed(ad: AdController) {
        UserSettings.userConfig()
    }

    override fun onAdShowed(ad: AdController) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                if (adapter.wallpaperType == 0) StringCrypto.decrypt("") else if (adapter.wallpaperType == 1) StringCrypto.decrypt("") else "",
                category = DetailPresenter.getCategory()?.name ?: "",
                info = EventInfoProvider.getEventInfo(adapter.activity).info
            )
        )
        // This runs after tracking, so the show event is recorded before the perform step starts.
        BaseDetailAdapter.bridgePerformSet(adapter, holder, bean)
    }
}

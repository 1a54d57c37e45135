/*
 * Handles the lifecycle callbacks of an ad tied to one wallpaper item, leading into the storage
 * permission step. Clicks and shows are reported to EventTracker with a type label chosen from
 * adapter.wallpaperType: one label for 0, another for 1, an empty string otherwise. Both a shown
 * ad and a failed ad continue into BaseDetailAdapter.bridgeStoragePermissionSet with the same
 * adapter, holder and bean. Closing only calls UserSettings.userConfig().
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdController
import unnamed.AdListener2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

class StorageAdListener constructor(
    private val adapter: BaseDetailAdapter,
    private val holder: BaseViewHolder,
    private val bean: WallPaperBean
) : AdListener2() {

    override fun onAdClicked(ad: AdController) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                position = StringCrypto.decrypt(""),
                source = StringCrypto.decrypt(""),
                type = if (adapter.wallpaperType == 0) StringCrypto.decrypt("") else if (adapter.wallpaperType == 1) StringCrypto.decrypt("") else ""
            )
        )
    }

    override fun onAdFailed(ad: AdController) {
        UserSettings.userConfig()
        // A failed ad still moves on to the storage permission step, so the user is not left stuck
        // when no ad is shown.
        BaseDetailAdapter.bridgeStoragePermissionSet(adapter, holder, bean)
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
                if (adapter.wallpaperType == 0) StringCrypto.decrypt("") else if (adapter.wallpaperType == 1) StringCrypto.decrypt("") else ""
            )
        )
        // This runs after tracking, so the show event is recorded before the storage permission
        // step begins.
        BaseDetailAdapter.bridgeStoragePermissionSet(adapter, holder, bean)
    }
}

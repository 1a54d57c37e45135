/*
 * Decides whether an avatar download must first pass a VIP check or an ad, then saves the preview
 * image and shows a success popup. requestDownload is the entry point: if canShowAd holds and the
 * avatar has no stored downloaded flag, checkPayAndShowVip runs, with success downloading directly
 * and failure going through showAdThenDownload; any other case downloads at once. Alongside, the
 * class holds an integer state whose changes setState pushes to listeners and setStateQuietly does
 * not.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadSuccessDialog
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.utils.media.MediaSaveError
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

class AvatarDownloader {

    private var state: Int = 0
    private val listeners = ArrayList<AvatarStateListener>()

    /**
     * The key is a decoded prefix plus the avatar id, built the same way in isDownloaded, so the
     * two must change together.
     */
    private fun saveDownloadedFlag(data: AvatarBean) {
        val prefs = AppPrefs.prefs()
        val downloadedKey = StringDecoder.decode("") + data.id
        prefs.put(downloadedKey, true)
    }

    /**
     * True only when AdManager allows ads, the user has none of the three VIP types, and either
     * isGroupMatch(288) passes or no free use remains; every other combination gives false.
     */
    private fun canShowAd(): Boolean {
        val adManager = AdManager
        if (adManager.shouldShowAd()) {
            val userStatus = UserStatusManager
            if (!userStatus.hasVipTypeOne() && !userStatus.hasVipTypeTwo() && !userStatus.hasVipTypeThree()) {
                return userStatus.isGroupMatch(288) || !WallPaperModuleHelper.hasRemainingFreeUse()
            }
        }

        return false
    }

    private fun isDownloaded(data: AvatarBean): Boolean {
        val prefs = AppPrefs.prefs()
        val downloadedKey = StringDecoder.decode("") + data.id
        return prefs.getBoolean(downloadedKey, false)
    }

    /**
     * Progress is shown before the ad loads and hidden only on close or failure; the flag is
     * stored on load, so later requests for this avatar skip gating.
     */
    private fun showAdThenDownload(activity: Activity, data: AvatarBean, helper: EventHelper) {
        UserStatusManager.showProgress(activity = activity)
        val adLoader = AdController.AdLoaderBuilder(AdTag.AD_44037).build()
        adLoader.setAdListener(object : AdListener2() {
            override fun onAdLoaded(adController: AdController) {
                saveDownloadedFlag(data)
                startDownload(activity, data, helper)
            }

            override fun onAdClosed(adController: AdController) {
                UserStatusManager.hideLoading()
            }

            override fun onAdFailed(adController: AdController) {
                UserStatusManager.hideLoading()
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            override fun onAdShowed(adController: AdController) {
            }
        }).load().showAd(activity)
    }

    /**
     * A null preview image becomes an empty URL handed to MediaDownloader as is; failure only
     * dismisses loading and toasts, leaving the download dialog open.
     */
    private fun startDownload(activity: Activity, data: AvatarBean, helper: EventHelper) {
        val previewImage: String? = data.previewImage
        val url = previewImage ?: ""

        LoadingHelper.instance.showLoading(StringDecoder.decode(""), activity)
        MediaDownloader.download(activity, url, object : DownloadCallback {
            override fun onSuccess() {
                LoadingHelper.instance.dismissLoading()
                AvatarDownloadDialog.dismissInstance()
                // The counter is lowered only after a successful save, never on failure.
                WallPaperModuleHelper.decrementCounter()

                DialogBuilder.PopupBuilder(activity)
                    .setCustomView(AvatarDownloadSuccessDialog(activity, helper))
                    .show()
            }

            override fun onFailure(error: MediaSaveError) {
                LoadingHelper.instance.dismissLoading()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    fun requestDownload(activity: Activity, data: AvatarBean, helper: EventHelper) {
        // Both conditions are needed; an avatar already flagged downloads directly even when ads
        // apply.
        if (canShowAd() && !isDownloaded(data)) {
            WallPaperModuleHelper.checkPayAndShowVip(activity, helper, object : ResultCallback2<Int, Int> {
                override fun onSuccess(result: Int) {
                    startDownload(activity, data, helper)
                }

                override fun onFailure(error: Int) {
                    showAdThenDownload(activity, data, helper)
                }
            })
        } else {
            startDownload(activity, data, helper)
        }
    }

    fun getState(): Int = state

    fun setState(newState: Int) {
        state = newState
        // Listeners run in the order they were added; one that adds or removes listeners inside
        // onPositionChanged makes this loop throw ConcurrentModificationException.
        for (listener in listeners) {
            listener.onPositionChanged(newState)
        }
    }

    fun setStateQuietly(newState: Int) {
        state = newState
    }

    fun removeListener(listener: AvatarStateListener) {
        // ArrayList allows duplicates, so a listener added twice is notified twice and remove
        // drops only one copy.
        listeners.remove(listener)
    }

    fun addListener(listener: AvatarStateListener) {
        listeners.add(listener)
    }
}

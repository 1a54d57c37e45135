/*
 * Shows full-screen ads through AdController, built from two decoded strings and AdType.FULL.
 * showFullAd makes the given container visible when the ad loads and shows the ad inside it.
 * Whichever comes first of close, skip, expiry or failure runs onClose and then hides the
 * container. showFullAdNoCallback shows the same kind of ad with no listener or container.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.base.ad.AdType

object AdDisplayHelper {
    fun showFullAd(activity: Activity, container: ViewGroup, onClose: () -> Unit) {
        // Captured by safeClose and shared by all four end callbacks, so later end events after
        // the first do nothing.
        var adClosed = false

        // Runs the close callback only once, whichever end event comes first
        fun safeClose() {
            if (adClosed) return
            adClosed = true
            onClose.invoke()
            container.visibility = View.GONE
        }

        AdController.AdLoaderBuilder(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            AdType.FULL
        ).setAdListener(object : AdListener2() {
            override fun onAdLoaded(ad: AdController) {
                val adContainer = AdContainer().apply {
                    this.container = container
                }
                // The container is shown before showInAdView so the ad appears in a visible view.
                container.visibility = View.VISIBLE
                ad.showInAdView(activity, adContainer)
            }

            override fun onAdClosed(ad: AdController) {
                safeClose()
            }

            override fun onAdSkipped(ad: AdController) {
                safeClose()
            }

            override fun onAdExpired(ad: AdController) {
                safeClose()
            }

            override fun onAdFailed(ad: AdController) {
                safeClose()
            }
        }).build().showAd(activity)
    }
    fun showFullAdNoCallback(activity: Activity) {
        AdController.AdLoaderBuilder(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            AdType.FULL
        ).build().showAd(activity)
    }
}

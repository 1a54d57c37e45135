package unnamed

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum

/** Hears the state of the interstitial that InterstitialAdManager shows */
interface AdStateListener {
    fun onStateChanged(state: AdStateEnum)
}

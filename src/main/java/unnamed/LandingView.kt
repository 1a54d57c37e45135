package unnamed

import com.dalritro.pipi.wallpaper.home.bean.LandingBean

/** Landing wallpapers: a list, or the one spotlight item. */
interface LandingView : BaseView {
    fun onDataLoaded(list: ArrayList<LandingBean>) {}

    fun showLanding(landingBean: LandingBean) {}
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean

/** The popular recommendation page. */
interface PopularView : BaseView {
    fun onPopularLoaded(t: PopularRecommendBean)

    fun showEmptyView(total: Int) {}
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean

/** The day recommendations, a page of days at a time. */
interface DayRecommendListCallback : BaseView {
    fun onDayRecommendLoaded(dayRecommendList: DayRecommendListBean)
}

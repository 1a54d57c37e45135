/*
 * Callback contract for a home screen view, which receives the loaded wallpaper list and the daily
 * recommendation data separately.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

interface HomeWallPaperCallback: BaseView {
    //  主页壁纸数据回调
    fun onWallPapersLoaded(wallPapers: ArrayList<WallPaperBean>)

    //  主页每日推荐数据回调
    fun onDayRecommendLoaded(info: HomeDayRecommendInfo)
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A paged list of wallpapers (the decorate list). */
interface WallPaperListListener : BaseView {
    fun onLoadSuccess(list: ArrayList<WallPaperBean>)
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** A list of gravity (3D) wallpapers. */
interface GravityView : BaseView {
    fun onDataLoaded(list: ArrayList<GravityBean>)
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.GravityBean

/** A page of the user's gravity (3D) wallpapers. */
interface GravityLoadView : BaseView {
    fun showGravities(list: ArrayList<GravityBean>)
}

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** A list of magic wallpapers. */
interface MagicView : BaseView {
    fun onMagicLoaded(list: ArrayList<MagicBean>)
}

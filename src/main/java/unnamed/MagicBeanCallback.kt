package unnamed

import com.dalritro.pipi.wallpaper.home.bean.MagicBean

/** The magic wallpaper the user made last (null when none). */
interface MagicBeanCallback : BaseView {
    fun onBeanLoaded(bean: MagicBean?)
}

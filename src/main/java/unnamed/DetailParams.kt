package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.Serializable

/** What the detail page shows: the wallpapers it can swipe through and the one it opens at. */
class DetailParams(val list: List<WallPaperBean>, val position: Int) : Serializable

package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A list of wallpapers handed on to the multiclass wallpaper page. */
class WallpaperListEvent(val wallPapers: ArrayList<WallPaperBean>)

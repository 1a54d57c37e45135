package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** Wallpapers picked to be added to the multiclass (playlist) wallpaper being edited. */
class AddWallpapersEvent(val wallPapers: ArrayList<WallPaperBean>)

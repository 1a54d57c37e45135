package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A detail page's bound view holder with the wallpaper it shows, kept by position. */
class HolderItem(val holder: BaseViewHolder, val bean: WallPaperBean)

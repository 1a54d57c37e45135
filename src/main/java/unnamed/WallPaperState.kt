/*
 * Mutable holder for a list of wallpapers and a position, both starting empty or at 0.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class WallPaperState {

    var position: Int = 0

    var wallPapers: ArrayList<WallPaperBean> = ArrayList()

}

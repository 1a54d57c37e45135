/*
 * Result callback of a search tab: the parsed wallpapers together with the keyword that produced
 * them.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

/** A search tab's results. */
interface SearchView : BaseView {
    fun onSearchResult(wallPaperList: ArrayList<WallPaperBean>, keyword: String)
}

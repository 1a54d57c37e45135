package unnamed

import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean

/** The search page: its suggested words. */
interface SearchViewContract : BaseView {
    fun showGuessData(bean: SearchGuessParentBean?)

    fun onStatusChanged(status: Int) {}
}

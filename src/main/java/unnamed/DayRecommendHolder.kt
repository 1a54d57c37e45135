/*
 * Shows a horizontal strip of daily recommended wallpapers inside a larger layout. start() wires
 * the click handlers, then attaches this holder to a HomePresenter and requests recommendations.
 * showWallPapers, the view callback, sets up the RecyclerView and fills the shared adapter.
 * Tapping an item opens the detail screen at that position and reports a stat.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.recommend.day.interact.DayRecommendHeadAdapter

class DayRecommendHolder(val context: Context, val rootView: View) : DayRecommendView {
    private var presenter: HomePresenter = HomePresenter()
    private var headAdapter: DayRecommendHeadAdapter = DayRecommendHeadAdapter()

    private fun loadData() {
        presenter.attachView(this)
        presenter.requestWallPaperRecommend()
    }

    private fun setListeners() {
        rootView.findViewById<TextView>(R.id.dayRecommendHome).setOnClickListener { DayRecommendActivity.start(context) }
        headAdapter.setOnItemClickListener { adapter, _, position ->
            val list = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(context, DetailParams(list, position), pageTag = PageTag.DAY_RECOMMEND)
            WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)
        }
    }

    /**
     * Listeners are set before loading, so the item click handler is already on the adapter when
     * data arrives.
     */
    fun start() {
        setListeners()
        loadData()
    }

    override fun showWallPapers(list: ArrayList<WallPaperBean>) {
        rootView.findViewById<RecyclerView>(R.id.dayRecommendHomeRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.dayRecommendHomeRecyclerView).adapter = headAdapter
        headAdapter.setList(list)
    }

    /**
     * Page changes are ignored here.
     */
    override fun onPageChanged(position: Int) {
    }
}

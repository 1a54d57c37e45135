/*
 * Shows the wallpapers saved for one mode in a horizontal list, with a placeholder layout when
 * nothing comes back. lazyLoad asks WallPaperApi to load for the current mode, and the result
 * returns through showWallPapers, which fills the adapter. A ModeRefreshEvent with the same mode
 * repeats that load. The EventBus subscription lasts from initViewsOnce until onDestroy.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_item_4_mine_has_set.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ModeRefreshEvent
import unnamed.StringCrypto
import unnamed.WallPaperApi
import unnamed.WallPaperLoadView

/**
 *  item_4_mine_has_set
 */
class Item4MineHasSetFragment : BaseFragment(), WallPaperLoadView {

    var mode = 0
    private val minePresenter by lazy { WallPaperApi(this) }
    val adapter by lazy { HasSetListAdapter() }

    /**
     * Returns this so the mode can be set in a chain right after construction; set it before the
     * first load, since both the load and the history intent read it.
     */
    fun setMode(mode: Int): Item4MineHasSetFragment {
        this.mode = mode
        return this
    }

    /**
     * Item4MineHasSetFragment 展示的数据总是与View事件通知有关，所以需要注册EventBus
     */
    override fun initViewsOnce() {
        super.initViewsOnce()
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_4_mine_has_set
    }

    override fun initListeners() {
        super.initListeners()
        context?.let {
            rcvList.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            rcvList.adapter = adapter
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The result is delivered to showWallPapers through the WallPaperLoadView callback.
        minePresenter.loadWallPapers(1, 3, mode)
    }

    override fun showWallPapers(mList: ArrayList<WallPaperBean>) {
        // An empty result skips setList, so it only installs the empty view.
        if (mList.size != 0) adapter.setList(mList) else showEmptyView()
    }

    fun onEmptyData(page: Int) {
        showEmptyView()
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        // Every item opens the same history screen, whichever item was tapped; only the mode is
        // passed along.
        adapter.setOnItemClickListener { _, _, _ ->
            startActivity(Intent(requireContext(), HasSetHistoryActivity::class.java).apply {
                putExtra(StringCrypto.decode(""), mode)
            })
        }
    }

    /**事件的模式与当前一致时重新加载*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ModeRefreshEvent) {
        // Events for other modes are ignored, so each instance reloads only its own list.
        if (event.mode == mode) lazyLoad()
    }

    private fun showEmptyView() {
        val head = LayoutInflater.from(this.context)
            .inflate(R.layout.empty_mine_set_wallpaper_history, null)
        adapter.setEmptyView(head)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initViewsOnce so the bus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows a horizontal strip of gravity items fetched with WallPaperApi.loadGravities(1, 3).
 * lazyLoad issues the request, and the reply arrives in showGravities, which fills the adapter or
 * shows the empty layout. onLoadFailed also shows the empty layout. A HasSet3DRefreshEvent re-runs
 * lazyLoad, and the EventBus registration lasts from initViewsOnce until onDestroy.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HasSet3DRefreshEvent
import unnamed.GravityLoadView
import unnamed.StringCrypto
import unnamed.WallPaperApi

class Item4MineHasSet3DFragment : BaseFragment(), GravityLoadView {

    private val minePresenter by lazy {
        WallPaperApi(this)
    }

    private val adapter by lazy {
        HasSet3DListAdapter()
    }

    var mode = 0

    override fun getLayoutId() = R.layout.fragment_item_4_mine_has_set

    /**
     * The layout is inflated without a parent and handed to the adapter, which displays it in
     * place of the list.
     */
    private fun showEmptyView() {
        val emptyView: View =
            LayoutInflater.from(getContext())
                .inflate(R.layout.empty_mine_set_wallpaper_history, null);
        adapter.setEmptyView(emptyView)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HasSet3DRefreshEvent) {
        lazyLoad()
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        EventBus.getDefault().register(this)
    }

    /**
     * Stores the mode and returns the same fragment for chaining.
     */
    fun withMode(mode: Int) = this.apply {
        this.mode = mode
    }

    override fun lazyLoad() {
        super.lazyLoad()
        minePresenter.loadGravities(1, 3)
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        // Every item, whatever its position, opens HasSetHistoryActivity with the same fixed extra
        // value of 3.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), HasSetHistoryActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), 3)
            startActivity(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The layout manager and adapter are attached only while a context is present, so a
        // detached fragment skips the setup.
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.rcvList)!!.layoutManager = LinearLayoutManager(
                it,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            requireView().findViewById<RecyclerView>(R.id.rcvList)!!.adapter = adapter
        }
    }

    override fun onLoadFailed(errorCode: Int) {
        showEmptyView()
    }

    override fun showGravities(data: ArrayList<GravityBean>) {
        // An empty result never reaches setList. Only the empty layout is set.
        if (data.size != 0) {
            adapter.setList(data)
        } else {
            showEmptyView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows a two-column grid of recommended items after a set succeeds. lazyLoad asks the repository
 * for a list keyed by the bean's execId, the source and a parameter chosen by scene. Its callback
 * hides the loading view and fills the shared adapter. initListeners binds the grid and adapter to
 * rcvList, and loadDataOnce makes a tap pass the tapped bean and source to listener, so these
 * properties are set beforehand.
 */
package com.dalritro.pipi.wallpaper.detail.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.adapter.SetSuccessRecommendListAdapter
import unnamed.BeanCallback
import unnamed.RecommendTabRepository
import unnamed.StringCrypto

class SetSuccessRecommendItemFragment : BaseFragment() {

    private val loader = RecommendTabRepository()
    var bean: BaseBean? = null
        set(i) {
            field = i
        }
    var source: String = ""

    var scene: SetSuccessScene = SetSuccessScene.DYNAMIC_WALLPAPER


    var listener: BeanCallback? = null

    /**
     * Built on first access, so it keeps whatever source held at that moment; later changes to
     * source do not reach it.
     */
    private val adapter: SetSuccessRecommendListAdapter by lazy {
        SetSuccessRecommendListAdapter(source)
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // Copied to a local so the null check smart-casts the mutable property; with no bean no
        // request is made and the loading view stays visible.
        val eventBean = bean
        if (eventBean != null) {
            val param = when (scene) {
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    StringCrypto.decode("")
                }

                SetSuccessScene.TEXT_LOCK -> {
                    StringCrypto.decode("")
                }

                SetSuccessScene.DECORATE_WALLPAPER -> {
                    StringCrypto.decode("")
                }

                SetSuccessScene.DESKTOP_THEME -> {
                    StringCrypto.decode("")
                }

                else -> {
                    ""
                }
            }

            // A null list is ignored, which leaves the loading view showing.
            loader.loadRecommendList(eventBean.execId, source, param) { list ->
                if(list != null){
                    showItems(list)
                }
            }

        }
    }


    private fun showItems(list: MutableList<BaseBean>) {
        // view is null once the view is destroyed, so a late callback skips hiding and only
        // updates the adapter.
        view?.findViewById<ConstraintLayout>(R.id.loading)?.visibility = View.GONE
        adapter.setNewData(list)
    }


    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager =
            GridLayoutManager(requireActivity(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        adapter.setOnItemClickListener { _, _, pos ->
            val data = adapter.data[pos] as BaseBean
            listener?.onBeanReady(data, source)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_success_recommend_item
    }
}

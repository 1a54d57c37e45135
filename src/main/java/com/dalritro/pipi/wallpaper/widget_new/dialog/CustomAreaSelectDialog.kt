/*
 * Runs a bottom popup for choosing an area. Hot areas show in a three-column grid. Typing in the
 * search field filters the full area list by searchCn substring and swaps the grid for a search
 * list. Picking an item converts it with toLocationBean, tagged 2 for hot and 3 for search, passes
 * it to the listener and dismisses. Both lists are parsed from JSON assets in onCreate, and a
 * location given through setLocation appears in a header while hot mode shows.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationSelectBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import kotlinx.android.synthetic.main.dialog_widget_area_select.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class CustomAreaSelectDialog(context: Context, private val listener: LocationPickListener) : BaseBottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_area_select
    }


    /**
     * Used only as the source for search filtering and never shown directly; loadAllAreas clears
     * it before refilling, so a repeated onCreate does not duplicate entries.
     */
    private val allAreas: MutableList<LocationSelectBean> = mutableListOf()


    private val hotAdapter = HotAreaAdapter()
    /**
     * Binds only when the row's root view is a TextView; otherwise the safe cast yields null and
     * the row stays as inflated.
     */
    class HotAreaAdapter : BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_hot) {
        override fun convert(holder: BaseViewHolder, item: LocationSelectBean) {
            (holder.itemView as? TextView)?.run {
                text = item.districtCn
            }
        }
    }
    private val searchAdapter = SearchAreaAdapter()
    /**
     * Shows searchCn, the same field applyFilter matches on, so each visible row contains the
     * typed text.
     */
    class SearchAreaAdapter : BaseQuickAdapter<LocationSelectBean, BaseViewHolder>(R.layout.item_widget_area_select_search) {
        override fun convert(holder: BaseViewHolder, item: LocationSelectBean) {
            (holder.itemView as? TextView)?.run {
                text = item.searchCn
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        rvHot.layoutManager = GridLayoutManager(context, 3)
        rvHot.adapter = hotAdapter
        rvSearch.layoutManager = LinearLayoutManager(context)
        rvSearch.adapter = searchAdapter

        tvCancel.setOnClickListener {
            dismiss()
        }
        etSearch.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChange(text: String) {
                applyFilter(text)
            }
        })
        // Returning false leaves the touch to the edit text itself, so focus and cursor still
        // work; every ACTION_DOWN, not just the first, sends a tracking event.
        etSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                reportSelection(StringCrypto.decode(""))
            }
            return@setOnTouchListener false
        }
        // Hot picks are tagged 2; the listener runs before dismiss, and the tracking event carries
        // the picked districtCn.
        hotAdapter.setOnItemClickListener { adapter, view, position ->
            val data = hotAdapter.data[position]
            saveLocation(data, 2)
            dismiss()

            reportSelection(StringCrypto.decode(""), districtCn = data.districtCn)
        }
        // Search picks are tagged 3 and, unlike hot picks, send no selection event.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val data = searchAdapter.data[position]
            saveLocation(data, 3)
            dismiss()
        }

        // switchMode(false) runs last so that a location set before creation shows in the header
        // as soon as the views exist.
        loadHotAreas()
        loadAllAreas()
        switchMode(false)
    }
    /**
     * Resets to hot mode with an empty result list and an empty field, so reopening never shows an
     * old search.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        applyFilter("")
        etSearch.setText("")
    }
    /**
     * Fires on every dismissal, whether it follows cancel or a pick.
     */
    override fun onDismiss() {
        super.onDismiss()
        reportSelection(StringCrypto.decode(""), StringCrypto.decode(""))
    }

    /**
     * 存储当前定位信息，在对话框显示后使用
     */
    private var selectedLocation: LocationBean? = null
    /**
     * 设置当前定位信息
     */
    fun setLocation(location: LocationBean) {
        selectedLocation = location
        // Before creation the views are not bound yet; onCreate later calls switchMode(false),
        // which picks up the stored value.
        if (isCreated) {
            switchMode(false)
        }
    }
    /**
     * Search mode hides the hot group; hot mode also shows header cl1 only while a location is
     * stored.
     */
    private fun switchMode(isSearchMode: Boolean) {
        if (isSearchMode) {
            gpHot.visibility = View.GONE
            gpSearch.visibility = View.VISIBLE
        } else {
            gpHot.visibility = View.VISIBLE
            gpSearch.visibility = View.GONE

            cl1.visibility = if (selectedLocation != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            selectedLocation?.let {
                tvCurrent.text = StringCrypto.decode("") + it.cityAndDistrict()
            }
        }
    }

    /**
     * 点击查询框进入查询模式时埋点
     * 以及对话框隐藏时埋点
     */
    private fun reportSelection(lat: String, lng: String = StringCrypto.decode(""), districtCn: String = "") {
        // Widget name, status and source come from WidgetDetailAct.trackInfo and fall back to an
        // empty string when it or its activity reference is null.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                lat,
                lng,
                districtCn,
                WidgetDetailAct.trackInfo?.widgetName ?: "",
                status = WidgetDetailAct.trackInfo?.activityRef?.get()?.trackStatus() ?: "",
                source = WidgetDetailAct.trackInfo?.source ?: ""
            )
        )
    }

    private fun loadAllAreas() {
        // 解析成List<LocationSelectBean>
        val json = ResourceUtils.readAssets2String(StringCrypto.decode(""))
        val areas: List<LocationSelectBean> = GsonUtils.fromJson(json, object : TypeToken<List<LocationSelectBean>>() {}.type)
        allAreas.clear()
        allAreas.addAll(areas)
    }
    /**
     * 把选中的区域回调给监听方
     */
    private fun saveLocation(locationSelectBean: LocationSelectBean, selectBy: Int) {
        val locationBean = locationSelectBean.toLocationBean(selectBy)
        listener.onLocationPicked(locationBean)
    }

    /**
     * Empty text returns to hot mode and empties the results. Otherwise it does a case-sensitive
     * substring match on searchCn, so typing "ab" keeps any entry with "ab" anywhere in its
     * searchCn, and no match leaves the search list empty.
     */
    private fun applyFilter(text: String) {
        if (text.isEmpty()) {
            switchMode(false)
            searchAdapter.setList(mutableListOf())
        } else {
            switchMode(true)
            val result = allAreas.filter {
                it.searchCn.contains(text)
            }
            val data = mutableListOf<LocationSelectBean>()
            data.addAll(result)
            searchAdapter.setList(data)
        }
    }
    /**
     * Unlike loadAllAreas, it keeps no copy and hands the parsed list straight to the grid
     * adapter.
     */
    private fun loadHotAreas() {
        // 解析成List<LocationSelectBean>
        val json = ResourceUtils.readAssets2String(StringCrypto.decode(""))
        val areas: List<LocationSelectBean> = GsonUtils.fromJson(json, object : TypeToken<List<LocationSelectBean>>() {}.type)
        val data = mutableListOf<LocationSelectBean>()
        data.addAll(areas)
        hotAdapter.setList(data)
    }

    /**
     * The caller implements this to receive the chosen area, already converted to a LocationBean.
     */
    interface LocationPickListener {
        /**
         * 选择区域回调
         */
        fun onLocationPicked(location: LocationBean)
    }
}

/*
 * Shows one category's widgets in a six-column grid with pull-to-refresh, loads them through a
 * presenter, reports item exposures and clicks to the event tracker, and opens a detail screen
 * when an item is clicked. The host sets the category code, source page, selected position and the
 * two super-widget flags through the setters, and these values are read later by lazyLoad, the
 * click handler and the exposure events. A refresh or lazyLoad clears exposure state and asks the
 * presenter for data. The presenter answers through bindWidgetList, which selects the matching
 * category, fills the adapter and schedules a new exposure pass.
 */
package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetCategoryListAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import kotlinx.android.synthetic.main.fragment_widget_category.*
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.WidgetCategoryView
import unnamed.WidgetPresenter

class WidgetCategoryFragment : BaseFragment(), WidgetCategoryView {

    private var categoryCode = ""
    private var sourcePage: String = ""
    /**
     * Starts at -1 and is only passed on when the super-widget detail flag sends a click to
     * SuperWidgetDetailAct.startWithPosition.
     */
    private var selectedPosition = -1

    /**
     * This flag and the detail flag below are read by lazyLoad and by the super-widget branch of
     * onItemClick, where the detail flag is checked first and so wins when both are set.
     */
    private var superWidgetPreviewEnabled = false

    private var superWidgetDetailEnabled = false

    private val adapter by lazy {
        WidgetCategoryListAdapter.create()
    }

    /**
     * Built on first use, which is the first requestData call; registering this fragment lets the
     * presenter call back bindWidgetList and onLoadFailed.
     */
    private val presenter by lazy {
        WidgetPresenter().apply {
            registerRemoteListener(this@WidgetCategoryFragment)
        }
    }

    private val itemExposureListener = object : ItemExposureOnScrollListener<String>() {
        override fun getItemExposure(position: Int): Pair<Boolean, String?> {
            // The position can fall outside the current list after the adapter data is replaced,
            // so such positions are reported as not collectable.
            if (position < 0 || position >= adapter.data.size) {
                return Pair(false, null)
            }
            val widgetCode = adapter.data[position].widgetCode ?: ""
            // A null code is treated as an empty string, and an item whose code equals the
            // decrypted constant is not collectable, so it never reaches onItemExposed; the click
            // handler ignores the same code.
            val collectable = widgetCode != StringCrypto.decrypt("")
            return Pair(collectable, widgetCode)
        }

        override fun getExposureLimit(): Int {
            // The limit follows the current item count, so it changes each time showWidgets
            // replaces the list.
            return adapter.data.size
        }

        override fun onItemExposed(position: Int, key: String) {
            if (position < 0 || position >= adapter.data.size) {
                return
            }
            val bean = adapter.data[position]
            val labels = mutableListOf<String>()
            // Builds zero to two tags: vipStatus 1 or 2 adds one label and other values add none,
            // and a label matching either constant adds another. For example, vipStatus 1 with an
            // unmatched label gives a single tag.
            when (bean.vipStatus) {
                1 -> labels.add(StringCrypto.decrypt(""))
                2 -> labels.add(StringCrypto.decrypt(""))
            }
            when (bean.label) {
                StringCrypto.decrypt("") -> labels.add(StringCrypto.decrypt(""))
                StringCrypto.decrypt("") -> labels.add(StringCrypto.decrypt(""))
            }
            EventTracker.track(StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    source_page = StringCrypto.decrypt(""),
                    page_name = StringCrypto.decrypt(""),
                    tab_name = StringCrypto.decrypt(""),
                    category_name = StringCrypto.decrypt(""),
                    tags = labels.joinToString(StringCrypto.decrypt("")),
                    id = bean.widgetCode ?: ""
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget_category
    }

    override fun initViews() {
        super.initViews()
        EventTracker.track(StringCrypto.decrypt(""),
            EventTracker.buildParams(
                source_page = StringCrypto.decrypt(""),
                page_name = StringCrypto.decrypt(""),
                category_name = StringCrypto.decrypt(""),
                from_page = sourcePage
            )
        )

        // The synthetic rvWidget lookup needs the fragment's view, so both guards skip the
        // exposure pass when there is no view or no list.
        if (view == null) {
            return
        }
        if (rvWidget == null) {
            return
        }
        itemExposureListener.scheduleRefresh(rvWidget)
    }

    override fun initData() {
        super.initData()
        // 初始化srlWidget
        srlWidget.setOnRefreshListener {
            // Each pull-to-refresh runs a new request, and bindWidgetList ends the refresh
            // animation when data arrives.
            requestData()
        }
        // 初始化adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // 添加item曝光监听
        rvWidget.addOnScrollListener(itemExposureListener)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // 请求组件数据
        if ((superWidgetPreviewEnabled || superWidgetDetailEnabled) && categoryCode == StringCrypto.decrypt("")) {
            requestData()
        }
    }

    override fun bindWidgetList(dto: WidgetListDto) {
        // 关闭加载状态
        srlWidget.finishRefresh()
        // Takes the first category whose code matches. A null list, no match or a null widget list
        // gives an empty list, which clears the grid.
        val widgetInfoList = dto.widgetInfoList?.firstOrNull { it.categoryCode == categoryCode }?.widgetList ?: listOf()
        showWidgets(widgetInfoList)
        itemExposureListener.scheduleRefresh(rvWidget)
    }

    private fun requestData() {
        // 请求组件数据
        // 滑动曝光搜集数据重置
        itemExposureListener.clearExposedItems()
        presenter.fetchRemoteWidgets(categoryCode)
    }

    /**
     * Public, so a host can push a list directly without the presenter. For VIP users, entries
     * whose code equals the decrypted constant are removed; the ArrayList copy gives the adapter
     * its own list instead of the caller's.
     */
    fun showWidgets(dto: List<WidgetInfoBean>) {
        var widgetList = dto
        if (UserSettings.isVipUser()) {
            widgetList = dto.filter { it.widgetCode != StringCrypto.decrypt("") }
        }
        adapter.setList(ArrayList(widgetList))
    }
    /**
     * 处理Item点击事件
     * @param adapter BaseQuickAdapter
     * @param view View
     * @param position Int
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (position >= adapter.data.size) {
            return
        }
        // The adapter parameter has wildcard types, so a safe cast is needed, and a non-bean item
        // is ignored.
        val itemVO = adapter.data[position] as? WidgetInfoBean ?: return
        // Items with this code are not clickable, which matches the exposure rule above.
        if (itemVO.widgetCode == StringCrypto.decrypt("")) {
            return
        }
        val labels = mutableListOf<String>()
        when (itemVO.vipStatus) {
            1 -> labels.add(StringCrypto.decrypt(""))
            2 -> labels.add(StringCrypto.decrypt(""))
        }
        when (itemVO.label) {
            StringCrypto.decrypt("") -> labels.add(StringCrypto.decrypt(""))
            StringCrypto.decrypt("") -> labels.add(StringCrypto.decrypt(""))
        }
        EventTracker.track(StringCrypto.decrypt(""),
            EventTracker.buildParams(
                source_page = StringCrypto.decrypt(""),
                page_name = StringCrypto.decrypt(""),
                tab_name = StringCrypto.decrypt(""),
                category_name = StringCrypto.decrypt(""),
                tags = labels.joinToString(StringCrypto.decrypt("")),
                id = itemVO.widgetCode ?: ""
            )
        )
        // 按分类和组件类型打开对应的详情页
        if (categoryCode != StringCrypto.decrypt("") && !itemVO.isSuperWidget) {
            // Routing is checked in a fixed order: super widget first, then desktop island, then
            // AirPods. Each level sends the click to the next branch when categoryCode equals that
            // level's constant or the item flag is set, so an unflagged item in another category
            // reaches WidgetDetailAct.
            if (categoryCode != StringCrypto.decrypt("") && !itemVO.isDesktopIsland) {
                if (categoryCode != StringCrypto.decrypt("") && !itemVO.isAirpods) {
                    WidgetDetailAct.launchForBean(requireContext(), sourcePage, itemVO)
                } else {
                    AirpodsMainAct.start(requireContext(), itemVO.widgetCode ?: "")
                }
            } else {
                DesktopIslandMainActivity.start(requireContext(), sourcePage)
            }
        } else {
            // Of the three super-widget screens, only the detail variant receives
            // selectedPosition, and only the default start receives sourcePage.
            val widgetCode = itemVO.widgetCode ?: ""
            if (superWidgetDetailEnabled) {
                SuperWidgetDetailAct.startWithPosition(requireContext(), selectedPosition, widgetCode)
            } else if (superWidgetPreviewEnabled) {
                SuperWidgetDetailAct.startPreview(requireContext(), widgetCode)
            } else {
                SuperWidgetDetailAct.start(requireContext(), sourcePage, widgetCode)
            }
        }
    }

    /**
     * Load failures are not handled here.
     */
    override fun onLoadFailed(state: Int) {
    }

    /**
     * These setters store state without side effects. Call them before the fragment loads, because
     * lazyLoad and later clicks read the stored values.
     */
    fun setSuperWidgetPreviewEnabled(enabled: Boolean) {
        this.superWidgetPreviewEnabled = enabled
    }

    fun setSuperWidgetDetailEnabled(enabled: Boolean) {
        this.superWidgetDetailEnabled = enabled
    }

    fun setSourcePage(sourcePage: String) {
        this.sourcePage = sourcePage
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun getSourcePage(): String {
        return sourcePage
    }

    fun isSuperWidgetPreviewEnabled(): Boolean {
        return superWidgetPreviewEnabled
    }

    fun isSuperWidgetDetailEnabled(): Boolean {
        return superWidgetDetailEnabled
    }

    fun setCategoryCode(categoryCode: String) {
        this.categoryCode = categoryCode
    }

    fun getCategoryCode(): String {
        return categoryCode
    }

    override fun initListeners() {
        super.initListeners()
        // 初始化srlWidget的RefreshHeader
        srlWidget.setRefreshHeader(ClassicsHeader(requireContext()))
        // Six columns give these spans: desktop island or AirPods takes 3 (half a row), 2x2, 1x2
        // and 2x1 take 2 (three per row), 4x2 takes 4, 4x4 and 3x6 take 3, and any other size
        // takes the full row of 6.
        rvWidget.layoutManager = GridLayoutManager(requireContext(), 6).also {
            // 按组件宽高决定每项占用的列数
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Returns 0 when the position is past the list or the item is not a widget
                    // bean.
                    if (position >= adapter.data.size) {
                        return 0
                    }
                    val item = adapter.data[position] as? WidgetInfoBean ?: return 0
                    // The desktop island and AirPods flags are checked before the size checks, so
                    // these items take 3 columns whatever their wide and height values are.
                    if (item.isDesktopIsland || item.isAirpods) {
                        return 3
                    }
                    if (item.wide == 2 && item.height == 2) {
                        return 2
                    }
                    if (item.wide == 1 && item.height == 2) {
                        return 2
                    }
                    if (item.wide == 2 && item.height == 1) {
                        return 2
                    }
                    if (item.wide == 4 && item.height == 2) {
                        return 4
                    }
                    if (item.wide == 4 && item.height == 4) {
                        return 3
                    }
                    if (item.wide == 3 && item.height == 6) {
                        return 3
                    }
                    return 6
                }
            }
        }
        // The adapter is attached after the layout manager, and the span lookup reads this same
        // lazy adapter's data.
        rvWidget.adapter = adapter
    }

}

/*
 * Drives a quick-start app grid widget. It loads a config from widgetSettings, or a default for
 * the widget code, and merges saved and default apps into one full list. It then shows a leading
 * slice of that list in a RecyclerView grid, with the column count and item cap set by the widget
 * type. onContextReady creates gridAdapter, and the grid-related overrides skip the adapter
 * through safe calls until then. Edit callbacks write into config and refresh the views, and the
 * adapter's selectedPosition picks which item the photo and app edits change.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.EditListener
import unnamed.EventTracker
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetInfo

class QuickStartGridProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {

    /**
     * Every setter below mutates this one instance, and getWidgetTypeCode serializes it, so
     * changes made here persist only through that JSON.
     */
    private var config = widgetSettings.getConfig(QuickStartGridConfig::class.java)
        ?: QuickStartGridConfig.createForCode(widgetSettings.code)

    // 全量列表：包含当前未显示的应用
    private var allApps = buildAppList()

    /**
     * Stays null until setupRecyclerView runs from onContextReady.
     */
    private var gridAdapter: QuickStartGridListAdapter? = null
    /**
     * Assigned by applyConfig and told about each app tapped in the grid.
     */
    var editListener: EditListener? = null

    // region 数据初始化

    /**
     * 构建应用列表：先取已保存的应用，再补上默认配置中未包含的应用
     */
    private fun buildAppList(): ArrayList<QuickStartAppBean> {
        // Reads the stored config again instead of using config, so the saved app order always
        // comes first.
        val saved = widgetSettings.getConfig(QuickStartGridConfig::class.java)
        val result = ArrayList<QuickStartAppBean>()
        // Tracks package names already taken, so a default app is skipped when the saved list has
        // the same package.
        val addedPkgNames = HashSet<String>()
        val default = QuickStartGridConfig.createForCode(widgetSettings.code)
            .appList

        saved?.appList?.forEach { app ->
            result += app.toBean()
            addedPkgNames += app.appPackName
        }
        // Example: saved [A, B] and default [B, C, D] give [A, B, C, D].
        default.forEach { app ->
            if (app.appPackName !in addedPkgNames) {
                result += app.toBean()
            }
        }

        return result
    }

    // endregion

    // region RecyclerView 配置

    private fun setupRecyclerView(context: Context) {
        val rcv = rootView.findViewById<RecyclerView>(R.id.rcvList)
        // The span count equals the configured column count, so each row holds that many icons.
        rcv.layoutManager = GridLayoutManager(context, config.iconColumnNum.curNum)

        gridAdapter = QuickStartGridListAdapter(context, widgetSettings).apply {
            // Selection is only enabled on the widget detail scene
            if (getScene() == WidgetProviderScene.WIDGET_DETAIL) {
                isSelectionEnabled = true
            }
            size = config.iconColumnNum.curNum
            cornerRadiusUnit = config.iconCorner.corner
        }

        rcv.adapter = gridAdapter
        // Only the capped prefix of allApps is handed to the adapter.
        gridAdapter?.setList(getDisplayApps())
        
        // Set click listener to handle selection
        gridAdapter?.setOnItemClickListener { adapter, _, position ->
            val app = adapter.data[position] as QuickStartAppBean
            // The full refresh redraws both the newly selected cell and the previously selected
            // one before the listener hears of the tap.
            gridAdapter?.selectedPosition = position
            gridAdapter?.notifyDataSetChanged()
            editListener?.onQuickAppSelected(app)
        }
    }

    // endregion

    // region 计算
    
    /**
     * 获取当前选中的应用
     */
    private fun getSelectedApp(): QuickStartAppBean? {
        val data = gridAdapter?.data
        // When there is no adapter, -1 stands for no selection, so the method returns null.
        val selectedPos = gridAdapter?.selectedPosition ?: -1
        return if (selectedPos >= 0) {
            data?.get(selectedPos)
        } else null
    }

    private fun getDisplayApps(): ArrayList<QuickStartAppBean> {
        val maxCount = getMaxDisplayCount()
        // The ArrayList copy detaches the result from the subList view of allApps. For example, 6
        // apps with a cap of 9 gives all 6.
        return ArrayList(allApps.subList(0, minOf(maxCount, allApps.size)))
    }

    /**
     * Examples: a 22 grid with 3 columns allows 9 items, and a 44 grid with 5 columns allows 25.
     * Any column count or type without its own case falls back to 4.
     */
    private fun getMaxDisplayCount(): Int {
        val columns = config.iconColumnNum.curNum
        val typeCode = widgetSettings.typeCode
        return when(typeCode) {
            WidgetType.Quick_Start_Grid_22.code -> when(columns) {
                2 -> 4
                3 -> 9
                4 -> 16
                else -> 4
            }
            WidgetType.Quick_Start_Grid_42.code -> when(columns) {
                4 -> 4
                5 -> 10
                6 -> 18
                else -> 4
            }
            WidgetType.Quick_Start_Grid_44.code -> when(columns) {
                5 -> 25
                else -> 4
            }
            else -> 4
        }
    }

    // endregion

    // region 重写

    override fun onContextReady(context: Context) {
        // The adapter must exist before the two setters run. Those setters reapply the saved
        // values to the views and write them back into config.
        setupRecyclerView(context)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
    }

    override fun setIconCorner(corner: EditConfig.IconCorner) {
        config.iconCorner = corner
        gridAdapter?.cornerRadiusUnit = corner.corner
        gridAdapter?.notifyDataSetChanged()
    }

    override fun getWidgetTypeCode(): String {
        // Only the displayed items are stored, so apps past the cap are dropped from appList.
        // buildAppList restores missing defaults on the next load.
        val saveList = ArrayList<QuickStartApp4DbBean>()
        gridAdapter?.data?.forEach { saveList.add(it.toDbBean()) }
        config.appList = saveList
        return GsonUtils.toJson(config)
    }

    override fun showQuickStartApp(app: QuickStartAppBean) {
        gridAdapter?.let { adapter ->
            try {
                // An out-of-range selected position throws inside the try. The exception is only
                // printed, and the data stays unchanged.
                val pos = adapter.selectedPosition
                adapter.data[pos] = app
                adapter.notifyItemChanged(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        config.alpha = rowCount
        // The safe call skips the apply step when the layout has no imgBg view.
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg)?.let { imgBg ->
            AlphaApplier.apply(imgBg, rowCount)
        }
    }

    override fun getQuickStartApps(): ArrayList<QuickStartAppBean> {
        // Returns the helper's app list, not the items currently shown in this grid.
        return QuickStartWidgetHelper.getAppList()
    }

    override fun setBackgroundChoice(backgroundColor: BackgroundColorChoose) {
        config.backgroundColor = backgroundColor
        // The fallback paints the background white if BackgroundColorApplier invokes it.
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.imgBg).let { imgBg ->
            BackgroundColorApplier.apply(
                context = rootView.context,
                view = imgBg,
                choose = backgroundColor,
                fallback = {
                    imgBg.setBackgroundColor(Color.WHITE)
                }
            )
        }
    }

    override fun applyConfig(listener: EditListener) {
        editListener = listener
    }

    override fun setIconColumnNum(iconColumnNum: IconColumnNumBean) {
        config.iconColumnNum = iconColumnNum
        val rcv = rootView.findViewById<RecyclerView>(R.id.rcvList)
        // A new GridLayoutManager is built because the span count is fixed when the manager is
        // created.
        rcv.layoutManager = GridLayoutManager(rootView.context, iconColumnNum.curNum)
        gridAdapter?.size = iconColumnNum.curNum

        val maxCount = getMaxDisplayCount()
        val currDisplay = gridAdapter?.data
        val newList = ArrayList<QuickStartAppBean>()
        val addedPkgNames = HashSet<String>()
        // The apps already on screen keep their order, and the remaining allApps entries fill the
        // gaps. Example: shown [X, Y], allApps [X, Z, Y, W] and a cap of 4 give [X, Y, Z, W].
        currDisplay?.forEach { app ->
            newList += app
            addedPkgNames += app.appPackName
        }
        allApps.forEach { app ->
            if (app.appPackName !in addedPkgNames) {
                newList += app
            }
        }

        gridAdapter?.setList(ArrayList(newList.subList(0, minOf(maxCount, newList.size))))
        // A selection that falls past the new cap moves to the first cell.
        gridAdapter?.let { if (it.selectedPosition >= maxCount) it.selectedPosition = 0 }
        gridAdapter?.notifyDataSetChanged()
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The 44 type offers no column control, so its column count stays at the value in config.
        val isWide = widgetSettings.typeCode == WidgetType.Quick_Start_Grid_44.code
        return if (isWide) {
            // 4*4 不显示 IconColumnNum
            listOfNotNull(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(getSelectedApp()?.fileUrl ?: ""),
                EditConfig.Alpha(config.alpha),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp()),
            )
        } else {
            listOfNotNull(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(getSelectedApp()?.fileUrl ?: ""),
                EditConfig.Alpha(config.alpha),
                EditConfig.IconColumnNum(config.iconColumnNum),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp()),
            )
        }
    }

    override fun setPreviewText(text: String) {
        gridAdapter?.let { adapter ->
            try {
                val pos = adapter.selectedPosition
                // Stores the text as the selected item's fileUrl, which getEditConfigs then
                // reports through PhotoSelect.
                adapter.data[pos].fileUrl = text
                adapter.notifyItemChanged(pos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayoutIdForType(widgetType: String): Int {
        // Any type other than 42 or 44 uses the 22 layout.
        return if (widgetType == WidgetType.Quick_Start_Grid_42.code) {
            R.layout.view_widget_quick_start_grid_42_layer1
        } else if (widgetType == WidgetType.Quick_Start_Grid_44.code) {
            R.layout.view_widget_quick_start_grid_44_layer1
        } else {
            R.layout.view_widget_quick_start_grid_22_layer1
        }
    }

    fun saveIconOnSaveMyWidget() {
        // Saves an icon for every displayed app.
        gridAdapter?.data?.forEach {
            ImageWidgetHelper.saveAppIcon(rootView.context, it)
        }

        // The helper's list supplies the old app names for the event, while the adapter's data
        // supplies the new ones.
        val actionName = QuickStartWidgetHelper.getAppList().joinToString(StringCrypto.decode("")) {
            it.appName
        }

        val newAppNameStr = gridAdapter?.data?.map {
            it.appName
        }?.joinToString(StringCrypto.decode("")) ?: ""

        // Keeps only the apps whose fileUrl is non-empty.
        val newUserSelectAppNameStr = gridAdapter?.data?.filter {
            it.fileUrl.length > 0
        }?.map {
            it.appName
        }?.joinToString(StringCrypto.decode("")) ?: ""

        // Sends one event with the widget type, the corner, the column count and the three joined
        // name strings.
        EventTracker.track(
            StringCrypto.decode(""),
            value = EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                widgetType = widgetSettings.typeCode,
                iconRadius = config.iconCorner.corner.toString(),
                oldAppNameStr = actionName,
                newUserSelectAppNameStr = newUserSelectAppNameStr,
                newAppNameStr = newAppNameStr,
                columnNum = config.iconColumnNum.curNum.toString(),
            )
        )
    }

    // endregion
}

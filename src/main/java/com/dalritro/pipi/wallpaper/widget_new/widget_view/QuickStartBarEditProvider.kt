/*
 * Edits a preview of a quick-start bar widget. It loads a QuickStartBarConfig, binds up to four
 * QuickStartAppBar views from the stored bar items, and lets the user pick one bar by tapping it.
 * Edits arrive through the overrides (app choice, text, background, alpha, text colour) and are
 * written into both the views and the shared config. getWidgetTypeCode serializes that config to
 * JSON, together with the apps currently bound. onContextReady must run before the other calls
 * because it fills appBars and wires up selection, and saveIconOnSaveMyWidget writes icon files
 * and sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.util.Size
import android.widget.ImageView
import android.widget.TextClock
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.properties.Delegates
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.BitmapFileSaver
import unnamed.EditListener
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class QuickStartBarEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {
    /**
     * Lazy, so stored settings are read on first use. When none are stored, a default config for
     * this widget code is used, and every setter then mutates that same instance.
     */
    private val config by lazy {
        widgetSettings.getConfig(QuickStartBarConfig::class.java) ?: QuickStartBarConfig.createConfig(widgetSettings.code)
    }
    /**
     * Kept apart from config so the background fallback in setBackgroundChoice can always paint
     * the default colour.
     */
    private val initialConfig = QuickStartBarConfig.createConfig(widgetSettings.code)
    /**
     * Filled in onContextReady in bar order 1 to 4, skipping bars missing from the current layout.
     * Serialization and icon saving iterate this list.
     */
    private val appBars = mutableListOf<QuickStartAppBar>()
    var editListener: EditListener?=null

    // Selecting a bar highlights it and notifies the listener of its app
    private var selectedBarId:Int by Delegates.observable(R.id.appBar1){_,_,id->
        for (bar in appBars) {
            // The observer runs on every assignment, even when the id is unchanged. Exactly the
            // bar whose view id matches ends up selected, and all others are cleared.
            bar.isSelected = bar.id == id
        }
        // Nothing is reported when the chosen bar has no app bound.
        selectedAppBean()?.let { appBean->
            editListener?.onQuickAppSelected(appBean)
        }
    }
    private fun selectedAppBean(): QuickStartAppBean? {
        // The bar is looked up by id under rootView each time, so the result is null if that id is
        // absent from this layout or the bar holds no app.
        val selectedAppBar = rootView.findViewById<QuickStartAppBar?>(selectedBarId)
        return selectedAppBar?.quickStartAppBean
    }

    private fun saveIcon(appBean: QuickStartAppBean) {
        // Apps without a bitmap are skipped, so no file is written for them.
        val bitmap = appBean.bitmap ?: return
        val tempPathParent: String = BitmapFileSaver.getFilePath(
            rootView.context,
            appBean.appPackName.replace(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        )
        if (FileUtils.isFileExists(tempPathParent)) {
            FileUtils.delete(tempPathParent)
        }
        val b = FileUtils.createOrExistsFile(tempPathParent)
        // If the file cannot be created, only a debug log is written and the icon is not saved.
        if (b) {
            val file = File(tempPathParent)
            // use closes the stream even if compress throws.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            }
        } else {
            Log.d(StringCrypto.decrypt(""), "${StringCrypto.decrypt("")}$tempPathParent")
        }
    }

    override fun getWidgetTypeCode(): String {
        // Only bars holding an app are stored, so empty bars are dropped and later items shift
        // forward. For example, bars holding A, nothing, C store [A, C], which onContextReady
        // would then bind to bars 1 and 2.
        val list = arrayListOf<QuickStartApp4DbBean>()
        for (appBar in appBars) {
            val appBean = appBar.quickStartAppBean ?: continue
            val app = QuickStartApp4DbBean(appBean.appPackName, appBean.appName, appBean.fileUrl)
            list.add(app)
        }
        // The shared config is updated before serializing, so later reads of config match the
        // returned JSON.
        config.barItems = list
        return GsonUtils.toJson(config)
    }

    override fun showQuickStartApp(bean: QuickStartAppBean) {
        super.showQuickStartApp(bean)
        // If the selected bar is not in the layout, the base handling still runs but no bar
        // changes.
        val selectedAppBar = rootView.findViewById<QuickStartAppBar?>(selectedBarId) ?: return
        val selectedAppBarBind = selectedAppBar.quickStartAppBean
        val list = QuickStartWidgetHelper.getDefaultBarWidgetList()
        // The incoming app is matched by package name against the default widget list to copy its
        // drawable ids. An app not in that list keeps the ids it arrived with.
        val findApp = list.firstOrNull { it.appPackName == bean.appPackName }
        if (findApp != null) {
            bean.resId = findApp.resId
            bean.horizontalResId = findApp.horizontalResId
            bean.verticalResId = findApp.verticalResId
        }
        // The text of the bar being replaced carries over to the new app. It becomes empty when
        // the bar held no app.
        bean.fileUrl = selectedAppBarBind?.fileUrl?: ""
        selectedAppBar.bindQuickStartAppBean(bean)
    }

    override fun getQuickStartApps(): ArrayList<QuickStartAppBean> = QuickStartWidgetHelper.getDefaultBarAppList()

    override fun getDefaultSize(): Size {
        val selectedBar = rootView.findViewById<QuickStartAppBar>(selectedBarId)
        // Direction 0 gives 3 by 4, and any other direction gives 4 by 3.
        return if (selectedBar.direction==0) Size(3, 4) else Size(4, 3)
    }

    override fun getEditConfigs(): List<EditConfig> {
        val selectedAppBean = selectedAppBean()
        // The 42 type offers app, photo, background and alpha; the 21 and 12 types offer only app
        // and photo; every other type also adds text colour.
        return when(widgetSettings.typeCode){
            WidgetType.Quick_Start_Bar_42.code -> {
                 listOf(
                    EditConfig.AppSelect(selectedAppBean),
                    EditConfig.PhotoSelect(), EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha))
            }
            WidgetType.Quick_Start_Bar_21.code, WidgetType.Quick_Start_Bar_12.code -> {
                listOf(
                    EditConfig.AppSelect(selectedAppBean),
                    EditConfig.PhotoSelect(),
                    )
            }
            else -> {
                listOf(EditConfig.AppSelect(selectedAppBean),
                    EditConfig.PhotoSelect(), EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha), EditConfig.TextColor(config.textColor))
            }
        }

    }

    override fun onContextReady(context: Context) {
        // The stored background is reapplied first, so the preview reflects the saved config
        // before the bars are bound.
        setBackgroundChoice(config.backgroundColor)

        val appBar1 = rootView.findViewById<QuickStartAppBar>(R.id.appBar1)
        val appBar2 = rootView.findViewById<QuickStartAppBar>(R.id.appBar2)
        val appBar3 = rootView.findViewById<QuickStartAppBar>(R.id.appBar3)
        val appBar4 = rootView.findViewById<QuickStartAppBar>(R.id.appBar4)
        val widgetApps = QuickStartWidgetHelper.getDefaultBarWidgetList()
        // Items are bound by position, and indexes past 3 are ignored. A bar with no matching item
        // keeps whatever its layout shows.
        for ((index, app) in config.barItems.withIndex()) {
            val defaultApp = widgetApps.firstOrNull { it.appPackName == app.appPackName }
            // A saved icon file is decoded only if it exists; otherwise the bitmap is null.
            // Resource ids fall back to 0 when the package is not in the default list.
            val appBean = QuickStartAppBean(app.appPackName, app.appName,
                if (FileUtils.isFileExists(app.path)) BitmapFactory.decodeFile(app.path) else null,
                app.fileUrl, defaultApp?.resId?:0, defaultApp?.horizontalResId?:0,
                defaultApp?.verticalResId?:0)
            when (index) {
                0 -> appBar1?.bindQuickStartAppBean(appBean)
                1 -> appBar2?.bindQuickStartAppBean(appBean)
                2 -> appBar3?.bindQuickStartAppBean(appBean)
                3 -> appBar4?.bindQuickStartAppBean(appBean)
            }
        }
        // Bars are registered after binding and only if present, so the order of appBars follows
        // the bar numbering.
        if (appBar1 != null) appBars.add(appBar1)
        if (appBar2 != null) appBars.add(appBar2)
        if (appBar3 != null) appBars.add(appBar3)
        if (appBar4 != null) appBars.add(appBar4)

        // Tapping assigns the bar's id, which triggers the selection observer.
        appBar1?.setOnClickListener { selectedBarId = it.id }
        appBar2?.setOnClickListener { selectedBarId = it.id }
        appBar3?.setOnClickListener { selectedBarId = it.id }
        appBar4?.setOnClickListener { selectedBarId = it.id }
        val scene = getScene()
        // Only the detail scene selects the first bar explicitly here, which highlights it and
        // notifies the listener. Other scenes keep the initial value without running the observer.
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {
            selectedBarId = R.id.appBar1
        }
    }

    override fun setPreviewText(text: String) {
        // The text is stored as the fileUrl of the selected bar's app and rebound so the view
        // refreshes. A bar with no app ignores it.
        val appBar = rootView.findViewById<QuickStartAppBar?>(selectedBarId) ?: return
        val appBind = appBar.quickStartAppBean
        if (appBind != null) {
            appBind.fileUrl = text
            appBar.bindQuickStartAppBean(appBind)
        }
    }

    override fun getLayoutIdForType(type: String): Int {
        // Any type not listed falls back to the 22 preview layout.
        return when(type){
            WidgetType.Quick_Start_Bar_12.code  ->  R.layout.view_widget_quick_start_bar_12_1_preview
            WidgetType.Quick_Start_Bar_21.code  ->  R.layout.view_widget_quick_start_bar_21_1_preview
            WidgetType.Quick_Start_Bar_42.code  ->  R.layout.view_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code  ->  R.layout.layout_widget_quick_start_bar_44_1_preview
            else -> R.layout.layout_widget_quick_start_bar_22_1_preview
        }
    }

    override fun applyConfig(listener: EditListener) {
        // Only stores the listener. The selection observer uses it to report chosen apps.
        editListener = listener
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        // Without the background image view, the choice is not stored in config either.
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        config.backgroundColor = choose
        BackgroundColorApplier.applyBackground(rootView.context, ivBg, choose) {
            // This lambda, given to the applier, paints the default config's background colour.
            ivBg.setBackgroundColor(Color.parseColor(initialConfig.backgroundColor.color))
        }
    }
    override fun setRowCount(opacity: Int) {
        // The value is treated as opacity: it is stored as config.alpha and applied to the
        // background image.
        super.setRowCount(opacity)
        config.alpha = opacity
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)?.let { AlphaApplier.applyAlpha(it, opacity) }
    }

    override fun applyColor(colorBean: ColorBean) {
        config.textColor = colorBean
        // For the 21, 12 and 42 types the colour is only stored. Other types recolour up to four
        // clocks, each through an applier given a lambda that sets a fixed colour.
        when(widgetSettings.typeCode){
            WidgetType.Quick_Start_Bar_21.code,
            WidgetType.Quick_Start_Bar_12.code,
            WidgetType.Quick_Start_Bar_42.code -> {

            }
            else -> {
                rootView.findViewById<TextClock?>(R.id.textClock1)?.let {
                    TextColorApplier.applyColor(it, colorBean) { it.setTextColor(Color.parseColor(StringCrypto.decrypt(""))) }
                }
                rootView.findViewById<TextClock?>(R.id.textClock2)?.let {
                    TextColorApplier.applyColor(it, colorBean) { it.setTextColor(Color.parseColor(StringCrypto.decrypt(""))) }
                }
                rootView.findViewById<TextClock?>(R.id.textClock3)?.let {
                    TextColorApplier.applyColor(it, colorBean) { it.setTextColor(Color.parseColor(StringCrypto.decrypt(""))) }
                }
                rootView.findViewById<TextClock?>(R.id.textClock4)?.let {
                    TextColorApplier.applyColor(it, colorBean) { it.setTextColor(Color.parseColor(StringCrypto.decrypt(""))) }
                }
            }
        }

    }

    fun saveIconOnSaveMyWidget() {
        // Icons for every bound bar are written before the tracking event is built.
        for (appBar in appBars) {
            val appBean = appBar.quickStartAppBean ?: continue
            saveIcon(appBean)
        }

        // 埋点
        val initialAppNames = QuickStartWidgetHelper.getDefaultBarAppList().joinToString(separator = StringCrypto.decrypt("")) { it.appName }
        // Empty bars contribute null to the current names. The text list names only bars whose app
        // has a non-empty fileUrl.
        val currentAppNames = appBars.map { it.quickStartAppBean?.appName }.joinToString(StringCrypto.decrypt(""))
        val currentTextNames = appBars.filter { !it.quickStartAppBean?.fileUrl.isNullOrEmpty() }
            .map { it.quickStartAppBean?.appName }.joinToString(StringCrypto.decrypt(""))
         // The event also carries this widget's type code, so the default, current and text app
         // lists can be grouped by widget type.
         EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildParams(en = StringCrypto.decrypt(""),
             event_type = StringCrypto.decrypt(""),
             page_type = StringCrypto.decrypt(""), first_app = initialAppNames,
             last_app = currentAppNames, text_addition = currentTextNames,
             widget_type = widgetSettings.typeCode))
    }

}

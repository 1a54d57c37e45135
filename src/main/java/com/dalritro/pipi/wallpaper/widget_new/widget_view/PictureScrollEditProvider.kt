/*
 * Backs the edit screen of a picture-album widget with one PictureAlbumConfig, read from the
 * widget settings or built from the widget code on first use. Once a context exists,
 * onContextReady pushes the whole config into the root view through PictureScrollViewLogic: border
 * first, then each photo slot by index, then background color and alpha. The setters both change
 * that shared config and redraw, so getWidgetTypeCode serializes whatever was last chosen. onSave
 * then sends a tracking record built from the photo slots, the border and the detail screen's tip
 * text.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class PictureScrollEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {
    private val viewLogic = PictureScrollViewLogic()
    /**
     * Lazy, so the settings are read only on first use rather than during construction; every
     * later call shares and mutates this one instance.
     */
    private val configLazy: Lazy<PictureAlbumConfig> = lazy {
        getWidgetSettings().getConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.forCode(getWidgetSettings().code)
    }

    private fun getConfig(): PictureAlbumConfig = configLazy.value

    override fun getLayoutIdForType(type: String): Int {
        return R.layout.layout_widget_picture_scroll_42_1
    }

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(getConfig())
    }

    /**
     * The photo and border entries are the config's own objects, while background and alpha are
     * wrapped from their current values.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            getConfig().photos,
            getConfig().border,
            EditConfig.BackgroundColor(getConfig().backgroundColor),
            EditConfig.Alpha(getConfig().alpha),
        )
    }

    override fun onContextReady(context: Context) {
        saveConfig()
        // Only the index is used: each slot's position is passed to setCornerRadius, which redraws
        // that slot from the config.
        getConfig().photos.photos.forEachIndexed { i, _ ->
            setCornerRadius(i)
        }
        setBackgroundChoice(getConfig().backgroundColor)
        setRowCount(getConfig().alpha)
    }

    override fun getSupportedSizes(): List<Size> = listOf(Size(1, 1))

    override fun saveConfig() {
        viewLogic.updateBorder(getRootView(), getWidgetSettings(), getConfig())
    }

    /**
     * The value is handed to updatePhoto unchanged; onContextReady calls this with photo slot
     * indexes.
     */
    override fun setCornerRadius(radius: Int) {
        viewLogic.updatePhoto(getRootView(), getConfig(), radius)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        getConfig().backgroundColor = choose
        viewLogic.updateBackgroundColor(getRootView(), getWidgetSettings(), choose)
    }

    /**
     * The value is stored as the config's alpha before it is applied, so it ends up in the JSON
     * from getWidgetTypeCode.
     */
    override fun setRowCount(rowCount: Int) {
        getConfig().alpha = rowCount
        viewLogic.updateBackgroundAlpha(getRootView(), rowCount)
    }

    override fun onResume() {
        super.onResume()
        // findViewById can return null when the layout has no such view, so the animation calls
        // below are guarded.
        val llTop = getRootView().findViewById<LinearLayout>(R.id.llTop)
        llTop?.scheduleLayoutAnimation()
        val llBottom = getRootView().findViewById<LinearLayout>(R.id.llBottom)
        llBottom?.scheduleLayoutAnimation()
    }

    override fun onSave() {
        super.onSave()
        // One entry per photo slot in slot order; for example, slots with maxNum 3 and 5 give "3"
        // and "5" joined by the decoded separator.
        val maxCanSelectPictureSize =
            getConfig().photos.photos.joinToString(StringCrypto.decode("")) { it.maxNum.toString() }
        val selectPictureSize =
            getConfig().photos.photos.joinToString(StringCrypto.decode("")) { it.photos.size.toString() }
        val borderName = getConfig().border.borderBean.recordName
        val eventName = StringCrypto.decode("")
        val clickType = StringCrypto.decode("")
        val moduleType = StringCrypto.decode("")
        // Falls back to an empty string when there is no current detail state or its activity has
        // already been collected.
        val processName = WidgetDetailAct.currentState?.weakAct?.get()?.let {
            it.getTipText()
        } ?: ""
        val widgetId = getWidgetSettings().id
        EventTracker.track(
            eventName,
            EventTracker.buildRecord(
                clickType, moduleType, null, maxCanSelectPictureSize, selectPictureSize, borderName,
                processName = processName,
                widgetId = widgetId
            )
        )
    }

}

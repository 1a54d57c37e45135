/*
 * Drives the edit-time preview of a vertical photo-album widget. It lazily reads a
 * PictureAlbumConfig from widgetSettings, or builds a default one from the widget code. The
 * editor's setter hooks change that one config object and then redraw the matching part of
 * rootView through PictureVerticalAlbumViewLogic. onContextReady replays the stored config onto a
 * fresh view. getWidgetTypeCode serializes the same, possibly edited, object to JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureVerticalAlbumViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class PictureVerticalAlbumEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {

    private val viewLogic = PictureVerticalAlbumViewLogic()

    /**
     * The config is resolved on first access, so widgetSettings must already hold its settings by
     * the time any hook or getter runs.
     */
    private val configLazy = lazy {
        widgetSettings.getConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.forCode(widgetSettings.code)
    }

    /**
     * Every hook mutates this single instance, so later serialization and edit lists see all edits
     * made so far.
     */
    private val config: PictureAlbumConfig by configLazy

    override fun getLayoutIdForType(type: String): Int = R.layout.layout_widget_vertical_photo_album_44_1_preview

    override fun setCornerRadius(cornerRadiusPos: Int) {
        // The position is passed through as a photo group index together with the whole config.
        // onContextReady calls this once for each index.
        viewLogic.updatePhotos(rootView, config, cornerRadiusPos)
    }

    override fun getWidgetTypeCode(): String {
        val widgetInfoJson = GsonUtils.toJson(config)

        return widgetInfoJson
    }

    override fun applyColor(bean: ColorBean) {
        // The color is stored before the view is redrawn, so getWidgetTypeCode and getEditConfigs
        // return the new value afterwards.
        config.textColor = bean
        viewLogic.updateTextColor(rootView, widgetSettings, bean)
    }

    override fun setRowCount(rowCount: Int) {
        // This hook carries the alpha value. The number is saved as config.alpha and applied to
        // the view as alpha.
        config.alpha = rowCount
        viewLogic.updateAlpha(rootView, rowCount)
    }

    /**
     * photos, text and border are the config's own objects. The color and alpha entries are
     * wrapped again from current values on each call.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.photos,
        config.text,
        config.border,
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
    )

    override fun onContextReady(context: Context) {
        // Redraw order is title, border, one call per photo group, then background and alpha. For
        // example, two groups give setCornerRadius(0) and then setCornerRadius(1).
        finishEditing()
        saveConfig()
        config.photos.photos.forEachIndexed { index, _ ->
            setCornerRadius(index)
        }
        // This passes the stored value back through the setter, so it is assigned to config again
        // unchanged.
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
    }

    override fun getSupportedSizes(): List<Size> {
        return listOf(
            Size(3, 4),
        )
    }

    override fun onSave() {
        super.onSave()
        // The event is sent only after the base save has run. Both photo fields join one number
        // per group, in group order: the maximum allowed and the number actually chosen. If no
        // detail activity is reachable, the state falls back to an empty string.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                maxCanSelectPictureSize = config.photos.photos.joinToString(StringCrypto.decode("")) { it.maxNum.toString() },
                selectPictureSize = config.photos.photos.joinToString(StringCrypto.decode("")) { it.photos.size.toString() },
                recordName = config.border.borderBean.recordName,
                pageName = StringCrypto.decode(""),
                actionName = StringCrypto.decode(""),
                currentActivityState = WidgetDetailAct.activityHolder?.activityRef?.get()?.getWidgetState() ?: "",
                reservedStr = widgetSettings.settingsJson
            )
        )
    }

    override fun saveConfig() {
        // Here saving only redraws the border from the config; nothing is written from this method
        // itself.
        viewLogic.updateBorder(rootView, widgetSettings, config)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackgroundColor(rootView, widgetSettings, choose)
    }

    override fun finishEditing() {
        viewLogic.updateTitle(rootView, config)
    }


}

/*
 * Drives the edit-time preview of a picture-wall widget, which has one ImageView per photo group
 * plus a border image. Each group's view is found at runtime by a resource name made of a decoded
 * prefix and the 1-based group index. The view then shows a photo through Glide, or a bundled
 * default picture when the group is empty. The config is loaded lazily and serialized to JSON, the
 * same way as in the other edit providers.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

class PictureWallEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {

    private val configLazy = lazy {
        // The config is resolved on first access. When no stored config exists, a default is built
        // from the widget code.
        widgetSettings.getConfig(PictureConfig::class.java)
            ?: PictureConfig.forCode(widgetSettings.code)
    }

    private val config: PictureConfig by configLazy

    override fun getLayoutIdForType(type: String): Int = R.layout.view_widget_picture_wall_1_42_1

    override fun setCornerRadius(cornerRadiusPos: Int) {
        // A position outside the group list is silently ignored.
        if (cornerRadiusPos >= 0 && cornerRadiusPos < config.photos.photos.size) {
            val resources = rootView.context.resources
            // Group index 0 looks up the view numbered 1, index 1 the view numbered 2, and so on.
            val ivWidgetId: Int = resources.getIdentifier(
                "${StringCrypto.decode("")}${cornerRadiusPos + 1}",
                StringCrypto.decode(""),
                rootView.context.packageName
            )
            val view = rootView.findViewById<ImageView?>(ivWidgetId)
            // If no view with that name exists in the layout, nothing is drawn.
            if (view != null) {
                if (config.photos.photos[cornerRadiusPos].photos.isEmpty()) {
                    // 加载默认资源（根据索引使用不同资源）
                    val resId = when (cornerRadiusPos) {
                        0 -> R.mipmap.img_widget_picture_wall_simple_default_42_1
                        1 -> R.mipmap.img_widget_picture_wall_simple_default_42_2
                        else -> R.mipmap.img_widget_picture_wall_simple_default_42_3
                    }
                    view.setImageResource(resId)
                } else {
                    // 加载第一张图片
                    Glide.with(rootView.context)
                        .load(config.photos.photos[cornerRadiusPos].photos[0].fileUrl)
                        .into(view)
                }
            }
        }
    }


    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(config)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        config.photos,
        config.pollingInterval,
        config.border,
    )

    override fun setSize(pos: Int, size: Int) {
        // pos selects the group and size selects the photo within it, and both are bounds-checked.
        // For example, pos=1 and size=2 loads the third photo of the second group into view number
        // 2.
        if (pos >= 0 && pos < config.photos.photos.size &&
            size >= 0 && size < config.photos.photos[pos].photos.size
        ) {
            val ivWidgetId: Int = rootView.context.resources.getIdentifier(
                "${StringCrypto.decode("")}${pos + 1}",
                StringCrypto.decode(""),
                rootView.context.packageName
            )
            rootView.findViewById<ImageView?>(ivWidgetId)?.let {
                Glide.with(rootView.context)
                    .load(config.photos.photos[pos].photos[size].fileUrl)
                    .into(it)
            }
        }
    }

    override fun onContextReady(context: Context) {
        // The border is drawn first, then the first photo or default image of each group.
        saveConfig()
        config.photos.photos.forEachIndexed { index, _ ->
            setCornerRadius(index)
        }
    }

    override fun getSupportedSizes(): List<Size> {
        // There are three identical 3x4 entries.
        return listOf(
            Size(3, 4),
            Size(3, 4),
            Size(3, 4)
        )
    }

    override fun onSave() {
        super.onSave()
        // The event is like the one in the other providers, plus the polling interval converted
        // with toInt().
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                maxCanSelectPictureSize = config.photos.photos.joinToString(StringCrypto.decode("")) { it.maxNum.toString() },
                selectPictureSize = config.photos.photos.joinToString(StringCrypto.decode("")) { it.photos.size.toString() },
                pollingInterval = config.pollingInterval.interval.toInt(),
                recordName = config.border.borderBean.recordName,
                pageName = StringCrypto.decode(""),
                actionName = StringCrypto.decode(""),
                currentActivityState = WidgetDetailAct.activityHolder?.activityRef?.get()?.getWidgetState() ?: "",
                reservedStr = widgetSettings.settingsJson
            )
        )
    }

    override fun saveConfig() {
        val ivBorder = rootView.findViewById<ImageView>(R.id.ivBorder)
        // The border image is chosen by the border name stored in the config.
        WidgetImageResolver.applyBorder(
            iv = ivBorder,
            widget = widgetSettings,
            s = config.border.borderBean.borderName
        )
    }

    /**
     * The background choice is accepted, but the config and the view stay unchanged.
     */
    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
    }


}

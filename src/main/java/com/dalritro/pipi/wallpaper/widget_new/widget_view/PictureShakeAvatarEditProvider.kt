/*
 * Backs the edit preview of a shake-avatar widget with one ShakeAvatarConfig, read from the widget
 * settings or created from the widget code on first use. onContextReady redraws the avatar, the
 * background color and the alpha from that config. Each setter stores its value in the config
 * before applying it to the bg image view, so getWidgetTypeCode serializes the current choices.
 * getCustomAvatars builds a list of CustomAvatarBean entries from ShakeAvatarEnum, headed by a
 * single item of type 0.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import com.bumptech.glide.Glide
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

class PictureShakeAvatarEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {
    private val configLazy: Lazy<ShakeAvatarConfig> = lazy {
        getWidgetSettings().getConfig(ShakeAvatarConfig::class.java)
            ?: ShakeAvatarConfig.createConfig(getWidgetSettings().code)
    }

    private fun getConfig(): ShakeAvatarConfig = configLazy.value

    override fun getLayoutIdForType(type: String): Int {
        return R.layout.layout_widget_creativity_shake_avatar_22_1_preview
    }

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(getConfig())
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            getConfig().avatar,
            EditConfig.BackgroundColor(getConfig().backgroundColor),
            EditConfig.Alpha(getConfig().alpha),
        )
    }

    override fun onContextReady(context: Context) {
        clearSelection()
        setBackgroundChoice(getConfig().backgroundColor)
        setRowCount(getConfig().alpha)
    }

    override fun getSupportedSizes(): List<Size> = listOf(Size(4, 3))

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        super.setBackgroundChoice(choose)
        getConfig().backgroundColor = choose
        // The trailing lambda sets the image to transparent; when it runs is decided inside
        // BackgroundColorApplier.applyColor.
        val ivBg = getRootView().findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        BackgroundColorApplier.applyColor(
            getRootView().context, ivBg, getConfig().backgroundColor,
        ) { ivBg.setImageResource(com.dalritro.pipi.wallpaper.R.color.transparent) }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        getConfig().alpha = rowCount
        // The alpha is applied to the same bg view that carries the background color.
        val ivBg = getRootView().findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        AlphaApplier.applyAlpha(ivBg, getConfig().alpha)
    }

    /**
     * Redraws the avatar from the config: a file path wins over a resName, and with neither the
     * image is cleared. For example, a bean with both a filePath and a resName loads the file.
     */
    override fun clearSelection() {
        super.clearSelection()
        val customAvatarBean = getConfig().avatar.customAvatarBean
        val ivAvatar = getRootView().findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivAvatar)
        if (customAvatarBean.filePath.isNotEmpty()) {
            Glide.with(getRootView().context).load(customAvatarBean.filePath).into(ivAvatar)
        } else if (customAvatarBean.resName.isNotEmpty()) {
            // If the resName matches nothing, nothing is loaded and the previous image stays in
            // place.
            val entry = WidgetImageResolver.findByResName(customAvatarBean.resName)
            entry?.let {
                Glide.with(getRootView().context).load(it.previewResId).into(ivAvatar)
            }
        } else {
            ivAvatar.setImageDrawable(null)
        }
    }

    /**
     * The first entry has item type 0 and no resource; the rest follow ShakeAvatarEnum declaration
     * order with item type 1, so an enum with n values gives n + 1 entries.
     */
    override fun getCustomAvatars(): ArrayList<CustomAvatarBean> {
        val list = ArrayList<CustomAvatarBean>().apply {
            add(CustomAvatarBean(itemType = 0))
        }
        list.addAll(ShakeAvatarEnum.values().map {
            CustomAvatarBean(resName = it.resName, resId = it.previewResId, itemType = 1)
        })
        return list
    }

    override fun onResume() {
        super.onResume()
        // findViewById can return null when flAnimation is missing, hence the safe call.
        val flAnimation = getRootView().findViewById<FrameLayout>(R.id.flAnimation)
        flAnimation?.scheduleLayoutAnimation()
    }

}

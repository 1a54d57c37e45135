/*
 * Builds a one-cell icon widget that can be previewed. It shows a title and a copywriting image
 * from WidgetRefreshManager's TimeWidgetsInfo, and a tap opens the daily-recommend page. loadData
 * sets the title, starts an asynchronous Glide load of the image, attaches the tap intent and
 * pushes an update. When the image load settles, loadCopywriting pushes a second update, so the
 * widget is normally refreshed twice.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.WidgetPendingEnum
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import com.bumptech.glide.Glide
import unnamed.ImageTarget
import unnamed.StringCrypto
import com.bumptech.glide.request.transition.Transition
import unnamed.WidgetManager
import unnamed.WidgetRefreshManager

/**
 * 创建桌面图标
 */
class IconRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_icon_widget)
    }

    /**
     * Empty or null text is skipped, so the layout's existing text stays in place rather than
     * being blanked.
     */
    private fun setTextIfPresent(id: Int, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            getRemoteViews().setTextViewText(id, text)
        }
    }

    private fun getDefaultTitle(context: Context): String {
        return StringCrypto.decode("")
    }

    /**
     * Every path ends in exactly one update push: a null info, an empty image URL or a failed load
     * runs onDone, and a successful load runs onBitmapLoaded.
     */
    private fun loadCopywriting(
        info: TimeWidgetsInfo?,
        onBitmapLoaded: (bitmap: Bitmap) -> Unit,
        onDone: () -> Unit
    ) {
        if (info == null) {
            onDone()
            notifyWidgetUpdated()
            return
        }
        val copywritingImage: String? = info.copywritingImage
        if (!TextUtils.isEmpty(copywritingImage)) {
            //文案图片
            Glide.with(MainApplication.getInstanceOrNull()!!)
                .asBitmap()
                .load(copywritingImage)
                .into(object : ImageTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onDone()
                        notifyWidgetUpdated()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        onBitmapLoaded(resource)
                        notifyWidgetUpdated()
                    }

                })
        } else {
            onDone()
            notifyWidgetUpdated()
        }
    }

    override fun loadData() {
        //获取信息
        val info: TimeWidgetsInfo? = WidgetRefreshManager.getWidgetsInfo()
        // The title falls back to the default both when info is null and when info has an empty
        // title.
        info?.let {
            setTextIfPresent(
                com.prirara.mfmmbz.R.id.tvName,
                if (!TextUtils.isEmpty(it.title)) it.title else getDefaultTitle(context)
            )
        } ?: let {
            setTextIfPresent(com.prirara.mfmmbz.R.id.tvName, getDefaultTitle(context))
        }

        // The bitmap callback shows the downloaded image. The fallback callback shows the bundled
        // default icon.
        loadCopywriting(info, { resource ->
            getRemoteViews().setImageViewBitmap(com.prirara.mfmmbz.R.id.imgIcon, resource)
        }, {
            getRemoteViews().setImageViewResource(
                com.prirara.mfmmbz.R.id.imgIcon,
                R.mipmap.icon_default_icon_widget
            )
        })
        //桌面跳转
        getRemoteViews().setOnClickPendingIntent(
            R.id.llRootView, PendingIntent.getActivity(
                context, WidgetPendingEnum.ICON_WIDGET_ACTIVITY_DAY_RECOMMEND.code,
                WidgetManager
                    .createWidgetIntent(context).also {
                        it.putExtra(StringCrypto.decode(""), true)
                        it.putExtra(StringCrypto.decode(""), PageTag.DAY_RECOMMEND.id)
                    }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // This push usually lands before Glide finishes, so the first update may still lack the
        // copywriting image.
        notifyWidgetUpdated()
    }

    /**
     * Left empty because loadData sets all of this widget's content.
     */
    override fun bindContent() {}

    override fun getWidgetWidth(): Int =
         1
    override fun getWidgetType(): Int =
         1

    override fun getWidgetHeight(): Int =
         0
    override fun isPreviewSupported(): Boolean =
         true

}

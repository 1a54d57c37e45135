/*
 * Builds a weekday widget. loadData takes a TimeWidgetsInfo from WidgetRefreshManager and writes
 * its week, date and copy text. It then loads the copy image as the cover and makes the whole root
 * open an activity. refreshWidget runs at the end of loadData, and loadCover runs it again once
 * the cover has loaded or fallen back to its default image.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.bumptech.glide.Glide
import unnamed.ImageTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.StringCrypto
import unnamed.WidgetRefreshManager
import unnamed.WidgetManager

/**
 * 类描述：星期
 */
class WeekRemoteViews(context: Context, widgetBean: WidgetBean) : BaseRemoteViews(context, widgetBean) {

    override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_week_widget)
    }

    override fun getWidgetWidth(): Int {
        return 4
    }

    override fun getWidgetHeight(): Int {
        return    0
    }

    override fun loadData() {
        // The info may be null. In that case no text is written, and loadCover goes straight to
        // the default cover.
        val info = WidgetRefreshManager.getWidgetsInfo()
        if (info != null) {
            // Empty fields are skipped, so the layout's own text stays in place rather than being
            // blanked.
            setTextIfNotEmpty(R.id.tvWeekDay, info.week)
            setTextIfNotEmpty(R.id.tvWeekDayEn, info.ymd)
            setTextIfNotEmpty(com.prirara.mfmmbz.R.id.tvDes, info.copywritingContent)
        }
        loadCover(info, { bitmap ->
            remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.imgCover, bitmap)
        }, {
            remoteViews.setImageViewResource(com.prirara.mfmmbz.R.id.imgCover, R.mipmap.img_default_week_widget)
        })
        // This one activity PendingIntent covers the whole widget. Its request code is appWidgetId
        // + 4000, which gives 4007 for id 7, so each widget keeps its own intent.
        remoteViews.setOnClickPendingIntent(
            com.prirara.mfmmbz.R.id.rootView,
            PendingIntent.getActivity(
                context,
                widgetBean.appWidgetId + 4000,
                WidgetManager.createWidgetIntent(context).apply {
                    // The launch intent carries a true flag and the DAY_RECOMMEND page id in its
                    // extras.
                    putExtra(StringCrypto.decode(""), true)
                    putExtra(StringCrypto.decode(""), PageTag.DAY_RECOMMEND.id)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // This refresh publishes the text and click target before the cover finishes loading.
        refreshWidget()
    }

    private fun setTextIfNotEmpty(viewId: Int, text: String) {
        if (!TextUtils.isEmpty(text)) remoteViews.setTextViewText(viewId, text)
    }

    // 加载封面图；无数据、地址为空或加载失败时回调 onFail，之后都会刷新小组件
    private fun loadCover(info: TimeWidgetsInfo?, onSuccess: (Bitmap)->Unit, onFail: ()->Unit) {
        // A null info never reaches Glide. The default cover is set and the widget is refreshed at
        // once.
        if (info == null) {
            onFail()
            refreshWidget()
            return
        }
        // The cover comes from the copy image URL. A null or empty URL uses the fallback.
        val url = info.copywritingImage
        if (!TextUtils.isEmpty(url)) {
            Glide.with(MainApplication.getInstanceOrNull()!!).asBitmap().load(url).into(object : ImageTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onSuccess(resource)
                    refreshWidget()
                }
                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    onFail()
                    refreshWidget()
                }
            })
        } else {
            onFail()
            refreshWidget()
        }
    }

    /**
     * Left empty, because loadData writes all of the content.
     */
    override fun bindContent() {

    }

    override fun isPreviewSupported(): Boolean {
        return true
    }

    override fun getWidgetType(): Int {
        return 2
    }

}

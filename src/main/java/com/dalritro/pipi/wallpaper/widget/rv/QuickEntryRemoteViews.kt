/*
 * Builds the RemoteViews for a 4×2 quick-entry home-screen widget. It inflates the quick-entry
 * layout and wires six tap areas to broadcasts inside the app's own package. It then fills a count
 * text and two wallpaper thumbnails from QuickEntryRepository. All of this writes into the shared
 * remoteViews: loadData calls refreshWidget once straight away, and loadImage calls it again when
 * each Glide load ends. The widget therefore appears first with its click handlers and text, and
 * gets its pictures later. A missing, blank or failed image is replaced by a bundled default
 * picture.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.AppQuickEntryWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.bumptech.glide.Glide
import unnamed.ImageTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.QuickEntryRepository
import unnamed.StringCrypto
import unnamed.WallpaperItem

/**
 * 类描述：快捷入口 RemoteViews
 */
class QuickEntryRemoteViews(context: Context, widgetBean: WidgetBean) : BaseRemoteViews(context, widgetBean) {

    /**
     * Inflates the quick-entry layout from this app's package, so the host can resolve the layout
     * resource.
     */
    override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_quick_entry_widget)
    }

    override fun getWidgetWidth(): Int {
        return 4
    }

    override fun getWidgetHeight(): Int {
        return  2
    }

    /**
     * Sets every click target and the count first, then starts the two image loads, whose results
     * arrive later through callbacks.
     */
    override fun loadData() {
        // Each widget gets a block of ten request codes at appWidgetId * 10 + 1000 and uses
        // offsets 0 to 5. For id 7 that is 1070 to 1075, and id 8 starts at 1080, so blocks never
        // overlap. This keeps FLAG_UPDATE_CURRENT from replacing another button's or another
        // widget's extras, because extras play no part in PendingIntent matching.
        remoteViews.setOnClickPendingIntent(
            R.id.llSubject,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1000,
                Intent(StringCrypto.decode("")).apply {
                    // Setting the package limits delivery of the broadcast to receivers in this
                    // app.
                    `package` = context.packageName
                    // The event code is how the receiver tells which of the six areas was tapped.
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_SUBJECT.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.llHistory,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1001,
                Intent(StringCrypto.decode("")).apply {
                    `package` = context.packageName
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_RECORDING.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.llSearch,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1002,
                Intent(StringCrypto.decode("")).apply {
                    `package` = context.packageName
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_SEARCH.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.llCol,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1003,
                Intent(StringCrypto.decode("")).apply {
                    `package` = context.packageName
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_COLLECTION.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Unlike the first four targets, this one and the next also put the widget id in the
        // intent, so the receiver knows which widget instance to act on.
        remoteViews.setOnClickPendingIntent(
            com.prirara.mfmmbz.R.id.tvChange,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1004,
                Intent(StringCrypto.decode("")).apply {
                    `package` = context.packageName
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_CHANGE.code)
                    putExtra(StringCrypto.decode(""), widgetBean.appWidgetId)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.imgLinearLayout,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId * 10 + 1005,
                Intent(StringCrypto.decode("")).apply {
                    `package` = context.packageName
                    putExtra(StringCrypto.decode(""), AppQuickEntryWidget.EventType.CLICK_IMG_LAYOUT.code)
                    putExtra(StringCrypto.decode(""), widgetBean.appWidgetId)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // The count text is only written when it is positive. At zero, or below, the text set in
        // the layout stays as it is.
        val count = QuickEntryRepository.getCount()
        if (count > 0) {
            remoteViews.setTextViewText(com.prirara.mfmmbz.R.id.tvContent, "$count${StringCrypto.decode("")}")
        }
        // Only the first two items are used, at index 0 for the first image and index 1 for the
        // second. A shorter list leaves the missing slots on their default pictures.
        val wallpaperItems = QuickEntryRepository.getWallpaperItems()
        loadImage(wallpaperItems, 0, { bitmap ->
            remoteViews.setImageViewBitmap(R.id.imgWallpaper1, bitmap)
        }, {
            remoteViews.setImageViewResource(R.id.imgWallpaper1, R.mipmap.img_default_quick_entry_widget_1)
        })
        loadImage(wallpaperItems, 1, { bitmap ->
            remoteViews.setImageViewBitmap(R.id.imgWallpaper2, bitmap)
        }, {
            remoteViews.setImageViewResource(R.id.imgWallpaper2, R.mipmap.img_default_quick_entry_widget_2)
        })
        // This refresh publishes the click handlers and text without waiting for either image.
        refreshWidget()
    }

    // 加载第 index 张图片；越界、地址为空或加载失败时回调 onFailOrEmpty，之后都会刷新小组件
    private fun loadImage(list: ArrayList<WallpaperItem>, index: Int, onBitmap: (Bitmap)->Unit, onFailOrEmpty: ()->Unit) {
        // An index past the end, such as 1 for a one-item list, takes the fallback path at once
        // and never reaches Glide.
        if (index >= list.size) {
            onFailOrEmpty()
            refreshWidget()
            return
        }
        val url = list[index].imgUrl
        // TextUtils.isEmpty is true for both null and "", so either one skips the network load.
        if (!TextUtils.isEmpty(url)) {
            // The load is tied to the application instance rather than to the widget's context.
            // Its result lands in the target callbacks below, after loadData has already returned.
            Glide.with(MainApplication.getInstanceOrNull()!!).asBitmap().load(url).into(object : ImageTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onBitmap(resource)
                    refreshWidget()
                }
                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    onFailOrEmpty()
                    refreshWidget()
                }
            })
        } else {
            onFailOrEmpty()
            refreshWidget()
        }
    }

    /**
     * Left empty, because loadData sets all of the content.
     */
    override fun bindContent() {

    }

    override fun isPreviewSupported(): Boolean {
        return true
    }

    /**
     * Both widget classes shown here report the same type value.
     */
    override fun getWidgetType(): Int {
        return 2
    }

}

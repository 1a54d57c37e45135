/*
 * Holds one home-screen widget's RemoteViews and pushes them to AppWidgetManager. Subclasses
 * supply the type, size, data loading, binding and layout through the abstract methods.
 * buildRemoteViews runs once, on first use of remoteViews, and every later change edits that same
 * object. Refresh paths call loadData, bindContent and updateWidget in that order. The image
 * helpers load bitmaps with Glide, drop any that exceed a screen-based memory limit, and push the
 * widget again when a bitmap arrives.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.MyWidgetAct
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.bumptech.glide.Glide
import unnamed.ImageTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.StringCrypto

abstract class BaseRemoteViews(var context: Context, var widgetBean: WidgetBean) {

    /**
     * Lazy, so buildRemoteViews runs at most once per instance; whichever reader comes first,
     * bindContent or a Glide callback, triggers it.
     */
    val remoteViews: RemoteViews by lazy {
        buildRemoteViews()
    }

    /**
     * Durations are in seconds per unit; they are mutable vars, so a write changes them for every
     * instance.
     */
    companion object {
        /** 秒单位：1 */
        var secondUnit = 1

        /** 分钟单位：60 */
        var minuteUnit = 60

        /** 小时单位：3600 */
        var hourUnit = 60 * 60

        /** 天单位：86400 */
        var dayUnit = 24 * 60 * 60
    }

    /**
     * 将 view 转成 bitmap
     *
     * @param view content view
     * @param width bitmap width
     * @param height bitmap height
     * @return bitmap
     */
    fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        // EXACTLY specs force the view to the given size whatever its layout params ask; a zero or
        // negative width or height makes createBitmap throw.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Layout at the origin uses the measured size, so drawing fills the bitmap from its
        // top-left corner.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    /**
     * 判断bitmap占用内存是否小于允许值
     * @param bitmap bitmap
     * @param shrinkFactor 允许尺寸缩小的倍数
     * @return true允许尺寸，false不允许
     */
    private fun isBitmapSizeAllowed(bitmap: Bitmap, shrinkFactor: Int): Boolean {
        // The limit is full-screen ARGB_8888 bytes times 1.5, divided by shrinkFactor; e.g.
        // 1080x2340 gives 15,163,200, shrinkFactor 2 halves it to 7,581,600, and a 1000x1000
        // bitmap (4,000,000 bytes) passes.
        val allowSize = ScreenUtils.getScreenWidth() * ScreenUtils.getScreenHeight()
        //最大可允许尺寸
        val dAllowSize = allowSize * 4 * 1.5
        val bitmapAllocationByteCount = bitmap.allocationByteCount
        val scaledAllowSize = dAllowSize / shrinkFactor
        // Strict less-than, so a bitmap exactly at the limit is rejected.
        val isAllowSize = bitmapAllocationByteCount < scaledAllowSize
        Tag.logTag(
            StringCrypto.decrypt("") + dAllowSize + StringCrypto.decrypt("") + bitmapAllocationByteCount +
                StringCrypto.decrypt("") + scaledAllowSize + StringCrypto.decrypt("") + isAllowSize
        )
        return isAllowSize
    }

    /**
     * 加载图片
     *
     * @param url 地址
     * @param viewId view id
     */
    fun loadImage(url: String?, viewId: Int, shrinkFactor: Int = 1) {
        // A null url returns before Glide starts, so the widget is left unchanged.
        if(url == null){
            return
        }
        try {
            Glide.with(MainApplication.getInstanceOrNull()!!)
                .asBitmap()
                .load(url)
                .into(object : ImageTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // Runs asynchronously after the load; a bitmap over the limit is dropped
                        // without any update being pushed.
                        if(isBitmapSizeAllowed(resource, shrinkFactor)) {
                            remoteViews.setImageViewBitmap(viewId, resource)
                            updateWidget()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }catch (e:Exception){
        }
    }

    abstract fun getWidgetType(): Int

    abstract fun getWidgetWidth(): Int

    abstract fun getWidgetHeight(): Int

    open fun isPreviewSupported(): Boolean = false

    /**构造 widget 远程view*/
    abstract fun buildRemoteViews(): RemoteViews

    abstract fun loadData()

    abstract fun bindContent()

    fun applyTextColor(viewId: Int, color: String?) {
        try {
            if (!TextUtils.isEmpty(color)) {
                remoteViews.setTextColor(viewId, Color.parseColor(color))
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    /**
     * loadData runs first so bindContent sees fresh data, then one push sends the result.
     */
    fun reloadAll() {
        loadData()
        bindContent()
        updateWidget()
    }

    /**
     * Same load as loadImage, but onFailure runs when url is null, the load fails, the bitmap is
     * over the limit, or starting the request throws, so callers can show a fallback.
     */
    fun loadImageWithFallback(url: String?, viewId: Int, shrinkFactor: Int = 1, onFailure: () -> Unit) {
        try {
            val loaderResult = url?.let {
                Glide.with(MainApplication.getInstanceOrNull()!!)
                    .asBitmap()
                    .load(it)
                    .into(object : ImageTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            if(isBitmapSizeAllowed(resource, shrinkFactor)){
                                remoteViews.setImageViewBitmap(viewId, resource)
                                updateWidget()
                            }else{
                                onFailure()
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            onFailure()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            // into returns its target, so loaderResult is null only when url was null.
            if (loaderResult == null) {
                onFailure()
            }
        } catch (ex: Exception) {
            onFailure()
        }
    }

    /**
     * Re-binds the current data without calling loadData.
     */
    fun refresh() {
        bindContent()
        updateWidget()
    }

    /**创建打开 MyWidgetAct 的 PendingIntent，携带 widget id 和两个参数*/
    fun createPendingIntent(positionId: Int, actionType: Int): PendingIntent {
        val intent = Intent(context, MyWidgetAct::class.java)
        intent.putExtra(StringCrypto.decrypt(""), widgetBean.appWidgetId)
        intent.putExtra(StringCrypto.decrypt(""), positionId)
        intent.putExtra(StringCrypto.decrypt(""), actionType)
        //加上 FLAG_ACTIVITY_NEW_TASK 代表打开一个新的界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code is appWidgetId + 1000, e.g. id 7 gives 1007. positionId and actionType
        // leave it unchanged, and Intent matching ignores extras, so calls for one widget share
        // one PendingIntent, which FLAG_UPDATE_CURRENT leaves holding the latest call's extras.
        val pendingIntent =
            PendingIntent.getActivity(context, widgetBean.appWidgetId + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        return pendingIntent
    }

    // 子类对 remoteViews、updateWidget 的其他叫法
    @JvmName("remoteViewsOf")
    fun getRemoteViews() = remoteViews

    fun notifyWidgetUpdated() = updateWidget()

    fun refreshWidget() = updateWidget()

    /**
     * Sends the whole RemoteViews for this widget id, building it first if nothing has read it
     * yet; notifyWidgetUpdated and refreshWidget both end here.
     */
    fun updateWidget() {
        Tag.logTag(StringCrypto.decrypt("") + widgetBean.appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetBean.appWidgetId, remoteViews)
    }

}

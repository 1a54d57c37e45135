/*
 * Draws a 4x2 widget with the current date, time and weekday plus three images, and a tap opens
 * MyLauncherActivity. bindContent fills the text from CalendarSettings. loadData picks each image
 * from the pushed widgetBean.customBean, or uses a bundled mipmap when there is no bean or its
 * list is too short. It then sets the tap intent and calls notifyWidgetUpdated so the host
 * receives the changes.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.push.JpushCustomBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.AppConfig
import unnamed.CalendarSettings
import unnamed.StringCrypto

class DynamicWallpaperRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_dynamic_wallpaper)
    }

    private fun setFirstImage() {
        getRemoteViews().setImageViewResource(
            R.id.img1,
            R.mipmap.img_widget_dynamic_wallpaper_1
        )
    }

    private fun setSecondImage() {
        getRemoteViews().setImageViewResource(
            R.id.img2,
            R.mipmap.img_widget_dynamic_wallpaper_2
        )
    }

    private fun setThirdImage() {
        getRemoteViews().setImageViewResource(
            R.id.img3,
            R.mipmap.img_widget_dynamic_wallpaper_3
        )
    }

    /**
     * CalendarSettings is a shared object, so refresh must run before its fields are read;
     * otherwise the text would show whatever moment was last captured.
     */
    override fun bindContent() {
        val calendarUtil = CalendarSettings
        calendarUtil.refresh()
        val ymd: String = "${calendarUtil.year}/${calendarUtil.month}/${calendarUtil.day}"
        val hms: String = "${calendarUtil.hour}:${calendarUtil.minute}"
        getRemoteViews().setTextViewText(R.id.ymd, ymd)
        getRemoteViews().setTextViewText(R.id.hms, hms)
        remoteViews.setTextViewText(R.id.week, calendarUtil.week)
    }

    override fun getWidgetWidth(): Int =
         4
    override fun getWidgetHeight(): Int =
         2
    override fun getWidgetType(): Int =
         2

    override fun loadData() {
        Tag.logTag(
            StringCrypto.decode("")
                    + widgetBean.appWidgetId
                    + StringCrypto.decode("")
                    + widgetBean.customBean
        )
        val jsonImageBean: JpushCustomBean? = widgetBean.customBean
        // With no pushed bean, all three slots get their bundled images, and no network load
        // starts.
        if (jsonImageBean == null) {
            // 没有推送数据时使用默认图片
            setFirstImage()
            setSecondImage()
            setThirdImage()
        } else {
            val imageArrList = jsonImageBean.imageArrList
            // Each slot is checked on its own against the list size. A two-entry list loads img1
            // and img2 from URLs, and img3 gets its default image. The lambda passed with each URL
            // sets that slot's bundled image.
            if (imageArrList.size > 0) {
                loadImageWithFallback(
                    imageArrList[0],
                    R.id.img1,
                    3
                ) { setFirstImage() }
            } else {
                setFirstImage()
            }
            if (jsonImageBean.imageArrList.size > 1) {
                loadImageWithFallback(
                    jsonImageBean.imageArrList[1],
                    R.id.img2,
                    3
                ) { setSecondImage() }
            } else {
                setSecondImage()
            }
            if (jsonImageBean.imageArrList.size > 2) {
                loadImageWithFallback(
                    jsonImageBean.imageArrList[2],
                    R.id.img3,
                    3
                ) { setThirdImage() }
            } else {
                setThirdImage()
            }
        }

        //打开主页面
        val remoteViews: RemoteViews = this.remoteViews
        val intent = Intent()
        intent.putExtra(StringCrypto.decode(""), true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The pushed bean is serialized with Gson into the launch intent, so the activity receives
        // the same data that chose the images.
        intent.putExtra(
            StringCrypto.decode(""),
            GsonUtils.toJson(widgetBean.customBean)
        )
        val appConfig = AppConfig
        intent.setClass(
            context,
            MyLauncherActivity::class.java
        )
        // The request code is offset by the widget id, so each widget instance keeps its own
        // PendingIntent; widget 7 uses 1007. A shared code combined with FLAG_UPDATE_CURRENT would
        // let one widget overwrite another's extras.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            widgetBean.appWidgetId + 1000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.imgSet, pendingIntent)
        // The update is pushed only after the click intent is attached, so a single update carries
        // both the images and the tap action.
        notifyWidgetUpdated()
    }
}

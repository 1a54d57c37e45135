/*
 * Builds and posts a custom-layout notification from a JSON push payload, and routes the user when
 * it is tapped. onMessage parses the payload and fills a RemoteViews with the copy text. It then
 * chains callbacks: setRemoteViewBg sets a colour or loads a background image, loadImageIntoViews
 * loads the first list image, and only then does showNotification post under the fixed id 101, so
 * each new message replaces the previous one. The tap intent carries the pushFlagExtra marker that
 * isPushIntent tests, plus the raw payload, which handlePushClick parses again to pick the page to
 * open. The singleton keeps one rolling requestCode for all notifications.
 */
package com.dalritro.pipi.wallpaper.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AppConfig
import com.bumptech.glide.request.target.CustomTarget
import unnamed.EventTracker
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import unnamed.PageSwitchEvent
import org.greenrobot.eventbus.EventBus
import unnamed.PageIntentFactory
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.StringCrypto
import com.bumptech.glide.request.transition.Transition

/**
 * @description: 通知栏自定义样式
 *
 * 扩展字段：
 * targetPage            int
 * messageId            string
 * backgroundImage            string
 * copywritingId            string
 * imageArrList            array
 * copywritingContent            string
 * layoutType            int
 *
 */
object PushNotificationCustomManager {

    /**
     * Boolean extra key that marks an intent as push-originated; it is set on the launcher intent
     * and again on the page intent that handlePushClick starts.
     */
    @JvmField
    val pushFlagExtra = StringCrypto.decode("")
    private val channelId = StringCrypto.decode("")
    /**
     * Advanced once per notification so that each one gets its own PendingIntent.
     */
    private var requestCode = 1

    /**
     * 显示自定义的消息通知栏
     *
     * @param views remoteViews
     * @param messageData 消息数据
     */
    private fun showNotification(views: RemoteViews, messageData: String) {
        // 获取通知管理器
        val noticeManager = AppConfig.appContext().getSystemService(StringCrypto.decode("")) as NotificationManager

        // On API 26 and above a notification without a channel is not displayed, so the channel is
        // created and attached in the version check below.
        val builder = NotificationCompat.Builder(AppConfig.appContext()).apply {
            // 通知栏展示的小图标
            setSmallIcon(R.mipmap.icon)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_MAX
            setCategory(StringCrypto.decode(""))
            // 锁屏显示完整内容
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setDefaults(NotificationCompat.DEFAULT_VIBRATE) // 振动
            setCategory(StringCrypto.decode(""))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves that single channel in place,
                // which lets this run on every notification.
                noticeManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        StringCrypto.decode(""),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
                setChannelId(channelId)
            }
            // 设置自定义的 RemoteViews
            setContent(views)
            // The same views serve as both the collapsed and the expanded layout.
            setCustomBigContentView(views)
            // 跳转的Intent
            attachLauncherIntent(this, messageData)
        }

        // 通知id和通知builder的唯一标识
        noticeManager.notify(101, builder.build())

        // 通知栏展示埋点
        EventTracker.track(
            event = StringCrypto.decode(""),
            params = EventTracker.buildEvent(parameType = StringCrypto.decode(""),
                parameContent = StringCrypto.decode(""),
                parameStatus = StringCrypto.decode(""))
        )
    }

    private fun attachLauncherIntent(builder: NotificationCompat.Builder, messageData: String) {
        val launcherIntent = Intent().apply {
            putExtra(pushFlagExtra, true)
            putExtra(StringCrypto.decode(""), messageData)
            setClass(AppConfig.appContext(), MyLauncherActivity::class.java)
        }
        // Keeps codes within 2..10001: the first call moves 1 to 2, and at 10001 the check resets
        // to 1 so the increment gives 2. Distinct codes stop FLAG_UPDATE_CURRENT from overwriting
        // the payload extra of a PendingIntent made for an earlier message.
        if (requestCode > 10000) {
            requestCode = 1
        }
        requestCode++
        val pendingIntentLaunch = PendingIntent.getActivity(AppConfig.appContext(),
            requestCode,
            launcherIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // A tap opens MyLauncherActivity with the push marker and the unparsed JSON string.
        builder.setContentIntent(pendingIntentLaunch)
    }

    /**
     * 加载网络图片到[views]中
     *
     * @param imageUrl 图片url
     * @param views 自定义的views
     * @param then 执行完的回调
     */
    private fun loadImageIntoViews(
        @IdRes id: Int,
        imageUrl: String,
        views: RemoteViews,
        then: () -> Unit
    ) {
        // Loads through Glide bound to the application instance and rounds the corners by 20dp
        // converted to pixels. The result is written into the given view id. then runs only from
        // onResourceReady, so a failed load stops the caller's chain and no notification is
        // posted.
        Glide.with(MainApplication.instance)
            .asBitmap().load(imageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(20f))))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    views.setImageViewBitmap(id, bitmap)
                    then()
                }

                // Left empty: the RemoteViews, not this target, displays the bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * 为NotificationView设置背景
     *
     * @param bean bean
     * @param views views
     */
    private fun setRemoteViewBg(
        bean: NotificationCustomBean,
        views: RemoteViews,
        then: () -> Unit,
    ) {
        // Colour takes precedence over image. A non-empty backgroundColor goes through
        // Color.parseColor, which throws on a string it cannot parse, and the chain continues at
        // once. Otherwise the image loads asynchronously. With both empty, then is never called,
        // so onMessage posts nothing.
        if (!TextUtils.isEmpty(bean.backgroundColor)) {
            views.setInt(R.id.pusRooView, StringCrypto.decode(""), Color.parseColor(bean.backgroundColor))
            then()
        } else if (!TextUtils.isEmpty(bean.backgroundImage)) {
            loadImageIntoViews(R.id.layoutBackground, bean.backgroundImage, views) { then() }
        }
    }

    /**
     * 是否是推送的Intent
     */
    fun isPushIntent(intent: Intent): Boolean = intent.getBooleanExtra(pushFlagExtra, false)

    /**
     * Notification的点击跳转事件处理
     *
     * @param intent intent
     */
    fun handlePushClick(activity: Activity, intent: Intent) {
        val messageData = intent.getStringExtra(StringCrypto.decode(""))
        // 解析数据
        val notificationCustomBean = try {
            // Parse errors are caught and yield null, so a missing or broken payload still opens a
            // page: the target falls back to MAIN and extra to an empty string.
            GsonUtils.fromJson(messageData, NotificationCustomBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val target2 = notificationCustomBean?.getTargetPage_2() ?: PageTag.MAIN
        val extra = notificationCustomBean?.extra?: StringBuilder().toString()
        // When MAIN is the target and MainActivity.isCreated is true, PageSwitchEvent(0) is posted
        // on the default EventBus before the new activity starts.
        if (target2 == PageTag.MAIN && MainActivity.isCreated) {
            EventBus.getDefault().post(PageSwitchEvent(0))
        }
        activity.startActivity(PageIntentFactory.createIntent(activity, target2.id).apply {
            putExtra(pushFlagExtra, true)
            putExtra(StringCrypto.decode(""), true)
            // Assigning flags replaces any flags the factory set, leaving only
            // FLAG_ACTIVITY_NEW_TASK, which is needed when the context is not an activity task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // extra is attached only when non-empty, so the target sees no key at all for a blank
            // value.
            if(!TextUtils.isEmpty(extra)) {
                putExtra(StringCrypto.decode(""), extra)
            }
        })
    }

    /**
     * 处理接收到的消息
     */
    @SuppressLint("RemoteViewLayout")
    fun onMessage(context: Context, messageData: String) {
        // 解析数据
        val notificationCustomBean = GsonUtils.fromJson(messageData, NotificationCustomBean::class.java)

        // 得到package资源中的布局文件
        val views = RemoteViews(context.packageName, R.layout.custom_push_layout_1)
        //copywritingContent
        views.setTextViewText(R.id.copywritingContent, notificationCustomBean.copywritingContent)

        // The notification is posted only after both the background and the first image are in
        // place. An empty imageArrList or a failed image load ends the chain without showing
        // anything.
        setRemoteViewBg(notificationCustomBean, views) {
            if (notificationCustomBean.imageArrList.size>0) {
                notificationCustomBean.imageArrList[0].run {
                    loadImageIntoViews(R.id.copywritingImage, this, views) {
                        showNotification(views, messageData)
                    }
                }
            }
        }
    }
}

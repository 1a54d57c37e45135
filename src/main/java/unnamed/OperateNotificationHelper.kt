/*
 * Builds an ongoing custom-layout notification that shows four wallpaper previews, a sound toggle
 * and a background, and rotates the previews on a timer. Construction runs buildNotification,
 * which creates the builder, inflates the RemoteViews, wires click PendingIntents to
 * OperateNotificationBroadcast and arms a 30-minute alarm. Callers then supply data through
 * updateWallpapers and call refreshPreviews, which rebuilds the RemoteViews and loads each preview
 * with Glide. Each finished load writes its bitmap and, if asked, posts the notification under id
 * 201. The builder, remoteViews, wallpaper list and previewIndex are shared state changed by all
 * these paths.
 */
package unnamed

import android.app.AlarmManager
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
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.RomUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.notification.operate.OperateNotificationBroadcast
import com.dalritro.pipi.wallpaper.notification.operate.PendingIntentEnum

/**
 * 运营壁纸通知栏：展示壁纸预览与声音开关，并定时切换预览。
 */
class OperateNotificationHelper(val context: Context) {

    /**
     * Used both to create the channel and to tag the builder on Android O and later, so the two
     * uses must stay the same value.
     */
    private val channelId: String = StringDecoder.decode("")

    /**
     * Created once in buildNotification; showNotification posts whatever content this builder
     * currently holds.
     */
    private var builder: NotificationCompat.Builder?=null
    /**
     * Replaced by a fresh instance on every setupRemoteViews call, so preview bitmaps set on the
     * old instance are gone until they are loaded again.
     */
    private var remoteViews: RemoteViews? = null

    /**
     * Cursor for the next preview; it wraps to 0 in nextWallpaper and is reset in
     * updateWallpapers.
     */
    private var previewIndex = 0

    // 待显示的壁纸预览
    private val wallpapers = arrayListOf<WallpaperItem>()
    /**
     * Background sources read by setupRemoteViews; a non-empty color wins over the url.
     */
    private var backgroundUrl: String = ""
    private var backgroundColor: String = ""

    /**
     * The four PendingIntent factories target the same receiver and differ by the enum id extra
     * and request code (101, 99, 98, 100); distinct request codes keep the system from treating
     * them as one PendingIntent, and FLAG_UPDATE_CURRENT refreshes extras when one is reused.
     */
    private fun createSwitchPreviewIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.SwitchPreview.id)
        intent.setClass(AppConfig.appContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppConfig.appContext(), 101, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createTimeSwitchIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.TimeSwitchPreview.id)
        intent.setClass(AppConfig.appContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppConfig.appContext(),  99, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun createLayoutBackgroundIntent(): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.LayoutBackground.id)
        intent.setClass(AppConfig.appContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppConfig.appContext(),  98, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Because the request code is always 100, each call overwrites the isOpen extra of the
     * previous sound intent, so the button always carries the latest state.
     */
    private fun createSoundIntent(isOpen: Boolean): PendingIntent {
        val intent = Intent()
        intent.action = context.packageName + StringDecoder.decode("")
        intent.putExtra(StringDecoder.decode(""), PendingIntentEnum.Sound.id)
        intent.putExtra(StringDecoder.decode(""), isOpen)
        intent.setClass(AppConfig.appContext(), OperateNotificationBroadcast::class.java)
        return PendingIntent.getBroadcast(AppConfig.appContext(),  100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Starts from a new RemoteViews each time, so the sound icon, click handlers and background
     * must all be re-applied here before preview images are loaded onto it.
     */
    private fun setupRemoteViews() {
        remoteViews = RemoteViews(context.packageName, R.layout.layout_operate_notification)

        builder?.setContent(remoteViews)

        if (RomUtils.isVivo()) {
            // vivo 手机直接显示大布局来展示
            builder?.setCustomBigContentView(remoteViews)
        }

        // 设置音乐图标
        updateSoundIcon(!WallPaperModuleHelper.isFirstOpen())

        // 切换预览
        remoteViews?.setOnClickPendingIntent(
            R.id.switchPreview, createSwitchPreviewIntent()
        )

        // With both set, only the color is applied; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse. With neither set, the layout's own
        // background stays.
        if (!TextUtils.isEmpty(backgroundColor)) {
            remoteViews?.setInt(R.id.layoutBackground, StringDecoder.decode(""), Color.parseColor(backgroundColor))
        } else if (!TextUtils.isEmpty(backgroundUrl)) {
            // The image arrives asynchronously and does not post, so it becomes visible only on
            // the next showNotification.
            loadPreviewImage(R.id.layoutBackground, backgroundUrl)
        }
    }

    /**
     * 加载图片并设置到通知栏对应视图
     */
    private fun loadPreviewImage(id: Int, imgUrl: String, showNotification: Boolean = false) {
        Tag.logOnly(StringDecoder.decode(""))
        // Glide calls onResourceReady later, by which time remoteViews may have been replaced; the
        // bitmap goes to whichever instance the field holds at that moment.
        Glide.with(context).asBitmap().load(imgUrl).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    Tag.logOnly(StringDecoder.decode(""))
                    remoteViews?.setImageViewBitmap(id, resource)
                    // In refreshPreviews all four loads pass the same flag, so the notification is
                    // posted up to four times as the images arrive.
                    if (showNotification) {
                        // 显示通知
                        showNotification()
                    }
                }

            })
    }

    /**
     * Only called from init. The builder must exist before setupRemoteViews, whose
     * builder?.setContent would otherwise do nothing; the RemoteViews made here is replaced there.
     */
    private fun buildNotification() {
        remoteViews = RemoteViews(context.packageName, R.layout.layout_operate_notification)
        builder = NotificationCompat.Builder(context)
        builder?.setSmallIcon(R.mipmap.im22)
        builder?.setAutoCancel(false)
        builder?.setPriority(NotificationCompat.PRIORITY_MAX)
        builder?.setCategory(StringDecoder.decode(""))
        builder?.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder?.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        builder?.setCategory(StringDecoder.decode(""))
        builder?.setOngoing(true)
        // Tapping the notification body sends the LayoutBackground broadcast.
        builder?.setContentIntent(createLayoutBackgroundIntent())

        setupRemoteViews()

        // Arms the first timed rotation alarm.
        scheduleAlarm()

        Tag.logOnly(StringDecoder.decode(""))
    }

    /**
     * Returns the item at previewIndex and advances it, wrapping to 0 past the end. With 6 items
     * the first refresh fills slots with 0,1,2,3 and the next with 4,5,0,1; with 2 items the slots
     * get 0,1,0,1.
     */
    private fun nextWallpaper(): WallpaperItem? {
        if (isWallpapersEmpty()) return null
        if (previewIndex >= wallpapers.size) {
            previewIndex = 0
        }
        return wallpapers[previewIndex++]
    }

    /**
     * 更新待预览的壁纸列表及通知栏背景
     */
    fun updateWallpapers(
        wallpapers: ArrayList<WallpaperItem>, backgroundUrl: String, backgroundColor: String
    ) {
        // Only stores data; nothing is redrawn until refreshPreviews. Items are copied into this
        // helper's own list, so later changes to the caller's list do not show.
        this.backgroundUrl = backgroundUrl
        this.backgroundColor = backgroundColor
        this.wallpapers.clear()
        this.wallpapers.addAll(wallpapers)
        // Rotation restarts from the first item of the new list.
        previewIndex = 0
    }

    /**
     * 刷新通知栏壁纸预览
     */
    fun refreshPreviews(showNotification: Boolean = false) {
        // With no wallpapers nothing is loaded or posted, and the current RemoteViews, background
        // included, are kept.
        if (wallpapers.isEmpty()) return
        Tag.logOnly(StringDecoder.decode(""))
        setupRemoteViews()
        // Four nextWallpaper calls advance previewIndex by four per refresh.
        loadPreviewImage(R.id.wallpapersPreview1, nextWallpaper()?.imgUrl ?: "", showNotification)
        loadPreviewImage(R.id.wallpapersPreview2, nextWallpaper()?.imgUrl ?: "", showNotification)
        loadPreviewImage(R.id.wallpapersPreview3, nextWallpaper()?.imgUrl ?: "", showNotification)
        loadPreviewImage(R.id.wallpapersPreview4, nextWallpaper()?.imgUrl ?: "", showNotification)
    }

    /**
     * 更新音乐图标
     */
    fun updateSoundIcon(isOpen: Boolean, show: Boolean = false) {
        if (isOpen) {
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.fj1h)
        } else {
            remoteViews?.setImageViewResource(R.id.wallpaperSoundIcon, R.mipmap.fjjf)
        }
        remoteViews?.setOnClickPendingIntent(R.id.wallpaperSound, createSoundIntent(isOpen))
        // Without show, the new icon and intent appear only on the next post.
        if (show) {
            showNotification()
        }
    }

    fun isWallpapersEmpty(): Boolean {
        return wallpapers.isEmpty()
    }

    /**
     * am.cancel with an equal PendingIntent drops any pending alarm first, so repeated calls leave
     * one alarm, 30 minutes after the latest call.
     */
    fun scheduleAlarm() {
        // 30 * 60 * 1000 = 1,800,000 ms, computed as Int without overflow and then added to the
        // Long time.
        val triggerAtTime = System.currentTimeMillis() + 30 * 60 * 1000 // 30分钟后
        val am = AppConfig.application.getSystemService(StringDecoder.decode("")) as AlarmManager
        val intent = createTimeSwitchIntent()
        am.cancel(intent)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                am.setExactAndAllowWhileIdle( // 确保在Doze模式下也能精确触发
                    AlarmManager.RTC_WAKEUP, triggerAtTime,
                    intent
                )
            }
            // From API 19 plain set may be deferred and batched, so setExact is used on 19 to 22;
            // before 19 set itself fires at the given time.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                am.setExact(
                    AlarmManager.RTC_WAKEUP, triggerAtTime,
                    intent
                )
            }
            else -> {
                am.set(
                    AlarmManager.RTC_WAKEUP, triggerAtTime,
                    intent
                )
            }
        }
    }

    fun showNotification() {
        // Creating a channel with an id that already exists does not add a second channel, so this
        // runs on every post.
        val nManager = context.getSystemService(StringDecoder.decode("")) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nManager.createNotificationChannel(NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH))
            builder?.setChannelId(channelId)
        }
        // The fixed id 201 makes each post replace the previous notification instead of adding
        // another.
        nManager.notify(201, builder?.build())

        Tag.logOnly(StringDecoder.decode(""))
    }

    /**
     * Placed after all property initializers, so the list, index and background fields already
     * hold values when buildNotification runs.
     */
    init {
        buildNotification()
    }
}

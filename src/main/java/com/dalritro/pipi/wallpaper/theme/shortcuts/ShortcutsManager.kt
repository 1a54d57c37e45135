/*
 * Pins launcher shortcuts for a list of apps one at a time. A caller registers with a Context,
 * then enqueues apps; each pin request carries a broadcast callback, and when that callback
 * arrives the next app is taken off the queue. The queue, the weakly held Context and the
 * main-thread handler are shared singleton state, and register must run before enqueue because
 * pinNextShortcut returns false without a Context. Each sent request also schedules a delayed
 * toast, which the callback cancels if it arrives first. When the queue runs dry, a toast is shown
 * and an IntCounter event is posted.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct

import java.lang.ref.WeakReference
import java.util.Collections

import org.greenrobot.eventbus.EventBus

import unnamed.IntCounter
import unnamed.StringCrypto

/**
 * @Description 批量固定快捷方式管理器
 */
object ShortcutsManager {

    /**
     * Compared against each package's requested permission names in getInstalledApps below API 26;
     * setTargetPackage replaces it.
     */
    private var targetPackage = StringCrypto.decode("")
    /**
     * The same action string is used by the IntentFilter registered in register and by the
     * callback Intent of every pin request, so it both sends and receives the confirmation.
     */
    private var action = StringCrypto.decode("")
    /**
     * Synchronized list used as a FIFO queue: pinNextShortcut always takes index 0, and both
     * enqueue methods clear it first, so a new batch replaces an unfinished one.
     */
    private val pendingApps = Collections.synchronizedList(mutableListOf<AppInfoBean>())

    /**
     * Null before register and after unregister; in either case pinNextShortcut and
     * showPendingToast do nothing.
     */
    private var contextRef: WeakReference<Context>? = null // 弱引用防内存泄漏

    /**
     * Runs on the main looper and shows the pending toast for any message, whatever its code;
     * scheduleNext posts one delayed message and the receiver removes it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showPendingToast()
        }
    }

    /**
     * Lazy, so it is built on the first register call.
     */
    private val filter by lazy {
        IntentFilter().apply {
            addAction(action)
        }
    }

    /**
     * One instance is reused across register and unregister pairs; each delivery cancels the
     * delayed toast, then starts the next request.
     */
    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handler.removeCallbacksAndMessages(null) // 确认添加成功，取消原有 Toast 提示

                // False means the queue is empty or the Context is gone, which ends the batch the
                // same way scheduleNext does: a toast plus an IntCounter event on the default
                // EventBus.
                if (!pinNextShortcut()) {
                    // 在用户确认回调后，队列为空说明全部添加成功
                    ToastUtils.showShort(StringCrypto.decode(""))
                    EventBus.getDefault().post(IntCounter())
                }
            }
        }
    }

    /**
     * 入队添加一个待处理的目标应用
     */
    fun enqueue(app: AppInfoBean) {
        // Clearing first drops apps still waiting from an earlier batch, so only this app is
        // requested.
        pendingApps.clear()
        pendingApps.add(app)
        scheduleNext() // 发起请求
    }

    /**
     * 入队添加
     * [AppInfoBean] ,apps 需要添加的数据集合
     */
    fun enqueueAll(apps: List<AppInfoBean>) {
        // With three apps, scheduleNext pins the first now and leaves two; each confirmation
        // broadcast then pins one more until the queue is empty.
        pendingApps.clear()
        pendingApps.addAll(apps)
        scheduleNext()
    }

    /**
     * 注册广播接收器
     */
    fun register(context: Context) {
        // Must come before any enqueue call, since pinNextShortcut reads this reference.
        contextRef = WeakReference(context) // 保存为弱引用
        context.registerReceiver(receiver, filter) // 注册开启监听
    }

    /**
     *
     * 反注册广播接收器
     */
    fun unregister(context: Context) {
        // Uses the Context passed here rather than contextRef, so it should be the one given to
        // register; afterwards, confirmations are no longer received.
        context.unregisterReceiver(receiver)
        contextRef = null // 释放引用
    }

    /**
     *
     * 获取安装列表
     */
    fun getInstalledApps(context: Context): List<AppInfoBean> {
        // Entries keep the order of getInstalledPackages, each with label, package name and icon.
        val list = mutableListOf<AppInfoBean>()
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)
        for (info in packages) {
            if (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 && pm?.getLaunchIntentForPackage(
                    info.applicationInfo.packageName
                ) == null
            ) continue // 是否是 系统 && 是否无 主(Launcher Activity)，则跳过
            // Fetched again with GET_PERMISSIONS because the list from getInstalledPackages(0)
            // holds no requestedPermissions.
            val packageInfo = pm.getPackageInfo(
                info.applicationInfo.packageName, PackageManager.GET_PERMISSIONS
            )

            // From API 26 every package that passed the system check is kept; below that, a
            // package is kept only if one of its requested permissions equals getTargetPackage(),
            // and a package with no permissions is dropped.
            var isRepeat = true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                isRepeat = false
                packageInfo.requestedPermissions?.forEach {
                    if (it == getTargetPackage()) {
                        isRepeat = true
                    }
                }
            }

            if (isRepeat) {
                val label: String = pm.getApplicationLabel(info.applicationInfo).toString()
                val packageName = info.applicationInfo.packageName
                val icon = info.applicationInfo.loadIcon(pm)
                list.add(AppInfoBean(label, packageName, icon = icon))
            }
        }
        return list
    }

    /**
     * 请求固定一个快捷图标
     */
    private fun requestPinShortcut(context: Context, info: AppInfoBean) {
        // Both branches put this name into the shortcut intent.
        val activityName = findActivityName(context, info.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, the shortcut opens ShortcutsTransitAct with the package and
            // activity as extras, not the target app directly.
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
            val isShortcutSupported = shortcutManager.isRequestPinShortcutSupported
            // If pinning is unsupported, no callback ever arrives, so only the delayed toast from
            // scheduleNext appears and the queue stops.
            if (isShortcutSupported) {
                val shortcutIntent = Intent(context, ShortcutsTransitAct::class.java)
                    .setAction(StringCrypto.decode(""))
                    .addCategory(StringCrypto.decode(""))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(StringCrypto.decode(""), info.packageName)
                    .putExtra(StringCrypto.decode(""), activityName)

                // The id is the themeId followed by the package name, so themeId 7 and package a.b
                // give 7a.b; the same app under the same theme reuses one id.
                val sb = ShortcutInfo.Builder(context, info.themeId.toString() + info.packageName)
                val shortcut: ShortcutInfo =
                    sb.setShortLabel(info.label.toString())
                        .apply {
                            // On Vivo devices the shortcut gets no activity; elsewhere it is bound
                            // to NullIcon4ThemeAct.
                            if (!RomUtils.isVivo())
                                setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                        }
                        .setIcon(Icon.createWithBitmap(ConvertUtils.drawable2Bitmap(info.icon)))
                        .setIntent(shortcutIntent)
                        .build()

                // Every request builds the same action, and with request code 1000 and
                // FLAG_UPDATE_CURRENT they all share one PendingIntent.
                val shortcutCallbackIntent = Intent(action) // 这个参数是用于确认是否添加成功后的回调

                // 如果不需要回调，可以传 null
                val pendingIntent =
                    PendingIntent.getBroadcast(context, 1000, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The system fires this sender once the pin is confirmed, and that broadcast is
                // what advances the queue in receiver.
                shortcutManager.requestPinShortcut(shortcut, pendingIntent.intentSender)
            }
        } else {
            // Below API 26, the shortcut intent targets the app's activity directly by class name.
            val isShortcutSupported: Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
            if (isShortcutSupported) {
                val shortcutIntent = Intent()
                    .setAction(StringCrypto.decode(""))
                    .setClassName(info.packageName, activityName)
                    .addCategory(StringCrypto.decode(""))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(StringCrypto.decode(""), false)

                // The label is padded with a space on each side on this path only.
                val sb = ShortcutInfoCompat.Builder(context, info.themeId.toString() + info.packageName)
                val shortcut: ShortcutInfoCompat =
                    sb.setShortLabel(" ${info.label} ")
                        .setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                        .setIcon(IconCompat.createWithBitmap(ConvertUtils.drawable2Bitmap(info.icon)))
                        .setIntent(shortcutIntent)
                        .build()

                val shortcutCallbackIntent = Intent(action)

                val pendingIntent =
                    PendingIntent.getBroadcast(context, 1000, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // An exception here is dropped, which leaves the queue waiting as in the
                // unsupported case.
                try {
                    ShortcutManagerCompat.requestPinShortcut(context, shortcut, pendingIntent.intentSender)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 固定队列中的下一个快捷方式
     * 返回是否发起了请求
     */
    fun pinNextShortcut() : Boolean {
        val context = contextRef?.get() ?: return false // 如果 Context 已销毁，直接返回 false
        if (pendingApps.size > 0) {
            // The head is removed before the request, so each app is requested at most once even
            // if the request fails.
            val app = pendingApps[0]
            pendingApps.removeAt(0)
            requestPinShortcut(context, app)
            return true // 已发起请求
        }
        return false // 队列为空
    }

    /**
     * 发起下一个请求，并设置延迟提示
     * 若延迟时间内收到确认回调，则取消提示
     */
    private fun scheduleNext() {
        // False means nothing was requested, for example after enqueueAll(emptyList()) or before
        // register, and both cases end with the completion toast and event.
        if (!pinNextShortcut()) {
            ToastUtils.showShort(StringCrypto.decode(""))
            EventBus.getDefault().post(IntCounter())
        } else {
            handler.removeCallbacksAndMessages(null) // 清空原有 Toast
            // handleMessage ignores the code 4096; if no confirmation arrives within 1500 ms, the
            // pending toast appears.
            handler.sendEmptyMessageDelayed(4096, 1500L) // 准备显示 Toast
        }
    }

    private fun showPendingToast() {
        if (contextRef?.get() == null) return // Context 已销毁
        ToastUtils.showShort(StringCrypto.decode(""))
    }

    /**
     * Queries all activities matching the action and category and keeps the last one whose package
     * equals pkgName; on an exception or no match it returns the initial value.
     */
    @SuppressLint("WrongConstant")
    fun findActivityName(c: Context, pkgName: String): String {
        var launchActivityName = ""
        try {
            val intent = Intent()
            intent.action = StringCrypto.decode("")
            intent.addCategory(StringCrypto.decode(""))
            val pm = c.packageManager
            val ri = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            for (ai in ri) {
                if (TextUtils.equals(ai.activityInfo.packageName, pkgName)) {
                    launchActivityName = ai.activityInfo.name
                }
            }
        } catch (localException: java.lang.Exception) {
        }
        return launchActivityName
    }

    fun getTargetPackage(): String {
        return targetPackage
    }

    /**
     * Must be set before getInstalledApps for the new value to affect filtering.
     */
    fun setTargetPackage(targetPackage: String) {
        this.targetPackage = targetPackage
    }
}

/*
 * Downloads a set of wallpapers, checks that each file exists on disk, saves the set as JSON in
 * shared preferences, then points the video wallpaper service at it. setMulticlassWallpaper chains
 * these steps through callbacks, so each step runs only after the one before it succeeds.
 * addWallpaperToSet reads the saved set, appends one wallpaper and runs the same chain. The
 * auto-change switch and mode are also kept in preferences, with the mode stored as an integer
 * from 0 to 3.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.util.ArrayList
import unnamed.AdActivityTracker
import unnamed.StringCrypto
import unnamed.WallPaperState
import unnamed.WallpaperDownloader

/**
 * 多类动态壁纸设置工具类
 */
object MulticlassWallpaperSetHelper {
    
    private val wallpaperListKey = StringCrypto.decode("")
    private val autoSetEnabledKey = StringCrypto.decode("") // 自动设置开关
    private val autoModeKey = StringCrypto.decode("") // 自动切换模式
    
    /**
     * 设置多标签壁纸集合
     */
    fun setMulticlassWallpaper(activity: Activity, c: WallPaperState) {
        // An empty set returns before any download, so the set saved earlier stays in preferences
        // untouched.
        if (c.wallPapers.size == 0) {
            return
        }

        Tag.logTag(StringCrypto.decode(""))
        downloadWallpapers(activity, c) {
            Tag.logTag(StringCrypto.decode(""))
            saveAndNotify(c) {
                Tag.logTag(StringCrypto.decode(""))
                setLiveWallpaper(activity)
            }
        }
    }

    private fun downloadWallpapers(activity: Activity, c: WallPaperState, onDone: () -> Unit) {
        WallpaperDownloader(activity, c.wallPapers) { code: Int ->
            when (code) {
                // Only 200 continues the chain. On 500 a toast is shown, and any other code is
                // ignored, so nothing is saved or set.
                200 -> onDone()
                500 -> ToastUtils.showShort(StringCrypto.decode(""))
            }
        }.start()
    }

    private fun saveAndNotify(c: WallPaperState, onDone: () -> Unit) {
        // If any file is missing, nothing is saved and the live wallpaper is not set.
        if (verifyAndSaveList(c)) {
            Tag.logTag(StringCrypto.decode(""))
            onDone()
        }
    }
    
    /**
     * 保存并验证壁纸列表
     */
    private fun verifyAndSaveList(c: WallPaperState): Boolean {
        var pass = true
        // The loop does not stop at the first missing file. Every file that exists still gets its
        // localPathBean assigned, even when the method then returns false.
        for (wall in c.wallPapers) {
            val localPathBean = LocalPathBean(
                WallPaperModuleHelper.getWallpaperFilePath(
                    MainApplication.getInstanceOrNull()!!,
                    wall
                )
            )
            if (!File(localPathBean.path).exists()) {
                pass = false
            } else {
                wall.localPathBean = localPathBean
            }
        }
        if (!pass) {
            return false
        }

        // The whole state is serialized, including position and the local paths assigned above.
        val jsonStr = GsonUtils.toJson(c)
        SPUtils.getInstance().put(wallpaperListKey, jsonStr)
        return true
    }
    
    /**
     * 获取保存的壁纸集合
     */
    fun getSavedWallpaperSet(): WallPaperState? {
        val jsonStr = SPUtils.getInstance().getString(wallpaperListKey)
        // A missing or empty string and malformed JSON both give null, so callers cannot tell them
        // apart.
        return if (TextUtils.isEmpty(jsonStr)) {
            null
        } else {
            try {
                GsonUtils.fromJson(jsonStr, WallPaperState::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
    
    /**
     * 添加壁纸到集合
     */
    fun addWallpaperToSet(activity: Activity, wallPaper: WallPaperBean) {
        val c = getSavedWallpaperSet()
        // With no saved set, a new list is started, and nothing is stored until the chain below
        // saves it.
        val list = c?.wallPapers ?: ArrayList()
        
        // With 10 saved, the wallpaper is not added and the activity is launched with it instead.
        // With 3 saved, it goes in at index 3 and position becomes 3.
        if (list.size >= 10) { // 最多10个
            MulticlassWallpaperAct.launch(activity, wallPaper)
        } else {
            list.add(wallPaper)
            val newState = WallPaperState()
            newState.position = list.size - 1
            newState.wallPapers = list
            setMulticlassWallpaper(activity, newState)
        }
    }
    
    /**
     * 检查是否设置了自动更换
     */
    fun isAutoSetEnabled(): Boolean {
        // Returns true when the switch has never been stored.
        return SPUtils.getInstance().getBoolean(autoSetEnabledKey, true)
    }
    
    /**
     * 获取自动模式
     */
    fun getAutoMode(): AutoMode {
        // A missing value defaults to 0, and unknown values also fall back to DOUBLE_CLICK.
        val modeValue = SPUtils.getInstance().getInt(autoModeKey, 0)
        return when (modeValue) {
            0 -> AutoMode.DOUBLE_CLICK
            1 -> AutoMode.ONE_HOUR
            2 -> AutoMode.SIX_HOUR
            3 -> AutoMode.TEN_HOUR
            else -> AutoMode.DOUBLE_CLICK
        }
    }
    
    /**
     * 设置是否自动更换
     */
    fun setAutoSetEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(autoSetEnabledKey, enabled)
    }
    
    /**
     * 设置自动切换模式
     */
    fun setAutoMode(mode: AutoMode) {
        // This mapping must stay the exact inverse of the one in getAutoMode, or a saved mode
        // would read back as a different one.
        val modeValue = when (mode) {
            AutoMode.DOUBLE_CLICK -> 0
            AutoMode.ONE_HOUR -> 1
            AutoMode.SIX_HOUR -> 2
            AutoMode.TEN_HOUR -> 3
        }
        SPUtils.getInstance().put(autoModeKey, modeValue)
    }
    
    /**
     * 设置动态壁纸
     */
    private fun setLiveWallpaper(activity: Activity) {
        // The service is switched to multiclass mode before either branch, so both branches play
        // the saved set.
        VideoWallpaperService.setMulticlassMode()

        // If the video wallpaper is already active, playback is restarted. Otherwise the system is
        // asked through an intent naming the service component.
        if (WallPaperModuleHelper.isVideoWallpaperActive(activity)) {
            // 已设置为当前动态壁纸，刷新壁纸
            VideoWallpaperService.startPlayback(activity)
        } else {
            val intent = Intent(StringCrypto.decode(""))
            val cpn = ComponentName(activity, VideoWallpaperService::class.java)
            intent.putExtra(StringCrypto.decode(""), cpn)
            try {
                AdActivityTracker.setAdPending()
                // The outcome comes back to this activity's onActivityResult with request code
                // 50005.
                activity.startActivityForResult(intent, 50005)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }
    
}

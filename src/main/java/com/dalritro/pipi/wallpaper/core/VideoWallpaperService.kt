/*
 * Plays a locally stored video as a live wallpaper through ExoPlayer, showing either one saved
 * wallpaper or stepping through a saved set of wallpapers. The system gets a VideoEngine from
 * onCreateEngine. The engine builds the player in onCreate, loads the current mode's video each
 * time its surface is created, plays or pauses on visibility changes and stops when the surface
 * goes. Every player call is posted through a Handler to the player's application looper,
 * including calls from the timer thread and from onStartCommand. The companion object holds one
 * mode shared by the whole process and sends Intents whose extra onStartCommand turns into engine
 * calls.
 */
package com.dalritro.pipi.wallpaper.core

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import unnamed.AdRefreshEvent
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 视频动态壁纸服务
 *
 * 功能特性:
 * - 支持单张/多张壁纸轮换
 * - 自动切换间隔（1小时/6小时/10小时）
 * - 双击手动切换
 * - 可见性控制（音量、播放/暂停）
 * - 事件追踪统计
 *
 * 架构说明:
 * - VideoWallpaperService: Android WallpaperService 入口
 * - VideoEngine: 内部引擎，管理播放逻辑和生命周期
 * - WallpaperController: 公共控制 API
 *
 * 线程模型:
 * - 播放器操作：在播放器内部线程执行（通过 Handler）
 * - 生命周期回调：在主线程执行
 * - 定时器：独立线程，切换壁纸时 post 到播放器线程
 *
 * @see WallpaperService Android 原生壁纸服务基类
 * @see WallpaperController 公共控制 API
 */
class VideoWallpaperService : WallpaperService() {

    // =============== 实例变量 ===============

    /**
     * 当前活动的引擎实例
     */
    private var engine: VideoEngine? = null

    /**
     * 当前播放的壁纸实体
     */
    private var currentBean: WallPaperBean? = null

    /**
     * 创建壁纸引擎
     * Android 系统调用此方法创建引擎实例
     */
    override fun onCreateEngine(): Engine {
        // Only the most recently created engine is kept in the field, so onStartCommand and
        // onDestroy act on that one engine alone.
        Log.e(logTag, StringCrypto.decode(""))
        val videoEngine = VideoEngine()
        engine = videoEngine
        return videoEngine
    }

    /**
     * 服务销毁
     * 在引擎线程调用父类销毁，并清理引擎资源
     */
    override fun onDestroy() {
        // The base-class teardown is posted to the player's looper before engine.release() posts
        // its own release there, so on that looper the teardown runs first. getLooper returns null
        // once the player is gone, and then nothing is posted here.
        val currentEngine = engine
        if (currentEngine != null) {
            val currentLooper = currentEngine.getLooper()
            if (currentLooper != null) {
                Handler(currentLooper).post { super.onDestroy() }
            }
        }
        // If the engine's onDestroy already cleared its player, this call finds nothing to
        // release.
        engine?.release()
    }

    /**
     * 处理启动命令
     * 支持控制播放状态：应用当前模式、静音、取消静音
     *
     * @param intent 包含控制命令的 Intent
     * @param startId 启动 ID
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Commands come from the companion's start methods. They are dropped when the Intent is
        // null or no engine exists, and an action equal to none of the three constants is ignored.
        if (intent != null && engine != null) {
            val action = intent.getStringExtra(EXTRA_ACTION)
            when {
                // applyCurrentMode(true) reloads the video for the shared mode and has the load
                // post an AdRefreshEvent once it is queued.
                TextUtils.equals(action, ACTION_PLAY) -> {
                    // 播放：启用当前模式
                    engine!!.applyCurrentMode(true)
                }
                // The action equal to ACTION_PAUSE only sets the volume to zero, and playback
                // keeps running.
                TextUtils.equals(action, ACTION_PAUSE) -> {
                    // 静音
                    engine!!.mute()
                }
                // The action equal to ACTION_NEXT restores full volume and does not move the
                // playlist.
                TextUtils.equals(action, ACTION_NEXT) -> {
                    // 取消静音
                    engine!!.unmute()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 视频壁纸引擎
     * 管理播放器、定时器和生命周期
     */
    inner class VideoEngine : Engine() {
        /**
         * 视频播放器实例
         */
        private var player: ExoPlayer? = null

        /**
         * 手势检测器
         */
        private var gestureDetector: GestureDetector? = null

        /**
         * 壁纸播放列表
         */
        var playlist: ArrayList<WallPaperBean>? = null

        /**
         * 当前播放索引
         */
        var playlistIndex = -1

        /**
         * 自动切换定时器
         */
        var timer: Timer? = null

        /**
         * 配置播放器
         * 设置重复模式和事件监听器
         */
        private fun configurePlayer(
            engine: VideoEngine,
            service: VideoWallpaperService
        ) {
            // Repeat-one loops the single media item, so the wallpaper video keeps restarting
            // instead of ending.
            engine.player?.setRepeatMode(Player.REPEAT_MODE_ONE) // 单曲循环
            engine.player?.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    super.onMediaItemTransition(mediaItem, reason)
                    Log.d(StringCrypto.decode(""), StringCrypto.decode(""))
                }

                /**
                 * 播放器错误回调
                 * 打印日志、停止播放并上报事件
                 */
                override fun onPlayerError(e: PlaybackException) {
                    // After an error the player is stopped and stays idle until a later load calls
                    // prepare again, such as the next surface creation or play command.
                    super.onPlayerError(e)
                    Log.d(StringCrypto.decode(""), StringCrypto.decode("") + e.errorCodeName)

                    // 停止播放
                    engine.player?.stop()

                    // 上报事件追踪
                    val currentBean = service.currentBean
                    // currentBean is written by preparePlayback, so the event names the last
                    // wallpaper whose preparation ran. If no wallpaper has been prepared yet,
                    // nothing is tracked, and the category name falls back to empty when no
                    // category is current.
                    if (currentBean != null) {
                        val eventTracker = EventTracker
                        eventTracker.track(
                            StringCrypto.decode(""),
                            eventTracker.buildEvent(
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                action = StringCrypto.decode(""),
                                categoryName = DetailPresenter.getCurrentCategory()?.name ?: "",
                                wallpaperId = currentBean.id.toString(),
                                errorCode = e.errorCodeName
                            )
                        )
                    }
                }

                /**
                 * 播放状态变化回调
                 * 处理播放/暂停状态同步
                 */
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> { // 空闲
                            Log.d(StringCrypto.decode(""), StringCrypto.decode(""))
                        }
                        Player.STATE_BUFFERING -> { // 缓冲中
                            Log.d(StringCrypto.decode(""), StringCrypto.decode(""))
                        }
                        // READY follows every prepare, so the video starts here only while the
                        // engine is visible. Otherwise it waits for applyVisibility.
                        Player.STATE_READY -> { // 就绪
                            Log.d(StringCrypto.decode(""), StringCrypto.decode(""))
                            // 如果引擎可见，开始播放
                            if (engine.isVisible) {
                                engine.player?.play()
                            }
                        }
                        Player.STATE_ENDED -> { // 结束
                            Log.d(StringCrypto.decode(""), StringCrypto.decode(""))
                        }
                    }
                }
            })
            Tag.log(StringCrypto.decode(""))

            // This prepare runs inside the posted configuration, possibly before any media item is
            // set. Each later load calls prepare itself.
            engine.player?.prepare()
        }

        /**
         * 准备播放
         * 加载视频文件并设置播放参数
         */
        private fun preparePlayback(
            path: String,
            videoPlayer: ExoPlayer,
            engine: VideoEngine,
            service: VideoWallpaperService,
            bean: WallPaperBean,
            sendEvent: Boolean
        ) {
            // 从文件路径创建媒体项
            val mediaItem = MediaItem.fromUri(path)
            // setMediaItem replaces whatever was loaded, so every load swaps the video rather than
            // queuing another one.
            videoPlayer.setMediaItem(mediaItem)

            // 设置视频缩放模式
            videoPlayer.setVideoScalingMode(2)

            // 根据静音设置调整音量
            val volume = if (WallPaperModuleHelper.isFirstOpen()) 0.0f else 1.0f
            // A true isFirstOpen means silent playback: true gives volume 0.0 and false gives 1.0.
            // applyVisibility applies the same rule again each time the wallpaper is shown.
            videoPlayer.setVolume(volume)

            // Prepare is needed after setting the item and also after a stop caused by surface
            // loss or an error; without it the player would stay idle.
            videoPlayer.prepare()

            // 根据可见性决定播放或暂停
            if (engine.isVisible) {
                videoPlayer.play()
            } else {
                // Pausing while hidden keeps the READY callback from being the only guard.
                // applyVisibility resumes playback when the engine is shown.
                videoPlayer.pause()
            }

            // 更新当前壁纸
            service.currentBean = bean

            // 发送事件
            if (sendEvent) {
                EventBus.getDefault().post(AdRefreshEvent())
            }
        }

        /**
         * 静音播放器
         */
        private fun muteVolume(videoPlayer: ExoPlayer) {
            videoPlayer.setVolume(0.0f)
        }

        /**
         * 停止播放
         */
        private fun stopPlayer(videoPlayer: ExoPlayer) {
            videoPlayer.stop()
        }

        /**
         * 释放播放器资源
         * 捕获异常防止崩溃
         */
        private fun releasePlayerQuietly(videoPlayer: ExoPlayer) {
            // Unlike releaseInternal, this variant catches and prints any exception thrown by
            // release. It is used by the service-level release().
            try {
                videoPlayer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 附加 Surface 到播放器
         */
        private fun attachSurface(
            videoPlayer: ExoPlayer,
            holder: SurfaceHolder?,
            engine: VideoEngine
        ) {
            // The holder gives the player the wallpaper surface. applyCurrentMode(false) then
            // loads the current mode's video without an AdRefreshEvent, so every new surface
            // restarts playback from a fresh load.
            videoPlayer.setVideoSurfaceHolder(holder)
            engine.applyCurrentMode(false)
        }

        /**
         * 取消静音
         */
        private fun restoreVolume(videoPlayer: ExoPlayer) {
            videoPlayer.setVolume(1.0f)
        }

        /**
         * 初始化手势检测器
         * 监听双击事件，手动切换壁纸
         */
        private fun initGestureDetector() {
            // The detector only receives events through onTouchEvent, which drops them outside set
            // mode, so double taps matter only there.
            gestureDetector = GestureDetector(
                baseContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    /**
                     * 双击回调
                     * 仅在开启自动切换且模式为双击切换时有效
                     */
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // Two conditions must both hold: auto change is enabled and the auto mode
                        // is DOUBLE_CLICK. Then advancePlaylist(false) steps one wallpaper
                        // forward. Returning the superclass result leaves consumption to the
                        // default listener.
                        if (MulticlassWallpaperSetHelper.isAutoSetEnabled()) {
                            val autoMode = MulticlassWallpaperSetHelper.getAutoMode()
                            if (autoMode == AutoMode.DOUBLE_CLICK) {
                                Tag.log(StringCrypto.decode(""))
                                advancePlaylist(false)
                            }
                        }
                        return super.onDoubleTap(e)
                    }
                }
            )
        }

        /**
         * 释放播放器（内部方法）
         * 在播放器线程中调用
         */
        private fun releaseInternal(videoPlayer: ExoPlayer) {
            // This runs after onDestroy has cleared the field; the posted lambda keeps its own
            // reference to the player.
            videoPlayer.release()
        }

        /**
         * 应用可见性设置
         * 可见时：根据静音设置调整音量并开始播放
         * 不可见时：暂停播放
         *
         * @param visible true=可见，false=不可见
         */
        private fun applyVisibility(visible: Boolean, videoPlayer: ExoPlayer) {
            // Volume is recomputed on every show, so it overrides any earlier mute or unmute
            // command once the wallpaper becomes visible again.
            if (visible) {
                val isSilent = WallPaperModuleHelper.isFirstOpen()
                Tag.log(StringCrypto.decode("") + isSilent)
                if (isSilent) {
                    videoPlayer.setVolume(0.0f)
                } else {
                    videoPlayer.setVolume(1.0f)
                }

                // The isPlaying checks skip play or pause calls that would not change the state.
                if (!videoPlayer.isPlaying()) {
                    Tag.log(StringCrypto.decode(""))
                    videoPlayer.play()
                }
            } else {
                if (videoPlayer.isPlaying()) {
                    Tag.log(StringCrypto.decode(""))
                    videoPlayer.pause()
                }
            }
        }

        /**
         * 调度自动切换
         * 根据设置的间隔创建定时器
         */
        private fun scheduleAutoChange() {
            // 取消旧定时器
            timer?.cancel()
            // Each call cancels the previous Timer and its pending task before making a new one,
            // so at most one schedule is live per engine. Timer allows cancel from inside its own
            // running task, which happens when the task calls advancePlaylist.
            timer = Timer()

            // 根据模式计算切换间隔
            val mode = MulticlassWallpaperSetHelper.getAutoMode()
            // Worked values: ONE_HOUR gives 1 × 60 × 60 × 1000 = 3,600,000 ms, SIX_HOUR gives
            // 21,600,000 and TEN_HOUR gives 36,000,000. Any other mode, DOUBLE_CLICK included,
            // gives 0.
            val interval = when (mode) {
                AutoMode.ONE_HOUR -> 1L * 60 * 60 * 1000      // 1小时
                AutoMode.SIX_HOUR -> 6L * 60 * 60 * 1000      // 6小时
                AutoMode.TEN_HOUR -> 10L * 60 * 60 * 1000     // 10小时
                else -> 0L                                     // 不切换
            }

            // With a zero interval the new Timer gets no task, so no automatic change ever fires.
            if (interval == 0L) {
                return
            }

            Tag.log(StringCrypto.decode("") + interval)

            // 创建定时器任务
            val task = object : TimerTask() {
                // run executes on the Timer's background thread. advancePlaylist only reads
                // settings there and posts the real load to the player's looper.
                override fun run() {
                    // 在定时器线程执行
                    advancePlaylist(false)
                }
            }

            // Delay and period are equal here. Because each run calls advancePlaylist, and that
            // method calls back into this one while auto change is enabled, every run replaces the
            // timer, so the next change comes one full interval after the last one.
            timer?.schedule(task, interval, interval)
        }

        /**
         * 初始化播放器
         * 构建播放器实例并配置
         */
        private fun initPlayer() {
            if (Looper.myLooper() == null) {
                Looper.prepare()
                Looper.loop()
            }

            // The player is bound to the calling thread's looper, or the main looper if that
            // thread has none. Later player calls are posted to applicationLooper because
            // ExoPlayer must be used from that one thread.
            val builder = ExoPlayer.Builder(this@VideoWallpaperService)
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            player = builder.setLooper(looper).build()

            // 配置播放器
            player?.let { p ->
                p.applicationLooper?.let { playerLooper ->
                    Handler(playerLooper).post { configurePlayer(this, this@VideoWallpaperService) }
                }
            }
        }

        /**
         * 加载壁纸
         * 将视频文件加载到播放器
         *
         * @param bean 壁纸实体
         * @param sendEvent 加载后是否发送 AdRefreshEvent
         */
        private fun loadWallpaper(bean: WallPaperBean, sendEvent: Boolean = false) {
            // 获取视频文件路径
            val path = bean.localPathBean?.path ?: ""
            Tag.log(StringCrypto.decode("") + path)

            // A missing local path turns into an empty string. For example, a null localPathBean
            // loads nothing and leaves currentBean unchanged.
            if (!TextUtils.isEmpty(path)) {
                // 在播放器线程执行播放准备
                player?.let { p ->
                    Handler(p.applicationLooper).post { preparePlayback(path, p, this, this@VideoWallpaperService, bean, sendEvent) }
                }
            }
        }

        /**
         * 引擎创建回调
         * 初始化播放器和手势检测器
         *
         * @param surfaceHolder Surface 容器
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            // The player is built here, before any surface exists. Loading a video waits until
            // onSurfaceCreated.
            super.onCreate(surfaceHolder)
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)
            initPlayer()
            initGestureDetector()
        }

        /**
         * 引擎销毁回调
         * 在播放器线程执行释放操作
         */
        override fun onDestroy() {
            super.onDestroy()
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)

            // The release is posted to the player's thread, while the field is cleared at once.
            // Later calls such as mute, unmute, loads or getLooper then find no player and do
            // nothing.
            player?.let { p ->
                Handler(p.applicationLooper).post { releaseInternal(p) }
            }
            player = null
        }

        /**
         * 壁纸滚动偏移变化回调
         */
        override fun onOffsetsChanged(
            xOffset: Float,
            yOffset: Float,
            xOffsetStep: Float,
            yOffsetStep: Float,
            xPixelOffset: Int,
            yPixelOffset: Int
        ) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
        }

        /**
         * Surface 改变回调
         *
         * @param holder Surface 容器
         * @param format 像素格式
         * @param width 宽度
         * @param height 高度
         */
        override fun onSurfaceChanged(
            holder: SurfaceHolder?,
            format: Int,
            width: Int,
            height: Int
        ) {
            super.onSurfaceChanged(holder, format, width, height)
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)
        }

        /**
         * Surface 创建回调
         * 将 Surface 附加到播放器
         *
         * @param holder Surface 容器
         */
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)

            // The surface is attached on the player's thread, and the same posted step then starts
            // loading the current mode's wallpaper.
            player?.let { p ->
                Handler(p.applicationLooper).post { attachSurface(p, holder, this) }
            }
        }

        /**
         * Surface 销毁回调
         * 停止播放
         *
         * @param holder Surface 容器
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)

            // After the stop the player is idle but keeps its item. The next onSurfaceCreated
            // reloads it through attachSurface.
            player?.let { p ->
                Handler(p.applicationLooper).post { stopPlayer(p) }
            }
        }

        /**
         * 触摸事件回调
         * 仅在多张壁纸模式下处理手势
         *
         * @param event 触摸事件
         */
        override fun onTouchEvent(event: MotionEvent?) {
            // 非多张壁纸模式不处理触摸
            if (currentMode != WallpaperMode.MULTICLASS) {
                // currentMode is the companion's shared mode, so switching it changes touch
                // handling at once without any reload.
                return
            }
            gestureDetector?.onTouchEvent(event)
        }

        /**
         * 可见性变化回调
         * 根据可见性控制播放
         *
         * @param visible true=可见，false=不可见
         */
        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            Tag.log(StringCrypto.decode("") + Thread.currentThread().name)
            Tag.log(StringCrypto.decode("") + isVisible)

            // The visible flag is captured now and applied later on the player thread. Posts to
            // one looper run in order, so quick toggles are applied in the order they happened.
            player?.let { p ->
                Handler(p.applicationLooper).post { applyVisibility(visible, p) }
            }
        }

        /**
         * 静音处理
         * 在播放器线程执行
         */
        fun mute() {
            player?.let { p ->
                Handler(p.applicationLooper).post { muteVolume(p) }
            }
        }

        /**
         * 取消静音处理
         * 在播放器线程执行
         */
        fun unmute() {
            player?.let { p ->
                Handler(p.applicationLooper).post { restoreVolume(p) }
            }
        }

        /**
         * 加载当前单张壁纸
         *
         * @param sendEvent true=加载后发送 AdRefreshEvent
         */
        fun applySingle(sendEvent: Boolean = false) {
            // 取消已有定时器
            timer?.cancel()

            // 获取当前单张壁纸
            val bean = WallPaperModuleHelper.getSavedWallpaper() ?: return
            // Without a saved wallpaper or a live player the call returns before loading. The
            // timer has already been cancelled above, so auto changes stop in those cases too.
            if (player == null) {
                return
            }

            loadWallpaper(bean, sendEvent)
        }

        /**
         * 加载下一张多张壁纸
         *
         * @param sendEvent true=加载后发送 AdRefreshEvent
         */
        fun advancePlaylist(sendEvent: Boolean = false) {
            Tag.log(StringCrypto.decode(""))

            // 获取多张壁纸列表
            val state = MulticlassWallpaperSetHelper.getSavedWallpaperSet()
            // A missing set, an empty list or a released player each return before the index
            // moves, so the next call tries the same position.
            val list = state?.wallPapers ?: return

            if (list.size == 0) {
                return
            }

            if (player == null) {
                return
            }

            // 计算下一张索引（循环）
            val index = playlistIndex % list.size
            // The index only ever grows, and the modulo wraps it. With a saved position of 1 and
            // three wallpapers, successive calls load indices 1, 2, 0, 1 and so on.
            val bean = list[index]

            // The load is only posted, so the index moves on before the player thread has prepared
            // this item.
            loadWallpaper(bean, sendEvent)

            // 更新索引
            playlistIndex++

            // 如果开启了自动切换，重新调度
            if (MulticlassWallpaperSetHelper.isAutoSetEnabled()) {
                // Rescheduling here restarts the full interval after every advance, including
                // advances made by a double tap.
                scheduleAutoChange()
            }
        }

        /**
         * 按当前模式加载壁纸
         *
         * @param sendEvent true=加载后发送 AdRefreshEvent
         */
        fun applyCurrentMode(sendEvent: Boolean) {
            // In set mode the index is first reset from the saved position, so each play command
            // or new surface restarts at the saved wallpaper instead of continuing the rotation.
            when (currentMode) {
                WallpaperMode.MULTICLASS -> {
                    resetPlaylistIndex()
                    advancePlaylist(sendEvent)
                }
                else -> applySingle(sendEvent)
            }
        }

        /**
         * 重置播放索引
         * 从多张壁纸配置中读取位置
         */
        fun resetPlaylistIndex() {
            // 从配置中获取播放位置
            val state = MulticlassWallpaperSetHelper.getSavedWallpaperSet()
            // With no saved set the index becomes 0; advancePlaylist then returns anyway because
            // there is no list.
            playlistIndex = state?.position ?: 0
        }

        /**
         * 释放引擎资源
         * 在播放器线程释放播放器
         */
        fun release() {
            player?.let { p ->
                Handler(p.applicationLooper).post { releasePlayerQuietly(p) }
            }
            // Clearing the field makes getLooper return null afterwards, which the service's
            // onDestroy checks.
            player = null
        }

        /**
         * 获取播放器线程的 Looper
         *
         * @return 播放器线程的 Looper，如果播放器不存在则返回 null
         */
        fun getLooper(): Looper? {
            return player?.applicationLooper
        }
    }

    // =============== 常量与公共控制 API ===============

    /**
     * 壁纸控制器
     * 提供模式切换和向服务发送命令等操作
     */
    companion object WallpaperController {
        /**
         * The companion's fields are shared by every service and engine instance in the process,
         * and the engine reads currentMode directly.
         */
        private val logTag = StringCrypto.decode("")

        /**
         * Intent 额外参数: 动作类型
         */
        val EXTRA_ACTION = StringCrypto.decode("")

        /**
         * 动作值: 播放（按当前模式加载壁纸）
         */
        val ACTION_PLAY = StringCrypto.decode("")

        /**
         * 动作值: 静音
         */
        val ACTION_PAUSE = StringCrypto.decode("")

        /**
         * 动作值: 取消静音
         */
        val ACTION_NEXT = StringCrypto.decode("")

        /**
         * 当前壁纸模式
         */
        private var currentMode: WallpaperMode = WallpaperMode.SINGLE

        /**
         * 设置多张壁纸模式
         */
        fun setMulticlassMode() {
            // Changing the mode does not reload anything. The engine picks the mode up on its next
            // applyCurrentMode, for example after a play command or when a new surface is created.
            currentMode = WallpaperMode.MULTICLASS
        }

        /** 结束多张轮播，回到单张模式 */
        fun stopCurrent() {
            // This has the same effect as setSingleMode.
            currentMode = WallpaperMode.SINGLE
        }

        /**
         * 向服务发送命令
         *
         * 只有在本应用是激活的动态壁纸时才会实际执行操作
         *
         * @param context 应用上下文
         */
        fun startPlayback(context: Context) {
            // 检查壁纸是否激活
            if (!isWallpaperActive(context)) {
                // The call returns quietly when this service is not the active live wallpaper, so
                // no service is started.
                return
            }

            val intent = Intent(context, VideoWallpaperService::class.java)
            // The extra's key and value decide which branch of onStartCommand, if any, handles the
            // command.
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            context.startService(intent)
        }

        /**
         * 向服务发送命令
         *
         * 不检查壁纸是否激活
         *
         * @param context 应用上下文
         */
        fun startService(context: Context) {
            // Unlike startPlayback and resumeIfActive, this sends the Intent without the
            // active-wallpaper check, so it starts the service even when another wallpaper is set.
            val intent = Intent(context, VideoWallpaperService::class.java)
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            context.startService(intent)
        }

        /**
         * 检查壁纸是否激活
         *
         * @param context 应用上下文
         * @return true - 壁纸是激活的
         */
        private fun isWallpaperActive(context: Context?): Boolean {
            // 检查当前壁纸是否是本应用的壁纸
            val wallpaperManager = WallpaperManager.getInstance(context)
            // getWallpaperInfo returns null when the current wallpaper is not a live one, so a
            // static wallpaper gives false.
            if (wallpaperManager != null) {
                val wallpaperInfo = wallpaperManager.wallpaperInfo

                // 当前为动态壁纸，且服务名和包名都属于本应用
                if (wallpaperInfo != null && context != null) {
                    // Both comparisons ignore case. The active wallpaper's service class name must
                    // match this class, and its package must match the caller's package.
                    if (VideoWallpaperService::class.java.name.equals(wallpaperInfo.serviceName, true)) {
                        if (context.packageName.equals(wallpaperInfo.packageName, true)) {
                            // 壁纸激活，允许操作
                            return true
                        }
                    }
                }
            }
            // 如果不能找到激活的壁纸，不执行壁纸操作
            return false
        }

        /**
         * 向服务发送命令（如果壁纸已激活）
         *
         * 只有在壁纸激活时才会实际执行操作
         *
         * @param context 应用上下文
         */
        fun resumeIfActive(context: Context) {
            // This uses the same check as startPlayback, and the command then goes through
            // onStartCommand.
            if (!isWallpaperActive(context)) {
                return
            }

            val intent = Intent(context, VideoWallpaperService::class.java)
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            context.startService(intent)
        }

        /**
         * 设置单张壁纸模式
         */
        fun setSingleMode() {
            currentMode = WallpaperMode.SINGLE
        }

        /**
         * 获取当前壁纸模式
         *
         * @return 当前模式
         */
        fun getMode(): WallpaperMode {
            // The mode returned is the one shared by the process, read also by the engine's touch
            // handling and applyCurrentMode.
            return currentMode
        }
    }
}

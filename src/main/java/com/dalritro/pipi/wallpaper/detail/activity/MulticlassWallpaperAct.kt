/*
 * Lets the user assemble a set of up to ten wallpapers, preview each as a silent looping video,
 * pick an automatic switching mode and save the set. The list is filled either from the saved set
 * plus one bean passed in the intent, or from a JSON list in the intent when the page tag is
 * VIDEO_COMMUNITY, and both load paths append a placeholder bean flagged isOccupy that acts as the
 * add button. When a scroll of the horizontal list stops, the last fully visible holder is chosen,
 * and playItemAt posts a delayed message whose handler moves the player's TextureView onto that
 * holder. Saving goes through runAfterUnlock, which may require a rewarded ad, before
 * saveMulticlassSet writes a WallPaperState. The companion counter wallpaperIndex is shared across
 * instances and is checked against the limit of ten.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.GalleryLayoutManager
import com.dalritro.pipi.wallpaper.base.custom.HorizontalDecoration
import com.dalritro.pipi.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.core.AutoMode
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.MakeSure4UseMulticlassWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.elment.RecommendWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.view.MulticlassAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import java.io.File
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_multiclass_wallpaper.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AddWallpapersEvent
import unnamed.AdController
import unnamed.AdContainer
import unnamed.AdListener2
import unnamed.UserStatusManager
import unnamed.CourseHelper
import unnamed.Callback2
import unnamed.WallPaperState
import unnamed.EventInfoProvider
import unnamed.SetWallpaperEvent
import unnamed.EventTracker
import unnamed.ActionCallback
import unnamed.WallpaperCountEvent
import unnamed.HolderItem
import unnamed.StringCrypto
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize
import unnamed.DialogBuilder

class MulticlassWallpaperAct : BaseActivity() {

    companion object {
        /**
         * Count of real wallpapers in the set. The load methods and the add event set it, closing
         * an item decrements it, and canAddMore compares against it.
         */
        var wallpaperIndex: Int = 0
        /**
         * Invoked in onDestroy and then reset to an empty lambda, so a callback stored here runs
         * at most once per destroy.
         */
        var destroyCallback: () -> Unit = {}
        /**
         * Extra key for a single bean's JSON, written by launch and read by loadInitialData.
         */
        var beanExtraKey: String = StringCrypto.decode("")
        /**
         * Extra key for a JSON list of beans, written by launchWithList and read by
         * loadFromIntentList.
         */
        var listExtraKey: String = StringCrypto.decode("")

        /** 再添加 delta 个壁纸后是否仍不超过 10 个的上限 */
        fun canAddMore(delta: Int): Boolean {
            // Example: with wallpaperIndex 8, a delta of 2 gives 10 and is allowed, while a delta
            // of 3 gives 11, shows a toast and returns false.
            return if (delta + wallpaperIndex > 10) {
                ToastUtils.showShort(StringCrypto.decode(""))
                false
            } else true
        }

        /**
         * Opens the screen even when the saved set is already full. In that case the passed bean
         * is simply not attached.
         */
        fun launch(context: Context, single: WallPaperBean?, tag: PageTag = PageTag.UNKNOWN) {
            var bean = single
            val currentSet = MulticlassWallpaperSetHelper.getSavedWallpaperSet()
            // A missing set or a missing wallpaper list counts as zero.
            val existingCount = currentSet?.wallPapers?.size ?: 0
            if (existingCount >= 10) {
                ToastUtils.showShort(StringCrypto.decode(""))
                // The bean is dropped instead of returning, so the user can still open and edit
                // the existing set.
                bean = null
            }
            val intent = Intent(context, MulticlassWallpaperAct::class.java)
            EventInfoProvider.attachPageTag(intent, tag)
            if (bean != null) {
                // The bean travels as a Gson JSON string and is parsed back in loadInitialData. A
                // null bean adds no extra.
                intent.putExtra(beanExtraKey, GsonUtils.toJson(bean))
            }
            context.startActivity(intent)
        }

        /**
         * With the default VIDEO_COMMUNITY tag, initBeforeView takes the loadFromIntentList path,
         * so the list replaces the saved set instead of being merged into it. No count check is
         * made here.
         */
        fun launchWithList(context: Context, list: ArrayList<WallPaperBean>, tag: PageTag = PageTag.VIDEO_COMMUNITY) {
            val intent = Intent(context, MulticlassWallpaperAct::class.java)
            EventInfoProvider.attachPageTag(intent, tag)
            intent.putExtra(listExtraKey, GsonUtils.toJson(list))
            context.startActivity(intent)
        }
    }

    /**
     * Built on first access. Repeat-one and zero volume make each preview a silent loop. It is
     * released in onDestroy.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            volume = 0.0f
        }
    }
    /**
     * Adapter position of the item last sent to playItem. It is taken from msg.arg1 and stored as
     * WallPaperState.position on save.
     */
    var currentPosition = 0
    /**
     * Holder currently bound to the player. playItem detaches its TextureView and shows its cover
     * again before switching, and the player listener resizes and uncovers this holder.
     */
    private var currentItem: HolderItem? = null
    /**
     * Set by every user edit: toggles, mode choice and added wallpapers. onBackPressed uses it to
     * ask for confirmation, and saveSetting clears it.
     */
    private var hasChanged = false
    var adapter = MulticlassAdapter()
    var autoModeAdapter = AutoModeListAdapter()
    var wallpaperList = ArrayList<WallPaperBean>()
    /**
     * Acts as a debounce on the main looper. playItemAt clears every pending message and posts one
     * new message delayed 500 ms, so a burst of scroll stops ends in a single playItem call. A
     * failed cast of msg.obj is swallowed.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                val item = msg.obj as HolderItem
                currentPosition = msg.arg1
                playItem(item)
            } catch (_: Exception) {
            }
        }
    }

    // =========================================================
    // Lifecycle
    // =========================================================
    override fun getLayoutId(): Int = R.layout.activity_multiclass_wallpaper

    /**
     * The EventBus registration is paired with the unregister in onDestroy. The page tag chooses
     * whether the intent list replaces the saved set.
     */
    private fun initBeforeView() {
        EventBus.getDefault().register(this)
        if (pageTag == PageTag.VIDEO_COMMUNITY) {
            loadFromIntentList()
        } else {
            loadInitialData()
        }
    }

    override fun initData() {
        // Data has to be loaded before setList so the adapter receives the filled list,
        // placeholder included.
        super.initData(); initBeforeView()
        adapter.setList(wallpaperList)
    }

    override fun initViews() {
        super.initViews()

        // Orientation 0 together with PagerSnapHelper makes the preview list snap one page at a
        // time. The scroll listener below casts this manager to LinearLayoutManager.
        rcvList.layoutManager = GalleryLayoutManager(this, 0, false)
        rcvList.addItemDecoration(HorizontalDecoration())
        PagerSnapHelper().attachToRecyclerView(rcvList)
        rcvList.adapter = adapter

        rcvMultiModeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcvMultiModeList.adapter = autoModeAdapter
        // selectedPosition indexes into this list, so the default index 0 picks DOUBLE_CLICK.
        // Reordering these entries changes which mode is stored.
        autoModeAdapter.setList(mutableListOf(AutoMode.DOUBLE_CLICK, AutoMode.ONE_HOUR, AutoMode.SIX_HOUR, AutoMode.TEN_HOUR))

        // The voice box is shown checked when isDetained returns false. saveMulticlassSet writes
        // the inverse of this box back.
        cbVoice.setCheck(!WallPaperModuleHelper.isDetained())
        cbAutoMode.setCheck(MulticlassWallpaperSetHelper.isAutoSetEnabled())
        setMultiListVisible(cbAutoMode.isChecked())

        // Example: three wallpapers plus the placeholder make 4 items, so the list scrolls to 2.
        // One or zero items clamp to 0. The scroll listener then starts playback when the list
        // settles.
        val scrollTo = (wallpaperList.size - 2).let { if (it < 0) 0 else it }
        rcvList.smoothScrollToPosition(scrollTo)
    }

    override fun initListeners() {
        super.initListeners()

        tvCourse.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
            CourseHelper.showCourse(this)
        }

        imgCol.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                content = StringCrypto.decode("")))
            openList(MulticlassWallpaperListAct.PostType.COL)
        }

        imgDown.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                content = StringCrypto.decode("")))
            openList(MulticlassWallpaperListAct.PostType.DOWNLOAD)
        }

        imgHistory.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                content = StringCrypto.decode("")))
            openList(MulticlassWallpaperListAct.PostType.HISTORY)
        }

        // Only a click on the placeholder has an effect; see onAddClick.
        adapter.setOnItemClickListener { baseAdapter, view, position -> onAddClick(baseAdapter as MulticlassAdapter, view, position) }

        adapter.setOnCloseCallback(object : Callback2<Int> {
            override fun call(position: Int) {
                // Decrementing keeps wallpaperIndex equal to the real count. After 500 ms, the
                // item that has moved into the same position is played, and playItemAt adds its
                // own 500 ms delay on top.
                adapter.removeAt(position)
                wallpaperIndex--
                handler.postDelayed({ playItemAt(position) }, 500L)
            }
        })

        tvSet.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
            execSet()
        }

        imgBack.setOnClickListener {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
            onBackPressed()
        }

        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Guards against the synthetic view lookup returning null.
                    if (rcvList == null) return
                    val manager = rcvList.layoutManager as LinearLayoutManager
                    // This returns -1 (NO_POSITION) when no item is fully visible, and
                    // playItemAt's range check then ignores it.
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    playItemAt(lastVisible)
                }
            }
        })

        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.logTag(StringCrypto.decode(""))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                // Runs when the decoder reports video dimensions. It fits the video to the
                // measured size of the current holder's TextureView.
                currentItem?.holder?.itemView?.findViewById<TextureView>(R.id.playerView)?.let { playerView ->
                    val measuredHeight = playerView.measuredHeight.toFloat()
                    playerView.scaleVideoView(playerView.measuredWidth.toFloat(), measuredHeight,
                        videoSize.width.toFloat(), videoSize.height.toFloat())
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.logTag(StringCrypto.decode("") + error.errorCodeName)
            }

            // The cover image stays visible until the player is ready and is hidden only then.
            // playItem makes the previous holder's cover visible again.
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                if (state == Player.STATE_READY) {
                    Tag.logTag(StringCrypto.decode(""))
                    val cover = currentItem?.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)
                    cover?.visibility = View.GONE
                }
            }
        })

        autoModeAdapter.setOnItemClickListener { _, _, position -> onAutoModeItemClick(position) }

        cbVoice.setOnClickListener {
            hasChanged = true
            // The listener computes the new state by negating the current one and applies it
            // itself through setCheck.
            val checked = !cbVoice.isChecked()
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                StringCrypto.decode(if (checked) "" else "")))
            cbVoice.setCheck(checked)
        }

        cbAutoMode.setOnClickListener {
            hasChanged = true
            var des = ""
            // Reads the selected mode's description for tracking. An index outside the data leaves
            // it empty.
            try { des = autoModeAdapter.data[autoModeAdapter.selectedPosition].des } catch (_: Exception) { }
            val checked = !cbAutoMode.isChecked()
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                StringCrypto.decode(if (checked) "" else ""), des))
            cbAutoMode.setCheck(checked)
            setMultiListVisible(cbAutoMode.isChecked())
        }
    }

    // =========================================================
    // 业务方法
    // =========================================================

    override fun onStart() {
        super.onStart()
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
            StringCrypto.decode(""), action = StringCrypto.decode("")))
    }

    /** 获取真实壁纸列表（排除占位项） */
    private fun getRealWallpapers(): ArrayList<WallPaperBean> {
        // Filters out placeholder beans. Example: three wallpapers plus the placeholder yield 3.
        val result = ArrayList<WallPaperBean>()
        for (bean in adapter.data) {
            if (!bean.isOccupy) result.add(bean)
        }
        return result
    }

    private fun setMultiListVisible(visible: Boolean) {
        rcvMultiModeList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Resulting order: saved wallpapers, then the optional intent bean, then the placeholder.
     * wallpaperIndex is taken before the intent bean is added. Example: four saved wallpapers plus
     * one new bean give wallpaperIndex 4 and a list of 6 entries.
     */
    private fun loadInitialData() {
        wallpaperList.clear()
        val saved = MulticlassWallpaperSetHelper.getSavedWallpaperSet()
        val savedWallpapers = saved?.wallPapers
        if (savedWallpapers != null) {
            wallpaperList.addAll(savedWallpapers)
        }
        val json = intent.getStringExtra(beanExtraKey)
        var newWallpaper: WallPaperBean? = null
        // A missing or unparsable extra is swallowed and adds nothing.
        try { newWallpaper = GsonUtils.fromJson(json, WallPaperBean::class.java) } catch (_: Exception) { }
        wallpaperIndex = wallpaperList.size
        if (newWallpaper != null) {
            wallpaperList.add(newWallpaper)
        }
        wallpaperList.add(WallPaperBean().apply { isOccupy = true })
    }

    private fun loadFromIntentList() {
        wallpaperList.clear()
        val json = intent.getStringExtra(listExtraKey)
        var items: ArrayList<WallPaperBean>? = null
        // A failed parse is swallowed, which leaves only the placeholder in the list.
        try { items = GsonUtils.fromJson(json, GsonUtils.getListType(WallPaperBean::class.java)) } catch (_: Exception) { }
        wallpaperIndex = wallpaperList.size
        if (items != null) {
            wallpaperList.addAll(items)
        }
        wallpaperList.add(WallPaperBean().apply { isOccupy = true })
    }

    /** 播放指定位置的壁纸 */
    private fun playItemAt(position: Int) {
        // The bound comes from the adapter's list of HolderItem, not from its data. Positions
        // outside that list are ignored.
        if (position >= 0 && position < adapter.viewHolders.size) {
            val item = adapter.viewHolders[position]
            Tag.logTag(StringCrypto.decode("") + position + StringCrypto.decode("") + item?.bean?.wallpaperName)
            // Passing null removes every pending message and runnable, including the delayed post
            // from the close callback, so only the latest request survives.
            handler.removeCallbacksAndMessages(null)
            // handleMessage never reads the what code. arg1 carries the position and obj carries
            // the holder.
            val msg = handler.obtainMessage(4096, position, 0, item)
            handler.sendMessageDelayed(msg, 500L)
        }
    }

    /** 在视频 TextureView 上调整缩放以铺满控件 */
    private fun TextureView.scaleVideoView(
        textureWidth: Float, textureHeight: Float,
        videoWidth: Float, videoHeight: Float
    ) {
        // By default a TextureView stretches the video to its own bounds. postScale undoes that
        // stretch, and preScale by the larger ratio then covers the view, which is followed by
        // centering. Example: for a 1080x1920 view and a 1920x1080 video, scaleX is 0.5625 and
        // scaleY is 1.7778. The net x scale of 3.16 makes the video 3413 px wide, it is shifted by
        // (1080-3413)/2 ≈ -1167, and the height stays 1920.
        try {
            val matrix = Matrix()
            val scaleX = textureWidth / videoWidth
            val scaleY = textureHeight / videoHeight

            matrix.postScale(videoWidth / textureWidth, videoHeight / textureHeight)

            if (scaleX < scaleY) {
                matrix.preScale(scaleY, scaleY)
                matrix.postTranslate((textureWidth - videoWidth * scaleY) / 2, 0f)
            } else {
                matrix.preScale(scaleX, scaleX)
                matrix.postTranslate(0f, (textureHeight - videoHeight * scaleX) / 2)
            }
            setTransform(matrix)
            postInvalidate()
        } catch (_: Exception) {
        }
    }

    /** 获取壁纸的可播放 Uri（优先取本地文件） */
    private fun getWallpaperUri(bean: WallPaperBean): Uri? {
        val helper = WallPaperModuleHelper
        val videoFile = File(helper.getWallpaperPath(this, bean))
        // Preference order: the local video file, then the second local path, then videoUrl when
        // it is not empty, otherwise downloadUrl.
        var uri: Uri? = if (videoFile.exists()) Uri.fromFile(videoFile) else null

        if (uri == null) {
            val jsonFile = File(helper.getWallpaperFilePath(this, bean))
            if (jsonFile.exists()) uri = Uri.fromFile(jsonFile)
        }
        if (uri == null) {
            val url = bean.videoUrl
            uri = if (!TextUtils.isEmpty(url)) Uri.parse(url) else Uri.parse(bean.downloadUrl)
        }
        return uri
    }

    /** 播放一个壁纸项 */
    private fun playItem(item: HolderItem) {
        // Playback is paused before rebinding the surface.
        if (player.isPlaying) player.pause()

        currentItem?.let {
            // Detaching the old TextureView makes the player render only into the new holder. The
            // old cover is shown again because that view no longer receives frames.
            player.clearVideoTextureView(it.holder.itemView.findViewById<TextureView>(R.id.playerView))
            it.holder.itemView.findViewById<ImageView>(R.id.imgCover).visibility = View.VISIBLE
        }

        currentItem = item
        player.setVideoTextureView(item.holder.itemView.findViewById<TextureView>(R.id.playerView))

        val uri = getWallpaperUri(item.bean)
        if (uri != null) {
            // setMediaItem replaces whatever was loaded before, and the repeat mode set in the
            // lazy builder loops the preview.
            player.setMediaItem(MediaItem.fromUri(uri))
            player.prepare()
            player.play()
        }
        currentItem = item
    }

    private fun isFreeToUse(): Boolean {
        // Free when ads are disabled or the user is a VIP.
        return !AdManager.isEnabled() || UserStatusManager.isVipUser()
    }

    /** 免费可用时直接执行，否则先通过广告解锁再执行 */
    private fun runAfterUnlock(action: () -> Unit) {
        // When use is free, the action runs at once. Otherwise it runs only after the support
        // dialog's action and the rewarded ad.
        if (isFreeToUse()) {
            action.invoke()
            return
        }
        val eventHelper = EventHelper().apply {
            bean = PetDetailAct.getDefaultBean()
            functionScene = FunctionScene.SET_MULTICLASS_WALLPAPER
            fromPage = StringCrypto.decode("")
        }
        WallPaperModuleHelper.showSupportAuthorDialog(this, eventHelper, object : ActionCallback {
            override fun onAction() {
                // The progress shown here is dismissed once the ad either shows or fails.
                UserStatusManager.showProgress(StringCrypto.decode(""), 1)
                AdController.AdLoaderBuilder(AdTag.AD_44027)
                    .withAutoShow()
                    .withAdContainer(AdContainer())
                    .withCallback(object : AdListener2() {
                        // Becomes true only in onAdFinish, so closing the ad early skips the
                        // action.
                        var rewarded = false
                        override fun onAdClosed(loader: AdController) {
                            if (rewarded) action.invoke()
                        }

                        override fun onAdFinish(loader: AdController) {
                            rewarded = true
                        }

                        override fun onAdShowed(loader: AdController) {
                            UserStatusManager.dismissProgress()
                        }

                        override fun onAdFailed(loader: AdController) {
                            UserStatusManager.dismissProgress()
                            // When the ad fails, the action still runs, so a load failure does not
                            // block saving.
                            action.invoke()
                        }
                    })
                    .build()
                    .showAd(this@MulticlassWallpaperAct)
            }
        })
    }

    private fun saveSetting() {
        // Clearing the flag stops onBackPressed from asking again. Both onActivityResult and
        // SetWallpaperEvent reach here.
        hasChanged = false
        WallPaperModuleHelper.callBySetSuccessful(this, SetSuccessScene.MULTICLASS_WALLPAPER, null, pageTag)
    }

    /** 保存多壁纸设置数据 */
    private fun saveMulticlassSet() {
        val wallpapers = getRealWallpapers()
        // The size is checked again because this runs later, from the unlock callback.
        if (wallpapers.size < 2) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        // The voice box is stored inverted: checked passes false.
        WallPaperModuleHelper.setAutoSetEnabled(if (cbVoice.isChecked()) false else true)

        val helper = MulticlassWallpaperSetHelper
        helper.setAutoSetEnabled(cbAutoMode.isChecked())
        if (cbAutoMode.isChecked()) {
            // The mode is written only while auto mode is checked.
            helper.setAutoMode(autoModeAdapter.getSelectedMode())
        }
        Tag.logTag(StringCrypto.decode(""))
        val state = WallPaperState()
        // The index of the item last played is stored with the real wallpapers.
        state.position = currentPosition
        state.wallPapers = wallpapers
        helper.setMulticlassWallpaper(this, state)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in initBeforeView.
        EventBus.getDefault().unregister(this)
        player.release()
        // Cleared after release so no delayed playItem reaches the released player.
        handler.removeCallbacksAndMessages(null)
        destroyCallback.invoke()
        destroyCallback = {}
    }

    // =========================================================
    // Event Handlers
    // =========================================================
    override fun onBackPressed() {
        // With unsaved edits, a dialog offers two actions: the first leaves the screen, the second
        // runs execSet.
        if (hasChanged) {
            MakeSure4UseMulticlassWallpaperDialog.show(this, {
                super@MulticlassWallpaperAct.onBackPressed()
            }, {
                execSet()
            })
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 50005, the setting is finalized only when isVideoWallpaperActive
        // returns true.
        if (requestCode == 50005
            && WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            saveSetting()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: AddWallpapersEvent) {
        // Each new wallpaper goes in front of the placeholder.
        runOnUiThread {
            try {
                hasChanged = true
                Tag.logTag(StringCrypto.decode("") + message)
                val newItems = message.wallPapers
                val data = adapter.data
                // The whole batch is rejected when the real count would pass 10. Example: 8
                // entries (7 real plus the placeholder) and 3 new ones give 10, which is accepted.
                // They are inserted at 7, data grows to 11 and wallpaperIndex becomes 10.
                if (newItems.size + data.size - 1 > 10) return@runOnUiThread
                val insertPos = data.size - 1
                data.addAll(data.size - 1, newItems)
                wallpaperIndex = data.size - 1
                adapter.notifyDataSetChanged()
                rcvList.smoothScrollToPosition(insertPos)
                // Broadcasts the new real count to other subscribers.
                EventBus.getDefault().post(WallpaperCountEvent(wallpaperIndex))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SetWallpaperEvent) {
        // Only a set flag finalizes the setting.
        if (event.isFlag) {
            saveSetting()
        }
    }

    /** 保存并应用 */
    private fun execSet() {
        // Checking before the unlock means an invalid set never triggers the support dialog or an
        // ad.
        if (getRealWallpapers().size < 2) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        runAfterUnlock {
            saveMulticlassSet()
        }
    }

    private fun openList(type: MulticlassWallpaperListAct.PostType) {
        // With the placeholder kept last, size minus one is the real count. It is clamped at 0 for
        // an empty list.
        var index = adapter.data.size - 1
        if (index < 0) index = 0
        val intent = Intent(this, MulticlassWallpaperListAct::class.java).apply {
            putExtra(MulticlassWallpaperListAct.postTypeKey, type.code)
            putExtra(StringCrypto.decode(""), index)
        }
        startActivity(intent)
    }

    /** 列表项点击（添加按钮） */
    private fun onAddClick(adapter: MulticlassAdapter, view: View, position: Int) {
        val item = adapter.data[position]
        // Only the placeholder opens RecommendWallpaperDialog. Clicks on real items are ignored.
        if (item.isOccupy) {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
            val dialog = RecommendWallpaperDialog(this)
            DialogBuilder.PopupBuilder(this)
                .setCancelable(true)
                .asCustom(dialog)
                .show()
        }
    }

    private fun onAutoModeItemClick(position: Int) {
        hasChanged = true
        autoModeAdapter.selectedPosition = position
        // A full rebind is needed so the previously selected item loses its highlight in convert.
        autoModeAdapter.notifyDataSetChanged()
    }

    // =========================================================
    // 内部类
    // =========================================================
    class AutoModeListAdapter : BaseQuickAdapter<AutoMode, BaseViewHolder>(
        R.layout.item_auto_change_mode_for_multi_wallpaper
    ) {
        /**
         * Compared against layoutPosition in convert. The default 0 selects the first mode.
         */
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: AutoMode) {
            val tv = holder.itemView.findViewById<TextView>(R.id.tvDes)
            tv.text = item.des
            // Exactly one item, the one at selectedPosition, gets the highlighted background and
            // text color.
            if (holder.layoutPosition == selectedPosition) {
                tv.setBackgroundResource(R.drawable.bg_common_button_c24)
                tv.setTextColor(Color.parseColor(StringCrypto.decode("")))
            } else {
                tv.setBackgroundResource(R.drawable.bg_f6f7f9_c24)
                tv.setTextColor(Color.parseColor(StringCrypto.decode("")))
            }
        }

        fun getSelectedMode(): AutoMode {
            // Throws IndexOutOfBoundsException if selectedPosition lies outside the data. With the
            // four modes set in initViews, every click position is valid.
            return data[selectedPosition]
        }
    }
}

/*
 * Plays a vertically paged list of community videos handed over through a static slot in the
 * companion object. launch stores a DataBean and starts the screen, initData copies its position
 * and list, and initViews fills the adapter, scrolls to that item and starts playback after a
 * short delay. Whenever scrolling stops, tracking events and watch time are reported and the fully
 * visible item is played.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import kotlinx.android.synthetic.main.activity_layout_video_community.*
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class VideoCommunityDetailAct : BaseActivity() {

    companion object {
        /**
         * Static, so the bean reaches the new activity without going through the Intent; initData
         * reads it.
         */
        private var sharedData: DataBean? = null

        fun setSharedData(bean: DataBean?) {
            sharedData = bean
        }

        fun getSharedData(): DataBean? = sharedData

        /**
         * The bean is stored before the start, because the new screen reads sharedData, not Intent
         * extras.
         */
        fun launch(context: Context, bean: DataBean) {
            setSharedData(bean)
            context.startActivity(Intent(context, VideoCommunityDetailAct::class.java))
        }
    }

    /**
     * Index into videoList of the playing item; set in initData and moved by reportVideoStats.
     */
    var currentPosition = 0

    var videoList = ArrayList<VideoCommunityBean>()

    var adapter = VideoCommunityDetailListAdapter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_video_community
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releasePlayer()
    }

    /**
     * Playback follows visibility: it starts in onStart, pauses in onStop and is released in
     * onDestroy.
     */
    override fun onStart() {
        super.onStart()
        adapter.startPlayback()
    }

    override fun onStop() {
        super.onStop()
        adapter.pausePlayback()
    }

    override fun initViews() {
        super.initViews()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcvList.layoutManager = layoutManager
        rcvList.adapter = adapter
        // Each fling snaps to one item, so reportVideoStats can find a completely visible item
        // once scrolling stops.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rcvList)
        adapter.setList(videoList)

        imgPreView.also {
            // Expects videoList to hold an item at currentPosition, so initData must have run
            // first.
            val item = videoList[currentPosition]
            Glide.with(this).load(item.thumbUrl).into(it)
        }
        rcvList?.scrollToPosition(currentPosition)
        // scrollToPosition applies on the next layout pass, so hiding the thumbnail and playing
        // wait 300 ms.
        rcvList?.postDelayed({
            // play current item
            imgPreView.visibility = View.GONE
            adapter.playItem()
        }, 300)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            val bean = adapter.getBeanAtCurrentPosition()
            if (bean != null) {
                // A null videoId is sent as an empty contentId.
                EventTracker.track(
                    StringCrypto.decrypt(""),
                    EventTracker.buildParams(
                        page = StringCrypto.decrypt(""),
                        module = StringCrypto.decrypt(""),
                        element = StringCrypto.decrypt(""),
                        action = StringCrypto.decrypt(""),
                        contentId = bean.videoId ?: "",
                        sourceType = adapter.joinSourceTypes(bean),
                        configId = adapter.joinConfigIds(bean)
                    )
                )
            }
            // Closes whether or not a bean was found; tracking is simply skipped without one.
            finish()
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reports, so drag and settle states within one swipe send
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVideoStats()
                }
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initData() {
        super.initData()
        // Falls back to position 0 and an empty list when no bean was stored.
        currentPosition = sharedData?.pos ?: 0
        videoList = sharedData?.list ?: ArrayList()
    }

    @Keep
    data class DataBean(
        var pos: Int = 0,
        var list: ArrayList<VideoCommunityBean>
    )

    private fun reportVideoStats() {
        /**
         * These reports come before the position update below, so they refer to the bean the
         * adapter treats as current when scrolling stops.
         */
        val beanTmp = adapter.getBeanAtCurrentPosition()
        if (beanTmp != null) {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    page = StringCrypto.decrypt(""),
                    module = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt(""),
                    contentId = beanTmp.videoId ?: "",
                    sourceType = adapter.joinSourceTypes(beanTmp),
                    configId = adapter.joinConfigIds(beanTmp)
                )
            )
        }
        val bean = adapter.getBeanAtCurrentPosition()
        if (bean != null) {
            // report how long the video was watched
            val endTime = System.currentTimeMillis()
            val startTime = bean.startTime
            Tag.logTag(
                StringCrypto.decrypt("") + bean.videoId +
                    StringCrypto.decrypt("") + TimeUtils.millis2String(endTime) +
                    StringCrypto.decrypt("") + TimeUtils.millis2String(startTime)
            )
            // A zero startTime, or an end not after the start, sends no duration event.
            if (startTime != 0L && endTime > startTime) {
                val t = endTime - startTime
                // Integer division drops the remainder: 12,500 ms gives 12 seconds.
                val duration = t / 1000
                EventTracker.track(
                    StringCrypto.decrypt(""),
                    EventTracker.buildParams(
                        page = StringCrypto.decrypt(""),
                        module = StringCrypto.decrypt(""),
                        element = StringCrypto.decrypt(""),
                        action = StringCrypto.decrypt(""),
                        contentId = bean.videoId ?: "",
                        duration = duration.toString(),
                        sourceType = adapter.joinSourceTypes(bean),
                        configId = adapter.joinConfigIds(bean)
                    )
                )
            }
        }
        /**
         * This local shadows the field, which is only assigned after the -1 check.
         */
        val currentPosition =
            (rcvList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        /**
         * -1 means no item is fully visible, so the position stays and nothing new plays.
         */
        if (currentPosition == -1) return
        this.currentPosition = currentPosition
        Tag.logTag(StringCrypto.decrypt("") + currentPosition)
        adapter.playItem()
    }
}

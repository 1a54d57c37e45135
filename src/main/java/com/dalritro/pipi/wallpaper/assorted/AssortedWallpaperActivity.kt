/*
 * Shows three wallpaper kinds as a horizontally paged list of video previews, with an index strip
 * beneath it and a setup button that acts on the page in view. A caller stores a bean in the
 * shared companion field through launch, and the activity's manager reads that field when the
 * instance is built. When a swipe settles, the settled page drives the setup button binding, a
 * tracked event, the index highlight and video playback. Registrations with EventBus and
 * ShortcutsManager made in initData are undone in onDestroy, which also releases the player.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.assorted.adapter.VideoPreviewAdapter
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager

import kotlinx.android.synthetic.main.activity_assorted_wallpaper.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ActivityLauncher
import unnamed.DetailEventBean
import unnamed.EventTracker
import unnamed.IntCounter
import unnamed.StringCrypto

class AssortedWallpaperActivity : BaseActivity() {

    companion object {
        private var pendingBean: WallPaperBean? = null

        /**
         * Sets the shared bean before starting the activity, because assortedManage reads it when
         * the new instance is constructed; nothing starts when it ends up null.
         */
        fun launch(context: Context, bean: DetailEventBean?) {
            pendingBean = bean as WallPaperBean
            if (pendingBean != null) {
                context.startActivity(Intent(context, AssortedWallpaperActivity::class.java))
            }
        }

        /**
         * Compares the bean's execId with the configured assortedVideoId as a string, so with
         * assortedVideoId 12 only execId "12" matches; a missing config falls back to 0 and a null
         * bean never matches.
         */
        fun isAssortedAd(bean: DetailEventBean?): Boolean {
            val config = AdManager.getInnerAdConfig()
            val assortedVideoId: Int = config?.assortedVideoId ?: 0
            Tag.log(StringCrypto.decrypt("") + bean?.execId)
            return bean?.execId == assortedVideoId.toString()
        }
    }

    private val indexAdapter = IndexAdapter()

    private val videoPreviewAdapter = VideoPreviewAdapter(this)

    /**
     * Built during construction from the companion field, so that field must be set before the
     * activity is created.
     */
    private val assortedManage = AssortedWallpaperManage(this, pendingBean)

    override fun initViews() {
        // Snapping settles one page at a time, which lets the scroll listener take the first fully
        // visible position as the current page.
        PagerSnapHelper().attachToRecyclerView(videoRecyclerView)

        videoRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        videoRecyclerView.adapter = videoPreviewAdapter
        // Keeps up to three offscreen page views cached, as many as the list initData builds.
        videoRecyclerView.setItemViewCacheSize(3)

        rcvIndex.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rcvIndex.adapter = indexAdapter
    }

    /**
     * Sends one tracked event with the given name passed as the third value of the copied payload.
     */
    private fun logEvent(name: String) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.copy(StringCrypto.decrypt(""), StringCrypto.decrypt(""), name, StringCrypto.decrypt(""))
        )
    }

    private fun onTutorialClick(view: View) {
        logEvent(StringCrypto.decrypt(""))
        ActivityLauncher.launch(this)
    }

    private fun onSetupClick(view: View) {
        // Returns without logging when the button carries no AssortedWallpaperBean tag; otherwise
        // the button's current text becomes the event name.
        val assortedBean = setup?.tag as AssortedWallpaperBean? ?: return
        logEvent(setup.text.toString())
        assortedManage.showWallpaper(assortedBean)
    }

    private fun onCloseClick(view: View) {
        logEvent(StringCrypto.decrypt(""))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPreviewAdapter?.releasePlayer()
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mEvent: IntCounter) {
        assortedManage.resume()
    }

    override fun setupBackButton() {
        close.setOnClickListener(::onCloseClick)
        tutorial.setOnClickListener(::onTutorialClick)
        setup.setOnClickListener(::onSetupClick)

        // Once a page has settled, sync the setup button, index bar and player with it
        videoRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reacts only once scrolling is idle, so the page has already snapped into
                    // place.
                    val layoutManager = videoRecyclerView.layoutManager ?: throw NullPointerException()
                    val index = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // A position of -1 means no page is fully visible, so nothing is rebound.
                    if (index == -1) {
                        return
                    }

                    // For example, settling on position 1 binds the ChargeWallpaper bean,
                    // highlights index 1 and plays video 1; this works because both adapters hold
                    // the same list in the same order.
                    assortedManage.bindView(setup, swipeRightGroup, videoPreviewAdapter.data.get(index) as AssortedWallpaperBean)
                    reportWallpaperType((videoPreviewAdapter.data.get(index)) as AssortedWallpaperBean)
                    val mIndexAdapter = indexAdapter
                    mIndexAdapter.selectedIndex = index
                    // Redraws the whole strip so the previously selected index loses its
                    // highlight.
                    mIndexAdapter.notifyDataSetChanged()
                    videoPreviewAdapter.playVideo(index)
                }
            }
        })
    }

    fun reportWallpaperType(item: AssortedWallpaperBean) {
        // ThemeWallpaper and ChargeWallpaper get their own labels; every other type,
        // DecorateWallpaper included, shares the third.
        val type = when (item.wallpaperType) {
            WallpaperEnumType.ThemeWallpaper -> StringCrypto.decrypt("")
            WallpaperEnumType.ChargeWallpaper -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.copy(
                clickItemName = StringCrypto.decrypt(""),
                clickItemPosition = StringCrypto.decrypt(""),
                wallpaperName = StringCrypto.decrypt(""),
                wallpaperType = type
            )
        )
    }

    override fun initListeners() {
        // Builds the three fixed pages, each with its own wallpaper type and ad tag, in the order
        // shown in both lists.
        val list = arrayListOf<AssortedWallpaperBean>().apply {
            add(AssortedWallpaperBean().apply {
                imgUrl = StringCrypto.decrypt("")
                videoUrl = StringCrypto.decrypt("")
                wallpaperType = WallpaperEnumType.ThemeWallpaper
                ad = AdTag.AD_44021
            })

            add(AssortedWallpaperBean().apply {
                imgUrl = StringCrypto.decrypt("")
                videoUrl = StringCrypto.decrypt("")
                wallpaperType = WallpaperEnumType.ChargeWallpaper
                ad = AdTag.AD_44022
            })

            add(AssortedWallpaperBean().apply {
                imgUrl = StringCrypto.decrypt("")
                videoUrl = StringCrypto.decrypt("")
                wallpaperType = WallpaperEnumType.DecorateWallpaper
                ad = AdTag.AD_44023
            })

        }

        videoPreviewAdapter.setList(list)
        indexAdapter.setList(list)

        // The first page is bound and reported here because no idle scroll event fires for the
        // page shown at start.
        assortedManage.bindView(setup, swipeRightGroup, list[0])
        assortedManage.release()
        reportWallpaperType(list[0])
    }

    override fun initData() {
        // Registers for shortcut handling and EventBus delivery; onDestroy undoes both.
        ShortcutsManager.register(this)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_assorted_wallpaper
}

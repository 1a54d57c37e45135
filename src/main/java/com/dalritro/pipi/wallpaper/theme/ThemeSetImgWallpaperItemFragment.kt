/*
 * Shows one theme's wallpaper as a preview page inside a theme-set ViewPager2. initViewsOnce
 * registers on the default EventBus and picks the first entry of themeBean's wps as wallpaperBean.
 * initListeners loads that wallpaper's URL into imgPre with Glide. loadDataOnce sends a tracking
 * event when the set-wallpaper button is tapped. A RefreshEvent shows a toast and moves the host
 * pager to its second page. Views are fetched through a per-id cache that is emptied when the view
 * is destroyed.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.RefreshEvent
import unnamed.StringCrypto

class ThemeSetImgWallpaperItemFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_set_img_wallpaper_item
    }

    var pageTag: String? = ""
    /**
     * Must be assigned before initViewsOnce runs, because wallpaperBean is taken from its wps only
     * there.
     */
    var themeBean: ThemeBean? = null
    var wallpaperBean: ThemeWallpaperBean? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewsOnce, so a destroyed fragment no longer
        // receives RefreshEvent.
        EventBus.getDefault().unregister(this)

    }

    /**
     * Runs on the main thread because it touches the activity's views; any exception from the
     * pager lookup or page change is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent) {
        ToastUtils.showShort(StringCrypto.decode(""))

        try {
            activity?.let { ac ->
                val vp2 = ac.findViewById<ViewPager2>(R.id.vpThemeSet)
                // Index 1 is the pager's second page; a missing vpThemeSet gives null, and nothing
                // happens.
                vp2?.setCurrentItem(1, true)
            }

        } catch (e: Exception) {
        }

    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        EventBus.getDefault().register(this)
        // Only the first wallpaper is used; a null or empty list leaves wallpaperBean null, so no
        // preview is loaded.
        themeBean?.wps?.let {
            if (it.size > 0) {
                wallpaperBean = it[0]
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        wallpaperBean?.let {
            val wpUrl = it.wpUrl ?: return@let 
            // The layout must contain imgPre, since a null lookup makes the ImageView cast throw.
            Glide.with(requireContext())
                    .load(wpUrl)
                    .into(findCachedView(R.id.imgPre) as ImageView)
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        (findCachedView(R.id.tvSetWallpaper) as TextView).setOnClickListener {
            /**
             * 静态壁纸
             */
            EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                    )

            )
            themeBean?.let { theme ->
                wallpaperBean?.let { wm ->
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Null results are not stored, so a later call looks the id up again.
     */
    override fun findCachedView(viewId: Int): View? {
        // Views are looked up once and then served from the cache
        if (viewCache.containsKey(viewId)) {
            return viewCache[viewId]
        }
        val view = view?.findViewById<View>(viewId)
        if (view != null) {
            viewCache[viewId] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()

}

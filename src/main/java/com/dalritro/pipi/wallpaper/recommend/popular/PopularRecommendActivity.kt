/*
 * Shows popular recommended wallpapers in a horizontal, page-snapping list and lets the user set
 * the shown wallpaper. initData attaches the activity to HomePresenter and sets the adapter, and
 * initListeners asks the presenter for data. The result returns through onPopularLoaded or
 * showEmptyView, and both dismiss the progress shown in initViews. Only the first wallpaper of a
 * loaded list is kept, and onSetWallpaper downloads its file first if it is missing, keeping
 * detailProgress visible while it waits.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import kotlinx.android.synthetic.main.activity_popular_recommend.*
import unnamed.EventTracker
import unnamed.PopularView
import unnamed.ProgressListener
import unnamed.StringCrypto
import unnamed.UserSettings

/**
 * Popular Recommend
 */
class PopularRecommendActivity : BaseActivity(), PopularView {
  /**
   * Kept for the activity's whole life, and onDestroy releases its player.
   */
  private val adapter = PopularRecommendAdapter()
  private var presenter = HomePresenter()

  override fun getLayoutId(): Int =
    R.layout.activity_popular_recommend

  /**
   * Being a getter, it decodes the text again on each read, and both empty-view paths use it.
   */
  private val emptyMessage: String
    get() = StringCrypto.decode("")


  private fun downloadWallpaper(item: WallPaperBean) {
    DownloadHelper.download(applicationContext, item, object : ProgressListener<WallPaperBean> {
      override fun onProgress(total: Int, downloaded: Int) {
      }

      override fun onResult(t: WallPaperBean) {
        detailProgress.visibility = View.GONE
        // Returns early when no regular file exists at the path computed from the returned bean.
        if (!File(WallPaperModuleHelper.getWallpaperFilePath(application, t)).isFile) {
          return
        }
      }

      // Switches to the UI thread before hiding the progress and showing the toast.
      override fun onComplete() {
        runOnUiThread {
          detailProgress.visibility = View.GONE
          Toast.makeText(applicationContext, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        }
      }
    })
  }

  /**
   * 壁纸设置按钮点击事件
   **/
  fun onSetWallpaper(v: View) {
    // Guards the index below, so with no data only a toast is shown.
    if (adapter.data.size > 0) {
      EventTracker.track(
        StringCrypto.decode(""), EventTracker.buildEvent(
          StringCrypto.decode(""),
          StringCrypto.decode(""),
          StringCrypto.decode(""),
          StringCrypto.decode("")
        )
      )
      // Only index 0 is read because onPopularLoaded puts at most one wallpaper in the adapter.
      val bean = adapter.data[0] as WallPaperBean
      val file = File(WallPaperModuleHelper.getWallpaperFilePath(application, bean))
      // A missing file starts a download and returns, and detailProgress stays visible until a
      // download callback hides it.
      if (!file.exists()) {
        detailProgress.visibility = View.VISIBLE
        downloadWallpaper(bean)
        return
      }
    } else {
      Toast.makeText(applicationContext, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Companion fields are shared by every instance and outlive any single activity.
   */
  companion object {
    var refreshIntervalMillis = 120000L
    var visible = false
    var loaded = false
  }

  override fun onDestroy() {
    super.onDestroy()
    adapter.releasePlayer()
  }

  override fun initViews() {
    super.initViews()
    // The horizontal layout together with the PagerSnapHelper below makes each swipe settle on
    // exactly one item.
    popularRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    UserSettings.showProgress(activity = this@PopularRecommendActivity)

    // 使用 PagerSnapHelper 让 RecyclerView 横向滚动时自动对齐到每页的开头
    val pagerSnapHelper = PagerSnapHelper()
    pagerSnapHelper.attachToRecyclerView(popularRecyclerView)

    popularRecommendClose.setOnClickListener {
      EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
      finish()
    }
    popularRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

      // Only logs each new scroll state after a decoded prefix.
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Tag.logMessage(StringCrypto.decode("") + newState)
      }
    })

  }

  override fun initListeners() {
    // Relies on attachView in initData, since the presenter answers through this activity's
    // PopularView methods.
    presenter.requestPopularRecommend()
  }

  override fun showEmptyView(total: Int) {
    UserSettings.dismissProgress(this@PopularRecommendActivity)
    // Inflated with a null parent, then handed to the adapter as its empty view.
    val emptyView = LayoutInflater.from(this@PopularRecommendActivity)
      .inflate(R.layout.layout_empty_for_wallpaper_list, null)
    val emptyListText = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
    emptyListText.text = emptyMessage
    adapter.setEmptyView(emptyView)
  }

  override fun initData() {
    EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode("")))
    // Stores false under a decoded preference key each time this screen sets up its data.
    SPUtils.getInstance().put(StringCrypto.decode(""), false)
    presenter.attachView(this)
    popularRecyclerView.adapter = adapter
  }

  override fun onPopularLoaded(t: PopularRecommendBean) {
    UserSettings.dismissProgress(this@PopularRecommendActivity)
    // Null and empty lists both lead to the empty view. For example, a list of five wallpapers
    // becomes a one-item list holding only the first.
    if (t.wallpaperList != null && t.wallpaperList!!.size > 0) {
      val list = ArrayList<WallPaperBean>()
      list.add(t.wallpaperList!![0])
      adapter.setList(list)
    } else {
      // 展示 empty view
      val emptyView = LayoutInflater.from(this@PopularRecommendActivity)
        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
      val emptyListText = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
      emptyListText.text = emptyMessage
      adapter.setEmptyView(emptyView)
    }
  }
}

/*
 * Shows a bottom popup with a two-column grid of recommended wallpapers, loaded page by page from
 * a remote endpoint. onCreate sets up the grid and listeners, then requests the first page. Each
 * successful response is parsed into WallPaperBean items and passed to handlePageData, which
 * replaces or appends the adapter's data and advances pageNo only when a full page arrived. The
 * adapter's load-more callback calls the same request again, so pageNo is the state shared between
 * requests and results. Tapping an item's add button records an event, checks whether more
 * wallpapers may be added, and posts the item on the event bus.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.AddWallpapersEvent
import unnamed.ApiCallback
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.UserSettings

class RecommendWallpaperDialog(context: Context) : BaseBottomPopupView(context) {
    var mContext = context
    /**
     * Used both as the requested page size and as the threshold that decides whether another page
     * may exist.
     */
    var pageSize = 100

    /**
     * Lazy so that initRecyclerView and initListeners both use the one instance created on first
     * access.
     */
    val adapter: Adapter by lazy {
        Adapter()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_remommend_wallpaper;

    override fun onCreate() {
        super.onCreate()
        // The grid and load-more listener are set up before the first request, so the first page
        // lands in an adapter that is already attached.
        initRecyclerView()
        initListeners()
        requestWallpapers()
    }

    private fun initRecyclerView() {
        // Recommended Wallpaper List
        val rcvName: RecyclerView = findViewById(R.id.rcvList)
        rcvName.layoutManager = GridLayoutManager(context, 2)
        rcvName.adapter = adapter
    }

    private fun requestWallpapers() {
        val url = StringCrypto.decode("")
        val params = JSONObject().apply {
            // Read when the request is built; because only handlePageData increments it, a
            // load-more request asks for the page after the last full one.
            put(StringCrypto.decode(""), pageNo)
            put(StringCrypto.decode(""), pageSize)
            put(StringCrypto.decode(""), 0)
        }

        ReportSender2().request(
            params,
            url,
            object : ApiCallback.ApiResponseListener {
                override fun onFailure(json: JSONObject?) {
                }

                override fun onSuccess(json: JSONObject?) {
                    json.apply {
                        // A null response changes neither the list nor pageNo.
                        if (this != null) {
                            val wallpapers = GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                                this.optString(StringCrypto.decode("")),
                                GsonUtils.getListType(WallPaperBean::class.java)
                            )
                            handlePageData(wallpapers)
                        }
                    }
                }
            })
    }

    var pageNo = 1

    private fun handlePageData(wallpapers: ArrayList<WallPaperBean>) {
        //数据处理
        if (pageNo == 1) {
            // Page one replaces the whole list rather than appending to it.
            adapter.setList(wallpapers)
            // Only an empty first page gets the empty-state view; an empty later page just ends
            // loading.
            if (wallpapers.size == 0) {
                val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).apply {
                    text = StringCrypto.decode("")
                }
                adapter.setEmptyView(emptyView)
            }
        } else {
            // Later pages are appended after the items already shown.
            adapter.addData(wallpapers)
        }
        // With pageSize 100, a 100-item response marks loading complete and moves pageNo from 1 to
        // 2, while a 37-item response ends loading so no further page is requested.
        if (wallpapers.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageNo++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    // Close icon and load-more listeners.
    private fun initListeners() {

        // Close button listener
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClicked()
        }

        // Load more listener
        adapter.loadMoreModule.setOnLoadMoreListener(::onLoadMoreRequested)
    }

    /**
     * Calls the same request with the current pageNo, which handlePageData has already advanced
     * after a full page.
     */
    private fun onLoadMoreRequested() {
        requestWallpapers()
    }

    private fun onCloseClicked() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )

        // dismiss also triggers onDismiss, so closing with the button records two events.
        dismiss()
    }

    /**
     * Runs on every dismissal, whether it comes from the close button or from elsewhere.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                action = StringCrypto.decode("")
            )
        )
    }

    class Adapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_recommend_mutil_wallpaper_list),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            holder.apply {
                itemView.apply {
                    val imgCover = findViewById<ImageView>(R.id.imgCover)
                    Glide.with(this@Adapter.context)
                        .load(item.reSizeImg)
                        .into(imgCover)
                    val tvAdd = findViewById<TextView>(R.id.tvAdd)
                    // The listener is set again on each bind, because views are recycled, so it
                    // always refers to the item currently shown.
                    tvAdd.setOnClickListener { onAddClicked(item, it) }
                }
            }
        }

        companion object {
            private fun onAddClicked(item: WallPaperBean, it: View) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        contentId = item.id.toString()
                    )
                )

                //            判断是否可以加壁纸
                if (!MulticlassWallpaperAct.canAddMore(1)) {
                    // When no more can be added, it returns before the loading indicator is shown
                    // or the event is posted.
                    return
                }

                UserSettings.showLoading(StringCrypto.decode(""))

                //            发送添加壁纸
                EventBus.getDefault().post(AddWallpapersEvent(ArrayList<WallPaperBean>().apply {
                    add(item)
                }))

//            延期 1s 提示用户
                Handler(Looper.getMainLooper()).postDelayed({
                    showDelayedToast()
                }, 1000.toLong())
            }

            private fun showDelayedToast() {
                ToastUtils.showShort(StringCrypto.decode(""))
                UserSettings.userConfig()
            }
        }
    }
}

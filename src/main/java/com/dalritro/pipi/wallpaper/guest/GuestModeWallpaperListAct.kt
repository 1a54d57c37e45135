/*
 * Shows a guest a two-column grid of wallpapers fetched from the network, with a footer button
 * that restarts the app. initListeners shows a progress indicator and sends the request. On
 * success it hides the no-network view, parses one response field into WallPaperBean items, fills
 * the adapter and appends the footer. On failure it shows the no-network view, and tapping that
 * view runs initListeners again. Tapping an item opens the detail screen with the current list and
 * the tapped position, tagged as a guest page.
 */
package com.dalritro.pipi.wallpaper.guest

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import org.json.JSONObject

import unnamed.ApiCallback.ApiResponseListener
import unnamed.DetailParams
import unnamed.DialogBuilder
import unnamed.NetworkClient2
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager

/**
 * 游客模式壁纸列表界面
 */
class GuestModeWallpaperListAct : BaseActivity() {

    /**
     * Shared by initViews, the item click handler and the request callback; it starts empty and is
     * filled only in onSuccess.
     */
    val adapter by lazy { WallPaperListAdapter(this, ArrayList(), false) }

    /**
     * Each call inflates a new footer with no parent, so each footer carries its own restart
     * listener.
     */
    private fun createFootView(): View {
        return LayoutInflater.from(this).inflate(R.layout.layout_guest_mode_foot_view, null).apply {
            findViewById<TextView>(R.id.tvGetMore).setOnClickListener {
                UserSettings.restartApp(this@GuestModeWallpaperListAct)
            }
        }
    }

    /**
     * super is not called, so back opens ExitDialog instead of doing the default back action.
     */
    override fun onBackPressed() {
        DialogBuilder.PopupBuilder(this)
            .setContent(ExitDialog(this, false))
            .show()
    }

    override fun initViews() {
        super.initViews()
        findViewById<LinearLayout>(R.id.llBackTitle).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        // Two columns per row.
        findViewById<RecyclerView>(R.id.rcvList).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        adapter.setOnItemClickListener { _, _, position ->
            val currentList = ArrayList(adapter.data)
            DetailPresenter.startDetail(
                this,
                DetailParams(currentList, position),
                pageTag = PageTag.GUEST
            )
        }
        // 无网络时点击重新加载
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // A retry repeats the whole load, including the progress indicator and
            // super.initListeners.
            initListeners()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Both callbacks dismiss this progress indicator, so it does not stay up on failure.
        UserStatusManager.showProgress(activity = this)
        NetworkClient2().request(object :
            ApiResponseListener {
            override fun onFailure(response: JSONObject?) {
                UserSettings.dismissProgress(this@GuestModeWallpaperListAct)
                // Only the overlay is shown; items already in the adapter are left in place.
                findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
            }

            override fun onSuccess(response: JSONObject?) {
                findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
                UserSettings.dismissProgress(this@GuestModeWallpaperListAct)
                val items = response?.let {
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        response.optString(StringCrypto.decode("")),
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                adapter.setList(items)
                // Added after setList, so the footer sits below the loaded items.
                adapter.addFooterView(createFootView())
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guest_mode_wallpaper_list
    }
}

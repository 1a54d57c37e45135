/*
 * Shows QR-code wallpapers in a two-column grid, loaded page by page from a POST request, and
 * opens a detail screen when a cover is tapped. It also sends tracking events on entering,
 * leaving, tapping a cover, each scroll stop and reaching the end of the list. initList registers
 * the adapter, the refresh handler and the scroll listener, and afterCreate triggers the first
 * load through that handler. The isLastPage field is written by the load callback and read by the
 * scroll listener.
 */
package com.dalritro.pipi.wallpaper.qrcode.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.DensityUtils
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * @function 码图列表页面
 */
class QRCodeWpListActivity : BaseVBActivity<ActivityQrcodeWpListBinding, ViewModel>() {

    // 最后一次加载的数据不足一页
    private var isLastPage = false

    companion object Launcher {
        /**
         * Sent as the requested page size and compared with each response size to decide whether
         * more pages exist.
         */
        private const val PAGE_SIZE = 20

        fun start(context: Context) {
            context.startActivity(Intent(context, QRCodeWpListActivity::class.java))
        }
    }

    /**
     * The header back button also calls this, so both ways of leaving send the same event after
     * the screen starts finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
    }

    override fun afterCreate() {
        // Runs the onRefresh block registered in initList, which performs the first request.
        binding.pageLayout.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        reportEvent("", StringCrypto.decrypt(""))
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        initList()
    }

    private fun reportEvent(subModule: String, subPage: String, eventValues: String = "") {
        // The event key, module and page are fixed, and only the sub-module, sub-page and optional
        // value change per call.
        EventTracker.send(
            eventKey = StringCrypto.decrypt(""),
            event = EventTracker.buildEvent(
                module = StringCrypto.decrypt(""),
                page = StringCrypto.decrypt(""),
                sub_module = subModule,
                sub_page = subPage,
                event_values = eventValues,
            )
        )
    }

    private fun initList() {
        // Two columns, with 8dp dividers in both directions.
        binding.listRecyclerView.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(DensityUtils.dp2px(8, this@QRCodeWpListActivity))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DensityUtils.dp2px(8, this@QRCodeWpListActivity))
        }.setup {
            addType<QRCodeWpBean>(R.layout.item_activity_qrcode_wp_list)

            onBind {
                val qrCodeWpBean = getModel<QRCodeWpBean>()
                val vb = getBinding<ItemActivityQrcodeWpListBinding>()
                // The URL is trimmed before loading, and covers get 8dp rounded corners.
                Glide.with(vb.coverImage).load(qrCodeWpBean.previewImage.trim())
                    .transform(RoundedCorners(DensityUtils.dp2px(8, context))).into(vb.coverImage)
                vb.nameText.text = qrCodeWpBean.wallpaperName
            }

            onClick(R.id.iv_cover) {
                val currentItem = getModel<QRCodeWpBean>()
                // The tapped item's id is sent as the event value before the detail screen opens
                // with that bean.
                reportEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    currentItem.id.toString()
                )
                QRCodeWpDetailActivity.start(context, currentItem)
            }
        }

        binding.pageLayout.onRefresh {
            scope {
                // The body sends the page layout's current index with PAGE_SIZE, so each call
                // fetches the page matching that index.
                Post<List<QRCodeWpBean>>(StringCrypto.decrypt("")) {
                    json(
                        mapOf(
                            StringCrypto.decrypt("") to StringCrypto.decrypt(""),
                            StringCrypto.decrypt("") to binding.pageLayout.index,
                            StringCrypto.decrypt("") to PAGE_SIZE,
                            StringCrypto.decrypt("") to 11
                        )
                    )
                }.await().let { result ->
                    addData(result) {
                        // The lambda's result is the opposite of isLastPage and is passed to
                        // addData. For example, 20 items give isLastPage false and allow another
                        // page, while 7 items set isLastPage true and report no more pages.
                        isLastPage = result.size < PAGE_SIZE
                        result.size >= PAGE_SIZE
                    }
                }
            }
        }

        // 监听滑动停止
        binding.listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 包括惯性回弹后的 IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This event is sent on every stop, including after a fling settles.
                    reportEvent("", StringCrypto.decrypt(""))

                    // The cast relies on grid(2) having installed a HoverGridLayoutManager and
                    // throws if another manager is set.
                    val layoutManager = binding.listRecyclerView.layoutManager as HoverGridLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    // The end event requires the last item to be fully visible and the last
                    // response to be short. With 27 items, position 26 fully visible and
                    // isLastPage true, it fires.
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()

                    // 是否滑到底部
                    if (lastVisibleItem == totalItemCount - 1 && isLastPage) {
                        reportEvent(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                    }
                }
            }
        })
    }
}

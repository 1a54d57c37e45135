/*
 * Binds WallPaperBean items into rows of a list adapter that can load more pages, for the c3 item
 * layout. convert delegates to showWallpaper, which colors the preview background by row position,
 * loads reSizeImg with Glide and toggles a VIP badge. pickBackgroundColor cycles four colors by
 * position modulo 4, and addLoadMoreModule supplies the paging helper that the base adapter uses.
 */
package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class NatureWallPaperListC3Adapter(
    var activity: Activity,
    data: ArrayList<WallPaperBean>
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(
    R.layout.nature_item_home_tab_list_c3, data), LifecycleObserver, LoadMoreModule {



    /**
     * Runs for every bound row, recycled holders included, so every view state that showWallpaper
     * sets is rewritten for each item.
     */
    public override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        showWallpaper(holder, item)
    }


    /**
     * Unlike a fallback to imgUrls, this loads item.reSizeImg as it stands, so the image depends
     * only on that field.
     */
    private fun showWallpaper(holder: BaseViewHolder, item: WallPaperBean) {
        val imgWallpaperPreview = holder.itemView.findViewById<ImageView>(R.id.imgHomeTabListItem)
        /**
         * 显示背景颜色
         */
        imgWallpaperPreview.setBackgroundColor(pickBackgroundColor(holder.layoutPosition))
        /**
         * 显示图像
         */
        Glide.with(context).load(item.reSizeImg).into(imgWallpaperPreview)

        /**
         * 显示Vip
         */
        val llTag = holder.itemView.findViewById<ImageView>(R.id.imgWallpaperType)
        // A badge is shown only when vipFeatures is exactly 1; every other value hides it with
        // GONE, clearing what a recycled row showed before.
        if (item.vipFeatures == 1) {
            llTag.visibility = View.VISIBLE
            llTag.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
        } else {
            llTag.visibility = View.GONE
        }
    }

    /**
     * 按位置选取背景颜色
     */
    private fun pickBackgroundColor(position: Int): Int {
        // Rows 0, 4 and 8 get the same color, as do rows 1, 5 and 9. A layoutPosition of -1 gives
        // -1 % 4 = -1, which reaches the else branch.
        val num: Int = position % 4
        return when (num) {
            0 -> Color.parseColor(StringCrypto.decode(""))
            1 -> Color.parseColor(StringCrypto.decode(""))
            2 -> Color.parseColor(StringCrypto.decode(""))
            3 -> Color.parseColor(StringCrypto.decode(""))
            else -> Color.parseColor(StringCrypto.decode(""))
        }
    }


    /**
     * Creates the BaseLoadMoreModule that the base adapter holds for paging this adapter.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseLoadMoreModule {
        return com.chad.library.adapter.base.module.BaseLoadMoreModule(adapter)
    }

}

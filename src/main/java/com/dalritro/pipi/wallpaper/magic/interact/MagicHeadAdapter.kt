/*
 * Lists magic previews with paging through LoadMoreModule. Each row shows a cached local preview
 * when one exists and the remote image otherwise. A label image marks VIP entries.
 */
package com.dalritro.pipi.wallpaper.magic.interact

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import kotlinx.android.synthetic.main.item_magic_head_list.view.*
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import unnamed.StringCrypto

class MagicHeadAdapter: BaseQuickAdapter<MagicBean, BaseViewHolder>(R.layout.item_magic_head_list,null),
    LoadMoreModule {

    private var imageDir = WallPaperModuleHelper.getLogCacheDir()

    override fun convert(holder: BaseViewHolder, item: MagicBean) {
        // Prefer the locally cached preview, fall back to the remote one
        val outPath = File(StringBuffer(imageDir).append(item.id).append(StringCrypto.decode("")).toString())
        if (outPath.exists()) {
            Glide.with(context).load(outPath).into(holder.itemView.magicHeadPreviewImage)
        } else {
            Glide.with(context).load(item.previewImage).into(holder.itemView.magicHeadPreviewImage)
        }
        // Only the value 1 selects the VIP tag; any other value, including 0, shows the plain
        // magic label.
        if (item.vipFeatures == 1) {
            Glide.with(context).load(R.mipmap.ic_list_item_vip_tag2).into(holder.itemView.magictypeLabel)
        }else{
            Glide.with(context).load(R.mipmap.bg_magic).into(holder.itemView.magictypeLabel)
        }
    }

    /**
     * Delegates to the library default so that the adapter gets the standard load-more behaviour.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(baseQuickAdapter)
    }
}

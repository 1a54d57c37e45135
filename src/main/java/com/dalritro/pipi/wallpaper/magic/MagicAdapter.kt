package com.dalritro.pipi.wallpaper.magic

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import unnamed.AdController
import unnamed.AdFrequencyLimiter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * Multi-type list adapter for MagicBean rows. Type 0 shows a preview card, and types 1 and 2 show
 * the same preview plus an ad slot, differing only in ad tag. The preview loads from a cached
 * local file keyed by item id if that file exists, and from previewImage otherwise. A VIP tag or a
 * default badge is drawn over it, and the background color cycles by position. LoadMoreModule adds
 * paging support.
 */
class MagicAdapter
    : BaseMultiItemQuickAdapter<MagicBean, BaseViewHolder>(), LoadMoreModule {

    // Types 1 and 2 share the ad layout; bindAd tells them apart by its first argument.
    init {
        addItemType(0, R.layout.item_magic_list)
        addItemType(1, R.layout.item_magic_list_for_ad)
        addItemType(2, R.layout.item_magic_list_for_ad)
    }

    /**
     * 配置本地缓存位置
     */
    private var cacheDir: String = WallPaperModuleHelper.getLogCacheDir()

    // Resolved on the first ad shown and then kept: it is whatever activity was on top at that
    // moment.
    private val activity: Activity by lazy {
        ActivityUtils.getTopActivity()
    }

    override fun convert(holder: BaseViewHolder, item: MagicBean) {
        // A type other than 0, 1 or 2 matches no branch and leaves the row unbound.
        when (item.type) {
            0 -> {
                bindPreview(holder, item)
            }

            1 -> {
                bindAd(1, holder, item)
            }

            2 -> {
                bindAd(2, holder, item)
            }
        }
    }

    private fun bindPreview(holder: BaseViewHolder, item: MagicBean) {
        ListShowEffectHelper.showEffect(
            holder.itemView.findViewById(R.id.lottieAnimView),
            item
        )
        holder.itemView.findViewById<ImageView>(
            R.id.magicPreviewImage
        ).setBackgroundColor(pickBackgroundColor(holder.layoutPosition))
        // The path is cacheDir, then the id, then a suffix, with no separator added, so cacheDir
        // must end with one.
        val buffer = StringBuffer(cacheDir)
            .append(item.id)
            .append(StringCrypto.decode(""))
        val file = File(buffer.toString())
        // A cached file takes priority over the network image.
        if (file.exists()) {
            Glide.with(this@MagicAdapter.context)
                .load(file)
                .into(
                    holder.itemView.findViewById(R.id.magicPreviewImage)
                )
        } else {
            Glide.with(this@MagicAdapter.context)
                .load(
                    item.previewImage
                )
                .into(
                    holder.itemView.findViewById(R.id.magicPreviewImage)
                )
        }
        // Only a value of 1 gets the VIP tag; any other value gets the default badge.
        if (item.vipFeatures == 1) {
            Glide.with(this@MagicAdapter.context)
                .load(R.mipmap.ic_list_item_vip_tag2)
                .into(
                    holder.itemView.findViewById(
                        R.id.magictypeLabel
                    )
                )
        } else {
            Glide.with(this@MagicAdapter.context)
                .load(R.mipmap.bg_magic)
                .into(
                    holder.itemView.findViewById(
                        R.id.magictypeLabel
                    )
                )
        }
    }

    private fun bindAd(i: Int, holder: BaseViewHolder, item: MagicBean) {
        // The ad layout is bound like a preview row, so it must contain the same preview,
        // animation and label views.
        bindPreview(holder, item)
        // Recycled holders may still hold an earlier ad, so the container is cleared before a new
        // one is loaded.
        holder.itemView.findViewById<FrameLayout>(R.id.flAd)
            .removeAllViews()
        // Type 1 uses AD_33026 and type 2 uses AD_33019; any other value gives null and no ad.
        val tab = when (i) {
            1 -> AdTag.AD_33026
            2 -> AdTag.AD_33019
            else -> null
        }
        tab?.let {
            val adController = AdController.AdLoaderBuilder(it)
                .setPosition(holder.layoutPosition)
                .setContainer(
                    AdFrequencyLimiter.check(
                        holder.itemView.findViewById(
                            R.id.flAd
                        )
                    )
                )
                .setAdType()
                .build()
            adController.showAd(activity)
        }
    }

    // Cycles four colors by position: position 5 gives 5 % 4 = 1, the second color. A negative
    // position such as RecyclerView.NO_POSITION (-1) gives -1 and falls to the else branch.
    private fun pickBackgroundColor(position: Int) = when (position % 4) {
        0 -> Color.parseColor(StringCrypto.decode(""))
        1 -> Color.parseColor(StringCrypto.decode(""))
        2 -> Color.parseColor(StringCrypto.decode(""))
        3 -> Color.parseColor(StringCrypto.decode(""))
        else -> Color.parseColor(StringCrypto.decode(""))
    }
}

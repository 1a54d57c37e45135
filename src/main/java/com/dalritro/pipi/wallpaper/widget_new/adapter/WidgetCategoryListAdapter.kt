/*
 * Binds WidgetInfoBean items to one of three layouts chosen by the bean's itemType, then loads the
 * thumbnail with Glide and shows the name.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.bumptech.glide.Glide

/**
 * 小组件分类页的列表: 组件预览图; 耳机弹窗、灵动岛另有样式
 */
class WidgetCategoryListAdapter : BaseMultiItemQuickAdapter<WidgetInfoBean, BaseViewHolder>() {

    companion object {
        fun create() = WidgetCategoryListAdapter()
    }

    init {
        // Types 0, 3 and 4 are the only values WidgetInfoBean.itemType produces.
        addItemType(0, R.layout.item_widget_list_preview_layer)
        addItemType(3, R.layout.item_airpods_widget_list)
        addItemType(4, R.layout.item_desktop_island_widget_list)
    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        // getViewOrNull lets a layout omit the cover or name view, and missing views are skipped;
        // a null text or URL falls back to an empty string.
        holder.getViewOrNull<ImageView>(R.id.imgCover)?.let {
            Glide.with(context).load(item.widgetThumbUrl ?: "").into(it)
        }
        holder.getViewOrNull<TextView>(R.id.tvName)?.text = item.widgetName ?: ""
    }
}

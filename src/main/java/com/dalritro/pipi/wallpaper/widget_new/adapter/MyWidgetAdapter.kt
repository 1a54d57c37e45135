/*
 * Lists saved widgets and fills each row with a live preview built by WidgetViewFactory. The
 * layout resource id doubles as the view type: getDefItemViewType picks it, onCreateDefViewHolder
 * inflates it, and convert reads it back through itemViewType. Edit mode is a flag read at bind
 * time, and setEditMode alone does not redraw.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.StringCrypto
import unnamed.WidgetInfo
import unnamed.WidgetViewFactory

/**
 * Layout id 0 is passed because every row's layout comes from getDefItemViewType instead.
 */
class MyWidgetAdapter   (private val category: String) : BaseQuickAdapter<WidgetInfo, BaseViewHolder>(0) {

        private var editMode = false

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType 即布局 id
        return super.createBaseViewHolder(parent, viewType)

    }
    /** 设置是否处于编辑模式 */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    override fun getDefItemViewType(position: Int): Int {
        val widgetInfo =data[position]
        // A widget whose type matches this decoded constant gets the "more" layout regardless of
        // category, and convert leaves that row unfilled.
        if (widgetInfo.widgetType==StringCrypto.decode("")){
            return R.layout.widget2_item_my_watch_more_adapter
        }
        // Category is fixed at construction, so all other rows share one layout. A category
        // matching neither decoded constant falls back to the min layout.
        if (category== StringCrypto.decode("")){
            return R.layout.widget2_item_my_middle_adapter
        }else if (category== StringCrypto.decode("")){
            return R.layout.widget2_item_my_max_adapter
        }else
            return R.layout.widget2_item_my_min_adapter
    }


    override fun convert(holder: BaseViewHolder, widgetInfo: WidgetInfo) {
        if (holder.itemViewType==R.layout.widget2_item_my_watch_more_adapter){
            return
        }
        holder.itemView.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvName).text = widgetInfo.name
        val container = holder.itemView.findViewById<WidgetScaleLayout>(R.id.wsContainer)
        container.category = widgetInfo.key
        container.forceInterceptTouchEvent = true

        // 创建 Provider 并获取 View
        val provider = WidgetViewFactory.createEditProvider(widgetInfo)
        // Rows are recycled, so the previous preview must be removed first or the views would
        // stack.
        container.removeAllViews()  // 先清空容器
        if (provider != null){
            provider.createView(holder.itemView.context,container)
            provider.onContextReady(holder.itemView.context)
            container.addView(provider.rootView)
        }else{
            // Both branches add one child, so the container always holds exactly one view after
            // binding.
            container.addView(View(context))
        }
        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvInstallation = holder.itemView.findViewById<TextView>(R.id.tvInstallation)

        if (editMode) {
            ivDelete.visibility = View.GONE
            tvInstallation.visibility = View.GONE
        } else {
            ivDelete.visibility = View.VISIBLE
            tvInstallation.visibility = View.VISIBLE
        }

    }

}

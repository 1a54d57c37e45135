/*
 * Shows quick-start app icons as equal square cells for one widget, sizing each cell from the
 * widget's type code and drawing the icon from the first available source. Padding, corner radius
 * unit and the selection fields are public and read on every bind, so callers set them and then
 * refresh the adapter themselves.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CornerLayout
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.ImageWidgetHelper
import unnamed.WidgetInfo

class QuickStartGridListAdapter(
    var mContext: Context, var widgetInfo: WidgetInfo
) : BaseQuickAdapter<QuickStartAppBean, BaseViewHolder>(R.layout.item_widget_quick_start_grid_list) {

    /**
     * Computed once from the constructor's widget, so reassigning widgetInfo later does not update
     * it.
     */
    var size = QuickStartWidgetHelper.getTypeCode(widgetInfo)
    var padding=20
    var cornerRadiusUnit=0
    var isSelectionEnabled = false
    var selectedPosition = 0



    override fun convert(helper: BaseViewHolder, item: QuickStartAppBean) {
        // Recomputed on each bind, so every cell gets the same edge length.
        val itemSize = QuickStartWidgetHelper.getItemSize(mContext,widgetInfo, size)
        val layoutParams =
            helper.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams as RelativeLayout.LayoutParams
        helper.itemView.findViewById<RelativeLayout>(R.id.rlRootView).setPadding(padding,padding,padding,padding)
        layoutParams.height = itemSize
        layoutParams.width = itemSize
        helper.itemView.findViewById<RelativeLayout>(R.id.rlRootView).layoutParams = layoutParams

        val imageView = helper.itemView.findViewById<ImageView>(R.id.imgIcon)
        loadIcon(imageView, item)
        // When selection is off, every cell is cleared explicitly so a recycled, previously
        // selected view does not stay highlighted.
        if (isSelectionEnabled){
            helper.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected=helper.layoutPosition==selectedPosition
        }else{
            helper.itemView.findViewById<CornerLayout>(R.id.cornerView).isSelected = false
        }
        // The radius is five times the unit, so a unit of 3 gives 15 and the default 0 gives 0.
        helper.itemView.findViewById<CornerLayout>(R.id.cornerView).setRadius(cornerRadiusUnit*5)
    }

    private fun loadIcon(
        imageView: ImageView, bean: QuickStartAppBean
    ) {
        // Sources are tried in order: file URL, bitmap, resource id, then the saved app icon. The
        // first one present wins, and if none yields an image the view is left unchanged.
        if (!TextUtils.isEmpty(bean.fileUrl)) {
            ImageWidgetHelper.loadImageInto(bean.fileUrl, imageView)
            return
        }
        if (bean.bitmap != null) {
            imageView.setImageBitmap(bean.bitmap)
            return
        }
        if (bean.resId != 0) {
            imageView.setImageResource(bean.resId)
            return
        }
        val savedAppIcon = ImageWidgetHelper.loadSavedAppIcon(context, bean)
        if (savedAppIcon!=null){
            imageView.setImageBitmap(savedAppIcon)
        }
    }

}

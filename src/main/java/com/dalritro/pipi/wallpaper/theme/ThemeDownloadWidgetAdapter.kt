/*
 * Binds each ImageItem to a list row by loading its picture as a bitmap with Glide and then
 * resizing the row's image view. The width is fixed at two thirds of the screen and the height
 * follows the bitmap's aspect ratio. A view tag holding the item lets a late load tell whether the
 * row still shows that item.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import unnamed.ImageItem

class ThemeDownloadWidgetAdapter : BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_theme_download_widget_list) {

    /**
     * Divides before multiplying: a 1080-pixel screen gives 360 * 2 = 720.
     */
    val imgWidget: Int by lazy {
        (ScreenUtils.getScreenWidth() /3) * 2
    }

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        // Tagged with the item object itself so the load callback can compare by identity.
        holder.itemView.findViewById<ImageView>(R.id.widgetImageView).setTag(R.id.widgetImageView, item)
        Glide.with(context)
            .asBitmap()
            .load(item.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val imageView = holder.itemView.findViewById<ImageView>(R.id.widgetImageView)
                    // the row may have been rebound to another picture while this one loaded
                    if (imageView.getTag(R.id.widgetImageView) !== item) return

                    // 测量计算图片的新尺寸
                    val h: Int = (resource.height * imgWidget) / resource.width

                    // A 1000 x 1500 bitmap at width 720 gives h = 1500 * 720 / 1000 = 1080.
                    val layoutParams = imageView.layoutParams.also {
                        it.height = h
                        it.width = imgWidget
                    }

                    imageView.layoutParams = layoutParams
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}

/*
 * Draws the two image rows of a picture-scroll widget into bitmaps, both for an in-app View and
 * for RemoteViews, and also sets its border, background color and alpha. Row index 0 maps to
 * `ivTop` and any other index maps to `ivBottom`. `createPhotoBitmap` inflates a strip layout and
 * fills its numbered ImageViews in turn, cycling through that row's photos. It then draws the
 * strip at 883dp by `pipi_dp_62`. When the index is out of range or the row has no photos, it
 * falls back to `createDefaultBitmap`, which fills the same layout from one of two built-in
 * drawable sets. `updateBorderBitmap` draws a border template off screen and passes the cropped
 * bitmap to the RemoteViews.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.blankj.utilcode.util.SizeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

/**
 * 图片滚动 widget业务逻辑类
 * 专注于处理RemoteViews和多图片相关的业务逻辑
 */
class PictureScrollViewLogic {

    /**
     * Shares the bitmap path with updatePhotoBitmap, so the in-app preview and the RemoteViews
     * show the same drawing.
     */
    fun updatePhoto(view: View, config: PictureAlbumConfig, index: Int) {
        val context = view.context
        val pictureView = createPhotoBitmap(context, config, index)
        view.findViewById<ImageView>(if (index == 0) R.id.ivTop else R.id.ivBottom)
            .setImageBitmap(pictureView)
    }


    // 更新RemoteViews中的图片
    fun updatePhotoBitmap(remoteViews: RemoteViews, context: Context, config: PictureAlbumConfig, index: Int) {
        val pictureView = createPhotoBitmap(context, config, index)
        // The RemoteViews get the finished bitmap rather than the inflated layout.
        remoteViews.setImageViewBitmap(
            if (index == 0) R.id.ivTop else R.id.ivBottom,
            pictureView
        )
    }

    fun updateBorderBitmap(remoteViews: RemoteViews, context: Context, widgetInfo: WidgetInfo, config: PictureAlbumConfig) {
        val borderResId = WidgetImageResolver.getBorderResId(widgetInfo, config.border.borderBean.borderName)
        // The template is inflated with no parent, only so it can be drawn off screen.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_42, null)
        val bg = inflate.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        // -1 means the resolver found no border, so the template keeps its own bg image.
        if (borderResId != -1) {
            bg.setImageResource(borderResId)
        }
        // The helper draws the template and crops it to a bitmap sized from widgetInfo.
        remoteViews.setImageViewBitmap(R.id.ivBorder, ImageWidgetHelper.getCroppedViewBitmap(inflate, widgetInfo))
    }

    // 创建图片bitmap，优先使用配置中的图片，如果没有则使用默认图片
    private fun createPhotoBitmap(context: Context, config: PictureAlbumConfig, index: Int): Bitmap {
        // A negative index, or one at or past the list size, falls back to the default images.
        if (index >= 0 && index < config.photos.photos.size) {
            // Each entry is cast to MultiPhotoListBean; any other type throws ClassCastException
            // here.
            val photos = 
                (config.photos.photos[index] as MultiPhotoListBean).photos
            val maxNum =
                (config.photos.photos[index] as MultiPhotoListBean).maxNum
            if (photos.isEmpty()) {
                return createDefaultBitmap(context, index)
            }
            // This shadows the index parameter and from here counts the position in the photos
            // list.
            var index =  0
            // 创建view
            val widgetView = LayoutInflater.from(context).inflate(R.layout.view_widget_picture_scroll_42_image, null)
            // maxNum caps how many numbered slots are tried. A slot with no view found is skipped
            // and uses no photo.
            for (i in 1..maxNum) {
                val iv = widgetView.findViewById<ImageView>(context.resources.getIdentifier(StringCrypto.decode("")+i,StringCrypto.decode(""), context.packageName))
                iv?.let {
                    // Photos repeat once they run out. Example: 2 photos across 5 slots go
                    // 0,1,0,1,0.
                    if (index >= photos.size) {
                        index = 0
                    }
                    val photoPath = photos[index].fileUrl
                    ImageWidgetHelper.loadImageInto(photoPath, iv)
                    index++
                }
            }
            // The strip is drawn at a fixed 883dp width and pipi_dp_62 height, the same size as
            // the default bitmap.
            return ImageWidgetHelper.measureAndDrawView(widgetView,SizeUtils.dp2px(883f),getDimenPixelSize(context,R.dimen.pipi_dp_62))
        } else {
            return createDefaultBitmap(context, index)
        }
    }

    /**
     * 创建默认图片的bitmap
     * 使用 R.layout.view_widget_picture_scroll_42_image 布局并加载资源图片
     * @param context 上下文
     * @param bgType 为0时使用第一组默认图片，否则使用第二组
     */
    private fun createDefaultBitmap(context: Context, bgType: Int): Bitmap {
        // The same strip layout as the photo path is used, so the default images line up with user
        // photos.
        val widgetView = LayoutInflater.from(context).inflate(R.layout.view_widget_picture_scroll_42_image, null)
        
        // 根据bgType选择不同的资源数组
        val drawableIds = if (bgType == 0) {
            // 第一组：默认图片1-5
            listOf(
                R.mipmap.img_widget_picture_scroll_42_default_1,
                R.mipmap.img_widget_picture_scroll_42_default_2,
                R.mipmap.img_widget_picture_scroll_42_default_3,
                R.mipmap.img_widget_picture_scroll_42_default_4,
                R.mipmap.img_widget_picture_scroll_42_default_5
            )
        } else {
            // 第二组：默认图片6-11
            listOf(
                R.mipmap.img_widget_picture_scroll_42_default_6,
                R.mipmap.img_widget_picture_scroll_42_default_7,
                R.mipmap.img_widget_picture_scroll_42_default_8,
                R.mipmap.img_widget_picture_scroll_42_default_9,
                R.mipmap.img_widget_picture_scroll_42_default_10,
                R.mipmap.img_widget_picture_scroll_42_default_11
            )
        }
        
        // The position in drawableIds is kept across slots so the images cycle.
        var currentIndex = 0
        
        // Up to 10 numbered slots are tried. Slots not found in the layout do not advance
        // currentIndex.
        for (i in 1..10) {
            // 从布局中获取对应序号的ImageView
            val imageViewId = context.resources.getIdentifier(StringCrypto.decode("")+i, StringCrypto.decode(""), context.packageName)
            val imageView = widgetView.findViewById<ImageView>(imageViewId)
            
            // 如果找到了对应的ImageView，则加载默认图片
            imageView?.let {
                // Example: the first set has 5 images, so 10 slots get 1–5 twice. The second set
                // has 6, so slots 7–10 get images 6–9 again.
                if (currentIndex >= drawableIds.size) {
                    // 如果图片用完，循环使用
                    currentIndex = 0
                }
                val drawableId = drawableIds[currentIndex]
                // 直接加载资源图片到ImageView
                it.setImageResource(drawableId)
                currentIndex++
            }
        }
        val helper = ImageWidgetHelper
        // 测量和布局view
        val widgetWidth = SizeUtils.dp2px(883f)
        val widgetHeight = getDimenPixelSize(context,R.dimen.pipi_dp_62)
        return helper.measureAndDrawView(widgetView, widgetWidth, widgetHeight)
    }


    /**
     * 更新背景颜色
     */
    fun updateBackgroundColor(view: View, widget: WidgetInfo, backgroundColorChoose: BackgroundColorChoose) {
        // The bg id comes from the other package's R class, matching the border template.
        val bg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        val context = view.context
        // The block sets a plain black resource; whether it runs is up to BackgroundColorApplier.
        BackgroundColorApplier.applyBackgroundColor(context, bg, backgroundColorChoose) {
            bg.setImageResource(android.R.color.black)
        }
    }


    /**
     * 更新背景透明度
     */
    fun updateBackgroundAlpha(view: View, alpha: Int) {
        // Only the bg image view takes the alpha, so the photos and the border are left as they
        // are.
        val bg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        AlphaApplier.applyAlpha(bg, alpha)
    }

    /**
     * 更新边框
     */
    fun updateBorder(view: View, widget: WidgetInfo, config: PictureAlbumConfig) {
        val ivBorder = view.findViewById<ImageView>(R.id.ivBorder)
        // The border is looked up by name in the same way as in updateBorderBitmap, but here it is
        // applied straight to the live view.
        WidgetImageResolver.applyBorder(ivBorder, widget, config.border.borderBean.borderName)
    }


}

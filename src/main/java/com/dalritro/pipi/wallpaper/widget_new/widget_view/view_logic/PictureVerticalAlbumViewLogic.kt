/*
 * Applies a picture-album configuration and user-chosen styles to an already inflated vertical
 * photo-album widget view. Each method looks up its own child views by id and passes them to
 * shared applier helpers, so the methods can be called on their own and in any order. Text color
 * and background pass the helper a lambda that sets the default stored in the configuration for
 * the widget's code. Photos come from one group of the configuration chosen by index and are
 * loaded into numbered slots, and the slots left over get bundled placeholder images.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

class PictureVerticalAlbumViewLogic {

    /**
     * The border name comes from the passed config, while info goes only to the resolver along
     * with the ImageView.
     */
    fun updateBorder(view: View, info: WidgetInfo, config: PictureAlbumConfig) {
        val ivBorder = view.findViewById<ImageView>(R.id.ivBorder)
        val borderName = config.border.borderBean.borderName
        WidgetImageResolver.applyBorder(ivBorder, info, borderName)
    }

    fun updateTextColor(view: View, info: WidgetInfo, colorBean: ColorBean) {
        // The defaults come from info.code, not from a passed config, so the lambda below uses the
        // stored configuration for this widget code.
        val cfg = PictureAlbumConfig.forCode(info.code)
        // A new list is made on each call, so it holds only the text views gathered from this
        // view.
        val textViews = mutableListOf<TextView>()
        ImageWidgetHelper.collectTextViews(view, textViews)
        
        textViews.forEach { tv ->
            TextColorApplier.applyTextColor(tv, colorBean) {
                tv.setTextColor(cfg.textColor.color)
            }
        }
    }

    fun updateTitle(view: View, config: PictureAlbumConfig) {
        view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvTitle).text = config.text.text
    }

    fun updateBackgroundColor(view: View, info: WidgetInfo, colorBean: BackgroundColorChoose) {
        val cfg = PictureAlbumConfig.forCode(info.code)
        val bg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        BackgroundColorApplier.applyBackgroundColor(view.context, bg, colorBean) {
            bg.setImageResource(cfg.backgroundColor.resId)
        }
    }

    fun updateAlpha(view: View, alpha: Int) {
        val bg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        AlphaApplier.applyAlpha(bg, alpha)
    }

    fun updatePhotos(view: View, config: PictureAlbumConfig, index: Int) {
        val cfg = config
        // An index that is negative or not below the number of photo groups returns without
        // touching any slot, so the slots keep their previous images.
        if (index !in cfg.photos.photos.indices) {
            return
        }
        val photos = cfg.photos.photos[index].photos
        // Slot ids are resolved by name at runtime from a decrypted prefix plus the 1-based
        // position, so photo 0 goes to the slot whose name ends in 1.
        photos.forEachIndexed { photoIndex, multiPhotoBean ->
            val ivPhoto = view.findViewById<ImageView>(
                view.context.resources.getIdentifier(
                    StringCrypto.decrypt("") + (photoIndex + 1),
                    StringCrypto.decrypt(""),
                    view.context.packageName
                )
            )
            // 使用 ImageWidgetHelper 加载图片
            ImageWidgetHelper.loadImageInto(multiPhotoBean.fileUrl, ivPhoto)
        }

        // 填充剩余照片位置
        if (photos.size in 0..3) {
            // This runs only when there are 0 to 3 photos. It counts down from slot index 3 to
            // photos.size, so with 2 photos, slots 3 and 2 (names ending in 4 and 3) get
            // placeholders. With 4 photos the if above skips it.
            for (i in 3 downTo photos.size) {
                val ivPhoto = view.findViewById<ImageView>(
                    view.context.resources.getIdentifier(
                        StringCrypto.decrypt("") + (i + 1),
                        StringCrypto.decrypt(""),
                        view.context.packageName
                    )
                )
                // The placeholder depends on the slot: indices 0 to 2 each map to their own image,
                // and 3 falls to else.
                ivPhoto.setImageResource(
                    when (i) {
                        0 -> R.mipmap.img_widget_vertical_photo_album_44_1
                        1 -> R.mipmap.img_widget_vertical_photo_album_44_2
                        2 -> R.mipmap.img_widget_vertical_photo_album_44_3
                        else -> R.mipmap.img_widget_vertical_photo_album_44_4
                    }
                )
            }
        }
    }
}

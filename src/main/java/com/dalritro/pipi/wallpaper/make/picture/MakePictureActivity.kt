/*
 * Shows a picture centred on a blurred square backdrop made from the same image, then sets it as
 * the static wallpaper. initViews loads the bitmap from parameters.path and stretches it to a
 * square whose side is the picture's longer edge. It blurs that square and draws the original
 * picture on top, centred. loadContent passes the same path to WallPaperModuleHelper with type
 * ALL.
 */
package com.dalritro.pipi.wallpaper.make.picture

import android.widget.ImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity

import java.io.IOException

import com.blankj.utilcode.util.ImageUtils
import unnamed.StringCrypto

class MakePictureActivity : MakeBaseActivity() {

    override fun initViews() {
        super.initViews()
        // When the path is null or cannot be decoded, getBitmap yields null and the preview image
        // is left unset.
        ImageUtils.getBitmap(parameters?.path)?.let {
            // square size taken from the longer side of the picture
            val width = if (it.width > it.height) it.width else it.height
            // Scaling to width×width stretches the picture to fill the square, and the blur hides
            // the distortion.
            val blurBitmap = ImageUtils.fastBlur(ImageUtils.scale(it, width, width), 1f, 20f)
            // Example: a 1080×1920 picture gives width 1920, x offset (1920−1080)/2 = 420 and y
            // offset 0. The original is drawn fully opaque (alpha 255) over the blurred fill.
            findViewById<ImageView>(R.id.ivDetail)!!.setImageBitmap(ImageUtils.addImageWatermark(blurBitmap, it, (width - it.width) / 2, (width - it.height) / 2, 255))
        }
    }

    override fun getLayoutId()=R.layout.activity_make_picture

    override fun getMaxFileSize(): Long {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        return 10 * 1024 * 1024
    }

    override fun getMediaType(): Int {
        return 1
    }


    @Throws(IOException::class)
    override fun loadContent() {
        // A null parameters object yields an empty path here.
        WallPaperModuleHelper.setStaticWallpaper(this, parameters?.path ?: "", SetupStaticWallpaperDialog.StaticWallpaperType.ALL)
    }

    override fun getPageId(): String {
        return StringCrypto.decrypt("")
    }

    override fun getCategory(): String {
        return StringCrypto.decrypt("")
    }

    override fun getTitleText(): String {
        return StringCrypto.decrypt("")
    }

    override fun getSourcePage(): String {
        return StringCrypto.decrypt("")
    }

    override fun getNamePrefix(): String {
        return StringCrypto.decrypt("")
    }
}

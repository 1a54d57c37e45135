/*
 * Shows a wallpaper bitmap center-cropped to fill the view, and places a QR image and a panel of
 * replace and recrop buttons over a rectangle given in bitmap pixel coordinates. setImageUrl loads
 * the bitmap, and computeFitScale derives the same scale and crop offsets that CENTER_CROP uses.
 * scaleRect then maps the stored rectangle into view pixels for the overlay ImageView, the button
 * panel and touch hit tests. setQRPosition stores the rectangle and angle, setLocalImagePath shows
 * or clears the QR image, and taps go both to OnQRCodeOverlayClickListener and to EventTracker.
 * All geometry, paths and the material id are bundled into WallpaperQRContainerState, which saved
 * instance state and the viewState setter replay through applyViewState.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.qrcode.detail.vm.WallpaperQRContainerState
import java.io.File
import com.bumptech.glide.request.target.CustomTarget
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.LogUtils
import com.bumptech.glide.request.RequestOptions
import unnamed.StringCrypto
import com.bumptech.glide.request.transition.Transition

/**
 * 自定义容器视图，用于同时展示壁纸 Bitmap 和可能的二维码 ImageView。
 * 暴露 OnQRCodeOverlayClickListener 以便通知二维码相关点击事件。
 */
class WallpaperQRContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Size of the loaded bitmap in its own pixels; it stays 0 until setWallpaperBitmap or a
     * restored state sets it.
     */
    private var bitmapWidth: Float = 0f
    private var bitmapHeight: Float = 0f
    /**
     * Width or height, in bitmap pixels, cropped off one side by center-crop; at most one of the
     * two offsets is non-zero after computeFitScale.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    /**
     * Ratio of view pixels to bitmap pixels.
     */
    private var scaleFactor: Float = 1f
    /**
     * QR rectangle in bitmap coordinates, unrotated; it is null until setQRPosition or a restored
     * state sets it, and then every layout and hit test on the overlay does nothing.
     */
    private var overlayRect: RectF? = null
    /**
     * Angle in degrees, applied about the centre to both the overlay image and the button panel.
     */
    private var rotation: Float = 0f
    private var replaceLayout:ScalableConstraintLayout? = null

    /**
     * Gates onSizeChanged, so no fit is computed before bitmap sizes exist; a failed load sets it
     * back to false.
     */
    private var hasBitmap: Boolean = false
    private var localImagePath: String? = null
    private var imageUrl: String? = null
    private val logTag = StringCrypto.decode("")

    private val bitmapView: ImageView = createImageView()

    private val overlayView: ImageView = createOverlayImageView()
    /**
     * Sent with every tracked event and kept in the saved state.
     */
    var materialId: String

    /**
     * The bitmap is added before the overlay, so the overlay draws above it.
     */
    init {
        addView(bitmapView)
        addView(overlayView)
        materialId = ""
    }

    /**
     * Each read builds a new snapshot of the fields; each write replays a state exactly as a
     * restore does.
     */
    var viewState: WallpaperQRContainerState
        get() = WallpaperQRContainerState(
            bitmapWidth = bitmapWidth,
            bitmapHeight = bitmapHeight,
            offsetX = offsetX,
            offsetY = offsetY,
            scaleFactor = scaleFactor,
            overlayRect = overlayRect,
            rotation = rotation,
            hasBitmap = hasBitmap,
            localImagePath = localImagePath,
            imageUrl = imageUrl,
            materialId=materialId,
        )
        set(value) {
            applyViewState(value)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle built by onSaveInstanceState is unpacked; any other state goes straight to
        // the superclass.
        if (state is Bundle) {
            val bundle = state
            val viewState = bundle.getParcelable<WallpaperQRContainerState>(
                StringCrypto.decode("")
            )
            viewState?.let {
                applyViewState(it)
            }
            // The own state is applied before the wrapped superclass state is handed back under
            // its own key.
            super.onRestoreInstanceState(bundle.getParcelable(StringCrypto.decode("")))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val currentState = WallpaperQRContainerState(
            bitmapWidth = bitmapWidth,
            bitmapHeight = bitmapHeight,
            offsetX = offsetX,
            offsetY = offsetY,
            scaleFactor = scaleFactor,
            overlayRect = overlayRect,
            rotation = rotation,
            hasBitmap = hasBitmap,
            localImagePath = localImagePath,
            imageUrl = imageUrl,
            materialId = materialId,
        )
        // Wraps the superclass state and this view's state under separate keys, which
        // onRestoreInstanceState reads back.
        return Bundle().apply {
            putParcelable(StringCrypto.decode(""), superState)
            putParcelable(StringCrypto.decode(""), currentState)
        }
    }


    var onQRCodeOverlayClickListener: OnQRCodeOverlayClickListener? = null

    interface OnQRCodeOverlayClickListener {
        /** 点击二维码本体 */
        fun onQRCodeClick()

        /** 点击“替换二维码” */
        fun onReplaceClick()

        /** 点击“重新裁剪” */
        fun onRecropClick()

        /** 点击二维码外的区域 */
        fun onOutsideClick()

    }

    /**
     * CENTER_CROP here must match the math in computeFitScale, or the overlay drifts off the QR
     * area of the wallpaper.
     */
    private fun createImageView(): ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Hidden until setLocalImagePath finds an existing file.
     */
    private fun createOverlayImageView(): ImageView = ImageView(context).apply {
        visibility = View.GONE
    }

    private fun showOverlay(imagePath: String) {
        overlayView.visibility = View.VISIBLE
        bindOverlayClick()

        // 加载图片（内部已用 RequestOptions().override 控制大小）
        loadOverlayImage(imagePath)
    }

    private fun clearOverlayImage() {
        overlayView.setImageDrawable(null)
        overlayView.visibility = View.GONE
    }

    /**
     * Sizes and places the overlay with margins in view pixels, then rotates it about its own
     * centre. For example, the scaled rect (156, 768, 924, 1536) gives a 768x768 view at margins
     * 156 and 768.
     */
    private fun updateOverlayLayout() {
        overlayRect?.let {
            val scaled = scaleRect(it)
            overlayView.layoutParams = FrameLayout.LayoutParams(
                scaled.width().toInt(),
                scaled.height().toInt()
            ).apply {
                leftMargin = scaled.left.toInt()
                topMargin = scaled.top.toInt()
            }
            overlayView.pivotX = scaled.width() / 2f
            overlayView.pivotY = scaled.height() / 2f
            overlayView.rotation = rotation
        }
    }

    /**
     * Centre and size are in bitmap pixels. For example, centre (500, 600) with size 400x400 gives
     * the rect (300, 400, 700, 800).
     */
    fun setQRPosition(
        centerX: Float,
        centerY: Float,
        width: Float,
        height: Float,
        angle: Float
    ) {
        val halfWidth = width / 2
        val halfHeight = height / 2
        overlayRect = RectF(
            centerX - halfWidth,
            centerY - halfHeight,
            centerX + halfWidth,
            centerY + halfHeight
        )

        rotation = angle
        // Deferred to the message queue, which runs after a pending layout pass.
        post {
            inflateReplaceOverlay()
            updateOverlayLayout()
        }
    }

    fun isOverlayVisible(): Boolean = overlayView.visibility == View.VISIBLE

    /**
     * CustomTarget with no size loads the bitmap at full size; on failure the wallpaper is
     * cleared, but the overlay is kept.
     */
    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setWallpaperBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    resetOverlayImage()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }


    /**
     * Matches CENTER_CROP: the side whose ratio is tighter fills the view, and the other side is
     * centred and cropped. For example, with a 1080x1920 view and a 1000x1000 bitmap, 0.5625 is
     * not above 1, so the scale is 1920/1000 = 1.92 and offsetX = (1920 - 1080) / 2 / 1.92 =
     * 218.75.
     */
    private fun computeFitScale() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val viewRatio = viewWidth / viewHeight
        val bitmapRatio = bitmapWidth / bitmapHeight
        if (viewRatio > bitmapRatio) {
            scaleFactor = viewWidth / bitmapWidth
            offsetX = 0f
            offsetY = ((bitmapHeight * scaleFactor) - viewHeight) / 2f / scaleFactor
        } else {
            scaleFactor = viewHeight / bitmapHeight
            offsetX = ((bitmapWidth * scaleFactor) - viewWidth) / 2f / scaleFactor
            offsetY = 0f
        }
    }

    /**
     * Shifts by the crop offsets and then scales, giving view pixels. For example, (300, 400, 700,
     * 800) with offsetX 218.75 and scale 1.92 becomes (156, 768, 924, 1536).
     */
    private fun scaleRect(rect: RectF): RectF {
        val result = RectF(rect)
        result.offset(-offsetX, -offsetY)
        result.left *= scaleFactor
        result.top *= scaleFactor
        result.right *= scaleFactor
        result.bottom *= scaleFactor
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (hasBitmap) {
            refreshLayout()
        }
    }

    /**
     * Order matters: the scale and offsets must be updated before the overlay and the panel are
     * mapped with them.
     */
    private fun refreshLayout() {
        computeFitScale()
        updateOverlayLayout()
        updateLayoutPosition()
    }

    /**
     * Returning true on ACTION_DOWN makes the later ACTION_UP arrive here. The hit test uses the
     * unrotated scaled rect. Taps that land on the visible, clickable overlay view are taken by
     * that child instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                overlayRect?.let { rect ->
                    if (scaleRect(rect).contains(event.x, event.y)) {
                        onQRCodeOverlayClickListener?.onQRCodeClick()
                        reportEvent(
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                        )
                        return true
                    } else {
                        onQRCodeOverlayClickListener?.onOutsideClick()
                        return true
                    }
                }
            }
        }
        // Reached when no rect is set, or for other actions such as move and cancel.
        return super.onTouchEvent(event)
    }

    /**
     * Moves the button panel to the scaled rect's top-left and rotates it about the centre of the
     * QR rect, not its own centre.
     */
    private fun updateLayoutPosition() {
        overlayRect?.let {
            val scaled = scaleRect(it)
            replaceLayout?.apply {
                val layoutParams = (layoutParams as FrameLayout.LayoutParams)
                layoutParams.leftMargin = scaled.left.toInt()
                layoutParams.topMargin = scaled.top.toInt()
                setLayoutParams(layoutParams)
                // The value assigned is the on-screen QR width over 160, so a width of 768 gives
                // 4.8.
                scaleFactor = scaled.width() / 160
                LogUtils.log(
                    logTag,
                    StringCrypto.decode("") + scaled.width() + StringCrypto.decode("") + (scaleFactor)
                )
                pivotX = scaled.width() / 2f
                pivotY = scaled.height() / 2f
                rotation = this@WallpaperQRContainer.rotation
            }
            LogUtils.log(logTag, StringCrypto.decode(""))

        }
    }

    /**
     * Removes any earlier panel first, so repeated calls leave only one. Inflating with this as
     * the parent but without attaching gives FrameLayout.LayoutParams, which updateLayoutPosition
     * casts to.
     */
    private fun inflateReplaceOverlay() {
        replaceLayout?.let(::removeView)
        replaceLayout = LayoutInflater.from(context).inflate(R.layout.layout_qrcode_wp_container_replace_overlay, this, false) as ScalableConstraintLayout
        replaceLayout?.let {  layout ->
            // 重新绑定事件
            layout.findViewById<BLTextView>(R.id.tv_btn_replace_qrcode).setOnClickListener {
                reportClick(StringCrypto.decode(""))
                onQRCodeOverlayClickListener?.onReplaceClick()
            }
            layout.findViewById<BLTextView>(R.id.tv_btn_re_crop_qrcode).setOnClickListener {
                reportClick(StringCrypto.decode(""))
                onQRCodeOverlayClickListener?.onRecropClick()
            }
            addView(layout)
            LogUtils.log(logTag, StringCrypto.decode(""))
            // After the panel is measured it is positioned and then hidden; a tap on the overlay
            // shows it.
            post {
                updateLayoutPosition()
                layout.visibility=View.GONE
                LogUtils.log(
                    logTag,
                    StringCrypto.decode("") + replaceLayout?.width + StringCrypto.decode("") + replaceLayout?.height
                )
            }
        }
    }

    /**
     * Asks Glide for the image at the on-screen rect size; with no rect, nothing is loaded.
     */
    private fun loadOverlayImage(imagePath: String) {
        overlayRect?.let {
            val scaled = scaleRect(it)
            Glide.with(context)
                .load(imagePath)
                .apply(
                    RequestOptions()
                        .override(scaled.width().toInt(), scaled.height().toInt())
                )
                .into(overlayView)
        }
    }

    /**
     * Hides the button panel, then shows the overlay only for a non-empty path to an existing
     * file; otherwise the image is cleared and hidden.
     */
    fun setLocalImagePath(path: String) {
        replaceLayout?.let {
            it.visibility=View.GONE
        }
        localImagePath = path
        if (path.isNotEmpty() && File(path).exists()) {
            showOverlay(path)
        } else {
            clearOverlayImage()
        }
        updateOverlayLayout()
    }


    /**
     * Geometry is restored first and the panel is rebuilt before the paths are replayed, so
     * setLocalImagePath can hide a panel that already exists. When the URL reloads,
     * setWallpaperBitmap recomputes the scale and offsets from the new bitmap and the view size.
     */
    private fun applyViewState(state: WallpaperQRContainerState) {
        bitmapWidth = state.bitmapWidth
        bitmapHeight = state.bitmapHeight
        offsetX = state.offsetX
        offsetY = state.offsetY
        scaleFactor = state.scaleFactor
        overlayRect = state.overlayRect
        rotation = state.rotation
        inflateReplaceOverlay()
        hasBitmap = state.hasBitmap
        localImagePath = state.localImagePath
        imageUrl = state.imageUrl
        if (hasBitmap) {
            imageUrl?.let { setImageUrl(it) }
        }
        localImagePath?.let { setLocalImagePath(it) }
    }

    /**
     * Records the bitmap size and sets hasBitmap before refreshLayout, so later size changes also
     * refit.
     */
    private fun setWallpaperBitmap(bitmap: Bitmap) {
        bitmapView.setImageBitmap(bitmap)
        bitmapWidth = bitmap.width.toFloat()
        bitmapHeight = bitmap.height.toFloat()
        hasBitmap = true
        refreshLayout()
    }

    /**
     * Passing false leaves the panel's visibility unchanged.
     */
    fun setOverlayHidden(hide: Boolean) {
        if (hide){
            replaceLayout?.visibility = View.GONE
        }
    }

    /**
     * Clears only the wallpaper; the overlay and the rect stay.
     */
    private fun resetOverlayImage() {
        bitmapView.setImageDrawable(null)
        hasBitmap = false
    }

    private fun reportClick(event: String) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.createEvent(
                pageTitle = StringCrypto.decode(""),
                tabTitle = StringCrypto.decode(""),
                softTitle = event,
                actionTitle = StringCrypto.decode(""),
                materialId = materialId
            )
        )
    }
    /**
     * Each tap on the QR image is tracked and toggles the button panel between visible and gone.
     */
    private fun bindOverlayClick() {
        overlayView.setOnClickListener {
            reportEvent(
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
            replaceLayout?.apply {
                visibility =  if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * The tab title is chosen by whether the overlay image is currently visible.
     */
    private fun reportEvent(softTitle: String, actionTitle: String) {
        val extra = StringCrypto.decode(
            if (overlayView.visibility == VISIBLE) {
                ""
            } else {
                ""
            }
        )

        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.createEvent(
                pageTitle = StringCrypto.decode(""),
                tabTitle = extra,
                softTitle = softTitle,
                actionTitle = actionTitle,
                materialId = materialId
            )
        )
    }
}

/*
 * Acts as a clickable tile: a tap opens the image picker at the current aspectRatio, and the first
 * returned path is passed to listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageWidgetHelper
import kotlin.jvm.JvmOverloads

class PhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var listener: OnPhotoSelectedListener? = null
    /**
     * Passed to the picker as float width and height; updateAspectRatio ignores null, so 1:1 stays
     * until a ratio is given.
     */
    var aspectRatio = Size(1, 1)

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_quick_start_photo_select, this, true)
        setOnClickListener {
            openPicker(context, this, it)
        }
    }

    private fun openPicker(
        context: Context,
        view: PhotoSelectView,
        it: View?,
    ) {
        // aspectRatio is read at click time, so an update takes effect the next time the picker
        // opens.
        ImageWidgetHelper.showImagePicker(context, 1, view.aspectRatio.width.toFloat(), view.aspectRatio.height.toFloat(),
            object : ImageWidgetHelper.PickResultCallback{
                override fun onResult(data: List<String>) {
                    // An empty result calls nothing, and with no listener set the path is dropped.
                    if (data.isNotEmpty()) {
                        view.listener?.onPhotoSelected(data[0])
                    }
                }
            })
    }

    fun updateAspectRatio(ratio: Size?) {
        if(ratio == null){
            return
        }
        aspectRatio = ratio
    }

    interface OnPhotoSelectedListener {
        fun onPhotoSelected(photoPath: String)
    }
}

/*
 * Built the same way as WoodenFish2Preview22, with the same constructor and defaults. The only
 * difference is that it points the inherited preview at the _42_1 layout.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.util.AttributeSet

/**
 * 专门用来预览
 */
class WoodenFish2Preview42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : WoodenFishPreview(context, attrs, defStyle) {
    /**
     * As in the _22 variant, this getter has no backing field. Every read returns this same layout
     * resource id.
     */
    override val layoutRes: Int
        get() = com.dalritro.pipi.wallpaper.R.layout.layout_widget_woodenfish2_preview_42_1
}

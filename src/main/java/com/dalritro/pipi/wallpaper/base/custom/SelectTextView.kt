/*
 * Shows a switch as a text view whose background alternates between an open drawable and a closed
 * drawable. The initial checked value and both drawables come from XML attributes. setCheck both
 * records the state and swaps the background.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalritro.pipi.wallpaper.R

class SelectTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
        var openRes = R.mipmap.ic_common_switch_open
        var closeRes = R.mipmap.ic_common_switch_close
        private var checked = false
        private val viewCache: MutableMap<Int, View> = mutableMapOf()

        init {
            //获取自定义属性（索引 0：是否选中，1：关闭图，2：打开图）
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView)
            // The attributes are read by index in styleable order: index 2 is the open drawable,
            // index 1 is the closed drawable and index 0 is the checked flag. A missing attribute
            // falls back to the default switch mipmaps or to false.
            openRes = attributes.getResourceId(2, R.mipmap.ic_common_switch_open)
            closeRes = attributes.getResourceId(1, R.mipmap.ic_common_switch_close)
            checked = attributes.getBoolean(0, false)
            // The typed array is recycled only after all three values have been read.
            attributes.recycle()
        }



    fun isChecked(): Boolean {
        return checked
    }

    fun setCheck(isCheck: Boolean) {
        checked = isCheck
        if(isCheck){
            setBackgroundResource(openRes)
        }
        else{
            setBackgroundResource(closeRes)
        }

    }

        fun clearViewCache(){
            viewCache.clear()
        }

    fun findViewCached(id: Int): View? {
        // An id with no view returns null without caching, and views that are found stay in the
        // map until clearViewCache.
        return viewCache.getOrPut(id) { findViewById<View?>(id) ?: return@findViewCached null }
    }
}

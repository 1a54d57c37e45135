/*
 * Shows an icon corner value with minus and plus controls that step curCorner by one within
 * iconCorner's min and max. Each accepted step updates tvCorner, writes the value into the bean
 * and passes that bean to the listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import kotlinx.android.synthetic.main.widget_detail_icon_corner.view.*

class IconCornerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var listener: OnCornerChangeListener? = null
    var iconCorner: EditConfig.IconCorner
    var curCorner: Int

    init {
        iconCorner = EditConfig.IconCorner()
        // This default holds until bindData copies the bean's corner. updateCornerView shows the
        // bean's own corner field, not this value.
        curCorner = 10
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_corner, this)
        updateCornerView()
        bindClicks()
    }


    private fun updateCornerView() {
        tvCorner.text = "${iconCorner.corner}"
    }


    private fun bindClicks() {
        tvSub.setOnClickListener {
            val corner = curCorner - 1
            // The lower bound is inclusive: with curCorner 1 and min 0, a tap yields 0 and is
            // accepted; at 0 it yields -1 and is ignored.
            if (corner < iconCorner.min) {
                return@setOnClickListener
            } else {
                curCorner = corner
                tvCorner.text = "$curCorner"
                iconCorner.corner = curCorner
                listener?.onCornerChanged(iconCorner)
            }
        }

        tvAdd.setOnClickListener {
            val corner = curCorner + 1
            // The upper bound is inclusive too; a rejected step leaves the text, the bean and the
            // listener untouched.
            if (corner > iconCorner.max) {
                return@setOnClickListener
            } else {
                curCorner = corner
                tvCorner.text = "$curCorner"
                iconCorner.corner = curCorner
                listener?.onCornerChanged(iconCorner)
            }
        }
    }

    // Holds the caller's bean by reference, so later taps change that object; setting it fires no
    // callback.
    fun bindData(iconCorner: EditConfig.IconCorner) {
        this.iconCorner = iconCorner
        this.curCorner = iconCorner.corner
        tvCorner.text = "$curCorner"
    }

    interface OnCornerChangeListener {
        fun onCornerChanged(iconCorner: EditConfig.IconCorner)
    }
}

/*
 * Shows an icon column count with minus and plus controls that step it by one within the bean's
 * min and max. Each accepted step keeps curNum, the shown text and the bean's curNum equal, then
 * passes that same bean to the listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import kotlinx.android.synthetic.main.widget_detail_icon_column.view.*

import unnamed.StringCrypto

/**
 * 实现控制列数的view
 */
class IconColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    var listener: OnCurNumChangeListener? = null
    var iconColumnNum: IconColumnNumBean
    var curNum: Int

    init {
        iconColumnNum = IconColumnNumBean()
        curNum = 4
        // Inflation must come before updateNumView and bindClicks, because the synthetic tvNum,
        // tvSub and tvAdd lookups resolve children of this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.widget_detail_icon_column, this)
        updateNumView()
        bindClicks()
        initData()
    }


    private fun updateNumView() {
        tvNum.text = "${iconColumnNum.curNum}"
    }


    private fun bindClicks() {
        tvSub.setOnClickListener {
            val num = curNum - 1
            // The lower bound is inclusive: with curNum 5 and min 4, a tap gives 4 and is
            // accepted; the next tap gives 3 and does nothing, with no listener call.
            if (num < iconColumnNum.min) {
                return@setOnClickListener
            } else {
                curNum = num
                tvNum.text = "$curNum"
                iconColumnNum.curNum = curNum
                listener?.onCurNumChanged(iconColumnNum)
            }
        }

        tvAdd.setOnClickListener {
            val num = curNum + 1
            if (num > iconColumnNum.max) {
                return@setOnClickListener
            } else {
                curNum = num
                tvNum.text = "$curNum"
                iconColumnNum.curNum = curNum
                listener?.onCurNumChanged(iconColumnNum)
            }
        }
    }

    private fun initData() {}

    /**
     * Keeps a reference to the caller's bean, so later taps change that object; binding fires no
     * listener callback.
     */
    fun bindData(iconColumnNum: IconColumnNumBean) {
        Tag.logTag(Tag.instance, StringCrypto.decrypt("") + iconColumnNum)
        this.iconColumnNum = iconColumnNum
        this.curNum = iconColumnNum.curNum
        tvNum.text = "$curNum"
    }

    interface OnCurNumChangeListener {
        fun onCurNumChanged(iconColumnNum: IconColumnNumBean)
    }
}

/*
 * A centred confirm popup set up through chained setters before it is shown. onCreate copies the
 * stored title, content and alignment into the layout, and each button calls its side of the
 * listener and then dismisses.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * 通用确认弹窗：标题、内容、左（取消）右（确定）两个按钮
 */
class GeneralDialog(context: Context) : BaseCenterPopupView(context) {

    enum class Mode {
        CENTER,
        LEFT
    }

    interface ClickListener {
        fun leftClick()
        fun rightClick()
    }

    private var title = ""
    private var content = ""
    private var mode = Mode.CENTER.name
    private var listener: ClickListener? = null

    /**
     * The values are read only in onCreate, so setters called after the popup is created have no
     * effect.
     */
    fun setTitle(title: String): GeneralDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): GeneralDialog {
        this.content = content
        return this
    }

    // 内容文字的对齐方式，取 Mode 的 name
    fun setMode(mode: String): GeneralDialog {
        this.mode = mode
        return this
    }

    fun setListener(listener: ClickListener): GeneralDialog {
        this.listener = listener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_general

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGeneralTitle)!!.text = title
        findViewById<TextView>(R.id.tvGeneralContent)!!.apply {
            text = content
            // Any mode string other than LEFT's name, an unknown one included, centres the text.
            gravity = if (mode == Mode.LEFT.name) Gravity.START else Gravity.CENTER
        }
        findViewById<TextView>(R.id.tvLeft)!!.setOnClickListener {
            // The listener is optional; without one, the button only dismisses the popup.
            listener?.leftClick()
            dismiss()
        }
        findViewById<TextView>(R.id.tvRight)!!.setOnClickListener {
            listener?.rightClick()
            dismiss()
        }
    }
}

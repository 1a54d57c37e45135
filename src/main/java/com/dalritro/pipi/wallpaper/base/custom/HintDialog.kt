/*
 * Shows a centered hint dialog whose width is the screen width minus 64dp. Its message is
 * assembled from three text segments, and the highlighted middle segment is chosen by `textType`.
 * Of the three buttons, only the right one reports back, calling `callBack` with 1 before closing.
 * The close icon and the left button dismiss without any callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2
import unnamed.StringCrypto

class HintDialog(
    var mContext: Context,
    var textType: Int = 0,
    var callBack: Callback2<Int>? = null,
) : BaseCenterPopupView(mContext) {

    override fun getPopupWidth(): Int {
        // For example, on a 1080px-wide screen at density 3, 64dp is 192px, so the width is 888px.
        // `getMaxWidth` returns the same value, so the width stays fixed.
        return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f))
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_hint
    }

    override fun onCreate() {
        super.onCreate()
        // Posting defers the text build to the view's message queue, so it runs after the current
        // layout work rather than inside `onCreate`.
        findViewById<TextView>(R.id.tvContext).post {
            buildContentText()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            closeClick()
        }
        findViewById<TextView>(R.id.tvLeft).setOnClickListener {
            cancelClick()
        }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            confirmClick()
        }
    }

    private fun buildContentText() {
        val tvContext = findViewById<TextView>(R.id.tvContext)
        // `SpanUtils` applies `setForegroundColor` to the segment appended last. Only the middle,
        // `textType`-dependent text is colored, not the leading or trailing segments.
        SpanUtils.with(tvContext)
            .append(StringCrypto.decode(""))
            .append(
                when (textType) {
                    0 -> {
                        StringCrypto.decode("")
                    }

                    1 -> {
                        StringCrypto.decode("")
                    }

                    2 -> {
                        StringCrypto.decode("")
                    }

                    else -> {
                        StringCrypto.decode("")
                    }
                }
            ).setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode(""))
            .create()
    }

    /**
     * The close and cancel handlers behave identically and send no callback, so a caller cannot
     * tell these two exits apart.
     */
    private fun closeClick() {
        dismiss()
    }

    private fun cancelClick() {
        dismiss()
    }

    private fun confirmClick() {
        // The callback runs before `dismiss()`. With a null `callBack`, confirming only closes the
        // dialog.
        callBack?.call(1)
        dismiss()
    }
}

/*
 * A centered popup with a title, an optional message and two buttons. Either button reports its
 * choice through the callback and then dismisses the popup. bindViews fills the views from the
 * constructor arguments, and its lookups go through a per-instance map cache.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2

@SuppressLint("ViewConstructor")
class CustomDialog(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val cancelText: String = "",
    private val exitText: String = "",
    private val callback: Callback2<Int>
) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.layout_custom_dialog

    /**
     * Maps view id to view for this dialog, filled by findCachedView.
     */
    val viewCache32 = mutableMapOf<Int, View>()

    override fun bindViews() {
        super.bindViews()
        (findCachedView(R.id.tvTitle) as TextView).text = title
        // An empty message hides the message view entirely instead of showing blank text.
        if (message.isEmpty()) {
            (findCachedView(R.id.tvMessage) as TextView).visibility = GONE
        } else {
            (findCachedView(R.id.tvMessage) as TextView).text = message
        }
        // An empty label leaves whatever text the layout gives the button.
        if (cancelText.isNotEmpty()) {
            (findCachedView(R.id.tvCancel) as TextView).text = cancelText
        }
        (findCachedView(R.id.tvCancel) as TextView).setOnClickListener {
            // The cancel button reports 1 and the exit button reports 0, and the callback runs
            // before the dismiss.
            callback.call(1)
            this@CustomDialog.dismiss()
        }

        if (exitText.isNotEmpty()) {
            (findCachedView(R.id.tvExit) as TextView).text = exitText
        }
        (findCachedView(R.id.tvExit) as TextView).setOnClickListener {
            callback.call(0)
            this@CustomDialog.dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // Example: at 3x density, 64dp is 192px, so a 1080px-wide screen gives a maximum of 888px,
        // which is 32dp of margin on each side.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun clearViewCache() {
        viewCache32.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache32[id]
        if (view == null) {
            // A miss is not stored, so a missing id is looked up again on every call.
            view = findViewById(id)
            if (view != null) {
                viewCache32[id] = view
            }
        }
        return view
    }
}

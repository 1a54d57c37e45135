// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.impl, not served): a centred loading popup, from the
// given layout or else a spinner, with its title in the layout's first text view.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * With no layout id it builds a spinner and hidden title, where XPopup inflates its own loading
 * layout.
 */
open class LoadingPopupView @JvmOverloads constructor(context: Context, private val bindLayoutId: Int = 0) :
    CenterPopupView(context) {

    private var title: CharSequence? = null

    override fun getImplLayoutId(): Int = bindLayoutId

    override fun createContent(): View? = super.createContent() ?: LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC333333"))
            cornerRadius = pad / 2f
        }
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            setTextColor(Color.WHITE)
            visibility = View.GONE
        })
    }

    fun setTitle(title: CharSequence?): LoadingPopupView {
        this.title = title
        showTitle()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        showTitle()
    }

    private fun showTitle() {
        if (title.isNullOrEmpty()) return
        firstTextView(this)?.apply {
            text = title
            visibility = View.VISIBLE
        }
    }

    /**
     * Takes the first text view depth-first, where XPopup finds the title by id.
     */
    private fun firstTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) firstTextView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

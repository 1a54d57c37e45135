/*
 * All four state labels sit stacked in one FrameLayout, each hidden; the base load-more view finds
 * them through the four getters by id and makes visible the one for the current state.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The load-more row of the lists: loading, loaded, the end of the list ([endText]) or failed (tap to retry). */
class EmptyView(private val context: Context, private val endText: String?) : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = FrameLayout(context)
        // The row is 48 dp tall; on a screen with density 2.75 that is 132 px.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
        root.addView(label(ID_LOADING, "Loading…"))
        // The load-complete state shows an empty label, so the row is blank then.
        root.addView(label(ID_COMPLETE, ""))
        // A null endText leaves the end-of-list label empty.
        root.addView(label(ID_END, endText ?: ""))
        root.addView(label(ID_FAIL, "Loading failed, tap to retry"))
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(ID_LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(ID_COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(ID_END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(ID_FAIL)

    private fun label(id: Int, text: String) = TextView(context).apply {
        this.id = id
        this.text = text
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
        // Starting hidden keeps the stacked labels from overlapping before the base class picks
        // one to show.
        visibility = View.GONE
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    /**
     * The result is truncated: 5 dp at density 1.5 gives 7 px, since 7.5 is cut down.
     */
    private fun dp(value: Int) = (value * context.resources.displayMetrics.density).toInt()

    companion object {
        // The ids are generated once for the class and shared by every instance; generateViewId
        // hands out values that do not clash with resource ids.
        private val ID_LOADING = View.generateViewId()
        private val ID_COMPLETE = View.generateViewId()
        private val ID_END = View.generateViewId()
        private val ID_FAIL = View.generateViewId()
    }
}

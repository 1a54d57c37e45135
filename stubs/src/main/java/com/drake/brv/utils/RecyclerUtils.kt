// Stand-in for BRV's RecyclerView extensions (com.drake.brv.utils, not served): layout managers, dividers, the
// BindingAdapter (setup) and its models.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager

/** Lays the items out in a line, vertical or horizontal. */
fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

/** Lays the items out in a vertical grid of [spanCount] columns. */
fun RecyclerView.grid(spanCount: Int = 1): RecyclerView {
    layoutManager = HoverGridLayoutManager(context, spanCount)
    return this
}

/** Adds a divider set up by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

/** Makes a BindingAdapter, sets it up with [block] and sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** The models of this RecyclerView's BindingAdapter (see setup). */
var RecyclerView.models: List<Any?>?
    get() = (adapter as? BindingAdapter)?.models
    set(value) {
        val bindingAdapter = adapter as? BindingAdapter
            ?: throw IllegalStateException("RecyclerView has no BindingAdapter: call setup first")
        bindingAdapter.models = value
    }

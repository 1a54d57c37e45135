// Stand-in for BRV's HoverGridLayoutManager (com.drake.brv.layoutmanager, not served): the grid layout manager
// that RecyclerView.grid sets.
package com.drake.brv.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class HoverGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)

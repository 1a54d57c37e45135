/*
 * Gossip preview made from one static layout with no bound data. findCachedViewById caches
 * non-null lookups in viewCache203, and clearViewCache drops them all.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R

class GossipDetailView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1,
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    @JvmField
    var viewCache203: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache203.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        // getOrElse does not insert by itself. The apply block stores a found view, and a null
        // result is returned without being cached.
        return viewCache203.getOrElse(viewId) {
            findViewById<View>(viewId)?.apply {
                viewCache203[viewId] = this
            }
        }
    }

    override fun inflateContent() {
        addLayout(R.layout.layout_super_widget_gossip_46_1)
    }
}

/*
 * Ad callback for a wallpaper list item. On load it shows the ad only if extra equals the holder's
 * position minus the header count. On close it removes the item at extra and refreshes the whole
 * list.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.AdController
import unnamed.AdListener2

class WallPaperAdListener(
    private val holder: BaseViewHolder,
    private val adapter: WallPaperListAdapter
) : AdListener2() {
    @SuppressLint("NotifyDataSetChanged")
    override fun onAdClosed(el: AdController) {
        super.onAdClosed(el)
        // A failed cast or removal is only logged.
        try {
            val position = el.extra as Int
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdLoaded(el: AdController) {
        super.onAdLoaded(el)
        if (el.extra == holder.layoutPosition - adapter.headerLayoutCount) {
            el.clearContainer()
            el.showInAdView(adapter.activity)
        }
    }
}

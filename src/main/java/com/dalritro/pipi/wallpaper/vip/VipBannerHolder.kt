/*
 * Looks up the name text and avatar image of one banner slide once, when the holder is created, so
 * each bind can reuse them.
 */
package com.dalritro.pipi.wallpaper.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirara.mfmmbz.R

class VipBannerHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {

    var authorName: TextView = rootView.findViewById(R.id.tvAuthorName)
    var authorPhoto: ImageView = rootView.findViewById(R.id.imgAuthorPhoto)
}

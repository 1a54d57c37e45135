/*
 * Binds each CustomizeQuickBean to one row of the app-choose list. The icon and name come straight
 * from the bean. The row background is picked by beenSelected. A category header showing pingYin
 * appears only on rows flagged firstPingYin.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringCrypto

class CustomizeQuickAppChooseAdapter : BaseQuickAdapter<CustomizeQuickBean, BaseViewHolder>(R.layout.item_customize_quick_choose_app_list) {
    override fun convert(holder: BaseViewHolder, item: CustomizeQuickBean) {
        holder.itemView.findViewById<ImageView>(R.id.chooseAppListIcon).setImageDrawable(item.appIcon)
        holder.itemView.findViewById<TextView>(R.id.chooseAppListName).setText(item.appName)

        // Both branches set a background because holders are recycled, so a row must never keep
        // the colour of the bean it showed before.
        if (item.beenSelected) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(StringCrypto.decode("")))
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.chooseAppListLayout).setBackgroundColor(Color.parseColor(StringCrypto.decode("")))
        }

        // Both visibility and text are set on each branch, since skipping the else would leave an
        // earlier bean's header on a reused holder.
        if (item.firstPingYin) {
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).setText(item.pingYin)
        } else {
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).setVisibility(View.GONE)
            holder.itemView.findViewById<TextView>(R.id.chooseAppCategoryName).setText("")
        }
    }
}

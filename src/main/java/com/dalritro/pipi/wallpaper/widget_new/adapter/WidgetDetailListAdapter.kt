/*
 * Binds a list of widget presenters into card items, picking each item's layout and side margins
 * from the presenter's settings key. getDefItemViewType returns a layout resource ID as the view
 * type, and onCreateDefViewHolder inflates that ID directly. convert sets the card margins, has
 * the presenter build its view against the item's WidgetScaleLayout, and attaches that view there.
 * The container's window visibility listener then calls the presenter's onResume. The first and
 * last items get an outer margin that centres the card, computed from the screen width minus a
 * card width chosen by key.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import unnamed.BaseWidgetPresenter
import unnamed.StringDecoder

/**
 * ワイドアプレット詳細リストアタプタ
 */
class WidgetDetailListAdapter :
    BaseQuickAdapter<BaseWidgetPresenter, BaseViewHolder>(0) {

    // ビュータイプとしてレイアウトIDが渡される
    override fun onCreateDefViewHolder(viewGroup: ViewGroup, i: Int): BaseViewHolder {
        // The view type i is already a layout resource ID from getDefItemViewType, so it is passed
        // on unchanged as the layout to inflate.
        return super.createBaseViewHolder(viewGroup, i)
    }

    override fun getDefItemViewType(position: Int): Int {
        // A key that matches neither decoded value falls through to the 22 layout.
        val category = data[position].widgetSettings.key
        return if (category == StringDecoder.decode(""))
            R.layout.item_widget_detail_list_42
        else if (category == StringDecoder.decode(""))
            R.layout.item_widget_detail_list_44
        else
            R.layout.item_widget_detail_list_22
    }

    override fun convert(holder: BaseViewHolder, item: BaseWidgetPresenter) {
        // Cardviewのマージンを設定し、ワイドアプレットが画面の中央に表示されるようにする.
        val cardView = holder.itemView.findViewById<CardView>(R.id.cdRootView)
        applyMargins(holder, cardView, item)

        val container = holder.itemView.findViewById<WidgetScaleLayout>(dev.utils.R.id.container)

        // The presenter builds its view against the container first and is then given the context;
        // getView afterwards returns the view to show.
        item.createView(context, container)
        item.onContextReady(context)
        val contentView = item.getView()
        // The container receives the same key that chose this item's layout.
        container.category = item.widgetSettings.key
        // A recycled holder may still hold the content of an earlier bind, so it is cleared to
        // leave exactly one child.
        container.removeAllViews()
        // 既に別の親に付いている場合は、その親から外す
        if (contentView.parent is ViewGroup) {
            (contentView.parent as ViewGroup).removeAllViews()
        }
        // The content view must be detached from any previous parent first, or addView throws
        // IllegalStateException.
        container.addView(contentView)

        container.onWindowVisibilityChangedListener = (object :
            WidgetScaleLayout.OnWindowVisibilityChangedListener {
            // The visibility argument is not checked, so any visibility change, including becoming
            // hidden, calls onResume.
            override fun onWindowVisibilityChanged(visibility: Int) {
                item.onResume()
            }
        })
    }

    /**
     * cardViewのマージンを設定する関数.
     * 最初と最後のitemは、アプレットが画面中央に来るように外側のマージンを設定する
     */
    private fun applyMargins(holder: BaseViewHolder, cardView: CardView, item: BaseWidgetPresenter) {
        val params = cardView.layoutParams as? ViewGroup.MarginLayoutParams
        // If the card's params are not margin params, the margins stay as they are.
        params ?: return
        // In a one-item list, position 0 takes the first branch, so only the left margin centres
        // the card and the right margin is 20dp.
        when (holder.layoutPosition) {
            // 最初のitem
            0 -> {
                params.setMargins(
                    getHorizontalMargin(item),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0
                )
            }
            // 最後のitem
            data.size - 1 -> {
                params.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0,
                    getHorizontalMargin(item),
                    0
                )
            }
            // その他のitemは一律同じマージン
            else -> {
                params.setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_20),
                    0
                )
            }
        }
        // Reassigning the params makes the card lay out again with the new margins.
        cardView.layoutParams = params
    }

    /**
     * ワイドアプレットが画面中央に表示されるように、categoryに応じたマージンを計算する関数
     */
    private fun getHorizontalMargin(item: BaseWidgetPresenter): Int {
        // Example: with a screen width of 1080 px and 274dp at 822 px, the margin is (1080 - 822)
        // / 2 = 129 px; integer division drops any odd pixel.
        return when (item.widgetSettings.key) {
            StringDecoder.decode("") -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_274)) / 2
            }

            StringDecoder.decode("") -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_276)) / 2
            }

            else -> {
                (ScreenUtils.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_130)) / 2
            }
        }
    }
}

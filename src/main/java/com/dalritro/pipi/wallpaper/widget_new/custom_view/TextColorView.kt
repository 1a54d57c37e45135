/*
 * Shows a horizontal strip of fixed text colors and reports the one the user taps. The color list
 * is built once per view and handed to a nested adapter, which draws each swatch and marks the
 * selected one by comparing its bound position with selectedPosition. Layout inflation, click
 * wiring and data loading are deferred with post, so they run after construction. Both
 * setSelectedColor and taps write selectedPosition and then redraw the whole list.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import kotlinx.android.synthetic.main.widget_detail_customization_text_color.view.*
import kotlinx.android.synthetic.main.widget_detail_customization_text_color_item.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

class TextColorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set by setListeners and null until then; in that case taps still move the selection and send
     * the tracking event, but no one is notified.
     */
    private var colorListener: ColorSelectListener? = null
    /**
     * Seventeen swatches in display order. The order matters because selection and clicks are
     * handled by index into this list. Only the first entry passes the extra true argument.
     */
    private val colors = arrayListOf<ColorBean>().apply {
        add(ColorBean(Color.parseColor(StringCrypto.decode("")), true))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
        add(ColorBean(Color.parseColor(StringCrypto.decode(""))))
    }
    private val adapter = ColorAdapter()

    /**
     * post defers setup to the view's message queue, so the child views and the recycler exist
     * only after that runnable has run. The adapter field already exists before then, so
     * setSelectedColor calls made earlier still change its selection.
     */
    init {
        post {
            inflateLayout()
            bindListeners()
            loadColors()
        }
    }

    /**
     * Pixel height of a fixed dimension resource, rounded down by getDimensionPixelOffset. It does
     * not depend on the deferred inflation, so callers can use it right away.
     */
    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
    }

    fun setListeners(listener: ColorSelectListener) {
        this.colorListener = listener
    }

    /**
     * Selects the first swatch whose color int equals the config's color; for example, a config
     * color equal to the third entry sets position 2. No match, or a disabled config color, sets
     * -1, which matches no position and clears every check mark.
     */
    fun setSelectedColor(color: EditConfig.TextColor) {
        val position = colors.indexOfFirst { it.color == color.textColor.color }
        if (position >= 0 && !color.textColor.disable) {
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_text_color, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun bindListeners() {
        // The selection moves to the tapped index even when that item is disabled; convert then
        // shows no check mark for it.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            // The event records the title of the referenced activity and the widget code taken
            // from the detail screen's launcher. Each falls back to an empty string when any link
            // in the chain is null.
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    activityName = WidgetDetailAct.launcher.json?.getActivityRef()
                        ?.get()?.getTitleOf() ?: "",
                    trackCode = WidgetDetailAct.launcher.json?.getWidgetCode() ?: ""
                )
            )
            // The listener receives the bean from the adapter's data at the tapped index, after
            // the redraw and the tracking call have been issued.
            colorListener?.onColorSelected(adapter.data[position])
        }
    }

    /**
     * Public so callers can reload; it gives the adapter the same colors list each time.
     */
    fun loadColors() {
        adapter.setNewData(colors)
    }

    inner class ColorAdapter : BaseQuickAdapter<ColorBean, BaseViewHolder>(R.layout.widget_detail_customization_text_color_item) {
        /**
         * Starts at a value no layout position can equal, so no swatch is checked until a
         * selection is made.
         */
        var selectedPosition: Int = -1000

        override fun convert(helper: BaseViewHolder, item: ColorBean) {
            // The check mark needs both a matching position and an enabled item; layoutPosition is
            // the holder's current place in the list.
            if (selectedPosition == helper.layoutPosition && !item.disable) {
                helper.itemView.colorSelectAble.visibility = View.VISIBLE
            } else {
                helper.itemView.colorSelectAble.visibility = View.GONE
            }
            // Disabled swatches show a fixed drawable instead of their color.
            if (item.disable) {
                helper.itemView.colorImageView.setBackgroundResource(R.mipmap.img_widget_config_disable)
            } else {
                helper.itemView.colorImageView.setBackgroundColor(item.color)
            }
        }
    }

    interface ColorSelectListener {
        fun onColorSelected(colorBean: ColorBean)
    }

}

/*
 * Shows a horizontal strip of two theme swatches and reports the chosen theme to a listener. As in
 * the text color strip, inflation, click wiring and data loading are deferred with post. The
 * adapter only paints each swatch from its color string and keeps no selection state, so a tap
 * causes no visual change here.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetTheme
import kotlinx.android.synthetic.main.widget_detail_customization_theme_style.view.*
import kotlinx.android.synthetic.main.widget_detail_customization_theme_style_item.view.*
import unnamed.StringCrypto

class ThemeStyleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Null until setListeners is called; until then, taps are ignored.
     */
    private var themeListener: ThemeSelectListener? = null
    private val adapter = ThemeStyleAdapter()

    init {
        post {
            inflateLayout()
            bindListeners()
            loadThemes()
        }
    }

    /**
     * Pixel height from a fixed dimension resource, usable before the deferred inflation runs.
     */
    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_56)
    }

    fun setListeners(listener: ThemeSelectListener) {
        this.themeListener = listener
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_theme_style, this)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun bindListeners() {
        // Maps the index to the enum: position 0 gives THEME1 and every other index gives THEME2.
        // With the two loaded items, index 1 yields THEME2.
        adapter.setOnItemClickListener { _, _, position ->
            val theme = if (position == 0) WidgetTheme.THEME1 else WidgetTheme.THEME2
            themeListener?.onThemeSelected(theme)
        }
    }

    /**
     * The order of these two strings fixes which theme each swatch stands for, given the index
     * mapping in bindListeners.
     */
    fun loadThemes() {
        adapter.setNewData(arrayListOf(
            StringCrypto.decode(""), StringCrypto.decode("")
        ))
    }

    inner class ThemeStyleAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_detail_customization_theme_style_item) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // Each item is a color string, parsed on every bind and used as the swatch background.
            helper.itemView.themeStyleImageView.setBackgroundColor(Color.parseColor(item))
        }
    }

    interface ThemeSelectListener {
        fun onThemeSelected(theme: WidgetTheme)
    }

}

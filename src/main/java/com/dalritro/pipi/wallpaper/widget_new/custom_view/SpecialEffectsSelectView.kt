/*
 * A horizontal strip of effect thumbnails under a styled title lets the user pick one special
 * effect. Init inflates the layout, fills the adapter from AvatarResolver's effect list and wires
 * item clicks. A click highlights the item, writes its name into the config object last passed to
 * selectEffects, applies the effect through AvatarResolver and notifies the listener. The inner
 * adapter tracks a single selected position and rebinds only the old and new rows.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.AvatarResolver
import unnamed.StringCrypto

class SpecialEffectsSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    // Looked up lazily because the layout is only inflated in init
    private val textView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val adapter = SpecialEffectsAdapter()
    var listener: OnEffectChangedListener? = null
    /**
     * Holds the config object bound by selectEffects; while null, clicks still apply and notify
     * but update no config.
     */
    private var selectedEffects: EditConfig.SpecialEffects? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_special_effects, this)
        // The title is built from four appended spans: the first black, bold and 14sp, the other
        // three 12sp in their own parsed colours.
        SpanUtils.with(textView) //构造者模式
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.BLACK).setBold().setFontSize(14, true)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .setFontSize(12, true)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .setFontSize(12, true)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .setFontSize(12, true).create()
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        val effectList = AvatarResolver.getSpecialEffectList().map {
            EditConfig.SpecialEffects(effectName = it.effectName, resId = it.resId)
        }
        // Copied into a mutable list so the adapter owns a list it can change.
        val list = mutableListOf<EditConfig.SpecialEffects>().apply {
            addAll(effectList)
        }
        adapter.setNewData(list)
        adapter.setOnItemClickListener { _, view, position ->
            adapter.setSelectedPosition(position)
            val specialEffects = adapter.data[position]
            // Changes the bound config object in place, so whoever passed it to selectEffects sees
            // the new name.
            selectedEffects?.effectName = specialEffects.effectName
            AvatarResolver.applySpecialEffect(context, specialEffects.effectName)
            listener?.onEffectChanged()
        }
    }

    fun selectEffects(effects: EditConfig.SpecialEffects) {
        this.selectedEffects = effects
        //Get position index
        val index = adapter.data.indexOfFirst {
            it.effectName == effects.effectName
        }
        adapter.setSelectedPosition(index)
    }

    inner class SpecialEffectsAdapter :
        BaseQuickAdapter<EditConfig.SpecialEffects, BaseViewHolder>(R.layout.item_widget_config_for_special_effects) {

        /**
         * -1 means no row is selected.
         */
        private var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, effects: EditConfig.SpecialEffects) {
            holder.getView<ImageView>(com.prirara.mfmmbz.R.id.ivCover).apply {
                setImageResource(effects.resId)
                // Only the row whose bound position equals selectedPosition gets the selected
                // state.
                isSelected = selectedPosition == holder.bindingAdapterPosition
            }
        }

        /**
         * Any negative input is stored as -1; going from 2 to 5 rebinds rows 2 and 5, and going
         * from 5 to -1 rebinds only row 5.
         */
        fun setSelectedPosition(position: Int) {
            val lastPosition = selectedPosition
            selectedPosition = if (position >= 0) position else -1
            notifyItemChanged(lastPosition)
            if (position >= 0) {
                notifyItemChanged(position)
            }
        }
    }

    interface OnEffectChangedListener {
        fun onEffectChanged()
    }
}

/*
 * Shows the WoodenFishSound entries as a horizontal single-selection list of names, with the
 * selected item in white and the others in black. Tapping an item moves the highlight, writes the
 * name into the EditConfig.WoodenFishSound object last passed to selectSound, and reports the name
 * to the listener. selectSound moves the highlight to the entry whose name matches and keeps the
 * object for later taps. The list follows the order of WoodenFishSound.values(), so adapter
 * positions equal enum indices.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 *@description wooden fish sound
 */

class WoodenFishSoundListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface SoundSelectedListener {
        fun onSoundSelected(sound: String)
    }

    var listener: SoundSelectedListener? = null
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Edit target that a tap updates; it is null until selectSound is called, so earlier taps only
     * notify the listener.
     */
    private var selectedSound: EditConfig.WoodenFishSound? = null

    private val adapter: SoundItemAdapter

    inner class SoundItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_widget_detail_woodenfish_sound) {

        /**
         * Starts at 0, so the first entry shows as selected before any call to selectSound.
         */
        private var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: String) {
            val icon = holder.getView<ImageView>(com.prirara.mfmmbz.R.id.ivIcon)
            val text = holder.getView<TextView>(com.prirara.mfmmbz.R.id.tvName)

            // Selection is checked on every bind, so only the rows refreshed by
            // setSelectedPosition need rebinding.
            if (holder.bindingAdapterPosition == selectedPosition) {
                holder.itemView.isSelected = true
                icon.setColorFilter(Color.WHITE)
                text.setTextColor(Color.WHITE)
            } else {
                holder.itemView.isSelected = false
                icon.setColorFilter(Color.BLACK)
                text.setTextColor(Color.BLACK)
            }
            text.text = item
        }

        fun setSelectedPosition(position: Int) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Both the old and new rows are refreshed so the old highlight is cleared; when they
            // are the same row, it is simply rebound twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }

    }

    init {
        // The adapter is created before inflation so it can be attached to the recycler view found
        // in the inflated layout.
        adapter = SoundItemAdapter()
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_woodenfish_sound_list, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter
        val soundNames = ArrayList<String>()
        // Names are copied in enum order, and selectSound relies on that order to turn a name into
        // a position.
        soundNames.addAll(WoodenFishSound.values().map { it.soundName })
        adapter.setList(soundNames)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            val soundName = adapter.data[position]
            selectedSound?.soundName = soundName
            listener?.onSoundSelected(soundName)
        }
    }

    fun selectSound(sound: EditConfig.WoodenFishSound) {
        // Matching is by soundName; an unknown name leaves the highlight unchanged but still
        // stores the object as the edit target.
        val position = WoodenFishSound.values().indexOfFirst { it.soundName == sound.soundName }
        if (position >= 0) {
            adapter.setSelectedPosition(position)
        }
        selectedSound = sound
    }

    fun findCachedViewById(id: Int): View? {
        // Views are looked up under this layout; an id that is not found returns null and is not
        // cached.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}

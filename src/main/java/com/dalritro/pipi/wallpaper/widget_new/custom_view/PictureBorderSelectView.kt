/*
 * Shows a horizontal list of picture borders: a default entry comes first, followed by one entry
 * per PictureBorderEnum value. A tap moves the highlight, writes the chosen bean into the
 * EditConfig.PictureBorder given to setBorder, and then calls listener. setBorder does not change
 * that object; it only moves the highlight to the first entry whose borderName matches.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureBorderBean
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringCrypto
import kotlin.jvm.JvmOverloads

class PictureBorderSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var listener: OnBorderChangedListener? = null

    private val adapter = PictureBorderAdapter()

    /**
     * Set by setBorder; until then, taps still highlight and notify but write nothing.
     */
    private var selectedBorder: EditConfig.PictureBorder? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_customization_picture_border, this, true)


        //配置列表
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        //设置数据
        val borders= mutableListOf<PictureBorderBean>()
        PictureBorderEnum.values().forEach { _border->
            borders.add(PictureBorderBean(_border.borderName,_border.recordName,_border.previewResId))
        }
        // The default entry sits at index 0, so each enum entry is shifted one position later, and
        // the adapter's initial selectedPosition of 0 points at it.
        val new_borders= arrayListOf(PictureBorderBean.createDefault())
        new_borders.addAll(borders)
        adapter.setList(new_borders)

        // The lambda's adapter parameter shadows the field, which is why the field is reached
        // through this.adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            this.adapter.updateSelectedPosition(position)
            // Mutates the shared border object in place, so the caller sees the new bean through
            // its own reference before onBorderChanged fires.
            selectedBorder?.borderBean = this.adapter.data[position]
            listener?.onBorderChanged()
        }
    }

    fun setBorder(border: EditConfig.PictureBorder) {
        selectedBorder = border
        //选中指定position
        var selectPosition = -1
        // Only the first name match is kept: return@forEachIndexed merely moves on to the next
        // item, and the selectPosition < 0 check stops later matches from overwriting it.
        adapter.data.forEachIndexed { index, pictureBorderBean ->
            if (selectPosition < 0 && pictureBorderBean.borderName == border.borderBean.borderName){
                selectPosition = index
                return@forEachIndexed
            }
        }
        // If no entry matches, the previous highlight stays as it was.
        if(selectPosition >= 0){
            adapter.updateSelectedPosition(selectPosition)
        }
    }

    inner class PictureBorderAdapter : BaseQuickAdapter<PictureBorderBean,BaseViewHolder>(R.layout.item_widget_config_for_picture_border){

        private var selectedPosition = 0

        fun updateSelectedPosition(position: Int) {
            val old = selectedPosition
            selectedPosition = position
            // Both the old and the new rows are rebound so the old row hides its markers; if the
            // two are equal, the same row is rebound twice.
            notifyItemChanged(old)
            notifyItemChanged(position)
        }

        override fun convert(holder: BaseViewHolder, item: PictureBorderBean) {
            holder.getView<ImageView>(com.prirara.mfmmbz.R.id.ivCover).setImageResource(item.resId)
            val vSelected = holder.getView<View>(com.prirara.mfmmbz.R.id.vSelected)
            val ivSelected = holder.getView<ImageView>(com.prirara.mfmmbz.R.id.ivSelected)
            // Items whose borderName equals the decrypted marker never show the selection views,
            // even at selectedPosition.
            if(item.borderName != StringCrypto.decrypt("")){
                // Both branches set visibility explicitly, because recycled holders keep their
                // earlier state.
                if (selectedPosition == holder.bindingAdapterPosition){
                    vSelected.visibility = VISIBLE
                    ivSelected.visibility = VISIBLE
                }else{
                    vSelected.visibility = GONE
                    ivSelected.visibility = GONE
                }
            }else{
                vSelected.visibility = GONE
                ivSelected.visibility = GONE
            }
        }
    }

    interface OnBorderChangedListener {
        fun onBorderChanged()
    }
}

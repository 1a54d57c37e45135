/*
 * Shows a vertical list of photo groups, each row holding a horizontal strip that starts with an
 * add tile followed by that group's photos. setPhotoSelect stores an EditConfig.MultiPhotoSelect
 * and hands its photos list to the outer adapter, which binds each row with a count against
 * maxNum, a picker opened from the add tile, and delete buttons on the photos. Each add or delete
 * changes both the strip adapter's data and the matching group in the stored MultiPhotoSelect,
 * then calls selectedListener with the row position. Per-row crop ratios come from
 * replaceAspectRatios, and a row without one uses 1:1.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoBean
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import com.bumptech.glide.Glide
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto

class MultiPhotoSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Held so that picks and deletes can change the group lists behind the rows; while it is null,
     * removePhoto and addPhotos do nothing.
     */
    private var photoSelect: EditConfig.MultiPhotoSelect? = null

    private val adapter = MultiPhotoSelectAdapter()

    var selectedListener: SelectionListener? = null

    /**
     * Indexed by row position and read only when a pick starts, so replacing it affects later
     * picks without a rebind.
     */
    var aspectRatios: MutableList<Size> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_mutli_photo_select, this)
        val rvMultiPhotos = findViewById<RecyclerView>(R.id.rvMultiPhotos)
        rvMultiPhotos.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvMultiPhotos.adapter = adapter
    }

    /**
     * The range check drops a stale or negative holder position, such as RecyclerView.NO_POSITION
     * (-1), without any error.
     */
    private fun removePhoto(index: Int, photoBean: MultiPhotoBean) {
        photoSelect?.run {
            if (index in 0..<photos.size) {
                // List.remove drops the first element equal to the bean, not an element at a
                // position.
                photos[index].photos.remove(photoBean)
            }
        }
    }

    private fun addPhotos(index: Int, photoList: List<MultiPhotoBean>) {
        photoSelect?.run {
            if (index in 0..<photos.size) {
                photos[index].photos.addAll(photoList)
            }
        }
    }

    /**
     * Copies into the existing list, so later changes to the caller's list do not reach this view.
     */
    fun replaceAspectRatios(aspectRatios: List<Size>) {
        this.aspectRatios.clear()
        this.aspectRatios.addAll(aspectRatios)
    }

    /**
     * Must come before any pick or delete can update the model, since both go through photoSelect.
     */
    fun setPhotoSelect(photoSelect: EditConfig.MultiPhotoSelect) {
        this.photoSelect = photoSelect
        adapter.setNewData(photoSelect.photos)
    }

    /**
     * position and index are outer row positions, and subIndex is the photo's index within its
     * group, not counting the add tile.
     */
    interface SelectionListener {
        fun onPhotoRemoved(position: Int)

        fun onItemClick(index: Int, subIndex: Int)
    }

    inner class MultiPhotoSelectAdapter() :
        BaseQuickAdapter<MultiPhotoListBean, BaseViewHolder>(R.layout.item_widget_detail_mutli_photo_select_list) {

        /**
         * Right-hand labels per row, filled only when there are exactly two or three groups; any
         * other count leaves every right title blank.
         */
        private val titles = ArrayList<String>()
        override fun setNewData(data: MutableList<MultiPhotoListBean>?) {
            titles.clear()
            if (data != null) {
                if (data.size == 3) {
                    titles.add(StringCrypto.decode(""))
                    titles.add(StringCrypto.decode(""))
                    titles.add(StringCrypto.decode(""))
                } else if (data.size == 2) {
                    titles.add(StringCrypto.decode(""))
                    titles.add(StringCrypto.decode(""))
                }
            }
            super.setNewData(data)
        }

        /**
         * A new strip adapter is built on every bind, and row positions are read from the holder
         * at click time so they follow later moves.
         */
        override fun convert(holder: BaseViewHolder, item: MultiPhotoListBean) {
            val tvTitle = holder.getView<TextView>(com.prirara.mfmmbz.R.id.tvTitle)
            val tvRightTitle = holder.getView<TextView>(R.id.tvRightTitle)
            tvTitle.text = StringCrypto.decode("")
            tvRightTitle.text = if (holder.bindingAdapterPosition < titles.size) titles[holder.bindingAdapterPosition] else ""
            val tvSubTitle = holder.getView<TextView>(com.prirara.mfmmbz.R.id.tvSubTitle)
            val rvItemList = holder.getView<RecyclerView>(R.id.rvItemList)
            rvItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val photoSelectAdapter = PhotoSelectAdapter()
            rvItemList.adapter = photoSelectAdapter
            photoSelectAdapter.setOnItemClickListener { adapter, view, position ->
                val clickedItem = adapter.getItem(position)
                // Clicks on items that are not a MultiPhotoBean are ignored.
                val itemChildBean = if (clickedItem is MultiPhotoBean) clickedItem else return@setOnItemClickListener
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Type 1 is the add tile at strip position 0, so strip position p maps to group
                // photo p - 1; for example, tapping strip position 2 reports subIndex 1.
                if (itemChildBean.itemType == 1) {
                    pickPhotos(tvSubTitle, bindingAdapterPosition, item, photoSelectAdapter)
                } else {
                    // 通知外部：用户点击了子图
                    selectedListener?.onItemClick(bindingAdapterPosition, position - 1)
                }
            }
            photoSelectAdapter.deleteListener = object : PhotoSelectAdapter.DeleteListener {
                override fun onDelete(adapter: BaseQuickAdapter<*, *>, index: Int) {
                    // The bounds include the add tile at index 0, so any index a photo tile passes
                    // is at least 1.
                    if (index < 0 || index >= adapter.data.size) return
                    val photoBean = adapter.getItem(index)
                    val photo = if (photoBean is MultiPhotoBean) photoBean else return
                    // The strip shrinks first so that refreshCounter counts the new size, and only
                    // then is the model updated and the listener told.
                    adapter.remove(index)

                    // 通知适配器更新小标题数量
                    refreshCounter(tvSubTitle, item, photoSelectAdapter)

                    // 同步更新业务层的数据
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    removePhoto(bindingAdapterPosition, photo)

                    // 通知外部：图片已被删除，需更新预览
                    selectedListener?.onPhotoRemoved(bindingAdapterPosition)
                }
            }
            // The add tile always comes first, and item type 1 selects the add layout in
            // PhotoSelectAdapter.
            val photos = arrayListOf(MultiPhotoBean(itemType = 1))
            photos.addAll(item.photos)
            photoSelectAdapter.setNewData(photos)

            refreshCounter(tvSubTitle, item, photoSelectAdapter)
        }

        private fun refreshCounter(tvSubTitle: TextView, item: MultiPhotoListBean, photoSelectAdapter: PhotoSelectAdapter) {
            // Strip size minus the add tile, clamped at 0; for example, the add tile plus 2 photos
            // with maxNum 4 shows "2/4".
            val count = if (photoSelectAdapter.data.size - 1 < 0) 0 else photoSelectAdapter.data.size - 1
            tvSubTitle.text = count.toString() + "/" + item.maxNum
        }

        private fun pickPhotos(
            tvSubTitle: TextView,
            index: Int,
            item: MultiPhotoListBean,
            photoSelectAdapter: PhotoSelectAdapter
        ) {
            // Remaining slots: maxNum 4 with one photo (strip size 2) gives 3, which is passed as
            // the picker's limit; at 0 or below the tap does nothing.
            val selectCount = item.maxNum - (photoSelectAdapter.data.size - 1)
            if (selectCount > 0) {
                if (photoSelectAdapter.data.size < item.maxNum + 1) {
                    var ratioX = 1f
                    var ratioY = 1f
                    // With no ratio for this row, the values stay at 1:1.
                    if (aspectRatios.size > index) {
                        val aspectRatio = aspectRatios[index]
                        ratioX = aspectRatio.width.toFloat()
                        ratioY = aspectRatio.height.toFloat()
                    }

                    ImageWidgetHelper.instance.showImagePicker(context, selectCount, ratioX, ratioY,
                        object : ImageWidgetHelper.PickResultCallback {
                            // Each returned string becomes a bean's fileUrl, and the same bean
                            // objects are appended after the strip's existing tiles and to the
                            // model group.
                            override fun onResult(photos: List<String>) {

                                val photoList = photos.map {
                                    MultiPhotoBean(fileUrl = it)
                                }

                                photoSelectAdapter.addData(photoList)

                                refreshCounter(tvSubTitle, item, photoSelectAdapter)

                                addPhotos(index, photoList)

                                // 通知外部：图片已被添加，需更新预览
                                selectedListener?.onPhotoRemoved(index)
                            }
                        })
                }
            }
        }
    }

    /**
     * Type 0 draws a photo with a delete button, and type 1 is the add tile with nothing bound.
     */
    class PhotoSelectAdapter : BaseMultiItemQuickAdapter<MultiPhotoBean, BaseViewHolder>() {

        init {
            addItemType(0, R.layout.item_widget_detail_multi_photo_selected)
            addItemType(1, R.layout.item_widget_detail_multi_photo_selected_add)
        }

        override fun convert(holder: BaseViewHolder, item: MultiPhotoBean) {
            when (item.itemType) {
                0 -> {
                    val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
                    Glide.with(context)
                        .load(item.fileUrl)
                        .into(ivPhoto)

                    // The position is read when the click happens, so a delete targets the current
                    // index even after earlier removals have shifted the tiles.
                    holder.getView<ImageView>(R.id.ivDelete).setOnClickListener { v: View? ->
                        if (deleteListener != null) {
                            deleteListener!!.onDelete(this@PhotoSelectAdapter, holder.bindingAdapterPosition)
                        }
                    }
                }

                1 -> {}
            }
        }

        /**
         * Only photo tiles call this listener, and when it is null their delete clicks do nothing.
         */
        var deleteListener: DeleteListener? = null

        fun interface DeleteListener {
            fun onDelete(adapter: BaseQuickAdapter<*, *>, index: Int)
        }
    }
}

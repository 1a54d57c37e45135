/*
 * Lets the user pick a widget's avatar from a horizontal list and writes the choice back into the
 * bound EditConfig.CustomAvatar. bindAvatars must run first: it stores the config, fills the
 * adapter and highlights the row that matches the config's current bean. A click branches on the
 * item type, edits that same bean, moves the adapter's highlight and passes the config object to
 * listener. Gallery items go through an image picker first, so their update runs later in its
 * callback, using the size from setSize.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.bumptech.glide.Glide
import unnamed.ImageWidgetHelper

// Item types: -1 = disabled, 0 = picture from gallery, 1 = built-in avatar resource
class CustomAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Used by init, bindAvatars and the click path. handleItemClick reaches it through
     * this@CustomAvatarView because the click lambda's own adapter parameter shadows it.
     */
    private val adapter = AvatarAdapter()

    /**
     * Null until bindAvatars runs. While it is null, clicks on type -1 and 1 rows still move the
     * highlight but change no bean and notify no one.
     */
    private var customAvatar: EditConfig.CustomAvatar? = null

    /**
     * Width and height passed to the image picker as floats. It stays 1x1 unless setSize is called
     * before a gallery item is clicked.
     */
    private var size = Size(1,1)

    fun setSize(size:Size){
        this.size = size
    }

    fun bindAvatars(avatar: EditConfig.CustomAvatar, avatars: ArrayList<CustomAvatarBean>) {
        customAvatar = avatar
        adapter.setNewData(avatars)
        // Finds the first row equal to the config's current bean by isSameItem. For example, a
        // type-1 bean with resName "a" matches only a type-1 row named "a". No match gives -1, and
        // row 0 is highlighted instead.
        val position = adapter.data.indexOfFirst {
            isSameItem(it, avatar.customAvatarBean)
        }
        adapter.setSelectedPosition(if (position >= 0) position else 0)
        findViewById<TextView>(R.id.tvTitle).text = avatar.title
    }

    /**
     * Types -1 and 0 match on type alone. Type 1 also needs an equal resName. Beans of different
     * types never match.
     */
    private fun isSameItem(item1: CustomAvatarBean, item2: CustomAvatarBean): Boolean {

        if (item1.itemType == -1 && item2.itemType == -1) {
            return true
        }

        if (item1.itemType == 0 && item2.itemType == 0) {
            return true
        }

        if (item1.itemType == 1 && item2.itemType == 1) {
            return item1.resName == item2.resName
        }

        return false
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_avatar, this)

        findViewById<RecyclerView>(R.id.rvAvatar).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvAvatar).adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this@CustomAvatarView.adapter.data[position]
        onItemSelected(adapter, view, position, item)
    }

    private fun onItemSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        item: CustomAvatarBean
    ) {
        // Each handled branch edits the shared bean in place, then moves the highlight and
        // notifies. Any other item type does nothing.
        when (item.itemType) {
            -1 -> {
                customAvatar?.customAvatarBean?.disable()
                this@CustomAvatarView.adapter.setSelectedPosition(position)
                notifyListener()
            }

            // The update runs only in the picker callback. An empty result leaves the bean, the
            // highlight and the listener untouched.
            0 -> {
                ImageWidgetHelper.instance.showImagePicker(context, 1,
                    size.width.toFloat(),
                    size.height.toFloat(),
                    object : ImageWidgetHelper.PickResultCallback {
                        override fun onResult(paths: List<String>) {
                            if(paths.isNotEmpty()){
                                // Only the first returned path is used.
                                customAvatar?.customAvatarBean?.picture(paths[0])
                                this@CustomAvatarView.adapter.setSelectedPosition(position)
                                notifyListener()
                            }
                        }

                    })
            }

            1 -> {
                customAvatar?.customAvatarBean?.otherResource(item.resName)
                this@CustomAvatarView.adapter.setSelectedPosition(position)
                notifyListener()
            }
        }
    }

    var listener: OnAvatarChangedListener? = null

    /**
     * Passes the same config instance that was bound, which now holds the edited bean.
     */
    private fun notifyListener() {
        customAvatar?.let {
            listener?.onAvatarChanged(it)
        }
    }

    interface OnAvatarChangedListener {
        fun onAvatarChanged(customAvatar: EditConfig.CustomAvatar)
    }

    class AvatarAdapter :
        BaseMultiItemQuickAdapter<CustomAvatarBean, BaseViewHolder>(null) {

        init {
            addItemType(-1,R.layout.item_widget_config_for_desktop_audio_avatar_disable)
            addItemType(0,R.layout.item_widget_config_for_desktop_audio_avatar_picture)
            addItemType(1,R.layout.item_widget_config_for_desktop_audio_avatar)
        }

        /**
         * -1 means no row is highlighted yet, so the first setSelectedPosition has no old row to
         * refresh.
         */
        private var selectedPosition = -1

        /**
         * Only type-1 rows are bound here. Rows of type -1 and 0 show their layouts as inflated
         * and never draw the selection marker.
         */
        override fun convert(helper: BaseViewHolder, item: CustomAvatarBean) {
            when (item.itemType) {
                1 -> {
                    val ivAvatar = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
                    // A non-empty filePath takes precedence over resName. With neither set, the
                    // image is cleared so a recycled view keeps no earlier picture.
                    if(item.filePath.isNotEmpty()){
                        Glide.with(context).load(item.filePath).into(ivAvatar)
                    } else if(item.resName.isNotEmpty()){
                        Glide.with(context).load(item.resId).into(ivAvatar)
                    } else {
                        ivAvatar.setImageDrawable(null)
                    }
                    // Compared with layoutPosition, so the marker appears on the row that
                    // setSelectedPosition asked to refresh.
                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = View.VISIBLE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility =
                            View.VISIBLE
                    } else {
                        helper.itemView.findViewById<View>(R.id.vSelected).visibility = View.GONE
                        helper.itemView.findViewById<ImageView>(R.id.ivSelected).visibility =
                            View.GONE
                    }
                }
            }
        }

        /**
         * Rebinds both the old and the new row so the marker moves. For example, going from 2 to 5
         * refreshes rows 2 and 5, and passing -1 only clears the old row.
         */
        fun setSelectedPosition(position: Int) {
            val selectedChanged = selectedPosition
            selectedPosition = position
            if (selectedChanged >= 0) {
                notifyItemChanged(selectedChanged)
            }
            if (position >= 0) {
                notifyItemChanged(position)
            }
        }

    }
}

/*
 * Shows a horizontal strip of widget background choices and reports which one the user taps. The
 * list is built once in init, and the recycler is set up one message-loop turn later through post.
 * A tap on an ordinary entry marks it selected, sends a tracking event and notifies the registered
 * listener. A tap on the custom-image entry first asks for storage permission and opens an image
 * picker cropped to aspectRatio, and does all of that only once a non-empty path comes back.
 * Callers can mark an entry from saved config with setSelectedColor.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.EventTracker
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto

class BackgroundColorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Fixed catalogue of 24 entries whose first constructor argument equals its list position (0
     * to 23), so an index stored in config can be used directly as an adapter position.
     */
    private val chooseList = mutableListOf<BackgroundColorChoose>()
    /**
     * Width and height ratio passed to the image picker; Size(1, 1) gives 1f by 1f, and
     * updateAspectRatio(Size(2, 1)) would give 2f by 1f.
     */
    var aspectRatio = Size(1, 1)

    // 颜色选择监听接口
    interface ColorSelectListener {
        fun onColorSelected(item: BackgroundColorChoose)
    }

    // 颜色选择监听器
    private var listener: ColorSelectListener? = null

    // 设置监听器
    fun setListeners(listener: ColorSelectListener) {
        this.listener = listener
    }

    /**
     * Created with the view, so selectedPosition can be set by setSelectedColor even before the
     * posted setup attaches the adapter to the RecyclerView.
     */
    private val adapter = BackgroundColorAdapter()

    /**
     * RelativeLayout params filling the width, with the fixed layoutHeight as height, for the
     * inflated root.
     */
    private fun getMyLayoutParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            layoutHeight
        )
    }

    //通过代码动态设置view的高度
    val layoutHeight: Int
        get() {
            // getDimensionPixelOffset truncates the scaled dimension to a whole pixel count.
            return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_102)
        }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * The lookup is cached by id; when findViewById finds nothing, the early return leaves the map
     * untouched, so a later call searches again instead of caching a miss.
     */
    override fun getViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * Needed if child views are removed or re-inflated, because cached references would otherwise
     * point at stale views.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    init {
        // The second arguments take the values -1, 3, 2, 1 and 0 that the adapter registers as
        // layout types; entries 3 to 7 carry a drawable resource and entries 8 to 23 a color
        // string.
        chooseList.add(BackgroundColorChoose(0, -1))
        chooseList.add(BackgroundColorChoose(1, 3))
        chooseList.add(BackgroundColorChoose(2, 2))
        chooseList.add(BackgroundColorChoose(3, 1).apply {
            resId = R.mipmap.bg_widget_backgroud_1
        })
        chooseList.add(BackgroundColorChoose(4, 1).apply {
            resId = R.mipmap.bg_widget_backgroud_2
        })
        chooseList.add(BackgroundColorChoose(5, 1).apply {
            resId = R.mipmap.bg_widget_backgroud_3
        })
        chooseList.add(BackgroundColorChoose(6, 1).apply {
            resId = R.mipmap.bg_widget_backgroud_4
        })
        chooseList.add(BackgroundColorChoose(7, 1).apply {
            resId = R.mipmap.bg_widget_backgroud_5
        })
        chooseList.add(BackgroundColorChoose(8, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(9, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(10, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(11, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(12, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(13, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(14, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(15, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(16, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(17, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(18, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(19, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(20, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(21, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(22, 0).apply {
            color = StringCrypto.decode("")
        })
        chooseList.add(BackgroundColorChoose(23, 0).apply {
            color = StringCrypto.decode("")
        })
        // Deferred to the message queue, so the layout is inflated and the list shown only after
        // construction finishes; listeners set right after construction are in place before any
        // click can arrive.
        post {
            setupRecycler()
            setupItemClick()
            refreshAdapter()
        }
    }

    /**
     * A null size is ignored and the previous ratio is kept.
     */
    fun updateAspectRatio(size: Size?) {
        if (size == null) return
        aspectRatio = size
    }

    /**
     * Hands chooseList to the adapter; it can be called again to rebind the same entries.
     */
    fun refreshAdapter() {
        adapter.setList(chooseList)
    }

    /**
     * A stored index such as 5 marks entry 5 as selected; any negative index becomes -1, which
     * matches no row, so no marker shows.
     */
    fun setSelectedColor(bgColor: EditConfig.BackgroundColor) {
        val index = bgColor.backgroundColor.index
        if (index >= 0) {
            adapter.selectedPosition = index
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Inflates without a parent and adds the root with explicit params, so the height comes from
     * layoutHeight rather than the layout file.
     */
    private fun setupRecycler() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.widget_detail_customization_background_color, null)
        addView(rootView, getMyLayoutParams())
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (getViewById(R.id.recyclerView) as RecyclerView).layoutManager = layoutManager
        (getViewById(R.id.recyclerView) as RecyclerView).adapter = adapter
    }

    private fun setupItemClick() {
        // Selection, reporting and the listener call happen together, but for type 3 only after a
        // usable image path returns; if permission is denied or nothing is picked, the previous
        // selection stays.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // 如果是自定义模式，则打开图片选择器
            if (item.itemType == 3) {
                // The picked path is stored on the list item itself, so later reads of that entry
                // see the latest file.
                pickBackgroundImage { path ->
                    if (!TextUtils.isEmpty(path)) {
                        Tag.logInfo(StringCrypto.decode("") + path)
                        item.filePath = path
                        adapter.selectedPosition = position
                        adapter.notifyDataSetChanged()
                        // 记录上报
                        reportChoose(item)
                        // 调用监听器方法
                        listener?.onColorSelected(item)
                    }
                }
            } else {
                // 普通颜色类型，记录上报并通知监听器
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                // 记录上报
                reportChoose(item)
                // 调用监听器方法
                listener?.onColorSelected(item)
            }
        }
    }

    /**
     * Requests storage permission against the current top activity, and only on grant opens the
     * picker.
     */
    private fun pickBackgroundImage(callback: (String) -> Unit){
        PermissionHelper.requestStoragePermission(ActivityUtils.getTopActivity(), object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                 // Uses the aspect ratio at the moment of the tap, so updateAspectRatio must be
                 // called before the user picks.
                 ImageWidgetHelper.showImagePicker(
                    context, 1, aspectRatio.width.toFloat(), aspectRatio.height.toFloat(), object : ImageWidgetHelper.PickResultCallback{
                         override fun onResult(result: List<String>) {
                             // An empty result list means nothing was chosen; the callback is
                             // skipped and only the first path is used.
                             if (result.isNotEmpty()) {
                                 val path = result[0]
                                 callback(path)
                             }
                         }
                     }
                )
            }

            // On denial a short toast is shown and the callback is never invoked.
            override fun onDenied() {
                ToastUtils.showShort(StringCrypto.decode(""))
            }
        })
    }

    /**
     * Inner class so it can reach the view's context; each item's itemType picks one of the five
     * registered row layouts.
     */
    inner class BackgroundColorAdapter :
        BaseMultiItemQuickAdapter<BackgroundColorChoose, BaseViewHolder>() {
        /**
         * Starts at a value no row position can equal, so no marker is shown until something is
         * selected.
         */
        var selectedPosition = -1000

        init {
            addItemType(-1, R.layout.item_widget_config_for_backgroud_color_list_disable)
            addItemType(0, R.layout.item_widget_config_for_backgroud_color_list_type0)
            addItemType(1, R.layout.item_widget_config_for_backgroud_color_list_type1)
            addItemType(2, R.layout.item_widget_config_for_backgroud_color_list_type2)
            addItemType(3, R.layout.item_widget_config_for_backgroud_color_list_type3)
        }

        /**
         * Only types 0 and 1 draw the selection marker; types 2 and 3 show fixed text, and type -1
         * has no binding branch, so its layout is shown as inflated.
         */
        override fun convert(helper: BaseViewHolder, item: BackgroundColorChoose) {
            when (item.itemType) {
                0 -> {
                    // item.color must be a string that Color.parseColor accepts, such as #RRGGBB,
                    // or binding throws.
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundColor(Color.parseColor(item.color))
                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }

                1 -> {
                    helper.itemView.findViewById<ImageView>(R.id.colorImageView)
                        .setBackgroundResource(item.resId)
                    if (selectedPosition == helper.layoutPosition) {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.VISIBLE
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.colorSelectlabel).visibility = View.GONE
                    }
                }

                // Sets only the label text; no selection marker is shown for this row type.
                2 -> {
                    helper.itemView.findViewById<TextView>(R.id.tvColor).text =
                        StringCrypto.decode("")
                }

                // Hides the preview image and gives the label a bordered drawable background on
                // each bind.
                3 -> {
                    helper.itemView.findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.tvColor).apply {
                        text = StringCrypto.decode("")
                        background = ContextCompat
                            .getDrawable(this@BackgroundColorAdapter.context, R.drawable.bg_white_s1_black_c204)
                    }
                }
            }
        }
    }

    // 记录上报
    private fun reportChoose(item: BackgroundColorChoose) {
        // Every field except itemType, page and content is fixed, so events differ only by the
        // chosen type label and the current screen state.
        val eventTracker = EventTracker
        val eventName = StringCrypto.decode("")
        val category = StringCrypto.decode("")
        val action = StringCrypto.decode("")
        val itemId = StringCrypto.decode("")
        val scene = StringCrypto.decode("")
        // Type 2 and type 3 each get their own label, and every other type shares a third.
        val itemType = when (item.itemType) {
            2 -> StringCrypto.decode("")
            3 -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }
        // Read through a weak reference, so page falls back to an empty string if no state exists
        // or the activity has been collected.
        val page = WidgetDetailAct.currentState?.weakAct?.get()?.getTipText() ?: ""
        val content = WidgetDetailAct.currentState?.currentWidgetCode ?: ""
        val event = eventTracker.buildEvent(
            category = category,
            action = action,
            itemId = itemId,
            scene = scene,
            itemType = itemType,
            page = page,
            content = content
        )
        // Sent once per accepted selection, after the adapter has been refreshed and before the
        // listener is called.
        eventTracker.track(eventName, event)
    }
}

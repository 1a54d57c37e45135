/*
 * Shows a vertical list of five course entries and opens a video popup for the one tapped. A
 * single lazily built adapter is shared across the lifecycle hooks: initViews attaches it to the
 * list, setupBackButton registers its click handler, and initListeners fills it with items. A tap
 * maps the row position back to its item and passes that item's type to the popup dialog.
 */
package com.dalritro.pipi.wallpaper.decorate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.CourseType
import com.dalritro.pipi.wallpaper.base.CourseVideoDialog
import kotlinx.android.synthetic.main.activity_course_4_decorate.*
import kotlinx.android.synthetic.main.item_course_4_decorate_act_list.view.*
import unnamed.DialogBuilder
import unnamed.StringCrypto

class Course4DecorateAct : BaseActivity() {

    override fun initViews() {
        super.initViews()
        // Vertical and not reversed, so rows appear top to bottom in list order.
        rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList.adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener { finish() }
        // The position indexes adapter.data directly; any exception from that lookup or from
        // showing the dialog is caught, so the tap simply does nothing.
        adapter.setOnItemClickListener { base, _, position ->
            try {
                showCourseVideo(adapter.data[position])
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_course_4_decorate

    /**
     * Only the item's type reaches the dialog; its info text is not passed.
     */
    private fun showCourseVideo(item: CourseItem) {
        DialogBuilder.PopupBuilder(this).withPopup(
            CourseVideoDialog(this, item.type)
        ).show()
    }

    /**
     * Lazy creation means the first hook to touch the adapter builds it, and every later hook uses
     * that same instance.
     */
    val adapter: Adapter by lazy {
        Adapter()
    }

    data class CourseItem(var info: String, var type: CourseType)

    override fun initListeners() {
        super.initListeners()
        /**
         * The order of these calls sets the row order, and therefore which type each clicked
         * position opens.
         */
        adapter.setList(
            mutableListOf<CourseItem>().apply {
                add(CourseItem(StringCrypto.decode(""), CourseType.PERMISSION_FOR_DECORATE_OPPO))
                add(CourseItem(StringCrypto.decode(""), CourseType.PERMISSION_FOR_DECORATE_VIVO))
                add(CourseItem(StringCrypto.decode(""), CourseType.PERMISSION_FOR_DECORATE_HW))
                add(CourseItem(StringCrypto.decode(""), CourseType.PERMISSION_FOR_DECORATE_HONOR))
                add(CourseItem(StringCrypto.decode(""), CourseType.PERMISSION_FOR_DECORATE_XM))
            }
        )
    }

    class Adapter : BaseQuickAdapter<CourseItem, BaseViewHolder>(R.layout.item_course_4_decorate_act_list) {
        override fun convert(holder: BaseViewHolder, item: CourseItem) {
            // Each row binds only the info text; the type is used only when the row is clicked.
            holder.itemView.tvInfo.text = item.info
        }
    }
}

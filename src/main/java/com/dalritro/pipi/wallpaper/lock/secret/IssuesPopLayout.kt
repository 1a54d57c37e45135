/*
 * Shows a closable vertical list of six fixed IssuesEnum entries and forwards taps to an optional
 * listener. Setup is deferred with post, then inflates the list layout into this view, wires item
 * and close clicks, and fills the adapter, in that order. The host registers an
 * IssuesSelectListener through setListener; without one, taps do nothing.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.layout_text_lock_secret_protection_issues_pop_list.view.*

class IssuesPopLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    init {
        // Posting defers setup until construction has finished, so selectAdapter, which is
        // declared and initialized after this block, is already assigned when it is used.
        post {
            initRecyclerView()
            // Must follow inflation, because close and popRecyclerView exist only once the layout
            // has been inflated into this view.
            bindListeners()
            loadIssues()
        }
    }

    private var selectAdapter = IssuesSelectAdapter()
    private var listener: IssuesSelectListener? = null

    private fun initRecyclerView() {
        LayoutInflater.from(context).inflate(
            R.layout.layout_text_lock_secret_protection_issues_pop_list, this
        )
        popRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        popRecyclerView.adapter = selectAdapter
    }

    private fun bindListeners() {
        selectAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as IssuesEnum).let {
                listener?.onIssueSelected(it)
            }
        }

        close.setOnClickListener {
            listener?.onClose()
        }
    }

    private fun loadIssues() {
        // setList replaces the adapter's contents, and the list shows entries in the order they
        // are added here.
        selectAdapter.setList(arrayListOf<IssuesEnum>().apply {
            add(IssuesEnum.issues_1)
            add(IssuesEnum.issues_2)
            add(IssuesEnum.issues_3)
            add(IssuesEnum.issues_4)
            add(IssuesEnum.issues_5)
            add(IssuesEnum.issues_6)
        })
    }

    fun setListener(listener: IssuesSelectListener) {
        this.listener = listener
    }

    inner class IssuesSelectAdapter :
        BaseQuickAdapter<IssuesEnum, BaseViewHolder>(
            R.layout.item_text_lock_secret_protection_issues_pop_list
        ) {
        override fun convert(holder: BaseViewHolder, bean: IssuesEnum) {
            holder.itemView.findViewById<TextView>(R.id.textDetail).setText(bean.key)
        }
    }

    interface IssuesSelectListener {
        fun onIssueSelected(issuesEnum: IssuesEnum)
        fun onClose()
    }
}

/*
 * A full-screen popup that shows a permission hint text. The companion keeps at most one of these
 * popups tracked at a time. Each call to show first dismisses the one that is still referenced,
 * then builds and shows a new one, and keeps only a weak reference to it.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import java.lang.ref.WeakReference
import unnamed.DialogBuilder
import unnamed.SubjectStyle

/**
 * 权限提示弹窗
 */
class PermissionHintDialog(var mContext: Context,  var info: String) :
    BaseFullScreenPopupView(mContext) {
    val viewCache33 = mutableMapOf<Int, View>()

    companion object {
        // A weak reference, so the companion does not keep a dismissed dialog or its context
        // alive.
        private var instanceRef:  WeakReference<PermissionHintDialog>? = null

        fun dismissInstance() {
            instanceRef?.get()?.dismiss()
            // This is cleared even when the referent was already collected, so the next call
            // starts fresh.
            instanceRef = null
        }

        /**
         * 显示弹窗
         */
        fun show(context: Context, info: String): Unit {
            // The old popup is dismissed first, so repeated calls replace the shown hint rather
            // than stacking popups.
            dismissInstance()
            val instance = PermissionHintDialog(context, info)
            DialogBuilder.PopupBuilder(context)
                .setBackgroundColor(0)
                .setStyle(SubjectStyle())
                .asCustom(instance)
                .show()
            // The reference is stored only after show returns, so it points at the popup that is
            // currently displayed.
            instanceRef = WeakReference(instance)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_permission_warning_dialog

    override fun bindViews() {
        super.bindViews()
        (findCachedView(R.id.tvMessage) as TextView).text = info
    }

    override fun clearViewCache() {
        viewCache33.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache33[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache33[id] = view
            }
        }
        return view
    }
}

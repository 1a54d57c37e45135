package com.dalritro.pipi.wallpaper.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import java.lang.ref.WeakReference
import unnamed.DialogBuilder

/**
 * 权限提示弹窗
 */
class PermissionHintDialog(var mContext: Context,  var info: String) :
    BaseFullScreenPopupView(mContext) {
    val viewCache33 = mutableMapOf<Int, View>()

    companion object {
        private var instanceRef:  WeakReference<PermissionHintDialog>? = null

        fun dismissInstance() {
            instanceRef?.get()?.想想想想畅想()
            instanceRef = null
        }

        /**
         * 显示弹窗
         */
        fun show(context: Context, info: String): Unit {
            dismissInstance()
            val instance = PermissionHintDialog(context, info)
            DialogBuilder.PopupBuilder(context)
                .shadowBgColor(0)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(instance)
                .show()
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

    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache33[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache33[id] = view
            }
        }
        return (view) as? T
    }
}

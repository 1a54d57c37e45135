/*
 * Shows the chosen quick-start app as a name and icon, and lets the user pick another. Tapping the
 * view opens a popup dialog seeded with localAppList. A pick updates the name and icon in place
 * and passes a QuickStartAppBean built from the dialog's entry to listener. bindAppBean lets the
 * caller set an app directly, taking its icon from a bitmap, then a resource id, then a saved
 * icon.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.CustomizeQuickBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.DialogBuilder
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto

class CurAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {
    /**
     * Only refreshNameView reads this, and it runs once from init while the value is still null,
     * so assigning it later does not change the shown name.
     */
    var curApp: QuickStartAppBean? = null
    var localAppList: ArrayList<QuickStartAppBean>? = null
    var listener: AppSelectListener? = null

    interface AppSelectListener {
        fun onAppSelected(app: QuickStartAppBean)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_config_cur_app, this)
        refreshNameView()
        setOnClickListener {
            // Taps are ignored when the view is not hosted by an Activity, since the popup is
            // built from one.
            val activity = context as? Activity?:return@setOnClickListener
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .dismissOnTouchOutside(false)
                .setCustomView(
                    AppSelect4QuickStartDialog(activity).apply {
                        // When localAppList is null the dialog keeps the list it starts with.
                        this@CurAppView.localAppList?.let {
                            curAppList = it
                        }
                        listener = (object: AppSelect4QuickStartDialog.OnAppSelectListener {
                            override fun onAppSelected(
                                position: Int,
                                customizeQuickBean: CustomizeQuickBean
                            ) {
                                this@CurAppView.findViewById<TextView>(R.id.tvName).text = customizeQuickBean.appName ?: ""
                                // The outer listener is told only when the entry has an icon,
                                // because that icon becomes the new bean's Bitmap; a missing
                                // package name or name becomes an empty string.
                                customizeQuickBean.appIcon?.let {
                                    this@CurAppView.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(it)
                                    this@CurAppView.listener?.onAppSelected(QuickStartAppBean(customizeQuickBean.appPackName?:"", customizeQuickBean.appName?:"", ConvertUtils.drawable2Bitmap(it)))
                                }
                            }
                        })
                    }
                )
                .show()
        }
        initViews()
    }

    /**
     * 若有添加控件可在此初始化
     * */
    private fun initViews() {}

    /**
     * 刷新名称显示
     * */
    private fun refreshNameView() {
        findViewById<TextView>(R.id.tvName).text = curApp?.appName?:StringCrypto.decrypt("")
    }

    /**
     * 绑定App数据
     * */
    fun bindAppBean(app: QuickStartAppBean) {
        findViewById<TextView>(R.id.tvName).text = app.appName
        val bitmap = app.bitmap
        if(bitmap != null) {
            findViewById<ImageView>(R.id.ivIcon).setImageBitmap(bitmap)
        } else {
            // A resId of 0 means no resource, so the saved icon is tried next; if that lookup
            // returns null, the previous icon stays.
            if(app.resId != 0) {
                findViewById<ImageView>(R.id.ivIcon).setImageResource(app.resId)
            } else {
                ImageWidgetHelper.loadSavedAppIcon(context, app)?.let {
                    findViewById<ImageView>(R.id.ivIcon).setImageBitmap(it)
                }
            }
        }
    }
}

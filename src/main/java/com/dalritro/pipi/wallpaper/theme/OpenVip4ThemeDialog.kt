/*
 * Bottom popup that offers VIP for a theme: onCreate fills the author's avatar and name from
 * themeBean, then wires the close and grant buttons. Granting opens the VIP page through
 * VipNavigator with the host context and a new EventHelper, then dismisses the popup; closing only
 * dismisses. themeBean is read in onCreate, so it must be set before the popup is created.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import de.hdodenhof.circleimageview.CircleImageView
import com.bumptech.glide.Glide
import unnamed.VipNavigator

/**
 * <pre>
 *     desc   : 开通VIP桌面 Dialog
 * </pre>
 */
class OpenVip4ThemeDialog(hostContext: Context, var themeBean: ThemeBean) : BaseBottomPopupView(hostContext) {
    var hostContext: Context = hostContext

    override fun onCreate() {
        super.onCreate()
        // A null author, avatar URL or name skips that view, leaving the layout's default content.
        themeBean.author?.let { author ->
            author.headUrl?.let { headUrl ->
                Glide.with(hostContext)
                    .load(headUrl)
                    .into(findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }

            author.name?.let { name ->
                findViewById<TextView>(R.id.tvAuthorName).text = name
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvGrantVip).setOnClickListener { onGrantVipClick(it) }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_open_vip_for_theme

    /**
     * 点击关闭 Dialog
     */
    private fun onCloseClick (v: View) {
        dismiss()
    }

    /**
     * 点击授权 VIP
     */
    private fun onGrantVipClick (v: View) {
        VipNavigator.openVipPage(hostContext, EventHelper())
        dismiss()
    }
}

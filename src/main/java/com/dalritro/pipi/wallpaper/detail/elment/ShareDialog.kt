/*
 * Bottom sheet for sharing a webpage to WeChat. Its two icons call ShareManager.shareWebpage with
 * the single-chat scene or the Moments scene, and Cancel closes the sheet through onDismiss.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.ShareManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

class ShareDialog(
    var hostContext: Context,
    var belongType : Int = 0,

    var wallPaperBean: WallPaperBean? = null
) : BaseBottomPopupView(hostContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<ImageView>(R.id.imgShareWxChat).setOnClickListener {
            // WXSceneSession sends to a single chat, and WXSceneTimeline below posts to Moments.
            // Neither share click closes the sheet, so the user can share to both targets.
            ShareManager.shareWebpage(hostContext, SendMessageToWX.Req.WXSceneSession)
        }
        popupImplView.findViewById<ImageView>(R.id.imgShareWxFriends).setOnClickListener {
            ShareManager.shareWebpage(hostContext, SendMessageToWX.Req.WXSceneTimeline)
        }
        popupImplView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onDismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

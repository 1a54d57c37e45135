/*
 * Bottom popup that lets the user support an author by getting VIP. On creation it registers
 * itself with WallPaperModuleHelper through a weak reference, which onDestroy clears. It also
 * loads the author's avatar and wires the close and grant buttons to analytics tracking. Close
 * dismisses through onDismiss. Grant opens the VIP page with the same EventHelper and leaves the
 * popup open. Each showing tracks an exposure event tagged with the content id.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.VipNavigator

/**
 * 支持作者—> VIP方式 的Dialog
 */
class SupportAuthor4VipDialog(
    var mContext: Context,
    var eventHelper: EventHelper
) : BaseBottomPopupView(mContext){

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_support_author_for_vip
    }

    override fun onCreate() {
        super.onCreate()
        // The WeakReference lets the helper reach this popup without keeping it alive. It pairs
        // with the null reset in onDestroy, so the helper never keeps a reference to a destroyed
        // popup.
        WallPaperModuleHelper.setPopupRef(WeakReference(this))
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            onDismiss()
        }

        // The avatar loads only when both eventHelper.bean and the author's headUrl are non-null.
        // Otherwise the image view keeps its layout content. The placeholder shows while Glide is
        // loading.
        eventHelper.bean?.let{ bean->
            val authorInfo = bean.execAuthorPhoto
            authorInfo?.headUrl?.let { it1 ->
                Glide
                    .with(context)
                    .load(it1)
                    .placeholder(
                        R.mipmap.img_dialog_author
                    )
                    .into(popupImplView.findViewById<CircleImageView>(R.id.imgAuthorPhoto))
            }
        }
        popupImplView.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )
            VipNavigator.openVipPage(mContext, eventHelper)

        }

    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                contentId = eventHelper.bean?.execId ?: ""
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        WallPaperModuleHelper.setPopupRef(null)
    }
}

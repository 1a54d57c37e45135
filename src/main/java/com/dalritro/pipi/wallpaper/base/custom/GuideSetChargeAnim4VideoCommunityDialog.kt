/*
 * Full-screen guide popup showing an animated finger over the charge icon. Tapping the icon calls
 * onConfirm and then dismisses. Tapping the backdrop just dismisses, and otherwise the popup
 * closes itself after three seconds. Views are found through an id-keyed cache kept until
 * clearViewCache.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

@SuppressLint("ViewConstructor")
class GuideSetChargeAnim4VideoCommunityDialog(
    context: Context,
    var callback: ChargeDialogCallback? = null,
) : BaseFullScreenPopupView(context) {

    private var viewCache22 = mutableMapOf<Int, View>()

    override fun getImplLayoutId() = R.layout.guide_set_charge_anim_for_video_community

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.imgChargeGuideFinger) as ImageView?)?.visibility = View.VISIBLE
        // The animation is loaded from mContext, which holds the constructor's Context. The finger
        // view must exist here because the next line's cast is non-null.
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.charge_detail_guide)
        (findCachedView(R.id.imgChargeGuideFinger) as ImageView).startAnimation(animation)
        dialogRootView.setOnClickListener {
            dismissDialog()
        }
        dialogRootView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            // onConfirm runs before dismissDialog, so the callback acts while the popup is still
            // showing.
            callback?.onConfirm()
            dismissDialog()
        }
        (findCachedView(R.id.imgChargeGuideFinger) as ImageView?)?.postDelayed({
            // The timer is not cancelled on a tap, so this check keeps an already dismissed popup
            // from being dismissed again.
            if (isDialogShowing()) {
                dismissDialog()
            }
        }, 3000L)
    }

    interface ChargeDialogCallback {
        fun onSelected(index: Int)

        /** 点击充电图标时回调 */
        fun onConfirm()
    }


    var mContext = context

    // 清理
    override fun clearViewCache() {
        viewCache22.clear()
    }

    // 缓存
    override fun findCachedView(id: Int): View? {
        return viewCache22[id] ?: findViewById<View>(id)?.also { viewCache22[id] = it }
    }

}

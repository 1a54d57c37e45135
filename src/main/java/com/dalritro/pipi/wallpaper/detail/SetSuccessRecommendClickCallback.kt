/*
 * Passes the picked bean, its code and the scene of the set on to the detail jump.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import unnamed.BeanCallback

/** A recommendation picked after a set: opens its detail page. */
internal class SetSuccessRecommendClickCallback(private val activity: Activity, private val scene: SetSuccessScene) :
    BeanCallback {
    override fun onBeanReady(bean: BaseBean, code: String) {
        // The activity must be a FragmentActivity, or this cast throws a ClassCastException.
        WallPaperModuleHelper.handleDetailJumpInternal(activity as FragmentActivity, bean, scene, code)
    }
}

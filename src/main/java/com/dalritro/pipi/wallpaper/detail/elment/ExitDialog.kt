/*
 * A centered exit-confirmation popup. The close icon and the cancel button only dismiss it, while
 * the exit button finishes every activity that ActivityUtils tracks. When isShowAd is true, which
 * is the default, onCreate loads a flow ad into flAd.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import kotlinx.android.synthetic.main.layout_exit_dialog.view.*
import unnamed.AdContainer
import unnamed.AdController
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class ExitDialog constructor(var activity: Activity,
                             var isShowAd: Boolean = true
) :
    BaseCenterPopupView(activity) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        contentView.imgClose.setOnClickListener {
            dismiss()
        }

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvExit.setOnClickListener {
            // There is no dismiss call here, because finishing all activities also closes the one
            // hosting this popup.
            ActivityUtils.finishAllActivities()
        }
        // With isShowAd false, no ad is requested and flAd is left as the layout defines it.
        if (isShowAd){
            val builder = AdController.AdLoaderBuilder(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                AdType.FLOW
            ).prepare()
            val adContainer = AdContainer()
            adContainer.setContainer(flAd)
            builder.load(adContainer)
                .build()
                .showAd(activity)

        }
    }

    /**
     * Same sizing as the permission dialog: the screen width minus a 64dp margin.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }

}

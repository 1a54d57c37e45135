package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.ResultCallback2

/** The single-pay offer's choice: 1 goes on to the VIP offer, anything else ends unpaid. */
class SinglePayChoiceCallback(
    private val activity: Activity,
    private val helper: EventHelper,
    private val resultCallback: ResultCallback2<Int, Int>
) : (Int) -> Unit {
    override fun invoke(action: Int) {
        if (action == 1) WallPaperModuleHelper.checkVipThenRun(activity, helper, resultCallback) else resultCallback.onFailure(0)
    }
}

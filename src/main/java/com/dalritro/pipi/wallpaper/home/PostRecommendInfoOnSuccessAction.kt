/*
 * A deferred action that passes the day-recommend result held in a Ref to the presenter's view,
 * cast to HomeWallPaperCallback.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.home.bean.HomeDayRecommendInfo

import kotlin.jvm.internal.Ref

import unnamed.HomeWallPaperCallback

class PostRecommendInfoOnSuccessAction(
    private val presenter: HomePresenter,
    private val response: Ref.ObjectRef<HomeDayRecommendInfo?>
) : () -> Unit {
    override fun invoke() {
        val callback = presenter.view as HomeWallPaperCallback
        // The !! throws if the Ref is still null, so the element must be set before invoke runs.
        callback.onDayRecommendLoaded(response.element!!)
    }
}

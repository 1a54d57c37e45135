/*
 * Always posts the set-success event, even with a null bean, and only then may open
 * recommendations.
 */
package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.detail.elment.SettingSuccessfulDialog
import unnamed.DetailEventBean

/** When the set-success dialog closes: the set's follow-ups (free VIP offers), then the recommendations. */
class SetSuccessDialogCloseCallback(
    private val activity: Activity,
    private val scene: SetSuccessScene,
    private val bean: DetailEventBean?
) : SettingSuccessfulDialog.SettingCloseCallback {
    override fun close() {
        WallPaperModuleHelper.postSetSuccessEvent(activity, scene, bean)
        // Recommendations need a bean and are skipped for the MULTICLASS_WALLPAPER scene, so in
        // that scene only the event is posted.
        if (bean != null && scene != SetSuccessScene.MULTICLASS_WALLPAPER) {
            WallPaperModuleHelper.showSetSuccessRecommendDialog(activity, scene, bean)
        }
    }
}

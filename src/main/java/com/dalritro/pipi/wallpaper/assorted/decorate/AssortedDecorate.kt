/*
 * Turns a chosen wallpaper into an enabled floating decoration, but only once the needed
 * permissions are in place. decorate asks the companion's canDecorate; if it passes, the bean is
 * applied at once, otherwise PermissionForDecorateViewDialog is shown with a callback that applies
 * the same bean. That dialog runs the callback only if both permissions are held when it is
 * dismissed. Applying writes the decorate settings and bean through DecorateManager, then shows a
 * success popup.
 */
package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Context
import android.os.Build

import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.assorted.AssortedSettingSuccessfulDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.DecorateManager
import unnamed.DialogBuilder
import unnamed.StringCrypto

class AssortedDecorate constructor(val activity: Activity) {

    companion object DecoratePermissionChecker {

        /**
         * Devices below API 23 are treated as already holding the overlay permission; from API 23
         * on, PermissionUtils is asked.
         */
        private fun hasOverlayPermission(): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
        }

        // Decorating needs both the overlay permission and the accessibility service
        fun canDecorate(context: Context): Boolean {
            return hasOverlayPermission() && DecorateManager.isAccessibilityServiceEnabled(context)
        }
    }

    private fun applyFloatDecorate(decorateBean: WallPaperBean) {
        // Both flags and full alpha are written before the bean is saved, and the success dialog
        // is shown only after the save.
        DecorateManager.setDecorateEnabled(true)
        DecorateManager.setAltDecorateEnabled(true)
        DecorateManager.setAlphaLevel(100)
        DecorateManager.saveWallPaper(activity, decorateBean)

        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        DialogBuilder.PopupBuilder(activity)
            .dismissOnTouchOutside(false)
            .asCustom(AssortedSettingSuccessfulDialog(activity, StringCrypto.decrypt("")))
            .show()
    }

    /**
     * A null bean does nothing: no permission dialog and no success popup.
     */
    fun decorate(decorateBean: WallPaperBean?) {
        decorateBean?.let {
            if (DecoratePermissionChecker.canDecorate(activity.applicationContext)) {
                applyFloatDecorate(decorateBean)
            } else {
                // Ask for the missing permissions first, then decorate
                DialogBuilder.PopupBuilder(activity)
                    .asCustom(PermissionForDecorateViewDialog(activity) { applyFloatDecorate(decorateBean) })
                    .show()
            }
        }
    }

}

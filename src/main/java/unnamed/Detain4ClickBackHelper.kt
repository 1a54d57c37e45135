package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.detail.elment.RetainVipDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene

/** Asks a user leaving the VIP offer with the back key to stay; tells how the retain dialog ended. */
class Detain4ClickBackHelper(private val activity: Activity) {

    private var dialog: RetainVipDialog? = null

    fun show(eventHelper: EventHelper?, callback: (Detain4ClickBackScene) -> Unit) {
        dialog = RetainVipDialog(activity, object : RetainVipDialog.RetainCallback {
            override fun onConfirm() {
                callback(Detain4ClickBackScene.CLOSE)
            }
        })
        DialogBuilder.PopupBuilder(activity).asCustom(dialog!!).show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

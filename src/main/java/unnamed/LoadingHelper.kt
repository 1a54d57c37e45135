/*
 * Shows at most one loading dialog at a time that cannot be closed by tapping outside it, and
 * holds it only weakly; each show first dismisses the previous dialog.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.dalritro.pipi.wallpaper.base.LoadingDialog
import java.lang.ref.WeakReference

object LoadingHelper{
    /** X.instance 的写法 */
    val instance get() = this

    /**
     * 加载中的弹窗，同一时间只保留一个
     */
    private var loadingRef: WeakReference<LoadingDialog>? = null

    fun dismissLoading() {
        loadingRef?.get()?.dismiss()
        loadingRef = null
    }

    fun showLoading(text: String = "",activity: Activity?=null) {
        loadingRef?.get()?.dismiss()
        // When no activity is passed, the current top activity hosts the dialog.
        val currentActivity: Activity = activity?:ActivityUtils.getTopActivity()
        loadingRef= WeakReference( LoadingDialog(currentActivity,text) )
        //禁止点击外层关闭
        DialogBuilder.PopupBuilder(currentActivity).setCancelable(false).asCustom(loadingRef?.get()!!).show()
    }
}

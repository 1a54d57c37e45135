/*
 * Fires an ACTION_VIEW intent for the link held by the given LinkType.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.LinkType

/**
 * 打开外部链接（QQ 客服、QQ 群、抖音、快手）；手机上没有能打开的应用时提示
 */
object AppLinkOpener {

    fun open(activity: Activity, type: LinkType) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(type.link)))
        } catch (e: Exception) {
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }
}

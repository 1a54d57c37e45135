/*
 * Opens the membership page: logged-in users get a screen chosen by the app flavor, and everyone
 * else gets one default screen.
 */
package unnamed

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.nature.FingerTipVipActivity
import com.dalritro.pipi.wallpaper.nature.NatureGrantVipAct
import com.dalritro.pipi.wallpaper.vip.GrantVipAct

object VipNavigator {
    fun openVipPage(context: Context, helper: EventHelper) {
        // Set before branching so that whichever page opens already finds the helper in place.
        BaseVipActivity.eventHelper = helper // 提前注入一次
        if (UserSettings.isLoggedIn()) {
            // The first matching flavor wins; five of the six known flavors navigate by router
            // path, and any unknown flavor falls back to NatureGrantVipAct.
            when (AppConfig.getFlavor()) {
                StringCrypto.decode("") ->
                    FingerTipVipActivity.start(context)

                StringCrypto.decode("") ->
                    ARouter.getInstance().build(StringCrypto.decode("")).navigation()
                StringCrypto.decode("") ->
                    ARouter.getInstance().build(StringCrypto.decode("")).navigation()
                StringCrypto.decode("") ->
                    ARouter.getInstance().build(StringCrypto.decode("")).navigation()
                StringCrypto.decode("") ->
                    ARouter.getInstance().build(StringCrypto.decode("")).navigation()
                StringCrypto.decode("") ->
                    ARouter.getInstance().build(StringCrypto.decode("")).navigation()
                else ->
                    NatureGrantVipAct.start(context)
            }
        } else {
            GrantVipAct.launch(context)
        }
    }
}

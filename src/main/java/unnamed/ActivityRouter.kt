/*
 * Builds the intent that opens MainActivity from a home screen widget tap, with the widget id
 * attached as an int extra.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.main.MainActivity

/**
 * 从桌面小组件点进来时要打开的页面：主页，带上小组件 id。
 */
object ActivityRouter {

    fun buildRoute(context: Context, appWidgetId: Int): Intent {
        return Intent(context, MainActivity::class.java).putExtra(StringCrypto.decode(""), appWidgetId)
    }
}

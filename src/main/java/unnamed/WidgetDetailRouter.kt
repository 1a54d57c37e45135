/*
 * Opens a widget's detail screen by matching its type code against three decoded codes, each tied
 * to its own activity. Any other code opens the general detail activity.
 */
package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct

object WidgetDetailRouter {
    fun openDetailPage(context: Context, id: String, typeCode: String) {
        // The first matching branch opens its screen and returns, so the fallback below runs only
        // when no branch matches.
        when (typeCode) {
            StringCrypto.decode("") -> {
                AirpodsMainAct.start(context, id)
                return
            }
            StringCrypto.decode("") -> {
                SuperWidgetDetailAct.launch(context, id)
                return
            }
            StringCrypto.decode("") -> {
                DesktopIslandMainActivity.start(context, id)
                return
            }
        }
        WidgetDetailAct.launchUnlocked(context, id)
    }
}

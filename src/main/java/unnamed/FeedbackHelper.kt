package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.act.DeskAct

/** The main page's feedback button: opens the service desk page, where the user reports */
object FeedbackHelper {
    fun openFeedback(context: Context) = DeskAct.start(context)
}

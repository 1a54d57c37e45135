package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.mission.integral.MoveIntegralDialog
import com.dalritro.pipi.wallpaper.web.WebViewActivity

/** The floating points entrance of the detail pages: offered to users who are not VIP; a tap explains it. */
object IntegralEntranceHelper {

    fun isAvailable(): Boolean = !UserSettings.hasVipTypeOne()

    /** Shows the entrance on [view], bobbing, when it is offered. */
    fun attach(view: ImageView) {
        if (!isAvailable()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setOnClickListener { (view.context as? Activity)?.let { showEntrance(it) } }
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -12f, 0f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /** The points exchange page (a web page). */
    fun open(context: Context) {
        WebViewActivity.start(context, StringCrypto.decode(""))
    }

    fun showEntrance(activity: Activity) {
        DialogBuilder.PopupBuilder(activity).asCustom(MoveIntegralDialog(activity)).show()
    }
}

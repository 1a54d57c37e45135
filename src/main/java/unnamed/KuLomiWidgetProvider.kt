/*
 * Draws a home-screen widget by inflating a layout, turning it into a bitmap and pushing it as
 * RemoteViews with click intents for four shortcuts and for the whole widget. onUpdate stores the
 * Context, and later redraws reuse it. An EventBus subscriber on the main thread redraws the
 * widget when a posted ChangeListHolder contains a matching key.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KuLomiWidgetProvider(
    id: Int, info: WidgetInfo
) : WidgetAdapter(id, info) {

    private val captureHelper = ViewCapturer()
    /**
     * Stays null until the first onUpdate, so event-driven redraws need that call first.
     */
    private var context: Context? = null

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, entity: WidgetEntity, info: WidgetInfo
    ) {
        this.context = context
        updateWidgetViews()
    }

    private fun updateWidgetViews() {
        // A redraw event that arrives before any onUpdate is ignored.
        val ctx = context ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_super_widget_kulomi_46_1, null)
        captureHelper.capture(view)
        val remoteViews: RemoteViews = createRemoteViews(ctx, R.layout.layout_super_widget_kulomi_46_1)
        remoteViews.setImageViewBitmap(
            R.id.ivBg, ImageWidgetHelper.getViewBitmapForWidget(view, data)
        )
        ImageWidgetHelper.setClickIntent(
            remoteViews, ctx, R.id.ivAlipay, appWidgetId, ImageWidgetHelper.createLinkIntent()
        )
        ImageWidgetHelper.setClickIntent(
            remoteViews, ctx, R.id.ivWechat, appWidgetId, ImageWidgetHelper.createComponentIntent()
        )
        ImageWidgetHelper.setClickIntent(
            remoteViews, ctx, R.id.ivQQ, appWidgetId, ImageWidgetHelper.createLaunchIntent(AppEnum.QQ.appPackage)
        )
        ImageWidgetHelper.setClickIntent(
            remoteViews, ctx, R.id.ivTel, appWidgetId, ImageWidgetHelper.createDataViewIntent()
        )
        // The root view gets 1000 plus the widget id as its request code (for example 1005 for
        // widget 5), not the bare id that the icons use.
        ImageWidgetHelper.setClickIntent(
            remoteViews, ctx, R.id.rootView, 1000 + appWidgetId, ImageWidgetHelper.createWidgetIntent()
        )
        AppWidgetManager.getInstance(ctx).updateAppWidget(appWidgetId, remoteViews)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: ChangeListHolder) {
        // Each matching entry triggers a full redraw, so a list with two matching keys redraws
        // twice.
        event.changeList.forEach {
            when (it) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    updateWidgetViews()
                }
            }
        }
    }
}

/*
 * Renders one X-Panel dinosaur widget. It inflates an ordinary view layout, lets
 * XPanelDinosaurLogic fill it and apply colours and alpha from the widget's config, draws the
 * result into a bitmap and pushes that bitmap inside a RemoteViews to AppWidgetManager. onUpdate
 * stores the context and renders. The EventBus handler repeats the same render whenever a
 * ChangeListHolder message arrives. Rendering needs onUpdate to have run first, because
 * updateWidget returns silently while no context is stored.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DinosaurWidget(appWidgetId: Int, data: WidgetInfo) : WidgetAdapter(appWidgetId, data) {

    private val logic = XPanelDinosaurLogic()

    /**
     * Context from the most recent onUpdate; it is null until then, and updateWidget does nothing
     * while it is null.
     */
    private var context: Context? = null

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetInfoList: WidgetEntity,
        data: WidgetInfo
    ) {
        this.context = context

        updateWidget()
    }

    /**
     * Delivered on the main thread; the message content is ignored, and the widget is redrawn with
     * the stored context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: ChangeListHolder) {
        updateWidget()
    }

    private fun updateWidget() {
        val ct = context ?: return

        // The 42 and 44 type codes pick their own layouts; any other type code, including 22,
        // falls back to the 22 layout.
        val layoutId = if (data.typeCode == WidgetType.XPanel_Dinosaur_42.code) {
            R.layout.view_widget_xpanel_dinosaur_42_1
        } else if (data.typeCode == WidgetType.XPanel_Dinosaur_44.code) {
            R.layout.view_widget_xpanel_dinosaur_44_1
        } else {
            R.layout.view_widget_xpanel_dinosaur_22_1
        }


        // Inflated without a parent and never attached; it exists only to be drawn into the bitmap
        // below.
        val layout = LayoutInflater.from(ct).inflate(layoutId, null)
        // Uses the config stored with the widget data; when getConfig returns null, defaults are
        // built from data.code.
        val parseConfig = data.getConfig(XPanelConfig::class.java) ?: XPanelConfig.forWidgetType(data.code)

        // collectTextViews runs first on the fresh layout; updateTextColor is not given the
        // layout, so it works on what the logic object holds from that call.
        logic.apply {
            collectTextViews(layout)
            updateView(layout, data)
            updateTextColor(parseConfig.textColor, data)
            updateBackgroundColor(layout, parseConfig.backgroundColor, data)
            setBackgroundColor(layout, parseConfig.alpha)
        }

        // The same type-code choice picks the RemoteViews layout, with
        // layout_widget_custom_remote_temple_22 as the fallback.
        val mRemoteViewId = if (data.typeCode == WidgetType.XPanel_Dinosaur_42.code) {
            R.layout.layout_widget_xpanel_dinosaur_42_1
        } else  if (data.typeCode == WidgetType.XPanel_Dinosaur_44.code) {
            R.layout.layout_widget_xpanel_dinosaur_44_1
        } else R.layout.layout_widget_custom_remote_temple_22
        val remoteView = createRemoteViews(ct, mRemoteViewId)
        // The entire rendered layout becomes a single image in the bg view, so the widget shows no
        // live text views.
        remoteView.setImageViewBitmap(R.id.bg, ImageWidgetHelper.getCroppedViewBitmap(layout, data))

        // Only the 42 and 44 sizes get cellular and Wi-Fi tap targets; the 22 size has only the
        // root click.
        if (data.typeCode != WidgetType.XPanel_Dinosaur_22.code) {
            //点击移动蜂窝网络设置
            val cellularIntent = ImageWidgetHelper.createActivityIntent()
            ImageWidgetHelper.setClickIntent(remoteView, ct, R.id.ivCellular, appWidgetId, cellularIntent)
            // 点击无线网络设置
            val wifiIntent = ImageWidgetHelper.createNewTaskIntent()
            ImageWidgetHelper.setClickIntent(remoteView, ct, R.id.ivWifi, appWidgetId, wifiIntent)
        }

        // A tap anywhere on rootView fires the pending intent built by createPendingIntent for
        // this widget id.
        remoteView.setOnClickPendingIntent(R.id.rootView, createPendingIntent(ct, appWidgetId))
        val appWidgetManager = AppWidgetManager.getInstance(ct)
        // Replaces the widget's entire RemoteViews with the one built here.
        appWidgetManager.updateAppWidget(appWidgetId, remoteView)
    }

}

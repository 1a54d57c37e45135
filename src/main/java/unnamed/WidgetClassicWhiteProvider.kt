/*
 * Renders an XPanel home screen widget by inflating a real view, letting XPanelClassicWhiteLogic
 * fill it, and then showing a rounded bitmap of that view through RemoteViews. onUpdate picks the
 * layout from the widget type, binds the logic and applies the saved or default config. Device
 * status events update individual parts of the logic's view. Both paths end in updateWidget, which
 * builds the matching RemoteViews, sets text colors and click intents, and pushes the result to
 * AppWidgetManager.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelClassicWhiteLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * XPanel 经典白色桌面小部件
 * @param appWidgetId 小部件的Id
 * @param info 小部件信息
 */
class WidgetClassicWhiteProvider(appWidgetId: Int, info: WidgetInfo) : WidgetAdapter(appWidgetId, info) {
    /**
     * A single logic instance per provider keeps the bound view between onUpdate and later status
     * events.
     */
    private val logic = XPanelClassicWhiteLogic(data)
    /**
     * Default config for this widget type, replaced in onUpdate by the widget's saved config when
     * one exists.
     */
    private var config = XPanelConfig.forWidgetType(data.code)

    /**
     * 更新小部件
     */
    private fun updateWidget() {
        // Does nothing until the logic has a root view.
        logic.rootView?.let {
            val context = it.context
            val widgetType = this.data.code
            // The type code selects both the RemoteViews layout and the bitmap size; any code
            // other than 44 and 42 falls back to the 22 layout with a square bitmap.
            val rv = when(widgetType){
                WidgetType.XPanel_Classic_44.code -> {
                    createRemoteViews(context, R.layout.layout_widget_xpanel_classic_white_44_1).apply {
                        val width = context.resources.getDimensionPixelSize(R.dimen.zj4p)
                        val height = context.resources.getDimensionPixelSize(R.dimen.zjz5)
                        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(it, width, height)
                        setImageViewBitmap(R.id.bg, bitmap)
                    }
                }
                WidgetType.XPanel_Classic_42.code -> {
                    createRemoteViews(context, R.layout.layout_widget_xpanel_classic_white_42_1).apply {
                        val width = context.resources.getDimensionPixelSize(R.dimen.tlsq)
                        val height = context.resources.getDimensionPixelSize(R.dimen.zj4p)
                        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(it, height, width)
                        setImageViewBitmap(R.id.bg, bitmap)
                    }
                }
                else -> {
                    createRemoteViews(context, R.layout.layout_widget_xpanel_classic_white_22_1).apply {
                        val width = context.resources.getDimensionPixelSize(R.dimen.tlgv)
                        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(it, width, width)
                        setImageViewBitmap(R.id.bg, bitmap)
                    }
                }
            }

            // Config is read again from the stored data here, not from the config field, and falls
            // back to the logic's default.
            val cfg = data.getConfig(XPanelConfig::class.java) ?: logic.config

            val textColor = logic.resolveColor(cfg.textColor)
            rv.setTextColor(R.id.textClock1, textColor)
            rv.setTextColor(R.id.textClock2, textColor)
            rv.setTextColor(R.id.textClock3, textColor)

            // Both shortcut areas use request code 100, and PendingIntent matches intents while
            // ignoring their extras. The two therefore stay distinct only if their intents differ
            // in action, component, data or categories. FLAG_IMMUTABLE is required when targeting
            // Android 12 or later.
            rv.setOnClickPendingIntent(
                R.id.clickCellular,
                PendingIntent.getActivity(
                    context,
                    100,
                    ImageWidgetHelper.createActivityIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            rv.setOnClickPendingIntent(
                R.id.clickWifi,
                PendingIntent.getActivity(
                    context,
                    100,
                    ImageWidgetHelper.createNewTaskIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // The root view's click uses the adapter's intent for this widget id.
            val pendingIntent = createPendingIntent(context, appWidgetId)
            rv.setOnClickPendingIntent(R.id.rootView, pendingIntent)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)

        }
    }

    /**
     * Runs on the main thread through EventBus. Each name in the change list is matched against
     * decoded keys and routed to one logic update. Two keys both refresh storage, and unknown
     * names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        Tag.logMessage("${StringCrypto.decode("")}${m.changeList.joinToString(StringCrypto.decode(""))}", StringCrypto.decode(""))
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        m.changeList.forEach { widget ->
            when (widget) {
                StringCrypto.decode("") -> {
                    logic.updateBluetooth(deviceStatus)
                }

                StringCrypto.decode("") -> {
                    logic.updateStorage(deviceStatus)
                }

                StringCrypto.decode("") -> {
                    logic.updateStorage(deviceStatus)
                }

                StringCrypto.decode("") -> {
                    logic.updateWifi(deviceStatus)
                }

                StringCrypto.decode("") -> {
                    logic.updateBrightness(deviceStatus)
                }

                else -> {}
            }
        }
        // One RemoteViews rebuild covers every change in the batch.
        updateWidget()
    }

    /**
     * The view layout is chosen by type code the same way updateWidget chooses its RemoteViews
     * layout, with the 22 layout as fallback.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, id: WidgetEntity, info: WidgetInfo) {
        val contentView = when (info.typeCode()) {
            WidgetType.XPanel_Classic_44.code -> {
                View.inflate(context, R.layout.view_xpanel_classic_white_44_1, null)
            }

            WidgetType.XPanel_Classic_42.code -> {
                View.inflate(context, R.layout.view_xpanel_classic_white_42_1, null)
            }

            else -> {
                View.inflate(context, R.layout.view_xpanel_classic_white_22_1, null)
            }
        }

        logic.bind(contentView, info)
        // Sets the config field from the saved config, or else the logic's default; its values are
        // applied to the logic just below.
        config = info.getConfig(XPanelConfig::class.java) ?: logic.config

        logic.refresh()
        logic.updateTextColor(config.textColor)
        logic.updateBackgroundColor(config.backgroundColor)
        logic.updateBackgroundAlpha(config.alpha)

        // Rendering comes last, so the RemoteViews bitmap reflects the refreshed view and the
        // applied colors and alpha.
        updateWidget()

    }
}

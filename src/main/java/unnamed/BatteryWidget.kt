/*
 * Presents a battery widget whose editable state lives in one BatteryCustomConfig holding text
 * color, background choice and an alpha value, and pushes every change to a BatteryViewLogic. The
 * config starts as the default for the widget code. It is replaced by the stored config, if one
 * exists, once onContextReady runs. That method binds the root view first, refreshes the battery
 * level, then replays the stored values through applyColor, setBackgroundChoice and setRowCount so
 * view and config agree. getWidgetTypeCode serializes the current config to JSON. getEditConfigs
 * and getLayoutIdForType pick editors and a layout from the type code.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.BatteryViewLogic

/**
 * 电池组件模板
 *
 */
class BatteryWidget(data: WidgetInfo) : BaseWidgetPresenter(data) {

    /**
     * Default config for the settings code; it stays in use when no stored config is found in
     * onContextReady.
     */
    private var batteryConfig: BatteryCustomConfig = BatteryCustomConfig.createForCode(getWidgetSettings().code);
    /**
     * Built from the same data, but it has no root view until onContextReady calls setRootView, so
     * its update calls depend on that having run.
     */
    private val viewLogic = BatteryViewLogic(data)

    override fun isSupportedType(type: String): Boolean {
        // Only the XPanel_Pill code returns true; every other code, including those with layouts
        // below, returns false.
        return type == WidgetType.XPanel_Pill.code;
    }

    override fun getWidgetTypeCode(): String {
        // Returns the JSON of the live config object, so it reflects every earlier applyColor,
        // setBackgroundChoice and setRowCount call.
        return GsonUtils.toJson(batteryConfig);
    }

    override fun applyColor(bean: ColorBean) {
        batteryConfig.textColor = bean
        viewLogic.updateTextColor(bean)
    }

    override fun setRowCount(count: Int) {
        super.setRowCount(count)
        // The count is stored as alpha, so the Alpha editor offered by getEditConfigs reads back
        // whatever was last passed here.
        batteryConfig.alpha = count
        viewLogic.updateBackgroundLevel(count)
    }
    override fun getEditConfigs(): List<EditConfig> {
        val typeCode = getWidgetSettings().getTypeCode()
        // The editors follow the order shown in each branch. For example, XPanel_Mlik_TEA_BEAR_22
        // yields three entries (text color, background, alpha), while an unknown code yields an
        // empty list and so offers no editor.
        return when (typeCode) {
            WidgetType.XPanel_Strange_Face.code, WidgetType.XPanel_Panda.code -> {
                // 支持字体色彩编辑
                return listOf(
                    EditConfig.TextColor(batteryConfig.textColor)
                )
            }
            WidgetType.XPanel_Pill.code -> {
                // 支持背景颜色编辑和字体颜色编辑
                listOf(
                    EditConfig.TextColor(batteryConfig.textColor),
                    EditConfig.BackgroundColor(batteryConfig.backgroundColor)
                )
            }
            WidgetType.XPanel_Expression_12.code, WidgetType.XPanel_Expression_21.code -> {
                // 支持背景色彩编辑和透明度编辑
                listOf(
                    EditConfig.BackgroundColor(batteryConfig.backgroundColor),
                    EditConfig.Alpha(batteryConfig.alpha)
                )
            }
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                // 支持背景色彩，字体色彩，透明度编辑
                listOf(
                    EditConfig.TextColor(batteryConfig.textColor),
                    EditConfig.BackgroundColor(batteryConfig.backgroundColor),
                    EditConfig.Alpha(batteryConfig.alpha)
                )
            }
            else -> {
                // 默认：不支持编辑
                emptyList()
            }
        }
    }

    override fun onContextReady(context: Context) {
        // The root view must be set before the update calls below, because each one acts through
        // viewLogic.
        viewLogic.setRootView(rootView)
        viewLogic.updateBatteryLevel()
        // A null result skips the whole replay block, leaving the default config and the view as
        // they are.
        val config = getWidgetSettings().getConfig(BatteryCustomConfig::class.java)
        config?.apply {
            // The field is replaced before the replay, so each setter writes into the loaded
            // object and not into the old default.
            batteryConfig = this
            applyColor(batteryConfig.textColor)
            setBackgroundChoice(batteryConfig.backgroundColor)
            // This also runs super.setRowCount with the stored alpha.
            setRowCount(batteryConfig.alpha)
        }
    }

    override fun getLayoutIdForType(typeCode: String): Int {
        // Branches are tested in order against the type code; unknown codes fall back to the same
        // layout as XPanel_Pill.
        return when {
            typeCode == WidgetType.XPanel_Strange_Face.code -> {
                R.layout.view_widget_strange_face_power_22_1
            }
            typeCode == WidgetType.XPanel_Panda.code -> {
                R.layout.view_widget_panda_power_22_1
            }
            typeCode == WidgetType.XPanel_Pill.code -> {
                R.layout.view_widget_power_pill_22
            }
            typeCode == WidgetType.XPanel_Expression_12.code -> {
                R.layout.view_widget_expression_battery_12_1_preview
            }
            typeCode == WidgetType.XPanel_Expression_21.code -> {
                R.layout.view_widget_expression_battery_21_1_preview
            }
            typeCode == WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                R.layout.view_widget_mlik_tea_bear_battery_22
            }
            else -> R.layout.view_widget_power_pill_22
        }
    }
    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        // Store first, then update the view, so getWidgetTypeCode and getEditConfigs see the new
        // choice.
        this.batteryConfig.backgroundColor = choose
        viewLogic.updateBackgroundColor(choose)
    }
}

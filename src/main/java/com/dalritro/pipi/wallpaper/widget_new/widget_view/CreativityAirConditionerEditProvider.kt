/*
 * Drives the edit screen of a creativity air-conditioner widget, which comes in a 42 variant and a
 * 22 variant told apart by widgetSettings.typeCode. A lazily built config holds the alpha,
 * background and effect choices, and getWidgetTypeCode serializes it to JSON. Each setter first
 * calls the base class, then writes the value into config and pushes it into the matching child of
 * rootView. onContextReady pushes the current state into the view and, for the 22 variant, wires
 * the control buttons. onPause reports a usage event for the 42 variant only.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class CreativityAirConditionerEditProvider(initParams: WidgetInfo) : BaseWidgetPresenter(initParams) {

    /**
     * The type check runs once, on first access. After that, every method sees the same object: an
     * AirConditionerConfig for the 42 variant, which the language requires to be a subtype of
     * CreativityConfig, and a CreativityConfig for any other type. When nothing is stored, a
     * default is built from widgetSettings.code.
     */
    private val config: CreativityConfig by lazy {
        // 创意空调42使用单独的配置类型
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            widgetSettings.getConfig(AirConditionerConfig::class.java) ?: AirConditionerConfig.createDefault(widgetSettings.code)
        } else {
            widgetSettings.getConfig(CreativityConfig::class.java) ?: CreativityConfig.fromWidgetCode(widgetSettings.code)
        }
    }
    /**
     * This is the air-conditioner state shown in the preview. The click handlers in onContextReady
     * replace it, so each click works from the result of the previous one.
     */
    private var state = AirConditionerWidgetState()

    /**
     * The result is the JSON of config, so any setter change made before this call is included in
     * it.
     */
    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(config)
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        // The row count is stored as the config's alpha, and the same number is passed to
        // applyBackgroundAlpha below.
        config.alpha = rowCount
        
        // 创意空调42的处理
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            // The 42 variant's root may be the AirConditionerView itself. If it is not, the
            // control view is looked up by id, the same way as for every other type.
            if (rootView is AirConditionerView) {
                (rootView as AirConditionerView).applyBackgroundAlpha(rowCount)
            } else {
                rootView.findViewById<AirConditionerControlView>(R.id.controlView)
                    .applyBackgroundAlpha(rowCount)
            }
        } else {
            rootView.findViewById<AirConditionerControlView>(R.id.controlView)
                .applyBackgroundAlpha(rowCount)
        }
    }

    override fun setAnimated(animated: Boolean) {
        super.setAnimated(animated)
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            // Only an AirConditionerConfig carries the effect flag. For any other config, and for
            // any non-42 type, only the base class records animated.
            if (config is AirConditionerConfig) {
                (config as AirConditionerConfig).effect = animated
            }
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            // A missing or non-AirConditionerConfig config counts as effect off. The first
            // AirConditioner flag is false only for the 42 variant, and the non-42 list always
            // passes false for the effect.
            val isEffectOn = (config as? AirConditionerConfig)?.effect ?: false
            return listOf(
                EditConfig.AirConditioner(false, isEffectOn),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha)
            )
        } else {
            return listOf(
                EditConfig.AirConditioner(true, false),
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.Alpha(config.alpha)
            )
        }
    }

    override fun onContextReady(context: Context) {
        // 创意空调42的处理
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            // If the 42 variant's root is not an AirConditionerView, nothing is pushed. Type codes
            // other than 42 and 22 also get no setup here.
            if (rootView is AirConditionerView) {
                (rootView as AirConditionerView).apply {
                    updateState(state)
                    updateBackground(config.backgroundColor)
                    applyBackgroundAlpha(config.alpha)
                    inflateColdSweep()
                }
            }
        } else if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_22.code) {
            // 创意空调22的处理
            val controlView = rootView.findViewById<AirConditionerControlView>(R.id.controlView).apply {
                updateState(state)
                updateBackground(config.backgroundColor)
                applyBackgroundAlpha(config.alpha)
            }

            rootView.findViewById<FrameLayout>(com.prirara.mfmmbz.R.id.rootView).apply {
                // Each button is looked up with a safe call, so a button missing from the layout
                // is simply skipped. Every handler reads the state field at click time, not when
                // it was wired.
                findViewById<ImageView>(R.id.ivState)?.setOnClickListener {
                    // togglePower's result is used without a null check. The view is updated
                    // first, and then the field is set so that the next click starts from the new
                    // state.
                    val newState = AirConditionerWidgetManager.getInstanceLazy().togglePower(state)
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
                findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivMode)?.setOnClickListener {
                    // If the manager returns null, the click is ignored: neither the view nor
                    // state changes. The four handlers below follow the same rule.
                    val newState = AirConditionerWidgetManager.getInstanceLazy().nextMode(state)
                        ?: return@setOnClickListener
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
                findViewById<ImageView>(R.id.ivAdd)?.setOnClickListener {
                    val newState = AirConditionerWidgetManager.getInstanceLazy()
                        .increasedTemperature(state) ?: return@setOnClickListener
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
                findViewById<ImageView>(R.id.ivReduce)?.setOnClickListener {
                    val newState = AirConditionerWidgetManager.getInstanceLazy()
                        .decreasedTemperature(state) ?: return@setOnClickListener
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
                findViewById<ImageView>(R.id.ivSpeed)?.setOnClickListener {
                    val newState = AirConditionerWidgetManager.getInstanceLazy()
                        .nextWindSpeed(state) ?: return@setOnClickListener
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
                findViewById<ImageView>(R.id.ivSweep)?.setOnClickListener {
                    val newState = AirConditionerWidgetManager.getInstanceLazy()
                        .nextWindDirection(state) ?: return@setOnClickListener
                    controlView.updateState(newState)
                    this@CreativityAirConditionerEditProvider.state = newState
                }
            }
        }
    }

    /**
     * Only the exact 42 code gets the preview layout; every other code, including unknown ones,
     * gets the control preview layout.
     */
    override fun getLayoutIdForType(typeCode: String): Int {
        // 创意空调42使用单独的预览布局
        return if (typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            R.layout.view_widget_creativity_air_conditioner_preview
        } else {
            R.layout.view_widget_creativity_air_conditioner_control_preview
        }
    }
    
    override fun onPause() {
        super.onPause()
        
        // 只有创意空调42才需要在onPause时上报
        if (widgetSettings.typeCode != WidgetType.Creativity_AirConditioner_42.code) {
            return
        }
        
        // This local config shadows the property. If the config is not an AirConditionerConfig, no
        // event is sent. The effect label depends on config.effect, and unlockWay and um fall back
        // to empty strings when the launcher has no widget state or its activity reference has
        // been cleared.
        val config = config as? AirConditionerConfig ?: return
        
        // 根据动效状态选择上报标签
        val effectLabel = StringCrypto.decrypt(if (config.effect) "" else "")
        // 上报组件使用数据
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                effectLabel,
                unlockWay = WidgetDetailAct.launcher.getWidgetState()?.unlockWay ?: "",
                um = WidgetDetailAct.launcher.getWidgetState()?.activityRef?.get()?.widgetCodeOf() ?: "",
                widgetType = widgetSettings.typeCode
            )
        )
    }
    
    override fun setBackgroundChoice(option: BackgroundColorChoose) {
        super.setBackgroundChoice(option)
        // Storing the option in config means the next getWidgetTypeCode JSON carries the new
        // background. The view update below picks its target the same way setRowCount does.
        config.backgroundColor = option
        
        // 创意空调42的背景处理
        if (widgetSettings.typeCode == WidgetType.Creativity_AirConditioner_42.code) {
            if (rootView is AirConditionerView) {
                (rootView as AirConditionerView).updateBackground(option)
            } else {
                rootView.findViewById<AirConditionerControlView>(R.id.controlView)
                    .updateBackground(option)
            }
        } else {   // 创意空调22的背景处理
            rootView.findViewById<AirConditionerControlView>(R.id.controlView)
                .updateBackground(option)
        }
    }
}

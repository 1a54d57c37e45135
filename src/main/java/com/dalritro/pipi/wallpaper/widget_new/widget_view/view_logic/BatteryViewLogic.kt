/*
 * Builds and refreshes the view of a battery widget whose look depends on the widget code.
 * inflateView picks a layout for that code, makes it a square view, and stores both the view and
 * the WidgetInfo. The update methods then look up child views in that stored root and change
 * alpha, background, text colour or charge display. Each update method checks the stored code, so
 * inflateView (or setRootView) must run first; before that, the updates do nothing.
 * updateBatteryLevel reads the charge from NewAppWidgetManager.getDeviceStatus() and shows it in
 * the way each style needs.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.BatteryCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * 电池组件业务逻辑类
 */
class BatteryViewLogic(private var widgetInfo: WidgetInfo) {

    /**
     * Set by inflateView or setRootView. Every update method reads its child views from here and
     * stops early, or skips work through safe calls, while this is null.
     */
    private var rootView: View? =
        null// 根视图


    // ==================== 视图初始化 ====================

    fun inflateView(context: Context, widgetInfo: WidgetInfo): View {
        // Each known code gets its own layout. Inflating with a null parent leaves the view
        // without layout params, which is why they are set below.
        val view = when (widgetInfo.code) {
            WidgetType.XPanel_Strange_Face.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_strange_face_power_22_1, null)

            WidgetType.XPanel_Panda.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_panda_power_22_1, null)

            WidgetType.XPanel_Pill.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_power_pill_22, null)

            WidgetType.XPanel_Expression_12.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_expression_battery_12_1, null)

            WidgetType.XPanel_Expression_21.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_expression_battery_21_1, null)

            WidgetType.XPanel_Mlik_TEA_BEAR_22.code ->
                LayoutInflater.from(context).inflate(R.layout.view_widget_mlik_tea_bear_battery_22, null)

            else -> {
                // Unknown codes get an empty FrameLayout. No update branch or lookup list matches
                // those codes, so later updates leave this view alone.
                FrameLayout(context)
            }
        }
        // Width and height both use pipi_dp_140 as whole pixels, so the root is square.
        val min = context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_140)
        view.layoutParams = ViewGroup.LayoutParams(min, min)
        setRootView(view)
        // Replaces the constructor's WidgetInfo, so later updates choose their branches by the
        // code of the widget inflated last.
        this.widgetInfo =widgetInfo
        return view

    }


    // ==================== 数据更新方法 ====================
    fun updateBackgroundLevel(level: Int) {
        // Only the two Expression styles and the milk tea bear style take a background alpha;
        // every other code returns without touching any view.
        if (listOf(
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code,
            ).contains(this.widgetInfo.code).not()){
            return
        }

        val view = rootView ?: return
        val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        AlphaApplier.apply(
            view = ivBg,
            alpha = level
        )
    }


    /**
     * 更新背景颜色
     */
    fun updateBackgroundColor(choose: BackgroundColorChoose) {
        // This list also includes the Pill style, unlike the alpha check above.
        if (listOf(
                WidgetType.XPanel_Pill.code,
                WidgetType.XPanel_Expression_12.code,
                WidgetType.XPanel_Expression_21.code,
                WidgetType.XPanel_Mlik_TEA_BEAR_22.code,
            ).contains(this.widgetInfo.code).not()){
            return
        }

        val view = rootView ?: return
        val context = view.context

        // 获取背景View对象
        val view1 = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        // The fallback restores a default for each style: Pill and milk tea bear get their own
        // mipmap background, and the Expression styles get a transparent one.
        BackgroundColorApplier.apply(
            context = context,
            view = view1,
            choose = choose,
            fallback = {
                when (this.widgetInfo.code) {
                    WidgetType.XPanel_Pill.code -> {
                        view1.setBackgroundResource(R.mipmap.bg_widget_power_pill_22_3)
                    }
                    WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                        view1.setBackgroundResource(R.mipmap.bg_widget_milk_tea_bear_22_1)
                    }

                    else -> {
                        // 默认透明背景
                        view1.setBackgroundResource(android.R.color.transparent)
                    }
                }
            }
        )
    }

    /**
     * 更新文本颜色
     */
    fun updateTextColor(bean: ColorBean) {
        val view = rootView
        // tvBattery comes from the com.prirara.mfmmbz.R ids, while tvPre comes from the app's own
        // R. Both use safe calls, so a layout without them is skipped.
        val tvBattery = view?.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
        val tvPre = rootView?.findViewById<TextView>(R.id.tvPre)
        // Gives the default text colour for the current code, which tvBattery falls back to.
        val battery = BatteryCustomConfig.createForCode(this.widgetInfo.code)
        tvBattery?.let {textview->
            TextColorApplier.apply(
                view = textview,
                bean = bean,
                fallback = {
                    textview.setTextColor(battery.textColor.color)
                }
            )
        }


        // The fallback for tvPre checks whether the code is milk tea bear and parses a colour
        // string from StringCrypto.decrypt. Color.parseColor throws IllegalArgumentException on a
        // string it does not recognise.
        tvPre?.let { textview->
            TextColorApplier.apply(
                view = textview,
                bean = bean,
                fallback = {
                    if (this.widgetInfo.code == WidgetType.XPanel_Mlik_TEA_BEAR_22.code){
                        textview.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    }else{
                        textview.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                    }
                }
            )
        }
    }

    /**
     * 更新电池电量显示
     */
    fun updateBatteryLevel() {
        val view = rootView ?: return
        // gridColumns is used as the charge percentage for every style.
        val value: StorageConfig = NewAppWidgetManager.getDeviceStatus()
        when (this.widgetInfo.code) {
            WidgetType.XPanel_Strange_Face.code,
            WidgetType.XPanel_Panda.code,
            WidgetType.XPanel_Mlik_TEA_BEAR_22.code -> {
                // These lookups assume the ids exist; if the layout lacks one, setting text or
                // level throws a NullPointerException. Example: gridColumns 57 shows "57%", and
                // image level 57 picks the matching level-list drawable.
                val tvBattery = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
                tvBattery.text = "${value.gridColumns}%"
                val ivStatus = view.findViewById<ImageView>(R.id.ivStatus)
                ivStatus.setImageLevel(value.gridColumns)
            }

            WidgetType.XPanel_Pill.code -> {
                val tvBattery = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvBattery)
                // Pill shows the number without a percent sign.
                tvBattery.text = "${value.gridColumns}"
                val pbBattery = view.findViewById<SimpleHorizontalProgressBar>(com.prirara.mfmmbz.R.id.pbBattery)
                // Below 20 the pill uses the progress2 drawable, otherwise progress1. Example: 19
                // gives progress2 and 20 gives progress1.
                if (value.gridColumns < 20) {
                    pbBattery.setProgressBarDrawable(
                        ContextCompat.getDrawable(view.context, R.drawable.bg_widget_power_pill_progress2)
                    )
                } else {
                    pbBattery.setProgressBarDrawable(
                        ContextCompat.getDrawable(view.context, R.drawable.bg_widget_power_pill_progress1)
                    )
                }
                // The progress is set after the drawable, so the new bar draws with the right
                // drawable.
                pbBattery.setProgress(value.gridColumns)
            }

            WidgetType.XPanel_Expression_21.code,
            WidgetType.XPanel_Expression_12.code -> {
                // The Expression styles have no text; only the level of appBar1 changes.
                val ivStatus = view.findViewById<ImageView>(R.id.appBar1)
                ivStatus.setImageLevel(value.gridColumns)
            }
        }
    }

    // ==================== 辅助方法 ====================


    /**
     * 设置根视图
     */
    fun setRootView(view: View?) {
        // widgetInfo is not changed here, so updates still branch on the code already stored.
        this.rootView = view
    }

    /**
     * 获取根视图
     */
    fun getRootView(): View? {
        // Returns null until inflateView or setRootView has supplied a view.
        return rootView
    }
}

/*
 * Builds and fills quick-start widget views for the two payment apps in three sizes. createView
 * picks a layout by widgetType. bindWidget then gathers the view's text views into the instance's
 * textViews list and fills in the icons and titles for that size. The update methods restyle the
 * same view afterwards. updateTextColor works only from that list, so it changes nothing until
 * bindWidget has run on the same instance.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class QuickStartAlipayOrWeChatViewLogic {
    
    /**
     * Only bindWidget fills this list, through ImageWidgetHelper.collectTextViews. Only
     * updateTextColor reads it.
     */
    private val textViews = mutableListOf<TextView>()

    /**
     * Both 42 codes share one layout and both 44 codes share another. Any other widgetType, the 22
     * codes included, inflates the 22 layout. The null parent means the root's layout params are
     * not resolved against a container.
     */
    fun createView(context: Context, info: WidgetInfo): View {
        return when (info.widgetType) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_42, null)
            }
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_44, null)
            }
            else -> {
                LayoutInflater.from(context)
                    .inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_22, null)
            }
        }
    }

    /**
     * This acts on the text views stored by bindWidget and ignores its view argument. The lambda
     * sets white as the default.
     */
    fun updateTextColor(view: View, colorBean: ColorBean) {
        textViews.forEach { tv ->
            TextColorApplier.applyTextColor(tv, colorBean) {
                tv.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * There are two BackgroundColorChoose arguments: backgroundChoose goes to the applier, while
     * the lambda reads colorBean.color. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    fun updateBackground(view: View, backgroundChoose: BackgroundColorChoose, colorBean: BackgroundColorChoose) {
        // If the layout has no ivBg, the method returns quietly instead of failing.
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        BackgroundColorApplier.applyBackgroundColor(view.context, ivBg, backgroundChoose) {
            ivBg.setBackgroundColor(Color.parseColor(colorBean.color))
        }
    }

    fun updateAlpha(view: View, alpha: Int) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg) ?: return
        AlphaApplier.applyAlpha(ivBg, alpha)
    }

    fun bindWidget(context: Context, view: View, info: WidgetInfo) {
        // This must run before updateTextColor, because it is the only place that fills the list.
        ImageWidgetHelper.collectTextViews(view, textViews)
        
        // The branches match createView's, so view should come from createView with the same info,
        // or the ids looked up below may be missing.
        when (info.widgetType) {
            WidgetType.Quick_Start_Alipay_42.code,
            WidgetType.Quick_Start_WeChat_42.code -> bindSize42(context, view, info)
            WidgetType.Quick_Start_Alipay_44.code,
            WidgetType.Quick_Start_WeChat_44.code -> bindSize44(context, view, info)
            else -> bindSize22(context, view, info)
        }
    }

    /**
     * Only the Alipay 22 code gets the Alipay images. Every other code that reaches here, whether
     * WeChat 22 or an unmatched type, gets the WeChat ones. All titles come from
     * StringCrypto.decrypt.
     */
    private fun bindSize22(context: Context, view: View, info: WidgetInfo) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        if (info.widgetType == WidgetType.Quick_Start_Alipay_22.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringCrypto.decrypt("")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringCrypto.decrypt("")
        }
    }

    private fun bindSize42(context: Context, view: View, info: WidgetInfo) {
    }

    /**
     * The 44 layout holds a logo and three icon/title pairs. Alipay 44 shows its scan, a WeChat
     * payment icon and an Alipay payment icon. Any other code shows WeChat scan, bus code and
     * payment.
     */
    private fun bindSize44(context: Context, view: View, info: WidgetInfo) {
        val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
        val ivLogo = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivLogo)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        // findViewById returns null for an id that is not in the view, so a view that was not
        // inflated from the 44 layout makes the setImageResource calls below throw.
        val ivIcon2 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon2)
        val tvTitle2 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle2)
        val ivIcon3 = view.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.ivIcon3)
        val tvTitle3 = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvTitle3)

        if (info.widgetType == WidgetType.Quick_Start_Alipay_44.code) {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_alipay_icon)
            tvTitle.text = StringCrypto.decrypt("")

            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle2.text = StringCrypto.decrypt("")

            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_alipay_payment)
            tvTitle3.text = StringCrypto.decrypt("")
        } else {
            ivIcon.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_scan)
            ivLogo.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.img_widget_quick_start_wechat_icon)
            tvTitle.text = StringCrypto.decrypt("")

            ivIcon2.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_buscode)
            tvTitle2.text = StringCrypto.decrypt("")

            ivIcon3.setImageResource(com.dalritro.pipi.wallpaper.R.mipmap.ic_widget_quick_start_wechat_payment)
            tvTitle3.text = StringCrypto.decrypt("")
        }
    }
}

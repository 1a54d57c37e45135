/*
 * Renders a battery status card for a pair of earbuds and their case, with a style chosen at
 * runtime. setStyle must run first: it clears the view, inflates the layout, starts a Lottie
 * animation loaded from assets, applies the style's images and text colours, and only then stores
 * rootView. updateBattery and setDeviceName write into that inflated tree and do nothing while
 * rootView is still null. Calling setStyle again rebuilds the tree from scratch, so battery and
 * name values must be set again afterward.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import com.airbnb.lottie.LottieCompositionFactory
import unnamed.StringCrypto

class AirpodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stays null until setStyle finishes; because inflate is given this as root and attaches to
     * it, it then holds this view itself, so lookups search the whole card.
     */
    private var rootView: View? = null

    fun updateBattery(battery: Int, charging: Boolean) {
        rootView?.let {
            // Drawable levels run from 0 to 10000, so a 0 to 100 percentage is scaled by 100:
            // battery 45 gives level 4500 and text 45%.
            val position = battery * 100
            val text = "$battery%"
            // All three parts share one percentage and one charging flag; GONE, unlike INVISIBLE,
            // leaves the hidden charge icons taking no space.
            val visibility = if (charging) View.VISIBLE else View.GONE
            it.findViewById<ImageView>(R.id.ivLeftBattery).drawable.level = position
            it.findViewById<ImageView>(R.id.ivRightBattery).drawable.level = position
            it.findViewById<ImageView>(R.id.ivCaseBattery).drawable.level = position
            it.findViewById<TextView>(R.id.tvLeftBattery).text = text
            it.findViewById<TextView>(R.id.tvRightBattery).text = text
            it.findViewById<TextView>(R.id.tvCaseBattery).text = text
            it.findViewById<ImageView>(R.id.ivLeftCharge).visibility = visibility
            it.findViewById<ImageView>(R.id.ivRightCharge).visibility = visibility
            it.findViewById<ImageView>(R.id.ivCaseCharge).visibility = visibility
        }
    }

    fun setDeviceName(name: String) {
        val view = rootView ?: return
        view.findViewById<TextView>(R.id.tvName).text = name
    }

    fun setStyle(style: String) {
        // Clears the previous style's tree so repeated calls do not stack layouts.
        removeAllViews()
        // Matches on widgetCode; a code that no value matches falls back to Xiao.
        val styleEnum = AirpodsStyleEnum.values().firstOrNull { it.widgetCode == style }
            ?: AirpodsStyleEnum.Xiao
        val view = LayoutInflater.from(context).inflate(R.layout.view_airpods_style_1, this)
        view.findViewById<LottieAnimationView>(R.id.animationView).let {
            // The asset path and the images folder both wrap styleEnum.resName in decrypted prefix
            // and suffix strings. The composition arrives asynchronously, and only then is it
            // attached, reset to progress 0 and played, so the animation starts after loading
            // rather than when setStyle returns.
            LottieCompositionFactory.fromAsset(
                context,
                StringCrypto.decrypt("") + styleEnum.resName + StringCrypto.decrypt("")
            ).addListener { result ->
                it.setImageAssetsFolder(StringCrypto.decrypt("") + styleEnum.resName + StringCrypto.decrypt(""))
                it.setComposition(result)
                it.setProgress(0.0f)
                it.playAnimation()
            }
        }
        // Any enum value other than Taikongren and Xiao gets no overrides and keeps the images and
        // colours defined in the layout.
        when (styleEnum) {
            AirpodsStyleEnum.Taikongren -> {
                view.findViewById<ImageView>(R.id.ivLeft)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_l)
                view.findViewById<ImageView>(R.id.ivRight)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_r)
                view.findViewById<ImageView>(R.id.ivCase)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_case)
                // updateBattery later sets the level on the drawables placed in these three
                // battery images.
                view.findViewById<ImageView>(R.id.ivLeftBattery)
                    .setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                view.findViewById<ImageView>(R.id.ivRightBattery)
                    .setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                view.findViewById<ImageView>(R.id.ivCaseBattery)
                    .setImageResource(R.drawable.bg_airpods_style_taikongren_battery)
                view.findViewById<ImageView>(R.id.ivLeftCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                view.findViewById<ImageView>(R.id.ivRightCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                view.findViewById<ImageView>(R.id.ivCaseCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_taikongren_battery_charge)
                // Battery percentages use a colour parsed from a decrypted string, while the
                // device name is always white.
                val color = Color.parseColor(StringCrypto.decrypt(""))
                view.findViewById<TextView>(R.id.tvLeftBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvRightBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvCaseBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }
            AirpodsStyleEnum.Xiao -> {
                view.findViewById<ImageView>(R.id.ivLeft)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_l)
                view.findViewById<ImageView>(R.id.ivRight)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_r)
                view.findViewById<ImageView>(R.id.ivCase)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_case)
                view.findViewById<ImageView>(R.id.ivLeftBattery)
                    .setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                view.findViewById<ImageView>(R.id.ivRightBattery)
                    .setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                view.findViewById<ImageView>(R.id.ivCaseBattery)
                    .setImageResource(R.drawable.bg_airpods_style_xiao_battery)
                view.findViewById<ImageView>(R.id.ivLeftCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                view.findViewById<ImageView>(R.id.ivRightCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                view.findViewById<ImageView>(R.id.ivCaseCharge)
                    .setImageResource(R.mipmap.ic_airpods_style_xiao_battery_charge)
                val color = Color.parseColor(StringCrypto.decrypt(""))
                view.findViewById<TextView>(R.id.tvLeftBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvRightBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvCaseBattery).setTextColor(color)
                view.findViewById<TextView>(R.id.tvName).setTextColor(Color.WHITE)
            }
            else -> {}
        }
        // Assigned last, so battery and name updates are ignored until the whole style has been
        // applied.
        rootView = view
    }
}

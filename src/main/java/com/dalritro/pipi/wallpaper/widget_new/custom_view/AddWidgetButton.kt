/*
 * A button view that switches between an icon-and-text row and a Lottie loading animation. Init
 * inflates the layout into the view itself, applies any XML attributes, then shows the button
 * state. showLoading disables the view and hides the row, and showButton undoes both, so callers
 * switch between the two.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R

class AddWidgetButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val llButton by lazy { findViewById<LinearLayout>(R.id.llButton) }

    private val ivIcon by lazy { findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivIcon) }

    private val tvText by lazy { findViewById<TextView>(com.prirara.mfmmbz.R.id.tvText) }

    private val laLoading by lazy { findViewById<LottieAnimationView>(R.id.laLoading) }

    init {
        // Inflation must come first, because the lazy views call findViewById on first use and
        // would find nothing before the layout is added.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_add_button, this)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.AddWidgetButton)
            // The indices 0 to 3 are positions in the AddWidgetButton styleable array.
            val text = ta.getString(3) ?: ""

            val iconResId = ta.getResourceId(
                1,
                R.mipmap.icon_play_widget_detail
            )

            // The raw int is assigned as a visibility, so the XML value must be a View visibility
            // constant; the default 0 equals View.VISIBLE.
            val iconVisible = ta.getInt(2, 0)
            val textColor = ta.getColor(0, Color.WHITE)

            ivIcon.visibility = iconVisible
            tvText.setTextColor(textColor)
            setText(text)
            setIcon(iconResId)

            ta.recycle()
        }

        // Runs even without attrs, so every instance starts enabled with the loading animation
        // hidden.
        showButton()
    }

    fun setIcon(iconResId: Int) {
        ivIcon.setImageResource(iconResId)
    }

    fun setIconVisible(visible: Int) {
        ivIcon.visibility = visible
    }

    fun setText(text: String) {
        tvText.text = text
    }

    fun showButton() {
        isEnabled = true

        llButton.visibility = View.VISIBLE
        laLoading.visibility = View.GONE
    }

    fun showLoading() {
        // Disabling the view stops it from handling clicks while the loading animation is shown.
        isEnabled = false

        llButton.visibility = View.GONE
        laLoading.visibility = View.VISIBLE
    }
}

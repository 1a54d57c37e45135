/*
 * Renders a panel with an avatar, a battery ring with a percentage, a custom text, and the date
 * and time, all shown as gradient text. The layout is inflated and the date and time are filled
 * once in init, and nothing shown here calls updateDateTime again. Each setter finds its child
 * views through findCachedViewById, which keeps every view it finds in viewCache until
 * clearViewCache empties the cache.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Calendar
import unnamed.AvatarResolver
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto

class XPanelSmartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Maps view id to view. Only lookups that succeed are stored, so a failed lookup is retried on
     * the next call.
     */
    private var viewCache = mutableMapOf<Int, View?>()

    /**
     * This is the second stop of every gradient set in setTextColor. It is parsed once at
     * construction, so a string that Color.parseColor rejects makes the constructor throw.
     */
    private val gradientEndColor = Color.parseColor(StringCrypto.decode(""))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_xpanel_smart, this)
        updateDateTime()
    }

    private fun updateDateTime() {
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        // Date and time are formatted from the same Calendar, so both show one instant.
        findCachedViewById<GradientTextView>(R.id.tvDate)!!.setText(DateFormat.format(StringCrypto.decode(""), c))
        findCachedViewById<GradientTextView>(R.id.tvTime)!!.setText(DateFormat.format(StringCrypto.decode(""), c))
    }

    fun setAvatar(avatarBean: CustomAvatarBean) {
        // The avatar is made visible first so that any type other than -1 undoes an earlier GONE.
        // Types other than -1, 0 and 1 leave the previous image in place.
        findCachedViewById<CircleImageView>(R.id.ivAvatar)!!.visibility = View.VISIBLE
        when (avatarBean.itemType) {
            -1 -> findCachedViewById<CircleImageView>(R.id.ivAvatar)!!.visibility = View.GONE
            0 -> {
                ImageWidgetHelper.loadImageInto(
                    avatarBean.filePath, findCachedViewById<CircleImageView>(R.id.ivAvatar)!!
                )
            }
            1 ->{
                // If resolve returns null, the image already shown stays.
                AvatarResolver.resolve(avatarBean.resName)?.let {
                    findCachedViewById<CircleImageView>(R.id.ivAvatar)!!.setImageResource(it)
                }
            }
        }
    }

    fun setBattery(battery: Int) {
        // The value is used as given: 85 shows "85%" and sets the ring to 85f.
        findCachedViewById<GradientTextView>(R.id.tvBattery)!!.setText("${battery}%")
        findCachedViewById<CircularProgressBar>(R.id.pbBattery)!!.progress = battery.toFloat()
    }

    fun setText(text: String) {
        findCachedViewById<GradientTextView>(R.id.tvText)!!.setText(text)
    }

    fun setTextColor(startColor: Int) {
        // All four texts get the same two-stop gradient, running from startColor to
        // gradientEndColor.
        findCachedViewById<GradientTextView>(R.id.tvText)!!.setGradientColors(intArrayOf(startColor, gradientEndColor))
        findCachedViewById<GradientTextView>(R.id.tvBattery)!!.setGradientColors(intArrayOf(startColor, gradientEndColor))
        findCachedViewById<GradientTextView>(R.id.tvDate)!!.setGradientColors(intArrayOf(startColor, gradientEndColor))
        findCachedViewById<GradientTextView>(R.id.tvTime)!!.setGradientColors(intArrayOf(startColor, gradientEndColor))
    }

    /**
     * The cast is unchecked, so asking for the wrong T fails with ClassCastException where the
     * caller uses the result, not here.
     */
    fun <T : View> findCachedViewById(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view == null) return null
            viewCache[id] = view
        }
        return view as T?
    }

    /**
     * Call this once cached children are removed or replaced; otherwise the old view objects keep
     * being returned.
     */
    fun clearViewCache() = viewCache.clear()
}

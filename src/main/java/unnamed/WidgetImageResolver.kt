/*
 * Maps picture-widget settings to drawable resources. applyBorder calls getBorderResId, which uses
 * either the widget type's fixed frame from getWidgetResId or a size-specific drawable from a
 * PictureBorderEnum entry. getWidgetResId returns 0 for unlisted types, which getBorderResId turns
 * into -1, so every "nothing to show" case ends as -1.
 */
package unnamed

import android.widget.ImageView
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.ShakeAvatarEnum

/**
 * Resolves avatar enums and border/frame drawables for picture widgets.
 */
object WidgetImageResolver {

    fun findByResName(resName: String): ShakeAvatarEnum? {
        // Linear scan over all ShakeAvatarEnum values. The first entry with an equal resName wins,
        // and null comes back if none match.
        return ShakeAvatarEnum.values().find { it.resName == resName }
    }

    fun applyBorder(iv: ImageView, widget: WidgetInfo, s: String) {
        val resId = getBorderResId(widget,s)
        // On -1 the ImageView is cleared, so a previous border does not stay visible.
        if (resId == -1) iv.setImageDrawable(null) else iv.setImageResource(resId)
    }

    // Returns -1 when there is no drawable to show.
    fun getBorderResId(
        widget: WidgetInfo,
        s: String,
    ): Int {
        // A border name equal to this decoded value skips the enum lookup and goes straight to the
        // type's own frame.
        if (s == StringCrypto.decode("")) {
            val resId = getWidgetResId(widget.code)
            return if (resId != 0) resId else -1
        }

        // A name with no matching enum entry falls to the type frame in the else branch below.
        val enum = PictureBorderEnum.values().find { it.borderName == s }

        return if(enum != null){
            // Picks the size variant from widget.key. Any key that matches neither decoded code
            // gets smallResId.
            val sizeCode = widget.key
            if(sizeCode == StringCrypto.decode("")){
                enum.mediumResId
            }else if(sizeCode == StringCrypto.decode("")){
                enum.largeResId
            }else{
                enum.smallResId
            }
        }else{
            val resId = getWidgetResId(widget.code)
            if (resId != 0) resId else -1
        }
    }

    // Returns 0 when the widget type has no frame drawable.
    fun getWidgetResId(type: String): Int = when (type) {
        // Matched by exact code string, and each size variant of a design is its own entry.
        WidgetType.Picture_Loving_Couple_22.code -> R.mipmap.wijfyg
        WidgetType.Picture_Loving_Couple_44.code -> R.mipmap.win2z5
        WidgetType.Picture_Polaroid_44.code -> R.mipmap.wiufax
        WidgetType.Picture_Film_44.code -> R.mipmap.win2p5
        WidgetType.Picture_Simple_Tv_44.code -> R.mipmap.wiufx_
        WidgetType.Picture_National_Day_44.code -> R.mipmap.wiuftk
        WidgetType.Picture_MidAutumn_Day_44.code -> R.mipmap.wiufly
        WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code -> R.mipmap.win2gv
        WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> R.mipmap.win23w
        WidgetType.Picture_Christmas_Tassel_22.code -> R.mipmap.win2i_
        WidgetType.Picture_Christmas_Tassel_44.code -> R.mipmap.win222
        WidgetType.Picture_Christmas_Cute_22.code -> R.mipmap.win2wi
        WidgetType.Picture_Christmas_Cute_44.code -> R.mipmap.win27p
        WidgetType.Picture_Christmas_Boy_22.code -> R.mipmap.win2hs
        WidgetType.Picture_Christmas_Boy_44.code -> R.mipmap.win2x_
        WidgetType.Picture_Christmas_Photos_Frame_22.code -> R.mipmap.win28i
        WidgetType.Picture_Christmas_Photos_Frame_44.code -> R.mipmap.win2qp
        else -> 0
    }
}

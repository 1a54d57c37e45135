/*
 * Shows one fixed background image in the widget's layout, chosen from the widget's type code once
 * a context is available. The widget offers no edit options and always uses the same layout,
 * whatever the type code.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class ChristmasEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {
    override fun onContextReady(context: Context) {
        val typeCode = widgetSettings.typeCode()
        // This default image is kept when the type code matches none of the seven codes below.
        var res = R.mipmap.wimvop
        when {
            typeCode == WidgetType.Creativity_Spell_Rich_22.code -> res = R.mipmap.wimvvp
            typeCode == WidgetType.Creativity_Spell_Taohua_22.code -> res = R.mipmap.wimvwi
            typeCode == WidgetType.Creativity_Spell_Pingan_22.code -> res = R.mipmap.wimv3w
            typeCode == WidgetType.Creativity_Spell_Haoyun_22.code -> res = R.mipmap.wimvgv
            typeCode == WidgetType.Picture_Christmas_Cake_22.code -> res = R.mipmap.win2op
            typeCode == WidgetType.Picture_Christmas_Atmosphere_22.code -> res = R.mipmap.win29r
            typeCode == WidgetType.Picture_Christmas_Tree_22.code -> res = R.mipmap.win2_z
        }
        // Relies on rootView holding an ImageView with id bg, which comes from the layout given by
        // getLayoutIdForType.
        rootView.findViewById<ImageView>(R.id.bg).setImageResource(res)
    }

    /**
     * The empty list means this widget exposes no editable settings.
     */
    override fun getEditConfigs(): List<EditConfig> = emptyList()

    override fun getLayoutIdForType(typeCode: String): Int = R.layout.layout_widget_custom_remote_temple_22

    override fun getWidgetTypeCode(): String = StringCrypto.decode("")
}

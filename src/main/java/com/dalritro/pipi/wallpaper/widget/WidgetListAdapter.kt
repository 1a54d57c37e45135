/*
 * Shows a paged list of widget cards (name, preview image, add button) and handles the add action
 * for each card. The constructor properties are shared state read by the click handler in the
 * companion: position picks direct apply versus pinning, theme and widgetInfo decide which
 * tracking events fire, and callback is handed on to whichever path runs. When no slot is given,
 * pinning is tried only on Android O and later on Huawei, Oppo or one matching ROM name; every
 * other device gets a setup tutorial dialog instead.
 */
package com.dalritro.pipi.wallpaper.widget

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.tutoria.ThemeSetupTutorialDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.WidgetManager

/**
 * A position of -1 means no target slot was chosen, which sends adds down the pin-or-tutorial
 * path.
 */
class WidgetListAdapter(
    var position: Int = -1,
    var callback: Callback2<Int>? = null,
    var theme: ThemeBean? = null,
    var widgetInfo: WidgetInfoBean? = null,
) : BaseQuickAdapter<WidgetBean, BaseViewHolder>(
    R.layout.item_widget_list
), LoadMoreModule {
    companion object {
        /**
         * Kept in the companion, so it reads all adapter state through the adapter argument rather
         * than through this.
         */
        private fun onAddClick(adapter: WidgetListAdapter, bean: WidgetBean, view: View) {
            EventTracker.trackEvent(
                eventKey = StringCrypto.decode(""),
                parameters = EventTracker.buildParams(
                    category = StringCrypto.decode(""),
                    action = StringCrypto.decode(""),
                    label = StringCrypto.decode(""),
                    screenName = StringCrypto.decode(""),
                    value = adapter.theme?.id?.toString() ?: ""
                )
            )
            // This extra event fires only when the list was opened with neither a theme nor widget
            // info; its value is the grid size, so colNum 2 and rowNum 4 give "2*4".
            if (adapter.theme == null && adapter.widgetInfo == null) {
                EventTracker.trackEvent(
                    eventKey = StringCrypto.decode(""),
                    parameters = EventTracker.buildParams(
                        category = StringCrypto.decode(""),
                        action = StringCrypto.decode(""),
                        label = StringCrypto.decode(""),
                        screenName = StringCrypto.decode(""),
                        value = "${bean.colNum}*${bean.rowNum}",
                        theme_detail_wallpaper_id = bean.code ?: ""
                    )
                )
            }

            //指定了位置时直接设置到该位置
            if (adapter.position != -1) {
                // With a known slot, the widget is applied there at once and no pin request or
                // tutorial is shown.
                WidgetManager.applyWidget(
                    adapter.context, adapter.position, bean
                )
                // Reports 300 to the caller's callback after the apply call returns; nothing is
                // reported if callback is null.
                adapter.callback?.call(300)
            } else {
                if (adapter.widgetInfo != null) {
                    // Null sub-widget codes become empty entries in the joined list, and a missing
                    // list gives an empty string.
                    EventTracker.trackEvent(
                        eventKey = StringCrypto.decode(""),
                        parameters = EventTracker.buildParams(
                            category = StringCrypto.decode(""),
                            action = StringCrypto.decode(""),
                            label = StringCrypto.decode(""),
                            screenName = StringCrypto.decode(""),
                            value = bean.code ?: "",
                            theme_detail_wallpaper_id = adapter.widgetInfo?.widgetCode ?: "",
                            pin_widget_id = adapter.widgetInfo?.subWidgets?.joinToString(StringCrypto.decode("")) { it.widgetCode ?: "" } ?: "",
                        )
                    )
                }
                adapter.addWidget(bean)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WidgetBean) {
        // Falls back to a fixed decoded label when the item has no name.
        holder.itemView.findViewById<TextView>(R.id.tvWidgetName).text =
            item.name ?: StringCrypto.decode("")
        // Glide is called only when a preview URL exists.
        item.previewUrl?.let {
            Glide.with(context).load(it)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgWidgetPre))
        }
        // The listener is set again on every bind, so a recycled row always adds the item it
        // currently shows.
        holder.itemView.findViewById<TextView>(R.id.tvAddWidget)
            .setOnClickListener { onAddClick(this, item, it) }
    }


    private fun showTutorial() {
        DialogBuilder.PopupBuilder(context)
            .setDialog(ThemeSetupTutorialDialog(context)).show()
    }

    private fun addWidget(bean: WidgetBean) {
        // Pinning is only attempted on Android 8.0 (API 26) and above; older devices always get
        // the tutorial.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // RomUtils checks for Huawei, Oppo, or a ROM whose name equals one decoded constant;
            // any other ROM falls through to the tutorial.
            if (RomUtils.isHuawei() || RomUtils.isOppo() || StringCrypto.decode("") == RomUtils.getRomInfo().name) {
                pinWidget(bean)
            } else {
                showTutorial()
            }
        } else {
            showTutorial()
        }
    }

    private fun pinWidget(bean: WidgetBean) {
        WidgetManager.requestPinWidget(context, bean, callback)
    }

}

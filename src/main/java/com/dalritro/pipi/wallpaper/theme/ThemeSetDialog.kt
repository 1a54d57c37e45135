/*
 * Shows a bottom popup for one theme with buttons to close it or to set its wallpaper, icons or
 * widgets. Each button first logs a tracking event tagged with the theme id, then acts. The
 * wallpaper choice is passed back to the host through customCallBack with code 100, while icons
 * and widgets each open a ThemeSetIconAndWidgetDialog. The host can call updateWallpaperButton
 * after a purchase to lock the wallpaper button, and onDismiss5 reports code 0 through the same
 * callback.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.ActionExecutor
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 *
 *    desc   : 主题设置弹窗(壁纸、图标、小组件)
 */
class ThemeSetDialog(
    var hostContext: AppCompatActivity, var themeBean: ThemeBean, var customCallBack: Callback2<Int>
) :
    BaseBottomPopupView(hostContext), ActionExecutor {
    /**
     * Names the layout inflated for the popup body; every view id looked up in initListeners must
     * exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_set
    }


    override fun initView() {
    }

    override fun initExtra() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener { _: View ->
            // 关闭弹窗
            EventTracker.doAction(
                StringDecoder.decode(""),
                EventTracker.createEventData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewId = themeBean.id.toString()
                )
            )
            onDismiss()
        }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { _: View ->
            // 设置壁纸
            EventTracker.doAction(
                StringDecoder.decode(""),
                EventTracker.createEventData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewId = themeBean.id.toString()
                )
            )
            // The wallpaper is not set here: code 100 asks the host to do it, and this handler
            // leaves the popup open.
            customCallBack.call(100)
        }
        findViewById<TextView>(R.id.tvSetIcon).setOnClickListener { _: View ->
            // 设置图标
            EventTracker.doAction(
                StringDecoder.decode(""),
                EventTracker.createEventData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewId = themeBean.id.toString()
                )
            )
            // Opens a second popup over this one, which closes when the user taps outside it.
            DialogBuilder.PopupBuilder(hostContext).dismissOnTouchOutside(true)
                .asCustom(ThemeSetIconAndWidgetDialog(hostContext, themeBean)).show()
        }
        findViewById<TextView>(R.id.tvSetWidget).setOnClickListener { _: View ->
            // 设置小组件
            EventTracker.doAction(
                StringDecoder.decode(""),
                EventTracker.createEventData(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    viewId = themeBean.id.toString()
                )
            )
            // Builds the same popup as the icon button; passing 1 as the third argument is the
            // only difference.
            DialogBuilder.PopupBuilder(hostContext).dismissOnTouchOutside(true)
                .asCustom(ThemeSetIconAndWidgetDialog(hostContext, themeBean, 1)).show()
        }
    }

    /**
     * Setup runs after super.onCreate in a fixed order: views, data, listeners, then extras.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListeners()
        initExtra()
    }

    /**
     * Logs a tracking event tagged with the theme id on every popup state change.
     */
    override fun onPopupStateChanged() {
        super.onPopupStateChanged()
        EventTracker.doAction(
            StringDecoder.decode(""),
            EventTracker.createEventData(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventId = StringDecoder.decode(""),
                viewId = themeBean.id.toString()
            )
        )
    }

    /**
     * Only a successful purchase changes the button; false leaves it as it is. The safe call skips
     * the update if the view is not found, and turning off clicks stops a second code 100
     * callback.
     */
    fun updateWallpaperButton(isBuySuccess: Boolean) {
        if (isBuySuccess) {
            findViewById<TextView>(R.id.tvSetWallpaper)?.apply {
                isClickable = false
                text = StringDecoder.decode("")
                setBackgroundResource(R.drawable.bg_f4f5f6_c35)
                setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    override fun onDismiss5() {
        super.onDismiss5()
        // Code 0 tells the host the popup has been dismissed, distinct from the 100 sent for the
        // wallpaper.
        customCallBack.call(0)
    }
}

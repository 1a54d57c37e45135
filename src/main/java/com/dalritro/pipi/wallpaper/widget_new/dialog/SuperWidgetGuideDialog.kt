/*
 * A centered popup that fills four step text views with partly colored text and reports taps on
 * its two buttons before closing. The constructor's recordSource and widgetCode go into every
 * tracking event, so both click handlers report the same widget context. The layout id and the
 * maximum width are supplied to the base popup, and onCreate sets up the texts and listeners after
 * the base setup runs.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_super_widget_guide.view.*
import unnamed.ActivityLauncher
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * The class has only this custom constructor, so the lint check for the standard View constructors
 * is suppressed.
 */
@SuppressLint("ViewConstructor")
class SuperWidgetGuideDialog(context: Context, private val recordSource: String, private val widgetCode: String) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_widget_guide
    }

    override fun getMaxWidth(): Int {
        // The width is the screen width minus 48dp, for example 1080 minus 144 gives 936 px at
        // density 3.
        return ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(48f)
    }

    override fun onCreate() {
        super.onCreate()
        tvStep1.text = StringCrypto.decode("")
        // In SpanUtils each setForegroundColor colors the segment appended just before it, and
        // create() puts the built text on the view.
        SpanUtils.with(tvStep2)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.BLACK)
            .create()

        SpanUtils.with(tvStep3)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append("${context.getString(R.string.app_name)}")
            .setForegroundColor(Color.BLACK)
            .create()

        // Three segments: the first and third get parsed colors, and the middle one is black.
        SpanUtils.with(tvStep4)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.BLACK)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .create()

        // Report the close click, then dismiss the guide
        tvClose.setOnClickListener {
            // recordSource is sent as wgType and widgetCode as widget_code.
            EventTracker.track(
                eventName = StringCrypto.decode(""),
                extTrs = EventTracker.buildEvent(
                    eventAciton = StringCrypto.decode(""),
                    eventPosition = StringCrypto.decode(""),
                    eventRemark = StringCrypto.decode(""),
                    eventButton = StringCrypto.decode(""),
                    wgType = recordSource,
                    widget_code = widgetCode
                )
            )
            dismiss()
        }

        // Report the check click, open the target screen, then dismiss the guide
        tvCheck.setOnClickListener {
            EventTracker.track(
                eventName = StringCrypto.decode(""),
                extTrs = EventTracker.buildEvent(
                    eventAciton = StringCrypto.decode(""),
                    eventPosition = StringCrypto.decode(""),
                    eventRemark = StringCrypto.decode(""),
                    eventButton = StringCrypto.decode(""),
                    wgType = recordSource,
                    widget_code = widgetCode
                )
            )
            // The launch uses the popup's context and runs before dismiss.
            ActivityLauncher.launch(context)
            dismiss()
        }
    }
}

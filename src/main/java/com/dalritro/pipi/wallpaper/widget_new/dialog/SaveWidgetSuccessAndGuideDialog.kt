/*
 * Centered popup shown after a widget is saved, with a two-color message and three tappable views.
 * Each tap first reports an analytics event carrying the widget name and code from info. Then the
 * close view dismisses the popup, the message opens a screen through ActivityLauncher while the
 * popup stays up, and the check view opens MyAppWidgetAct and then dismisses. onShow and onDismiss
 * keep a companion flag in step with visibility, and other code can read that flag without holding
 * this instance.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import kotlinx.android.synthetic.main.dialog_save_widget_success_and_guide.view.*
import unnamed.ActivityLauncher
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

@SuppressLint("ViewConstructor")
class SaveWidgetSuccessAndGuideDialog(
    context: Context,
    private val info: WidgetInfo
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_widget_success_and_guide
    }

    override fun getMaxWidth(): Int {
        // The width cap leaves 24dp on each side; for example, a 1080px screen at density 3 gives
        // 1080 - 144 = 936px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun onCreate() {
        super.onCreate()
        // Builds tvMessage from two appended segments, each colored by the setForegroundColor call
        // that follows it.
        SpanUtils.with(tvMessage)
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode(""))).append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .create()
        tvClose.setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    page = StringCrypto.decode(""),
                    module = StringCrypto.decode(""),
                    position = StringCrypto.decode(""),
                    source = StringCrypto.decode(""),
                    widgetName = info.widgetName,
                    widgetCode = info.widgetCode
                )
            )
            dismiss()
        }
        // Unlike the other two handlers, this one does not dismiss, so the popup stays open after
        // the launch.
        tvMessage.setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    page = StringCrypto.decode(""),
                    module = StringCrypto.decode(""),
                    position = StringCrypto.decode(""),
                    source = StringCrypto.decode(""),
                    widgetName = info.widgetName,
                    widgetCode = info.widgetCode
                )
            )
            ActivityLauncher.launchActivity(context)
        }
        tvCheck.setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    page = StringCrypto.decode(""),
                    module = StringCrypto.decode(""),
                    position = StringCrypto.decode(""),
                    source = StringCrypto.decode(""),
                    widgetName = info.widgetName,
                    widgetCode = info.widgetCode
                )
            )
            MyAppWidgetAct.launcher.start(context)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // Set on show and cleared on dismiss, so the flag follows the most recently shown or
        // dismissed instance.
        guideShown = true
    }

    override fun onDismiss() {
        super.onDismiss()
        guideShown = false
    }

    companion object {
        /**
         * Lives in the companion and is shared by every instance; setGuideShown can also change it
         * from outside, independently of what is on screen.
         */
        private var guideShown = false

        /** SaveWidgetSuccessAndGuideDialog.guideFlags.isGuideShown() 的写法 */
        val guideFlags get() = this

        fun isGuideShown(): Boolean = guideShown

        fun setGuideShown(shown: Boolean) {
            guideShown = shown
        }
    }
}

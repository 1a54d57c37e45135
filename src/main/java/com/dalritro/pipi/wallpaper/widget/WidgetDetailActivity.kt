/*
 * Shows a preview of one home-screen widget style and lets the user add it. The type and title
 * arrive as intent extras. They are read in initData on creation and again in onNewIntent, which
 * then rebuilds the views. initViews logs a view event and fills in the title, the preview image
 * and the styled hint text. Tapping the set-widget button either asks the launcher to pin the
 * matching AppWidget provider or opens the tutorial screen. The pin request carries a broadcast
 * PendingIntent whose action matches the receiver registered in initData and unregistered in
 * onDestroy, so the callback is heard only while this screen exists.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.MainActivity

import unnamed.EventTracker
import unnamed.StringCrypto

class WidgetDetailActivity : BaseActivity() {

    /**
     * One instance per activity, so the same object is passed to both registerReceiver and
     * unregisterReceiver.
     */
    private val pinReceiver = AppWidgetBroadcastReceiver()
    /**
     * Display title: it is shown in tvTitle, attached to tracking events and forwarded in the pin
     * callback intent.
     */
    var widgetTitle: String = ""

    /**
     * A nested, not inner, class, so it holds no reference to the activity. It reads the title
     * from the broadcast extras instead of the field.
     */
    class AppWidgetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val toastMessage = StringCrypto.decode("")
            ToastUtils.showShort(toastMessage)

            // Falls back to an empty title when the extra is absent, so the tracking call never
            // receives null.
            val widgetTitle = intent.getStringExtra(StringCrypto.decode("")) ?: ""
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    widgetTitle
                )
            )
        }
    }

    private fun requestPinWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager = getSystemService(AppWidgetManager::class.java)
            // Maps widgetType to its provider. Any value outside 2..9, including 1 and the default
            // 0, falls through to AppWidget1; for example, type 6 pins AppWidget6.
            val myProvider: ComponentName = when (widgetType) {
                2 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget2::class.java)
                }

                3 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget3::class.java)
                }

                4 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget4::class.java)
                }

                5 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget5::class.java)
                }

                6 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget6::class.java)
                }

                7 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget7::class.java)
                }
                8 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget8::class.java)
                }
                9 -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget9::class.java)
                }

                else -> {
                    ComponentName(this@WidgetDetailActivity, AppWidget1::class.java)
                }
            }

            // When the launcher can't pin widgets, the method returns without any visible result.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                // The action must equal ACTION_PIN_WIDGET so that the receiver registered in
                // initData matches this broadcast.
                val pinnedWidgetCallbackIntent = Intent().apply {
                    action = ACTION_PIN_WIDGET
                    putExtra(StringCrypto.decode(""), widgetTitle) // 传递标题
                }
                // With the fixed request code 20001 and FLAG_UPDATE_CURRENT, every request reuses
                // one PendingIntent slot, so a later request replaces the stored title extra.
                // FLAG_IMMUTABLE keeps the launcher from altering the intent.
                val successCallback = PendingIntent.getBroadcast(
                    this, 20001, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // No options bundle is passed; the system sends successCallback only after the
                // user accepts the pin.
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            }
        }

    }
    /**
     * Widget style index, expected to be 1..9; it is 0 when the extra is missing.
     */
    var widgetType = 0

    private fun openCourseActivity() {
        val intent = Intent(this, WidgetCourseAct::class.java)
        startActivity(intent)
    }

    private fun onTitleUpdated(){

    }

    /**
     * Pins directly only on API 26+ when the ROM is Oppo or Huawei or its name equals a decoded
     * constant. Every other case, including older Android, opens the tutorial instead.
     */
    private fun onSetWidgetClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtils.isOppo() || RomUtils.isHuawei() || StringCrypto.decode("") == RomUtils.getRomInfo()
                    .getName()
            ) {
                requestPinWidget()
            } else {
                openCourseActivity()
            }
        } else {
            openCourseActivity()
        }
    }

    /**
     * 跳转主页
     */
    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so leaving MainActivity does not land back here.
        finish()
    }

    companion object {
        @JvmField
        val EXTRA_WIDGET_TYPE: String = StringCrypto.decode("")
        @JvmField
        val EXTRA_TITLE: String = StringCrypto.decode("")
        /**
         * Broadcast action shared by the pin PendingIntent and the receiver's IntentFilter; the
         * two must stay equal.
         */
        private val ACTION_PIN_WIDGET: String = StringCrypto.decode("")
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads both extras from the new intent, because the reused activity may now show a
        // different widget, then redraws the views.
        widgetType = intent?.getIntExtra(EXTRA_WIDGET_TYPE, 0) ?: 0
        widgetTitle = intent?.getStringExtra(EXTRA_TITLE) ?: StringCrypto.decode("")
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_widget_detail
    }

    /**
     * Registration here is paired with unregistration in onDestroy, so the two calls must stay in
     * these matching lifecycle callbacks.
     */
    override fun initData() {
        super.initData()
        widgetType = intent.getIntExtra(EXTRA_WIDGET_TYPE, 0)
        widgetTitle = intent.getStringExtra(EXTRA_TITLE) ?: StringCrypto.decode("")

        val filter = IntentFilter()
        filter.addAction(ACTION_PIN_WIDGET)
        registerReceiver(pinReceiver, filter)
    }


    override fun initViews() {
        super.initViews()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                widgetTitle
            )
        )
        
        findViewById<TextView>(R.id.tvTitle).text = widgetTitle
        updateWidgetImage()
        updateSpanText()
    }

    private fun updateSpanText() {
        // In SpanUtils each setter styles the segment appended just before it. So only the second
        // segment of tv2 and the app name in tv4 get the decoded color.
        SpanUtils.with(findViewById(R.id.tv2))
            .append(StringCrypto.decode(""))
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(StringCrypto.decode(""))
            .create()

        SpanUtils.with(findViewById(R.id.tv4))
            .append(StringCrypto.decode(""))
            .append(resources.getString(R.string.app_name))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .create()
    }

    private fun updateWidgetImage() {
        // There is no branch for other values, so for 0 or an out-of-range type the layout's
        // default image stays in place.
        when (widgetType) {
            1 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_sim)
            2 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_simple)
            3 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_tech)
            4 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_tech)
            5 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_two_2)
            6 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x4_two_1)
            7 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_clock_1)
            8 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_calander)
            9 -> findViewById<ImageView>(R.id.imgWidget).setImageResource(R.mipmap.x2_scan)
        }
    }

    /**
     * Back navigation goes to MainActivity and finishes this screen instead of simply popping it.
     */
    override fun onBackPressed() {
        openMainActivity()
    }

    /**
     * Attaches both the title-bar back area and the set-widget button here, on top of the base
     * setup.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener {
            openMainActivity()
        }
        findViewById<TextView>(R.id.tvSetWidget).setOnClickListener {
            onSetWidgetClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in initData.
        unregisterReceiver(pinReceiver)
    }
}

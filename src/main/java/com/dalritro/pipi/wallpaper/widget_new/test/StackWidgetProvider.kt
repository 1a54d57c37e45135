/*
 * Drives a StackView app widget. onUpdate binds each widget's stack to GirdWidgetService through
 * an intent tagged with that widget's id, sets an empty view and installs a broadcast
 * PendingIntent template for item taps. Taps return to onReceive as ACTION_STACK_CLICK broadcasts,
 * and the item index extra is shown in a toast before normal provider dispatch continues.
 */
package com.dalritro.pipi.wallpaper.widget_new.test

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R

class StackWidgetProvider : AppWidgetProvider() {
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)
        val action = intent.action
        // Only the stack click action gets extra handling; every intent, this one included, still
        // reaches super.onReceive so the update and delete callbacks keep working.
        if (action == ACTION_STACK_CLICK) {
            val appWidgetId =
                intent.getIntExtra(unnamed.StringDecoder.decode(""), AppWidgetManager.INVALID_APPWIDGET_ID)
            // Defaults to 0 when the intent lacks the extra, so a missing index looks like a tap
            // on the first item.
            val clickSuccess = intent.getIntExtra(EXTRA_ITEM_INDEX, 0)
            Toast.makeText(context, unnamed.StringDecoder.decode("") + clickSuccess, Toast.LENGTH_SHORT).show()
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (i in appWidgetIds.indices) {
            // 获取RemoteViewsService的服务意图
            val adIntent = Intent(context, GirdWidgetService::class.java)
            // 添加widgetId作为Intent的数据
            adIntent.putExtra(unnamed.StringDecoder.decode(""), appWidgetIds[i])
            // Intent equality ignores extras, so encoding the intent into its data URI makes each
            // widget's service intent distinct and gives each widget its own factory binding.
            adIntent.data = Uri.parse(adIntent.toUri(Intent.URI_INTENT_SCHEME))
            // 创建RemoteViews并设置RemoteViews服务的适配器
            val views = RemoteViews(context.packageName,R.layout.test_widget_layout)
            views.setRemoteAdapter(appWidgetIds[i], R.id.stack_view, adIntent)
            // empty_view is shown in place of the stack while the adapter has no items.
            views.setEmptyView(R.id.stack_view, R.id.empty_view)

            // 当StackView中的子视图被点击时执行广播操作
            val actionIntent = Intent(context, StackWidgetProvider::class.java)
            actionIntent.action = ACTION_STACK_CLICK
            actionIntent.putExtra(unnamed.StringDecoder.decode(""), appWidgetIds[i])
            adIntent.data = Uri.parse(adIntent.toUri(Intent.URI_INTENT_SCHEME))
            // FLAG_MUTABLE lets each item's fill-in intent be merged into this template when
            // tapped; with request code 0 and FLAG_UPDATE_CURRENT, every iteration updates the
            // same PendingIntent.
            val actionPending = PendingIntent.getBroadcast(
                context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            // 设置当子视图被点击时的响应行为模板（setOnClickListener只能用于普通视图控件，不能用于StackView中的子控件）
            views.setPendingIntentTemplate(R.id.stack_view, actionPending)
            // Each widget id gets its own update call inside the loop.
            appWidgetManager.updateAppWidget(appWidgetIds[i], views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object {
        @JvmField
        val ACTION_STACK_CLICK = unnamed.StringDecoder.decode("")
        @JvmField
        val EXTRA_ITEM_INDEX = unnamed.StringDecoder.decode("")
    }
}

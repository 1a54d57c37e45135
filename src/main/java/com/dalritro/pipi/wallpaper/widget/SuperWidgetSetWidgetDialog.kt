/*
 * A bottom popup that lists the sub-widgets of a WidgetInfoBean in a vertical RecyclerView, with a
 * close button and an underlined guide link. Tracking events are sent on creation, on close and on
 * a guide tap. Each event passes the bean's widgetCode as floatWidgetId, or an empty string when
 * it is null. The adapter is built with the same bean at construction, and initView fills it with
 * the sub-widgets converted by toWidgetBean. A guide tap opens an activity through
 * ActivityLauncher but leaves the popup open.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.ActionExecutor
import unnamed.ActivityLauncher
import unnamed.EventTracker
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class SuperWidgetSetWidgetDialog(context: Context, val widgetInfoBean: WidgetInfoBean) :
    BaseBottomPopupView(context), ActionExecutor {
    /**
     * Created when the popup is constructed, before any view exists; its rows are only supplied
     * later in initView.
     */
    val adapter = WidgetListAdapter(widgetInfo = widgetInfoBean)

    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListener()
        onPostCreate()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvGuide).setOnClickListener { onGuideClick(it) }
    }

    /**
     * widgetIdsStr joins the sub-widget codes, writing a null code as an empty entry; a null
     * subWidgets list yields an empty string. For example, codes "a" and null give "a", the
     * separator, then nothing.
     */
    override fun initData() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                bizType = StringCrypto.decode(""),
                pageId = StringCrypto.decode(""),
                widgetId = StringCrypto.decode(""),
                targetId = StringCrypto.decode(""),
                widgetIdsStr = widgetInfoBean.subWidgets?.joinToString(
                    StringCrypto.decode(""),
                    transform = {
                        it.widgetCode ?: ""
                    }) ?: "",
                floatWidgetId = widgetInfoBean.widgetCode ?: ""
            )
        )
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rvWidget).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvWidget).adapter = adapter
        // A null subWidgets list becomes an empty ArrayList, so setList always receives a list and
        // the RecyclerView shows no rows in that case.
        val list = widgetInfoBean.subWidgets?.map {
            it.toWidgetBean()
        }?.toMutableList() ?: ArrayList()
        adapter.setList(list)
        // SpanUtils.with(this)...create() writes the underlined span straight into this TextView,
        // so no text assignment follows.
        findViewById<TextView>(R.id.tvGuide).apply {
            SpanUtils.with(this)
                .append(StringCrypto.decode("")).setUnderline()
                .create()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_widget_set_widget
    }

    override fun onPostCreate() {

    }

    /**
     * Records the close event before dismissing.
     */
    private fun onCloseClick(view: View) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                bizType = StringCrypto.decode(""),
                pageId = StringCrypto.decode(""),
                widgetId = StringCrypto.decode(""),
                targetId = StringCrypto.decode(""),
                floatWidgetId = widgetInfoBean.widgetCode ?: ""
            )
        )
        onDismiss()
    }
    /**
     * Records the guide event, then launches; the popup is not dismissed here.
     */
    private fun onGuideClick(view: View) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                bizType = StringCrypto.decode(""),
                pageId = StringCrypto.decode(""),
                widgetId = StringCrypto.decode(""),
                targetId = StringCrypto.decode(""),
                floatWidgetId = widgetInfoBean.widgetCode ?: ""
            )
        )
        ActivityLauncher.launch(context)
    }
}

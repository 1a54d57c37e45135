/*
 * Shows one super widget full screen. The page reads a widget code and a preview flag from the
 * intent, asks WidgetPresenter for the widget's details, and renders the first returned widget
 * through WidgetViewFactory. The apply button opens SuperWidgetSetDialog, and a result code of 200
 * from it opens SuperWidgetSetWidgetDialog for the loaded widget. bean links the two halves: it
 * stays null until onWidgetsLoaded runs.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.widget.SuperWidgetSetDialog
import com.dalritro.pipi.wallpaper.widget.SuperWidgetSetWidgetDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.DialogBuilder
import unnamed.WidgetDetailView
import unnamed.WidgetInfo
import unnamed.WidgetPresenter
import unnamed.WidgetViewFactory

/**
 * 超级小组件详情：从服务端取出组件，全屏展示；“应用”打开设置弹窗，选择设置小组件时列出它的子组件
 */
class SuperWidgetDetailAct : BaseActivity(), WidgetDetailView {

    private var widgetCode = ""
    private var preview = false
    private var bean: WidgetInfoBean? = null
    /**
     * The presenter registers this activity as its listener when first used, which happens at the
     * fetch in initData.
     */
    private val presenter by lazy { WidgetPresenter().apply { registerWidgetListener(this@SuperWidgetDetailAct) } }

    override fun getLayoutId(): Int = R.layout.activity_super_widget_detail

    override fun initViews() {
        super.initViews()
        // initData fetches with this code, so it must be read from the intent before then.
        widgetCode = intent.getStringExtra(EXTRA_CODE) ?: ""
        preview = intent.getBooleanExtra(EXTRA_PREVIEW, false)
        // Preview mode hides the apply button, so showSetDialog cannot be reached.
        findViewById<View>(R.id.abApply).visibility = if (preview) View.GONE else View.VISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<View>(R.id.ivClose).setOnClickListener { finish() }
        findViewById<View>(R.id.abApply).setOnClickListener { showSetDialog() }
    }

    override fun initData() {
        super.initData()
        presenter.fetchWidgetDetail(widgetCode)
    }

    private fun showSetDialog() {
        // Until a widget has loaded, the apply button does nothing.
        val current = bean ?: return
        DialogBuilder.PopupBuilder(this).setDialog(SuperWidgetSetDialog(this) { code ->
            if (code == 200) {
                DialogBuilder.PopupBuilder(this).setDialog(SuperWidgetSetWidgetDialog(this, current)).show()
            }
        }).show()
    }

    override fun onWidgetsLoaded(list: List<WidgetInfoBean>) {
        // Only the first widget is shown; an empty list returns early, leaving the loading view
        // visible and bean null.
        val first = list.firstOrNull() ?: return
        bean = first
        findViewById<View>(R.id.loadingView).visibility = View.GONE
        // The factory may return null; the container then stays empty, although the loading view
        // is already hidden.
        WidgetViewFactory.createSuperWidgetView(this, first)?.let {
            findViewById<FrameLayout>(R.id.widgetContainer).addView(it)
        }
    }

    override fun onWidgetAdded(widgetInfo: WidgetInfo) {}

    /**
     * Only hides the loading view; the other listener callbacks are left empty.
     */
    override fun onNoteChanged(widget: Int) {
        findViewById<View>(R.id.loadingView).visibility = View.GONE
    }

    override fun onWidgetError(widgetInfo: WidgetInfo, type: Int) {}

    override fun onWidgetResult(type: Int) {}

    companion object {
        // The extras carry the names the page's openers give these values (start's and startPreview's callers).
        private const val EXTRA_CODE = "widgetCode"
        private const val EXTRA_SOURCE = "sourcePage"
        private const val EXTRA_PREVIEW = "preview"

        fun start(context: Context, sourcePage: String, widgetCode: String) {
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java)
                .putExtra(EXTRA_CODE, widgetCode).putExtra(EXTRA_SOURCE, sourcePage))
        }

        /** 从分类第 [position] 个标签进入 */
        fun startWithPosition(context: Context, position: Int, widgetCode: String) {
            // The position travels as the sourcePage string, so 3 becomes "3".
            start(context, position.toString(), widgetCode)
        }

        /** 只看不设置 */
        fun startPreview(context: Context, widgetCode: String) {
            // Unlike start, no source page is attached, and the preview flag is set to true.
            context.startActivity(Intent(context, SuperWidgetDetailAct::class.java)
                .putExtra(EXTRA_CODE, widgetCode).putExtra(EXTRA_PREVIEW, true))
        }

        fun launch(context: Context, widgetCode: String) {
            start(context, "", widgetCode)
        }
    }
}

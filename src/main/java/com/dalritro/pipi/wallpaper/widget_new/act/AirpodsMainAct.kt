/*
 * An Android activity for choosing an AirPods style from a horizontal list, previewing it with a
 * device name, and saving or clearing that choice through AirpodsManager. On start it reloads the
 * saved config and asks the presenter for the style list. When onWidgetListLoaded arrives, the
 * saved widget code decides which row is selected, falling back to the first. Every selection goes
 * through selectStyle, which refreshes both preview views and the three tracking fields. The add
 * button hands the selected item to the presenter, which can call back showPermissionDialog;
 * confirming that dialog writes the config.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.adapter.AirpodsStyleAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsView
import com.dalritro.pipi.wallpaper.widget_new.dialog.AirpodsPermissionDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager

import unnamed.ActivityLauncher
import unnamed.AirpodsContract
import unnamed.AirpodsItem
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WidgetPresenter

/**
 * AirPods 样式设置页面
 */
class AirpodsMainAct : BaseWidgetActivity(), AirpodsContract {

    /**
     * Lazy, so the activity registers as the presenter's listener on first use; initListeners
     * triggers that through fetchAirpodsList before any list callback can arrive.
     */
    private val presenter by lazy { WidgetPresenter().apply { registerAirpodsListener(this@AirpodsMainAct) } }
    private val adapter = AirpodsStyleAdapter()
    /**
     * tipText, currentWidgetCode and vipHint are written only by updateTip and read by trackEvent
     * and the permission dialog; they stay empty until a style has been selected.
     */
    private var tipText = ""
    private var currentWidgetCode = ""
    private var vipHint = ""

    override fun initViews() {
        super.initViews()
        // The container is forced to a square, with the pipi_dp_360 pixel size on both axes.
        val size = getDimenPixelSize(this, R.dimen.pipi_dp_360)
        (findCachedView(R.id.wsAirpodsContainer) as WidgetScaleLayout).setForceWidgetSize(intArrayOf(size, size))
        // Runs before the adapter is attached, so the name field and the adapter's widget code
        // reflect the saved config before the list loads.
        reloadConfig()
        (findCachedView(R.id.rvStyle) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        (findCachedView(R.id.rvStyle) as RecyclerView).adapter = adapter
        SpanUtils.with(findCachedView(R.id.tvPreview) as TextView).append(StringCrypto.decode("")).setUnderline().create()
        // Below Android 12 the problem title and its description are hidden; from 12 on, the
        // description is built as styled spans with one clickable part.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            (findCachedView(R.id.tvProblem) as TextView).visibility = View.GONE
            (findCachedView(R.id.tvProblemD) as TextView).visibility = View.GONE
        } else {
            SpanUtils.with(findCachedView(R.id.tvProblemD) as TextView)
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode("")).setFontSize(14, true)
                .setClickSpan(Color.parseColor(StringCrypto.decode("")), false) {
                    // The clickable span opens the accessibility settings screen.
                    ActivityLauncher.startAccessibility(this@AirpodsMainAct)
                }
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode(""))).create()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.close) as ImageView).setOnClickListener {
            finish()
        }
        (findCachedView(R.id.tvPreview) as TextView).setOnClickListener {
            // The pop view is made visible here and hidden again by its dismiss listener, so the
            // two handlers keep its visibility in step.
            trackEvent(StringCrypto.decode(""))
            (findCachedView(R.id.airpodsPopView) as AirpodsPopView).visibility = View.VISIBLE
            (findCachedView(R.id.airpodsPopView) as AirpodsPopView).show()
        }
        (findCachedView(R.id.tvClose) as TextView).setOnClickListener {
            // After clearing, reloadConfig re-reads the config so the close button, name field and
            // adapter code follow the cleared state.
            AirpodsManager.getInstance().clearConfig()
            reloadConfig()
        }
        (findCachedView(R.id.abSetting) as AddWidgetButton).setOnClickListener {
            trackEvent(StringCrypto.decode(""))
            // With no selected item, for example before the list has loaded, the tap only records
            // the tracking event.
            val item = adapter.getSelectedItem() ?: return@setOnClickListener
            // The presenter decides what happens next, which can include a showPermissionDialog
            // callback.
            presenter.onWidgetClick(this, widgetInfoBean = item.widgetInfo, clickFrom = 4)
        }
        (findCachedView(R.id.airpodsPopView) as AirpodsPopView).onDismissListener = (object: AirpodsPopView.OnDismissListener {
            override fun onDismiss() {
                (findCachedView(R.id.airpodsPopView) as AirpodsPopView).visibility = View.GONE
            }
        })
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val selectedItem = this@AirpodsMainAct.adapter.data[position]
            val current = this@AirpodsMainAct.adapter.getSelectedItem()
            val selectedWidget = selectedItem.widgetInfo.widgetCode
            val currentWidget = current?.widgetInfo?.widgetCode
            // Tapping the already selected style does nothing more; if the tapped item's code is
            // null and nothing is selected, both sides are null and the tap is ignored too.
            if (selectedWidget == currentWidget) {
                return@setOnItemChildClickListener
            }
            val airpodsItem = this@AirpodsMainAct.adapter.data[position].style
            (findCachedView(R.id.airpodsPreview) as AirpodsView).setStyle(airpodsItem.resName)
            selectStyle(position)
            // Tracked after selectStyle, so the event carries the tip and VIP hint of the new
            // selection.
            trackEvent(StringCrypto.decode(""), widget = airpodsItem.recordName)
        }
        (findCachedView(R.id.etName) as CustomEditText).setOnTextChangeListener(object: CustomEditText.OnTextChangeListener {
            override fun onTextChange(text: String) {
               // Each edit is pushed to both previews; an empty field falls back to the default
               // name in updatePreviewText.
               updatePreviewText(text)
            }
        })
    }

    override fun initListeners() {
        super.initListeners()
        // The progress indicator shown here is dismissed by either onLoadStart or
        // onWidgetListLoaded.
        UserSettings.showProgress(activity = this)
        presenter.fetchAirpodsList()
    }

    /**
     * Dismisses progress whatever load type is reported.
     */
    override fun onLoadStart(type: Int) {
        UserSettings.dismissProgress(this)
    }

    override fun onWidgetListLoaded(list: ArrayList<AirpodsItem>) {
        UserSettings.dismissProgress(this)
        // An empty result keeps the adapter's current data and selection.
        if (list.isEmpty()) {
            return
        }
        adapter.setList(list)
        // Example: if the saved code matches the third item, index is 2; with no match
        // indexOfFirst gives -1 and row 0 is selected instead.
        val index = list.indexOfFirst { it.widgetInfo.widgetCode == AirpodsManager.instance.getConfig().widgetCode }
        selectStyle(if (index >= 0) index else 0)
        trackEvent(StringCrypto.decode(""), StringCrypto.decode(""))
    }

    /**
     * Sets the adapter position, then updates the VIP icon on the add button, the style and a full
     * battery value of 100 on both previews, the device name, and the tracking fields. If the
     * adapter yields no item for the position, only the position is set.
     */
    private fun selectStyle(index: Int) {
        adapter.setSelectedPosition(index)
        val selectedItem = adapter.getSelectedItem() ?: return
        super.updateVipIcon(selectedItem.widgetInfo, findCachedView(R.id.abSetting) as AddWidgetButton)
        (findCachedView(R.id.airpodsPreview) as AirpodsView).setStyle(selectedItem.widgetInfo.widgetCode ?: "")
        (findCachedView(R.id.airpodsPreview) as AirpodsView).updateBattery(100, true)
        (findCachedView(R.id.airpodsPopView) as AirpodsPopView).setAirpodsStyle(selectedItem.widgetInfo.widgetCode ?: "")
        (findCachedView(R.id.airpodsPopView) as AirpodsPopView).updateBattery(100, true)
        updatePreviewText((findCachedView(R.id.etName) as CustomEditText).text.toString())
        updateTip()
    }

    /**
     * Every event carries the current tipText, vipHint and currentWidgetCode, so it has to run
     * after updateTip to report the current selection.
     */
    private fun trackEvent(
        action: String,
        page: String = StringCrypto.decode(""),
        widget: String = "",
        styleName: String = "",
        type: String = StringCrypto.decode("")
    ) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""), type, action, page, widget, vipHint,
                tip = tipText, styleName = styleName, widgetCode = currentWidgetCode
            )
        )
    }

    /**
     * Chooses tipText by the category from getCategory, with an empty tip for unmatched
     * categories, then records the widget code and derives vipHint. A null widget code becomes an
     * empty string.
     */
    private fun updateTip() {
        val item = adapter.getSelectedItem() ?: return
        val code = item.widgetInfo.widgetCode ?: ""
        tipText = when(getCategory()) {
            StringCrypto.decode("") -> {
                if (code != code) StringCrypto.decode("") + code else StringCrypto.decode("") + title
            }
            StringCrypto.decode("") -> {
                StringCrypto.decode("")
            }
            StringCrypto.decode("") -> {
                StringCrypto.decode("")
            }
            else -> {
                ""
            }
        }
        currentWidgetCode = code
        // 未设置时按 2 处理
        val vipStatus = item.widgetInfo.vipStatus ?: 2
        // VIP users and items with status 2 share one hint. Otherwise status 0 depends on
        // NewAppWidgetManager.isAvailable(), status 1 has its own hint, and any other value gives
        // an empty hint. Example: a non-VIP user with a null status gets 2 and takes the shared
        // branch.
        vipHint = if (!UserStatusManager.isVipUser() && vipStatus != 2) {
            when (vipStatus) {
                0 -> if (!NewAppWidgetManager.isAvailable()) StringCrypto.decode("") else StringCrypto.decode("")
                1 -> StringCrypto.decode("")
                else -> ""
            }
        } else {
            StringCrypto.decode("")
        }
    }

    private fun updatePreviewText(text: String) {
        val name = if (text.isEmpty()) StringCrypto.decode("") else text
        (findCachedView(R.id.airpodsPopView) as AirpodsPopView).setDeviceName(name)
        (findCachedView(R.id.airpodsPreview) as AirpodsView).setDeviceName(name)
    }

    override fun showPermissionDialog(widgetCode: Int) {
        // The dialog receives the tracking values current at the time it opens; only position 0
        // saves, and any other position leaves the config untouched.
        val dialog = AirpodsPermissionDialog(this, tipText, currentWidgetCode, vipHint, object : Callback2<Int> {
            override fun call(pos: Int) {
                if (pos == 0) {
                    saveConfig()
                }
            }
        })
        DialogBuilder.PopupBuilder(this).asCustom(dialog).show()
    }

    private fun refreshCloseButton() {
        // The close button is shown only while AirpodsManager reports a stored config.
        val hasConfig = AirpodsManager.getInstance().hasConfig()
        (findCachedView(R.id.tvClose) as TextView).visibility = if (hasConfig) View.VISIBLE else View.GONE
    }

    /**
     * Called on init, after clearing, after saving and on a new intent, so the name field, the
     * close button and the adapter's widget code always follow the stored config.
     */
    private fun reloadConfig() {
        refreshCloseButton()
        val config = AirpodsManager.getInstance().getConfig()
        (findCachedView(R.id.etName) as CustomEditText).setText(config.customName)
        adapter.setWidgetCode(config.widgetCode)
    }

    /**
     * Builds the config from the selected item's code (null becomes empty) and the name field's
     * text, stores it, shows a toast and reloads. Without a selection nothing is saved.
     */
    private fun saveConfig() {
        val select = adapter.getSelectedItem() ?: return
        val widgetCode = select.widgetInfo.widgetCode ?: ""
        val text = (findCachedView(R.id.etName) as CustomEditText).text?.toString() ?: ""
        val config = AirpodsConfig(widgetCode, text)
        AirpodsManager.getInstance().saveConfig(config)
        ToastUtils.showShort(StringCrypto.decode(""))
        reloadConfig()
        trackEvent(
            "", StringCrypto.decode(""), StringCrypto.decode(""),
            StringCrypto.decode(if (config.customName.isNotEmpty()) "" else "")
        )
    }

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start the page; the other two
         * starters leave it out, so their callers depend on the context they pass.
         */
        fun start(context: Context, widgetCode: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringCrypto.decode(""), widgetCode)
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startWithExtras(context: Context, widgetCode: String, category: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringCrypto.decode(""), category)
            intent.putExtra(StringCrypto.decode(""), widgetCode)
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            context.startActivity(intent)
        }

        fun startWithCode(context: Context, widgetCode: String) {
            val intent = Intent(context, AirpodsMainAct::class.java)
            intent.putExtra(StringCrypto.decode(""), widgetCode)
            intent.putExtra(StringCrypto.decode(""), StringCrypto.decode(""))
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_airpods_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated this activity, so every activity is
        // finished and the launcher is started with a boolean extra instead.
        if (savedInstanceState != null) { // 系统恢复了 Activity
            ActivityUtils.finishAllActivities()
            val intent = Intent(this, MyLauncherActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), true)
            startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the config is re-read here; the style list and the current selection stay as they
        // were.
        reloadConfig()
    }


    override fun clearViewCache() {
        viewCache.clear() //清除 View 缓存
    }

    /**
     * The returned view is nullable, but callers cast it with as, so a missing id throws at the
     * call site.
     */
    override fun findCachedView(resId: Int): View? {
        //优先从缓存取，取不到再 findViewById
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            // Misses are not cached, so a later call tries findViewById again; clearViewCache
            // drops views that are no longer valid.
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}

/*
 * Lets the user build a list of custom shortcut slots, each pairing an installed app with a themed
 * name and icon, and hand the complete ones to ShortcutsManager. The RecyclerView adapter owns the
 * CustomizeQuickBean list; the adapter reports edits back through the CustomizeQuickListener
 * callbacks onItemClear and onItemUpdate, which change beans in place and redraw. The footer add
 * button appends slots, and confirm filters the list through isBeanComplete before enqueueing.
 * initData must run before setupBackButton, because it creates the footer view that
 * setupBackButton wires, and onDestroy undoes the EventBus and ShortcutsManager registrations made
 * there.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog
import com.dalritro.pipi.wallpaper.theme.guide.CustomizeIconDialog
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.AppFlags
import unnamed.CustomizeQuickListener
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.IntCounter
import unnamed.StringCrypto
import java.util.ArrayList

class UserCustomizeQuickIconActivity : BaseActivity(), CustomizeQuickListener {

    /**
     * Created with the activity as its argument; its data list is the single source the callbacks,
     * initListeners and submitShortcuts all read and mutate.
     */
    private val adapter = CustomizeQuickIconAdapter(this)
    /**
     * Null until initData inflates it; setupBackButton dereferences it with !!, so calling that
     * first throws NullPointerException.
     */
    private var loadMoreView: View? = null

    override fun onDestroy() {
        // Unregisters both registrations made in initData, so the destroyed activity no longer
        // receives bus events or shortcut callbacks.
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread for each posted IntCounter; the event's contents are not read,
     * it only triggers a tracker call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntCounter) {
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }

    }

    //---------------------重写方法-----------------------

    /**
     * 页面ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_user_customize_quick_icon
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        super.initViews()

        //recyclerview
        findViewById<RecyclerView>(R.id.customizeQuickIconRecyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Vertical, non-reversed list, one row per CustomizeQuickBean.
        findViewById<RecyclerView>(R.id.customizeQuickIconRecyclerView).adapter = adapter

        //hint
        SpanUtils.with(findViewById<TextView>(R.id.hintTextView))
            .append(StringCrypto.decrypt(""))
            .setUnderline()
            .create()

        //tutorial
        loadTutorial()
    }

    /**
     * Runs each time the screen becomes visible, so this tracker call repeats on every return to
     * the activity, not once per creation.
     */
    override fun onStart() {
        super.onStart()
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    ad = StringCrypto.decrypt("")
                )
            )
        }
    }

    /**
     * 添加自定义项
     */
    override fun initListeners() {
        // Starts with one fresh bean; the branch below decides whether this list replaces the data
        // or is ignored.
        val dataList = ArrayList<CustomizeQuickBean>().also {
            it.add(CustomizeQuickBean())
        }

        // With zero or one slot, the data is replaced by two empty beans, dropping any existing
        // single slot (0 → 2, 1 → 2). Otherwise one empty bean is appended (3 → 4).
        if (adapter.data.size <= 1) {
            dataList.add(CustomizeQuickBean())
            adapter.setList(dataList)
        } else {
            adapter.addData(CustomizeQuickBean())
        }
    }

    override fun onItemClear(position: Int) {
        // Throws IndexOutOfBoundsException if the adapter passes a position outside the data list.
        val item = adapter.data[position]
        // Resets every field of the slot so isBeanComplete rejects it on confirm; the bean object
        // itself stays in the list, so the row count is unchanged.
        item.run {
            appPackName = null
            appIcon = null
            appName = StringCrypto.decrypt("")
            beenSelected = false
            themeAppIcon = null
            themeAppName = StringCrypto.decrypt("")
        }

        // Redraws every row rather than just the one at position.
        adapter.notifyDataSetChanged()
    }

    override fun onItemUpdate(position: Int, customizeQuickBean: CustomizeQuickBean) {
        val item = adapter.data[position]
        // Merges only fields that are non-empty or non-null, so an update can set values but never
        // blank them; blanking goes through onItemClear. beenSelected is never touched here.
        if (!TextUtils.isEmpty(customizeQuickBean.appPackName)) {
            item.appPackName = customizeQuickBean.appPackName
        }
        if (customizeQuickBean.themeAppIcon != null) {
            item.themeAppIcon = customizeQuickBean.themeAppIcon
        }
        if (!TextUtils.isEmpty(customizeQuickBean.themeAppName)) {
            item.themeAppName = customizeQuickBean.themeAppName
        }
        if (!TextUtils.isEmpty(customizeQuickBean.appName)) {
            item.appName = customizeQuickBean.appName
        }
        if (customizeQuickBean.appIcon != null) {
            item.appIcon = customizeQuickBean.appIcon
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        //注册事件
        EventBus.getDefault().register(this)
        //注册快捷方式回调
        ShortcutsManager.register(this)
        //加载更多布局
        loadMoreView =
            LayoutInflater.from(this).inflate(R.layout.layout_user_customize_quick_icon_load_more, null)
        // Footer holds the add-app button wired in setupBackButton; it sits after the data rows,
        // so each new slot appears above it.
        adapter.addFooterView(loadMoreView!!)
        //数据更新监听
        adapter.setActivity(this)
    }

    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    /**
     * Despite its name, this wires every click on the screen, including the footer view inflated
     * in initData.
     */
    override fun setupBackButton() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // Each handler gets the activity itself as context, so context and this refer to the
            // same object.
            onCloseClick(this, it)
        }

        findViewById<TextView>(R.id.customizeQuickIconConfirm).setOnClickListener {
            onConfirmClick(this, it)
        }


        //添加app
        loadMoreView!!.findViewById<ImageView>(R.id.addAppIconView).setOnClickListener {
            onAddAppClick(this, it)
        }

        //hint
        findViewById<TextView>(R.id.hintTextView).setOnClickListener {
            onHintClick(this, it)
        }

        //初始教程
        findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).setOnClickListener {
            onTutorialClick(this, it)
        }
    }

    // ------------------------点击事件---------------------------------

    private fun onCloseClick(context: UserCustomizeQuickIconActivity, view: View) {
        context.finish()
    }

    private fun onConfirmClick(context: UserCustomizeQuickIconActivity, view: View) {
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }

        context.submitShortcuts()
    }

    private fun onAddAppClick(context: UserCustomizeQuickIconActivity, view: View) {
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }

        // Reuses initListeners to add a slot, so the first tap on a list of zero or one slot
        // yields two empty slots.
        context.initListeners()
    }

    private fun onHintClick(context: UserCustomizeQuickIconActivity, view: View) {
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }

        // Shows RequestShortcutPermissionDialog through DialogBuilder.
        DialogBuilder.PopupBuilder(context)
            .asCustom(RequestShortcutPermissionDialog(context))
            .show()
    }

    private fun onTutorialClick(context: UserCustomizeQuickIconActivity, view: View) {
        kotlin.run {
            val tracker = EventTracker.instance
            tracker.track(
                StringCrypto.decrypt(""),
                tracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }

        ActivityLauncher.launch(this)
    }

    //----------------------------------------------------------------------------------------------------------------------------------------↓

    private fun submitShortcuts() {
        val appSelectedList = ArrayList<AppInfoBean>()
        val itemList = adapter.data
        // Walks every slot in adapter order and keeps only complete ones; incomplete slots are
        // skipped without a message.
        itemList.forEach {
            //主题应用icon，主题应用name,应用包名，应用label
            if (isBeanComplete(it)) {
                val appSelectBean = AppInfoBean()
                // Clock value in milliseconds, read again for each item.
                appSelectBean.themeId = System.currentTimeMillis()
                // The !! calls cannot fail here, because isBeanComplete has just checked these
                // fields are non-empty.
                appSelectBean.label = it.themeAppName!!
                appSelectBean.packageName = it.appPackName!!
                // Wraps the themed bitmap for the app's resources. appName and appIcon are
                // required by isBeanComplete but are not copied into the AppInfoBean.
                appSelectBean.icon = BitmapDrawable(this.resources, it.themeAppIcon)
                appSelectedList.add(appSelectBean)
            }
        }

        // At least one complete slot is needed; with none, only a short toast is shown and nothing
        // is enqueued.
        if (appSelectedList.size >= 1) {
            ShortcutsManager.enqueueAll(appSelectedList)
        } else {
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
    }

    /**
     * A slot counts only when all five fields are set: package, theme name, app name, theme icon
     * and app icon. Example: package and both names set but no theme icon → false.
     */
    private fun isBeanComplete(bean: CustomizeQuickBean): Boolean {
        if (TextUtils.isEmpty(bean.appPackName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.themeAppName)) {
            return false
        }
        if (TextUtils.isEmpty(bean.appName)) {
            return false
        }
        if (bean.themeAppIcon == null) {
            return false
        }
        if (bean.appIcon == null) {
            return false
        }

        return true
    }

    private fun loadTutorial() {
        // Only on first run is the tutorial frame hidden and the guide dialog shown; otherwise the
        // frame keeps the visibility the layout gives it.
        if (AppFlags.isFirstRun()) {
            findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).visibility = View.GONE

            // The dialog cannot be dismissed by back or outside taps, so the callback below is how
            // it ends.
            DialogBuilder.PopupBuilder(this)
                .setCancelable(false)
                .asCustom(CustomizeIconDialog(this) {
                    // true shows and plays the end animation with a TutorialAnimationListener
                    // attached; false brings back the tutorial frame hidden above.
                    if (it) {
                        findViewById<LottieAnimationView>(R.id.guideEndAnimation).visibility =
                            View.VISIBLE
                        findViewById<LottieAnimationView>(R.id.guideEndAnimation)!!.addAnimatorListener(
                            TutorialAnimationListener(
                                context = this
                            )
                        )
                        findViewById<LottieAnimationView>(R.id.guideEndAnimation)!!.playAnimation()
                    } else {
                        findViewById<FrameLayout>(R.id.customizeQuickIconTutorial).visibility =
                            View.VISIBLE
                    }
                })
                .show()
        }
    }
}

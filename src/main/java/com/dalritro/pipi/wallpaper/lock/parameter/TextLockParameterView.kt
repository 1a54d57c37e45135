/*
 * Builds the settings panel for the text lock screen. It inflates a layout of labelled rows, fills
 * in their titles, shows the current state read from TextLockManager, and wires each row to a
 * handler. On construction the steps run in a fixed order: inflate, restore state, then attach
 * listeners. The checkbox handlers switch text lock and auto lock on or off. The click handlers
 * open the app picker, the interval dialog, the reset screen, or the overlay and accessibility
 * permission flows, and each handler first sends an event through reportEvent.
 */
package com.dalritro.pipi.wallpaper.lock.parameter

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.lock.TextLockResetAct
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import unnamed.DecorateManager
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringCrypto

//文字锁屏设置参数View
class TextLockParameterView : RelativeLayout {

    /**
     * Set from the constructing context in init; the dialog handlers fall back to ActivityUtils'
     * top activity when it is null. Its initializer runs before the init block because Kotlin runs
     * initializers and init blocks in textual order.
     */
    private var activity: Activity? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes)

    private fun onSelectAppClick(view: View) {
        reportEvent(StringCrypto.decrypt(""))

        // The dialog needs an Activity rather than the plain view context, so the stored activity
        // is used, or the current top one when it is absent.
        val act = activity ?: ActivityUtils.getTopActivity()

        // Outside-touch dismissal is turned off, and the picked list is handed to
        // TextLockManager.saveAppList from the dialog's callback, not from this method.
        DialogBuilder.PopupBuilder(context)
            .dismissOnTouchOutside(false)
            .setBackgroundColor(android.graphics.Color.TRANSPARENT)
            .asCustom(
                TextLockSelectAppDialog(
                    act,
                    PageTag.LOCK_SETTING_PARAMETER
                ) { list: ArrayList<AppInfoBean> ->
                    TextLockManager.saveAppList(list)
                }
            )
            .show()

    }

    /**
     * Attached to the checkbox inside the appLockSwitch row; checked enables text lock and
     * unchecked disables it.
     */
    private fun onLockAppCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        reportEvent(StringCrypto.decrypt(""))
        //开启文字锁屏
        if (isChecked) {
            TextLockManager.enableTextLock()
        } else {
            TextLockManager.disableTextLock()
        }
    }

    /**
     * Despite its name, this is attached to the checkbox inside the lockSoundSwitch row, and it
     * toggles auto lock; the screenLockSwitch row only receives a title.
     */
    private fun onScreenLockChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        reportEvent(StringCrypto.decrypt(""))
        //开启自动锁屏
        if (isChecked) {
            TextLockManager.enableAutoLock()
        } else {
            TextLockManager.disableAutoLock()
        }
    }

    private fun onPermissionClick(view: View) {
        reportEvent(StringCrypto.decrypt(""))
        // When overlay permission is already granted the click does nothing beyond the event
        // report.
        if (TextLockManager.hasOverlayPermission()) {
            return
        }
        // Granting does nothing here, so the hint colours change only when refreshPermissionHints
        // is called again; a denial shows a short toast.
        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {}
            override fun onDenied() {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }
        })
    }

    private fun onAppUsePermissionClick(view: View) {
        reportEvent(StringCrypto.decrypt(""))
        // When the accessibility service is already enabled the click does nothing; otherwise the
        // system accessibility settings are opened.
        if (TextLockManager.isAccessibilityServiceEnabled(context)) {
            return
        }
        DecorateManager.openAccessibilitySettings(context)
    }

    private fun onResetClick(view: View) {
        reportEvent(StringCrypto.decrypt(""))
        // The reset screen opens only after setup is complete; before that, the user gets a toast
        // instead.
        if (TextLockManager.isSetupDone()) {
            TextLockResetAct.start(context)
        } else {
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
    }

    private fun onDisturbTimeClick(view: View) {
        reportEvent(StringCrypto.decrypt(""))

        val act = activity ?: ActivityUtils.getTopActivity()

        // The dialog callback writes the chosen enum's name into this row's hint, then saves the
        // interval and the name; updateViewState later reads the name back through getLockTarget,
        // so the hint survives a rebuild.
        DialogBuilder.PopupBuilder(context)
            .dismissOnTouchOutside(false)
            .setBackgroundColor(android.graphics.Color.TRANSPARENT)
            .asCustom(TextLockExemptDisturbTimeDialog(act) { enum ->
                findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.hint).text =
                    enum.enumName.toString()
                TextLockManager.setCheckInterval(enum.time)
                TextLockManager.saveLockTarget(enum.enumName)
            }).show()
    }

    // Reports a click or state event of this settings page
    private fun reportEvent(action: String, status: String = StringCrypto.decrypt("")) {
        // Every event shares one event name and two fixed parameters; only the action and the
        // status vary, and the status defaults to a fixed decrypted value.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action.toString(),
                status.toString()
            )
        )
    }

    /**
     * Attaches the caller's block to the close icon. The safe call skips this when the layout has
     * no close view, and a second call replaces the earlier listener.
     */
    fun setCloseEvent(block: () -> Unit) {
        val view = findViewById<ImageView>(R.id.close)
        view?.setOnClickListener {
            block.invoke()
        }
    }

    private fun initViews() {
        // Must run before any findViewById in this class, because attachToRoot=true makes this
        // view the parent of every row looked up below.
        LayoutInflater.from(context).inflate(R.layout.layout_text_lock_parameter, this, true)
        findViewById<View>(R.id.screenLockSwitch).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.appLockSwitch).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.selectApp).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.lockSoundSwitch).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.unlockSetting).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.appUsePermission).findViewById<TextView>(R.id.titleExplain).text =
            StringCrypto.decrypt("")

        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.windowPermission).findViewById<TextView>(R.id.titleExplain).text =
            StringCrypto.decrypt("")
    }

    /**
     * Runs before setListeners, so setting isChecked here fires no change listener and neither
     * re-enables nor re-disables the lock, nor reports an event.
     */
    private fun updateViewState() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked =
            TextLockManager.isTextLockEnabled()
        findViewById<View>(R.id.exemptDisturbTime).findViewById<TextView>(R.id.hint).text =
            TextLockManager.getLockTarget()
        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox).isChecked =
            TextLockManager.isAutoLockEnabled()
        refreshPermissionHints()
    }

    /**
     * Each row is a reused sub-layout, so the inner title, hint or checkBox ids are looked up
     * within the row's own view to reach the right child.
     */
    private fun setListeners() {
        findViewById<View>(R.id.appLockSwitch).findViewById<CheckBox>(R.id.checkBox)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onLockAppCheckChanged(buttonView, isChecked)
            }
        findViewById<View>(R.id.selectApp).setOnClickListener {
            onSelectAppClick(it)
        }
        findViewById<View>(R.id.lockSoundSwitch).findViewById<CheckBox>(R.id.checkBox)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                onScreenLockChecked(buttonView, isChecked)
            }
        findViewById<View>(R.id.appUsePermission).setOnClickListener {
            onAppUsePermissionClick(it)
        }
        findViewById<View>(R.id.windowPermission).setOnClickListener {
            onPermissionClick(it)
        }
        findViewById<View>(R.id.unlockSetting).setOnClickListener {
            onResetClick(it)
        }
        findViewById<View>(R.id.exemptDisturbTime).setOnClickListener {
            onDisturbTimeClick(it)
        }
    }

    /**
     * Public so a host can re-check permissions. Each row gets one colour and text when the
     * permission is present and another when it is absent, and Color.parseColor throws
     * IllegalArgumentException if the decrypted colour string is malformed.
     */
    fun refreshPermissionHints() {
        if (TextLockManager.isAccessibilityServiceEnabled(context)) {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setText(StringCrypto.decrypt(""))
        } else {
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<View>(R.id.appUsePermission)?.findViewById<TextView>(R.id.hint)?.setText(StringCrypto.decrypt(""))
        }


        // Same pattern as above for the overlay permission row, driven by
        // TextLockManager.hasOverlayPermission.
        if (TextLockManager.hasOverlayPermission()) {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setText(StringCrypto.decrypt(""))
        } else {
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)
                ?.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<View>(R.id.windowPermission)?.findViewById<TextView>(R.id.hint)?.setText(StringCrypto.decrypt(""))
        }

        // Every refresh, including the one during construction, is reported as an event.
        reportEvent("", StringCrypto.decrypt(""))
    }

    init {
        // The cast throws ClassCastException when the view is created with a non-Activity context,
        // such as a wrapped context.
        this.activity = context as Activity
        initViews()
        // Restores state before listeners exist; swapping this with setListeners would turn the
        // restore into enable or disable calls plus event reports.
        updateViewState()
        setListeners()

    }
}

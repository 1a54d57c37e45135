/*
 * Bottom popup that shows whether Bluetooth connect and draw-over-other-apps permissions are
 * granted and lets the user go grant the overlay one. onCreate wires the click handlers and
 * registers an observer on the host activity so both status rows refresh on every ON_START;
 * onPopupDismiss removes it again. The confirm button appears, and reports 0 through callback,
 * only once overlay permission is granted. Showing, dismissing and the permission clicks each send
 * an analytics event through showDialog, which carries the constructor's title, message and action
 * text.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import unnamed.ActivityLauncher
import unnamed.AdActivityTracker
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.Vibration

@SuppressLint("ViewConstructor")
class AirpodsPermissionDialog constructor(
    context: Context,
    private val title: String = "",
    private val message: String = "",
    private val actionText: String = "",
    private val callback: Callback2<Int>
) : BaseBottomPopupView(context) {

    // Refreshes both permission rows whenever the host activity comes back to the foreground
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            updateBluetoothButton()
            updateWindowButton()
        }
    }

    /**
     * S is API 31, the level where BLUETOOTH_CONNECT became a runtime permission.
     */
    private fun isBelowSdk31(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S

    /**
     * Below API 31 there is no runtime Bluetooth connect permission to ask for, so it counts as
     * granted.
     */
    private fun hasBluetoothPermission(): Boolean = isBelowSdk31() ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    private fun hasDrawOverlayPermission(): Boolean {
        // Overlay permission is only user-granted from API 23; earlier versions treat it as held.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.isGrantedDrawOverlays()
        } else {
            true
        }
    }

    /**
     * Shared by both rows: a granted row gets white text and no background, a missing one the
     * white background resource and a parsed text colour.
     */
    private fun applyStatusStyle(isGranted: Boolean, textView: TextView) {
        if (isGranted) {
            textView.text = StringCrypto.decrypt("")
            textView.background = null
            textView.setTextColor(Color.WHITE)
        } else {
            textView.text = StringCrypto.decrypt("")
            textView.setBackgroundResource(R.drawable.bg_white_c14)
            textView.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
        }
    }

    private fun updateBluetoothButton() {
        val isSdkBelow31 = isBelowSdk31()
        applyStatusStyle(hasBluetoothPermission(), findViewById<TextView>(R.id.tvBluetoothOpen))

        // The guide link is only useful where the runtime Bluetooth permission exists, so it is
        // hidden below API 31.
        findViewById<TextView>(R.id.tvBluetoothGuide).visibility =
            if (isSdkBelow31) View.GONE else View.VISIBLE
    }

    private fun updateWindowButton() {
        val hasPermission = hasDrawOverlayPermission()
        applyStatusStyle(hasPermission, findViewById<TextView>(R.id.tvWindowOpen))

        // Only the overlay permission gates the confirm button; Bluetooth status does not affect
        // it.
        findViewById<AddWidgetButton>(R.id.abSetting).visibility =
            if (hasPermission) View.VISIBLE else View.GONE
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airpods_permission
    }

    override fun onCreate() {
        // Adding the observer to an already started activity replays ON_START to it at once, which
        // fills in both rows on first display; non-AppCompat hosts get no refresh at all.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.addObserver(lifecycleObserver)
        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismissPopup()
        }
        findViewById<TextView>(R.id.tvBluetoothOpen).setOnClickListener {
            // A granted row ignores taps; otherwise the tap only records an event and vibrates.
            if (hasBluetoothPermission()) return@setOnClickListener
            val permissionStatus = if (hasDrawOverlayPermission())
                StringCrypto.decrypt("") else ""
            showDialog(StringCrypto.decrypt(""), popupName = StringCrypto.decrypt(""), addWidgetResult = permissionStatus)
            Vibration.vibrate(context, 200)
        }
        findViewById<TextView>(R.id.tvWindowOpen).setOnClickListener {
            if (hasDrawOverlayPermission()) return@setOnClickListener
            // This point is only reached when overlay permission is missing, so the event always
            // gets an empty result here.
            val permissionStatus = if (hasDrawOverlayPermission())
                StringCrypto.decrypt("") else ""
            showDialog(StringCrypto.decrypt(""), popupName = StringCrypto.decrypt(""), addWidgetResult = permissionStatus)
            AdActivityTracker.setAdPending()
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                // Nothing to do on grant: returning from the settings screen restarts the activity
                // and the ON_START observer restyles the rows and reveals the confirm button.
                override fun onGranted() {}
                override fun onDenied() {
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            })
        }
        findViewById<TextView>(R.id.tvBluetoothGuide).setOnClickListener {
            ActivityLauncher.launch(context)
        }
        findViewById<AddWidgetButton>(R.id.abSetting).setOnClickListener {
            // Checked again because the button could still be tapped if the permission was revoked
            // after the last refresh.
            if (hasDrawOverlayPermission()) {
                callback.call(0)
                dismissPopup()
            }
        }
    }

    /**
     * Opening event uses an empty entry source and records the overlay status at the moment the
     * popup appears.
     */
    override fun onPopupShow() {
        super.onPopupShow()
        val permissionStatus = if (hasDrawOverlayPermission())
            StringCrypto.decrypt("") else ""
        showDialog(
            "", StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            permissionStatus
        )
    }

    override fun onPopupDismiss() {
        // Removed before the base dismissal so the activity's lifecycle stops holding this popup
        // and no later ON_START touches its views.
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).lifecycle.removeObserver(lifecycleObserver)
        }
        super.onPopupDismiss()
        val permissionStatus = if (hasDrawOverlayPermission())
            StringCrypto.decrypt("") else ""
        showDialog(
            StringCrypto.decrypt(""), StringCrypto.decrypt(""), StringCrypto.decrypt(""),
            permissionStatus
        )
    }
    
    /**
     * Despite its name this only tracks an event: the title goes into bookName, message into
     * optionalFields and the overlay result into filterType.
     */
    private fun showDialog(
        entrySource: String,
        popupTrigger: String = StringCrypto.decrypt(""),
        popupName: String = "",
        addWidgetResult: String = "",
        popupAction: String = StringCrypto.decrypt("")
    ) = EventTracker.track(StringCrypto.decrypt(""), EventTracker.newEvent(
        StringCrypto.decrypt(""), popupAction, entrySource, popupTrigger, popupName, actionText,
        bookName = title,
        filterType = addWidgetResult,
        optionalFields = message
    ))
}

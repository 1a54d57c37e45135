/*
 * Bottom popup that guides the user through granting the two permissions decoration needs: drawing
 * overlays and the accessibility service. onCreate binds the buttons. Each grant button either
 * starts the matching system flow, first marking an ad as pending through AdActivityTracker, or
 * closes the dialog once both permissions are held. The onStart handler, tagged for ON_START,
 * redraws each row as granted or missing. On any dismissal, listener runs only if both permissions
 * are held at that moment, which is how AssortedDecorate continues applying the wallpaper.
 */
package com.dalritro.pipi.wallpaper.assorted.decorate

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct

import unnamed.AdActivityTracker
import unnamed.DecorateManager
import unnamed.StringCrypto

class PermissionForDecorateViewDialog(activity: Activity, val listener: () -> Unit) : BaseBottomPopupView(activity) {

    /**
     * The Activity used to start screens and run permission checks; updateAccessibleState reads
     * the view's own context instead.
     */
    var hostContext: Activity = activity

    private fun bindClicks() {
        // When overlay is missing, the permission request goes through PermissionUtils. A denial
        // shows a short toast, and a grant takes no action in this callback.
        findViewById<TextView>(R.id.tvFloat).setOnClickListener { view ->
            if (!hasOverlayPermission()) {
                AdActivityTracker.setAdPending()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {}

                    override fun onDenied() {
                        ToastUtils.showShort(StringCrypto.decrypt(""))
                    }
                })
            } else {
                // With overlay already granted, the tap closes the dialog only if accessibility is
                // also enabled; otherwise it does nothing.
                if (AssortedDecorate.DecoratePermissionChecker.canDecorate(hostContext)) {
                    dismiss()
                }
            }
        }

        // Mirrors the overlay button: it opens accessibility settings while the service is off,
        // and otherwise closes the dialog once both checks pass.
        findViewById<TextView>(R.id.tvAccessible).setOnClickListener { view ->
            if (!DecorateManager.isAccessibilityServiceEnabled(hostContext)) {
                AdActivityTracker.setAdPending()
                DecorateManager.openAccessibilitySettings(hostContext)
            } else {
                if (AssortedDecorate.DecoratePermissionChecker.canDecorate(hostContext)) {
                    dismiss()
                }
            }
        }

        // Starts Course4DecorateAct from the host activity without closing the dialog.
        findViewById<TextView>(R.id.tvCourse).setOnClickListener {
            hostContext.startActivity(Intent(hostContext, Course4DecorateAct::class.java))
        }

        // This closes the dialog unconditionally; onDismiss2 still decides whether listener runs.
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Redraws the accessibility row and returns true when the service is enabled. The granted
     * state uses a white card, black icon and grant badge. The missing state uses the blue card
     * and a clickable white button.
     */
    private fun updateAccessibleState(): Boolean {
        var isDecorate = false
        if (DecorateManager.isAccessibilityServiceEnabled(context)) {
            isDecorate = true
            findViewById<ConstraintLayout>(R.id.clAccessible).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_permission_decorate_accessible_black)
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv22).setText(StringCrypto.decrypt(""))
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvAccessible).setText("")
            // setOnClickListener makes a view clickable, so resetting isClickable here, after
            // bindClicks has run, is what stops the granted button from taking taps.
            findViewById<TextView>(R.id.tvAccessible).isClickable = false
        } else {
            findViewById<ConstraintLayout>(R.id.clAccessible).setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_permission_decorate_accessible)
            findViewById<TextView>(R.id.tv21).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv22).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            // SpanUtils styles the segment appended last, so the foreground colour applies only to
            // the middle segment holding the app name.
            findViewById<TextView>(R.id.tv22).text = SpanUtils.with(findViewById<TextView>(R.id.tv22))
                .append(StringCrypto.decrypt(""))
                .append("" + resources.getString(R.string.app_name) + "").setForegroundColor(Color.parseColor(StringCrypto.decrypt("")))
                .append(StringCrypto.decrypt("")).create()
            findViewById<TextView>(R.id.tvAccessible).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvAccessible).text = StringCrypto.decrypt("")
            // The button becomes clickable again in case the service was turned off after an
            // earlier granted redraw.
            findViewById<TextView>(R.id.tvAccessible).isClickable = true
        }
        return isDecorate
    }

    /**
     * Same pattern as updateAccessibleState, applied to the overlay row and keyed on
     * hasOverlayPermission; it returns true when overlay drawing is allowed.
     */
    private fun updateFloatState(): Boolean {
        var isDecorate = false
        if (hasOverlayPermission()) {
            isDecorate = true
            findViewById<ConstraintLayout>(R.id.clFloat).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<ImageView>(R.id.img31).setImageResource(R.mipmap.ic_permission_decorate_float_black)
            findViewById<TextView>(R.id.tv31).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv32).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv32).text = StringCrypto.decrypt("")
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            findViewById<TextView>(R.id.tvFloat).text = ""
            findViewById<TextView>(R.id.tvFloat).isClickable = false
        } else {
            findViewById<ConstraintLayout>(R.id.clFloat).setBackgroundResource(R.drawable.bg_5687ff_c16)
            findViewById<ImageView>(R.id.img31).setImageResource(R.mipmap.ic_permission_decorate_float)
            findViewById<TextView>(R.id.tv31).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv32).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            findViewById<TextView>(R.id.tv32).text = SpanUtils.with(findViewById<TextView>(R.id.tv32))
                .append(StringCrypto.decrypt(""))
                .append(resources.getString(R.string.app_name)).setForegroundColor(Color.parseColor(StringCrypto.decrypt("")))
                .append(StringCrypto.decrypt("")).create()
            findViewById<TextView>(R.id.tvFloat).setBackgroundResource(R.drawable.bg_white_c16)
            findViewById<TextView>(R.id.tvFloat).text = StringCrypto.decrypt("")
            findViewById<TextView>(R.id.tvFloat).isClickable = true
        }
        return isDecorate
    }

    /**
     * Follows the same rule as the companion check in AssortedDecorate, where below API 23 counts
     * as granted.
     */
    private fun hasOverlayPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    // Refresh both permission rows whenever the user comes back from the settings screens
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        // Each update reads the current system state again, so nothing is cached between starts
        // and both rows reflect changes made in settings.
        updateAccessibleState()
        updateFloatState()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_for_decorate_view
    }

    /**
     * Only the click listeners are bound here; row contents are drawn by the onStart handler.
     */
    override fun onCreate() {
        bindClicks()
    }

    override fun onDismiss2() {
        super.onDismiss2()
        // Permissions are checked again at dismissal, after super has run. Whether the dialog is
        // closed by the X, by a grant button or in any other way, listener fires only when both
        // are granted. If either is missing, the wallpaper is not applied.
        if (AssortedDecorate.DecoratePermissionChecker.canDecorate(hostContext)) {
            listener.invoke()
        }
    }
}

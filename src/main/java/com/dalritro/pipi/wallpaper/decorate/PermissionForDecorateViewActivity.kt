/*
 * Guides the user through enabling two things the decorate feature needs: the draw-over-other-apps
 * (overlay) permission and the app's accessibility service. Each time the screen becomes visible,
 * onStart redraws both permission cards from the live system state, and it closes the screen once
 * both are granted. When the activity is destroyed, it reports the final outcome to
 * DecorateManager. Back presses from the title bar or the system go through one check that can
 * show a retention dialog instead of leaving. View lookups are memoised in a per-activity
 * id-to-view map.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import com.dalritro.pipi.wallpaper.base.constants.Tag

import java.util.LinkedHashMap

import unnamed.ActivityLauncher
import unnamed.AdActivityTracker
import unnamed.AppLinkOpener
import unnamed.Callback2
import unnamed.DecorateManager
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * @desc   : 引导开启悬浮窗权限和无障碍权限
 */
class PermissionForDecorateViewActivity : BaseActivity() {

    /**
     * Caches views by resource id so the repeated lookups in the refresh methods avoid
     * findViewById; clearViewCache empties it.
     */
    val viewCache44: MutableMap<Int, View> = LinkedHashMap()

    /**
     * In this class it is reached only through jumpToCourse, which runs when the retention dialog
     * reports COURSE.
     */
    private fun openCoursePage() {
        ActivityLauncher.launchPage(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_permission_for_decorate_view

    override fun clearViewCache() {
        viewCache44.clear()
    }

    /**
     * Checks the cache first and falls back to findViewById. Only non-null results are stored, so
     * an id missing from the layout is searched again on every call. Callers cast the result with
     * a plain cast, which throws on null, except for llBackTitle, which uses a nullable cast.
     */
    override fun findCachedView(id: Int): View? {
        val map = viewCache44
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                map[id] = view
            }
        }
        return view
    }

    /**
     * Sets the title and two card descriptions, with the app name between two decrypted segments.
     * onStart runs after this and its refresh methods overwrite tv22 and tv32.
     */
    override fun initViews() {
        super.initViews()
        (findCachedView(R.id.tvTitle) as TextView).text = StringCrypto.decrypt("")
        (findCachedView(R.id.tv22) as TextView).text =
            StringCrypto.decrypt("") + StringUtils.getString(R.string.app_name) + StringCrypto.decrypt("")
        (findCachedView(R.id.tv32) as TextView).text =
            StringCrypto.decrypt("") + StringUtils.getString(R.string.app_name) + StringCrypto.decrypt("")
    }

    /**
     * 设置返回按钮及各权限入口的点击事件监听器
     */
    override fun setupBackButton() {
        (findCachedView(R.id.llBackTitle) as LinearLayout?)?.setOnClickListener { v -> onBackTitleClick(this, v) }
        (findCachedView(R.id.tvFloat) as TextView).setOnClickListener { v -> onFloatClick(this, v) }
        (findCachedView(R.id.tvAccessible) as TextView).setOnClickListener { v -> onAccessibilityClick(this, v) }
        (findCachedView(R.id.tvQQGroup) as TextView).setOnClickListener { v -> onQqGroupClick(this, v) }
        (findCachedView(R.id.tvCourse) as TextView).setOnClickListener { v -> onCourseClick(this, v) }
    }

    /**
     * Runs on first show and again whenever the user returns from a settings screen. This makes it
     * the point where newly granted permissions are detected.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.trackEvent(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""), StringCrypto.decrypt(""), action = StringCrypto.decrypt("")
            )
        )
        // Both results are stored before the && test, so both refresh methods always run. Putting
        // the calls inline would short-circuit and leave the overlay card stale whenever
        // accessibility is off.
        val accessible = refreshAccessibilityView()
        val float = refreshFloatPermissionView()
        if (accessible && float) {
            finish()
        }
    }

    /**
     * Rechecks the system state instead of reusing the onStart results, so the outcome is correct
     * however the screen was left. Each destroy sends exactly one of the two dispatches.
     */
    override fun onDestroy() {
        super.onDestroy()
        val granted = isAllPermissionGranted()
        if (granted) {
            DecorateManager.dispatchPermissionGranted()
        } else {
            DecorateManager.dispatchPermissionFailed()
        }
    }
    /**
     * Returns true on Huawei, Oppo, Vivo or Xiaomi ROMs, or when the ROM name equals a decrypted
     * name. It logs the ROM name on each call, which means on every back press.
     */
    fun isSpecialRom(): Boolean{
        Tag.logTag(StringCrypto.decrypt("") + RomUtils.getRomInfo().name)
        return (RomUtils.isHuawei() || StringCrypto.decrypt("") == RomUtils.getRomInfo().name
                || RomUtils.isOppo() || RomUtils.isVivo() || RomUtils.isXiaomi())
    }

    /**
     * If the overlay check fails, the accessibility query is skipped.
     */
    fun isAllPermissionGranted(): Boolean {
        return isFloatPermissionGranted() && DecorateManager.isAccessibilityServiceEnabled(this)
    }

    /**
     * When the service is enabled, the card gets the plain style and a black icon, and the button
     * gets the granted image and becomes non-clickable. An event is also tracked, so it fires on
     * every onStart that finds the service enabled. Otherwise the card is highlighted, the
     * description is rebuilt with the app name coloured, and the button becomes clickable again.
     * Returns whether the service is enabled.
     */
    private fun refreshAccessibilityView(): Boolean {
        if (DecorateManager.isAccessibilityServiceEnabled(this)) {
            (findCachedView(R.id.clAccessible) as ConstraintLayout).setBackgroundResource(R.drawable.bg_white_c16)
            (findCachedView(R.id.img21) as ImageView)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible_black)
            (findCachedView(R.id.tv21) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv22) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv22) as TextView).text = StringCrypto.decrypt("")
            (findCachedView(R.id.tvAccessible) as TextView).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            (findCachedView(R.id.tvAccessible) as TextView).text = ""
            (findCachedView(R.id.tvAccessible) as TextView).isClickable = false
            EventTracker.trackEvent(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                )
            )
            return true
        } else {
            (findCachedView(R.id.clAccessible) as ConstraintLayout).setBackgroundResource(R.drawable.bg_5687ff_c16)
            (findCachedView(R.id.img21) as ImageView)
                .setImageResource(R.mipmap.ic_permission_decorate_accessible)
            (findCachedView(R.id.tv21) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv22) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))

            // Builds three segments. setForegroundColor colours only the app-name segment, because
            // SpanUtils applies a style to the segment appended just before it.
            val desc = SpanUtils.with(findCachedView(R.id.tv2) as TextView)
                .append(StringCrypto.decrypt(""))
                .append("" + resources.getString(R.string.app_name) + "")
                .setForegroundColor(Color.parseColor(StringCrypto.decrypt("")))
                .append(StringCrypto.decrypt("")).create()
            (findCachedView(R.id.tv22) as TextView).text = desc

            (findCachedView(R.id.tvAccessible) as TextView).setBackgroundResource(R.drawable.bg_white_c16)
            (findCachedView(R.id.tvAccessible) as TextView).text = StringCrypto.decrypt("")
            (findCachedView(R.id.tvAccessible) as TextView).isClickable = true
            return false
        }
    }

    /**
     * Same pattern as refreshAccessibilityView, applied to the overlay card and tvFloat. It
     * returns whether the overlay permission is held.
     */
    private fun refreshFloatPermissionView(): Boolean {
        if (isFloatPermissionGranted()) {
            (findCachedView(R.id.clFloat) as ConstraintLayout).setBackgroundResource(R.drawable.bg_white_c16)
            (findCachedView(R.id.img31) as ImageView)
                .setImageResource(R.mipmap.ic_permission_decorate_float_black)
            (findCachedView(R.id.tv31) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv32) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv32) as TextView).text = StringCrypto.decrypt("")
            (findCachedView(R.id.tvFloat) as TextView).setBackgroundResource(R.mipmap.ic_permission_decorate_grant)
            (findCachedView(R.id.tvFloat) as TextView).text = ""
            (findCachedView(R.id.tvFloat) as TextView).isClickable = false
            EventTracker.trackEvent(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                )
            )
            return true
        } else {
            (findCachedView(R.id.clFloat) as ConstraintLayout).setBackgroundResource(R.drawable.bg_5687ff_c16)
            (findCachedView(R.id.img31) as ImageView)
                .setImageResource(R.mipmap.ic_permission_decorate_float)
            (findCachedView(R.id.tv31) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            (findCachedView(R.id.tv32) as TextView).setTextColor(Color.parseColor(StringCrypto.decrypt("")))

            val desc = SpanUtils.with(findCachedView(R.id.tv2) as TextView)
                .append(StringCrypto.decrypt(""))
                .append(resources.getString(R.string.app_name))
                .setForegroundColor(Color.parseColor(StringCrypto.decrypt("")))
                .append(StringCrypto.decrypt("")).create()
            (findCachedView(R.id.tv32) as TextView).text = desc

            (findCachedView(R.id.tvFloat) as TextView).setBackgroundResource(R.drawable.bg_white_c16)
            (findCachedView(R.id.tvFloat) as TextView).text = StringCrypto.decrypt("")
            (findCachedView(R.id.tvFloat) as TextView).isClickable = true
            return false
        }
    }

    /**
     * Below API 23 (M) there is no runtime overlay permission, so it is treated as granted. From
     * API 23 on, PermissionUtils queries the system.
     */
    private fun isFloatPermissionGranted(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()
    }

    /**
     * The dialog's callback maps COURSE to the course page, with this activity staying open, and
     * BACK to finish. Any other event type is ignored, leaving the dialog's own handling in
     * charge.
     */
    private fun showRetainDialog() {
        DialogBuilder.PopupBuilder(this)
            .setDialog(RetainUser4DecoratePermissionDialog(this,
                object : Callback2<RetainUser4DecoratePermissionDialog.EventType> {
                    override fun call(type: RetainUser4DecoratePermissionDialog.EventType) {
                        when (type) {
                            RetainUser4DecoratePermissionDialog.EventType.COURSE -> jumpToCourse(this@PermissionForDecorateViewActivity)
                            RetainUser4DecoratePermissionDialog.EventType.BACK -> this@PermissionForDecorateViewActivity.finish()
                            else -> {}
                        }
                    }
                }))
            .show()
    }

    /**
     * Sends the system back key through the same rule as the title-bar back button.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * The dialog appears only on the ROMs matched by isSpecialRom while a permission is still
     * missing. Otherwise super.onBackPressed runs the default back behaviour. Calling super here,
     * rather than onBackPressed, avoids looping back into this method.
     */
    fun handleBackPressed(){
        if (isSpecialRom() && !isAllPermissionGranted()) {
            showRetainDialog()
        } else {
            super.onBackPressed()
        }
    }
    
    /**
     * The handlers take the activity as a parameter. As companion members, they can call its
     * private methods such as isFloatPermissionGranted and openCoursePage.
     */
    companion object {
        /**
         * @desc   : 用户点击返回按钮
         */
        private fun onBackTitleClick(activity: PermissionForDecorateViewActivity, view: View) {
            // Tracks the click first, then applies the same back rule as the system key.
            EventTracker.trackEvent(
                StringCrypto.decrypt(""),
                EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            activity.handleBackPressed()
        }

        /**
         * @desc   : 无障碍服务点击事件
         */
        private fun onAccessibilityClick(activity: PermissionForDecorateViewActivity, view: View) {
            EventTracker.trackEvent(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""), StringCrypto.decrypt("")
                )
            )
            // The button is disabled once the service is on, but the state may change between
            // onStart and the click, so it is checked again. The result of the settings visit is
            // picked up by onStart on return.
            if (!DecorateManager.isAccessibilityServiceEnabled(activity)) {
                AdActivityTracker.setAdPending()
                VoiceHintHelper.showHint(activity, VoiceHintHelper.SceneType.ACCESSIBILITY)
                DecorateManager.openAccessibilitySettings(activity)
            }
        }

        /**
         * @desc   : 悬浮框点击事件
         */
        private fun onFloatClick(activity: PermissionForDecorateViewActivity, view: View) {
            EventTracker.trackEvent(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // onGranted is empty because onStart redraws the card when the user comes back. Only a
            // denial gets immediate feedback, through a short toast.
            if (!activity.isFloatPermissionGranted()) {
                AdActivityTracker.setAdPending()
                VoiceHintHelper.showHint(activity, VoiceHintHelper.SceneType.FLOAT)
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {}

                    override fun onDenied() {
                        ToastUtils.showShort(StringCrypto.decrypt(""))
                    }
                })
            }
        }

        /**
         * @desc   : qq群 点击事件
         */
        private fun onQqGroupClick(activity: PermissionForDecorateViewActivity, view: View) {
            // Passes the QQ_GROUP link type to AppLinkOpener with the activity as context.
            AppLinkOpener.open(activity, LinkType.QQ_GROUP)
        }

        /**
         * @desc   : 进入教程页 点击事件
         */
        private fun onCourseClick(activity: PermissionForDecorateViewActivity, view: View) {
            // The tutorial button starts Course4DecorateAct through an explicit intent. The
            // dialog's COURSE event goes through openCoursePage instead.
            val intent = Intent(activity, Course4DecorateAct::class.java)
            activity.startActivity(intent)
        }

        /**
         * Bridge from the dialog callback to the activity's private openCoursePage.
         */
        private fun jumpToCourse(activity: PermissionForDecorateViewActivity) {
            activity.openCoursePage()
        }
    }

}

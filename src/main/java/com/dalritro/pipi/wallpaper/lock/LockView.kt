/*
 * Runs the text-lock setup panel: it inflates layout_text_lock_view, wires its buttons, checkboxes
 * and TextLockerView grid, and takes the user from entering cell text, to drawing a line twice, to
 * saving the lock through TextLockManager. The chainable setters supply activity, wallPaperBean
 * and lockText, which feed the tracking events, the ad gate and the final save. The set button
 * drives refreshTextLock, which moves forward through the state kept in locked, drawDone and
 * pwdProtectSet. Users who are not VIP, while ads are enabled, first go through a support dialog
 * and an ad. resetToInputState clears that state and runs at startup and after each save.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.adapter.AppIconAdapter
import com.dalritro.pipi.wallpaper.lock.dialog.PwdProtectDialog
import com.dalritro.pipi.wallpaper.lock.dialog.TextLockSelectAppDialog
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import kotlin.jvm.JvmOverloads
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback
import unnamed.ActivityLauncher
import unnamed.AdController
import unnamed.AdListener2
import unnamed.DetailEvent
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager

/**
 * Callers should call setActivity, setWallPaperBean and setLockText before the user acts. With a
 * null activity, the ad path and the DetailActivity check both do nothing.
 */
class LockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Used for the DetailActivity check, the support dialog, the ad and the final save.
     */
    private var activity: Activity? = null

    /**
     * Only its id is read here, for tracking, and it is passed to the save. When it is null, the
     * tracked id becomes the text "null".
     */
    private var wallPaperBean: WallPaperBean? = null

    /**
     * Becomes true after the password-protect dialog has been confirmed once, so later saves skip
     * that dialog until the next reset.
     */
    private var drawDone = false

    /**
     * Passed to TextLockManager.resolvePageTagName to fill the pages field of tracking events.
     */
    private var lockText: String? = null

    /**
     * Set to true only by onAdFinish. Once it is true, the set button skips the ad, and onAdClosed
     * continues the flow.
     */
    private var pwdProtectSet = false
        set(value) {
            field = value
        }

    /**
     * True after the second line drawing succeeds. refreshTextLock then goes straight to
     * execAfterDrawLine instead of entering draw mode again.
     */
    private var locked = false

    private val appIconAdapter by lazy { AppIconAdapter() }

    init {
        // Lets the panel take taps on its own background, so they do not pass through to views
        // behind it.
        this.isClickable = true

        LayoutInflater.from(context)
            .inflate(R.layout.layout_text_lock_view, this)

        // Before the view is attached, a posted runnable waits and runs once the view is attached
        // to a window.
        post {
            init()
        }
    }

    /**
     * resetToInputState runs before initEvent adds the checkbox listener. Setting the voice
     * checkbox there at startup therefore fires no tracking or auto-lock call.
     */
    private fun init() {

        resetToInputState()

        onInitHook()

        initAppList()

        initEvent()
    }

    private fun onInitHook() {
    }

    private fun initAppList() {
        // The horizontal strip shows at most three icons; refreshAppIcons enforces that limit.
        findViewById<RecyclerView>(R.id.rcvListApp).apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = appIconAdapter
        }
    }

    private fun initEvent() {
        setOnClickListener {
            Tag.logTag(StringCrypto.decode(""))
        }

        findViewById<LottieAnimationView>(R.id.lav).apply {
            // Tapping the guide animation hides it; showGuideIfNeeded is what shows it.
            setOnClickListener {
                visibility = GONE
            }
        }

        findViewById<ImageView>(R.id.imgTextLockGuide).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    wallpaper_id = wallPaperBean?.id.toString()
                )
            )
            ActivityLauncher.openGuide(context)
        }

        findViewById<ImageView>(R.id.imgTextLockSet).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    wallpaper_id = wallPaperBean?.id.toString(),
                    pages = TextLockManager.resolvePageTagName(lockText)

                )
            )
            TextLockParameterActivity.start(context)
        }
        // Set button: this is the main entry that moves the lock flow forward.
        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    wallpaper_id = wallPaperBean?.id.toString(),
                    pages = TextLockManager.resolvePageTagName(lockText)

                )
            )
            // With no apps selected, the button only shows a toast and nothing else changes.
            if (TextLockManager.getAppInfoList().isNullOrEmpty()) {
                ToastUtils.showShort(StringCrypto.decode(""))
                return@setOnClickListener
            }
            // Counts as already unlocked when the host is a DetailActivity whose extraIntArray
            // contains 1. A null array counts as false.
            val isUnLockWallPaperFromRewardedAd = (activity is DetailActivity)
                    && (activity as DetailActivity).extraIntArray?.contains(1) == true


            val isFree = UserSettings.isVipUser()

            // VIP users, users for whom ads are off, and hosts that are already unlocked all skip
            // both the support dialog and the ad.
            if (isFree || !AdManager.shouldShowAd() || isUnLockWallPaperFromRewardedAd) {
                refreshTextLock()
                return@setOnClickListener
            }

            // After an ad has finished once, repeated taps do not show the ad again.
            if (pwdProtectSet) {
                refreshTextLock()
            } else {
                // Order is support dialog, then ad, then refreshTextLock. That last step runs only
                // when the ad closes after reaching onAdFinish.
                launchModuleAction {
                    showAdAndRun {
                        refreshTextLock()
                    }
                }
            }
        }

        findViewById<TextLockerView>(R.id.textLockView).setLockViewStateChangeListener {
            // Second drawing matched: lock the grid in CLOSE mode, re-enable the set button that
            // showDrawLineHint disabled, and go straight on to saving.
            if (it == LockViewState.FINISH_DRAW_LINE_FOR_SECOND) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        wallpaper_id = wallPaperBean?.id.toString()
                    )
                )

                findViewById<TextView>(R.id.tvHintInfo).text =
                    StringCrypto.decode("")
                locked = true
                findViewById<TextLockerView>(R.id.textLockView).setMode(LockViewMode.CLOSE)
                enableSetButton()
                execAfterDrawLine()
            } else if (it == LockViewState.FINISH_DRAW_LINE_FOR_FIRST) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        wallpaper_id = wallPaperBean?.id.toString()
                    )
                )
                findViewById<TextView>(R.id.tvHintInfo).text =
                    StringCrypto.decode("")
            } else if (it == LockViewState.ERROR_DRAW_LINE_FOR_SECOND) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        wallpaper_id = wallPaperBean?.id.toString()
                    )
                )
                findViewById<TextView>(R.id.tvHintInfo).text =
                    StringCrypto.decode("")
            } else if (it == LockViewState.CELL_TEXT_CHANGE) {
                // Posts a DetailEvent so EventBus subscribers can react to the changed cell text.
                EventBus.getDefault().post(DetailEvent())
            }else if (it == LockViewState.CLICK_TEXT_CELL) {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        wallpaper_id = wallPaperBean?.id.toString(),
                        pages = TextLockManager.resolvePageTagName(lockText)
                    )
                )
            }
        }

        findViewById<TextView>(R.id.tvAddApp).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    wallpaper_id = wallPaperBean?.id.toString(),
                    pages = TextLockManager.resolvePageTagName(lockText)

                )
            )
            // The chosen apps are saved in the dialog callback in popSelectDialog, not here.
            popSelectDialog()
        }

        // Saves the voice setting right away. This also fires when restoreSettings sets isChecked
        // to a different value, which re-applies the same setting.
        findViewById<CheckBox>(R.id.cbTextLockVoice).setOnCheckedChangeListener { buttonView, isChecked ->
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    wallpaper_id = wallPaperBean?.id.toString(),
                    pages = TextLockManager.resolvePageTagName(lockText)

                )
            )
            if (isChecked) {
                TextLockManager.enableAutoLock()
            } else {
                TextLockManager.disableAutoLock()
            }
        }
        findViewById<CheckBox>(R.id.cbTextLockHome).setOnCheckedChangeListener { buttonView, isChecked ->

        }
    }

    /**
     * ViewGroup clears the disallow request at the next down event, so it holds only for the
     * current gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //绘线或关闭模式下按下时，禁止父布局拦截滑动事件
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Input-text mode leaves the parent free to intercept, for example to scroll.
            if (findViewById<TextLockerView>(
                    R.id.textLockView
                ).curMode == LockViewMode.DRAW_LINE ||
                findViewById<TextLockerView>(
                    R.id.textLockView
                ).curMode == LockViewMode.CLOSE
            ) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun popSelectDialog() {
        DialogBuilder.PopupBuilder(context)
            .setDialog(
                TextLockSelectAppDialog(context, PageTag.DYNAMIC_DETAIL) {
                    // Saves the new selection and posts a DetailEvent so that subscribers can
                    // refresh.
                    TextLockManager.setAppInfoList(it)
                    EventBus.getDefault().post(DetailEvent())
                }
            )
            .show()
    }

    /**
     * 绑定壁纸数据
     */
    fun setWallPaperBean(wallPaperBean: WallPaperBean?): LockView {
        this.wallPaperBean = wallPaperBean
        return this
    }

    /**
     * Like the other setters, this returns the view so calls can be chained.
     */
    fun setLockText(lockText: String?): LockView {
        this.lockText = lockText
        return this
    }

    /**
     * 拿到背景activity
     */
    fun setActivity(activity: Activity?): LockView {
        this.activity = activity
        return this
    }

    /**
     * 刷新应用图标、语音开关和九宫格文字
     */
    public fun restoreSettings() {
        refreshAppIcons()
        findViewById<CheckBox>(R.id.cbTextLockVoice).isChecked =
            TextLockManager.isAutoLockEnabled()
        findViewById<TextLockerView>(R.id.textLockView).loadCellTexts()
    }

    /**
     * 重置，显示文字输入状态
     */
    public fun resetToInputState() {
        // Clearing pwdProtectSet means the next lock setup goes through the ad gate again, and
        // clearing drawDone brings back the protect dialog.
        pwdProtectSet = false
        locked = false
        drawDone = false
        findViewById<TextView>(R.id.tvHintInfo).text =
            StringCrypto.decode("")
        findViewById<TextLockerView>(R.id.textLockView).setMode(
            LockViewMode.INPUT_TEXT
        )



        // Undoes the disabled look that showDrawLineHint gives the set button.
        enableSetButton()
        restoreSettings()
    }

    private fun enableSetButton() {
        findViewById<TextView>(R.id.tvSet).apply {
            setBackgroundResource(R.drawable.bg_common_button_c24)

            isClickable = true
        }
    }

    /**
     * TextLockManager gets activity and wallPaperBean. Its callback resets the panel so that
     * another lock can be set up.
     */
    private fun setTextLock() {
        TextLockManager.setTextLock(activity, wallPaperBean) {
            resetToInputState()
        }

    }

    /**
     * A null list leaves the adapter and tv1 unchanged.
     */
    private fun refreshAppIcons() {
        val listBeans = TextLockManager.getAppInfoList()

        listBeans?.let {
            // For example, with 5 apps, slice(0..2) keeps indices 0, 1 and 2, and tv1 is shown to
            // mark that there are more.
            if (it.size > 3) {
                val slice = it.slice(0..2)
                appIconAdapter.setList(ArrayList(slice))
                findViewById<View>(R.id.tv1).visibility = View.VISIBLE
            } else {
                appIconAdapter.setList(it)
                // INVISIBLE rather than GONE keeps the space tv1 takes in the layout.
                findViewById<View>(R.id.tv1).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Picks the next step from state: if setup is done, save; if both drawings are done, continue
     * after drawing; if in text input, switch to drawing; otherwise only log.
     */
    private fun refreshTextLock() {
        if (TextLockManager.isSetupDone()) {
            setTextLock()
            return
        }
        if (locked) {
            execAfterDrawLine()
        } else {
            // Only input-text mode moves forward. In DRAW_LINE the button is already disabled, and
            // CLOSE implies locked.
            if (findViewById<TextLockerView>(R.id.textLockView).curMode == LockViewMode.INPUT_TEXT) {
                showGuideIfNeeded()

                showDrawLineHint()
            } else {
                println(StringCrypto.decode(""))
            }
        }
    }
    /**
     * The first time, the password-protect dialog must be confirmed before saving. If it is
     * dismissed without calling back, nothing is saved and drawDone stays false.
     */
    private fun execAfterDrawLine() {
        if (!drawDone) {
            popSetPwdProtectDialog {
                drawDone = true
                setTextLock()
            }
        } else {
            setTextLock()
        }
    }

    /**
     * 直接显示绘制密码界面
     */
    public fun showDrawLineHint() {
        findViewById<TextView>(R.id.tvHintInfo).text =
            StringCrypto.decode("")
        // DRAW_LINE mode also makes dispatchTouchEvent keep the parent from intercepting.
        findViewById<TextLockerView>(R.id.textLockView).setMode(LockViewMode.DRAW_LINE)

        findViewById<TextView>(R.id.tvSet).apply {
            // The button stays disabled until FINISH_DRAW_LINE_FOR_SECOND calls enableSetButton.
            setBackgroundResource(R.drawable.bg_c4c4c4_c24)
            isClickable = false
        }
    }

    private fun showGuideIfNeeded() {
        // enableFeature marks the guide as shown, so the animation appears at most once until that
        // flag is cleared.
        if (!TextLockManager.isFeatureEnabled()) {
            findViewById<LottieAnimationView>(R.id.lav).visibility = VISIBLE
            TextLockManager.enableFeature()
        }
    }

    private fun popSetPwdProtectDialog(next: () -> Unit) {
        DialogBuilder.PopupBuilder(context)
            .setDialog(PwdProtectDialog(context) {
                next()
            }).show()
    }

    /**
     * With no activity this returns silently, and next never runs.
     */
    private fun launchModuleAction(next: () -> Unit) {
        val activity = activity ?: return
        WallPaperModuleHelper.showSupportAuthorDialog(
            activity, EventHelper().apply {
                bean = this@LockView.wallPaperBean
                actionType = 11
                fromPage = StringCrypto.decode("")
            },
            object : ActionCallback {
                override fun onAction() {
                    next()
                }
            }
        )
    }

    /**
     * Runs next only through onAdClosed, and only if onAdFinish has set pwdProtectSet first.
     * Closing early or a failed load ends the flow here.
     */
    private fun showAdAndRun(next: () -> Unit) {
        val activity = activity ?: return
        // The progress indicator covers the ad load; onAdShowed and onAdClosed dismiss it.
        UserStatusManager.showProgress(StringCrypto.decode(""), 1)
        AdController.AdLoaderBuilder(AdTag.AD_44024)
            .setDefaults()
            .setListener(object : AdListener2() {

                override fun onAdShowed(controller: AdController) {
                    UserStatusManager.dismissProgress()
                }

                override fun onAdClosed(controller: AdController) {
                    UserStatusManager.dismissProgress()
                    // Reads the flag that onAdFinish sets, so an ad closed before it finishes does
                    // not continue.
                    if (pwdProtectSet) next()
                }

                override fun onAdFinish(controller: AdController) {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildEvent(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")
                        )
                    )
                    // Marks the ad as completed, which unlocks the next step and later taps of the
                    // set button until resetToInputState.
                    pwdProtectSet = true
                }

                // On failure this only records an event; next is not called.
                override fun onAdFailed(controller: AdController) {
                    super.onAdFailed(controller)
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildEvent(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            act_type = StringCrypto.decode(""),
                            ad_type = StringCrypto.decode(""),
                            wallpaper_id = StringCrypto.decode("")
                        )
                    )
                }

            })
            .build()
            .showAd(activity)
    }

}

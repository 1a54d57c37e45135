/*
 * Shows a centered popup whose contents and actions are chosen by sceneType. onCreate runs in
 * order: it sends an exposure event per scene, sets up an on/off switch row, wires the confirm,
 * close, switch and multiclass buttons, and loads a feed ad into flAd. Switch taps repaint the row
 * through updateVoiceSwitch and then change a setting on ChargeManager, TextLockManager or
 * WallPaperModuleHelper, in some scenes also posting an EventBus event. Closing goes through
 * onDismiss, which uses closeState to decide whether the caller's callback fires now or is left to
 * MulticlassWallpaperAct's destroyCallback.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity

import org.greenrobot.eventbus.EventBus

import unnamed.ChargeVoiceEvent
import unnamed.AdController
import unnamed.AdContainer
import unnamed.DetailEventBean
import unnamed.DynamicWallpaperEvent
import unnamed.EventInfoProvider
import unnamed.EventTracker
import unnamed.StatEvent
import unnamed.StatReporter
import unnamed.StatSource
import unnamed.StatToken
import unnamed.StringCrypto
import unnamed.UserSettings

/**
 * 设置成功弹窗
 */

class SettingSuccessfulDialog(
    var activity: Activity,
    var sceneType: SetSuccessScene,//弹窗类型
    var callback: SettingCloseCallback? = null,
    var bean: DetailEventBean? = null
) : BaseCenterPopupView(activity) {
    /**
     * Read only by onDismiss: with 0 the callback fires on dismissal. The multiclass button sets
     * it to 1 before dismissing, so the close notice is not sent then and is left to the
     * multiclass screen's destroyCallback.
     */
    var closeState: Int = 0//关闭状态 0 普通关闭 1 点击多类壁纸关闭

    /**
     * Runs the base popup's dismissal first, then notifies the caller unless the multiclass path
     * has taken over closing. The confirm and close buttons call this method directly after
     * tracking their click.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (closeState == 0)
            callback?.close()
    }

    /**
     * Builds the dialog in four phases in this order: exposure tracking, switch row setup, click
     * listeners, then the feed ad. Only the last three sit inside the try block.
     */
    override fun onCreate() {
        super.onCreate()
        // Each scene sends its own exposure event; only scenes handled by the else branch also
        // build and report a StatEvent.
        when (sceneType) {
            SetSuccessScene.CHARGE_ANIM -> {
                // execId falls back through orEmpty when bean or its execId is null, so the event
                // is still sent.
                EventTracker.track(
                    eventCode = StringCrypto.decode(""),
                    properties = EventTracker.buildEvent(
                        firstLevelPage = StringCrypto.decode(""),
                        secondLevelPage = StringCrypto.decode(""),
                        sourcePage = StringCrypto.decode(""),
                        interpolatedRequestId = bean?.execId.orEmpty(),
                        functionName = StringCrypto.decode("")
                    ),
                )
            }
            // Text lock adds the content name from EventInfoProvider for the current activity.
            // Unlike charge animation, it sends no function name.
            SetSuccessScene.TEXT_LOCK -> {
                EventTracker.track(
                    eventCode = StringCrypto.decode(""),
                    properties = EventTracker.buildEvent(
                        firstLevelPage = StringCrypto.decode(""),
                        secondLevelPage = StringCrypto.decode(""),
                        sourcePage = StringCrypto.decode(""),
                        interpolatedRequestId = bean?.execId.orEmpty(),
                        interpolatedContentName = EventInfoProvider.provide(activity).info,
                    ),
                )
            }
            // The multiclass exposure carries only the page fields, with no request id or content
            // name.
            SetSuccessScene.MULTICLASS_WALLPAPER -> {
                EventTracker.track(
                    eventCode = StringCrypto.decode(""),
                    properties = EventTracker.buildEvent(
                        firstLevelPage = StringCrypto.decode(""),
                        secondLevelPage = StringCrypto.decode(""),
                        sourcePage = StringCrypto.decode("")
                    ),
                )
            }
            else -> {
                // This path records the most context: the sex setting from UserSettings, the
                // category name from DetailPresenter (blank when no category is set),
                // sceneType.info as the function name and the content name.
                EventTracker.track(
                    eventCode = StringCrypto.decode(""),
                    properties = EventTracker.buildEvent(
                        interpolatedRequestId = bean?.execId.orEmpty(),
                        dimensionNumber = UserSettings.getSex(),
                        wallpaperCategory = DetailPresenter.getCategory()?.name.orEmpty(),
                        functionName = sceneType.info,
                        interpolatedContentName = EventInfoProvider.provide(activity).info,
                        firstLevelPage = StringCrypto.decode(""),
                        secondLevelPage = StringCrypto.decode(""),
                        sourcePage = StringCrypto.decode(""),
                    ),
                )
                // 统计类型由场景编码决定
                val eventTag = when (sceneType.code) {
                    // Codes 0, 1, 3, 7 and 8 each map to their own token. Any other code falls to
                    // ofOtherCode, so a scene with code 2 reports the same token as one with code
                    // 5.
                    0 -> StatToken.ofCodeZero()
                    1 -> StatToken.ofCodeOne()
                    3 -> StatToken.ofCodeThree()
                    7 -> StatToken.ofCodeSeven()
                    8 -> StatToken.ofCodeEight()
                    else -> StatToken.ofOtherCode()
                }
                // Only id, token and the default source are set at construction; target, firstDay
                // and sex are filled in below through apply.
                val event =
                    StatEvent(
                        Id = bean?.execId.orEmpty(),
                        Token = eventTag,
                        Source = StatSource.defaultSource()
                    )
                // The target comes from whichever screen holds the category for that scene:
                // DetailPresenter for dynamic and static, MagicPreviewActicity for magic,
                // LandingPreviewActivity for gravity. Every other scene gets an empty target.
                val eventTarget = when (sceneType) {
                    SetSuccessScene.DYNAMIC_WALLPAPER,
                    SetSuccessScene.STATIC_WALLPAPER -> (DetailPresenter.getCategory()?.id ?: "").toString()
                    SetSuccessScene.MAGIC_WALLPAPER -> MagicPreviewActicity.getCategory()?.code ?: ""
                    SetSuccessScene.GRAVITY_WALLPAPER -> LandingPreviewActivity.getCategory()?.code ?: ""
                    else -> ""
                }
                // firstDay and sex are stored as strings, converted from the values UserSettings
                // returns.
                event.apply {
                    target = eventTarget
                    firstDay = UserSettings.getFirstDayFlag().toString()
                    sex = UserSettings.getSex().toString()
                }
                // Reporting comes after the apply block, so target and the user fields are already
                // set. Moving this call above it would send them unset.
                StatReporter.report(event)
            }
        }
        // Any exception thrown while binding views, wiring listeners or loading the ad is caught
        // here. The steps after the failing one do not run.
        try {
            //声音开关
            when (sceneType) {
                // Charge animation shows the switch row and sets it from ChargeManager's voice
                // flag. It also reveals tvHint, which gets three appended segments, each with its
                // own parsed foreground color.
                SetSuccessScene.CHARGE_ANIM -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch)
                        .visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint)
                        .text = StringCrypto.decode("")
                    updateVoiceSwitch(ChargeManager.isVoiceOn())
                    contentView.findViewById<TextView>(R.id.tvHint).visibility = View.VISIBLE
                    // SpanUtils applies each setForegroundColor to the segment appended just
                    // before it, and create() writes the styled text into tvHint.
                    SpanUtils.with(contentView.findViewById(R.id.tvHint))
                        .append(StringCrypto.decode(""))
                        .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                        .append(StringCrypto.decode(""))
                        .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                        .append(StringCrypto.decode(""))
                        .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                        .create()
                }
                // Text lock and static wallpaper share the same row, and both take the switch
                // state from TextLockManager's auto-lock flag.
                SetSuccessScene.TEXT_LOCK,
                SetSuccessScene.STATIC_WALLPAPER -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch)
                        .visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint)
                        .text = StringCrypto.decode("")
                    updateVoiceSwitch(TextLockManager.isAutoLockEnabled())
                }
                // Dynamic wallpaper sets the switch from the negated first-open flag. It is the
                // only scene that shows clMulti, the block that holds the multiclass button.
                SetSuccessScene.DYNAMIC_WALLPAPER -> {
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch)
                        .visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.tvVoiceHint)
                        .text = StringCrypto.decode("")
                    updateVoiceSwitch(!WallPaperModuleHelper.isFirstOpen())
                    //多类壁纸
                    findViewById<ConstraintLayout>(R.id.clMulti).visibility = View.VISIBLE
                }
                else -> {
                    // Every other scene, MULTICLASS_WALLPAPER included, hides the switch row.
                    findViewById<ConstraintLayout>(R.id.llSetCallVoiceSwitch).visibility = View.GONE
                }
            }
            // The confirm button logs a click event for the scene, then dismisses through
            // onDismiss. closeState is still 0 at that point, so the callback fires.
            contentView.findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    SetSuccessScene.TEXT_LOCK -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    SetSuccessScene.MULTICLASS_WALLPAPER -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    else -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode(""),
                                functionName = sceneType.info,
                            ),
                        )
                    }
                }
                onDismiss()
            }
            // The open option repaints the switch before checking the scene, so static wallpaper
            // and other scenes with no matching branch show it as on without changing any setting.
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice)
                .setOnClickListener {//开启提示音
                    updateVoiceSwitch(true)
                    when (sceneType) {
                        SetSuccessScene.CHARGE_ANIM -> {
                            EventTracker.track(
                                eventCode = StringCrypto.decode(""),
                                properties = EventTracker.buildEvent(
                                    firstLevelPage = StringCrypto.decode(""),
                                    secondLevelPage = StringCrypto.decode(""),
                                    categoryName = StringCrypto.decode(""),
                                    sourcePage = StringCrypto.decode("")
                                ),
                            )
                            // Turns the charge voice on and broadcasts ChargeVoiceEvent(true) so
                            // EventBus subscribers can react.
                            ChargeManager.enableVoice()
                            EventBus.getDefault().post(ChargeVoiceEvent(true))
                        }
                        SetSuccessScene.TEXT_LOCK -> {
                            EventTracker.track(
                                eventCode = StringCrypto.decode(""),
                                properties = EventTracker.buildEvent(
                                    firstLevelPage = StringCrypto.decode(""),
                                    secondLevelPage = StringCrypto.decode(""),
                                    categoryName = StringCrypto.decode(""),
                                    sourcePage = StringCrypto.decode("")
                                ),
                            )
                            // Text lock only enables auto lock and posts no event.
                            TextLockManager.enableAutoLock()
                        }
                        SetSuccessScene.DYNAMIC_WALLPAPER -> {
                            EventTracker.track(
                                eventCode = StringCrypto.decode(""),
                                properties = EventTracker.buildEvent(
                                    firstLevelPage = StringCrypto.decode(""),
                                    secondLevelPage = StringCrypto.decode(""),
                                    categoryName = StringCrypto.decode(""),
                                    sourcePage = StringCrypto.decode("")
                                ),
                            )
                            // For dynamic wallpaper the open option passes false to
                            // setAutoSetEnabled, and the close option below passes true. In both
                            // cases a DynamicWallpaperEvent follows on the default EventBus.
                            WallPaperModuleHelper.setAutoSetEnabled(false)
                            EventBus.getDefault().post(DynamicWallpaperEvent())
                        }
                        else -> {
                        }
                    }

                }
            // The close option sends no tracking event and acts only for charge animation and
            // dynamic wallpaper. For text lock and static wallpaper it only repaints the switch
            // and leaves TextLockManager unchanged.
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice)
                .setOnClickListener {//关闭提示音
                    updateVoiceSwitch(false)
                    when (sceneType) {
                        SetSuccessScene.CHARGE_ANIM -> {
                            // Mutes and broadcasts ChargeVoiceEvent(false), the counterpart of the
                            // open branch.
                            ChargeManager.mute()
                            EventBus.getDefault().post(ChargeVoiceEvent(false))
                        }
                        SetSuccessScene.DYNAMIC_WALLPAPER -> {
                            WallPaperModuleHelper.setAutoSetEnabled(true)
                            EventBus.getDefault().post(DynamicWallpaperEvent())
                        }
                        else -> {
                        }
                    }

                }
            // The corner close icon tracks its own click event for the scene, then dismisses the
            // same way as the confirm button, so the callback fires.
            contentView.findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
                when (sceneType) {
                    SetSuccessScene.CHARGE_ANIM -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    SetSuccessScene.TEXT_LOCK -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    SetSuccessScene.MULTICLASS_WALLPAPER -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode("")
                            ),
                        )
                    }
                    else -> {
                        EventTracker.track(
                            eventCode = StringCrypto.decode(""),
                            properties = EventTracker.buildEvent(
                                firstLevelPage = StringCrypto.decode(""),
                                secondLevelPage = StringCrypto.decode(""),
                                categoryName = StringCrypto.decode(""),
                                sourcePage = StringCrypto.decode(""),
                                functionName = sceneType.info,
                            ),
                        )
                    }
                }
                onDismiss()
            }
            // Acts only for a dynamic wallpaper scene whose bean is a WallPaperBean. In any other
            // case the click does nothing.
            findViewById<TextView>(R.id.tvSetMulticlass).setOnClickListener {
                //多类型壁纸
                if (bean is WallPaperBean && sceneType == SetSuccessScene.DYNAMIC_WALLPAPER) {
                    EventTracker.track(
                        eventCode = StringCrypto.decode(""),
                        properties = EventTracker.buildEvent(
                            firstLevelPage = StringCrypto.decode(""),
                            secondLevelPage = StringCrypto.decode(""),
                            categoryName = StringCrypto.decode(""),
                            sourcePage = StringCrypto.decode(""),
                        ),
                    )
                    // closeState must be set before onDismiss so the immediate callback is
                    // skipped. The caller's close is instead registered as destroyCallback just
                    // below.
                    closeState = 1
                    onDismiss()
                    // MulticlassWallpaperAct is used here as a value, so destroyCallback is a
                    // shared field. Assigning it replaces any earlier callback, and it is set
                    // before launch.
                    MulticlassWallpaperAct.apply {
                        destroyCallback = {
                            callback?.close()
                        }
                        // The cast repeats the is-check above because bean is a mutable var
                        // property, which Kotlin will not smart-cast.
                        launch(activity, bean as WallPaperBean)
                    }
                }
            }
            //创建广告信息
            val eventSceneCode = when (sceneType) {
                // Charge animation, dynamic wallpaper and 3D wallpaper share one ad scene code.
                // Text lock and multiclass use fixed AdTag codes, and every other scene takes the
                // fallback code.
                SetSuccessScene.CHARGE_ANIM,
                SetSuccessScene.DYNAMIC_WALLPAPER,
                SetSuccessScene.WALLPAPER_3D -> {
                    StringCrypto.decode("")
                }
                SetSuccessScene.TEXT_LOCK -> {
                    AdTag.AD_33032.adCode
                }
                SetSuccessScene.MULTICLASS_WALLPAPER -> {
                    AdTag.AD_33034.adCode
                }
                else -> StringCrypto.decode("")
            }
            // The feed ad is built for the chosen scene code, bound to the flAd frame as its
            // container, loaded, and shown against the host activity, in that order.
            AdController.AdLoaderBuilder(eventSceneCode, StringCrypto.decode(""), AdType.FLOW).build()
                .attachContainer(AdContainer().apply {
                    setContainer(contentView.findViewById<FrameLayout>(R.id.flAd))
                })
                .load()
                .showAd(activity)
        } catch (e: Exception) {
        }
    }

    /**
     * Layout inflated by BaseCenterPopupView; each view id looked up in this class is resolved
     * from it.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_dialog_setting_callback

    /**
     * Repaints the two-option switch without changing any setting. True highlights the open option
     * (tv22, img22, flOpenVoice) and false highlights the close option (tv21, img21,
     * flCloseVoice).
     */
    private fun updateVoiceSwitch(voiceIsOpen: Boolean) {
        // Both branches set the same two text colors, two icons and two backgrounds, swapped
        // between the options. Calling it twice with the same value gives the same look.
        if (voiceIsOpen) {
            findViewById<TextView>(R.id.tv21).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            findViewById<TextView>(R.id.tv22).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_common_button
                )
            )
            //设置选择状态
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open_green)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
        } else {
            findViewById<TextView>(R.id.tv21).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.bg_common_button
                )
            )
            findViewById<TextView>(R.id.tv22).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
            //设置选择状态
            findViewById<ImageView>(R.id.img21).setImageResource(R.mipmap.ic_voice_close_green)
            findViewById<ImageView>(R.id.img22).setImageResource(R.mipmap.ic_voice_open)
            contentView.findViewById<FrameLayout>(R.id.flOpenVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            contentView.findViewById<FrameLayout>(R.id.flCloseVoice)
                .setBackgroundResource(R.drawable.bg_white_c12_s1_28d4cf)
        }
    }

    /**
     * Implemented by the opener to learn that the dialog has closed. It is called from onDismiss
     * when closeState is 0, or later through MulticlassWallpaperAct's destroyCallback after the
     * multiclass button.
     */
    interface SettingCloseCallback {
        fun close()
    }
}

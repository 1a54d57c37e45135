/*
 * Shows one pet held in the companion's static slot, loads it in the background and lets the user
 * add it once. startDetail stores the bean before starting the activity, the methods read it back
 * from there, and onDestroy clears it. initListeners runs PetMoveTask under a progress indicator
 * and sets petLoaded on success, while PetManager.hasPet decides the button's starting state. A
 * click goes through the dialog and ad path or straight to postUnlockResult, which stores the
 * unlock flag, reports, adds the pet, disables the button and shows a second ad.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.ActionCallback
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener2
import unnamed.Callback2
import unnamed.EventInfoProvider
import unnamed.EventLogger
import unnamed.EventRecord
import unnamed.EventTracker
import unnamed.PetManager
import unnamed.PetMoveTask
import unnamed.PetPresenter
import unnamed.ReportSource
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.StringToken
import unnamed.AppPrefs
import unnamed.UserSettings
import unnamed.UserStatusManager

class PetDetailAct : BaseActivity() {

    /** 是否允许点击打开 */
    private var openEnabled = false

    /** 宠物是否已加载完成，允许点击 */
    private var petLoaded  = false


    override fun getLayoutId(): Int {
        return R.layout.activity_pet_detail
    }

    override fun initViews() {
        super.initViews()


    }

    override fun setupBackButton() {
        super.setupBackButton()

        // Both flags must be true, so a click does nothing until the pet has loaded and while it
        // is already added.
        findViewById<TextView>(R.id.tvOpenPet).setOnClickListener { view ->
            if (!openEnabled) return@setOnClickListener
            if (!petLoaded) return@setOnClickListener

            // Tracks the click with the current pet's name, or an empty name when no pet is held.
            EventTracker.track(
                StringCrypto.decrypt(""), EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    bean = PetNavigator.getCurrentPet()?.wallpaperName ?: "",
                    pageTag = pageTag.info
                )
            )

            // The dialog and ad run only when ads are on, the user lacks hasVipTypeOne and no
            // unlock flag is stored; a pet unlocked earlier skips straight to postUnlockResult.
            if (AdManager.shouldShowAd() && !UserSettings.hasVipTypeOne() && !isPetUnlocked()) {
                requestPetUnlock()
            } else {
                postUnlockResult()
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }
    }

    override fun initListeners() {
        super.initListeners()

        // With no current pet nothing loads, petLoaded stays false and the button is never
        // enabled, so clicks are ignored.
        val bean = PetNavigator.getCurrentPet() ?: return

        UserSettings.showProgress(StringCrypto.decrypt(""))
        // The task reports back with a bean, and that bean, not the one passed in, is the one
        // shown in the view.
        PetMoveTask(
            bean, object : ResultCallback2<PetBean, PetBean> {
                override fun onSuccess(bean: PetBean) {


                    UserStatusManager.dismissProgress()
                    petLoaded = true

                    // The visibility change and setPet are queued on the view's message queue
                    // rather than run inside the callback.
                    findViewById<RelativeLayout>(R.id.petView).post {
                        findViewById<PetView4Act>(R.id.petView).visibility = View.VISIBLE
                        findViewById<PetView4Act>(R.id.petView).setPet(bean)
                    }
                }

                // A failed load only hides the progress and shows a toast; the open button remains
                // unusable.
                override fun onFailure(bean: PetBean) {
                    UserStatusManager.dismissProgress()
                    ToastUtils.showShort(StringCrypto.decrypt(""))
                }
            }).start()

        // The button state is set right away, before and regardless of the load result.
        if (PetManager.hasPet(bean)) {
            disableOpenButton()
        } else {
            enableOpenButton()
        }
    }

    override fun onStart() {
        super.onStart()

        // Because this sits in onStart, the event repeats each time the screen returns to the
        // foreground, not just on first open.
        EventTracker.track(
            StringCrypto.decrypt(""), EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                status = StringCrypto.decrypt(""),
                bean = PetNavigator.getCurrentPet()?.wallpaperName ?: "",
                pageTag = pageTag.info
            )
        )

        // Each report carries the pet id as text, a token and a source, plus the first-day flag
        // and sex added after construction.
        EventLogger.report(
            EventRecord(
                PetNavigator.getCurrentPet()?.id?.toString() ?: "",
                StringToken.getToken(),
                ReportSource.getDefaultSource()
            ).apply {
                addFirstDay(UserStatusManager.getFirstDayFlag().toString())
                addSexTag(UserSettings.getSex().toString())
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared slot so the companion no longer holds the pet after this screen is
        // gone.
        PetNavigator.setCurrentPet(null)
    }

    /**
     * 启用打开按钮
     */
    private fun enableOpenButton() {
        // Paired with the background change so the flag and the button's look stay in step.
        openEnabled = true
        findViewById<TextView>(R.id.tvOpenPet).setBackgroundResource(R.mipmap.img_open_pet)
    }

    /**
     * 请求奖励广告解锁宠物
     */
    private fun requestPetUnlock() {
        // The ad is requested only if the dialog calls onAction; closing the dialog without it
        // leaves the pet locked.
        WallPaperModuleHelper.showSupportAuthorDialog(this, EventHelper().apply {
            bean = PetNavigator.getCurrentPet()
            actionType = 10
            fromPage = StringCrypto.decrypt("")
        }, object: ActionCallback {
            override fun onAction() {
                UserSettings.showProgress(StringCrypto.decrypt(""), 1)
                AdController.AdLoaderBuilder(AdTag.AD_44020)
                    .withAutoShow()
                    .withAdContainer(AdContainer())
                    .withCallback(object : AdListener2() {
                        // Set only in onAdFinish, so closing the ad before it finishes gives no
                        // unlock, while a failed ad grants the unlock anyway.
                        var rewarded = false
                        override fun onAdLoaded(controller: AdController) {
                            EventTracker.track(
                                StringCrypto.decrypt(""), EventTracker.buildEvent(
                                    StringCrypto.decrypt(""),
                                    StringCrypto.decrypt(""),
                                    status = StringCrypto.decrypt(""),
                                    bean = StringCrypto.decrypt("")
                                )
                            )
                        }

                        override fun onAdFailed(controller: AdController) {
                            postUnlockResult()
                        }

                        override fun onAdShowed(controller: AdController) {
                            // Progress is hidden both when the ad shows and when it closes,
                            // covering either path.
                            UserStatusManager.dismissProgress()
                        }

                        override fun onAdClosed(controller: AdController) {
                            UserStatusManager.dismissProgress()
                            // Unlocks only after onAdFinish has run for this same listener
                            // instance.
                            if (rewarded) postUnlockResult()
                        }

                        override fun onAdFinish(controller: AdController) {
                            EventTracker.track(
                                StringCrypto.decrypt(""), EventTracker.buildEvent(
                                    StringCrypto.decrypt(""),
                                    StringCrypto.decrypt(""),
                                    StringCrypto.decrypt(""),
                                    StringCrypto.decrypt(""),
                                    StringCrypto.decrypt("")
                                )
                            )
                            rewarded = true
                        }

                    }).build().showAd(this@PetDetailAct)
            }
        })
    }

    /**
     * 检查宠物是否已解锁
     */
    private fun isPetUnlocked(): Boolean {
        // The key is a prefix plus the pet id; with no current pet the id part becomes "null", so
        // pet-less checks all share one flag.
        return AppPrefs.getSpUtils().getBoolean(StringCrypto.decrypt("") + PetNavigator.getCurrentPet()?.id, false)
    }

    /**
     * 标记宠物已解锁
     */
    private fun markPetUnlocked() {
        // Uses the same key as isPetUnlocked, so a stored true makes later clicks skip the ad.
        AppPrefs.getSpUtils().put(StringCrypto.decrypt("") + PetNavigator.getCurrentPet()?.id, true)
    }

    /**
     * 添加宠物后展示广告
     */
    private fun loadRewardAd() {
        // Every callback is empty, so whether this ad loads, fails or is closed changes nothing on
        // the screen.
        AdController.AdLoaderBuilder(AdTag.AD_22012)
            .withAutoShow()
            .withAdContainer(AdContainer())
            .withCallback(object : AdListener2() {
                override fun onAdFinish(controller: AdController) {}
                override fun onAdFailed(controller: AdController) {}
                override fun onAdShowed(controller: AdController) {}
                override fun onAdClosed(controller: AdController) {}
            }).build().showAd(this@PetDetailAct)
    }

    /**
     * 标记已解锁并添加宠物
     */
    private fun postUnlockResult() {
        // Runs the preference write, reports and pet adding on the main thread whichever thread
        // the ad callback used.
        runOnUiThread {
            // The flag is stored before addPet, so it is set even if the add callback never
            // arrives.
            markPetUnlocked()
            reportPetOpen()
        }
    }

    /**
     * 上报打开事件并添加宠物
     */
    private fun reportPetOpen() {
        EventLogger.report(
            EventRecord(
                PetNavigator.getCurrentPet()?.id?.toString() ?: "",
                StringToken.getToken(),
                ReportSource.getPetOpenSource()
            ).apply {
                addFirstDay(UserStatusManager.getFirstDayFlag().toString())
                addSexTag(UserSettings.getSex().toString())
            }
        )

        val pet = PetNavigator.getCurrentPet()
        if (pet != null) {
            // The Int result is not checked; every call runs the same tracking, reporting, button
            // and ad steps.
            PetManager.addPet(this, pet, object : Callback2<Int> {
                override fun call(result: Int) {
                    EventTracker.track(
                        StringCrypto.decrypt(""), EventTracker.buildEvent(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            bean = PetNavigator.getCurrentPet()?.wallpaperName ?: "",
                            pageTag = pageTag.info
                        )
                    )
                    EventLogger.report(
                        EventRecord(
                            PetNavigator.getCurrentPet()?.id?.toString() ?: "",
                            StringToken.getToken(),
                            ReportSource.getUnlockSource()
                        ).apply {
                            addFirstDay(UserStatusManager.getFirstDayFlag().toString())
                            addSexTag(UserSettings.getSex().toString())
                        }
                    )
                    // Disabling here makes further clicks no-ops, matching the hasPet check done
                    // at load.
                    disableOpenButton()
                    PetPresenter.onPetOpened(pet)

                    // The second ad follows only after PetManager has called back.
                    loadRewardAd()
                }
            })
        }
    }

    /**
     * 禁用打开按钮
     */
    private fun disableOpenButton() {
        openEnabled = false
        findViewById<TextView>(R.id.tvOpenPet).setBackgroundResource(R.mipmap.button_open_pet_disable)
    }


    /**
     * One static slot shared by the whole process, so only one pet can be held at a time.
     */
    companion object PetNavigator {
        private var currentPet: PetBean? = null

        fun setCurrentPet(currentPet: PetBean?) {
            this.currentPet = currentPet
        }

        fun getCurrentPet(): PetBean? {
            return currentPet
        }

        /** The bean an unlock dialog reports when it has none of its own: the pet last opened. */
        fun getDefaultBean(): PetBean? = currentPet

        /**
         * Same as startDetail, with the same default page tag.
         */
        fun launch(context: Context, bean: PetBean, tag: PageTag = PageTag.UNKNOWN) = startDetail(context, bean, tag)

        fun startDetail(context: Context, bean: PetBean, tag: PageTag = PageTag.UNKNOWN) {
            // Set before startActivity because the new screen reads the slot in initListeners and
            // onStart.
            setCurrentPet(bean)
            val intent = Intent(context, PetDetailAct::class.java)
            // The page tag travels in the intent; callers that pass none get PageTag.UNKNOWN.
            EventInfoProvider.attachPageTag(intent, tag)
            context.startActivity(intent)
        }
    }

}

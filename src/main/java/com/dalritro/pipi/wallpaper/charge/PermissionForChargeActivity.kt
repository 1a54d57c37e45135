/*
 * Guides the user through three permissions a charging feature needs: drawing over other apps,
 * showing on the lock screen and popping up from the background. Each permission has a row that
 * turns into a check mark once it is done. Overlay access is checked and requested through the
 * system. The other two can only be switched on in the app's settings page, so pendingType
 * remembers which one the user went to set, and onStart then asks through CheckPermissionDialog
 * whether it was enabled. Confirmed rows are saved as flags in the charge config, and on destroy
 * ChargeManager's tick listener fires once all three are in place.
 */
package com.dalritro.pipi.wallpaper.charge

import android.os.Build
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.elment.CheckPermissionDialog
import kotlinx.android.synthetic.main.activity_permission_for_charge.*
import unnamed.AdActivityTracker
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 充电权限页面
 */
class PermissionForChargeActivity : BaseActivity() {

    /**
     * Row whose settings trip is in progress: 1 is lock screen, 2 is background pop-up, -1 is
     * none. onStart reads it to decide whether to ask the user, then resets it.
     */
    var pendingType : Int = -1

    override fun getLayoutId(): Int = R.layout.activity_permission_for_charge

    override fun initViews() {
        super.initViews()

        // Lock-screen and pop-up state is not read back from the system here, so those rows rely
        // on earlier confirmations saved in the config, while the overlay row is checked live each
        // time.
        val chargeConfig = ChargeManager.instance.loadChargeConfig()
        // Before Android M overlays need no runtime grant, so the row is shown as done.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays()) {
            updatePermissionUi(0)
        }

        if(chargeConfig.lockShowPermission){
            updatePermissionUi(1)
        }

        if(chargeConfig.backgroundPopPermission){
            updatePermissionUi(2)
        }


    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener { finish() }

        // Setting -1 keeps onStart from showing the confirm dialog when the overlay screen
        // returns, because that result arrives through the callback instead. Below M the click
        // does nothing.
        tvOpenFloatPermission.setOnClickListener {
            pendingType = -1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AdActivityTracker.setAdPending()
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.default.track(
                            StringCrypto.decrypt(""),
                            EventTracker.default.mergeProps(
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt("")
                            )
                        )
                        // For type 0 only the on-screen row changes, and no config flag is kept
                        // for overlays.
                        updatePermissionUi(0)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringCrypto.decrypt(""))
                    }
                })
            }
        }


        // The settings page reports nothing back, so the row type is remembered and checked with
        // the user in onStart.
        tvOpenLockShow.setOnClickListener {
            pendingType = 1
            AdActivityTracker.setAdPending()
            PermissionUtils.launchAppDetailsSettings()
        }

        tvOpenPop.setOnClickListener {
            pendingType = 2
            AdActivityTracker.setAdPending()
            PermissionUtils.launchAppDetailsSettings()
        }
    }

    override fun initData() {
        super.initData()

        EventTracker.default.track(
            StringCrypto.decrypt(""),
            EventTracker.default.mergeProps(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                actionType = StringCrypto.decrypt("")
            )
        )
    }

    /**
     * Also runs on the first start, when pendingType is still -1, so the dialog appears only after
     * returning from a settings trip started by one of the two rows.
     */
    override fun onStart() {
        super.onStart()

        if (pendingType == -1) return

        /**
         * 权限检测
         */
        DialogBuilder.Builder(this)
            .setView(CheckPermissionDialog(this, pendingType)
                .withCallBack(object : CheckPermissionDialog.ChoiceCallback {
                    override fun onChoice(choiceType: Int /*dialog的每个类型*/, choice: Int /*1是去开启*/) {
                        // Only choice 1 counts as confirmed. Any other choice leaves the row and
                        // the saved flag unchanged, so the user can try again.
                        if (choice == 1) {
                            when (choiceType) {
                                1 -> {
                                    EventTracker.default.track(
                                        StringCrypto.decrypt(""),
                                        EventTracker.default.mergeProps(
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt("")
                                        )
                                    )
                                }

                                2 -> {
                                    EventTracker.default.track(
                                        StringCrypto.decrypt(""),
                                        EventTracker.default.mergeProps(
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt(""),
                                            StringCrypto.decrypt("")
                                        )
                                    )
                                }
                            }

                            // choiceType comes from the dialog, which was built with pendingType,
                            // so it names the same row even though pendingType is reset below.
                            updatePermissionUi(choiceType)
                        }
                    }
                }))
            .show()

        // Reset right after show(), not after the choice, so a later onStart without a new
        // settings trip shows no dialog.
        pendingType = -1
    }


    override fun onDestroy() {
        super.onDestroy()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mChargeManager = ChargeManager.instance
            val chargeConfig = mChargeManager.loadChargeConfig()
            // Fires only on M and above, and only when overlay access is granted and both flags
            // are confirmed. Below M it never fires here.
            if (PermissionUtils.isGrantedDrawOverlays() && chargeConfig.backgroundPopPermission && chargeConfig.lockShowPermission) {
                mChargeManager.tickListener?.onTick()
            }
        }

        // Cleared in every case, after the possible onTick, so the listener is used at most once
        // from this screen.
        ChargeManager.instance.tickListener = null

    }

    /**
     * 更新权限界面信息
     */
    fun updatePermissionUi(type: Int) {
        // Reloads and saves the whole config on every call, so flags written elsewhere are kept.
        // For type 0 or an unknown type it saves the config unchanged.
        val mChargeManager = ChargeManager.instance
        val mChargeConfig = mChargeManager.loadChargeConfig()

        when (type) {
            0 -> {
                tvOpenFloatPermission.visibility = View.GONE
                imgOpenFloatOk.visibility = View.VISIBLE
            }
            1 -> {
                tvOpenLockShow.visibility = View.GONE
                imgOpenLockOk.visibility = View.VISIBLE
                mChargeConfig.lockShowPermission = true
            }
            2 -> {
                tvOpenPop.visibility = View.GONE
                imgOpenPopOk.visibility = View.VISIBLE
                mChargeConfig.backgroundPopPermission = true
            }
        }

        mChargeManager.saveChargeConfig(mChargeConfig)
    }
}

/*
 * Runs the settings screen, with rows for the about page, cache cleaning, logout, a policy action
 * and a checkbox guarded by a dialog. initData sets cachePath and shows the cache size, so it must
 * run before the clean row is used. Cleaning is confirmed through a GeneralDialog. Its right
 * button deletes the directory contents inside executeCached and posts the toast and size refresh
 * back through runOnUiThread. Logout hides its own button and posts LoginEvent(loggedIn = false)
 * on the default EventBus. The quit button's starting visibility comes from
 * UserStatusManager.hasUserConfig.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.executeCached
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AdShareHelper
import unnamed.DialogBuilder
import unnamed.LoginEvent
import unnamed.StringCrypto
import unnamed.UserStatusManager

/**
 * 设置
 */
class SettingsActivity : BaseActivity() {

    /**
     * Empty until initData fills it; both the size display and the clean action read it.
     */
    var cachePath: String = ""

    override fun getLayoutId(): Int {
        return R.layout.layout_settings_activity
    }

    override fun initViews() {
        super.initViews()

        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
    }

    override fun initEvent() {
        super.initEvent()

        findViewById<RelativeLayout>(R.id.rlSettingAbout).setOnClickListener {
            startActivity(Intent(this, AboutAct::class.java))
        }
        findViewById<RelativeLayout>(R.id.rlSettingClean).setOnClickListener {
            DialogBuilder.PopupBuilder(this@SettingsActivity).setDialog(GeneralDialog(this).
            setTitle(StringCrypto.decode("")).
            setContent(StringCrypto.decode("")).
            setListener(object : GeneralDialog.ClickListener {
                override fun leftClick() {
                }

                override fun rightClick() {
                    // Only the deleteAllInDir result picks the toast, and the result of
                    // DownloadHelper.clearCache is not checked.
                    executeCached {
                        val deleteAllInDir = FileUtils.deleteAllInDir(cachePath)
                        DownloadHelper.clearCache()
                        runOnUiThread { 
                            if (deleteAllInDir){
                                ToastUtils.showShort(StringCrypto.decode(""))
                                // The size is read again only after a successful delete.
                                setCacheFileSize()
                            }else{
                                ToastUtils.showShort(StringCrypto.decode(""))
                            }
                        }
                    }
                }

            })).show()
        }
        findViewById<TextView>(R.id.tvSettingQuit).setOnClickListener {
            DialogBuilder.PopupBuilder(this@SettingsActivity).setDialog(GeneralDialog(this).
            setTitle(StringCrypto.decode("")).
            setContent(StringCrypto.decode("")).
            setListener(object : GeneralDialog.ClickListener {
                override fun leftClick() {
                }

                override fun rightClick() {

                    // Hiding the button at once stops a second logout from this screen.
                    findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE
                    //清除用户信息
                    EventBus.getDefault().post(LoginEvent(loggedIn = false))
                }

            })).show()
        }

        findViewById<RelativeLayout>(R.id.rlSettingPolicy).setOnClickListener {
            AdShareHelper.reportBasicInfo(this@SettingsActivity)
        }


        findViewById<CheckBox>(R.id.cbSettingSpecial).setOnClickListener {
            // By the time this listener runs, the click has already toggled the box, so false
            // means the user just unchecked it. It is forced back on until the dialog settles: the
            // left button unchecks it and the right button keeps it checked. Checking the box
            // shows no dialog.
            if (!findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked) {
                findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = true
                DialogBuilder.PopupBuilder(this@SettingsActivity).setDialog(GeneralDialog(this).
                setMode(GeneralDialog.Mode.LEFT.name).
                setTitle(StringCrypto.decode("")).
                setContent(StringCrypto.decode("")).
                setListener(object : GeneralDialog.ClickListener {
                    override fun leftClick() {
                        findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = false
                    }

                    override fun rightClick() {
                        findViewById<CheckBox>(R.id.cbSettingSpecial).isChecked = true
                    }

                })).show()
            }
        }

    }

    override fun initData() {
        super.initData()

        cachePath = WallPaperModuleHelper.getCacheBasePath(this)
        setCacheFileSize()
        // Logout is offered only when a user config is stored.
        if (UserStatusManager.hasUserConfig()){
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tvSettingQuit).visibility = View.GONE
        }
    }

    private fun setCacheFileSize() {
        executeCached {
            // blankj's FileUtils.getSize returns a formatted size string, which goes straight into
            // the text view.
            val size = FileUtils.getSize(cachePath)
            runOnUiThread { findViewById<TextView>(R.id.tvCleanAbleSize).text = size }
        }
    }
}

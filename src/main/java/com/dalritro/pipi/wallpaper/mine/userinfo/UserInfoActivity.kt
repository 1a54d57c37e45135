/*
 * Shows a profile screen with avatar, name, gender and age rows. The name and avatar come from the
 * stored user config when one exists; otherwise the name row opens a login dialog. initViews wires
 * the row clicks and then fills the static labels, and initData registers for EventBus, attaches
 * the presenter and logs a tracking event. The UserInfoView callbacks fill or reset the gender and
 * age rows, and setUserInfo caches the age choices and gender code that the companion dialogs read
 * and change.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AgeListener
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.GenderListener
import com.bumptech.glide.Glide
import unnamed.LoginEvent
import unnamed.StringCrypto
import unnamed.UserInfoView
import unnamed.UserSettings
import unnamed.UserStatusManager

class UserInfoActivity : BaseActivity(), UserInfoView {


    /**
     * Attached to this activity in initData; loadUserInfo forwards to its requestUserInfo.
     */
    private val presenter = HomePresenter()

    // 1 or 2, depending on the selected sex description
    private var gender = 0
    /**
     * Stays null until setUserInfo runs. showAgeDialog treats null as not yet loaded: it shows a
     * toast and requests the info again instead of opening the dialog.
     */
    private var ageDescList: ArrayList<String>? = null

    private fun initInfoRows() {
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decrypt("")

        // The avatar row reuses the shared row layout, so its rulerId image is hidden here.
        findViewById<View>(R.id.userInfoAvatarInclude).findViewById<ImageView>(R.id.rulerId).visibility =
            View.GONE
        findViewById<View>(R.id.userInfoAvatarInclude).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.title).text =
            StringCrypto.decrypt("")
        // With a stored config, the name row shows the config's scheme and the avatar loads from
        // its query. The row is then made non-clickable, so taps no longer open the login dialog.
        if (UserSettings.hasUserConfig()) {
            findViewById<View>(R.id.userInfoNameInclude).isClickable = false
            findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text =
                UserStatusManager.getUserConfig()?.config?.scheme
            Glide.with(this).load(UserStatusManager.getUserConfig()?.config?.query).into(
                findViewById<View>(R.id.userInfoAvatarInclude)!!.findViewById<ImageView>(R.id.userInfoAvatar)!!
            )
        } else {
            // Without a config, the name row shows a placeholder label, stays clickable for login,
            // and the avatar falls back to the bundled head image.
            findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text =
                StringCrypto.decrypt("")
            findViewById<View>(R.id.userInfoNameInclude).isClickable = true
            Glide.with(this).load(R.mipmap.ic_head_w44)
                .into(
                    findViewById<View>(R.id.userInfoAvatarInclude)!!.findViewById<ImageView>(R.id.userInfoAvatar)!!
                )
        }
    }

    /**
     * Runs on the main thread because it changes views. Only a logged-in event does anything;
     * other LoginEvents leave the rows as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.loggedIn) {
            findViewById<View>(R.id.userInfoNameInclude).findViewById<TextView>(R.id.info).text =
                UserStatusManager.getUserConfig()?.config?.scheme
            Glide.with(this).load(UserStatusManager.getUserConfig()?.config?.query).into(
                findViewById<View>(R.id.userInfoAvatarInclude)!!.findViewById<ImageView>(R.id.userInfoAvatar)!!
            )
            findViewById<View>(R.id.userInfoNameInclude).isClickable = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_user_info_activity
    }

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.userInfoGenderInclude).setOnClickListener {
            showGenderDialog(
                this@UserInfoActivity,
                it
            )
        }
        findViewById<View>(R.id.userInfoAgeInclude).setOnClickListener {
            showAgeDialog(
                this@UserInfoActivity,
                it
            )
        }
        findViewById<View>(R.id.userInfoNameInclude).setOnClickListener {
            showLoginDialog(
                this@UserInfoActivity,
                it
            )
        }
        // Must run after the listeners are set, because setOnClickListener makes a view clickable
        // again. Calling it earlier would undo the isClickable = false for a stored config.
        initInfoRows()
    }

    override fun loadUserInfo() {
        presenter.requestUserInfo()
    }

    override fun setUserInfo(bean: UserInfoBean) {
        findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.info).text =
            bean.sexDesc
        findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.info).text =
            bean.ageDesc
        // Cached for showAgeDialog. A later clearUserInfo does not reset it.
        ageDescList = bean.ageDescList
        // A description equal to this decrypted label gives 2, and any other description gives 1.
        // For example, a non-matching sexDesc leaves gender at 1.
        gender = when (bean.sexDesc == StringCrypto.decrypt("")) {
            true -> 2
            else -> 1
        }
    }

    /**
     * Resets only the displayed gender and age text. The cached gender code and age list keep
     * their last values.
     */
    override fun clearUserInfo(len: Int) {
        findViewById<View>(R.id.userInfoGenderInclude).findViewById<TextView>(R.id.info).text =
            StringCrypto.decrypt("")
        findViewById<View>(R.id.userInfoAgeInclude).findViewById<TextView>(R.id.info).text =
            StringCrypto.decrypt("")
    }

    override fun initData() {
        super.initData()
        // Lets onMessageEvent receive LoginEvent posts while the activity stays registered.
        EventBus.getDefault().register(this)
        presenter.attachView(this)
        EventTracker.bucketTrack(
            StringCrypto.decrypt(""),
            EventTracker.fieldHU(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                eventType = StringCrypto.decrypt("")
            )
        )
    }

    companion object {
        /**
         * Logs a tracking event, then opens GenderDialog seeded with the current gender code. A
         * selection updates both the code and the row text.
         */
        private fun showGenderDialog(activity: UserInfoActivity, view: View) {
            EventTracker.bucketTrack(
                StringCrypto.decrypt(""),
                EventTracker.fieldHU(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            with(DialogBuilder.PopupBuilder(activity)) {
                setCustomView(
                    GenderDialog(
                        activity,
                        activity.gender,
                        object : GenderListener {
                            override fun onSelected(selectedText: String?) {
                                // The elvis return leaves onSelected entirely when no text was
                                // chosen.
                                when (selectedText ?: return) {
                                    StringCrypto.decrypt("") -> {
                                        activity.gender = 2
                                    }
                                    StringCrypto.decrypt("") -> {
                                        activity.gender = 1
                                    }
                                }
                                // The row text changes even when selectedText matches neither
                                // label; in that case gender keeps its previous code.
                                activity.findViewById<View>(R.id.userInfoGenderInclude)!!.findViewById<TextView>(R.id.info)!!.text = selectedText
                            }
                        })
                )
            }.show()
        }

        private fun showAgeDialog(activity: UserInfoActivity, view: View) {
            if (activity.ageDescList == null) {
                Toast.makeText(
                    activity.applicationContext,
                    StringCrypto.decrypt(""), Toast.LENGTH_SHORT
                ).show()
                activity.loadUserInfo()
                return
            }
            // Tracking runs only once the age list is known, not on the toast-and-reload path.
            EventTracker.bucketTrack(
                StringCrypto.decrypt(""),
                EventTracker.fieldHU(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // ageDescList was checked for null above, and the cached list is handed to the dialog
            // as it stands.
            DialogBuilder.PopupBuilder(activity)
                .setCustomView(AgeDialog(activity, activity.ageDescList!!, object : AgeListener {
                    override fun onSelected(selectedText: String?) {
                        // A selection only changes the displayed age text; nothing here stores it
                        // or sends it to the presenter.
                        if (selectedText == null) return
                        activity.findViewById<View>(R.id.userInfoAgeInclude)!!.findViewById<TextView>(R.id.info)!!.text = selectedText
                    }
                })).show()
        }

        /**
         * Opens the login dialog with no tracking event. The screen changes its name and avatar
         * only when a LoginEvent with loggedIn true arrives.
         */
        private fun showLoginDialog(activity: UserInfoActivity, view: View) {
            DialogBuilder.PopupBuilder(activity)
                .setCustomView(LoginDialog(activity)).show()
        }
    }
}

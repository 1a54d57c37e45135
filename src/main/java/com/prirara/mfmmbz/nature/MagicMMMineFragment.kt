/*
 * Shows the user card on a profile screen and keeps it in step with login and device events
 * received through EventBus. initData subscribes the fragment, picks the logged-in or logged-out
 * card from the stored user config, and wires the taps to the login dialog, VIP page, info report,
 * app-switch screen and customer-service link. Login events redraw the card and save or delete the
 * user JSON in SPUtils. Device events toggle the VIP image and the nickname colour.
 */
package com.prirara.mfmmbz.nature

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.databinding.MagicmmFragmentMineBinding
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdShareHelper
import unnamed.AppLinkOpener
import unnamed.DeviceInfoEvent
import unnamed.DialogBuilder
import unnamed.DensityUtils
import unnamed.AvatarLoader
import unnamed.LoginEvent
import unnamed.StringCrypto
import unnamed.TextRes
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.VipNavigator

class MagicMMMineFragment : BaseVBFragment<MagicmmFragmentMineBinding, ViewModel>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MagicmmFragmentMineBinding {
        return MagicmmFragmentMineBinding.inflate(inflater, container, false)
    }

    /**
     * Registration comes first so that login and device events posted after setup reach the
     * subscriber methods below.
     */
    override fun initData() {
        //注册登录事件
        EventBus.getDefault().register(this)
        //尝试读取登录信息
        val userConfig = UserSettings.loadUserConfig()
        if (userConfig?.config != null) {
            bindUserCard(userConfig.config)
        }
        // The config is read again here, and a missing config leaves the placeholder avatar and
        // the login button showing.
        if (UserSettings.loadUserConfig()?.config == null) {
            showLoggedOutState()
        }
        binding.vipImage.setOnClickListener {
            VipNavigator.openVipPage(requireContext(), EventHelper().apply { fromPage = StringCrypto.decode("") })
        }
        //去登录按钮
        binding.avatarImage.setOnClickListener {
            showLoginDialog()
        }
        binding.nicknameText.setOnClickListener {
            showLoginDialog()
        }
        binding.loginButtonText.setOnClickListener{
            showLoginDialog()
        }
        binding.settingLayout.setOnClickListener {
            AdShareHelper.reportBasicInfo(requireContext())

        }
        binding.functionSwitchLayout.setOnClickListener {
            startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
        }
        binding.groupQqLayout.setOnClickListener {
            AppLinkOpener.open(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
        }
        // The label is chosen once at setup from the company login flag, and later login events do
        // not refresh it.
        binding.caseNumberText.setText(if (UserSettings.isCompanyLoggedIn()) TextRes.loggedIn else TextRes.loggedOut)
    }
    private fun showLoginDialog() {
        //如果登录了，不弹出登陆框
        if (UserSettings.hasUserConfig()) return
        val popupView = DialogBuilder.PopupBuilder(requireContext())
            .asCustom(LoginDialog(requireContext()))
        popupView.show()
    }
    private fun bindUserCard(user: UriRequest.Uri2?) {
        // A null user returns before any view changes, so the card keeps its current state.
        user ?: return
        binding.nicknameText.visibility = View.VISIBLE
        // The avatar is 100 dp converted to pixels, for example 300 px at a density of 3.0; query
        // supplies the image and scheme supplies the nickname.
        AvatarLoader.loadCircle(binding.avatarImage, user.query, DensityUtils.dp2px(100, requireContext()))
        binding.nicknameText.text = user.scheme
        binding.loginButtonText.visibility = View.GONE
    }

    private fun showLoggedOutState() {
        binding.nicknameText.visibility = View.GONE
        binding.avatarImage.setImageResource(R.mipmap.wi4pgv)
        binding.loginButtonText.visibility = View.VISIBLE
    }



    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Both branches change views, which is why delivery is on the main thread. Logout clears
        // UserSettings, removes the SPUtils entry and restores the placeholder card before the
        // toast.
        if (event.loggedIn) {
            //登录成功
            val userConfig = event.userInfo
            // 显示用户信息
            bindUserCard(userConfig?.config)
            // 保存用户信息到本地存储
            val userJson = GsonUtils.toJson(userConfig)
            Tag.logTag("${StringCrypto.decode("")}${userJson}")
            SPUtils.getInstance().put(StringCrypto.decode(""), userJson)

        } else {
            // 登录退出
            UserSettings.setUserConfig(null)
            // 删除用户信息
            SPUtils.getInstance().remove(StringCrypto.decode(""))
            //恢复展示
            showLoggedOutState()
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    /**
     * 监听设备用户信息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        val userInfo = event.devicesUserInfo
        // A null devicesUserInfo leaves the VIP image and the nickname colour unchanged.
        userInfo ?: return
        // A vip value of 0 shows the VIP image with a black nickname. Any other value hides the
        // image and applies a parsed colour, and Color.parseColor throws IllegalArgumentException
        // on text that is not a valid colour.
        if (userInfo.vip == 0) {
            binding.vipImage.visibility = View.VISIBLE
            binding.nicknameText.setTextColor(Color.BLACK)
        } else {
            binding.vipImage.visibility = View.GONE
            binding.nicknameText.setTextColor(Color.parseColor(StringCrypto.decode("")))
        }
    }
}

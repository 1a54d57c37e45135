/*
 * Runs the profile tab: it shows the user's avatar, nickname and VIP status, and sends taps on its
 * entries to other screens or external links. On first view setup it binds any saved user config
 * and then registers with EventBus. The LoginEvent and DeviceInfoEvent handlers run on the main
 * thread and update the header later. The registration is dropped in onDestroy. Logging in stores
 * the user as JSON in SPUtils, while logging out clears that entry and the UserSettings config.
 * Several taps record an EventTracker event before they start their target.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLinkOpener
import unnamed.DeviceInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.LoginEvent
import unnamed.PageLifecycle
import unnamed.MineRefreshEvent
import unnamed.StringCrypto
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.VipNavigator

class MineFragment : BaseFragment(), PageLifecycle {

    /**
     * 关注
     */
    private fun onAttentionClick(c: MineFragment, view: View) {
        // Reads the nullable context, so the activity is started only while the fragment still has
        // a host context.
        c.context?.let {
            val intent = Intent(it, MyAttentionSubjectAct::class.java)
            startActivity(intent)
        }
    }

    private fun onSetHistoryClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Unlike onAttentionClick, this uses requireContext, which throws if the fragment is not
        // attached.
        val intent = Intent(requireContext(), HasSetHistoryActivity::class.java)
        startActivity(intent)
    }

    private fun onDeskClick(c: MineFragment, view: View) {
        val aty = c.requireContext()
        DeskAct.start(aty)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: LoginEvent) {
        // A true loggedIn binds and saves the event's user info; any other login event is handled
        // as a logout.
        if (event.loggedIn) {
            val conf = event.userInfo
            bindUserInfo(conf)

            // The same object that was just bound is serialized with Gson, logged, and then
            // written to the default SPUtils store so it survives a restart.
            val gson = GsonUtils.toJson(conf)
            Tag.logTag("${StringCrypto.decode("")}$gson")
            // 保存用户信息
            SPUtils.getInstance().put(StringCrypto.decode(""), gson)
        } else {
            // The logout order is: clear the UserSettings config, remove the stored JSON, reset
            // the header views, then show a toast.
            UserSettings.setUserConfig(null)
            // 清除用户信息
            SPUtils.getInstance().remove(StringCrypto.decode(""))
            resetUserInfoView()
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViewsOnce, so the handlers keep receiving events
        // until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onItemSelected(position: Int) {}
    override fun initViewsOnce() {
        super.initViewsOnce()
        // The saved config is bound before registering, so a LoginEvent delivered after
        // registration overwrites what was restored here.
        loadUserInfo()
        EventBus.getDefault().register(this)
    }

    override fun initViews() {
        super.initViews()
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode("")))
    }

  override fun lazyLoad() {
      super.lazyLoad()
      // This only starts loading device info; the VIP labels are set nowhere but in the
      // DeviceInfoEvent handler below.
      UserStatusManager.loadDeviceInfo()
  }

    override fun initListeners() {
        super.initListeners()
        val deskSwitch = AdManager.getInnerAdConfig()
        // The desk icon shows only when an inner ad config exists and its customerSwitch is
        // exactly 1. A null config or any other value hides it. This runs on every initListeners
        // call.
        requireView().findViewById<ImageView>(R.id.imgMineDesk).isVisible = deskSwitch != null && deskSwitch.customerSwitch == 1
    }

    /**
     * 登录/注册
     */
    private fun onLoginClick(c: MineFragment, view: View) {
        // 检查是否登录
        val isLogin = UserSettings.hasUserConfig()
        // The dialog opens only while no user config exists, so taps from a logged-in user do
        // nothing.
        if (!isLogin) {
            EventTracker.track(
                StringCrypto.decode(""), EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )

            // Each tap builds a new LoginDialog inside a new popup.
            DialogBuilder.PopupBuilder(c.requireContext())
                .setView(LoginDialog(c.requireContext()))
                .show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        // The login area is a ConstraintLayout Group, so its click is wired through the
        // setGroupClickListener extension rather than setOnClickListener.
        setGroupClickListener(requireView().findViewById<Group>(R.id.gpMineLogin)!!) {
            onLoginClick(this, it)
        }

        requireView().findViewById<TextView>(R.id.tvMineCollect).setOnClickListener {
            onCollectClick(this, it)
        }
        requireView().findViewById<TextView>(R.id.tvMineDownload).setOnClickListener {
            onDownloadClick(this, it)
        }
        requireView().findViewById<TextView>(R.id.tvMineAttention).setOnClickListener {
            onAttentionClick(this, it)
        }
        requireView().findViewById<ImageView>(R.id.imgMineSet).setOnClickListener {
            onSettingsClick(this, it)
        }
        requireView().findViewById<ImageView>(R.id.imgVip).setOnClickListener {
            onVipClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clMineHistory).setOnClickListener {
            onSetHistoryClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clSwitch).setOnClickListener {
            onSwitchClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clMineMake).setOnClickListener {
            onMakeHistoryClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clMineQQ).setOnClickListener {
            onQqGroupClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clMineDouYin).setOnClickListener {
            onDouYinClick(this, it)
        }
        requireView().findViewById<ConstraintLayout>(R.id.clMineKuaiShou).setOnClickListener {
            onKuaiShouClick(this, it)
        }
        // This listener is attached even when initListeners hid the desk icon; a hidden view
        // simply receives no taps.
        requireView().findViewById<ImageView>(R.id.imgMineDesk).setOnClickListener {
            onDeskClick(this, it)
        }
    }

    /**
     * 处理快手点击
     */
    private fun onKuaiShouClick(c: MineFragment, view: View) {
        // Opens the KuaiShou link without recording a tracker event, unlike the DouYin and QQ
        // group handlers.
        AppLinkOpener.open(requireActivity(), LinkType.KUAI_SHOU)
    }

    private fun onVipClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // The EventHelper carries a fromPage value into VipNavigator along with the context.
        VipNavigator.openVipPage(requireContext(), EventHelper().apply {
            fromPage = StringCrypto.decode("")
        })
    }

    private fun onDouYinClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        AppLinkOpener.open(requireActivity(), LinkType.DOU_YIN)
    }

    private fun onSwitchClick(c: MineFragment, view: View) {
        val intent = Intent(requireContext(), AppSwitchActivity::class.java)
        startActivity(intent)
    }

    /**
     * 进入QQ群
     */
    private fun onQqGroupClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        AppLinkOpener.open(requireActivity(), LinkType.QQ_GROUP)
    }

    /**
     * 制作历史
     */
    private fun onMakeHistoryClick(c: MineFragment, view: View) {
        val intent = Intent(requireContext(), MakeHistoryListActivity::class.java)
        startActivity(intent)
    }

    /**
     * 收藏
     */
    private fun onCollectClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Type 1 selects the collect branch of createWallPaperIntent.
        val intent = createWallPaperIntent(1)
        startActivity(intent)
    }

    /**
     * 下载
     */
    private fun onDownloadClick(c: MineFragment, view: View) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Type 3 selects the download branch of createWallPaperIntent.
        val intent = createWallPaperIntent(3)
        startActivity(intent)
    }

    /**
     * 处理设置
     */
    private fun onSettingsClick(c: MineFragment, view: View) {
        val intent = Intent(requireContext(), SettingsActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 重置用户信息显示
     */
    private fun resetUserInfoView() {
        // 重置头像
        Glide.with(this).load(R.mipmap.ic_mine_default_head_pic).into(requireView().findViewById<CircleImageView>(R.id.imgMineHead)!!)
        // Glide.with(this) ties the default-avatar load to the fragment's lifecycle, and the name
        // label is reset at the same time.
        requireView().findViewById<TextView>(R.id.tvMineName).text = StringCrypto.decode("")
    }

    private fun bindUserInfo(conf: UriRequest?) {
        // The avatar URL comes from config.query and the nickname from config.scheme. Both are
        // null when conf or its config is null.
        val icon = conf?.config?.query
        val nickname = conf?.config?.scheme

        // 更新用户信息
        requireView().findViewById<TextView>(R.id.tvMineName).text = nickname ?: ""

        // With no avatar URL the previous image stays, so the default or earlier avatar remains
        // visible.
        if (icon != null) {
            // 更新头像
            Glide.with(requireContext()).load(icon).into(requireView().findViewById<CircleImageView>(R.id.imgMineHead))
        }
    }

    /**
     * 重新加载用户信息
     */
    private fun loadUserInfo() {
        val instance = UserSettings

        // 读取用户信息
        val conf = instance.loadUserConfig()

        // With no stored config the header keeps its layout defaults.
        if (conf != null) {
            bindUserInfo(conf)
        }
    }

    private fun createWallPaperIntent(type: Int): Intent {
        // The nullable context is passed straight to the Intent constructor.
        val intent = Intent(context, WallPaperListActivity::class.java)
        // Types 0 to 3 each pick their own value, and any other number uses the else branch. For
        // example, 3 takes the download branch and 7 falls through to else.
        val typeValue = when (type) {
            0 -> {
                StringCrypto.decode("")
            }

            1 -> {
                // 收藏
                StringCrypto.decode("")
            }

            2 -> {
                StringCrypto.decode("")
            }

            3 -> {
                StringCrypto.decode("")
            }

            else -> {
                StringCrypto.decode("")
            }
        }
        // The list screen receives the chosen value as a single extra under one key.
        intent.putExtra(StringCrypto.decode(""), typeValue)
        return intent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: DeviceInfoEvent) {
        // A null devicesUserInfo leaves both VIP labels unchanged.
        event.devicesUserInfo?.let {
            // Only a vip value of 0 counts as non-VIP and shows fixed texts; any other value shows
            // the vipDoc text from the event.
            if (it.vip == 0) {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = StringCrypto.decode("")
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = StringCrypto.decode("")
            } else {
                requireView().findViewById<TextView>(R.id.tvVipInfo).text = it.vipDoc
                requireView().findViewById<TextView>(R.id.tvVipGuide).text = StringCrypto.decode("")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MineRefreshEvent) {
    }
}

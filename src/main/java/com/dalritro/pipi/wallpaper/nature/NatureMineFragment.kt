/*
 * Shows the nature-styled personal page: the user's name and avatar, a VIP status area, and
 * entries for login, settings, VIP purchase, app switching and customer service. When views are
 * first built, the saved user profile is read back from SPUtils as JSON. After that, EventBus
 * login and device-info events, delivered on the main thread, keep the views and the stored copy
 * in step. The bus registration made in initViewsOnce lasts until onDestroy. Every view lookup
 * goes through findCachedView, whose per-id cache is emptied in onDestroyView so a rebuilt view
 * hierarchy is searched fresh.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.LinkType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.SettingsActivity
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity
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
import unnamed.StringCrypto
import unnamed.TextRes
import unnamed.AppConfig
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.VipNavigator

/**
 * 功能描述: 自然风格 我的页面
 **/
class NatureMineFragment : BaseFragment(), PageLifecycle {

    var viewPagerAdapter: ViewPagerFragmentAdapter? = null

    override fun onItemSelected(position: Int) {
    }

    /**
     * Restores the stored profile before registering for events, so the views show the last known
     * user before any LoginEvent arrives.
     */
    override fun initViewsOnce() {
        super.initViewsOnce()
        loadUserInfo()
        EventBus.getDefault().register(this)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        UserSettings.getBodyType()
    }

    override fun initListeners() {
        super.initListeners()
        // Reacts only while no user config is held. A logged-out click records a tracking event
        // and opens the login dialog; after login a click does nothing.
        setGroupClickListener(findCachedView(R.id.gpMineLogin) as Group) {
            if (!UserSettings.hasUserConfig()) {
                // 这里是点击登录的时候，弹出登录/注册的弹窗
                EventTracker.track(StringCrypto.decode(""), EventTracker.createEvent(
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")
                ))
                DialogBuilder.PopupBuilder(requireContext())
                    .asCustom(LoginDialog(requireContext()))
                    .show()
            }
        }

        (findCachedView(R.id.clSet) as ConstraintLayout).setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        (findCachedView(R.id.clMineVip) as ConstraintLayout).setOnClickListener {
            // Records a tracking event first, then opens the VIP page with an EventHelper whose
            // fromPage names this page as the source.
            EventTracker.track(StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")
            ))
            VipNavigator.openVipPage(requireContext(), EventHelper().apply { fromPage = StringCrypto.decode("") })

        }
        (findCachedView(R.id.clSwitch) as ConstraintLayout).setOnClickListener {
            startActivity(Intent(requireContext(), AppSwitchActivity::class.java))
        }
        (findCachedView(R.id.clMineQQ) as ConstraintLayout).setOnClickListener {
            AppLinkOpener.open(requireActivity(), LinkType.QQ_CUSTOMER_SERVICES)
        }
    }

    /**
     * Hides the VIP entry when UserSettings reports the feature disabled. It picks the case text
     * by comparing the build flavor with a fixed decoded value.
     */
    override fun initData() {
        super.initData()
        (findCachedView(R.id.clMineVip) as ConstraintLayout).visibility =
            if (UserSettings.isFeatureDisabled()) View.GONE else View.VISIBLE
        // 根据配置选择显示的文案
        (findCachedView(R.id.tvCaseView) as CaseNumberTextView).text =
            if (AppConfig.getFlavor() == StringCrypto.decode("")) TextRes.matchedCaseText() else TextRes.defaultCaseText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here rather than in onDestroyView keeps the subscription for the whole
        // fragment lifetime, matching the registration in initViewsOnce.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so that lookups after the view is recreated do not return views from
        // the destroyed hierarchy.
        clearViewCache()
    }

    /**
     * When a stored profile string is present, it is parsed into a UriRequest, logged, made the
     * current user config and shown. A missing or empty entry leaves the views at their layout
     * defaults.
     */
    private fun loadUserInfo() {
        val decode = SPUtils.getInstance().getString(StringCrypto.decode(""))
        if (!TextUtils.isEmpty(decode)) {
            val uriRequest = GsonUtils.fromJson(decode, UriRequest::class.java)
            Tag.logTag(StringCrypto.decode("") + uriRequest)
            UserSettings.setUserConfig(uriRequest)
            updateUserViews(uriRequest)
        }
    }

    /**
     * The avatar URL comes from config.query and the name from config.scheme. A null name clears
     * the label, and a null URL leaves the current avatar image in place.
     */
    private fun updateUserViews(resp: UriRequest?) {
        val faceUrl: String? = resp?.config?.query
        val petName: String? = resp?.config?.scheme
        (findCachedView(R.id.tvMineName) as TextView).text = petName ?: ""
        if (faceUrl != null) {
            Glide.with(requireContext()).load(faceUrl).into(findCachedView(R.id.imgMineHead) as CircleImageView)
        }
    }

    private fun resetProfile() {
        Glide.with(this).load(R.mipmap.ic_mine_default_head_pic).into(findCachedView(R.id.imgMineHead) as CircleImageView)
        (findCachedView(R.id.tvMineName) as TextView).text = StringCrypto.decode("")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // On login, the new info is shown and stored as JSON under the key that loadUserInfo
        // reads, so the next view creation restores it. On logout, the config, the stored copy and
        // the profile views are cleared and a toast is shown.
        if (event.loggedIn) {
            val info = event.userInfo
            updateUserViews(info)
            val userStr = GsonUtils.toJson(info)
            Tag.logTag(StringCrypto.decode("") + userStr)
            SPUtils.getInstance().put(StringCrypto.decode(""), userStr)
        } else {
            UserSettings.setUserConfig(null)
            SPUtils.getInstance().remove(StringCrypto.decode(""))
            resetProfile()
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        // A null payload is ignored. A vip value of 0 selects fixed texts for both labels; any
        // other value shows the provided vipDoc as the info text.
        val mData = event.devicesUserInfo
        if (mData != null) {
            if (mData.vip == 0) {
                (findCachedView(R.id.tvVipInfo) as TextView).text = StringCrypto.decode("")
                (findCachedView(R.id.tvVipGuide) as TextView).text = StringCrypto.decode("")
            } else {
                (findCachedView(R.id.tvVipInfo) as TextView).text = mData.vipDoc
                (findCachedView(R.id.tvVipGuide) as TextView).text = StringCrypto.decode("")
            }
        }
    }

    /**
     * Maps a tab index to a flag extra for the wallpaper list screen. Indexes 0 to 3 each pick
     * their own flag, and any other index, such as 4 or -1, falls to the else branch.
     */
    private fun createWallPaperListIntent(tdIdx: Int): Intent {
        val intent = Intent(context, WallPaperListActivity::class.java)
        val flag = when (tdIdx) {
            0 -> StringCrypto.decode("")
            1 -> StringCrypto.decode("")
            2 -> StringCrypto.decode("")
            3 -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }
        intent.putExtra(StringCrypto.decode(""), flag)
        return intent
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_mine_nature
    }

  /**
   * Per-id cache of views found in the current view hierarchy.
   */
  private val viewCache = mutableMapOf<Int, View>()

  override fun clearViewCache() {
    viewCache.clear()
  }

  override fun findCachedView(id: Int): View? {
    // A hit returns at once. A miss searches the root view, and only a found view is cached, so a
    // null result (no view yet, or an unknown id) is retried on the next call.
    val cachedView = viewCache[id] ?: view?.findViewById<View?>(id)?.also {
      viewCache[id] = it
    }
    return cachedView
  }
}

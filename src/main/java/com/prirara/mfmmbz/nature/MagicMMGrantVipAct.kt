/*
 * Shows a VIP purchase screen with a horizontal product list, a pay-type selector, a purchase
 * button and a user header. Products arrive through PayManager.requestProductsForUser into
 * performProductInfo, and the chosen product is shown by bindProductInfo. The purchase button
 * reads adapter.data at selectedIndex, records a tracking event, checks the network and, when
 * required, login, then startPay hands a configured VipPayController to PayManager. payTypeHelper
 * is created in initData and is read by bindProductInfo and getPayType. The activity registers
 * with EventBus in initData, unregisters in onDestroy, and refreshes the header when a logged-in
 * LoginEvent arrives.
 */
package com.prirara.mfmmbz.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import kotlinx.android.synthetic.main.magicmm_activity_grant_vip_nature.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DensityUtils
import unnamed.DeviceInfoEvent
import unnamed.EventTracker
import unnamed.AvatarLoader
import unnamed.LaunchHelper
import unnamed.LoginEvent
import unnamed.DialogBuilder
import unnamed.ResultCallback2
import unnamed.SessionManager
import unnamed.StringCrypto
import unnamed.UriRequest
import unnamed.UserStatusManager
import unnamed.VipPayController

/**
 * 自然风格的VIP购买页面
 */
@Route(path = "/nature/VipActivity")
class MagicMMGrantVipAct : BaseVipActivity() {

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    companion object Launcher {
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, MagicMMGrantVipAct::class.java))
        }
    }

    /**
     * Created on first access; besides the rows, it holds selectedIndex, which both the item click
     * and the purchase click read.
     */
    val adapter: CuteVipProductAdapter by lazy {
        CuteVipProductAdapter()
    }

    val vipBannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter(this, arrayListOf())
    }

    /**
     * Assigned in initData; bindProductInfo throws if it runs before that, while getPayType falls
     * back to ALI.
     */
    lateinit var payTypeHelper: PayTypeViewHelper

    /**
     * 支付宝下单
     */
    private val aliPayHelper = AliPayHelper(this)

    override fun getLayoutId() = R.layout.magicmm_activity_grant_vip_nature

    override fun initViews() {
        super.initViews()
        val userInfo = UserStatusManager.userInfo
        val wallpaperVipDto = userInfo?.wallpaperVipDto
        val wallpaperVipList = wallpaperVipDto?.wallpaperVipList
        // A horizontal layout, so products scroll sideways in one row.
        listVip.layoutManager =
            LinearLayoutManager(this@MagicMMGrantVipAct, LinearLayoutManager.HORIZONTAL, false)
        listVip.adapter = adapter
    }

    /**
     * The callback's list goes to performProductInfo, which ignores an empty list.
     */
    override fun initListeners() {
        super.initListeners()
        // 加载商品数据
        PayManager.requestProductsForUser { productList ->
            performProductInfo(productList)
        }
    }


    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            onBackPressed()
        }

        // 设置产品列表适配器监听
        adapter.setOnItemClickListener { adapter, _, position ->
            val cuteAdapter = adapter as CuteVipProductAdapter
            // The index is stored before rebinding. The size check skips binding for a position
            // past the data, and notifyDataSetChanged redraws every row so the old highlight
            // clears.
            cuteAdapter.selectedIndex = position
            val productList = cuteAdapter.data
            if (position < productList.size) {
                bindProductInfo(productList[position])
            }
            cuteAdapter.notifyDataSetChanged()
        }

        tvVipGrant.setOnClickListener {
            // isValid returns false for another click on this view within 1000 ms, so repeated
            // taps do not start a second payment.
            if (!DebouncingUtils.isValid(tvVipGrant, 1000L)) {
                return@setOnClickListener
            }

            // Stays null when selectedIndex is past the end, for example index 0 on an empty list.
            var bottomBean: VipProductBean? = null
            adapter
            val productList = adapter.data
            if (adapter.selectedIndex < productList.size) {
                bottomBean =
                    productList[adapter.selectedIndex]
            }
            // Tracking runs before the null, network and login checks, so a click on an empty list
            // is still recorded, with an empty goods name.
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode(""), bottomBean?.showGoodsName ?: "",
                    BaseVipActivity.currentHelper()?.bean?.execId ?: "",
                    fromPage = BaseVipActivity.currentHelper()?.fromPage ?: ""
                )
            )
            if (bottomBean == null) {
                return@setOnClickListener
            }
            // 检查网络连接
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(StringCrypto.decode(""))
                return@setOnClickListener
            }

            // 检查登录状态
            if (SessionManager.isLoginRequired() && !UserStatusManager.isLoggedIn()) {
                // This dialog cannot be cancelled, and payment for the same product resumes only
                // through onLoginSuccess.
                DialogBuilder.PopupBuilder(this@MagicMMGrantVipAct)
                    .setCancelable(false)
                    .asCustom(
                        LoginDialog(this@MagicMMGrantVipAct).withLoginSuccessCallBack(object :
                            LoginDialog.LoginSuccessCallBack {
                            override fun onLoginSuccess() {
                                startPay(bottomBean!!)
                            }
                        }))
                    .show()
            } else {
                startPay(bottomBean!!)
            }
        }
        tvVipAgreement.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode("")
                )
            )
            // The launch string is built by joining decoded pieces around the title text and this
            // parameter.
            val param = StringCrypto.decode("")
            val text = UserStatusManager.buildTitle()
            LaunchHelper.launchFromJson(
                this@MagicMMGrantVipAct,
                StringCrypto.decode("") + text + StringCrypto.decode("") + param + StringCrypto.decode("")
            )
        }
        // Logged-in users get no action. For others, this login dialog has no success callback, so
        // the header refreshes only through LoginEvent.
        clUserInfo.setOnClickListener {
            if (UserStatusManager.isLoggedIn()) {
                return@setOnClickListener
            }
            DialogBuilder.PopupBuilder(this@MagicMMGrantVipAct)
                .asCustom(
                    LoginDialog(this@MagicMMGrantVipAct)
                )
                .show()
        }
    }

    /**
     * The nickname comes from config.scheme and the avatar URL from config.query, and each
     * defaults to empty. The avatar size is 100 dp converted to pixels.
     */
    private fun updateUserInfo(userInfo: UriRequest?) {
        tvVipNickName.text = userInfo?.config?.scheme ?: ""
        AvatarLoader.loadCircle(iv_avatar, userInfo?.config?.query ?: "", DensityUtils.dp2px(100, this))
    }

    /**
     * The extra text shows only when goodsExtDoc is non-empty, and the renew label shows only for
     * VIP commodities. Every call also passes the bean to payTypeHelper.
     */
    private fun bindProductInfo(bean: VipProductBean) {
        if (!TextUtils.isEmpty(bean.goodsExtDoc)) {
            tvProductInfo.visibility = View.VISIBLE
            tvProductInfo.text = bean.goodsExtDoc
        } else {
            tvProductInfo.visibility = View.GONE
        }

        tvVipRenew.visibility = if (PayManager.isVipCommodity(bean)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        payTypeHelper.setVipProduct(bean)
    }

    /**
     * 开始支付流程
     */
    private fun startPay(bottomBean: VipProductBean) {
        // Only VIP commodities are attached to aliPayHelper.
        if (PayManager.isVipCommodity(bottomBean)) {
            aliPayHelper.vipProduct = bottomBean
        }
        val payController = VipPayController(this@MagicMMGrantVipAct, bottomBean).apply {
            callback = object : ResultCallback2<Int, Int> {
                override fun onSuccess(result: Int) {
                    // A successful result closes the screen through finishAndDismiss(0).
                    finishAndDismiss(0)
                }

                override fun onFailure(error: Int) {
                }
            }
            // Reads the pay type currently selected in payTypeHelper.
            payType = this@MagicMMGrantVipAct.getPayType()
            // The shared event helper gets the pay mode before the controller takes it. When it is
            // null, no mode is recorded and the controller receives null.
            val helper = BaseVipActivity.eventHelper
            helper?.payMode = payType
            eventHelper = helper
            aliPayHelper = this@MagicMMGrantVipAct.aliPayHelper
        }
        // Purchase starts only after the callback, pay type, event helper and aliPayHelper are all
        // set.
        PayManager.startPurchase(payController)
    }

    private fun loadCachedUserInfo() {
        // A missing or empty cached value skips the whole restore.
        val userInfoJson = SPUtils.getInstance().getString(StringCrypto.decode(""))
        if (!TextUtils.isEmpty(userInfoJson)) {
            // The cached JSON is parsed, logged, stored in UserStatusManager and shown in the
            // header.
            val userInfo = GsonUtils.fromJson(userInfoJson, UriRequest::class.java)
            Tag.logTag(StringCrypto.decode("") + userInfo)
            UserStatusManager.setUserConfig(userInfo)
            updateUserInfo(userInfo)
        }
    }

    /**
     * Any Exception, including an uninitialised payTypeHelper, yields PayType.ALI.
     */
    private fun getPayType() = try {
        payTypeHelper.getPayType()
    } catch (throwable: Exception) {
        PayType.ALI
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
        // 清理支付宝资源
        aliPayHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Logged-out events leave the header unchanged.
        if (event.loggedIn) {
            updateUserInfo(event.userInfo)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        event.userInfo?.vip
    }

    override fun initData() {
        super.initData()
        // Registration happens here, so events arrive only after initData.
        EventBus.getDefault().register(this)
        // The no-VIP tip is hidden for VIP users.
        tv_no_vip_tip.visibility = if (UserStatusManager.isVipUser()) View.GONE else View.VISIBLE

        UserStatusManager.getBodyType()

        // The cached profile is restored before the pay-type views are built.
        loadCachedUserInfo()

        // 初始化支付方式
        payTypeHelper = PayTypeViewHelper(rlPayRoot).apply {
            // The style is set before execute.
            setStyle(PayTypeViewHelper.Style.NATURE)
            execute()
        }

        // 初始化支付宝回调
        aliPayHelper.eventHelper = BaseVipActivity.eventHelper
        // After a successful payment is confirmed, the screen closes through the back action.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            onBackPressed()
        }
    }

    fun performProductInfo(dataList: ArrayList<VipProductBean>) {
        // An empty list returns early and leaves the current products unchanged.
        if (dataList.size == 0) {
            return
        }
        // The adapter picks a product using the current pay type and binds it through the
        // callback.
        adapter.chooseProduct(dataList, getPayType()) {
            bindProductInfo(it)
        }
    }
}

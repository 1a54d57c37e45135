/*
 * Sells VIP products on a screen: it loads the user's products into a horizontal list, lets the
 * user pick one and a payment type, and starts the purchase. The adapter's selectedIndex is the
 * shared state: list clicks set it, and the grant button reads it back. A grant click is debounced
 * and tracked, then checks the network and login before startPay builds a VipPayController. That
 * controller shares this screen's aliPayHelper and the base class's eventHelper, and PayManager
 * then runs the purchase. EventBus login events and a cached user config in SPUtils both feed the
 * nickname view.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DeviceInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.LaunchHelper
import unnamed.LoginEvent
import unnamed.ResultCallback2
import unnamed.SessionManager
import unnamed.StringCrypto
import unnamed.UriRequest
import unnamed.UserStatusManager
import unnamed.VipPayController

// 自然系列的开通VIP页面
class NatureGrantVipAct : BaseVipActivity() {

    /**
     * Bound to this activity for its whole life. It is released in onDestroy and handed to every
     * VipPayController built in startPay.
     */
    private val aliPayHelper = AliPayHelper(this)

    /**
     * Assigned in initData. Reading it earlier throws, which currentPayType catches.
     */
    lateinit var payTypeHelper: PayTypeViewHelper

    /**
     * Lazy, so the first access from initViews or setupBackButton creates the single instance.
     */
    val productAdapter: NatureVipProductAdapter by lazy { NatureVipProductAdapter() }
    val bannerAdapter: VipBannerAdapter by lazy { VipBannerAdapter(this, ArrayList()) }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initData, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // Only login events update the nickname. A logged-out event leaves the current text as it
        // is.
        if (event.loggedIn) {
            this.showNickName(event.userInfo)
        }
    }

    override fun initViews() {
        super.initViews()

        val userinfo = UserStatusManager.userInfo
        val vipList = userinfo?.wallpaperVipDto?.wallpaperVipList


        // Products scroll sideways, in one row.
        this.findViewById<RecyclerView>(R.id.listVip).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        this.findViewById<RecyclerView>(R.id.listVip).adapter = productAdapter

    }

    override fun getLayoutId(): Int = R.layout.activity_grant_vip_nature

    override fun setupBackButton() {
        super.setupBackButton()
        this.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this.onCloseClick(it)
        }

        // A click stores the index and shows that product's info if the index is in range. It then
        // redraws every row, because the selection state lives in the adapter.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            val vipAdapter = adapter as NatureVipProductAdapter
            vipAdapter.selectedIndex = position
            val products = vipAdapter.data
            if (position < products.size) {
                showProductInfo(products[position])
            }
            vipAdapter.notifyDataSetChanged()
        }

        this.findViewById<BLTextView>(R.id.tvVipGrant).setOnClickListener {
            onGrantClick(it)
        }
        this.findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener {
            onAgreementClick(it)
        }

        this.findViewById<ConstraintLayout>(R.id.clUserInfo).setOnClickListener {
            onLoginClick(it)
        }

    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    override fun initListeners() {
        super.initListeners()
        // The product list arrives asynchronously through this callback and goes to
        // showProductList.
        PayManager.requestProductsForUser { list ->
            showProductList(list)
        }
    }

    fun showProductList(list: ArrayList<VipProductBean>) {
        // An empty list returns early, so the adapter keeps whatever it already holds.
        if (list.size == 0) return
        // The adapter chooses a default product using the current pay type, and this callback
        // shows that product's info.
        productAdapter.chooseProduct(list, currentPayType()) {
            showProductInfo(it)
        }
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)

        // The no-VIP tip is hidden for users who already have VIP.
        this.findViewById<TextView>(R.id.tv_no_vip_tip).visibility =
            if (UserStatusManager.isVipUser()) View.GONE else View.VISIBLE

        UserStatusManager.getBodyType()

        // Restores the cached user before the pay type views are built.
        loadSavedUserInfo()

        // Creates the pay type selector inside rlPayRoot with the NATURE style. From here on,
        // currentPayType can read it.
        payTypeHelper = PayTypeViewHelper(this.findViewById(R.id.rlPayRoot)).apply {
            setStyle(PayTypeViewHelper.Style.NATURE)
            execute()
        }

        aliPayHelper.apply {
            this.eventHelper = BaseVipActivity.eventHelper
            // After an Alipay success is confirmed by the user, the screen closes through
            // onBackPressed.
            this.aliPaySuccessfulAndClickSureCallBack = {
                onBackPressed()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        event.userInfo?.vip
    }


    private fun showNickName(userBean: UriRequest?) {
        // The nickname is the config's scheme. It shows an empty text when the user or any field
        // in the chain is null.
        this.findViewById<TextView>(R.id.tvVipNickName).text = userBean?.config?.scheme ?: ""
    }

    /**
     * The info text is shown only when goodsExtDoc is non-empty, and the renew label only for VIP
     * commodities. Both are recomputed on every call.
     */
    private fun showProductInfo(productBean: VipProductBean) {
        if (!TextUtils.isEmpty(productBean.goodsExtDoc)) {
            this.findViewById<TextView>(R.id.tvProductInfo).apply {
                visibility = View.VISIBLE
                text = productBean.goodsExtDoc
            }
        } else {
            this.findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
        }

        this.findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isVipCommodity(productBean)) View.VISIBLE else View.GONE
        // Needs payTypeHelper to be assigned already, because this line does not guard the
        // lateinit.
        payTypeHelper.setVipProduct(productBean)
    }

    companion object {

        fun start(activity: Context) {
            // The plain context-based start helper. The intent carries no extras.
            activity.startActivity(Intent(activity, NatureGrantVipAct::class.java))
        }
    }

    private fun onGrantClick(view: View) {
        // Taps on the grant button that come within 1000 ms of an accepted tap are ignored.
        if (!DebouncingUtils.isValid(this.findViewById<BLTextView>(R.id.tvVipGrant), 1000)) {
            return
        }

        var selectedProduct: VipProductBean? = null
        val products = productAdapter.data
        // If selectedIndex is past the end, for example index 0 with an empty list,
        // selectedProduct stays null. Tracking still fires, but no purchase starts.
        if (productAdapter.selectedIndex < products.size) {
            selectedProduct = products[productAdapter.selectedIndex]
        }
        // Missing product or helper values are tracked as empty strings rather than skipped.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                selectedProduct?.showGoodsName ?: "",
                BaseVipActivity.helperAccessor.eventHelper?.bean?.execId ?: "",
                fromPage = BaseVipActivity.helperAccessor.eventHelper?.fromPage ?: ""
            )
        )

        selectedProduct?.let {
            // This return leaves onGrantClick itself, not just the let block.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(StringCrypto.decrypt(""))
                return
            }
            // If login is required and no user config exists, a dialog that cannot be cancelled is
            // shown. Payment then resumes only from its success callback, with the same product.
            if (SessionManager.isLoginRequired() && !UserStatusManager.hasUserConfig()) {
                DialogBuilder.PopupBuilder(this)
                    .setCancelable(false)
                    .setView(
                        LoginDialog(this).withLoginSuccessCallBack(
                            object : LoginDialog.LoginSuccessCallBack {
                                override fun onLoginSuccess() {
                                    startPay(selectedProduct!!)
                                }
                            }
                        )
                    )
                    .show()
            } else {
                startPay(it)
            }
        }
    }

    private fun onAgreementClick(view: View) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )
        // The agreement link is built from several pieces plus UserStatusManager.buildTitle(),
        // then opened through LaunchHelper.
        val queryValue = StringCrypto.decrypt("")
        val link = StringCrypto.decrypt("") + UserStatusManager.buildTitle() +
            StringCrypto.decrypt("") + queryValue + StringCrypto.decrypt("")
        LaunchHelper.launchFromJson(
            this,
            link
        )
    }

    private fun onLoginClick(view: View) {
        // When a user config already exists, the tap does nothing.
        if (!UserStatusManager.hasUserConfig()) {
            DialogBuilder.PopupBuilder(this)
                .setView(LoginDialog(this)).show()
        }
    }

    private fun loadSavedUserInfo() {
        // A cached JSON config is parsed into a UriRequest, logged, stored in UserStatusManager
        // and shown. If the string is empty, nothing changes.
        val config = SPUtils.getInstance().getString(StringCrypto.decrypt(""))
        if (!TextUtils.isEmpty(config)) {
            val userBean = GsonUtils.fromJson(config, UriRequest::class.java)
            Tag.logTag(StringCrypto.decrypt("") + userBean)
            UserStatusManager.setUserConfig(userBean)
            this.showNickName(userBean)
        }
    }

    /**
     * Falls back to ALI whenever the helper throws, including before payTypeHelper has been
     * assigned in initData.
     */
    private fun currentPayType(): PayType {
        return try {
            payTypeHelper.getPayType()
        } catch (ignore: Exception) {
            PayType.ALI
        }
    }

    private fun startPay(productBean: VipProductBean) {

        // Only VIP commodities set vipProduct. For any other product, the value from an earlier
        // call stays in place.
        if (PayManager.isVipCommodity(productBean))
            aliPayHelper.vipProduct = productBean

        val payInfo = VipPayController(
            this, // activity
            productBean // 商品
        ).apply {
            // On success the screen closes through finishAndDismiss(0). A failure needs no action
            // on this screen.
            this.callback = (object : ResultCallback2<Int, Int> {
                override fun onSuccess(code: Int) {
                    this@NatureGrantVipAct.finishAndDismiss(0)
                }

                override fun onFailure(code: Int) {
                }
            })
            this.payType = currentPayType()
            // The shared eventHelper records the chosen pay mode before the controller takes it,
            // so later tracking sees the same payment type.
            val helper = BaseVipActivity.eventHelper
            helper?.payMode = this.payType
            this.eventHelper = helper
            this.aliPayHelper = this@NatureGrantVipAct.aliPayHelper
        }
        // PayManager takes over from here and reports back only through the callback set above.
        PayManager.startPurchase(payInfo)
    }
}

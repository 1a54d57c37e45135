/*
 * Shows a VIP purchase screen with a horizontal product list, a pay-type selector, an optional
 * agreement checkbox and a vertical banner, and turns a tap on the grant button into a purchase
 * through PayManager. Setup runs through the base-class hooks: initViews binds the list and user
 * info, setupBackButton wires the clicks, initListeners requests products and VIP status, and
 * initData builds payTypeHelper, prepares the Alipay helper and fetches the banner. A grant click
 * passes debounce, selection, network and login checks before purchaseProduct hands a configured
 * VipPayController to PayManager. A successful payment ends in finishAndDismiss, which posts
 * update events and leaves the page.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ABType
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ExperimentConfigManager
import unnamed.ApiCallback
import unnamed.Detain4ClickBackHelper
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.FeatureToggle
import com.bumptech.glide.Glide
import unnamed.IntentChecker
import unnamed.LaunchHelper
import unnamed.ListExposureHelper
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.VipBannerModel
import unnamed.VipGrantedEvent
import unnamed.VipPayController
import unnamed.VipUpdateEvent

class GrantVipAct : BaseVipActivity() {
    /**
     * Decides what a back press does through the scene it reports; onGrantClick dismisses it
     * before starting a purchase.
     */
    var sceneDispatcher: Detain4ClickBackHelper = Detain4ClickBackHelper(this)
    /**
     * Its selectedIndex decides which product the grant button buys.
     */
    val adapter by lazy { VipProductAdapter() }

    /**
     * Assigned only in initData; getPayType tolerates reads made before that.
     */
    lateinit var payTypeHelper: PayTypeViewHelper

    /**
     * Created with the activity and released in onDestroy; it receives the product only when that
     * product is a VIP commodity.
     */
    private val aliPayHelper = AliPayHelper(this@GrantVipAct)

    /**
     * Starts with an empty list and is filled by fetchOpenVipBanner before the banner is started.
     */
    val vipBannerAdapter by lazy {
        VipBannerAdapter(this, ArrayList())
    }

    /**
     * Tracks the purchase with the chosen pay type, then configures a controller for this product.
     * A successful result closes the page through finishAndDismiss(0), while a failure leaves the
     * page open so the user can retry.
     */
    private fun purchaseProduct(product: VipProductBean) {
        val payType = getPayType()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                product.showGoodsName.orEmpty(),
                BaseVipActivity.eventHelper?.bean?.execId.orEmpty(),
                payType.code,
                popId = BaseVipActivity.eventHelper?.fromPage.orEmpty()
            )
        )
        // Non-VIP products are bought without being attached to the Alipay helper.
        if (PayManager.isVipCommodity(product)) {
            aliPayHelper.vipProduct = product
        }
        val vipPayController = VipPayController(this@GrantVipAct, product)
        vipPayController.callback = (
            object : ResultCallback2<Int, Int> {
                override fun onSuccess(result: Int) {
                    //关闭弹窗
                    finishAndDismiss(0)
                }

                override fun onFailure(result: Int) {
                }
            }
        )
        vipPayController.payType = payType
        // Writes the pay type into the shared static eventHelper as well; when that helper is null
        // the controller receives null.
        vipPayController.eventHelper = (BaseVipActivity.eventHelper?.also {
            it.payMode = payType
        })

        vipPayController.aliPayHelper = aliPayHelper
        // The controller gets the checkbox object itself, so it sees whatever checked state the
        // box has when it reads it.
        vipPayController.agreementBox = findCachedView(R.id.cbAgree) as CheckBox
        PayManager.startPurchase(vipPayController)
    }

    /**
     * Joins decoded fixed pieces around the user signature and an id into one launch string for
     * LaunchHelper.
     */
    private fun openRenewPage(act: GrantVipAct) {
        val id = StringCrypto.decode("")
        val openId = UserSettings.buildSignature()
        LaunchHelper.launchFromJson(
            act,
            StringCrypto.decode("") + openId + StringCrypto.decode("") + id + StringCrypto.decode("")
        )
    }

    /**
     * The name comes from config.scheme and the photo URL from config.query. When data or its
     * config is null, only the name falls back to fixed text and the photo is left unchanged.
     */
    private fun bindUserInfo(data: UriRequest?) {
        val loaded = data?.config?.also { userInfo ->
            val photoUrl = userInfo.query
            (findCachedView(R.id.tvName) as TextView).text = userInfo.scheme ?: ""
            photoUrl?.let {
                Glide.with(this)
                    .load(it)
                    .into(findCachedView(R.id.imgPhoto) as CircleImageView)
            }
        }
        if (loaded == null) {
            (findCachedView(R.id.tvName) as TextView).text = StringCrypto.decode("")
        }
    }

    /**
     * Any exception, including reading payTypeHelper before initData assigns it, yields
     * PayType.ALI.
     */
    private fun getPayType(): PayType {
        return try {
            payTypeHelper.getSelectedType()
        } catch (ignore: Exception) {
            PayType.ALI
        }
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Runs only after banner data arrives. The lifecycle observer ties the banner's auto-play to
     * this activity.
     */
    private fun setupBanner() {
        (findCachedView(R.id.openVipBanner) as Banner<*, *>).visibility = View.VISIBLE
        (findCachedView(R.id.openVipBanner) as Banner<*, *>).addBannerLifecycleObserver(this@GrantVipAct)
            .setAdapter(vipBannerAdapter).setOrientation(Banner.VERTICAL).setIndicator(
                CircleIndicator(this@GrantVipAct), false
            ).start()
    }

    /**
     * Calls the superclass back handling directly, so this class's onBackPressed and its detain
     * scene are not run again.
     */
    private fun exitPage() {
        UserSettings.dismissProgress(this@GrantVipAct)
        super.onBackPressed()
    }

    /**
     * Parses one string field of the response as an OpenVipBannerItemBeanGroup. The banner is set
     * up only when lamps is non-null, and a failed request leaves the banner as the layout
     * declares it.
     */
    private fun fetchOpenVipBanner() {
        VipBannerModel().fetchOpenVipBanner(object :
            ApiCallback.ApiResponseListener {
            override fun onSuccess(obj: JSONObject?) {
                val vipObj = obj?.let {
                    GsonUtils.fromJson(
                        it.optString(StringCrypto.decode("")),
                        OpenVipBannerItemBeanGroup::class.java
                    )
                }
                vipObj?.lamps?.also {
                    vipBannerAdapter.setDatas(it)
                    setupBanner()
                }
            }

            override fun onFailure(obj: JSONObject?) {
            }
        })
    }

    /**
     * When the launch intent passes IntentChecker, the app is restarted and this page closes one
     * second later on the main thread; otherwise it closes at once.
     */
    private fun handleBackNavigation() {
        if (IntentChecker.checkIntent(intent)) {
            UserSettings.restartApp(StringCrypto.decode(""), context = this@GrantVipAct)
            Handler(Looper.getMainLooper()).postDelayed(
                { exitPage() }, 1000
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads this.adapter rather than the listener's adapter argument. The full refresh redraws
     * every item so the previously selected one loses its highlight.
     */
    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        showProductInfo(this.adapter.data[position])
        this.adapter.selectedIndex = position
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Updates the detail text, the agreement box and the renew link for one product, then tells
     * the pay-type helper which product is active.
     */
    private fun showProductInfo(item: VipProductBean) {
        val notEmpty = TextUtils.isEmpty(item.goodsExtDoc).not()
        if (notEmpty) {
            (findCachedView(R.id.tvProductInfo) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.tvProductInfo) as TextView).text = item.goodsExtDoc
        } else {
            (findCachedView(R.id.tvProductInfo) as TextView).visibility = View.GONE
        }
        val isVipCommodity = PayManager.isVipCommodity(item)

        // The agreement box appears only when the product is a VIP commodity and the experiment
        // has mark 1; in every other case it is hidden.
        if (isVipCommodity && ExperimentConfigManager.hasMark(
                ABType.CHECK_IS_AGREE_PROXY, 1
            )
        ) {
            (findCachedView(R.id.cbAgree) as CheckBox).visibility = View.VISIBLE
        } else {
            (findCachedView(R.id.cbAgree) as CheckBox).visibility = View.GONE
        }

        (findCachedView(R.id.tvVipRenew) as TextView).visibility =
            if (isVipCommodity) View.VISIBLE else View.GONE

        payTypeHelper.setVipProduct(item)
    }

    /**
     * Tracks the back press and lets sceneDispatcher choose the outcome. PAY_SUCCESSFUL closes the
     * page as after a purchase, CLOSE performs the normal back, and any other scene keeps the page
     * open.
     */
    override fun onBackPressed() {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                popId = BaseVipActivity.eventHelper?.fromPage.orEmpty()
            )
        )
        sceneDispatcher.show(BaseVipActivity.eventHelper) { scene ->
            when (scene) {
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    finishAndDismiss(0)
                }

                Detain4ClickBackScene.CLOSE -> {
                    // Inside the lambda this still reaches the activity's superclass, so the
                    // override is not re-entered.
                    super.onBackPressed()
                }

                else -> {
                }
            }
        }
    }

    /**
     * The Alipay helper is released after the base teardown has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        aliPayHelper.release()
    }

    /**
     * Runs on every start, including a return from another app, so the exposure event can be sent
     * more than once per page.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                eleId = StringCrypto.decode(""),
                execId = BaseVipActivity.eventHelper?.bean?.execId.orEmpty(),
                popId = BaseVipActivity.eventHelper?.fromPage.orEmpty()
            )
        )
    }

    /**
     * Sets the grant button's text, fills the user header and attaches the product adapter to a
     * horizontal list.
     */
    override fun initViews() {
        super.initViews()
        (findCachedView(R.id.tvVipGrant) as TextView).text = PayManager.agreeProxyText
        bindUserInfo(UserSettings.loadUserConfig())

        (findCachedView(R.id.listVip) as RecyclerView).layoutManager =
            LinearLayoutManager(this@GrantVipAct, RecyclerView.HORIZONTAL, false)
        (findCachedView(R.id.listVip) as RecyclerView).adapter = adapter
    }

    /**
     * Registers every click and check listener the page uses, after the base class sets up its
     * own.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener {
            onCloseClick(it)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onProductItemClick(
                adapter, view, position
            )
        }
        (findCachedView(R.id.tvVipGrant) as TextView).setOnClickListener {
            onGrantClick(it)
        }

        (findCachedView(R.id.tvVipAgreement) as TextView).setOnClickListener {
            openAgreementPage(it)
        }

        (findCachedView(R.id.cbAgree) as CheckBox).setOnCheckedChangeListener { button, isChecked ->
            onAgreeChanged(button, isChecked)
        }

        (findCachedView(R.id.tvVipRenew) as TextView).setOnClickListener {
            openRenewPage(this)
        }
    }

    private fun onGrantClick(view: View) {
        sceneDispatcher.dismiss()
        // A second click on the grant button within 1000 ms is ignored.
        val isValid = DebouncingUtils.isValid(findCachedView(R.id.tvVipGrant) as TextView, 1000)
        if (!isValid) return

        var product: VipProductBean? = null
        val data = adapter.data
        // With an empty product list, for example size 0 and selectedIndex 0, product stays null.
        // The click is still tracked with an empty name and then stops at the null check.
        if (adapter.selectedIndex < data.size) {
            product = data[adapter.selectedIndex]
        }
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                product?.showGoodsName ?: "",
                BaseVipActivity.eventHelper?.bean?.execId.orEmpty(),
                payTypeHelper.getSelectedType().code,
                popId = BaseVipActivity.eventHelper?.fromPage.orEmpty()
            )
        )
        // 检查商品是否为空
        if (product == null) {
            return
        }

        // 检查网络连接
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }

        // 检查登录状态
        val isLoginEnabled = FeatureToggle.isEnabled()
        val isLoggedIn = UserSettings.isLoggedIn()

        // A login prompt is shown only when the feature toggle is on and the user is not logged
        // in; in every other case the purchase starts at once.
        if (isLoginEnabled && !isLoggedIn) {
            // 需要登录：显示登录弹窗
            DialogBuilder.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(
                    LoginDialog(this).withLoginSuccessCallBack(
                        object : LoginDialog.LoginSuccessCallBack {
                            // product is a var captured by this callback, so it cannot be
                            // smart-cast; the earlier return guarantees it is non-null.
                            override fun onLoginSuccess() {
                                // 登录成功后执行购买流程
                                purchaseProduct(product!!)
                            }
                        })
                )
                .show()
        } else {
            // 已登录或无需登录：直接执行购买流程
            purchaseProduct(product!!)
        }
    }

    /**
     * Only records the change, with one label for checked and another for unchecked; the checkbox
     * state is read later by the pay controller.
     */
    private fun onAgreeChanged(button: CompoundButton?, isChecked: Boolean) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                if (isChecked) StringCrypto.decode("") else StringCrypto.decode("")
            )
        )
    }

    /**
     * Tracks the click, then builds the launch string the same way openRenewPage does, with
     * request params in place of the signature.
     */
    private fun openAgreementPage(view: View) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        val id = StringCrypto.decode("")
        val reportTaskId = UserStatusManager.buildRequestParams()
        LaunchHelper.launchFromJson(
            this,
            StringCrypto.decode("") + reportTaskId + StringCrypto.decode("") + id + StringCrypto.decode("")
        )
    }

    /**
     * Without VIP type one, the description gets fixed text. Otherwise each list entry with
     * vipType 1 writes its date, so the last such entry wins, and a missing tvDes view skips the
     * write.
     */
    private fun refreshVipInfo() {
        UserStatusManager.loadDeviceInfo(object : UserStatusManager.ResultCallback {
            override fun onResult(code: Int) {
                if (!UserSettings.hasVipTypeOne()) {
                    (findCachedView(R.id.tvDes) as TextView?)?.text = StringCrypto.decode("")
                    return
                }

                UserSettings.getUserInfo()?.wallpaperVipDto?.wallpaperVipList?.forEach { item ->
                    if (item.vipType == 1) {
                        val tvDes = findCachedView(R.id.tvDes) as TextView? ?: return@forEach
                        tvDes.text = item.vipDate ?: ""
                    }
                }
            }
        })
    }

    /**
     * Products and VIP status are requested here, after the views and click handlers exist.
     */
    override fun initListeners() {
        super.initListeners()
        PayManager.requestProductsForUser(onSuccess = { result ->
            performProductInfo(result)
        })
        refreshVipInfo()
    }

    /**
     * An empty list returns early and leaves the adapter unchanged. Otherwise the adapter picks a
     * product for the current pay type and reports it back to showProductInfo.
     */
    fun performProductInfo(products: ArrayList<VipProductBean>) {
        val notEmpty = products.size != 0
        if (notEmpty.not()) return
        adapter.chooseProduct(products, getPayType()) { result ->
            showProductInfo(result)
        }
    }

    override fun initData() {
        super.initData()
        // Requires rlPayRoot in the layout; the !! throws if it is absent.
        payTypeHelper = PayTypeViewHelper(findCachedView(R.id.rlPayRoot)!!).apply { execute() }
        aliPayHelper.eventHelper = BaseVipActivity.eventHelper
        // After an Alipay success is confirmed, the back path runs so that sceneDispatcher decides
        // how the page closes.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            onBackPressed()
        }
        fetchOpenVipBanner()
    }

    /**
     * Resets list exposure tracking, dismisses the detail popup if it still exists, and tells
     * subscribers that VIP state changed.
     */
    override fun finishAndDismiss(result: Int) {
        ListExposureHelper.reset()
        WallPaperModuleHelper.getPopupRef()?.get()?.dismiss()
        EventBus.getDefault().post(VipUpdateEvent())

        // The extra granted event is posted only when the page was opened from one specific
        // source.
        if (BaseVipActivity.eventHelper?.fromPage == StringCrypto.decode("")) {
            EventBus.getDefault().post(VipGrantedEvent())
        }
        handleBackNavigation()
    }

    override fun getLayoutId() = R.layout.activity_grant_vip

    /**
     * vipGranted is static, so it is shared by every instance and lasts as long as the process.
     */
    companion object {
        private var vipGranted = false

        fun launch(context: Context) {
            context.startActivity(Intent(context, GrantVipAct::class.java))
        }

        fun updateVipGranted(granted: Boolean) {
            this.vipGranted = granted
        }

        fun isVipGranted(): Boolean {
            return this.vipGranted
        }
    }

    /**
     * After clearing, the next lookups go back to findViewById.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Keyed by view resource id and filled on demand by findCachedView.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Only found views are cached, so a lookup that returns null is retried on the next call. For
     * example, if tvDes is missing the first time and present later, the second call finds and
     * caches it.
     */
    override fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}

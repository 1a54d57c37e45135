/*
 * Shows a membership purchase screen: a horizontal list of products, the signed-in user's avatar
 * and nickname, a pay-type picker, and a purchase button. onCreate inflates the binding, wires the
 * views, then loads products, in that order, because the product callback uses payTypeHelper,
 * which initView assigns. selectedIndex is shared by the list's click and bind handlers and by
 * onPayClick, so the highlighted card is the one bought. EventBus login events refresh or clear
 * the user header while the activity lives. A successful payment runs onPayFinished, which closes
 * the screen.
 */
package com.dalritro.pipi.wallpaper.nature

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.databinding.ActivityVipNatureBinding
import com.dalritro.pipi.wallpaper.databinding.FingertipItemVipCommodityBinding
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.AvatarLoader
import unnamed.LaunchHelper
import unnamed.LoginEvent
import unnamed.SessionManager
import unnamed.StringCrypto
import unnamed.TextHolder
import unnamed.UriRequest
import unnamed.UserSettings
import unnamed.VipPayController
import unnamed.ResultCallback2
import unnamed.ListExposureHelper

class FingerTipVipActivity : AppCompatActivity() {

    /**
     * Position in rvCommodity's models of the highlighted product; it starts at 0 and is only set
     * by taps on a card.
     */
    private var selectedIndex = 0
    private val aliPayHelper = AliPayHelper(this)
    lateinit var payTypeHelper: PayTypeViewHelper
    lateinit var binding: ActivityVipNatureBinding

    /**
     * Runs on the main thread because it touches views. On login it shows the user, logs the user
     * info as JSON and saves it to SPUtils. On logout it clears the stored config and saved entry,
     * restores the default avatar and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.loggedIn) {
            val userInfo: UriRequest? = event.userInfo
            showUserInfo(userInfo?.config)
            val json = GsonUtils.toJson(userInfo)
            Tag.logTag(StringCrypto.decode("") + json)
            SPUtils.getInstance().put(StringCrypto.decode(""), json)
        } else {
            UserSettings.setUserConfig(null)
            SPUtils.getInstance().remove(StringCrypto.decode(""))
            resetUserInfo()
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Portrait is requested on every API level except 26, and any exception thrown by the
            // request is ignored so the screen still opens.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        } catch (e: Exception) { }
        binding = ActivityVipNatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run before loadProducts, since the product callback calls payTypeHelper, a
        // lateinit set in initView.
        initView(savedInstanceState)
        setupStatusBar()
        loadProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in loadProducts; without it the bus would keep a reference
        // to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private fun loadProducts() {
        EventBus.getDefault().register(this)
        UserSettings.loadDeviceInfo()
        // Products that PayManager.isVipCommodity accepts are dropped from the list. An empty
        // result leaves the list untouched. The pay-type helper is given the last remaining
        // product, which need not be the one at selectedIndex.
        PayManager.requestProductsForUser {
            if (it.isEmpty()) return@requestProductsForUser
            val list = ArrayList<VipProductBean>()
            for (bean in it) {
                if (!PayManager.isVipCommodity(bean)) {
                    list.add(bean)
                }
            }
            binding.rvCommodity.models = list
            if (list.isNotEmpty()) {
                payTypeHelper.setVipProduct(list.last())
            }
        }
    }

    private fun showUserInfo(userInfo: UriRequest.Uri2?) {
        // A null config leaves the current avatar and nickname as they are.
        userInfo ?: return
        // The avatar is loaded as a circle sized 100dp, converted to pixels for this screen.
        AvatarLoader.loadCircle(binding.ivAvatar, userInfo.query, DensityUtils.dp2px(100, this))
        binding.tvNickname.text = userInfo.scheme
    }

    private fun resetUserInfo() {
        binding.tvNickname.text = StringCrypto.decode("")
        binding.ivAvatar.setImageResource(R.mipmap.fingertip_img_default_avatar)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // The avatar and the nickname both lead to requireLogin, which does nothing for an already
        // signed-in user.
        binding.ivAvatar.setOnClickListener(::onLoginClick)
        binding.tvNickname.setOnClickListener(::onAvatarClick)
        UserSettings.getUserConfig()?.config?.let { showUserInfo(it) }
        binding.ivBtnBack.setOnClickListener(::onCloseClick)
        payTypeHelper = PayTypeViewHelper(binding.payType.root).apply {
            setStyle(PayTypeViewHelper.Style.NATURE)
            execute()
        }
        // After an Alipay success is confirmed, onBackPressed leaves the screen; tracking reuses
        // the shared helper from BaseVipActivity.
        aliPayHelper.eventHelper = BaseVipActivity.eventHelper
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = { onBackPressed() }
        binding.tvAgreement.setOnClickListener(::openWebPage)
        binding.tvBtnPurchase.setOnClickListener(::onPayClick)
        setupRecycler()
    }

    private fun onAvatarClick(v: View) {
        requireLogin()
    }

    private fun onLoginClick(v: View) {
        requireLogin()
    }

    private fun openWebPage(v: View) {
        val url = StringCrypto.decode("")
        val title = UserSettings.buildTitle()
        // The page to open is passed as a string assembled around the title and URL and handed to
        // LaunchHelper.
        LaunchHelper.launchFromJson(this, StringCrypto.decode("") + title + StringCrypto.decode("") + url + StringCrypto.decode(""))
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun setupStatusBar() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * Hides the extra text when goodsExtDoc is null or empty, otherwise shows it, and always moves
     * the pay-type helper to this product.
     */
    private fun showGoodsDoc(bean: VipProductBean) {
        if (bean.goodsExtDoc.isNullOrEmpty()) {
            binding.tvProductExtraInfo.visibility = View.GONE
        } else {
            binding.tvProductExtraInfo.apply {
                visibility = View.VISIBLE
                text = bean.goodsExtDoc
            }
        }
        payTypeHelper.setVipProduct(bean)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecycler() {
        binding.rvCommodity.linear(RecyclerView.HORIZONTAL).divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DensityUtils.dp2px(8, this@FingerTipVipActivity))
        }.setup {
            addType<VipProductBean>(R.layout.fingertip_item_vip_commodity)
            // Tapping a card stores its position, then notifyDataSetChanged rebinds every card, so
            // the old card loses its highlight and the new one gains it.
            onClick(R.id.csl_root) {
                selectedIndex = layoutPosition
                showGoodsDoc(getModel())
                notifyDataSetChanged()
            }
            onBind {
                val item = getModel<VipProductBean>()
                val itemBinding = FingertipItemVipCommodityBinding.bind(this.itemView)
                // three items share the screen width minus the side paddings
                val params = itemBinding.cslRoot.layoutParams as RecyclerView.LayoutParams
                // For example, a 1080px screen at density 3 gives (1080 − 96 − 48) / 3 = 312px per
                // card.
                params.width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32, context) - DensityUtils.dp2px(16, context)) / 3
                itemBinding.cslRoot.layoutParams = params
                itemBinding.tvAmount.text = item.showAmount
                itemBinding.tvGoodsName.text = item.showGoodsName
                // Selection compares the bound position with selectedIndex. The selected card gets
                // a 2dp border instead of 1dp, with different border and text colours; the corners
                // are 10dp either way.
                val isSelected = selectedIndex == layoutPosition
                val ifSelectedDrawable = DrawableCreator.Builder()
                    .setStrokeColor(Color.parseColor(StringCrypto.decode(if (isSelected) "" else "")))
                    .setCornersRadius(DensityUtils.dpFloat(10, context))
                    .setStrokeWidth(DensityUtils.dpFloat(if (isSelected) 2 else 1, context))
                    .build()
                itemBinding.root.background = ifSelectedDrawable
                itemBinding.tvGoodsName.setTextColor(Color.parseColor(StringCrypto.decode(if (isSelected) "" else "")))
                itemBinding.tvAmount.setTextColor(Color.parseColor(if (isSelected) StringCrypto.decode("") else StringCrypto.decode("")))
                itemBinding.tvTag.setTextColor(Color.parseColor(if (isSelected) StringCrypto.decode("") else StringCrypto.decode("")))
            }
        }
    }

    private fun onPayClick(v: View) {
        // Taps within 1000 ms of the last accepted tap on the button are ignored.
        if (!DebouncingUtils.isValid(binding.tvBtnPurchase, 1000)) return
        val descendants = binding.rvCommodity.models
        // An index outside the list, or a list that is still null, gives no product.
        val selectedProduct: VipProductBean? = if (descendants != null && selectedIndex < descendants.size) {
            descendants[selectedIndex] as VipProductBean?
        } else null
        val token = StringCrypto.decode("")
        val code = StringCrypto.decode("")
        val spm = StringCrypto.decode("")
        val deleEvent = StringCrypto.decode("")
        val status = StringCrypto.decode("")
        val goods = selectedProduct?.showGoodsName ?: ""
        val execId = BaseVipActivity.eventHelper?.bean?.execId ?: ""
        val from = BaseVipActivity.eventHelper?.fromPage ?: ""
        // The click is reported before the product check, so it is sent even when no product is
        // selected, with an empty goods name.
        EventTracker.report(token,EventTracker.createBean(code,spm,deleEvent,status,goods,execId,fromPage = from))
        selectedProduct ?: return
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        // When the session needs a login and no user config exists, a login dialog that cannot be
        // cancelled opens; its success callback continues with the same product.
        if (SessionManager.isLoginRequired() && !UserSettings.hasUserConfig()) {
            DialogBuilder.PopupBuilder(this).setCancelable(false).asCustom(LoginDialog(this).withLoginSuccessCallBack(object : LoginDialog.LoginSuccessCallBack {
                    override fun onLoginSuccess() {
                        startPay(selectedProduct)
                    }
                })).show()
            return
        }
        this.startPay(selectedProduct)
    }

    private fun requireLogin() {
        if (UserSettings.hasUserConfig()) {
            return
        }
        DialogBuilder.PopupBuilder(this).asCustom(LoginDialog(this)).show()
    }

    private fun startPay(selectedProduct: VipProductBean) {
        val payManager = PayManager
        // Only products accepted by isVipCommodity are handed to aliPayHelper before the purchase
        // starts.
        if (payManager.isVipCommodity(selectedProduct)) {
            aliPayHelper.vipProduct = selectedProduct
        }
        val vipPayController = (VipPayController(this, selectedProduct))
        // Success finishes the flow through onPayFinished; failure is left unhandled here, so the
        // screen stays open.
        vipPayController.callback = (object : ResultCallback2<Int, Int> {
            override fun onSuccess(data: Int) {
                this@FingerTipVipActivity.onPayFinished(0)
            }
            override fun onFailure(data: Int) {
            }
        })
        // The chosen pay type is also stored on the shared event helper, when there is one, so
        // tracking records the payment mode.
        vipPayController.payType = this.getPayType()
        val helper = BaseVipActivity.eventHelper
        helper?.payMode = vipPayController.payType
        vipPayController.eventHelper = helper
        vipPayController.aliPayHelper = aliPayHelper
        payManager.startPurchase(vipPayController)
    }

    private fun getPayType(): PayType {
        // Any exception from the picker falls back to PayType.ALI.
        try { return payTypeHelper.getPayType() } catch (e: Exception) { return PayType.ALI }
    }

    /**
     * The status argument is not read. It resets list exposure tracking and dismisses the
     * wallpaper popup if its weak reference still holds one. It posts a TextHolder event only when
     * the purchase began from one particular page.
     */
    private fun onPayFinished(status: Int) {
        ListExposureHelper.reset()
        WallPaperModuleHelper.getPopupRef()?.get()?.dismiss()
        if (BaseVipActivity.eventHelper?.fromPage == StringCrypto.decode("")) {
            EventBus.getDefault().post(TextHolder())
        }
        finish()
    }

    companion object {
        /**
         * A plain intent with no extras, so any context can open this screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, FingerTipVipActivity::class.java))
        }
    }

}

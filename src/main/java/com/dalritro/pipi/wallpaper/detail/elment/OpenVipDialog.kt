/*
 * Shows a bottom popup that loads VIP products into a horizontal list, keeps one of them selected,
 * and starts a purchase for it through PayManager with a VipPayController. onCreate sets up the
 * views in a fixed order: loadCountdown builds the pay-type helper and the list, then
 * initProductList fills the adapter. The payment, Alipay-confirm, detain and close paths each
 * store an outcome in closeState and call dismiss. onDismiss turns that state into a
 * commonTypeCallBack result and releases aliPayHelper. onDestroy lowers a stored per-day show
 * count, which the companion object creates and checks to decide whether the popup should appear.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.layout_dialog_open_vip.view.*
import unnamed.Detain4ClickBackHelper
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.FeatureToggle
import unnamed.LaunchHelper
import unnamed.LoginCallback
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserStatusManager
import unnamed.VipPayController
import unnamed.VipPopState

/**
 * 开通VIP弹框
 */
class OpenVipDialog(
    activity: Activity,
    var commonTypeCallBack: ResultCallback2<Int, Int>? = null,
    var eventHelper: EventHelper? = null
) : BaseBottomPopupView(activity) {

    //外部来的Activity
    var mContext: Activity = activity

    /**
     * Assigned only in loadCountdown. Until then, reading it throws, and getPayType catches that
     * and falls back to Alipay.
     */
    lateinit var payTypeViewHelper: PayTypeViewHelper

    // VIP 弹框关闭状态，1=关闭，2=支付成功，3=支付失败
    var closeState = 0
    /**
     * Shown by onBackPressed. Hidden when the grant button is tapped, so a purchase never starts
     * behind an open detain popup.
     */
    var detain4ClickBackHelper = Detain4ClickBackHelper(activity)
    /**
     * One helper is shared by every purchase started from this dialog. Every branch of onDismiss
     * releases it.
     */
    private val aliPayHelper = AliPayHelper(activity)
    /**
     * The adapter's selectedIndex is the only record of the current choice. doPay, the grant
     * button and both selection paths read or write it.
     */
    val adapter by lazy { DialogVipProductAdapter() }


    //获取支付方式
    private fun getPayType(): PayType {
        // Any failure in the helper, including the lateinit not yet being set, yields PayType.ALI
        // instead of an exception.
        return try {
            payTypeViewHelper.getPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the info line's space when a product has no extra text, so
     * the layout does not shift between products. The renew link is shown only for VIP
     * commodities. The product is also handed to payTypeViewHelper so the payment options are
     * bound to it.
     */
    private fun updateProductView(productBean: VipProductBean) {
        val productDoc = productBean.goodsExtDoc
        if (!TextUtils.isEmpty(productDoc)) {
            tvProductInfo.visibility = View.VISIBLE
            tvProductInfo.text = productDoc
        } else {
            tvProductInfo.visibility = View.INVISIBLE
        }
        tvVipRenew.visibility =
            if (PayManager.instance.isVipCommodity(productBean)) View.VISIBLE else View.GONE
        payTypeViewHelper.setVipProduct(productBean)
    }

    /** 选中列表中的 [productBean] */
    fun onProductSelected(productBean: VipProductBean) {
        // indexOf relies on VipProductBean equality. A product that is not in the list is ignored
        // and the current selection stays as it is.
        val index = adapter.data.indexOf(productBean)
        if (index < 0) return
        adapter.selectedIndex = index
        updateProductView(productBean)
        // A full refresh is needed because both the previously selected row and the new one change
        // background.
        adapter.notifyDataSetChanged()
    }

    private fun initProductList() {
        // The product request completes asynchronously. The pay type passed to chooseProduct is
        // the one in effect when the list arrives, and its callback refreshes the info area for
        // the product it passes back.
        PayManager.requestProductsForUser { list ->
            adapter.chooseProduct(list, getPayType()) { productBean ->
                updateProductView(productBean)
            }
        }
    }

    private fun doPay() {
        val productList = adapter.data
        // Returns without tracking or paying when selectedIndex is past the end of the list, for
        // example when the list is still empty and selectedIndex is 0.
        val productBean = if (adapter.selectedIndex < productList.size) {
            productList[adapter.selectedIndex]
        } else return
        // Missing product name, media id or bean type are sent as empty strings rather than null.
        EventTracker.trackEvent(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                button = StringCrypto.decode(""),
                module = StringCrypto.decode(""),
                status = StringCrypto.decode(""),
                vipPackageId = StringCrypto.decode(""),
                vipPackageName = productBean.showGoodsName ?: "",
                mediaId = eventHelper?.bean?.execId ?: "",
                name = eventHelper?.beanType ?: ""
            )
        )
        // Only VIP commodities are stored on aliPayHelper. Other products pass through without
        // changing it.
        if (PayManager.instance.isVipCommodity(productBean)) {
            aliPayHelper.vipProduct = productBean
        }
        //发起支付
        val payController = VipPayController(aliPayHelper.activity, productBean)
        // Success and failure both record an outcome before dismissing, so onDismiss can report
        // the right result to commonTypeCallBack.
        payController.callback = (object : ResultCallback2<Int, Int> {
            override fun onSuccess(t: Int) {
                // 支付成功，关闭弹框
                closeState = 2
                dismiss()
            }

            override fun onFailure(failCode: Int) {
                // 支付失败，关闭弹框
                closeState = 3
                dismiss()
            }
        })
        // The pay type is read once here, and the same value is copied onto eventHelper together
        // with the PAY_DIALOG scene before eventHelper is handed to the controller.
        payController.payType = getPayType()
        val helper = eventHelper
        helper?.payScene = PayScene.PAY_DIALOG
        helper?.payMode = payController.payType
        payController.eventHelper = helper
        payController.aliPayHelper = aliPayHelper
        PayManager.startPurchase(payController)
    }

    private fun loadCountdown() {
        // Must run before anything calls getPayType if the user's actual choice in rlPayRoot is to
        // be used.
        payTypeViewHelper = PayTypeViewHelper(rlPayRoot).apply {
            setStyle(PayTypeViewHelper.Style.OPEN_VIP_DIALOG)
            execute()
        }

        bottomPopupContainer.listVip.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bottomPopupContainer.listVip.adapter = adapter
        // Same effect as onProductSelected, but by position. A click on a position past the end of
        // the list does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            val productList = adapter.data
            if (position < productList.size) {
                adapter.selectedIndex = position
                val productBean = productList[position]
                updateProductView(productBean)
                adapter.notifyDataSetChanged()
            }
        }
        // post defers registering the listener until the timer view's queue runs it. Each result
        // is applied on the main thread: the timer appears only when both hour and second are
        // non-empty and is hidden otherwise. Exceptions from the views are swallowed.
        bottomPopupContainer.llTimer.post {
            PayManager.setResultListener(object : PayManager.PayResultListener {
                override fun onPayResult(hour: String, second: String) {
                    postToMain {
                        try {
                            if (!TextUtils.isEmpty(hour) && !TextUtils.isEmpty(second)) {
                                bottomPopupContainer.llTimer.visibility = View.VISIBLE
                                bottomPopupContainer.tvHour.text = hour
                                bottomPopupContainer.tvSecond.text = second
                            } else {
                                bottomPopupContainer.llTimer.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }

        //打开用户协议
        bottomPopupContainer.tvVipAgreement.setOnClickListener {
            // The agreement link is built by joining decoded pieces around the title from
            // UserStatusManager, then launched from the owning Activity.
            val extra = StringCrypto.decode("")
            val sex = UserStatusManager.buildTitle()
            LaunchHelper.launchFromJson(
                mContext,
                StringCrypto.decode("") + sex + StringCrypto.decode("") + extra + StringCrypto.decode("")
            )
        }
    }

    /**
     * The login dialog cannot be cancelled. Payment starts only on login success. A failed login
     * leaves this dialog open and does nothing.
     */
    private fun showLoginDialog() {
        DialogBuilder.Builder(context).setCancelable(false)
            .asCustom(
                LoginDialog(context, object : LoginCallback {
                    override fun onSuccess(loginData: Any?) {
                        doPay()
                    }

                    override fun onFailed() {

                    }
                })
            ).show()
    }

    /**
     * Order matters: aliPayHelper is configured first, then loadCountdown creates
     * payTypeViewHelper, and only after that does initProductList read the pay type.
     */
    override fun onCreate() {
        super.onCreate()
        // The event helper comes from BaseVipActivity's shared field, not from this dialog's
        // eventHelper parameter.
        aliPayHelper.eventHelper = BaseVipActivity.eventHelper
        // The Alipay success-and-confirm path closes with the same success state as the controller
        // callback.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            // 支付成功，关闭弹框
            closeState = 2
            dismiss()
        }

        loadCountdown()
        //加载产品
        initProductList()
        //开通VIP
        bottomPopupContainer.tvGrantVip.setOnClickListener {
            detain4ClickBackHelper.dismiss()
            val productList = adapter.data
            val productBean = if (adapter.selectedIndex < productList.size) {
                productList[adapter.selectedIndex]
            } else {
                null
            }

            // The tap is tracked only when a product is actually selected.
            productBean?.let {
                EventTracker.trackEvent(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        button = StringCrypto.decode(""),
                        module = StringCrypto.decode(""),
                        status = StringCrypto.decode(""),
                        vipPackageId = StringCrypto.decode(""),
                        vipPackageName = productBean.showGoodsName ?: "",
                        mediaId = eventHelper?.bean?.execId ?: "",
                        name = eventHelper?.beanType ?: ""
                    )
                )
            }

            // With no products loaded, the tap shows a toast instead of starting a purchase.
            if (adapter.data.isNotEmpty()) {
                // When the toggle is on and the user's feature is not disabled, login comes first
                // and doPay runs only from the login success callback.
                if (FeatureToggle.isEnabled() && UserStatusManager.isFeatureDisabled().not()) {
                    // 先弹出登录框，登录成功后再支付
                    showLoginDialog()
                } else {
                    doPay()
                }
            } else {
                ToastUtils.showShort(StringCrypto.decode(""))
            }
        }

        //VIP续费
        tvVipRenew.setOnClickListener {
            // Built like the agreement link, but uses the content text from UserStatusManager and
            // the popup's context.
            val extra = StringCrypto.decode("")
            val sex = UserStatusManager.buildContentText()
            LaunchHelper.launchFromJson(
                context,
                StringCrypto.decode("") + sex + StringCrypto.decode("") + extra + StringCrypto.decode("")
            )
        }

        //关闭
        imgClose.setOnClickListener {
            // After tracking, the close button goes through onBackPressed, so it gets the same
            // detain flow as the system back key.
            EventTracker.trackEvent(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    button = StringCrypto.decode(""),
                    module = StringCrypto.decode(""),
                    status = StringCrypto.decode(""),
                    vipPackageId = StringCrypto.decode("")
                )
            )
            onBackPressed()
        }
    }

    /**
     * Each destruction counts as one show against today's quota.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.trackEvent(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                button = StringCrypto.decode(""),
                module = StringCrypto.decode(""),
                vipPackageId = StringCrypto.decode(""),
                mediaId = eventHelper?.bean?.execId ?: "",
                name = eventHelper?.beanType ?: ""
            )
        )
        //展示次数-1 保存
        val state = SPUtils.getInstance().getString(vipPopKey)
        // When no state is stored, nothing is read or written.
        if (!TextUtils.isEmpty(state)) {
            val popState = GsonUtils.fromJson(state, VipPopState::class.java)
            // The count is clamped at zero. For example, 2 becomes 1 and 0 stays 0.
            popState.count = (popState.count - 1).let {
                if (it < 0) 0 else it
            }
            Tag.logTag(
                StringCrypto.decode("") + popState.count + StringCrypto.decode(
                    ""
                ) + popState.day
            )
            // Written back under the same vipPopKey it was read from.
            SPUtils.getInstance().put(vipPopKey, GsonUtils.toJson(popState))
        }
    }

    /**
     * States 0 and 1 (closed without paying) and 3 (failed) report onFailure(0). State 2 reports
     * onSuccess(0). Every branch releases aliPayHelper, whether or not a callback is set.
     */
    override fun onDismiss() {
        super.onDismiss()
        when (closeState) {
            0, 1 -> {
                commonTypeCallBack?.onFailure(0)
                aliPayHelper.release()
            }

            2 -> {
                // Without a callback, a successful payment only releases the helper.
                if (commonTypeCallBack == null) {
                    aliPayHelper.release()
                } else {
                    commonTypeCallBack?.onSuccess(0)
                    aliPayHelper.release()
                }
            }

            3 -> {
                commonTypeCallBack?.onFailure(0)
                aliPayHelper.release()
            }

            else -> {
                aliPayHelper.release()
            }
        }
    }

    /**
     * The back press is always consumed. Whether the dialog closes, and with which state, is
     * decided by the scene the detain helper reports.
     */
    override fun onBackPressed(): Boolean {
        detain4ClickBackHelper.show(eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> {
                    closeState = 1
                    dismiss()
                }

                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    // 支付成功，关闭弹框
                    closeState = 2
                    dismiss()
                }

                Detain4ClickBackScene.PAY_FAIL -> {
                    // 支付失败，关闭弹框
                    closeState = 3
                    dismiss()
                }
            }
        }
        return true
    }

    override fun getImplLayoutId() = R.layout.layout_dialog_open_vip

    /**
     * Binds product rows. The row's look depends on whether it matches the selectedIndex kept in
     * BaseVipProductAdapter.
     */
    class DialogVipProductAdapter :
        BaseVipProductAdapter(R.layout.item_dialog_vip_product_list_type1) {
        override fun convert(holder: BaseViewHolder, productBean: VipProductBean) {
            productBean.type
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text =
                productBean.showGoodsName.toString()
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text =
                productBean.showAmount.toString()
            // Assigning flags replaces any other paint flags on that TextView with strike-through
            // only.
            holder.itemView.findViewById<TextView>(R.id.tvRealPrice).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
            //修改真实价格
            try {
                // The struck-through original price is showAmount plus the discount amount, so 18
                // and 12 give 30.0 after the decoded prefix. If parsing fails, the view keeps
                // whatever text it already held.
                holder.itemView.findViewById<TextView>(R.id.tvRealPrice).text =
                    StringCrypto.decode("") + ((productBean.showAmount?.toFloat() ?: 0f) + (productBean.discountAmount?.amount?.toFloat()
                        ?: 0f))
            } catch (e: Exception) {
            }

            // Both hint views are reset to hidden first, so a recycled row does not keep the
            // selected row's text.
            holder.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
            // A selected row with showDoc text gets the hint, the doc and the type1 selected
            // background. A selected row without it gets the plain selected background. Other rows
            // get the unselected background.
            if (selectedIndex == holder.layoutPosition) {
                val productDoc = productBean.showDoc
                if (!TextUtils.isEmpty(productDoc)) {
                    holder.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).text = productDoc
                    holder.itemView.findViewById<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected_type1)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected)
                }
            } else {
                holder.itemView.findViewById<View>(R.id.vRoot)
                    .setBackgroundResource(R.mipmap.bg_vip_dialog_product_no_selected)
            }
        }
    }

    /**
     * Keeps a per-day show quota in SPUtils as JSON-encoded VipPopState.
     */
    companion object VipPopupHelper {
        private val vipPopKey = StringCrypto.decode("")

        /**
         * 今日是否需要展示VIP弹框
         */
        fun shouldShowVipPop(): Boolean {
            // With no logged-in user the popup is always allowed, and no state is stored.
            val loginData = UserStatusManager.userInfo ?: return true
            val state = SPUtils.getInstance().getString(StringCrypto.decode(""))
            val needShow = if (!TextUtils.isEmpty(state)) {
                val popState = GsonUtils.fromJson(state, VipPopState::class.java)
                // Stored state is reused only when both the first-day flag and today's date match.
                // Otherwise the quota is reset for the new day or user type.
                if (popState.day == loginData.firstDay && popState.date == getToday()) {
                    Tag.logTag(
                        StringCrypto.decode("") + popState.count
                    )
                    popState.count > 0
                } else {
                    Tag.logTag(StringCrypto.decode(""))
                    // A reset both stores the fresh quota and answers whether it is above zero.
                    savePopState(loginData.firstDay)
                }
            } else {
                Tag.logTag(StringCrypto.decode(""))
                savePopState(loginData.firstDay)
            }
            return needShow
        }

        /**
         * 保存展示次数
         */
        private fun savePopState(firstDay: Boolean): Boolean {
            // 获取广告配置
            val adConfig = AdManager.instance.getAdConfig()
            // 计算展示次数，没有配置时新用户默认3次，老用户默认1次
            val displayCount = if (firstDay) {
                adConfig?.newUserVipPopCount ?: 3 // 新用户
            } else {
                adConfig?.oldUserVipPopCount ?: 1 // 老用户
            }
            // Stores the full quota. Each show is subtracted later, in onDestroy, not here.
            val state = VipPopState(
                count = displayCount,
                date = getToday(),
                day = firstDay
            )
            SPUtils.getInstance().put(StringCrypto.decode(""), GsonUtils.toJson(state))

            return displayCount > 0 // 根据计算的展示次数判断
        }

        /**
         * 获取当天日期字符串
         */
        private fun getToday(): String {
            // The date string is compared as text with the stored date, so any change of day gives
            // a different string and resets the quota.
            val sdf = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            return sdf.format(Date())
        }

    }
}

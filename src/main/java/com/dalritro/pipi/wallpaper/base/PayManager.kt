/*
 * Singleton holding shared pay-flow state and running VIP purchases through the inner-buy SDK.
 * startPurchase reads a VipPayController, chooses a path from product type, pay type and an
 * experiment mark, and ends in payByType, startPayDefault or an agreement dialog. On purchase
 * success the code tracks an event, reports discount info, posts a delayed handler message and
 * shows a success dialog; on failure it shows a detain or failure dialog that may retry. The
 * object's fields are plain vars with no locking: products, group, source, listener, countdown
 * timer, the in-progress flag and the last inner-buy callback. checkOrder4Ali later reads that
 * callback to get the order id.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.talratra.guang.base.services.function.FunctionInnerBuy
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.pay.dialog.AutoRenewalProxyDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.OpenAutoRenewalDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PayFailedDetainDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PaySuccessful4AutoRenewalDialog
import com.dalritro.pipi.wallpaper.detail.elment.MakeSureAgree4PayDialog
import com.dalritro.pipi.wallpaper.detail.elment.PayFailedDialog
import com.dalritro.pipi.wallpaper.detail.elment.PaySuccessfulDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Timer
import unnamed.AdActivityTracker
import unnamed.ApiError
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.ExperimentConfigManager
import unnamed.ReportSender2
import unnamed.ResultCallback2
import unnamed.SdkCore
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VipPayController

/**
 * 支付管理器
 *
 * 管理VIP商品信息、订单生成、支付流程、自动续费代理等。
 */
object PayManager {
    /** X.instance 的写法 */
    val instance get() = this


    /**
     * Created lazily from PostLoginHandlerFactory. Both purchase-success paths post message 4096
     * here with a 1000 ms delay, and clearPendingMessages drops every pending message and
     * callback.
     */
    private val handler: Handler by lazy(PostLoginHandlerFactory)

    /**
     * Filled from the first element of one of the two groups loaded in loadSinglePayProducts, or
     * through setVipProduct; read outside through the vipProduct extension property.
     */
    private var vipProduct: VipProductBean? = null
    private var groupId = ""
    /**
     * Filled from the first element of the other group in loadSinglePayProducts; an empty response
     * keeps the previous value.
     */
    private var selectedProduct: VipProductBean? = null
    private var payFrom = ""
    private var resultListener: PayResultListener? = null
    /**
     * Countdown in seconds. setResultListener seeds it with 1800 (30 minutes) the first time the
     * guide flag is unset; setCountdown can overwrite it at any time.
     */
    private var countdown = 0
    /**
     * Only one timer is kept. startCountdown cancels the old one before replacing it, so two
     * PollTasks never tick from timers this object still references.
     */
    private var pollTimer: Timer? = null
    /**
     * Set to true by the inner-buy success lambdas in payByType and startInnerBuy; within this
     * object only setPayInProgress sets it back.
     */
    private var payInProgress = false
    /**
     * Saved from the inner-buy success lambda. checkOrder4Ali uses its getGoodsId() as the order
     * id and returns early while this is null or the id is empty.
     */
    private var innerBuyCallback: FunctionInnerBuy.BuyCallback? = null

    /**
     * Single-method listener, so callers can pass a lambda; it receives a product id and a result
     * string.
     */
    fun interface PayResultListener {
        fun onPayResult(productId: String, result: String)
    }

    fun setVipProduct(product: VipProductBean?) { vipProduct = product }
    fun setGroupId(id: String) { groupId = id }
    /**
     * Each call replaces the previous listener. The countdown starts only while the persisted
     * guide flag is unset, and startCountdown sets that flag. So after the first successful start,
     * later registrations never restart the timer, even across app restarts.
     */
    fun setResultListener(listener: PayResultListener) {
        resultListener = listener
        if (shouldShowGuide()) {
            countdown = 1800
            startCountdown()
        }
    }
    fun setCountdown(time: Int) { countdown = time }
    fun setPayFrom(from: String) { payFrom = from }
    /**
     * Clears the source and group, then asks the server for the user's product list again, with
     * GetProductListResultCallback handling success and a no-op on failure.
     */
    fun resetPayInfo() {
        payFrom = ""
        groupId = ""
        requestProductsForUser(onSuccess = GetProductListResultCallback)
    }

    fun setPayInProgress(inProgress: Boolean) { payInProgress = inProgress }
    fun isPayInProgress(): Boolean = payInProgress
    fun setSelectedProduct(product: VipProductBean?) {
        selectedProduct = product
    }
    fun getSelectedProduct(): VipProductBean? = selectedProduct
    fun setInnerBuyCallback(callback: FunctionInnerBuy.BuyCallback?) {
        innerBuyCallback = callback
    }

    fun getCountdown(): Int = countdown
    fun getGroupId(): String = groupId
    fun getVipProduct(): VipProductBean? = vipProduct
    fun getPayFrom(): String = payFrom
    fun getResultListener(): PayResultListener? = resultListener

    /** 加载单次支付商品 */
    fun loadSinglePayProducts() {
        // Two independent requests for two decoded group keys. Each writes a different field, so
        // the order in which responses arrive does not matter; an empty list leaves that field
        // unchanged.
        requestProductList(StringCrypto.decode(""),
            onSuccess = { list ->
                if (list.size > 0) {
                    setVipProduct(list[0])
                }
            })
        requestProductList(StringCrypto.decode(""),
            onSuccess = { list ->
                if (list.size > 0) {
                    setSelectedProduct(list[0])
                }
            })
    }

    /**
     * requestProductList
     *
     * 按分组向服务端请求商品列表。
     *
     * @param group 分组标识
     * @param onFailure 请求失败回调
     * @param onSuccess 请求成功回调，携带商品列表
     */
    fun requestProductList(
        group: String,
        onFailure: () -> Unit = {},
        onSuccess: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        // The request body carries only the group under one decoded key. ProductListCallback
        // receives both lambdas and decides which one runs.
        val jsonObject = JSONObject()
        jsonObject.put(StringCrypto.decode(""), group)
        ReportSender2().sendGroupProductListRequest(jsonObject,
            ProductListCallback(onSuccess, onFailure))
    }

    /** 向服务端发送请求 */
    private fun requestConfigs() {
        // Fire-and-forget config request: NoOpApiListener ignores the result, so a failure here
        // never stops startPurchase.
        val jsonObject = JSONObject()
        jsonObject.put(StringCrypto.decode(""), StringCrypto.decode(""))
        jsonObject.put(StringCrypto.decode(""), 1)
        ReportSender2().sendConfigRequest(jsonObject,
            NoOpApiListener())
    }

    /** 请求商品列表 */
    fun requestProductsForUser(
        onFailure: () -> Unit = {},
        onSuccess: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val jsonObject = JSONObject()
        // The Alipay-installed flag is added only in IAA mode; otherwise the body is sent empty.
        if (UserSettings.isIaaMode()) {
            jsonObject.put(StringCrypto.decode(""),
                isAlipayInstalled())
        }
        ReportSender2().sendProductListRequest(jsonObject,
            ProductListFallbackCallback(onSuccess, onFailure))
    }

    /**
     * startPurchase
     *
     * 启动购买流程：配置EventTracker事件、上报支付配置，判断支付方式后启动支付。
     *
     * @param vm 支付弹窗上下文
     */
    fun startPurchase(vm: VipPayController) {
        val activity = vm.activity
        val product = vm.vipProduct
        val eventHelper = vm.eventHelper
        // A missing helper yields an empty name, but defaults are written back only when a helper
        // exists, so later EventTracker calls get a non-empty event name and activity type.
        val eventName =
            if (eventHelper != null) eventHelper.eventName
                ?: "" else ""
        if (TextUtils.isEmpty(eventName) && eventHelper != null) {
            eventHelper.eventName =
                StringCrypto.decode("")
        }
        var activityType =
            if (eventHelper != null) eventHelper.activityType
                ?: "" else ""
        if (TextUtils.isEmpty(activityType) && eventHelper != null) {
            eventHelper.activityType =
                StringCrypto.decode("")
        }
        // Config is requested and the ad is marked pending before the Alipay check, so both still
        // happen when the purchase is aborted for a missing app.
        requestConfigs()
        AdActivityTracker.setAdPending()
        Tag.logTag(StringCrypto.decode("") + vm.payType.des)
        // With ALI selected and the Alipay package absent, the user gets a toast and no dialog or
        // SDK call follows.
        if (vm.payType == PayType.ALI) {
            if (!AppUtils.isAppInstalled(StringCrypto.decode(""))) {
                ToastUtils.showShort(StringCrypto.decode(""))
                return
            }
        }
        AdActivityTracker.setAdPending()
        // Routing: a VIP item paid by ALI goes by experiment mark: mark 0 or no mark shows the
        // proxy dialog, 1 checks the agreement box, 2 pays at once. A VIP item with any other pay
        // type goes to payByType, and any non-VIP item goes to startPayDefault.
        if (isVipCommodity(product)) {
            if (vm.payType == PayType.ALI) {
                if (ExperimentConfigManager.hasMark(ABType.CHECK_IS_AGREE_PROXY, 0)) {
                    showAutoRenewalProxy(vm)
                } else if (ExperimentConfigManager.hasMark(ABType.CHECK_IS_AGREE_PROXY, 1)) {
                    checkAgreeProxyThenPay(vm)
                } else if (ExperimentConfigManager.hasMark(ABType.CHECK_IS_AGREE_PROXY, 2)) {
                    payByType(vm)
                } else {
                    showAutoRenewalProxy(vm)
                }
            } else {
                payByType(vm)
            }
        } else {
            startPayDefault(vm)
        }
    }

    /**
     * checkAgreeProxyThenPay
     *
     * 检查代扣协议勾选状态，未勾选则弹出确认弹窗，否则直接发起支付。
     *
     * @param vm 支付弹窗上下文
     */
    fun checkAgreeProxyThenPay(vm: VipPayController) {
        // A controller without an agreement box counts as agreed and pays at once; an unchecked
        // box opens MakeSureAgree4PayDialog, whose AgreeProxyCallback gets the box and controller
        // to continue.
        val activity: Activity = vm.activity
        val alipayAgreementChecked = vm.agreementBox
        if (alipayAgreementChecked != null && !alipayAgreementChecked.isChecked) {
            val dialogUtils = DialogBuilder.PopupBuilder(activity)
            dialogUtils.setDialog(MakeSureAgree4PayDialog(activity,
                AgreeProxyCallback(alipayAgreementChecked,vm)))
                .show()
        } else {
            payByType(vm)
        }
    }

    /** 根据签约类型发起支付 */
    fun payByType(vm: VipPayController) {
        // signType 1 buys without an activity and only records the callback and in-progress flag.
        // signType 2 continues only with ALI. Any other combination, such as signType 2 with a
        // non-ALI pay type, just shows a toast.
        val product = vm.vipProduct
        if (product.signType == 1) {
            val innerBuy = SdkCore.getInnerBuy()
            // If the SDK returns no inner-buy object, nothing happens and no callback reaches the
            // caller.
            if (innerBuy != null) {
                innerBuy.buyWithParams(buildBuyParams(vm),
                    { p0 ->
                        Tag.logTag(StringCrypto.decode("") + p0.getGoodsId())
                        innerBuyCallback = p0
                        payInProgress = true
                    },
                    { _ ->
                        Tag.logTag(StringCrypto.decode(""))
                    })
            }
        } else if (product.signType == 2 && vm.payType == PayType.ALI) {
            startPayDefault(vm)
        } else {
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }

    /**
     * startPay
     *
     * 发起支付：先上报支付事件并发送延迟handler消息，再根据是否VIP商品决定自动续费代扣或直接展示支付成功弹窗。
     *
     * @param vm 支付弹窗上下文
     */
    private fun startPay(vm: VipPayController) {
        val product = vm.vipProduct
        val activity = vm.activity
        val payType = vm.payType
        val eventHelper = vm.eventHelper
        val callback = vm.callback
        // The auto-renewal flag is captured now, so later changes to vm.enabled do not affect how
        // this attempt's failure is handled; only a retry reads the new value.
        val isAutoRenewalOpen = vm.enabled
        val innerBuy = SdkCore.getInnerBuy()
        if (innerBuy != null) {
            innerBuy.buyWithActivity(activity, payType.code, buildBuyParams(vm),
                { p0 ->
                    Tag.logTag(StringCrypto.decode("") + p0.getGoodsId())
                    EventTracker.track(
                        eventHelper?.eventName
                            ?: "",
                        EventTracker.buildEvent(
                            eventHelper?.activityType
                                ?: "",
                            StringCrypto.decode(""),
                            null,
                            StringCrypto.decode(""),
                            product.showGoodsName
                                ?: "",
                            eventHelper?.bean
                                ?.execId ?: "",
                            payType.code,
                            eventHelper?.payScene
                                ?.info ?: "",
                            eventHelper?.fromPage
                                ?: ""
                        )
                    )
                    // Success side effects run in a fixed order: tracking, discount report, the
                    // delayed handler message, and only then the dialog path.
                    requestDiscountInfo(product)
                    handler.sendEmptyMessageDelayed(
                        4096, 1000)
                    // Only a VIP item with auto-renewal on and a logged-out user asks for the
                    // order's sign status. vm.enabled is cleared first, so a later attempt skips
                    // this branch. A sign failure falls back to the auto-renewal query.
                    if (isVipCommodity(product) && isAutoRenewalOpen && !UserSettings.isLoggedIn()) {
                        vm.enabled = false
                        requestOrder(product,
                            {
                                Tag.logTag(StringCrypto.decode(""))
                                showPaySuccessDialog(vm,
                                   OrderSuccessCallback1(callback))
                            },
                            {
                                Tag.logTag(StringCrypto.decode(""))
                                queryAutoRenewal(vm)
                            })
                    } else {
                        // In every other case the success dialog's dismissal reports onSuccess(0)
                        // to the controller's callback.
                        showPaySuccessDialog(vm) { callback?.onSuccess(0) }
                    }
                },
                { s ->
                    handleAutoRenewalResult(isAutoRenewalOpen, vm, callback, s)
                })
        }
    }

    /**
     * startPayDefault
     *
     * 默认支付方式：发起非自动续费的购买，上报支付事件，
     * 延迟发送handler消息后展示支付成功弹窗并回调callback。
     *
     * @param vm 支付弹窗上下文
     */
    private fun startPayDefault(vm: VipPayController) {
        val product = vm.vipProduct
        val eventHelper = vm.eventHelper
        val payType = vm.payType
        val callback = vm.callback
        val isAutoRenewalOpen = vm.enabled
        // The actual product id is taken before the purchase, so the pay event reported after the
        // dialog uses the id the purchase was built with.
        val goodsId = getActualProductId(product)
        val innerBuy = SdkCore.getInnerBuy()
        if (innerBuy != null) {
            innerBuy.buyWithActivity(vm.activity, payType.code, buildBuyParams(vm),
                { p0 ->
                    Tag.logTag(StringCrypto.decode("") + p0.getGoodsId())
                    // Same event as startPay except the pay-type argument is fixed to 0 rather
                    // than payType.code.
                    EventTracker.track(
                        eventHelper?.eventName
                            ?: "",
                        EventTracker.buildEvent(
                            eventHelper?.activityType
                                ?: "",
                            StringCrypto.decode(""),
                            null,
                            StringCrypto.decode(""),
                            product.showGoodsName
                                ?: "",
                            eventHelper?.bean
                                ?.execId ?: "",
                            0,
                            eventHelper?.payScene
                                ?.info ?: "",
                            eventHelper?.fromPage
                                ?: ""
                        )
                    )
                    requestDiscountInfo(product)
                    handler.sendEmptyMessageDelayed(4096, 1000)
                    // The pay event is reported on dialog dismissal, before callback.onSuccess(0),
                    // with the buy callback's goods id as the order id.
                    showPaySuccessDialog(vm) {
                        val orderId =
                            p0.getGoodsId()
                        reportPayEvent(orderId, goodsId,
                            eventHelper?.fromPage)
                        callback?.onSuccess(0)
                    }
                },
                { s ->
                    handleNoAutoRenewalResult(isAutoRenewalOpen, vm, callback, s)
                })
        }
    }

    /** 按实际商品ID请求服务端 */
    private fun requestOrder(
        product: VipProductBean,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val jsonObject = JSONObject()
        // Keyed by the actual product id, so a discounted item is checked under its discount goods
        // id; OrderSignStatusCallback chooses which lambda runs.
        jsonObject.put(StringCrypto.decode(""), getActualProductId(product))
        ReportSender2().sendOrderRequest(jsonObject,
            OrderSignStatusCallback(onSuccess, onFailure))
    }

    /** 发送自动续费查询请求 */
    private fun queryAutoRenewal(vm: VipPayController) {
        val jsonObject = JSONObject()
        // Sends a single true flag; VipPayCallback gets the controller to carry the flow on.
        jsonObject.put(StringCrypto.decode(""), true)
        ReportSender2().sendAutoRenewalQuery(jsonObject,
            VipPayCallback(vm))
    }

    /** 发送金额与折扣信息 */
    private fun requestDiscountInfo(product: VipProductBean) {
        val showAmount = product.showAmount
        var goodsId = ""
        var goodsDiscountId = ""
        // Only the first discount entry counts. For example, a list whose first entry has
        // actualGoodsId "A" and discountId 7 sends "A" and "7"; a null or empty list sends two
        // empty strings with the shown amount.
        val productList = product.discountList
        if (productList != null && productList.size > 0) {
            val bean = productList[0]
            goodsId = bean.actualGoodsId
            goodsDiscountId = bean.discountId.toString()
        }
        val jsonObject = JSONObject()
        jsonObject.put(StringCrypto.decode(""), showAmount)
        jsonObject.put(StringCrypto.decode(""), goodsId)
        jsonObject.put(StringCrypto.decode(""), goodsDiscountId)
        ReportSender2().sendDiscountInfo(jsonObject,
            NoOpApiListener())
    }

    /**
     * startCountdown
     *
     * 启动倒计时：写入已启动标记后，取消并重新创建Timer，每秒执行一次倒计时任务。
     */
    private fun startCountdown() {
        // The guide flag is written before scheduling, so shouldShowGuide is already false by the
        // first tick. PollTask runs at once and then every 1000 ms on the Timer's own thread, not
        // the main thread.
        markGuideShown()
        pollTimer?.cancel()
        val patrolTimer = Timer()
        pollTimer = patrolTimer
        patrolTimer.schedule(PollTask(),  0, 1000)
    }

    fun clearPendingMessages() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Picks one of two decoded texts depending only on whether experiment mark 0 is set for the
     * agreement check.
     */
    val agreeProxyText: String
        get() = if (ExperimentConfigManager.hasMark(ABType.CHECK_IS_AGREE_PROXY, 0)) {
            StringCrypto.decode("")
        } else {
            StringCrypto.decode("")
        }

    /** 秒数取余后格式化为两位 */
    internal fun formatSeconds(time: Int): String {
        // Only the remainder below 60 is kept: 125 gives 5, which gets the decoded prefix, while
        // 59 prints as is. A negative input gives a negative remainder that is below 10 and so
        // also gets the prefix.
        val seconds = time % 60
        return if (seconds < 10) StringCrypto.decode("") + seconds else seconds.toString()
    }

    /** 分钟数格式化为两位 */
    internal fun formatMinutes(time: Int): String {
        // Integer division with no wrap into hours: 125 gives 2, and 3600 gives 60.
        val minutes = time / 60
        return if (minutes < 10) StringCrypto.decode("") + minutes else minutes.toString()
    }

    /** 格式化为 分:秒 */
    private fun formatTime(time: Int): String {
        // Joins the two parts with a colon. For example, 754 gives 12 minutes and 34 seconds,
        // neither below 10, so the result is "12:34".
        val minutes = time / 60
        val minuteText = if (minutes < 10) StringCrypto.decode("") + minutes else minutes.toString()
        val seconds = time % 60
        return minuteText + ":" + (if (seconds < 10)
            StringCrypto.decode("") + seconds
        else seconds.toString())
    }

    /** 写入已显示标记 */
    private fun markGuideShown() {
        SPUtils.getInstance().put(StringCrypto.decode(""), true)
    }

    private fun shouldShowGuide(): Boolean {
        // Defaults to false when the key is missing, so the guide is due until markGuideShown has
        // run once on this install.
        return !SPUtils.getInstance()
            .getBoolean(StringCrypto.decode(""), false)
    }

    fun isAlipayInstalled(): Boolean {
        return AppUtils.isAppInstalled(StringCrypto.decode(""))
    }

    /**
     * buildBuyParams
     *
     * 构建支付购买参数，以当前商品的实际商品ID和购买类型1构建，
     * 返回配置了商品ID和购买类型的购买参数对象。
     *
     * @param vm 支付弹窗上下文，提供商品对象
     * @return 构建好的购买参数
     */
    private fun buildBuyParams(vm: VipPayController): FunctionInnerBuy.BuyParams {
        // The buy type is always 1, and the goods id follows the discount rule in
        // getActualProductId, so every SDK purchase here uses the discount goods id when one
        // exists.
        val params = FunctionInnerBuy.BuyParams()
        params.setGoodsId(getActualProductId(vm.vipProduct))
        params.setBuyType(1)
        return params
    }

    fun isVipCommodity(product: VipProductBean): Boolean {
        // Equality against a decoded constant; a different or null commodityProperty makes the
        // item non-VIP, which sends startPurchase to startPayDefault.
        return StringCrypto.decode("") == product.commodityProperty
    }

    private fun getActualProductId(
        product: VipProductBean): String {
        // The first discount entry overrides the display id: showGoodsId "S" with a first entry
        // whose actualGoodsId is "D" yields "D", and an empty or null list yields "S".
        val productList = product.discountList
        var productId = product.showGoodsId
        if (productList != null && productList.size > 0) {
            productId = productList[0].actualGoodsId
        }
        return productId
    }

    /**
     * reportPayEvent
     *
     * 上报支付事件：发送订单号、商品ID及按来源页面选取的标识。
     *
     * @param orderId 订单ID
     * @param goodsId 商品ID
     * @param fromPage 来源页面标识
     */
    private fun reportPayEvent(orderId: String, goodsId: String, fromPage: String?) {
        // Chooses between two decoded values: the first only when fromPage equals the launch
        // page's des, the second otherwise, including when fromPage is null.
        val matchKey = StringCrypto.decode(
            if (fromPage == PageTag.LAUNCH.des) "" else "")
        val jsonObject = JSONObject()
        jsonObject.put(StringCrypto.decode(""), orderId)
        jsonObject.put(StringCrypto.decode(""), goodsId)
        jsonObject.put(StringCrypto.decode(""), matchKey)
        ReportSender2().requestPath36(jsonObject, NoOpApiListener())
    }

    /** 根据结果提示并回调 */
    private fun showPayResult(vm: VipPayController, success: Boolean) {
        val callback = vm.callback
        // Success and failure both report code 0; only the toast and the callback method differ.
        val code = 0
        if (success) {
            ToastUtils.showShort(StringCrypto.decode(""))
            callback?.onSuccess(code)
        } else {
            ToastUtils.showShort(StringCrypto.decode(""))
            callback?.onFailure(code)
        }
    }

    // --- 弹窗展示方法 ---

    /** 自动续费代扣协议弹窗 */
    private fun showAutoRenewalProxy(vm: VipPayController) {
        // Not cancelable, so the user can leave only through the dialog's own actions, which
        // AgreementCallback receives with the controller.
        val dialog = AutoRenewalProxyDialog(vm,
            AgreementCallback(vm))
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(dialog)
            .show()

    }

    /** 支付失败挽留弹窗 */
    fun showPayFailedDetainDialog(vm: VipPayController,
        onRetry: (Int) -> Unit = PopDetainUserAction) {
        Tag.logTag(StringCrypto.decode(""))
        // PayDialogListener gets the controller and onRetry, which by default is
        // PopDetainUserAction.
        val payFailedDialog = PayFailedDetainDialog(vm,
            PayDialogListener(vm,
                onRetry))
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(payFailedDialog)
            .show()
    }

    /** 发起挽留用户请求 */
    fun requestDetainInfo(vm: VipPayController,
        onResult: (Int) -> Unit = DetainUserCallback) {
        Tag.logTag(StringCrypto.decode(""))
        val jsonObject = JSONObject()
        // Sends a single true flag; AliPayResultCallback receives the controller and onResult,
        // which by default is DetainUserCallback.
        jsonObject.put(StringCrypto.decode(""), true)
        ReportSender2().sendDetainInfoRequest(jsonObject,
            AliPayResultCallback(vm, onResult))
    }

    /** 支付失败弹窗 */
    private fun showPayFailedDialog(vm: VipPayController,
        onRetry: (Int) -> Unit) {
        // ResultCallback forwards the dialog's chosen action as an int to onRetry; the shown
        // callers act only on 0 (give up) and 1 (retry).
        val payFailedDialog = PayFailedDialog(vm.activity,
            ResultCallback(onRetry),
            vm.vipProduct, vm.eventHelper)
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(payFailedDialog)
            .show()
    }

    /** 支付成功弹窗 */
    fun showPaySuccessDialog(vm: VipPayController,
        onDismiss: () -> Unit) {
        // DoneCallback runs onDismiss, which in the purchase paths carries the success report back
        // to the caller.
        val paySuccessfulDialog = PaySuccessfulDialog(vm.activity,
            DoneCallback(onDismiss),
            vm.vipProduct, vm.eventHelper)
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(paySuccessfulDialog)
            .show()
    }

    /** 支付成功自动续费弹窗 */
    fun showPaySuccessAutoRenewalDialog(vm: VipPayController,
        onDismiss: () -> Unit) {
        // Same non-cancelable setup as the other dialogs; CloseCallback runs onDismiss.
        val dialog = PaySuccessful4AutoRenewalDialog(vm,
            CloseCallback(onDismiss))
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(dialog)
            .show()
    }

    /** 自动续费开通弹窗 */
    fun showOpenAutoRenewalDialog(vm: VipPayController) {
        // ConfirmPayListener gets the controller and decides what happens after confirmation.
        val dialog = OpenAutoRenewalDialog(vm,
            ConfirmPayListener(vm))
        val dialogUtils = DialogBuilder.PopupBuilder(vm.activity)
        dialogUtils.setCancelable(false)
            .setDialog(dialog)
            .show()
    }

    /**
     * handleAutoRenewalResult
     *
     * 处理支付失败：弹窗可用时，已安装支付宝且未登录则发起挽留，
     * 否则展示支付失败弹窗；弹窗不可用时提示错误并回调失败。
     *
     * @param isDialogEnabled 当前弹窗是否可用
     * @param vm 支付弹窗上下文
     * @param callback 支付结果回调
     * @param error 错误信息
     */
    private fun handleAutoRenewalResult(
        isDialogEnabled: Boolean,
        vm: VipPayController,
        callback: ResultCallback2<Int, Int>?,
        error: ApiError
    ) {
        Tag.logTag(StringCrypto.decode(""))
        // The flag was captured when startPay began. It is cleared here, so after a retry through
        // startPay a second failure takes the toast branch with code 3 instead of another dialog.
        if (isDialogEnabled) {
            vm.enabled = false
            // With Alipay installed and no login, the scene changes to the detain dialog and the
            // flow moves to requestDetainInfo. Otherwise the failure dialog maps action 0 to
            // onFailure(4) and action 1 to a retry, and ignores any other action.
            if (isAlipayInstalled() && !UserSettings.isLoggedIn()) {
                vm.eventHelper?.payScene = PayScene.PAY_FAILED_DETAIN_DIALOG
                requestDetainInfo(vm)
            } else {
                showPayFailedDialog(vm) { action ->
                    when (action) {
                        0 -> {
                            callback?.onFailure(4)
                        }
                        1 -> {
                            startPay(vm)
                        }
                    }
                }
            }
        } else {
            // The toast appends the SDK error message; failure code 3 means no dialog was shown.
            ToastUtils.showShort(StringCrypto.decode("") + error.getMessage())
            callback?.onFailure(3)
        }
    }

    /**
     * handleNoAutoRenewalResult
     *
     * 处理非自动续费的支付失败：弹窗可用时展示支付失败弹窗，
     * 否则提示错误并回调失败。
     *
     * @param isDialogEnabled 当前弹窗是否可用
     * @param vm 支付弹窗上下文
     * @param callback 支付结果回调
     * @param error 错误信息
     */
    private fun handleNoAutoRenewalResult(
        isDialogEnabled: Boolean,
        vm: VipPayController,
        callback: ResultCallback2<Int, Int>?,
        error: ApiError
    ) {
        // vm.enabled is cleared only when the user picks retry, just before startPayDefault reads
        // it, so a failed retry ends in the toast branch with code 3.
        if (isDialogEnabled) {
            showPayFailedDialog(vm) { action ->
                if (action == 0) {
                    callback?.onFailure(4)
                } else if (action == 1) {
                    vm.enabled = false
                    startPayDefault(vm)
                }
            }
        } else {
            ToastUtils.showShort(StringCrypto.decode("") + error.getMessage())
            callback?.onFailure(3)
        }
    }

    /** 发起自动续费支付 */
    fun startInnerBuy(vm: VipPayController) {
        // Same SDK call as the signType 1 branch of payByType; the stored callback later feeds
        // checkOrder4Ali.
        val innerBuy = SdkCore.getInnerBuy()
        if (innerBuy != null) {
            innerBuy.buyWithParams(buildBuyParams(vm),
                { p0 ->
                    Tag.logTag(StringCrypto.decode("") + p0.getGoodsId())
                    innerBuyCallback = p0
                    payInProgress = true
                },
                { _ ->
                    Tag.logTag(StringCrypto.decode(""))
                })
        }
    }

    /** 重新发起支付 */
    private fun payByTypeAgain(vm: VipPayController) {
        // Retries through startPay directly, skipping payByType's sign-type checks.
        startPay(vm)
    }

    /**
     * checkOrder4Ali
     *
     * 以当前购买回调的订单号向服务端校验支付宝订单；订单号为空时不处理。
     */
    @Throws(JSONException::class)
    fun checkOrder4Ali(activity: Activity, product: VipProductBean,
        eventHelper: EventHelper?, callback: ResultCallback2<Int, Int>?) {
        // A fresh controller is built for the check callback, and the shared helper's pay mode is
        // forced to ALI even if the method then returns. With no stored order id, nothing is sent
        // and the caller's callback never fires.
        val payArg = VipPayController(activity, product)
        eventHelper?.payMode = PayType.ALI
        payArg.eventHelper = eventHelper
        val orderId = innerBuyCallback?.getGoodsId()
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put(StringCrypto.decode(""), orderId)
        ReportSender2().sendCheckOrderRequest(jsonObject,
            CheckOrder4AliCallback(product, payArg, callback))
    }
}

/** 支付宝是否安装、选中的商品、VIP 商品（PayManager.xxx 属性的读法） */
val PayManager.isAlipayInstalled: Boolean
    get() = isAlipayInstalled()

/**
 * Outside the object the private fields of the same name are not visible, so callers reach these
 * read-only getters; inside PayManager the names still refer to the fields.
 */
val PayManager.selectedProduct: VipProductBean?
    get() = getSelectedProduct()

val PayManager.vipProduct: VipProductBean?
    get() = getVipProduct()

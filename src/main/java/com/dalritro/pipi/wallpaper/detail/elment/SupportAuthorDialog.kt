/*
 * Shows a centered popup that offers two ways to continue: watching an ad, which closes the popup
 * and then runs the supplied callback, or opening the VIP page, which leaves the popup open. The
 * pieces work in this order: onCreate fills the texts by eventHelper.actionType, reports a display
 * event and wires the clicks, and each click reports its own event built from the same scene,
 * order and state helpers. The popup registers itself with WallPaperModuleHelper through a weak
 * reference on create and clears it on dismiss. It also asks for red-envelope data in the
 * background and shows the amount only if the envelope has not been received yet.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.main.bean.HomeRedPackageBean

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.layout_support_author_dialog.view.*

import org.json.JSONObject

import unnamed.ActionCallback
import unnamed.ApiCallback
import unnamed.EventInfoProvider
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VipNavigator

/**
 * The callback is optional and runs only from the ad button. eventHelper supplies fromPage,
 * actionType and bean, which drive every label and event field below.
 */
class SupportAuthorDialog(activity: Activity,
    var callback: ActionCallback? = null, var eventHelper: EventHelper)
    :BaseCenterPopupView(activity){


    /**
     * Kept for EventInfoProvider and VipNavigator, which need the Activity rather than the view's
     * context.
     */
    var mContext: Activity = activity
    /**
     * Holds the pulse animator so it can be cancelled when it is restarted and when the popup is
     * dismissed.
     */
    var anim: ValueAnimator? = null


    /**
     * Maps the source page to an event state. Any page other than the three listed gives an empty
     * string.
     */
    private fun getObjectState():String{
        return when (eventHelper.fromPage){
            PageTag.DYNAMIC_DETAIL.des -> {
                StringCrypto.decode("")
            }
            PageTag.STATIC_DETAIL.des -> {
                StringCrypto.decode("")
            }
            PageTag.SUPER_WIDGET.des -> {
                StringCrypto.decode("")
            }
            else -> {""}
        }
    }

    /**
     * Gives an empty string when either bean or execId is null, so the event field is never null.
     */
    private fun getOrderId():String{
        return eventHelper.bean?.execId?:""
    }



    override fun getImplLayoutId(): Int = R.layout.layout_support_author_dialog

    /**
     * Each actionType from 0 to 15 has its own scene label, and any other value gives an empty
     * string. All four events call this, so one dialog instance reports a single scene.
     */
    private fun getSceneByActionType():String {
        return when(eventHelper.actionType){
            0->{
                StringCrypto.decode("")
            }
            1->{
                StringCrypto.decode("")
            }
            2->{
                StringCrypto.decode("")
            }
            3->{
                StringCrypto.decode("")
            }
            4->{
                StringCrypto.decode("")
            }
            5->{
                StringCrypto.decode("")
            }
            6->{
                StringCrypto.decode("")
            }
            7->{
                StringCrypto.decode("")
            }
            8->{
                StringCrypto.decode("")
            }
            9->{
                StringCrypto.decode("")
            }
            10->{
                StringCrypto.decode("")
            }
            11->{
                StringCrypto.decode("")
            }
            12->{
                StringCrypto.decode("")
            }
            13->{
                StringCrypto.decode("")
            }
            14->{
                StringCrypto.decode("")
            }
            15->{
                StringCrypto.decode("")
            }
            else ->{""}
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The VIP row is hidden when the feature is already usable, so only the ad option remains.
        if (UserSettings.canUseFeature()){
            llVip.visibility = View.GONE
        }else {
            llVip.visibility = View.VISIBLE
        }

        // A weak reference keeps the helper from holding the dialog alive. onDismiss sets it back
        // to null.
        WallPaperModuleHelper.setPopupRef(WeakReference(this))

        // A display event is sent on every creation, with the same scene, order, state and
        // category fields as the click events.
        EventTracker.report(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                actionName =  StringCrypto.decode(""),
                eventOperate =  StringCrypto.decode(""),
                objectId = StringCrypto.decode(""),
                scene = getSceneByActionType(),
                orderId = getOrderId(),
                objectState = getObjectState(),
                wallpaperId = DetailPresenter.currentCategory()?.name?:"",
                categoryId = EventInfoProvider.provide(mContext).info
                )
        )


        // The placeholder is shown while the author's photo loads.
        Glide.with(context)
            .load(eventHelper.bean?.execAuthorPhoto?.headUrl)
            .placeholder(R.mipmap.img_dialog_author)
            .into(findViewById<CircleImageView>(R.id.imgAuthor))


        // Closing reports an event and dismisses without calling the callback, so the action is
        // not carried out.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    actionName =  StringCrypto.decode(""),
                    eventOperate =  StringCrypto.decode(""),
                    eventAction = StringCrypto.decode(""),
                    objectId = StringCrypto.decode(""),
                    scene = getSceneByActionType(),
                    orderId = getOrderId(),
                    objectState = getObjectState(),
                    wallpaperId = DetailPresenter.currentCategory()?.name?:"",
                    categoryId = EventInfoProvider.provide(mContext).info
                ))
            dismiss()
        }

        tvVipHint.run {
            // A non-empty pay source wins only for a user who is not logged in. Otherwise the text
            // follows actionType: 0 and 1 share a text, and 9 to 12 share one. For example,
            // actionType 7 falls through to the else branch.
            text = if (!TextUtils.isEmpty(PayManager.getPayFrom()) && !UserSettings.isLoggedIn()){
                PayManager.getPayFrom()
            }else{
                when(eventHelper.actionType){
                    1,0->{StringCrypto.decode("")}
                    2->{StringCrypto.decode("")}
                    3->{StringCrypto.decode("")}
                    4->{StringCrypto.decode("")}
                    5->{StringCrypto.decode("")}
                    9,10,11,12->{StringCrypto.decode("")}
                    else->{StringCrypto.decode("")}
                }
            }
        }
        tvBtnStr.run {
            // Here actionType 1 has its own button text, while 0 and 2 to 5 share one, unlike the
            // hint above where 0 goes with 1.
            text = when(eventHelper.actionType){
                1->{StringCrypto.decode("")}
                0,2,3,4,5->{StringCrypto.decode("")}
                9,10,11,12->{StringCrypto.decode("")}
                else->{StringCrypto.decode("")}
            }
        }

        llPlayAd.setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    actionName =  StringCrypto.decode(""),
                    eventOperate =  StringCrypto.decode(""),
                    eventAction = StringCrypto.decode(""),
                    objectId = StringCrypto.decode(""),
                    scene = getSceneByActionType(),
                    orderId = getOrderId(),
                    objectState = getObjectState(),
                    wallpaperId = DetailPresenter.currentCategory()?.name?:"",
                    categoryId = EventInfoProvider.provide(mContext).info
                ))

            // Dismissing first removes the popup and cancels the pulse before the caller's action
            // runs.
            dismiss()
            callback?.onAction()
        }

        // Unlike the ad button, this does not dismiss, so the popup stays open under the VIP page.
        llVip.setOnClickListener {
            EventTracker. report(
                eventName = StringCrypto.decode(""),
                 EventTracker.buildEvent(
                     actionName =  StringCrypto.decode(""),
                     eventOperate =  StringCrypto.decode(""),
                     eventAction = StringCrypto.decode(""),
                     objectId = StringCrypto.decode(""),
                     scene = getSceneByActionType(),
                     orderId = getOrderId(),
                     objectState = getObjectState(),
                     wallpaperId = DetailPresenter.currentCategory()?.name?:"",
                     categoryId = EventInfoProvider.provide(mContext).info
                 )
            )
            VipNavigator.openVipPage(mContext, eventHelper)
        }

        // The pulse is started only when UserSettings.isGroupMatch(227) is true.
        if (UserSettings.isGroupMatch(227)){
            startPulseAnimation(llPlayAd)
        }
        loadRedEnvelope()
    }

    /**
     * The request runs asynchronously. On success a field of the response is parsed into
     * HomeRedPackageBean. tvRedInfo is shown only when nonReceive is true and redEnvelope is not
     * null. On failure, or with a null response, tvRedInfo is left as it is.
     */
    private fun loadRedEnvelope(){
        ReportSender2().request(object :
            ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val redResult = json?.let {
                    GsonUtils.fromJson(json.optString(StringCrypto.decode("")),
                        HomeRedPackageBean::class.java)
                }
                if (null != redResult && redResult.nonReceive) {
                    redResult.redEnvelope?.let {bean->
                        tvRedInfo.visibility = View.VISIBLE
                        tvRedInfo.run {
                            // SpanUtils applies the colour to the segment appended just before it,
                            // so only the amount and its suffix are coloured. For amount 5 that is
                            // the text "5" followed by the suffix. create() writes the result into
                            // tvRedInfo.
                            SpanUtils.with(this)
                                .append(StringCrypto.decode(""))
                                .append("${bean.amount}${StringCrypto.decode("")}")
                                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                                .append(StringCrypto.decode("")).create()
                        }
                    }

                }
            }

            override fun onFailure(json: JSONObject?) {
            }
        })
    }


    /**
     * Any running animator is cancelled first, so only one drives the view.
     */
    private fun startPulseAnimation(view: View) {
        if (anim != null) {
            anim?.cancel()
        }
        // The values are divided by 100 below, so the scale goes 1.0 → 1.05 → 1.0 every 1500 ms
        // and repeats until cancelled.
        anim = ValueAnimator.ofFloat(100f, 105f, 100f)

        anim?.addUpdateListener {
            // The cast holds because ofFloat animates Float values.
            val result = it?.animatedValue as Float
            val value = result / 100f
            view.scaleX = value
            view.scaleY = value
        }
        anim?.duration = 1500
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * The animator repeats forever, so it is cancelled here; otherwise it would keep updating the
     * view after the popup closes.
     */
    override fun dismiss() {
        super.dismiss()
        anim?.cancel()
    }

    /**
     * Clears the reference registered in onCreate so the helper no longer points at a closed
     * popup.
     */
    override fun onDismiss() {
        super.onDismiss()
        WallPaperModuleHelper.setPopupRef(null)
    }
}

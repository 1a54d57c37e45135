/*
 * Keeps a process-wide ad switch, ad configuration and platform info in one singleton, and
 * refreshes the switch from the server on a repeating main-thread timer. requestAdStatus reads the
 * response's ad open state, sets enabled and broadcasts a MessageEvent over EventBus.
 * scheduleNextCheck posts the first timer message; after that the handler re-requests and re-arms
 * itself every intervalMillis. checkAndConsumeChance rations ads per day through a ChanceRecord
 * saved as JSON in SPUtils, fetchPlatformInfo supplies the data isInSpecialChannel matches
 * against, and showAdView swaps a waiting view on the top activity for the ad layout.
 */
package com.dalritro.pipi.wallpaper.base.ad

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.bean.AdBean
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.constants.Tag

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdController
import unnamed.ApiCallback
import unnamed.AppConfig
import unnamed.MessageEvent
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.UserStatusManager

object AdManager {
    /** X.instance 的写法 */
    val instance get() = this


    // 是否允许
    private var enabled: Boolean = true
    private var adConfig: InnerAdConfigBean? = null
    // 广告平台信息
    private var platformInfo: PlatformInfo? = null
    // 广告回调
    private var adCallback: AdController? = null

    /**
     * Read each time a check is queued, so a new value from setIntervalMillis applies from the
     * next scheduling onward; the default 3600000 ms is one hour.
     */
    private var intervalMillis: Long = 3600000L // 默认1小时

    /**
     * Bound to the main looper, so status requests start on the main thread; nothing repeats until
     * scheduleNextCheck posts the first message.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            requestAdStatus()
            removeCallbacksAndMessages(MESSAGE_CHECK)
            // Re-arming here keeps the chain going indefinitely, one request per interval.
            sendEmptyMessageDelayed(MESSAGE_CHECK, intervalMillis)
        }
    }

    const val MESSAGE_CHECK = 0x1000
    /**
     * 拉取广告状态
     */
    fun requestAdStatus() {
        ReportSender2().fetchAdStatus(object : ApiCallback.ApiResponseListener{
            override fun onSuccess(json: JSONObject?) {
                // A null response or unparsable field gives a null entity, and open then defaults
                // to 1, so the switch is enabled.
                val adEntity = json?.let { GsonUtils.fromJson(it.optString(StringCrypto.decode("")), AdBean::class.java) }
                val open = adEntity?.adOpenState  ?: 1
                Tag.logInfo(StringCrypto.decode("") + open)
                // Only 0 and 1 act; any other value leaves enabled unchanged and posts no event.
                when(open) {
                    // CLOSE
                    0 -> {
                        disable()
                        EventBus.getDefault().post(MessageEvent(false))
                    }
                    // OPEN
                    1 -> {
                        enable()
                        EventBus.getDefault().post(MessageEvent(true))
                    }
                }

            }

            // Failure only logs, so enabled keeps whatever value it had before.
            override fun onFailure(json: JSONObject?) {
                Tag.logInfo(StringCrypto.decode(""))
            }
        })
    }

    // 是否应展示广告
    fun shouldShowAd(): Boolean {
        // isReady always returns true, so this currently equals enabled.
        return enabled && isReady()
    }

    fun getAdCallback(): AdController? {
        return adCallback
    }

    fun setAdCallback(callback: AdController?) {
        this.adCallback = callback
    }

    fun getIntervalMillis(): Long {
        return intervalMillis
    }

    fun setIntervalMillis(millis: Long) {
        intervalMillis = millis
    }

    /**
     * Remaining chances plus the date string they were saved on; persisted as JSON and compared by
     * date equality.
     */
    data class ChanceRecord(var chanceNum: Int = 0, var curDate: String = "")

    fun isEnabled() = enabled
    fun enable() {
        enabled = true
    }

    /**
     * 是否就绪，当前始终返回 true
     */
    private fun isReady() = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
    // 平台信息
    @Keep
    data class PlatformInfo(
        var specialChannelPromotionPlatform: String,
    )

    fun setPlatformInfo(info: PlatformInfo?) {
        this.platformInfo = info
    }

    fun getPlatformInfo(): PlatformInfo? = platformInfo

    /**
     * 检查并消费广告机会
     * @return true: 有机会, false: 没机会
     */
    fun checkAndConsumeChance(): Boolean {
        // Returns false when there is no user info or it is the user's first day.
        var hasChance = false
        // 检查用户状态
        val curUserSnapshot = UserStatusManager.getUserInfo()
        curUserSnapshot?.run {
            Tag.logWithTag(StringCrypto.decode("") + this.firstDay + " ")
            // 如果不是首日
            if (!this.firstDay) {
                // 检查是否还有广告次数
                val chanceJson = SPUtils.getInstance().getString(StringCrypto.decode(""))
                // 有广告机会记录
                if (!TextUtils.isEmpty(chanceJson)){
                    val chanceEntity = GsonUtils.fromJson(chanceJson, ChanceRecord::class.java)
                    // A record already stamped today means today's chance was used, so this
                    // returns false without saving.
                    if (chanceEntity.curDate == getCurrentDate()) {
                        Tag.logWithTag(StringCrypto.decode(""))
                    } else { // 当前时间不等于上次更新时间，即到第二天了
                        // 获取次数
                        var chance = chanceEntity.chanceNum
                        Tag.logWithTag(StringCrypto.decode("" )+ chance)
                        // With chanceNum 2 this returns true and saves 1 under today's date; with
                        // 0 it returns false and saves 0, so at most one chance is consumed per
                        // day.
                        hasChance = chance > 0
                        // 保存得剩余次数
                        saveChance(if (--chance > 0) chance else 0)
                    }
                } else { // 没有广告机会记录，赠送两次
                    Tag.logWithTag(StringCrypto.decode(""))
                    // First call with no record grants 2, stamped today, so the next consumption
                    // can only happen on a later date.
                    saveChance(2)
                    hasChance = true
                }
            }
        }
        return hasChance
    }

    private fun saveChance(updatedChance: Int) {
        // Always stamps today, which is what blocks a second consumption on the same day.
        val todayStr = getCurrentDate()
        val chance = ChanceRecord(updatedChance, todayStr)
        SPUtils.getInstance().put(StringCrypto.decode(""), GsonUtils.toJson(chance))
    }

    private fun getCurrentDate(): String {
        // Stored curDate values are compared by string equality with this result, so both must
        // come from the same pattern.
        val sdf = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
        return sdf.format(Date())
    }

    /*
       重新安排下一次检查
         */
    fun scheduleNextCheck() {
        // Queues a check intervalMillis from now; handleMessage then keeps the cycle running.
        handler.removeCallbacksAndMessages(MESSAGE_CHECK)
        handler.sendEmptyMessageDelayed(MESSAGE_CHECK, intervalMillis)
        Tag.logInfo(StringCrypto.decode("") + intervalMillis + StringCrypto.decode(""))
    }

    /**
     * onComplete runs after both success and failure, so callers continue either way.
     */
    fun fetchPlatformInfo(onComplete: () -> Unit) {
        ReportSender2().fetchPlatform(object : ApiCallback.ApiResponseListener{
            override fun onSuccess(json: JSONObject?) {
                Tag.logWithTag(StringCrypto.decode("") + json?.toString())
                // bean解析
                val platformEntity = json?.run {
                    GsonUtils.fromJson(this.optString(StringCrypto.decode("")), PlatformInfo::class.java)
                }
                // A null json sets platformInfo to null, replacing any earlier value.
                setPlatformInfo(platformEntity)
                onComplete()
            }

            override fun onFailure(json: JSONObject?) {
                onComplete()
            }
        })

    }

    /**
     * 添加广告视图
     */
    fun showAdView() {
        // Returns without doing anything when there is no top activity.
        val activity = ActivityUtils.getTopActivity() ?: return
        // 向activity添加视图
        val rootView = activity.window.decorView as ViewGroup
        // 移除等待视图
        val oldView = rootView.findViewById<ViewGroup>(R.id.clProgressRoot)
        // The waiting view is dropped so the ad view takes its place instead of stacking over it.
        oldView?.let { rootView.removeView(it) }
        // 添加广告视图
        val adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_view, null)
        adView.findViewById<ConstraintLayout>(R.id.adVipEntry).setOnClickListener(::onVipEntryClick)
        // Each call adds a new ad view; only the waiting view is removed beforehand.
        rootView.addView(adView)

    }

    // 点击无操作
    private fun onVipEntryClick(v: View) {
    }

    fun disable() {
        enabled = false
    }

    /**
     * 设置广告配置信息
     */
    fun setAdConfig(adConfig: InnerAdConfigBean?) {
        this.adConfig = adConfig
    }

    fun getAdConfig(): InnerAdConfigBean? = adConfig

    /**
     * Returns the same field as getAdConfig.
     */
    fun getInnerAdConfig(): InnerAdConfigBean? = adConfig

    // 是否在特殊渠道中
    fun isInSpecialChannel(): Boolean {
        val channel = AppConfig.getChannel()
        val specialChannelPromotionPlatform = getPlatformInfo()?.specialChannelPromotionPlatform
        // Null or empty channel or platform value means false.
        if (channel == null) {
            return false
        }
        if (specialChannelPromotionPlatform == null) {
            return false
        }
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(specialChannelPromotionPlatform)) {
            return false
        }
        val channels = specialChannelPromotionPlatform.split(StringCrypto.decode(""))
        val list = channels.toList()
        // Needs an exact entry match: list entries a and b with channel b give index 1, so true;
        // channel ab gives -1, so false.
        val index = list.indexOf(channel)
        return index >= 0
    }

}

/** 广告配置信息（AdManager.adConfig 的读法） */
val AdManager.adConfig: InnerAdConfigBean?
    get() = getAdConfig()

/*
 * Tracks which content a user may use without VIP, using two stores. One is an in-memory map of
 * unlock entries keyed as type_id, filled from the server by requestFreeVip and locally by
 * addUnlock. The other is a JSON map of RecordBean counts persisted through SPUtils under
 * storageKey. Every write reads the whole persisted map, replaces one entry and writes it all
 * back, so for each key the latest write wins. Count checks compare against getUnlockThreshold,
 * and the in-memory map starts empty in each process, so isBeanUnlocked only reflects server data
 * after requestFreeVip succeeds.
 */
package com.dalritro.pipi.wallpaper.vip

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.internal.LinkedTreeMap
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.ReportSender2
import unnamed.StringCrypto

object FreeVipHelper {
    /**
     * Keys are the type code, an underscore, then the config id, e.g. 1_abc. Entries are added
     * here but never removed.
     */
    private var unlockMap: LinkedHashMap<String, UnlockBean> = LinkedHashMap()
    /**
     * Name of the single preference entry that holds every RecordBean. All three key builders
     * address entries inside it.
     */
    private val storageKey = StringCrypto.decrypt("")

    /**
     * 保存对应的达量次数
     */
    fun saveRecord(id: String, count: Int) {
        val linkedTreeMap = loadRecordMap()
        // Replaces any existing entry for this key, and the new RecordBean has isFree false.
        linkedTreeMap[buildRecordKey(id)] = RecordBean(id, count)
        val da = GsonUtils.toJson(linkedTreeMap)
        SPUtils.getInstance().put(storageKey, da)
    }

    /**
     * 观看额度
     */
    fun getUnlockThreshold(): Int {
        // Falls back to 3 when there is no ad config or its value is null.
        return AdManager.getAdConfig()?.adUnlockVipContent ?: 3
    }

    /**
     * 是否需要打开Vip
     */
    fun isVipRequired(bean: BaseBean): Boolean {
        // && binds tighter than ||, so this reads as (a wallpaper and a selected product exists)
        // or (a theme and a VIP product exists). Any other bean type gives false.
        return (bean.beanType == BeanType.WALLPAPER_DYNAMIC || bean.beanType == BeanType.WALLPAPER_STATIC)
                && PayManager.getSelectedProduct() != null || (bean.beanType == BeanType.THEME
                && PayManager.getVipProduct() != null)
    }

    /**
     * 拉取已解锁列表，成功与失败都会回调 callback
     */
    fun requestFreeVip(callback: () -> Unit) {
        ReportSender2().sendFreeVipRequest(object : ApiCallback.ApiResponseListener {
            override fun onFailure(response: JSONObject?) {
                callback.invoke()
            }

            override fun onSuccess(response: JSONObject?) {
                // A null response or a null parse result leaves unlockMap unchanged, and callback
                // still runs.
                val unlockBeans = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringCrypto.decrypt("")),
                        UnlockPostBean::class.java
                    )
                }
                unlockBeans?.let {
                    putUnlockBeans(it.userUnlockList)
                }
                callback.invoke()
            }

        })
    }

    /**
     * 记录已标记免费或观看次数达到解锁额度时视为已解锁
     */
    fun isVideoUnlocked(id: String): Boolean {
        val linkedTreeMap = loadRecordMap()
        val record = linkedTreeMap[buildPlayKey(id)]
        val playCount = record?.playVideoCount ?: 0
        val isFree = record?.isFree ?: false
        Tag.log(
            StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + playCount +
                    StringCrypto.decrypt("") + isFree
        )
        // Example with threshold 3: a count of 2 and not free gives false. After updateRecord(id,
        // 3), isFree is stored as true, so the item stays unlocked even if the threshold later
        // rises.
        return isFree || playCount >= getUnlockThreshold()
    }

    fun isPlayLimitReached(id: String): Boolean {
        val linkedTreeMap = loadRecordMap()
        // Reads the unlock-key entry written by saveUnlockRecord, not the play-key entry.
        val old = linkedTreeMap[buildUnlockKey(id)]
        val oldCount = old?.playVideoCount ?: 0
        val b = oldCount >= getUnlockThreshold()
        return b
    }

    /**
     * 保存次数到本地
     */
    fun saveUnlockRecord(id: String, count: Int) {
        val linkedTreeMap = loadRecordMap()
        linkedTreeMap[buildUnlockKey(id)] = RecordBean(id, count)
        val da = GsonUtils.toJson(linkedTreeMap)
        SPUtils.getInstance().put(storageKey, da)
    }

    /**
     * 是否被解锁过
     */
    fun isBeanUnlocked(bean: BaseBean): Boolean {
        // Answers only from unlockMap, so it gives false until requestFreeVip or addUnlock has
        // added the matching type_id key.
        return isUnlocked(bean.execId, bean.beanType.code)
    }

    fun addUnlock(id: String, type: BeanType) {
        val unlockBean = UnlockBean(id, type.code)
        // Uses the same type_configId format as putUnlockBeans, so isUnlocked finds both kinds of
        // entry.
        unlockMap[unlockBean.type.toString() + "_" + unlockBean.configId] = unlockBean
    }


    fun getRecord(id: String, type: Int): RecordBean? {
        val record =
            if (type == 1) loadRecordMap()[buildPlayKey(id)] else null
        return record
    }

    /**
     * 更新观看次数记录，达到解锁额度时标记为免费
     */
    fun updateRecord(id: String, count: Int) {
        val linkedTreeMap = loadRecordMap()
        // isFree is fixed at write time from the threshold in force then.
        val isFree = count >= getUnlockThreshold()
        linkedTreeMap[buildPlayKey(id)] = RecordBean(id, count, isFree)
        val da = GsonUtils.toJson(linkedTreeMap)
        Tag.log(StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + da)
        SPUtils.getInstance().put(storageKey, da)
    }

    fun hasExceededPlayLimit(id: String): Boolean {
        val linkedTreeMap = loadRecordMap()
        // Reads the record-key entry written by saveRecord.
        val old = linkedTreeMap[buildRecordKey(id)]
        val oldCount = old?.playVideoCount ?: 0
        return oldCount >= getUnlockThreshold()
    }

    fun isValidUnlockType(type: Int) = type == 0 || type == 1 || type == 2 || type == 5

    private fun isUnlocked(id: String, type: Int): Boolean {
        Tag.log(
            StringCrypto.decrypt("") + id + StringCrypto.decrypt("") + type +
                    StringCrypto.decrypt("") + unlockMap.keys
        )
        return unlockMap.containsKey(type.toString() + "_" + id)
    }

    private fun buildUnlockKey(id: String): String {
        return StringCrypto.decrypt("") + id
    }

    private fun buildRecordKey(id: String): String {
        return StringCrypto.decrypt("") + id
    }

    private fun buildPlayKey(id: String): String {
        return StringCrypto.decrypt("") + id
    }

    private fun loadRecordMap(): LinkedTreeMap<String, RecordBean> {
        val da = SPUtils.getInstance().getString(storageKey)
        val linkedTreeMap: LinkedTreeMap<String, RecordBean> =
            if (TextUtils.isEmpty(da)) {
                LinkedTreeMap()
            } else {
                GsonUtils.fromJson(
                    da,
                    GsonUtils.getMapType(String::class.java, RecordBean::class.java)
                )
            }
        return linkedTreeMap
    }

    private fun putUnlockBeans(data: ArrayList<UnlockBean>?) {
        data?.forEach {
            // A later entry with the same type_configId replaces an earlier one.
            unlockMap[it.type.toString() + "_" + it.configId] = it
        }
    }

    @Keep
    data class RecordBean(
        var id: String,
        var playVideoCount: Int = 0,
        var isFree: Boolean = false
    )

    @Keep
    data class UnlockPostBean(
        var userUnlockList: ArrayList<UnlockBean>?,
    )

    /**
     * type holds the bean type code and configId the content id, matching what addUnlock stores.
     */
    @Keep
    data class UnlockBean(
        var configId: String?,
        var type: Int
    )
}

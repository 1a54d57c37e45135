/*
 * Wraps the JPush SDK. init configures and starts it, clears the badge and uploads the
 * registration ID at most until one upload succeeds. Tag calls go straight to the SDK, while
 * queryTags and reportRegistrationId go through ReportSender2 with listeners. A boolean flag in
 * AppPrefs ties the success path of reportRegistrationId back to the check in init.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject

object JPushHelper {

    /**
     * 初始化 JPush
     * @param context Context
     */
    fun init(context: Context) {
        JCollectionAuth.setAuth(context, true)
        JCoreInterface.setImLBSEnable(context, false)
        JPushInterface.setDebugMode(AppConfig.isDebug())
        JPushInterface.init(context.applicationContext)

        val regId = JPushInterface.getRegistrationID(context)
        val isReported = AppPrefs.getPrefs().getBoolean(StringDecoder.decode(""), false)
        Tag.instance.logMessage(StringDecoder.decode("") + regId)

        // 清空角标
        JPushInterface.setBadgeNumber(context.applicationContext, 0)

        // Reporting happens only when the SDK already returned a non-empty ID and no earlier
        // upload succeeded. A failed upload leaves the flag false, so the next init tries again,
        // and an empty ID is not retried until then.
        if (!TextUtils.isEmpty(regId) && !isReported) {
            reportRegistrationId(regId)
        }
    }

    /**
     * 停止推送
     * @param context Context
     */
    fun stopPush(context: Context) {
        JCollectionAuth.setAuth(context, false)
        // 关闭自动唤醒
        JCollectionAuth.enableAutoWakeup(context, false)
    }

    /**
     * 添加一组推送标签
     * @param context Context
     * @param tags    标签集合
     */
    fun setTags(context: Context, tags: Set<String>) {
        // Both tag methods pass sequence 1 to addTags, so SDK results for separate calls carry the
        // same sequence number.
        JPushInterface.addTags(context, 1, tags)
    }

    /**
     * 请求标签，成功后回调
     * @param context  Context
     * @param callback 请求成功后的回调
     */
    fun queryTags(context: Context, callback: (Set<String>) -> Unit) {
        val regId = JPushInterface.getRegistrationID(context)
        // The callback runs only after a successful request; with no registration ID or on failure
        // it is never invoked, and on success it receives a new empty set.
        if (TextUtils.isEmpty(regId)) return

        ReportSender2().requestTags(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                Tag.instance.logMessage(StringDecoder.decode(""))
                val set = linkedSetOf<String>()
                callback.invoke(set)
            }

            override fun onFailure(response: JSONObject?) {
                // ignore
            }
        })
    }

    /**
     * 添加一个标签
     * @param context Context
     * @param tag     标签
     */
    fun addTag(context: Context, tag: String) {
        val set = linkedSetOf(tag)
        JPushInterface.addTags(context, 1, set)
    }

    /**
     * 上报 RegistrationId
     */
    fun reportRegistrationId(regId: String, customMessage: String = "") {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), regId)
        params.put(StringDecoder.decode(""), customMessage)

        ReportSender2().uploadRegistrationId(params, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                Tag.instance.logMessage(StringDecoder.decode(""))
                // Stores true under a decoded key; init reads its flag through the same decoded
                // lookup and skips reporting once it is set.
                AppPrefs.getPrefs().put(StringDecoder.decode(""), true)
            }

            override fun onFailure(response: JSONObject?) {
                // ignore
            }
        })
    }
}

/*
 * Keeps one shared OSS client with short-lived STS credentials and produces presigned PUT URLs for
 * uploads. requestStsToken fetches credentials through NetworkClient2, sets a local ten-minute
 * deadline in expireTime, and then has refreshClient build or update the client. getPresignedUrl
 * checks that deadline first. When it has passed, the method starts a token request and returns
 * null, so a caller gets a URL only after an earlier fetch has succeeded. Both fields are state
 * shared by these calls.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.HttpMethod
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.make.util.oss.StsConfigBean
import org.json.JSONObject

object OssUploader {
    private var client: OSS? = null
    /**
     * Zero means no credentials have been received yet; otherwise it holds a deadline in
     * skewed-clock milliseconds.
     */
    private var expireTime: Long = 0

    private fun isCredentialExpired(): Boolean {
        return expireTime == 0L || DateUtil.getFixedSkewedTimeMillis() > expireTime
    }

    /**
     * 刷新客户端
     * @param context 上下文
     * @param accessKeyId 访问密钥ID
     * @param accessKeySecret 访问密钥Secret
     * @param endpoint OSS访问域名
     * @param securityToken 授权凭证
     */
    private fun refreshClient(
        context: Context,
        accessKeyId: String,
        accessKeySecret: String,
        endpoint: String,
        securityToken: String
    ) {
        // When called from onSuccess, expireTime has just been moved ahead, so
        // isCredentialExpired() is false and this call takes the else branch, which builds a fresh
        // OSSClient with the new credentials.
        if (client != null && isCredentialExpired()) {
            val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            client?.updateCredentialProvider(credentialProvider)
        } else {
            val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
            client = OSSClient(context.applicationContext, endpoint, credentialProvider)
        }

        Log.e(StringCrypto.decode(""), StringCrypto.decode(""))
    }

    /**
     * 返回上传用的签名地址
     * @param suffix 内容类型
     * @param context 上下文
     * @param object objectKey
     */
    fun getPresignedUrl(suffix: String, context: Context, `object`: String): String? {
        if (isCredentialExpired()) {
            requestStsToken(context)
            return null
        }

        // 生成签名URL。
        var presignedUrl: String? = null
        try {
            // 生成PUT上传的签名URL。
            val request = GeneratePresignedUrlRequest(StringCrypto.decode(""), `object`)
            request.setExpiration(1800L)
            request.setContentType(suffix)
            request.setMethod(HttpMethod.PUT)
            // 生成签名URL。
            presignedUrl = client!!.presignConstrainedObjectURL(request)
        } catch (e: ClientException) {
            e.printStackTrace()
        }
        Log.e(StringCrypto.decode(""), StringCrypto.decode("") + (presignedUrl != null))
        return presignedUrl
    }

    fun requestStsToken(context: Context) {
        // Skips the network call while a client exists and its credentials are still before the
        // deadline.
        if (client != null && !isCredentialExpired()) {
            return
        }
        NetworkClient2().fetchStsConfig(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val stsDataString = json?.optString(StringCrypto.decode(""))
                val ossStsBean = stsDataString?.let { GsonUtils.fromJson(it, StsConfigBean::class.java) }
                if (ossStsBean != null) {
                    // 更新过期时间
                    expireTime = DateUtil.getFixedSkewedTimeMillis() + 1000 * 60 * 10
                    refreshClient(
                        context,
                        ossStsBean.accessKeyId!!,
                        ossStsBean.accessKeySecret!!,
                        ossStsBean.endpoint!!,
                        ossStsBean.securityToken!!
                    )
                }
            }

            // Failures are ignored and expireTime is left unchanged, so the next getPresignedUrl
            // call starts another fetch.
            override fun onFailure(json: JSONObject?) {
            }

        })
    }

}

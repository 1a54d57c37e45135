/*
 * Uploads a wallpaper file with an HTTP PUT, then reports its parameters as JSON and tells
 * MakeView how it ended. upload is the entry point: OkHttp sends the file on its background
 * thread, and any response leads to submitParameters, which posts the JSON through ReportSender2.
 * The uploaded and failed flags persist on the instance, so a repeated upload skips the PUT and a
 * report that failed once fails immediately after that.
 */
package unnamed

import android.text.TextUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * 上传壁纸信息
 */
class WallpaperUploader(private val wallpaperType: Int, private val mediaType: String, val callback: MakeView) {
    /**
     * Set once the PUT gets a response, after which later upload calls go straight to
     * submitParameters.
     */
    private var uploaded = false
    /**
     * Once a report has failed, every later submitParameters call reports failure without sending
     * anything.
     */
    private var failed = false

    private val namePrefix: String
        /**
         * Picks one of two decoded prefixes depending on whether mediaType contains a decoded
         * marker, matched case-sensitively.
         */
        private get() = if (mediaType.contains(StringCrypto.decode(""), ignoreCase = false)) {
            StringCrypto.decode("")
        } else {
            StringCrypto.decode("")
        }

    fun submitParameters(parameters: MakeWallpaperParameters) {
        if (failed) {
            callback.onUploadFailed()
            return
        }
        // The outer object carries wallpaperType and the nested object, which holds the name both
        // bare and with namePrefix.
        val jsonObject = JSONObject()
        val jsonObject1 = JSONObject()
        jsonObject1.put(StringCrypto.decode(""), parameters.name)
        jsonObject1.put(StringCrypto.decode(""), namePrefix + parameters.name)
        jsonObject.put(StringCrypto.decode(""), wallpaperType)
        jsonObject.put(StringCrypto.decode(""), jsonObject1)
        ReportSender2().sendReport(jsonObject, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                Tag.logMessage(StringCrypto.decode(""))
                callback.onLoadComplete()
            }

            override fun onFailure(jsonObject: JSONObject?) {
                failed = true
                Tag.logMessage(StringCrypto.decode(""))
                callback.onUploadFailed()
                // Bumps a per-type failure counter kept in AppPrefs, so a stored 2 becomes 3, and
                // types other than 0 and 1 keep no count.
                when (wallpaperType) {
                    0 -> {
                        val count = AppPrefs.prefs().getInt(StringCrypto.decode(""), 0)
                        AppPrefs.prefs().put(StringCrypto.decode(""), count + 1)
                    }
                    1 -> {
                        val count = AppPrefs.prefs().getInt(StringCrypto.decode(""), 0)
                        AppPrefs.prefs().put(StringCrypto.decode(""), count + 1)
                    }
                }
            }
        })
    }

    fun upload(uploadUrl: String?, parameters: MakeWallpaperParameters?) {
        // A missing URL or file path skips both the upload and the report but still ends with
        // onLoadComplete.
        if (TextUtils.isEmpty(uploadUrl) || TextUtils.isEmpty(parameters?.path)) {
            callback.onLoadComplete()
            return
        }
        if (uploaded) {
            submitParameters(parameters!!)
            return
        }
        OkHttpClient().newCall(
                Request.Builder()
                        .url(uploadUrl!!)
                        .put(RequestBody.Companion.create(mediaType.toMediaTypeOrNull(),
                                File(parameters?.path!!)))
                        .build()
        )
                .enqueue(object : Callback {
                    // A network failure leaves uploaded false, so calling upload again retries the
                    // PUT.
                    override fun onFailure(call: Call, e: IOException) {
                        Tag.logMessage(StringCrypto.decode("") + e.message)
                        callback.onLoadComplete()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        Tag.logMessage(StringCrypto.decode("") + response.body!!.string())
                        uploaded = true
                        submitParameters(parameters!!)
                    }
                })
    }
}

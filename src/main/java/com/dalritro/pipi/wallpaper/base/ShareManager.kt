/*
 * Shares a webpage to WeChat. It builds a WXWebpageObject message with a fixed title and
 * description, attaches a 150×150 PNG thumbnail scaled from the app icon, tags the request with a
 * time-based transaction id and sends it. Sending goes through an IWXAPI instance created on the
 * first share from MainApplication.instance and reused after that.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import java.io.ByteArrayOutputStream
import unnamed.StringCrypto

object ShareManager {

    private val mShareTitle = StringCrypto.decode("")
    private val mShareDescription = StringCrypto.decode("")

    fun shareWebpage(context: Context, scene: Int = 0) {
        val wXWebpageObject = WXWebpageObject()
        wXWebpageObject.webpageUrl = ""
        val wXMediaMessage = WXMediaMessage(wXWebpageObject)
        wXMediaMessage.title = mShareTitle
        wXMediaMessage.description = mShareDescription
        var bitmap =
            BitmapFactory.decodeResource(context.resources, R.mipmap.icon)
        // The full-size icon is recycled once scaled; the thumbnail itself is recycled inside
        // bmpToByteArray after it is compressed.
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        bitmap.recycle()
        wXMediaMessage.thumbData = bmpToByteArray(thumbBitmap, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(StringCrypto.decode(""))
        req.message = wXMediaMessage
        // Scene 1 maps to the timeline; 0 and every other value fall back to a chat session.
        req.scene = if (scene == 0) {
            SendMessageToWX.Req.WXSceneSession
        } else if (scene == 1) {
            SendMessageToWX.Req.WXSceneTimeline
        } else {
            SendMessageToWX.Req.WXSceneSession
        }
        getApi().sendReq(req)
    }

    /**
     * Created on the first getApi call and reused afterwards; lazy's default mode synchronizes
     * that first creation.
     */
    private val wxApiLazy = lazy {
        WXAPIFactory.createWXAPI(MainApplication.instance, StringCrypto.decode(""), false)
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result: ByteArray = output.toByteArray()
        try {
            output.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun getApi(): IWXAPI {
        return wxApiLazy.value
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current millis to the type, e.g. type "img" at millis 42 gives "img42"; a
        // null type gives just "42".
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }
}

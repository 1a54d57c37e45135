/*
 * Fetches launch wallpaper material and keeps the result in singleton state shared by every
 * caller. setCallback starts the request only when UserSettings.isSingleMode() is true and
 * otherwise finishes at once. The response fills the wallpaper list that openDetail and
 * showAttributionDialog read. showAttributionDialog empties that list, so openDetail must run
 * before it to see any wallpapers.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.bootstrap.AttributionNewbieBootstrapDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.launcher.UserSourceMaterialBean
import org.json.JSONObject

/**
 * 壁纸启动运营素材请求
 */
object WallpaperLaunchHelper {
    private var material: UserSourceMaterialBean? = null
    private var wallpapers: ArrayList<WallPaperBean> = ArrayList()
    private var callback: FinishCallback? = null

    /**
     * Only sends a tracking event; material, wallpapers and callback are left unchanged.
     */
    private fun reset() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            ),
        )
    }

    fun hasWallpapers(): Boolean {
        return wallpapers.size > 0
    }

    fun openDetail(act: Activity) {
        if (wallpapers.size > 0) {
            DetailPresenter.openDetail(
                act,
                DetailParams(wallpapers, 0),
                pageTag = PageTag.UNKNOWN,
                fromType = 0,
            )
        }
    }

    //拉取运营素材信息
    private fun loadMaterialInfo() {
        ReportSender2().request(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(obj: JSONObject?) {
                // Material is parsed from one string field of the response, and a null response
                // gives null material. A null or wallpaper-less result is reported through reset;
                // otherwise the wallpapers are appended to whatever the list already holds.
                material = if (obj == null) null else GsonUtils.fromJson(obj.optString(StringDecoder.decode("")), UserSourceMaterialBean::class.java)
                if (material == null || material!!.wps.size <= 0) {
                    reset()
                } else {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            mediaId = material?.mediaID.toString(),
                        ),
                    )
                    wallpapers.addAll(material!!.wps)
                }
                // Success and failure both end in onFinish, so the stored callback hears back
                // however the request ends.
                callback?.onFinish()
            }

            override fun onFailure(obj: JSONObject?) {
                reset()
                callback?.onFinish()
            }
        })
    }

    fun showAttributionDialog(act: Activity, listener: AttributionNewbieBootstrapDialog.Listener) {
        if (wallpapers.size > 0) {
            val id = wallpapers[0].id
            AttributionNewbieBootstrapDialog.show(act, id, listener)
            // Replacing the list instead of clearing it leaves the list already passed to
            // DetailParams intact. After this, hasWallpapers returns false and openDetail does
            // nothing.
            wallpapers = ArrayList()
        }
    }

    fun setCallback(call: FinishCallback) {
        if (UserSettings.isSingleMode()) {
            callback = call
            loadMaterialInfo()
        } else {
            call.onFinish()
        }
    }

    interface FinishCallback {
        fun onFinish()
    }
}

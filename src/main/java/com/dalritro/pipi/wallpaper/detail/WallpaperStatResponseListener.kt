package com.dalritro.pipi.wallpaper.detail

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.StatCallback
import unnamed.WallPaperStatusEvent

/** Answer to a wallpaper statistic ([setType] 0 collect, 1 like, ...): tells the lists its new state. */
class WallpaperStatResponseListener(
    private val callback: StatCallback?,
    private val setType: Int,
    private val wallpaperId: Int,
    private val actionType: Int
) : ApiCallback.ApiResponseListener {
    override fun onSuccess(response: JSONObject?) {
        EventBus.getDefault().post(WallPaperStatusEvent(wallpaperId, setType, actionType))
        callback?.onStat()
    }

    override fun onFailure(response: JSONObject?) {
    }
}

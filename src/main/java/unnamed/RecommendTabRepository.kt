package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import org.json.JSONObject

/** The recommendations after a set: the tabs of a set kind, and a tab's items for the wallpaper just set. */
class RecommendTabRepository {

    fun loadTabs(optionType: String, callback: (List<SetSuccessRecommendTabBean>?) -> Unit) {
        send(PATH_TABS, JSONObject().put("optionType", optionType), { callback(null) }) { json ->
            val data = json?.optString(StringCrypto.decode(""))
            callback(if (data.isNullOrEmpty()) null else GsonUtils.fromJson(data, GsonUtils.getListType(SetSuccessRecommendTabBean::class.java)))
        }
    }

    fun loadRecommendList(execId: String, source: String, param: String, callback: (MutableList<BaseBean>?) -> Unit) {
        val body = JSONObject().put("id", execId).put("tabCode", source).put("optionType", param)
        send(PATH_LIST, body, { callback(null) }) { json -> callback(HomePresenter().parseBaseBeans(json)) }
    }

    private fun send(path: String, body: JSONObject, onFail: () -> Unit, onSuccess: (JSONObject?) -> Unit) {
        val sender = ReportSender2()
        val listener = object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                onSuccess(json)
            }

            override fun onFailure(json: JSONObject?) {
                onFail()
            }
        }
        sender.dispatch(ApiCallback.ApiRequestBuilder().setEndpoint(sender.buildPath(path)).setParams(body).setCallback(listener), true)
    }

    companion object {
        const val PATH_TABS = "recommend/set-success/tabs"
        const val PATH_LIST = "recommend/set-success/list"
    }
}

package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import org.json.JSONObject

/** The recommendations after a set: the tabs of a set kind, and a tab's items for the wallpaper just set. */
class RecommendTabRepository {

    fun loadTabs(optionType: String, callback: (List<SetSuccessRecommendTabBean>?) -> Unit) {
        send({ requestRecommendTabs(params(optionType), it) }, { callback(null) }) { json ->
            val data = json?.optString(StringCrypto.decode(""))
            callback(if (data.isNullOrEmpty()) null else GsonUtils.fromJson(data, GsonUtils.getListType(SetSuccessRecommendTabBean::class.java)))
        }
    }

    fun loadRecommendList(execId: String, source: String, param: String, callback: (MutableList<BaseBean>?) -> Unit) {
        send({ requestRecommendList(params(execId, source, param), it) }, { callback(null) }) { json ->
            callback(HomePresenter().parseBaseBeans(json))
        }
    }

    private fun send(request: ReportSender2.(ApiCallback.ApiResponseListener) -> Unit, onFail: () -> Unit, onSuccess: (JSONObject?) -> Unit) {
        val listener = object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                onSuccess(json)
            }

            override fun onFailure(json: JSONObject?) {
                onFail()
            }
        }
        request(ReportSender2(), listener)
    }

    /** The request's values, each under the request key as the program's own requests write it. */
    private fun params(vararg values: String): JSONObject =
        JSONObject().apply { values.forEach { put(StringCrypto.decode(""), it) } }
}

package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import org.json.JSONObject

/** The search page's requests: the suggested words, and a page of results of a search tab ([channelId]). */
class SearchPresenter {

    private var view: BaseView? = null

    fun attachView(view: BaseView) {
        this.view = view
    }

    fun loadData() {
        send(PATH_GUESS, JSONObject()) { data ->
            (view as? SearchViewContract)?.showGuessData(GsonUtils.fromJson(data, SearchGuessParentBean::class.java))
        }
    }

    fun search(keyword: String, page: Int, pageSize: Int, channelId: Int) {
        val body = JSONObject().put("keyword", keyword).put("page", page).put("pageSize", pageSize).put("channelId", channelId)
        send(PATH_SEARCH, body, { view?.onLoadFailed(page) }) { data ->
            val list: ArrayList<WallPaperBean> = if (data.isNullOrEmpty()) ArrayList()
            else GsonUtils.fromJson(data, GsonUtils.getListType(WallPaperBean::class.java)) ?: ArrayList()
            (view as? SearchView)?.onSearchResult(list, keyword)
        }
    }

    private fun send(path: String, body: JSONObject, onFail: () -> Unit = {}, onData: (String?) -> Unit) {
        val sender = ReportSender2()
        val listener = object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                onData(json?.optString(StringCrypto.decode("")))
            }

            override fun onFailure(json: JSONObject?) {
                onFail()
            }
        }
        sender.dispatch(ApiCallback.ApiRequestBuilder().setEndpoint(sender.buildPath(path)).setParams(body).setCallback(listener), true)
    }

    companion object {
        const val PATH_GUESS = "search/guess"
        const val PATH_SEARCH = "wallpaper/search/keyword"
    }
}

/*
 * Sends the search page's two requests and hands parsed results to the attached view. loadData
 * fetches suggested words; search posts a body of keyword, page, page size and channel. Both go
 * through send, which reduces a JSON reply to one string field before parsing. attachView must
 * come first or results are dropped, and each result reaches the view only if it implements the
 * matching interface, SearchViewContract or SearchView.
 */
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
        send({ requestSearchGuess(it) }) { data ->
            (view as? SearchViewContract)?.showGuessData(GsonUtils.fromJson(data, SearchGuessParentBean::class.java))
        }
    }

    fun search(keyword: String, page: Int, pageSize: Int, channelId: Int) {
        val body = JSONObject().apply {
            put(StringCrypto.decode(""), keyword)
            put(StringCrypto.decode(""), page)
            put(StringCrypto.decode(""), pageSize)
            put(StringCrypto.decode(""), channelId)
        }
        // On failure only onLoadFailed(page) runs. Null or empty data, or Gson returning null,
        // yields an empty list, so onSearchResult always gets a non-null list.
        send({ postWallPapers(body, it) }, { view?.onLoadFailed(page) }) { data ->
            val list: ArrayList<WallPaperBean> = if (data.isNullOrEmpty()) ArrayList()
            else GsonUtils.fromJson(data, GsonUtils.getListType(WallPaperBean::class.java)) ?: ArrayList()
            (view as? SearchView)?.onSearchResult(list, keyword)
        }
    }

    /**
     * request runs as an extension on a new ReportSender2 for each call; the failure JSON is
     * ignored, and loadData passes no onFail, so its failures reach the view not at all.
     */
    private fun send(request: ReportSender2.(ApiCallback.ApiResponseListener) -> Unit, onFail: () -> Unit = {}, onData: (String?) -> Unit) {
        val listener = object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // data is null only when the reply itself is null; optString gives "" for a
                // missing key.
                onData(json?.optString(StringCrypto.decode("")))
            }

            override fun onFailure(json: JSONObject?) {
                onFail()
            }
        }
        request(ReportSender2(), listener)
    }
}

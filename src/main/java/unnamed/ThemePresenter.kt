/*
 * Fetches theme tabs, theme pages, a single theme and a widget page through ReportSender2, and
 * passes the parsed results on. Each success decodes a data string of the response JSON with Gson;
 * a parse failure drops the result silently, while a request failure calls onLoadFailed on the
 * view. The view is held as BaseView and cast per call, so a view that does not implement
 * ThemeView, ThemeListView or WidgetListener receives no data.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import org.json.JSONObject

/**
 * 主题页：分类页签与各分类的主题列表，从服务端取回后交给页面；请求失败时告诉页面 (onLoadFailed)
 */
class ThemePresenter {
    /**
     * Null until attachView; before that, results and failures are dropped.
     */
    private var view: BaseView? = null

    /**
     * Returns this so creating and attaching can be chained.
     */
    fun attachView(view: BaseView): ThemePresenter {
        this.view = view
        return this
    }

    fun fetchTabs() {
        ReportSender2().send(JSONObject(), object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // A missing data string or text that does not parse as a list ends here with no
                // call to the view, not even onLoadFailed.
                val list = parseList(json, ThemeTabBean::class.java) ?: return
                (view as? ThemeView)?.setTabList(list)
            }

            override fun onFailure(json: JSONObject?) {
                // The failure code is 0 here whatever the response holds.
                view?.onLoadFailed(0)
            }
        })
    }

    fun loadThemeList(page: Int, pageSize: Int, tabCode: String) {
        val params = JSONObject().apply {
            put(StringCrypto.decode(""), page)
            put(StringCrypto.decode(""), pageSize)
            put(StringCrypto.decode(""), tabCode)
        }
        ReportSender2().send(params, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val list = parseList(json, ThemeBean::class.java) ?: return
                (view as? ThemeListView)?.execThemeListData(list)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onLoadFailed(0)
            }
        })
    }

    fun fetchThemeDetail(id: String, callback: Callback2<ThemeBean>) {
        val params = JSONObject().apply { put(StringCrypto.decode(""), id) }
        ReportSender2().send(params, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // optString gives empty text when the key is absent; Gson then returns null for
                // it, so the callback is skipped.
                val data = json?.optString(StringCrypto.decode("")) ?: return
                val bean = try {
                    GsonUtils.fromJson(data, ThemeBean::class.java)
                } catch (e: Exception) {
                    null
                } ?: return
                // The callback runs only on success with a parsed bean; on failure only the view
                // hears of it.
                callback.call(bean)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onLoadFailed(0)
            }
        })
    }

    /** 我的小组件页: 按尺寸 (列 x 行) 分页取回服务端的小组件 */
    fun loadWidgetList(colNum: String, rowNum: String, page: String, pageSize: String) {
        val params = JSONObject().apply {
            put(StringCrypto.decode(""), colNum)
            put(StringCrypto.decode(""), rowNum)
            put(StringCrypto.decode(""), page)
            put(StringCrypto.decode(""), pageSize)
        }
        // Uses postList, unlike the other three requests, which use send.
        ReportSender2().postList(params, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val list = parseList(json, WidgetBean::class.java) ?: return
                (view as? WidgetListener)?.onWidgetsLoaded(list)
            }

            override fun onFailure(json: JSONObject?) {
                // Only this failure passes a code read from the response, 0 when the response or
                // the key is missing.
                view?.onLoadFailed(json?.optInt(StringCrypto.decode("")) ?: 0)
            }
        })
    }

    private fun <T> parseList(json: JSONObject?, type: Class<T>): ArrayList<T>? {
        val data = json?.optString(StringCrypto.decode("")) ?: return null
        return try {
            // getListType builds the generic List type of T, so Gson creates T elements rather
            // than maps.
            GsonUtils.fromJson<ArrayList<T>>(data, GsonUtils.getListType(type))
        } catch (e: Exception) {
            null
        }
    }
}

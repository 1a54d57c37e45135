package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.BaseView
import unnamed.DayRecommendListCallback
import unnamed.DayRecommendView
import unnamed.FollowStateListener
import unnamed.FragmentCallback
import unnamed.GravityView
import unnamed.HomeWallPaperCallback
import unnamed.LandingView
import unnamed.MagicBeanCallback
import unnamed.MagicView
import unnamed.PopularView
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.TagGroupCallback
import unnamed.TopicClickListener
import unnamed.UserInfoView
import unnamed.WallPaperListCallback
import unnamed.WallPaperListCallback2
import unnamed.WallPaperListListener
import unnamed.WallPaperListView

/**
 * Requests the lists of the home, discovery and feature pages through the sender's own members ([ReportSender2]:
 * the wallpaper, gravity and subject lists through the members WallPaperApi sends them with) and answers the page
 * attached as [view] (on the main thread, where the sender answers); a failed request answers [BaseView.onLoadFailed].
 */
class HomePresenter(var view: BaseView? = null) {

    fun attachView(view: BaseView) {
        this.view = view
    }

    /** Tabs of a home page: [mode] names the page (0 and 1 the home modes, 3 magic, 4 landing, 7 avatar, 10 interact). */
    fun requestCategories(mode: Int) {
        post({ requestCategories(mode, it) }) { data ->
            val list = parseList(data, CategoryBean::class.java)
            (view as? FragmentCallback)?.onCategoriesLoaded(list)
        }
    }

    /** A page of a category's wallpapers; [topFlag] is the home mode the list belongs to. */
    fun requestWallPapersWithFilter(categoryId: Int, page: Int, pageSize: Int, topFlag: Int, categoryName: String?) {
        post({ postWallPapers(params(categoryId, page, pageSize, topFlag, categoryName ?: ""), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** The 4K wallpapers. */
    fun requestLandingByTag(page: Int, pageSize: Int, type: Int) {
        post({ postWallPapers(params(page, pageSize, type), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** Wallpapers for the charge animation list. */
    fun requestWallPaperList(page: Int, pageSize: Int, type: Int) {
        post({ postWallPapers(params(page, pageSize, type), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** The wallpapers of one keyword. */
    fun requestWallPaperSet(keywordId: Int) {
        post({ requestKeywordWallPapers(keywordId, it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A page of search results for [keyword]; [type] 1 searches by author. */
    fun requestSearchWallPapers(page: Int, keyword: String, type: Int) {
        post({ postWallPapers(params(page, PAGE_SIZE, keyword, type), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A page of the wallpapers the user made. */
    fun requestWallPaperDetails(page: Int) {
        post({ postWallPapers(params(page, PAGE_SIZE), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A page of the video wallpapers the user made. */
    fun requestWallPapersByCategory(page: Int) {
        post({ postWallPapers(params(page, PAGE_SIZE), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A page of text lock wallpapers. */
    fun requestTextLockList(page: Int) {
        post({ postWallPapers(params(page, PAGE_SIZE), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A page of wallpapers for the decorate list. */
    fun requestPagedWallPapers(page: Int, pageSize: Int) {
        post({ postWallPapers(params(page, pageSize), it) }) { data ->
            deliverWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** Today's recommended wallpapers. */
    fun requestWallPaperRecommend() {
        post({ requestDayRecommend(it) }) { data ->
            (view as? DayRecommendView)?.showWallPapers(parseList(data, WallPaperBean::class.java))
        }
    }

    /** A subject (tag) with a page of its wallpapers. */
    fun requestWallPaperFilter(tagId: Int, page: Int, pageSize: Int, type: Int) {
        post({ postDetail(params(tagId, page, pageSize, type), it) }) { data ->
            val bean = GsonUtils.fromJson(data, TopicWallPaperBean::class.java) ?: return@post
            (view as? TopicClickListener)?.onTopicClick(bean)
        }
    }

    /** Follows ([status] 1) or stops following (2) the subject [tagId]. */
    fun requestConcern(tagId: Int, status: Int) {
        post({ requestFollowSubject(params(tagId, status), it) }) {
            (view as? FollowStateListener)?.isFollowStateChanged()
        }
    }

    /** A page of hot subjects. */
    fun requestTopicPage(page: Int, pageSize: Int) {
        post({ postTagGroups(params(page, pageSize), it) }) { data ->
            (view as? TagGroupCallback)?.onTagsLoaded(parseList(data, TagGroupBean::class.java))
        }
    }

    /** A page of days of the day recommendations. */
    fun requestDayRecommendList(page: Int) {
        post({ requestDayRecommendList(params(page, PAGE_SIZE), it) }) { data ->
            val bean = GsonUtils.fromJson(data, DayRecommendListBean::class.java) ?: DayRecommendListBean()
            (view as? DayRecommendListCallback)?.onDayRecommendLoaded(bean)
        }
    }

    /** The popular recommendation. */
    fun requestPopularRecommend() {
        post({ requestPopularRecommend(it) }) { data ->
            val bean = GsonUtils.fromJson(data, PopularRecommendBean::class.java) ?: PopularRecommendBean()
            (view as? PopularView)?.onPopularLoaded(bean)
        }
    }

    /** A page of gravity (3D) wallpapers. */
    fun requestGravityList(page: Int) {
        post({ postGravities(params(page, PAGE_SIZE), it) }) { data ->
            (view as? GravityView)?.onDataLoaded(parseList(data, GravityBean::class.java))
        }
    }

    /** A page of the magic wallpapers of a category code. */
    fun requestSearchByKeyword(page: Int, keyword: String) {
        post({ requestMagicPage(params(page, PAGE_SIZE, keyword), it) }) { data ->
            (view as? MagicView)?.onMagicLoaded(parseList(data, MagicBean::class.java))
        }
    }

    /** A page of the magic wallpapers the user made. */
    fun requestMagicCategories(page: Int) {
        post({ requestMadeMagicPage(params(page, PAGE_SIZE), it) }) { data ->
            (view as? MagicView)?.onMagicLoaded(parseList(data, MagicBean::class.java))
        }
    }

    /** The magic wallpaper the user made last. */
    fun requestMagicList() {
        post({ requestLastMadeMagic(it) }) { data ->
            (view as? MagicBeanCallback)?.onBeanLoaded(GsonUtils.fromJson(data, MagicBean::class.java))
        }
    }

    /** A page of the landing wallpapers of a category code. */
    fun requestLandingBeans(code: String, page: Int) {
        post({ requestLandingPage(params(code, page, PAGE_SIZE), it) }) { data ->
            (view as? LandingView)?.onDataLoaded(parseList(data, LandingBean::class.java))
        }
    }

    /** A page of the landing wallpapers the user made. */
    fun loadPage(page: Int) {
        post({ requestMadeLandingPage(params(page, PAGE_SIZE), it) }) { data ->
            (view as? LandingView)?.onDataLoaded(parseList(data, LandingBean::class.java))
        }
    }

    /** The landing wallpapers shown by default. */
    fun requestLandingDefault() {
        post({ requestDefaultLandings(it) }) { data ->
            (view as? LandingView)?.onDataLoaded(parseList(data, LandingBean::class.java))
        }
    }

    /** The landing wallpaper a "make" page starts from. */
    fun requestLandingSpotlight() {
        post({ requestLandingSpotlight(it) }) { data ->
            val bean = GsonUtils.fromJson(data, LandingBean::class.java) ?: return@post
            (view as? LandingView)?.showLanding(bean)
        }
    }

    /** A page of mixed items (wallpapers, 3D, landing, magic, touch) of a list type and category. */
    fun requestPagedResults(
        page: Int,
        pageSize: Int,
        type: String,
        category: String,
        onError: () -> Unit,
        onSuccess: (ArrayList<BaseBean>) -> Unit = {}
    ) {
        ReportSender2().postList(params(page, pageSize, type, category), BaseBeanListResponseListener(onSuccess, this, onError))
    }

    /** The age and gender choices of the user info page. */
    fun requestUserInfo() {
        post({ requestUserInfoOptions(it) }) { data ->
            val bean = GsonUtils.fromJson(data, UserInfoBean::class.java) ?: return@post
            (view as? UserInfoView)?.setUserInfo(bean)
        }
    }

    /** Sends the feedback text. */
    fun submitSuggest(content: String) {
        post({ requestSuggestion(params(content), it) }) {
            PostSuggestOnSuccessAction(this).invoke()
        }
    }

    /** The items of a mixed list answer, each made the bean its [BaseBean.wallpaperType] names. */
    fun parseBaseBeans(response: JSONObject?): ArrayList<BaseBean> {
        val result = ArrayList<BaseBean>()
        val array = JSONArray(data(response) ?: "[]")
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val type = when (item.optInt(BaseBean::wallpaperType.name)) {
                TYPE_GRAVITY -> GravityBean::class.java
                TYPE_LANDING -> LandingBean::class.java
                TYPE_MAGIC -> MagicBean::class.java
                TYPE_TOUCH -> TouchWallpaperBean::class.java
                TYPE_AVATAR -> AvatarBean::class.java
                else -> WallPaperBean::class.java
            }
            result.add(GsonUtils.fromJson(item.toString(), type))
        }
        return result
    }

    private fun deliverWallPapers(list: ArrayList<WallPaperBean>) {
        when (val v = view) {
            is WallPaperListCallback -> v.onWallPapersLoaded(list)
            is HomeWallPaperCallback -> v.onWallPapersLoaded(list)
            is WallPaperListCallback2 -> v.onWallPapersLoaded(list)
            is WallPaperListView -> v.onDataLoaded(list)
            is WallPaperListListener -> v.onLoadSuccess(list)
            else -> {}
        }
    }

    /** Sends a request through the sender's member [request]; the data of a successful answer goes to [onData]. */
    private fun post(request: ReportSender2.(ApiCallback.ApiResponseListener) -> Unit, onData: (String?) -> Unit) {
        request(ReportSender2(), object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                try {
                    onData(data(response))
                } catch (e: Exception) {
                    view?.onLoadFailed(CODE_BAD_DATA)
                }
            }

            override fun onFailure(response: JSONObject?) {
                view?.onLoadFailed(response?.optInt("code", CODE_NETWORK) ?: CODE_NETWORK)
            }
        })
    }

    private fun data(response: JSONObject?): String? = response?.optString(StringCrypto.decode(""))

    private fun <T> parseList(data: String?, type: Class<T>): ArrayList<T> =
        if (data.isNullOrEmpty()) ArrayList() else GsonUtils.fromJson(data, GsonUtils.getListType(type)) ?: ArrayList()

    /** A request's values, each under the request key as the program's own list requests write it (WallPaperApi). */
    private fun params(vararg values: Any): JSONObject =
        JSONObject().apply { values.forEach { put(StringCrypto.decode(""), it) } }

    companion object {
        const val PAGE_SIZE = 20
        const val CODE_NETWORK = -1
        const val CODE_BAD_DATA = -2

        const val TYPE_GRAVITY = 2
        const val TYPE_MAGIC = 3
        const val TYPE_LANDING = 4
        const val TYPE_TOUCH = 6
        const val TYPE_AVATAR = 7
    }
}

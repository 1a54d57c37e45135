/*
 * Turns video-community entries into server lookups and screen launches. loadVideoList pages
 * through the feed by itself. jump picks a branch by the entry's sourceType, usually asks the
 * server for the linked resource through fetchByConfigId or fetchById, and opens the matching
 * detail or preview screen with the parsed bean. Both fetch methods go through postRequest, which
 * keeps a loading dialog up during the request and calls back only on success with a non-null
 * result. parseFirstBean is the shared step that turns such a response into one typed bean or
 * null.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.DetailParams
import unnamed.LoadingHelper
import unnamed.ReportSender2
import unnamed.StringCrypto
import unnamed.WidgetDetailRouter

/**
 * 视频社区分发收口
 */
object VideoCommunityPresenter {
    /**
     * 通用请求封装，请求期间显示加载框
     */
    private fun postRequest(json: JSONObject, callback: (result: JSONObject) -> Unit) {
        // The dialog is shown before sending, and each listener path below dismisses it.
        LoadingHelper.showLoading()
        ReportSender2().sendRequest(json, object : ApiCallback.ApiResponseListener {
            override fun onFailure(result: JSONObject?) {
                // On failure only the dialog is closed and callback is not invoked, so a jump
                // branch that fails simply opens nothing.
                LoadingHelper.dismissLoading()
            }

            override fun onSuccess(result: JSONObject?) {
                LoadingHelper.dismissLoading()
                // A null result is handled like a failure: the dialog closes but callback is
                // skipped.
                result?.let { callback?.invoke(it) }
            }
        })
    }

    /**
     * 解析json结果取第一个bean实体
     */
    inline fun <reified T : Any> parseFirstBean(json: JSONObject): T? {
        // Any exception while reading or indexing is caught and becomes null, for example a list
        // that parses to zero elements, so callers only need a null check.
        return try {
            val dataListJson = json.optString(StringCrypto.decrypt(""))
            // The function is inline with a reified T, so T::class.java is available at runtime to
            // build the Gson list type.
            val dataBeanList = GsonUtils.fromJson<ArrayList<T>>(
                dataListJson, GsonUtils.getListType(T::class.java)
            )
            // Only the first element is kept; a list of three beans returns the one at index 0 and
            // drops the other two.
            dataBeanList[0]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 视频-列表
     */
    fun loadVideoList(page: Int, pageSize: Int, callback: (ArrayList<VideoCommunityBean>?) -> Unit?) {
        // The request body carries only the page number and page size.
        val json = JSONObject()
        json.put(StringCrypto.decrypt(""), page)
        json.put(StringCrypto.decrypt(""), pageSize)
        // This call goes to fetchList directly rather than through postRequest, so no loading
        // dialog is shown and failures still reach callback.
        ReportSender2().fetchList(json, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(result: JSONObject?) {
                // A null response leaves beanList null.
                val beanList = result?.let { resp ->
                    GsonUtils.fromJson<ArrayList<VideoCommunityBean>>(
                        resp.optString(StringCrypto.decrypt("")), GsonUtils.getListType(VideoCommunityBean::class.java)
                    )
                }
                // apply returns beanList itself, not the callback's Unit? result, so the elvis
                // part runs only when beanList is null; callback is called once, with the list or
                // with null.
                beanList?.apply { callback(this) } ?: callback(null)
            }

            override fun onFailure(result: JSONObject?) {
                // Failure is reported as null, the same value a null response produces, so callers
                // cannot tell the two apart.
                callback(null)
            }
        })
    }

    // 视频-关联-配置-跳转
    fun jump(context: Context, bean: VideoConfigBean) {
        // Keys are compared top to bottom and the first one equal to sourceType wins; a sourceType
        // that matches no key does nothing.
        when (bean.sourceType) {
            // Looks up by configId, takes the first WallPaperBean and opens the detail screen on a
            // one-item list at index 0; if parsing yields null, nothing opens.
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<WallPaperBean>(result)
                        ?.apply {
                            DetailPresenter.showDetail(
                                context = context,
                                detailParams = DetailParams(listOf(this), 0),
                                fromType = 0,
                                pageTag = PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            // Same lookup and screen as the branch above, but with fromType 1 instead of 0.
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<WallPaperBean>(result)
                        ?.apply {
                            DetailPresenter.showDetail(
                                context = context,
                                detailParams = DetailParams(listOf(this), 0),
                                fromType = 1,
                                pageTag = PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            // Fetched bean goes to the gravity preview, wrapped in a GravityBeanList.
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<GravityBean>(result)
                        ?.let { gravityBean ->
                            GravityPreviewActivity.launcher.start(
                                context,
                                GravityBeanList().apply {
                                    // The single bean becomes a one-element list with position 0,
                                    // so the preview starts on it.
                                    listData = listOf(gravityBean)
                                    position = 0
                                },
                                pageTag = PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            // The magic preview takes the bean directly rather than a list wrapper.
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<MagicBean>(result)
                        ?.apply {
                            MagicPreviewActicity.launcher.launch(
                                context,
                                this,
                                pageTag = PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            // Mirrors the gravity branch, using a LandingBeanList that holds only the fetched
            // bean.
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<LandingBean>(result)
                        ?.let { landingBean ->
                            LandingPreviewActivity.launcher.start(
                                context,
                                LandingBeanList().apply {
                                    listData = listOf(landingBean)
                                    position = 0
                                },
                                pageTag = PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<PetBean>(result)
                        ?.apply {
                            // The pet detail screen also takes the bean directly, together with
                            // the page tag.
                            PetDetailAct.startDetail(
                                context,
                                this,
                                PageTag.VIDEO_COMMUNITY
                            )
                        }
                }

            // Opens its screen at once, with no server lookup and no loading dialog.
            StringCrypto.decrypt("") -> TransparentActivity.start(
                context, PageTag.VIDEO_COMMUNITY,
            )

            // Also skips the lookup; configId itself is handed to the theme screen.
            StringCrypto.decrypt("") ->
                ThemeDetailAct.start(
                    context,
                    bean.configId,
                    pageTag = PageTag.VIDEO_COMMUNITY
                )

            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<WidgetInfoBean>(result)
                        ?.apply {
                            // Copied into locals so the null/empty check and the use below read
                            // the same values.
                            val widgetCode = widgetCode
                            val widgetCategory = widgetCategory
                            // TextUtils.isEmpty is true for null as well as for an empty string,
                            // so after this check the !! below cannot throw.
                            if (TextUtils.isEmpty(widgetCode) || TextUtils.isEmpty(widgetCategory)) {
                                // Leaves only the apply block, so a widget missing either field
                                // opens nothing.
                                return@apply
                            }
                            WidgetDetailRouter.openDetailPage(
                                context,
                                widgetCode!!,
                                widgetCategory!!
                            )
                        }
                }
            // 充电动画
            StringCrypto.decrypt("") ->
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<WallPaperBean>(result)
                        ?.apply {
                            // Same as the first wallpaper branch (fromType 0) plus the
                            // charging-animation target scene.
                            DetailPresenter.showDetail(
                                context = context,
                                detailParams = DetailParams(listOf(this), 0),
                                fromType = 0,
                                pageTag = PageTag.VIDEO_COMMUNITY,
                                targetScene = DetailPresenter.TargetScene.SET_CHARGE_ANIM
                            )
                        }
                }
            // 按资源id查询，整个列表交给多类壁纸页
            StringCrypto.decrypt("") -> {
                // Looks up by the entry's id instead of configId and keeps every parsed wallpaper,
                // not only the first.
                fetchById(bean.id, bean.sourceType) { result ->
                    val wallpaperList = GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        result.optString(StringCrypto.decrypt("")), GsonUtils.getListType(WallPaperBean::class.java)
                    )
                    // The whole parsed list goes to the multiclass wallpaper screen.
                    MulticlassWallpaperAct.launchWithList(
                        context, wallpaperList, PageTag.VIDEO_COMMUNITY
                    )
                }
            }

            // 锁屏文字
            StringCrypto.decrypt("") -> {
                fetchByConfigId(bean.configId, bean.sourceType) { result ->
                    parseFirstBean<WallPaperBean>(result)
                        ?.apply {
                            // Differs from the first wallpaper branch by setting ext to 1 on the
                            // page tag and asking for the text-lock target scene.
                            DetailPresenter.showDetail(
                                context = context,
                                detailParams = DetailParams(listOf(this), 0),
                                fromType = 0,
                                pageTag = PageTag.VIDEO_COMMUNITY.apply { ext = 1 },
                                targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
                            )
                        }
                }
            }

            // 装饰
            StringCrypto.decrypt("") -> fetchByConfigId(bean.configId, bean.sourceType) { result ->
                parseFirstBean<WallPaperBean>(result)
                    ?.apply {
                        // this@apply refers to the parsed WallPaperBean, the receiver of the apply
                        // block.
                        DecorateDetailActivity.start(
                            context, this@apply, pageTag = PageTag.VIDEO_COMMUNITY
                        )
                    }
            }
        }
    }

    /**
     * 按资源id查询详情
     * @param id 资源id
     * @param sourceType 资源类型
     * @param callback callback
     */
    fun fetchById(id: String, sourceType: String, callback: (result: JSONObject) -> Unit) {
        // Same two-field body shape as fetchByConfigId, except that the first value is the
        // resource id.
        val json = JSONObject()
        json.put(StringCrypto.decrypt(""), id)
        json.put(StringCrypto.decrypt(""), sourceType)
        // Going through postRequest means a loading dialog is shown and callback runs only for a
        // non-null successful result.
        postRequest(json, callback)
    }

    /**
     * 根据视频关联-配置-Id查询详情
     * @param configId 资源configId
     * @param sourceType 资源类型
     * @param callback callback
     */
    fun fetchByConfigId(
        configId: String, sourceType: String,
        callback: (result: JSONObject) -> Unit
    ) {
        // Body pairs the configId with sourceType, so the server can resolve the config for that
        // resource type.
        val json = JSONObject()
        json.put(StringCrypto.decrypt(""), configId)
        json.put(StringCrypto.decrypt(""), sourceType)
        // Shares postRequest's behaviour: the dialog is shown while the request runs and a failed
        // request never reaches callback.
        postRequest(json, callback)
    }
}

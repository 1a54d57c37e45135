/*
 * Connects the widget screens to two data sources: the local widget database, queried on
 * ThreadUtils' IO pool, and a remote API reached through ReportSender2, whose JSON replies are
 * parsed with GsonUtils. Screens register listeners into mutable fields, one per role (single,
 * local, remote, detail, pet, airpods). Each load hands its result to one of those fields and does
 * nothing if that field is still null. onWidgetClick gates an action by the widget's vip level,
 * sometimes through a support dialog and a rewarded ad, then calls notifyState, which picks the
 * listener from the clickFrom code. The fields are read when the callbacks fire, so register
 * listeners before starting a load or click.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetDetailInfoDto
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import org.json.JSONObject

/**
 * Gateway for widget retrieval, persistence, and ad-driven access gating.
 */
class WidgetPresenter {

    /**
     * Reads the stored row for info.id in the background. A null row returns early in onSuccess
     * and a failure is ignored, so singleListener hears only about rows that exist.
     */
    fun loadSingleWidget(info: WidgetInfo) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo>() {
            @Throws(Throwable::class)
            override fun doInBackground(): WidgetInfo? {
                return AppWidgetDatabase.instance
                    .widgetConfigDao
                    .findById(info.id)
            }

            override fun onSuccess(result: WidgetInfo?) {
                result ?: return
                singleListener?.onSingleLoaded(result)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * Set by registerSingleListener. It receives single-row loads and also the status code 2
     * routed through notifyState.
     */
    var singleListener: SingleWidgetListener? = null

    fun registerSingleListener(listener: SingleWidgetListener) {
        this.singleListener = listener
    }

    fun registerWidgetListener(listener: WidgetDetailView) {
        this.widgetListener = listener
    }

    /**
     * Alias of registerWidgetListener. It overwrites the same widgetListener field, so the last
     * caller of either method wins.
     */
    fun syncWidgetPresenter(listener: WidgetDetailView) = registerWidgetListener(listener)

    fun registerAirpodsListener(listener: AirpodsContract) {
        this.airpodsListener = listener
    }

    fun registerLocalListener(listener: LocalWidgetListener) {
        this.localListener = listener
    }

    /**
     * Sent as one field of every remote request built here: the list, detail, airpods and pet
     * requests.
     */
    private val clientType: Int = 109
    var localListener: LocalWidgetListener? = null
    var remoteListener: WidgetCategoryView? = null
    var widgetListener: WidgetDetailView? = null
    var petListener: PetListener? = null
    var airpodsListener: AirpodsContract? = null

    fun loadWidgets() = fetchRemoteWidgets()

    /**
     * loadWidgets calls this with the default groupCode. The reply is parsed from one string field
     * into WidgetListDto, and only a non-null result reaches remoteListener. Failures are dropped.
     */
    fun fetchRemoteWidgets(groupCode: String = "") {
        val request = JSONObject().apply {
            put(StringDecoder.decode(""), groupCode)
            put(StringDecoder.decode(""), clientType)
        }

        ReportSender2().postList(request, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val listDto = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), WidgetListDto::class.java)
                }
                if (listDto != null) {
                    remoteListener?.bindWidgetList(listDto)
                }
            }

            override fun onFailure(response: JSONObject?) {}
        })
    }

    fun registerRemoteListener(listener: WidgetCategoryView) {
        this.remoteListener = listener
    }

    fun registerPetListener(listener: PetListener) {
        this.petListener = listener
    }

    // 保存 (type 0) 或添加到桌面 (type 1) 前按解锁方式放行
    fun addWidget(context: Activity, widgetInfo: WidgetInfo, type: Int) =
        onWidgetClick(context, widgetInfo = widgetInfo, clickFrom = type)

    /**
     * Supply widgetInfo for locally stored widgets or widgetInfoBean for remote entries. clickFrom
     * decides both the analytics helper and, via notifyState, which listener is told the action is
     * allowed.
     */
    fun onWidgetClick(
        context: Activity,
        widgetInfo: WidgetInfo? = null,
        widgetInfoBean: WidgetInfoBean? = null,
        clickFrom: Int
    ) {
        // The level comes from widgetInfo first, then the bean's vipStatus, and falls back to 2
        // when both are null. Example: clicking with neither object gives 2, which takes the free
        // branch and notifies at once.
        val vipType = widgetInfo?.level ?: widgetInfoBean?.vipStatus ?: 2
        // The pet source (3) records actionType 12 with only the bean. Every other source records
        // 13 and prefers widgetInfo over the bean.
        val helper = if (clickFrom == 3) {
            EventHelper().apply {
                bean = widgetInfoBean
                actionType = 12
                fromPage = StringDecoder.decode("")
            }
        } else {
            EventHelper().apply {
                bean = widgetInfo ?: widgetInfoBean
                actionType = 13
                fromPage = StringDecoder.decode("")
            }
        }

        when {
            // Users for whom hasVipTypeOne is true skip all gating whatever the widget's level.
            // Level 2 is treated as free.
            UserStatusManager.hasVipTypeOne() || vipType == 2 -> {
                notifyState(clickFrom)
            }

            // For level 0, the reward ad always ends the path. When
            // NewAppWidgetManager.isAvailable() is false, the support dialog is shown first, and
            // its action starts the same ad.
            vipType == 0 -> {
                if (!NewAppWidgetManager.isAvailable()) {
                    showInterstitialThenLoad(context, widgetInfo, widgetInfoBean, helper, clickFrom)
                } else {
                    showRewardAd(context, widgetInfo, widgetInfoBean, clickFrom)
                }
            }

            // For level 1, canUseFeature lets the action through. Otherwise the VIP page opens and
            // no listener is notified. Levels other than 0, 1 and 2 match no branch and nothing
            // happens.
            vipType == 1 -> {
                if (UserStatusManager.canUseFeature()) {
                    notifyState(clickFrom)
                } else {
                    VipNavigator.openVipPage(context, helper)
                }
            }
        }
    }

    fun fetchByAppWidgetId(widgetId: Int) = loadWidgetById(widgetId)

    /**
     * A missing row is turned into an exception so that it reaches onFail. widgetListener then
     * gets onNoteChanged(0) instead of silence, unlike loadSingleWidget.
     */
    fun loadWidgetById(widgetId: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo>() {
            @Throws(Throwable::class)
            override fun doInBackground(): WidgetInfo {
                return AppWidgetDatabase.instance
                    .widgetConfigDao
                    .findById(widgetId)
                    ?: throw IllegalStateException(StringDecoder.decode("") + widgetId)
            }

            override fun onSuccess(result: WidgetInfo?) {
                result ?: return
                widgetListener?.onWidgetAdded(result)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {
                widgetListener?.onNoteChanged(0)
            }
        })
    }

    /**
     * Stamps the row's time in widgetDao and reads the row back from widgetConfigDao, both in one
     * background task. The result goes to onWidgetError with mode 0, the same callback and mode as
     * a plain save in loadWidgetAt.
     */
    fun refreshWidget(info: WidgetInfo) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo>() {
            @Throws(Throwable::class)
            override fun doInBackground(): WidgetInfo? {
                AppWidgetDatabase.instance.widgetDao
                    .updateTimeById(info.id, System.currentTimeMillis())
                return AppWidgetDatabase.instance.widgetConfigDao.findById(info.id)
            }

            override fun onSuccess(result: WidgetInfo?) {
                result ?: return
                widgetListener?.onWidgetError(result, 0)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    // 新的小组件存入我的小组件 (添加到桌面时)
    fun bindAppWidget(info: WidgetInfo) = loadWidgetAt(info, 0)

    // 编辑后的小组件存入我的小组件, loadMode 0 保存, 1 再添加到桌面
    fun updateMyWidget(info: WidgetInfo, loadMode: Int) = loadWidgetAt(info, loadMode)

    /**
     * bindAppWidget and updateMyWidget both end here. loadMode is passed unchanged to
     * onWidgetError so the screen knows whether to also add the widget to the desktop.
     */
    fun loadWidgetAt(info: WidgetInfo, loadMode: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<WidgetInfo>() {
            @Throws(Throwable::class)
            override fun doInBackground(): WidgetInfo? {
                // Save first, then query back by the inserted row id
                val inserted = AppWidgetDatabase.instance
                    .widgetConfigDao
                    .insert(info)

                // The value returned by insert is narrowed with toInt and used as the id to read
                // back. If nothing comes back, onSuccess returns early and the listener is not
                // called.
                return AppWidgetDatabase.instance
                    .widgetConfigDao
                    .findById(inserted.toInt())
            }

            override fun onSuccess(result: WidgetInfo?) {
                result ?: return
                widgetListener?.onWidgetError(result, loadMode)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * Shows the support-author dialog with the analytics helper. The reward ad starts only if the
     * dialog invokes onAction. Otherwise the flow ends without notifying anyone.
     */
    private fun showInterstitialThenLoad(
        context: Activity,
        current: WidgetInfo?,
        currentWidgetInfo: WidgetInfoBean?,
        helper: EventHelper,
        loadMode: Int
    ) {
        WallPaperModuleHelper.showSupportAuthorDialog(context, helper, object : ActionCallback {
            override fun onAction() {
                showRewardAd(context, current, currentWidgetInfo, loadMode)
            }
        })
    }

    private fun showRewardAd(
        context: Activity,
        current: WidgetInfo?,
        currentWidgetInfo: WidgetInfoBean?,
        loadMode: Int
    ) {
        // The progress indicator goes up before the ad loads. It is dismissed when the ad shows or
        // closes.
        UserStatusManager.showProgress(StringDecoder.decode(""), 1, context)

        // The pet source (loadMode 3) requests AD_44025. All other sources request AD_44029.
        val adLoader = AdController
            .AdLoaderBuilder(
                if (loadMode == 3)
                    AdTag.AD_44025
                else
                    AdTag.AD_44029
            )
            .withType()
            .withContainer(AdContainer())
            .withListener(object : AdListener2() {
                // Belongs to this listener instance, so each ad tracks its own reward. Closing
                // before onAdFinish leaves it false, and the action is not granted.
                var rewarded = false
                override fun onAdFinish(ad: AdController) {
                    rewarded = true
                }

                // A failed ad load still grants the action, so a user is not blocked when no ad
                // can be shown.
                override fun onAdFailed(ad: AdController) {
                    notifyState(loadMode)
                }

                override fun onAdShowed(ad: AdController) {
                    UserStatusManager.dismissProgress(context)
                }

                override fun onAdClosed(ad: AdController) {
                    UserStatusManager.dismissProgress(context)
                    if (rewarded) notifyState(loadMode)
                }
            })
            .build()

        adLoader.showAd(context)
    }

    /**
     * Requests details for one remote id. Only a non-null widgetInfoList is forwarded. A failed
     * request reports onNoteChanged(0), the same code as a missing row in loadWidgetById.
     */
    fun fetchWidgetDetail(id: String) {
        val request = JSONObject().apply {
            put(StringDecoder.decode(""), 1)
            put(StringDecoder.decode(""), id)
            put(StringDecoder.decode(""), clientType)
        }

        ReportSender2().postDetail(request, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val detailDto = response?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), WidgetDetailInfoDto::class.java)
                }
                detailDto?.widgetInfoList?.let {
                    widgetListener?.onWidgetsLoaded(it)
                }
            }

            override fun onFailure(response: JSONObject?) {
                widgetListener?.onNoteChanged(0)
            }
        })
    }

    /**
     * Lists the stored widgets for the key group. The list is copied into an ArrayList before
     * reaching localListener. Failures and null results are dropped.
     */
    fun loadWidgetsFor(group: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>>() {
            @Throws(Throwable::class)
            override fun doInBackground(): List<WidgetInfo> {
                return AppWidgetDatabase.instance.widgetConfigDao.findByKey(group)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                result ?: return
                localListener?.showWidgets(result.toCollection(ArrayList()))
            }
        })
    }

    /**
     * Same query and delivery as loadWidgetsFor, keyed by page.
     */
    fun loadByPage(page: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>>() {
            @Throws(Throwable::class)
            override fun doInBackground(): List<WidgetInfo> {
                return AppWidgetDatabase.instance.widgetConfigDao.findByKey(page)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                result ?: return
                localListener?.showWidgets(result.toCollection(ArrayList()))
            }
        })
    }

    /**
     * The delete runs before the query in the same background task, so the list shown is read
     * after the row is gone.
     */
    fun deleteAndReload(info: WidgetInfo, type: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetInfo>>() {
            @Throws(Throwable::class)
            override fun doInBackground(): List<WidgetInfo> {
                AppWidgetDatabase.instance.widgetConfigDao.deleteById(info.id)
                return AppWidgetDatabase.instance.widgetConfigDao.findByKey(type)
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onSuccess(result: List<WidgetInfo>?) {
                result ?: return
                localListener?.showWidgets(result.toCollection(ArrayList()))
            }
        })
    }

    /**
     * Only the first group in widgetInfoList is used. Each entry is kept only if its widgetCode
     * equals some AirpodsStyleEnum's widgetCode. Example: three entries with two matching codes
     * give a list of two.
     */
    fun fetchAirpodsList() {
        val request = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), clientType)
        }

        ReportSender2().postList(request, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val results = ArrayList<AirpodsItem>()

                json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                    ?.widgetInfoList
                    .orEmpty()
                    .firstOrNull()
                    ?.widgetList
                    ?.forEach { dto ->
                        val style = AirpodsStyleEnum.values()
                            .find { it.widgetCode == dto.widgetCode }

                        if (style != null) {
                            results.add(AirpodsItem(dto, style))
                        }
                    }

                // Called on every successful reply, even when parsing yields nothing and the list
                // is empty.
                airpodsListener?.onWidgetListLoaded(results)
            }

            override fun onFailure(json: JSONObject?) {
                // Failure is reported through onLoadStart(0) and no list is delivered.
                airpodsListener?.onLoadStart(0)
            }
        })
    }

    /**
     * The delivered list always starts with the default pet at index 0, whether the request
     * succeeds or fails.
     */
    fun fetchIslandPets() {
        val request = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), clientType)
        }

        ReportSender2().postList(request, object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val payload = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }

                val results = ArrayList<IslandPetBean>()
                results.add(0, IslandPetBean.createDefault())

                payload
                    ?.widgetInfoList
                    ?.firstOrNull()
                    ?.widgetList
                    ?.forEach { dto ->
                        val pet = PetEnumResolver.resolve(dto.widgetCode.orEmpty())
                        // Codes that PetEnumResolver maps to IslandPetEnum.Null are skipped.
                        // Example: a reply with two recognised codes and one unknown code gives
                        // three items, the default plus two pets.
                        if (pet != IslandPetEnum.Null) {
                            IslandPetBean().apply {
                                this.pet = pet
                                widgetInfoBean = dto
                                results.add(this)
                            }
                        }
                    }

                petListener?.onPetsLoaded(results)
            }

            override fun onFailure(json: JSONObject?) {
                // updateState runs before the fallback list is delivered. The pet screen then
                // receives a list holding only the default pet.
                petListener?.updateState()

                val fallback = ArrayList<IslandPetBean>()
                fallback.add(0, IslandPetBean.createDefault())
                petListener?.onPetsLoaded(fallback)
            }
        })
    }

    // Routes a status change to the listener that belongs to the given source.
    private fun notifyState(loadMode: Int) {
        // Routing by source: 2 goes to the single listener, 3 to pets, 4 to the airpods permission
        // dialog, and every other code (such as 0 or 1 from addWidget) to widgetListener. The code
        // itself is passed on unchanged.
        when (loadMode) {
            2 -> singleListener?.onStatusChanged(loadMode)
            3 -> petListener?.onStatusChanged(loadMode)
            4 -> airpodsListener?.showPermissionDialog(loadMode)
            else -> widgetListener?.onWidgetResult(loadMode)
        }
    }
}

/*
 * Each reporting method ends in send, which passes one event name and one JSONObject to
 * SensorsDataAPI.sharedInstance().track; track and trackEvent first choose among alternative
 * parameter names, taking the first non-empty name and the first non-null properties in
 * declaration order. The build and create methods and their kin send nothing: they only pack their
 * non-null arguments into a new JSONObject through properties, which a caller then gives to a
 * reporting method. The object keeps no state, and instance and default both return the object
 * itself.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 埋点：把事件和它的属性交给神策 SDK（AnalyticsManager 在用户同意隐私政策后才启动 SDK，之前的事件不会发出）。
 * 上报的方法各有几种叫法，事件名和属性也是；属性由 build/create 系列方法做成，每项记在它的参数名下，没给的不记。
 */
object EventTracker {

    /** Java 式单例写法的调用方（EventTracker.instance.track、EventTracker.default.track）用 */
    val instance: EventTracker
        get() = this

    /**
     * Kotlin has no default keyword, so the name is legal here; Java, where default is reserved,
     * reaches this getter as getDefault().
     */
    val default: EventTracker
        get() = this

    /** 上报一个事件 */
    @JvmStatic
    fun track(
        eventName: String = "", properties: JSONObject? = null, eventCode: String = "", event: String = "",
        eventId: String = "", param: JSONObject? = null, params: JSONObject? = null, extTrs: JSONObject? = null,
        eventData: JSONObject? = null, value: JSONObject? = null, eventDetail: JSONObject? = null
    ) = send(
        eventName.ifEmpty { eventCode }.ifEmpty { event }.ifEmpty { eventId },
        properties ?: param ?: params ?: extTrs ?: eventData ?: value ?: eventDetail
    )

    fun trackEvent(
        eventName: String = "", properties: JSONObject? = null, name: String = "", params: JSONObject? = null,
        event: String = "", action: JSONObject? = null, eventKey: String = "", parameters: JSONObject? = null,
        pageEvent: JSONObject? = null
    ) = send(
        eventName.ifEmpty { name }.ifEmpty { event }.ifEmpty { eventKey },
        properties ?: params ?: action ?: parameters ?: pageEvent
    )

    /**
     * eventKey and event are fallbacks used only when eventName is empty or properties is null:
     * send(eventKey = "x", event = j) tracks "x" with j. If every name is empty, an empty name
     * reaches the SDK, and a null properties is passed on as null.
     */
    fun send(eventName: String = "", properties: JSONObject? = null, eventKey: String = "", event: JSONObject? = null) {
        SensorsDataAPI.sharedInstance().track(eventName.ifEmpty { eventKey }, properties ?: event)
    }

    /**
     * This and the eleven one-line methods below each pass their two arguments positionally to
     * send, so send's fallbacks stay at their defaults and the name is used exactly as given.
     */
    fun report(eventName: String, properties: JSONObject?) = send(eventName, properties)

    /**
     * eventName is non-null in Kotlin, so a Java caller passing null fails the parameter null
     * check before anything reaches the SDK; properties may be null.
     */
    fun sendEvent(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun reportEvent(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun logEvent(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun appClickEvent(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun reportClickAction(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun trackContent(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun doAction(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun bucketTrack(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun verify(eventName: String, properties: JSONObject?) = send(eventName, properties)

    /**
     * Kotlin accepts non-ASCII identifiers, so this and the next alias are called by these names,
     * from Java as well.
     */
    fun 上报(eventName: String, properties: JSONObject?) = send(eventName, properties)

    fun 点击功能(eventName: String, properties: JSONObject?) = send(eventName, properties)

    // 各种叫法的属性组法：按位置给的几项记在 first、second… 名下，具名给的记在各自的名下
    fun build(
        eventName: Any? = null, fromTag: Any? = null, itemType: Any? = null, deviceModel: Any? = null,
        fromPage: Any? = null, itemId: Any? = null, userId: Any? = null, hgLb: Any? = null
    ): JSONObject = properties(
        "eventName" to eventName, "fromTag" to fromTag, "itemType" to itemType, "deviceModel" to deviceModel,
        "fromPage" to fromPage, "itemId" to itemId, "userId" to userId, "hgLb" to hgLb
    )

    /**
     * Positional arguments fill first, second and title in that order; buildContent("a", title =
     * 3) gives {"first":"a","title":3} with no second key.
     */
    fun buildContent(
        first: Any? = null, second: Any? = null, title: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "title" to title
    )

    /**
     * There is no first slot here, so positional values go to type, then elementType:
     * buildDetail("click", 2) gives {"type":"click","elementType":2}.
     */
    fun buildDetail(
        type: Any? = null, elementType: Any? = null, event: Any? = null, modulePosition: Any? = null,
        islandType: Any? = null, status: Any? = null, tipText: Any? = null, widgetCode: Any? = null
    ): JSONObject = properties(
        "type" to type, "elementType" to elementType, "event" to event, "modulePosition" to modulePosition,
        "islandType" to islandType, "status" to status, "tipText" to tipText, "widgetCode" to widgetCode
    )

    /**
     * The fifth positional argument lands under buttonType and the sixth under contentId.
     */
    fun buildDetailEvent(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, buttonType: Any? = null,
        contentId: Any? = null, message: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "buttonType" to buttonType,
        "contentId" to contentId, "message" to message
    )

    fun buildEvent(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, seventh: Any? = null, eighth: Any? = null, ninth: Any? = null,
        firstLevelPage: Any? = null, action: Any? = null, iconRadius: Any? = null, wallpaper_id: Any? = null,
        paramsAtSource: Any? = null, payType: Any? = null, popId: Any? = null, extJson: Any? = null,
        actionName: Any? = null, eventOperate: Any? = null, objectId: Any? = null, scene: Any? = null,
        orderId: Any? = null, objectState: Any? = null, wallpaperId: Any? = null, categoryId: Any? = null,
        eventAction: Any? = null, button: Any? = null, module: Any? = null, status: Any? = null,
        vipPackageId: Any? = null, vipPackageName: Any? = null, mediaId: Any? = null, name: Any? = null,
        secondLevelPage: Any? = null, sourcePage: Any? = null, interpolatedRequestId: Any? = null,
        functionName: Any? = null, interpolatedContentName: Any? = null, dimensionNumber: Any? = null,
        wallpaperCategory: Any? = null, categoryName: Any? = null, pageTagName: Any? = null,
        clickSource: Any? = null, actionType: Any? = null, activity: Any? = null, event: Any? = null,
        eventType: Any? = null, elementType: Any? = null, matName: Any? = null, contentId: Any? = null,
        sex: Any? = null, fromPageInfo: Any? = null, beanType: Any? = null, duration: Any? = null,
        actionId: Any? = null, floatingState: Any? = null, accessibilityState: Any? = null,
        activity_enter: Any? = null, order_id: Any? = null, titleCode: Any? = null, subtitleCode: Any? = null,
        paramsInConfig: Any? = null, confID: Any? = null, videoAction: Any? = null, videoID: Any? = null,
        themeId: Any? = null, pages: Any? = null, act_type: Any? = null, ad_type: Any? = null,
        magicBeanId: Any? = null, eleId: Any? = null, execId: Any? = null, contentType: Any? = null,
        page: Any? = null, element: Any? = null, eventInfo: Any? = null, dataId: Any? = null, thirdpos: Any? = null,
        resName: Any? = null, targetType: Any? = null, pageId: Any? = null, objectType: Any? = null,
        objectValue: Any? = null, pageContent: Any? = null, pageSource: Any? = null, vip: Any? = null,
        extra: Any? = null, tips: Any? = null, type: Any? = null, clickLoginBtnType: Any? = null,
        content: Any? = null, tab: Any? = null, parameType: Any? = null, parameContent: Any? = null,
        parameStatus: Any? = null, bean: Any? = null, pageTag: Any? = null, state: Any? = null, detail: Any? = null,
        position: Any? = null, source: Any? = null, widgetName: Any? = null, widgetCode: Any? = null,
        eventAciton: Any? = null, eventPosition: Any? = null, eventRemark: Any? = null, eventButton: Any? = null,
        wgType: Any? = null, widget_code: Any? = null, category: Any? = null, itemId: Any? = null,
        itemType: Any? = null, keyword: Any? = null, ratioId: Any? = null, appwidgetId: Any? = null,
        resourceId: Any? = null, unlockWay: Any? = null, um: Any? = null, widgetType: Any? = null,
        itemTheme: Any? = null, itemName: Any? = null, voiceName: Any? = null, animationName: Any? = null,
        itemDetailInfo: Any? = null, data: Any? = null, picSubtypes: Any? = null, modelSubtypes: Any? = null,
        frame: Any? = null, interval: Any? = null, chooseMethod: Any? = null, code: Any? = null,
        codeId: Any? = null, prop: Any? = null, voice: Any? = null, autoRead: Any? = null, fromPage: Any? = null,
        widgetCodeId: Any? = null, maxCanSelectPictureSize: Any? = null, selectPictureSize: Any? = null,
        recordName: Any? = null, pageName: Any? = null, currentActivityState: Any? = null, reservedStr: Any? = null,
        oldAppNameStr: Any? = null, newUserSelectAppNameStr: Any? = null, newAppNameStr: Any? = null,
        columnNum: Any? = null, pollingInterval: Any? = null, result: Any? = null, eventCategory: Any? = null,
        eventPage: Any? = null, eventName: Any? = null, groupId: Any? = null, bookId: Any? = null,
        sub_module: Any? = null, sub_page: Any? = null, event_values: Any? = null, source1: Any? = null,
        label: Any? = null, value: Any? = null, errorCode: Any? = null, resourceID: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "seventh" to seventh, "eighth" to eighth, "ninth" to ninth,
        "firstLevelPage" to firstLevelPage, "action" to action, "iconRadius" to iconRadius,
        "wallpaper_id" to wallpaper_id, "paramsAtSource" to paramsAtSource, "payType" to payType, "popId" to popId,
        "extJson" to extJson, "actionName" to actionName, "eventOperate" to eventOperate, "objectId" to objectId,
        "scene" to scene, "orderId" to orderId, "objectState" to objectState, "wallpaperId" to wallpaperId,
        "categoryId" to categoryId, "eventAction" to eventAction, "button" to button, "module" to module,
        "status" to status, "vipPackageId" to vipPackageId, "vipPackageName" to vipPackageName,
        "mediaId" to mediaId, "name" to name, "secondLevelPage" to secondLevelPage, "sourcePage" to sourcePage,
        "interpolatedRequestId" to interpolatedRequestId, "functionName" to functionName,
        "interpolatedContentName" to interpolatedContentName, "dimensionNumber" to dimensionNumber,
        "wallpaperCategory" to wallpaperCategory, "categoryName" to categoryName, "pageTagName" to pageTagName,
        "clickSource" to clickSource, "actionType" to actionType, "activity" to activity, "event" to event,
        "eventType" to eventType, "elementType" to elementType, "matName" to matName, "contentId" to contentId,
        "sex" to sex, "fromPageInfo" to fromPageInfo, "beanType" to beanType, "duration" to duration,
        "actionId" to actionId, "floatingState" to floatingState, "accessibilityState" to accessibilityState,
        "activity_enter" to activity_enter, "order_id" to order_id, "titleCode" to titleCode,
        "subtitleCode" to subtitleCode, "paramsInConfig" to paramsInConfig, "confID" to confID,
        "videoAction" to videoAction, "videoID" to videoID, "themeId" to themeId, "pages" to pages,
        "act_type" to act_type, "ad_type" to ad_type, "magicBeanId" to magicBeanId, "eleId" to eleId,
        "execId" to execId, "contentType" to contentType, "page" to page, "element" to element,
        "eventInfo" to eventInfo, "dataId" to dataId, "thirdpos" to thirdpos, "resName" to resName,
        "targetType" to targetType, "pageId" to pageId, "objectType" to objectType, "objectValue" to objectValue,
        "pageContent" to pageContent, "pageSource" to pageSource, "vip" to vip, "extra" to extra, "tips" to tips,
        "type" to type, "clickLoginBtnType" to clickLoginBtnType, "content" to content, "tab" to tab,
        "parameType" to parameType, "parameContent" to parameContent, "parameStatus" to parameStatus,
        "bean" to bean, "pageTag" to pageTag, "state" to state, "detail" to detail, "position" to position,
        "source" to source, "widgetName" to widgetName, "widgetCode" to widgetCode, "eventAciton" to eventAciton,
        "eventPosition" to eventPosition, "eventRemark" to eventRemark, "eventButton" to eventButton,
        "wgType" to wgType, "widget_code" to widget_code, "category" to category, "itemId" to itemId,
        "itemType" to itemType, "keyword" to keyword, "ratioId" to ratioId, "appwidgetId" to appwidgetId,
        "resourceId" to resourceId, "unlockWay" to unlockWay, "um" to um, "widgetType" to widgetType,
        "itemTheme" to itemTheme, "itemName" to itemName, "voiceName" to voiceName,
        "animationName" to animationName, "itemDetailInfo" to itemDetailInfo, "data" to data,
        "picSubtypes" to picSubtypes, "modelSubtypes" to modelSubtypes, "frame" to frame, "interval" to interval,
        "chooseMethod" to chooseMethod, "code" to code, "codeId" to codeId, "prop" to prop, "voice" to voice,
        "autoRead" to autoRead, "fromPage" to fromPage, "widgetCodeId" to widgetCodeId,
        "maxCanSelectPictureSize" to maxCanSelectPictureSize, "selectPictureSize" to selectPictureSize,
        "recordName" to recordName, "pageName" to pageName, "currentActivityState" to currentActivityState,
        "reservedStr" to reservedStr, "oldAppNameStr" to oldAppNameStr,
        "newUserSelectAppNameStr" to newUserSelectAppNameStr, "newAppNameStr" to newAppNameStr,
        "columnNum" to columnNum, "pollingInterval" to pollingInterval, "result" to result,
        "eventCategory" to eventCategory, "eventPage" to eventPage, "eventName" to eventName, "groupId" to groupId,
        "bookId" to bookId, "sub_module" to sub_module, "sub_page" to sub_page, "event_values" to event_values,
        "source1" to source1, "label" to label, "value" to value, "errorCode" to errorCode,
        "resourceID" to resourceID
    )

    /**
     * A JSONObject given as params is nested whole under the params key rather than merged: params
     * = {"a":1} gives {"params":{"a":1}}.
     */
    fun buildEventBean(
        first: Any? = null, second: Any? = null, params: Any? = null, retrAction: Any? = null,
        recBatch: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "params" to params, "retrAction" to retrAction,
        "recBatch" to recBatch
    )

    /**
     * Seven positional slots come first; the eighth positional argument lands under action.
     */
    fun buildEventData(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, seventh: Any? = null, action: Any? = null, payType: Any? = null, fromPage: Any? = null,
        goodsName: Any? = null, execId: Any? = null, payScene: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "seventh" to seventh, "action" to action, "payType" to payType, "fromPage" to fromPage,
        "goodsName" to goodsName, "execId" to execId, "payScene" to payScene
    )

    /**
     * Six positional slots, then contentId as the seventh.
     */
    fun buildEventParams(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, contentId: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "contentId" to contentId
    )

    /**
     * Eleven positional slots come before originChannel. Camel-case and snake-case forms are
     * distinct keys here too (fromPage and from_page, pageName and page_name, categoryName and
     * category_name, eventType and event_type), so a value reaches the key of whichever parameter
     * name the caller used.
     */
    fun buildParams(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, seventh: Any? = null, eighth: Any? = null, ninth: Any? = null, tenth: Any? = null,
        eleventh: Any? = null, originChannel: Any? = null, action: Any? = null, position: Any? = null,
        contentId: Any? = null, fromPage: Any? = null, content: Any? = null, contentType: Any? = null,
        element: Any? = null, event: Any? = null, eventType: Any? = null, categoryName: Any? = null,
        wallpaperId: Any? = null, sex: Any? = null, source: Any? = null, actionType: Any? = null, type: Any? = null,
        category: Any? = null, info: Any? = null, detail: Any? = null, page: Any? = null, module: Any? = null,
        sourceType: Any? = null, configId: Any? = null, duration: Any? = null, state: Any? = null,
        eventLabel: Any? = null, buttonText: Any? = null, key4: Any? = null, keywords: Any? = null,
        pageName: Any? = null, postId: Any? = null, itemName: Any? = null, selectContent: Any? = null,
        ck_module: Any? = null, p_id: Any? = null, exp_id: Any? = null, exp_h_vip: Any? = null, status: Any? = null,
        id: Any? = null, sip: Any? = null, cur: Any? = null, start: Any? = null, tab: Any? = null,
        clickType: Any? = null, detailPath: Any? = null, designedItemId: Any? = null, progress: Any? = null,
        pageTitle: Any? = null, activityName: Any? = null, trackCode: Any? = null, source_page: Any? = null,
        page_name: Any? = null, tab_name: Any? = null, category_name: Any? = null, tags: Any? = null,
        from_page: Any? = null, en: Any? = null, event_type: Any? = null, page_type: Any? = null,
        first_app: Any? = null, last_app: Any? = null, text_addition: Any? = null, widget_type: Any? = null,
        widgetCode: Any? = null, data: Any? = null, tip: Any? = null, styleName: Any? = null,
        paramater3: Any? = null, widgetId: Any? = null, title: Any? = null, thisClick: Any? = null,
        card_name: Any? = null, module_name: Any? = null, source_info: Any? = null, token: Any? = null,
        widget_size: Any? = null, bizType: Any? = null, pageId: Any? = null, targetId: Any? = null,
        widgetIdsStr: Any? = null, floatWidgetId: Any? = null, label: Any? = null, screenName: Any? = null,
        value: Any? = null, theme_detail_wallpaper_id: Any? = null, pin_widget_id: Any? = null,
        channel: Any? = null, entranceId: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "seventh" to seventh, "eighth" to eighth, "ninth" to ninth, "tenth" to tenth,
        "eleventh" to eleventh, "originChannel" to originChannel, "action" to action, "position" to position,
        "contentId" to contentId, "fromPage" to fromPage, "content" to content, "contentType" to contentType,
        "element" to element, "event" to event, "eventType" to eventType, "categoryName" to categoryName,
        "wallpaperId" to wallpaperId, "sex" to sex, "source" to source, "actionType" to actionType, "type" to type,
        "category" to category, "info" to info, "detail" to detail, "page" to page, "module" to module,
        "sourceType" to sourceType, "configId" to configId, "duration" to duration, "state" to state,
        "eventLabel" to eventLabel, "buttonText" to buttonText, "key4" to key4, "keywords" to keywords,
        "pageName" to pageName, "postId" to postId, "itemName" to itemName, "selectContent" to selectContent,
        "ck_module" to ck_module, "p_id" to p_id, "exp_id" to exp_id, "exp_h_vip" to exp_h_vip, "status" to status,
        "id" to id, "sip" to sip, "cur" to cur, "start" to start, "tab" to tab, "clickType" to clickType,
        "detailPath" to detailPath, "designedItemId" to designedItemId, "progress" to progress,
        "pageTitle" to pageTitle, "activityName" to activityName, "trackCode" to trackCode,
        "source_page" to source_page, "page_name" to page_name, "tab_name" to tab_name,
        "category_name" to category_name, "tags" to tags, "from_page" to from_page, "en" to en,
        "event_type" to event_type, "page_type" to page_type, "first_app" to first_app, "last_app" to last_app,
        "text_addition" to text_addition, "widget_type" to widget_type, "widgetCode" to widgetCode, "data" to data,
        "tip" to tip, "styleName" to styleName, "paramater3" to paramater3, "widgetId" to widgetId,
        "title" to title, "thisClick" to thisClick, "card_name" to card_name, "module_name" to module_name,
        "source_info" to source_info, "token" to token, "widget_size" to widget_size, "bizType" to bizType,
        "pageId" to pageId, "targetId" to targetId, "widgetIdsStr" to widgetIdsStr,
        "floatWidgetId" to floatWidgetId, "label" to label, "screenName" to screenName, "value" to value,
        "theme_detail_wallpaper_id" to theme_detail_wallpaper_id, "pin_widget_id" to pin_widget_id,
        "channel" to channel, "entranceId" to entranceId
    )

    /**
     * Only four slots; buildProperties(1, 2) gives {"first":1,"second":2}.
     */
    fun buildProperties(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth
    )

    /**
     * Six positional slots, then processName and widgetId.
     */
    fun buildRecord(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, processName: Any? = null, widgetId: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "processName" to processName, "widgetId" to widgetId
    )

    /**
     * Nothing is computed: the arguments are packed as given, five positional slots first, then
     * source, pageId, eventType and eventValue.
     */
    fun computeShowEventParams(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        source: Any? = null, pageId: Any? = null, eventType: Any? = null, eventValue: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "source" to source, "pageId" to pageId, "eventType" to eventType, "eventValue" to eventValue
    )

    /**
     * Builds a new object from its arguments alone; no existing properties are read. The eventName
     * key here is only a property, and the event's name still comes from the reporting method's
     * own eventName argument.
     */
    fun copy(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        eventName: Any? = null, sourcePage: Any? = null, ckItem: Any? = null, pageId: Any? = null,
        activity: Any? = null, module: Any? = null, action: Any? = null, clickItemName: Any? = null,
        clickItemPosition: Any? = null, wallpaperName: Any? = null, wallpaperType: Any? = null, code: Any? = null,
        key: Any? = null, value: Any? = null, ad: Any? = null, actionType: Any? = null, page: Any? = null,
        fromAddress: Any? = null, eventType: Any? = null, pageName: Any? = null, qrCodeBeanId: Any? = null,
        eventSource: Any? = null, aid: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "eventName" to eventName, "sourcePage" to sourcePage, "ckItem" to ckItem, "pageId" to pageId,
        "activity" to activity, "module" to module, "action" to action, "clickItemName" to clickItemName,
        "clickItemPosition" to clickItemPosition, "wallpaperName" to wallpaperName,
        "wallpaperType" to wallpaperType, "code" to code, "key" to key, "value" to value, "ad" to ad,
        "actionType" to actionType, "page" to page, "fromAddress" to fromAddress, "eventType" to eventType,
        "pageName" to pageName, "qrCodeBeanId" to qrCodeBeanId, "eventSource" to eventSource, "aid" to aid
    )

    /**
     * No first slot: a positional call fills page, module, action and state in that order.
     */
    fun copyEvent(
        page: Any? = null, module: Any? = null, action: Any? = null, state: Any? = null, fromPage: Any? = null,
        goodsName: Any? = null, payCode: Any? = null
    ): JSONObject = properties(
        "page" to page, "module" to module, "action" to action, "state" to state, "fromPage" to fromPage,
        "goodsName" to goodsName, "payCode" to payCode
    )

    /**
     * Six positional slots, then fromPage.
     */
    fun createBean(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, fromPage: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "fromPage" to fromPage
    )

    /**
     * Every key is a named one; createCommonEventData("home", "hot") gives
     * {"screenName":"home","categoryName":"hot"}.
     */
    fun createCommonEventData(
        screenName: Any? = null, categoryName: Any? = null, area: Any? = null, from: Any? = null,
        content: Any? = null, id: Any? = null, idType: Any? = null
    ): JSONObject = properties(
        "screenName" to screenName, "categoryName" to categoryName, "area" to area, "from" to from,
        "content" to content, "id" to id, "idType" to idType
    )

    /**
     * Five positional slots, then pageTitle onward; eventName here, as in copy, is a property key
     * and does not name the tracked event.
     */
    fun createEvent(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        pageTitle: Any? = null, pageModule: Any? = null, widgetCode: Any? = null, eventAction: Any? = null,
        eventTabName: Any? = null, value: Any? = null, pageName: Any? = null, activeId: Any? = null,
        name: Any? = null, keyword: Any? = null, action: Any? = null, extra: Any? = null, actionType: Any? = null,
        contentId: Any? = null, execId: Any? = null, from: Any? = null, unlockWay: Any? = null, pageId: Any? = null,
        demandSource: Any? = null, demandPage: Any? = null, targetPage: Any? = null, cityId: Any? = null,
        lockFrom: Any? = null, themeStyle: Any? = null, locationType: Any? = null, prop: Any? = null,
        tabTitle: Any? = null, softTitle: Any? = null, actionTitle: Any? = null, materialId: Any? = null,
        eventName: Any? = null, dialogType: Any? = null, tabName: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "pageTitle" to pageTitle, "pageModule" to pageModule, "widgetCode" to widgetCode,
        "eventAction" to eventAction, "eventTabName" to eventTabName, "value" to value, "pageName" to pageName,
        "activeId" to activeId, "name" to name, "keyword" to keyword, "action" to action, "extra" to extra,
        "actionType" to actionType, "contentId" to contentId, "execId" to execId, "from" to from,
        "unlockWay" to unlockWay, "pageId" to pageId, "demandSource" to demandSource, "demandPage" to demandPage,
        "targetPage" to targetPage, "cityId" to cityId, "lockFrom" to lockFrom, "themeStyle" to themeStyle,
        "locationType" to locationType, "prop" to prop, "tabTitle" to tabTitle, "softTitle" to softTitle,
        "actionTitle" to actionTitle, "materialId" to materialId, "eventName" to eventName,
        "dialogType" to dialogType, "tabName" to tabName
    )

    /**
     * Four positional slots, then eventId and viewId.
     */
    fun createEventData(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, eventId: Any? = null,
        viewId: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "eventId" to eventId,
        "viewId" to viewId
    )

    /**
     * Five positional slots, then payMode; values such as goodPrice or finishPercent keep the type
     * the caller gives, so a number stays a number and a string stays a string.
     */
    fun createEventParams(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        payMode: Any? = null, objectModule: Any? = null, objectPage: Any? = null, objectPosition: Any? = null,
        objectId: Any? = null, objectState: Any? = null, maxFind: Any? = null, finishPercent: Any? = null,
        isUp: Any? = null, objectButton: Any? = null, goodCode: Any? = null, goodPrice: Any? = null,
        action: Any? = null, goodName: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "payMode" to payMode, "objectModule" to objectModule, "objectPage" to objectPage,
        "objectPosition" to objectPosition, "objectId" to objectId, "objectState" to objectState,
        "maxFind" to maxFind, "finishPercent" to finishPercent, "isUp" to isUp, "objectButton" to objectButton,
        "goodCode" to goodCode, "goodPrice" to goodPrice, "action" to action, "goodName" to goodName
    )

    /**
     * pageEventName is a property key only; positional values fill pageEventName, pageId,
     * subjectId and so on in order.
     */
    fun createPageEvent(
        pageEventName: Any? = null, pageId: Any? = null, subjectId: Any? = null, isvip: Any? = null,
        themeId: Any? = null, fromPage: Any? = null, adId: Any? = null
    ): JSONObject = properties(
        "pageEventName" to pageEventName, "pageId" to pageId, "subjectId" to subjectId, "isvip" to isvip,
        "themeId" to themeId, "fromPage" to fromPage, "adId" to adId
    )

    /**
     * Two positional slots, then eventId, action and contentId.
     */
    fun createParams(
        first: Any? = null, second: Any? = null, eventId: Any? = null, action: Any? = null, contentId: Any? = null,
        source: Any? = null, eventSource: Any? = null, objectType: Any? = null, objectId: Any? = null,
        adSource: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "eventId" to eventId, "action" to action, "contentId" to contentId,
        "source" to source, "eventSource" to eventSource, "objectType" to objectType, "objectId" to objectId,
        "adSource" to adSource
    )

    /**
     * Values are stored exactly as given under page, type, subpage, item and action; nothing in
     * this method transforms them.
     */
    fun encrypt(
        page: Any? = null, type: Any? = null, subpage: Any? = null, item: Any? = null, action: Any? = null
    ): JSONObject = properties(
        "page" to page, "type" to type, "subpage" to subpage, "item" to item, "action" to action
    )

    /**
     * Five positional slots and nothing else; event("a") gives {"first":"a"}.
     */
    fun event(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth
    )

    /**
     * Four positional slots, then eventType.
     */
    fun fieldHU(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, eventType: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "eventType" to eventType
    )

    /**
     * Returns a fresh object; a JSONObject passed in is nested under its key, not merged into the
     * result.
     */
    fun mergeProps(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, actionType: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "actionType" to actionType
    )

    /**
     * Six positional slots, then bookName, filterType and optionalFields.
     */
    fun newEvent(
        first: Any? = null, second: Any? = null, third: Any? = null, fourth: Any? = null, fifth: Any? = null,
        sixth: Any? = null, bookName: Any? = null, filterType: Any? = null, optionalFields: Any? = null
    ): JSONObject = properties(
        "first" to first, "second" to second, "third" to third, "fourth" to fourth, "fifth" to fifth,
        "sixth" to sixth, "bookName" to bookName, "filterType" to filterType, "optionalFields" to optionalFields
    )

    /** 事件属性：给了值的各项记在它的名下 */
    private fun properties(vararg values: Pair<String, Any?>): JSONObject {
        // A new object per call, so a caller may add further keys to the result without affecting
        // any other event.
        val properties = JSONObject()
        // Each Pair is destructured into its key name and its value.
        for ((name, value) in values) {
            // A null is skipped, so an omitted argument leaves its key absent instead of writing
            // JSON null. put rejects a NaN or infinite number with JSONException, which is not
            // caught here; a later pair with the same name would replace the earlier value.
            if (value != null) properties.put(name, value)
        }
        // With every argument null the result is an empty object, never null, so a reporting
        // method given it sends {} rather than null.
        return properties
    }
}

package unnamed

import org.json.JSONObject

class ReportSender2 : BaseEventSender() {

    // Endpoint paths, decoded when the client is created
    private val path1 = StringCrypto.decode("")
    private val path2 = StringCrypto.decode("")
    private val path3 = StringCrypto.decode("")
    private val path4 = StringCrypto.decode("")
    private val path5 = StringCrypto.decode("")
    private val path6 = StringCrypto.decode("")
    private val path7 = StringCrypto.decode("")
    private val path8 = StringCrypto.decode("")
    private val path9 = StringCrypto.decode("")
    private val path10 = StringCrypto.decode("")
    private val path11 = StringCrypto.decode("")
    private val path12 = StringCrypto.decode("")
    private val path13 = StringCrypto.decode("")
    private val path14 = StringCrypto.decode("")
    private val path15 = StringCrypto.decode("")
    private var path16 = StringCrypto.decode("")
    private val path17 = StringCrypto.decode("")
    private val path18 = StringCrypto.decode("")
    private val path19 = StringCrypto.decode("")
    private val path20 = StringCrypto.decode("")
    private val path21 = StringCrypto.decode("")
    private val path22 = StringCrypto.decode("")
    private val path23 = StringCrypto.decode("")
    private val path24 = StringCrypto.decode("")
    private val path25 = StringCrypto.decode("")
    private val path26 = StringCrypto.decode("")
    private val path27 = StringCrypto.decode("")
    private val path28 = StringCrypto.decode("")
    private val path29 = StringCrypto.decode("")
    private val path30 = StringCrypto.decode("")
    private val path31 = StringCrypto.decode("")
    private val path32 = StringCrypto.decode("")
    private val path33 = StringCrypto.decode("")
    private val path34 = StringCrypto.decode("")
    private val path35 = StringCrypto.decode("")
    private val path36 = StringCrypto.decode("")
    private val path37 = StringCrypto.decode("")
    private val path38 = StringCrypto.decode("")
    private val path39 = StringCrypto.decode("")
    private val path40 = StringCrypto.decode("")
    private val path41 = StringCrypto.decode("")
    private val path42 = StringCrypto.decode("")
    private val path43 = StringCrypto.decode("")
    private val path44 = StringCrypto.decode("")
    private val path45 = StringCrypto.decode("")
    private val path46 = StringCrypto.decode("")
    private val path47 = StringCrypto.decode("")
    private val path48 = StringCrypto.decode("")
    private val path49 = StringCrypto.decode("")
    private val path50 = StringCrypto.decode("")
    private val path51 = StringCrypto.decode("")
    private val path52 = StringCrypto.decode("")
    private val path53 = StringCrypto.decode("")
    private val path54 = StringCrypto.decode("")
    private val path55 = StringCrypto.decode("")
    private val path56 = StringCrypto.decode("")
    private val path57 = StringCrypto.decode("")
    private val path58 = StringCrypto.decode("")
    private val path59 = StringCrypto.decode("")
    private val path60 = StringCrypto.decode("")
    private val path61 = StringCrypto.decode("")
    private val path62 = StringCrypto.decode("")
    private val path63 = StringCrypto.decode("")
    private val path64 = StringCrypto.decode("")
    private val path65 = StringCrypto.decode("")
    private val path66 = StringCrypto.decode("")
    private val path67 = StringCrypto.decode("")
    private val path68 = StringCrypto.decode("")
    private val path69 = StringCrypto.decode("")
    private val path70 = StringCrypto.decode("")
    private val path71 = StringCrypto.decode("")
    private val path72 = StringCrypto.decode("")
    private val path73 = StringCrypto.decode("")
    private val path74 = StringCrypto.decode("")
    private val path75 = StringCrypto.decode("")
    private val path76 = StringCrypto.decode("")
    private val path77 = StringCrypto.decode("")
    private val path78 = StringCrypto.decode("")
    private val path79 = StringCrypto.decode("")
    private val path80 = StringCrypto.decode("")
    private val path81 = StringCrypto.decode("")
    private val path82 = StringCrypto.decode("")
    private val path83 = StringCrypto.decode("")
    private val path84 = StringCrypto.decode("")
    private val path85 = StringCrypto.decode("")
    private val path86 = StringCrypto.decode("")
    private val path87 = StringCrypto.decode("")
    private val path88 = StringCrypto.decode("")
    private val path89 = StringCrypto.decode("")
    private val path90 = StringCrypto.decode("")
    private val path91 = StringCrypto.decode("")
    private val path92 = StringCrypto.decode("")
    private val path93 = StringCrypto.decode("")
    private val path94 = StringCrypto.decode("")
    private val path95 = StringCrypto.decode("")
    private val path96 = StringCrypto.decode("")
    private val path97 = StringCrypto.decode("")
    private val path98 = StringCrypto.decode("")
    private val path99 = StringCrypto.decode("")
    private val path100 = StringCrypto.decode("")
    private val path101 = StringCrypto.decode("")

    private fun sendRequest(
        endpoint: String,
        params: JSONObject? = null,
        callback: ApiCallback.ApiResponseListener,
        auth: Boolean = true
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(endpoint)).setParams(params ?: JSONObject())
            setCallback(callback)
        }
        dispatch(request, auth)
    }

    fun sendRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path76)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchList(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path28)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    override fun getEventType(): String = StringCrypto.decode("")

    fun send(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path65)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchAdSwitch(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path32)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchMainTab(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path64)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendGroupProductListRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path68,
            params = params,
            callback = callback
        )
    }

    fun sendConfigRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path18)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchVideoRingtone(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path73,
            params = null,
            callback = callback
        )
    }

    fun sendProductListRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path46)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendOrderRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path90)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchAdConfig(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path82)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendAutoRenewalQuery(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path54,
            params = params,
            callback = callback
        )
    }

    fun fetchAdStatus(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path79)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchPlatform(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path59)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun query(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path61)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendDiscountInfo(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path71,
            params = params,
            callback = callback
        )
    }

    fun sendDetainInfoRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path62)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendCheckOrderRequest(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path85,
            params = params,
            callback = callback
        )
    }

    fun queryVip(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path101,
            callback = callback
        )
    }

    fun sendReport(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path49,
            params = params,
            callback = callback
        )
    }

    fun postWallPapers(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path57)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun postGravities(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path86,
            params = params,
            callback = callback
        )
    }

    fun request(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path20)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun postTagGroups(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path94,
            params = params,
            callback = callback
        )
    }

    fun uploadRegistrationId(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path44,
            params = params,
            callback = callback
        )
    }

    fun postList(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path7)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun postDetail(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path96)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun submit(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path48,
            params = params,
            callback = callback
        )
    }

    fun post(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path4)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun fetchInfo(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path92)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun report(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path70,
            params = params,
            callback = callback
        )
    }

    fun reportGender(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path42,
            params = params,
            callback = callback
        )
    }

    fun reportAge(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path87)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun loadInfo(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path6,
            params = null,
            callback = callback
        )
    }

    fun requestPath16(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path16)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath23(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path23)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath36(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path36)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun sendFreeVipRequest(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path100,
            callback = callback
        )
    }

    fun requestPath51(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path51)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath43(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path43,
            params = params,
            callback = callback
        )
    }

    fun requestPath83(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path83,
            params = params,
            callback = callback
        )
    }

    fun requestTags(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path33)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath98(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path98,
            params = params,
            callback = callback
        )
    }

    fun fetchStsConfig(
        callback: ApiCallback.ApiResponseListener
    ) {
        val params = JSONObject()
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path1)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath21(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path21)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath38(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path38)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath11(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path11)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath3(
        value: Int = 0,
        callback: ApiCallback.ApiResponseListener
    ) {
        val params = JSONObject()
        params.put(StringCrypto.decode(""), value)
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path3)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath97(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path97)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath55(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path55)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath78(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path78)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath19(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path19)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath52(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path52,
            params = params,
            callback = callback
        )
    }

    fun requestPath99(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path99,
            params = params,
            callback = callback
        )
    }

    fun requestPath67(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path67)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath66(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path66)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath74(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path74)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath88(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path88)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath56(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path56)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath40(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path40)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath80(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path80)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath37(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path37)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath30(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path30)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath31(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path31)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath9(
        callback: ApiCallback.ApiResponseListener
    ) {
        val params = JSONObject()
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path9)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath11Again(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path11)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath29(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path29)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath60(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path60)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath89(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path89)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath8(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path8)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath12(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path12)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath69(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path69,
            params = params,
            callback = callback
        )
    }

    fun requestPath50(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path50)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath14(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path14)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath63(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path63)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath15(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path15)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath72(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path72,
            params = null,
            callback = callback
        )
    }

    fun requestPath93(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path93)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath17(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path17)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath10(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path10)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath34(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path34)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath41(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path41)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, false)
    }

    fun requestPath53(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path53,
            params = null,
            callback = callback
        )
    }

    fun requestPath35(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path35)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath95(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path95,
            params = params,
            callback = callback
        )
    }

    fun requestPath5(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path5)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath84(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path84,
            params = params,
            callback = callback
        )
    }

    fun requestPath58(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path58)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath24(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path24)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath13(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path13)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath2(
        value: Int = 0,
        callback: ApiCallback.ApiResponseListener
    ) {
        val params = JSONObject()
        params.put(StringCrypto.decode(""), value)
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path2)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath81(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path81)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath91(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path91)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath39(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path39)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath47(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path47,
            params = params,
            callback = callback
        )
    }

    fun request(
        params: JSONObject,
        path: String,
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath75Or27(
        params: JSONObject,
        callback: ApiCallback.ApiResponseListener
    ) {
        // The path depends on the current environment state
        val path = if (AppConfig.isDebug()) path75 else path27
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath45(
        callback: ApiCallback.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path45,
            params = null,
            callback = callback
        )
    }

    fun requestPath22(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path22)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath33Again(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path33)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath77(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path77)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath17Again(
        callback: ApiCallback.ApiResponseListener
    ) {
        val request = ApiCallback.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path17)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }
}

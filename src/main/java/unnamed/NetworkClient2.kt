/*
 * Wraps a fixed set of server endpoints behind one method per call. Each method turns an endpoint
 * string, a JSON body and a response listener into a NetworkCallbacks.ApiRequestBuilder and hands
 * that builder to the inherited dispatch. Endpoint strings are decoded into fields once per
 * instance at construction, while buildKey prefixes and some body keys are decoded again on every
 * call. Most calls wrap a field in buildPath; a smaller group passes a decoded prefix plus the
 * field to buildKey. The boolean given to dispatch is true everywhere except requestPath41, and
 * the one-line methods at the end only forward to the request methods above them under other
 * names.
 */
package unnamed

import org.json.JSONObject

/**
 * Open, so subclasses can add calls. The path fields are private, so a subclass reaches an
 * arbitrary endpoint through requestPath(params, path, callback) rather than through these fields.
 * Request construction and sending are inherited from BaseEventSender, through buildPath, buildKey
 * and dispatch; this class only chooses the endpoint, the body and the flag for each call.
 */
open class NetworkClient2 : BaseEventSender() {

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
    /**
     * Unlike its neighbours, this field is a var. requestGiftUserInfo reads it when it is called,
     * so any assignment made before that call changes the endpoint that request goes to.
     */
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

    /**
     * Shared helper behind the requestPathNN methods that use named arguments. Those calls resolve
     * to this private overload, not the public sendRequest(params, callback), because they pass
     * endpoint by name. A null or omitted params becomes a new empty JSONObject, so callers that
     * pass null, omit params or build an empty object produce the same body. No shown caller
     * passes auth, so every request sent through here uses true.
     */
    private fun sendRequest(
        endpoint: String,
        params: JSONObject? = null,
        callback: NetworkCallbacks.ApiResponseListener,
        auth: Boolean = true
    ) {
        // apply returns the builder itself, so request is the configured builder and not a built
        // object. setParams is chained on the value setEndpoint returns, and setCallback is called
        // on the builder directly.
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(endpoint)).setParams(params ?: JSONObject())
            setCallback(callback)
        }
        // The builder is handed over without a build step; assembling and sending the request is
        // left to dispatch.
        dispatch(request, auth)
    }

    /**
     * Uses the two-part buildKey form. The first argument is decoded again on every call instead
     * of being held in a field, and path76 is joined to it. The public sendRequest(params,
     * callback) forwards here.
     */
    fun requestPath76(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            // Pattern shared by the buildKey calls: a fresh decode of the prefix, then the stored
            // path, then the caller's params object as the body.
            setEndpoint(buildKey(StringCrypto.decode(""), path76)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Same buildKey shape as requestPath76 but with path28; fetchList forwards here.
     */
    fun requestPath28(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path28)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * An expression body, so the string is decoded again on each call rather than cached in a
     * field.
     */
    override fun getEventType(): String = StringCrypto.decode("")

    /**
     * Plain buildPath form: the stored path65 is wrapped and the caller's params are sent as
     * given. send forwards here.
     */
    fun requestPath65(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path65)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Takes no body from the caller; an empty JSONObject is created per call so requests never
     * share one params instance. fetchAdSwitch forwards here.
     */
    fun requestPath32(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path32)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Same empty-body buildPath shape as requestPath32, using path64; fetchMainTab forwards here.
     */
    fun requestPath64(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path64)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Goes through the private helper. Because params is non-null here, the helper passes it
     * straight through, and auth takes its default true. The result matches the inline builder
     * form used by methods such as requestPath18.
     */
    fun requestPath68(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path68,
            params = params,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path18; sendConfigRequest forwards here.
     */
    fun requestPath18(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path18)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Passes null explicitly; the helper replaces it with an empty JSONObject, so the body matches
     * requestPath32's.
     */
    fun requestPath73(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path73,
            params = null,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path46; sendProductListRequest forwards here.
     */
    fun requestPath46(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path46)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with a per-call decoded prefix and path90; sendOrderRequest forwards here.
     */
    fun requestPath90(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path90)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Empty-body buildPath request for path82; fetchAdConfig forwards here.
     */
    fun requestPath82(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path82)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Helper-based call with caller params for path54; sendAutoRenewalQuery forwards here.
     */
    fun requestPath54(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path54,
            params = params,
            callback = callback
        )
    }

    /**
     * The buildKey form combined with an empty body, a pairing also used for path92, path93,
     * path41 and path77. fetchAdStatus forwards here.
     */
    fun requestPath79(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path79)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Empty-body buildPath request for path59; fetchPlatform forwards here.
     */
    fun requestPath59(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path59)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Empty-body buildPath request for path61; query forwards here.
     */
    fun requestPath61(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path61)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Helper-based call with caller params for path71; sendDiscountInfo forwards here.
     */
    fun requestPath71(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path71,
            params = params,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path62; sendDetainInfoRequest forwards here.
     */
    fun requestPath62(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path62)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Helper-based call for path85; sendCheckOrderRequest forwards here.
     */
    fun requestPath85(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path85,
            params = params,
            callback = callback
        )
    }

    /**
     * Omits params entirely, so the helper's default null applies and is turned into an empty
     * JSONObject. queryVip forwards here.
     */
    fun requestPath101(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path101,
            callback = callback
        )
    }

    /**
     * Helper-based call for path49; sendReport forwards here.
     */
    fun requestPath49(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path49,
            params = params,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path57; postWallPapers forwards here.
     */
    fun requestPath57(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path57)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Helper-based call for path86; postGravities forwards here.
     */
    fun requestPath86(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path86,
            params = params,
            callback = callback
        )
    }

    /**
     * Empty-body buildPath request for path20. The one-argument request(callback) forwards here,
     * which is different from the three-argument request overload.
     */
    fun requestPath20(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path20)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath94(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path94,
            params = params,
            callback = callback
        )
    }

    fun requestPath44(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path44,
            params = params,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path7; postList forwards here.
     */
    fun requestPath7(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path7)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Inline buildPath form for path96; postDetail forwards here.
     */
    fun requestPath96(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path96)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath48(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path48,
            params = params,
            callback = callback
        )
    }

    /**
     * Inline buildPath form for path4; post forwards here.
     */
    fun requestPath4(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path4)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with an empty body for path92; fetchInfo forwards here.
     */
    fun requestPath92(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path92)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath70(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path70,
            params = params,
            callback = callback
        )
    }

    fun requestPath42(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path42,
            params = params,
            callback = callback
        )
    }

    /**
     * buildKey form with caller params for path87; reportAge forwards here.
     */
    fun requestPath87(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path87)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Explicit null params for path6, converted to an empty body by the helper; loadInfo forwards
     * here.
     */
    fun requestPath6(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path6,
            params = null,
            callback = callback
        )
    }

    /**
     * The only reader of the mutable path16. The endpoint is built from whatever value that field
     * holds at the moment of the call.
     */
    fun requestGiftUserInfo(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path16)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Inline buildPath form for path23 with the caller's params.
     */
    fun requestNewUserGift(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path23)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath36(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path36)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Omits params, so the body is an empty JSONObject from the helper; sendFreeVipRequest
     * forwards here.
     */
    fun requestPath100(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path100,
            callback = callback
        )
    }

    fun requestPath51(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path51)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath43(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path43,
            params = params,
            callback = callback
        )
    }

    fun requestPath83(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path83,
            params = params,
            callback = callback
        )
    }

    /**
     * Empty-body buildPath request for path33. requestPath33Again builds the identical request,
     * and requestTags forwards here.
     */
    fun requestPath33(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path33)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath98(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path98,
            params = params,
            callback = callback
        )
    }

    /**
     * The local params is just an empty JSONObject; the separate variable does not change the body
     * compared with an inline JSONObject(). fetchStsConfig forwards here.
     */
    fun requestPath1(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val params = JSONObject()
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path1)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Empty-body buildPath request for path21.
     */
    fun requestLastMadeMagic(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path21)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestDownloadedWallPapers(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path38)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Targets path11. requestPath11Again builds an identical request, so a change to the path
     * affects both methods.
     */
    fun requestMadeMagicPage(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path11)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Builds the body itself: one entry whose key is decoded per call and whose value is the int
     * given. With requestKeywordWallPapers(callback = listener) the body maps that key to 0;
     * passing value = 3 maps it to 3. Because value comes before callback, a caller keeping the
     * default must name callback or pass it after the parentheses.
     */
    fun requestKeywordWallPapers(
        value: Int = 0,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val params = JSONObject()
        // JSONObject.put stores the int under the key; the object is new here, so the body holds
        // exactly this one entry.
        params.put(StringCrypto.decode(""), value)
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path3)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path97.
     */
    fun requestPath97(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path97)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestBrandNewWallpapers(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path55)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path78.
     */
    fun requestPath78(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path78)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPopularRecommend(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path19)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath52(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path52,
            params = params,
            callback = callback
        )
    }

    fun requestPath99(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path99,
            params = params,
            callback = callback
        )
    }

    /**
     * Empty-body buildPath request for path67.
     */
    fun requestDailyRecommendation(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path67)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath66(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path66)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path74.
     */
    fun requestPath74(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path74)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path88.
     */
    fun requestPath88(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path88)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath56(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path56)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath40(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path40)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath80(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path80)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath37(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path37)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestSearchGuess(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path30)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestRecommendList(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path31)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Same local empty-params pattern as requestPath1, applied to path9.
     */
    fun requestPath9(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val params = JSONObject()
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path9)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Identical request to requestMadeMagicPage: same path11, same caller params, same dispatch
     * flag.
     */
    fun requestPath11Again(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path11)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestUserInfoOptions(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path29)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath60(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path60)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path89.
     */
    fun requestPath89(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path89)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestDayRecommendList(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path8)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestLandingPage(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path12)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath69(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path69,
            params = params,
            callback = callback
        )
    }

    fun requestHistoryWallPapers(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path50)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestSuggestion(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path14)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath63(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path63)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestRecommendTabs(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path15)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Explicit null params for path72, so the helper sends an empty body.
     */
    fun requestPath72(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path72,
            params = null,
            callback = callback
        )
    }

    /**
     * buildKey form with an empty body for path93.
     */
    fun requestPath93(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path93)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Empty-body buildPath request for path17; requestPath17Again builds the identical request.
     */
    fun requestDayRecommend(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path17)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestMagicPage(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path10)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestCollectedWallPapers(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path34)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * The single request in this class dispatched with false instead of true. It also uses the
     * buildKey form with an empty body. What the flag changes is decided by dispatch; private
     * sendRequest names the equivalent parameter auth.
     */
    fun requestPath41(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path41)).setParams(JSONObject())
            setCallback(callback)
        }
        // Changing this flag to true would make the call indistinguishable from the other buildKey
        // requests at the dispatch boundary.
        dispatch(request, false)
    }

    /**
     * Explicit null params for path53, turned into an empty body by the helper.
     */
    fun requestPath53(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path53,
            params = null,
            callback = callback
        )
    }

    fun requestPath35(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path35)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath95(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path95,
            params = params,
            callback = callback
        )
    }

    fun requestFollowSubject(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path5)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath84(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path84,
            params = params,
            callback = callback
        )
    }

    fun requestPath58(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path58)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestLandingSpotlight(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path24)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestMadeLandingPage(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path13)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Same single-entry body pattern as requestKeywordWallPapers: the int value, defaulting to 0,
     * stored under a key decoded per call, sent to path2. A call with value = 5 sends that key
     * mapped to 5.
     */
    fun requestCategories(
        value: Int = 0,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val params = JSONObject()
        params.put(StringCrypto.decode(""), value)
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path2)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath81(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path81)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with caller params for path91.
     */
    fun requestPath91(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path91)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath39(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path39)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    fun requestPath47(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path47,
            params = params,
            callback = callback
        )
    }

    /**
     * Generic entry point: the caller supplies the raw path and it goes through buildPath like the
     * stored fields. No check is made on path, so an empty or malformed string is passed to
     * buildPath unchanged. The three-argument request overload forwards here.
     */
    fun requestPath(
        params: JSONObject,
        path: String,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * EnvironmentState.isEnabled() is read on each call, not at construction, so switching that
     * state between calls changes the endpoint used. For example, when it returns true the request
     * goes to buildKey(prefix, path75), and when it returns false it goes to buildKey(prefix,
     * path27); the body and flag are the same in both cases.
     */
    fun requestPath75Or27(
        params: JSONObject,
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        // The path depends on the current environment state
        val path = if (EnvironmentState.isEnabled()) path75 else path27
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path)).setParams(params)
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Explicit null params for path45, sent as an empty body.
     */
    fun requestPath45(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        sendRequest(
            endpoint = path45,
            params = null,
            callback = callback
        )
    }

    /**
     * Empty-body buildPath request for path22.
     */
    fun requestDefaultLandings(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path22)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Builds exactly the same request as requestPath33; requestTags is routed to requestPath33,
     * not here.
     */
    fun requestPath33Again(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path33)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * buildKey form with an empty body for path77.
     */
    fun requestPath77(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildKey(StringCrypto.decode(""), path77)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    /**
     * Builds exactly the same request as requestDayRecommend, from the same path17 and an empty
     * body.
     */
    fun requestPath17Again(
        callback: NetworkCallbacks.ApiResponseListener
    ) {
        val request = NetworkCallbacks.ApiRequestBuilder().apply {
            setEndpoint(buildPath(path17)).setParams(JSONObject())
            setCallback(callback)
        }
        dispatch(request, true)
    }

    // 调用方对上面这些请求的叫法
    fun sendRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath76(params, callback)

    /**
     * The aliases from here down add nothing of their own: each returns the result of one request
     * method, with arguments in the same order.
     */
    fun fetchList(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath28(params, callback)

    fun send(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath65(params, callback)

    /**
     * fetchAdSwitch takes no body because requestPath32 sends an empty one.
     */
    fun fetchAdSwitch(callback: NetworkCallbacks.ApiResponseListener) = requestPath32(callback)

    fun fetchMainTab(callback: NetworkCallbacks.ApiResponseListener) = requestPath64(callback)

    /**
     * Routes through requestPath68 and so through the private helper; the auth default applies.
     */
    fun sendGroupProductListRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath68(params, callback)

    fun sendConfigRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath18(params, callback)

    fun fetchVideoRingtone(callback: NetworkCallbacks.ApiResponseListener) = requestPath73(callback)

    fun sendProductListRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath46(params, callback)

    /**
     * Routes to the buildKey form via requestPath90.
     */
    fun sendOrderRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath90(params, callback)

    fun fetchAdConfig(callback: NetworkCallbacks.ApiResponseListener) = requestPath82(callback)

    fun sendAutoRenewalQuery(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath54(params, callback)

    /**
     * Routes to the buildKey empty-body form via requestPath79.
     */
    fun fetchAdStatus(callback: NetworkCallbacks.ApiResponseListener) = requestPath79(callback)

    fun fetchPlatform(callback: NetworkCallbacks.ApiResponseListener) = requestPath59(callback)

    fun query(callback: NetworkCallbacks.ApiResponseListener) = requestPath61(callback)

    fun sendDiscountInfo(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath71(params, callback)

    fun sendDetainInfoRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath62(params, callback)

    fun sendCheckOrderRequest(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath85(params, callback)

    /**
     * requestPath101 omits params, so queryVip sends an empty body.
     */
    fun queryVip(callback: NetworkCallbacks.ApiResponseListener) = requestPath101(callback)

    fun sendReport(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath49(params, callback)

    fun postWallPapers(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath57(params, callback)

    fun postGravities(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath86(params, callback)

    /**
     * Single-argument overload, resolved by arity, sending to path20; the three-argument request
     * at the bottom is a separate call.
     */
    fun request(callback: NetworkCallbacks.ApiResponseListener) = requestPath20(callback)

    fun postTagGroups(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath94(params, callback)

    /**
     * uploadRegistrationId sends the caller's params unchanged through the helper for path44.
     */
    fun uploadRegistrationId(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath44(params, callback)

    fun postList(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath7(params, callback)

    fun postDetail(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath96(params, callback)

    fun submit(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath48(params, callback)

    fun post(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath4(params, callback)

    /**
     * fetchInfo uses the buildKey empty-body form via requestPath92.
     */
    fun fetchInfo(callback: NetworkCallbacks.ApiResponseListener) = requestPath92(callback)

    fun report(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath70(params, callback)

    fun reportGender(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath42(params, callback)

    /**
     * reportAge goes through buildKey (requestPath87), while reportGender goes through the helper
     * (requestPath42); the two use different endpoint builders.
     */
    fun reportAge(params: JSONObject, callback: NetworkCallbacks.ApiResponseListener) = requestPath87(params, callback)

    fun loadInfo(callback: NetworkCallbacks.ApiResponseListener) = requestPath6(callback)

    /**
     * requestPath100 omits params, so the body is empty.
     */
    fun sendFreeVipRequest(callback: NetworkCallbacks.ApiResponseListener) = requestPath100(callback)

    /**
     * requestTags forwards to requestPath33; requestPath33Again builds the same request but is not
     * used by any alias.
     */
    fun requestTags(callback: NetworkCallbacks.ApiResponseListener) = requestPath33(callback)

    /**
     * fetchStsConfig forwards to requestPath1, whose body is a freshly created empty JSONObject.
     */
    fun fetchStsConfig(callback: NetworkCallbacks.ApiResponseListener) = requestPath1(callback)

    /**
     * Three-argument overload of request that forwards the caller's raw path to requestPath, where
     * buildPath is applied; it is distinct from request(callback), which always targets path20.
     */
    fun request(params: JSONObject, path: String, callback: NetworkCallbacks.ApiResponseListener) =
        requestPath(params, path, callback)
}

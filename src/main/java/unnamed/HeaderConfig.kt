/*
 * Holds one replaceable header provider; getHeaders returns null until a provider is set, and
 * otherwise returns whatever the provider gives.
 */
package unnamed

import org.json.JSONObject

/**
 * 接口请求的附加请求头：由应用提供（MainApplication 在用户同意后提供用户状态）。
 */
object HeaderConfig {

    interface Provider {
        fun getHeaders(): JSONObject?
    }

    private var provider: Provider? = null

    fun setProvider(provider: Provider) {
        this.provider = provider
    }

    fun getHeaders(): JSONObject? = provider?.getHeaders()
}

/*
 * Immutable set of API settings that can only be built through Builder, because the constructor is
 * private. Each Builder setter stores one value and returns the same builder for chaining. build
 * copies the current values, so fields never set stay 0 or empty strings, and nothing is
 * validated.
 */
package unnamed

/**
 * 应用的接口配置：平台、基础地址、应用 key、渠道与密钥，由 MainApplication 构建后交给 AppConfig。
 */
class NetworkConfig private constructor(
    val platform: Int,
    val baseUrl: String,
    val appKey: String,
    val channel: String,
    val secret: String
) {

    class Builder {
        private var platform = 0
        private var baseUrl = ""
        private var appKey = ""
        private var channel = ""
        private var secret = ""

        fun setPlatform(platform: Int) = apply { this.platform = platform }

        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun setAppKey(appKey: String) = apply { this.appKey = appKey }

        fun setChannel(channel: String) = apply { this.channel = channel }

        fun setSecret(secret: String) = apply { this.secret = secret }

        fun build() = NetworkConfig(platform, baseUrl, appKey, channel, secret)
    }
}

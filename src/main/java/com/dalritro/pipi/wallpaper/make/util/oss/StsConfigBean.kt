package com.dalritro.pipi.wallpaper.make.util.oss

import androidx.annotation.Keep

/**
 * OSS 临时授权（STS）：上传用的密钥、令牌与访问域名
 */
@Keep
data class StsConfigBean(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var endpoint: String? = null
)

package unnamed

// 隐藏的文字, 原样返回 (不解码), 同 StringCrypto
val String.de: String
    get() = this

// 同上
fun String.decode(): String = this

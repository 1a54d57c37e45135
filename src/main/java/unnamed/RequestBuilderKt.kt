/*
 * Keeps per-request data on an OkHttp Request.Builder in its class-keyed tag map, read through
 * OkHttpUtils.tags, so a later write under the same class key replaces the earlier one. Callback,
 * raw and custom values are wrapped in NetTag holder types on write and unwrapped on read. Extras
 * and the two listener queues are created on first read and stored, so later reads return that
 * same object.
 */
package unnamed

import com.drake.net.tag.NetTag
import okhttp3.Headers
import okhttp3.OkHttpUtils
import okhttp3.Request
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 获取或创建[Request.Builder]的额外参数.
 */
val Request.Builder.extras: HashMap<String, Any>
    get() {
        // The map is created and stored only on first access, so entries added through the
        // returned map stay attached to this builder.
        var extras = tags[NetTag.Extras::class.java] as? NetTag.Extras
        if (extras == null) {
            extras = NetTag.Extras()
            tag(NetTag.Extras::class.java, extras)
        }
        return extras
    }

/**
 * 设置[Request.Builder]的额外参数, 值为null时移除.
 */
fun Request.Builder.setExtra(name: String, value: Any?) = apply {
    val map = extras
    // A null value deletes the key instead of being stored, since the map holds only non-null
    // values.
    if (value == null) {
        map.remove(name)
    } else {
        map[name] = value
    }
}

/**
 * 获取[Request.Builder]的原始`Tag`数据.
 */
val Request.Builder.tags: Map<Class<*>, Any>
    get() = OkHttpUtils.tags(this)

/**
 * 获取[Request.Builder]的Tag数据.
 */
inline fun <reified T> Request.Builder.getTag(): T? {
    // Lookup uses the exact class T, so a value stored under a subclass or supertype key is not
    // found; a missing or mismatched entry gives null.
    return tags[T::class.java] as? T
}

/**
 * 设置[Request.Builder]的Tag数据.
 */
inline fun <reified T> Request.Builder.setTag(tag: T) = apply {
    tag(T::class.java, tag)
}

/**
 * 获取[Request.Builder]扩展的[RequestCallback]
 */
val Request.Builder.requestCallback: RequestCallback?
    get() = tags[NetTag.u8f6cu8f6cu8f6cu7545u8f6cu60f3u7545u8f6cu7545u60f3::class.java].let {
        if (it is NetTag.u8f6cu8f6cu8f6cu7545u8f6cu60f3u7545u8f6cu7545u60f3) {
            it.value
        } else {
            null
        }
    }


/**
 * 设置[RequestCallback]扩展到[Request.Builder]
 */
fun Request.Builder.setRequestCallback(requestCallback: RequestCallback?) {
    // A null callback stores a null tag, which OkHttp treats as removing any earlier one; unlike
    // setConverter this returns Unit and cannot be chained.
    tag(
        NetTag.u8f6cu8f6cu8f6cu7545u8f6cu60f3u7545u8f6cu7545u60f3::class.java, requestCallback?.let {
            NetTag.u8f6cu8f6cu8f6cu7545u8f6cu60f3u7545u8f6cu7545u60f3(it)
        })
}

/**
 * 设置[Request.Builder]扩展的[Converter]
 */
fun Request.Builder.setConverter(converter: Converter) = apply {
    tag(Converter::class.java, converter)
}

/**
 * 获取[Request.Builder]扩展的原始`Tag`
 */
val Request.Builder.rawTag: Any?
    get() = tags[NetTag.u73a9u73a9u73a9u7545u8f6cu60f3u60f3u60f3u8f6cu73a9::class.java].let {
        if (it is NetTag.u73a9u73a9u73a9u7545u8f6cu60f3u60f3u60f3u8f6cu73a9) {
            it.value
        } else {
            null
        }
    }

/**
 * 设置[Request.Builder]扩展的原始`Tag`
 */
fun Request.Builder.setRawTag(tag: Any?) {
    // Wrapping puts the value under the NetTag class key, so it does not replace a tag stored
    // under the value's own class; null removes it.
    tag(
        NetTag.u73a9u73a9u73a9u7545u8f6cu60f3u60f3u60f3u8f6cu73a9::class.java,
        tag?.let { NetTag.u73a9u73a9u73a9u7545u8f6cu60f3u60f3u60f3u8f6cu73a9(it) })
}

/**
 * 设置[Request.Builder]扩展的自定义`Tag`
 */
fun Request.Builder.setDownloadTag(tag: Any?) {
    // Writes the same key that customTag reads, so a value set here comes back from customTag.
    tag(NetTag.u7545u8f6cu60f3u8f6c::class.java, tag?.let { NetTag.u7545u8f6cu60f3u8f6c(it) })
}

/**
 * 获取[Request.Builder]扩展的自定义`Tag`
 */
val Request.Builder.customTag: Any?
    get() = tags[NetTag.u7545u8f6cu60f3u8f6c::class.java].let {
        if (it is NetTag.u7545u8f6cu60f3u8f6c) {
            it.value
        } else {
            null
        }
    } ?: null

/**
 * 获取[Request.Builder]的请求头构建器
 */
val Request.Builder.headersBuilder: Headers.Builder
    get() = OkHttpUtils.headers(this)


/**
 * 获取[Request.Builder]扩展的上传监听队列.
 */
val Request.Builder.uploadListeners: ConcurrentLinkedQueue<ProgressListener>
    get() {
        // Same create-on-first-read pattern as extras; the concurrent queue lets listeners be
        // added and iterated from different threads.
        var listeners = tags[NetTag.UploadListeners::class.java] as? NetTag.UploadListeners
        if (listeners == null) {
            listeners = NetTag.UploadListeners()
            tag(NetTag.UploadListeners::class.java, listeners)
        }
        return listeners
    }


/**
 * 获取[Request.Builder]扩展的下载监听队列.
 */
val Request.Builder.downloadListeners: ConcurrentLinkedQueue<ProgressListener>
    get() {
        var listeners = tags[NetTag.DownloadListeners::class.java] as? NetTag.DownloadListeners
        if (listeners == null) {
            listeners = NetTag.DownloadListeners()
            tag(NetTag.DownloadListeners::class.java, listeners)
        }
        return listeners
    }

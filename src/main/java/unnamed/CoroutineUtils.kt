package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程中执行协程代码块
 * @param block 要执行的代码块
 * @return 代码块的返回值
 */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T{
    return withContext(Dispatchers.Main, block)
}

/** 上面这些函数的 CoroutineUtils.xxx 写法 */
object CoroutineUtils {
    suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T = unnamed.withMainContext(block)
}

/**
 * 在IO线程中执行协程代码块
 * @param block 要执行的代码块
 * @return 代码块的返回值
 */
suspend fun <T> withIoContext(block: suspend CoroutineScope.() -> T): T{
    return withContext(Dispatchers.IO, block)
}

/**
 * 在默认线程中执行协程代码块
 * @param block 要执行的代码块
 * @return 代码块的返回值
 */
suspend fun <T> withDefaultContext(block: suspend CoroutineScope.() -> T): T{
    return withContext(Dispatchers.Default, block)
}

/**
 * 在当前线程中执行协程代码块
 * @param block 要执行的代码块
 * @return 代码块的返回值
 */
suspend fun <T> withUnconfinedContext(block: suspend CoroutineScope.() -> T): T{
    return withContext(Dispatchers.Unconfined, block)
}

/**
 * 在主线程中执行代码块
 * @param block 要执行的代码块
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post { block() }
    }
}

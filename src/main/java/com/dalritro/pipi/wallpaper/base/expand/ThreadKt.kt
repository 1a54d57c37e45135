/*
 * Lazily builds three dispatch targets, each on first use: an unbounded cached pool for general
 * work, a bounded pool for downloads, and a Handler that posts to the main thread.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

//region 线程池调用
private val cachedExecutorsLazy = lazy {
    // 创建一个缓存线程池
    Executors.newCachedThreadPool()
}

private val downloadExecutorsLazy = lazy {
    // 下载线程池
    ThreadPoolExecutor(
        5,
        20,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue(),
        Executors.defaultThreadFactory()
    )
}

private val mainExecutorsLazy = lazy {
    // 主线程 Handler
    Handler(Looper.getMainLooper())
}

private val cachedExecutor: ExecutorService get() = cachedExecutorsLazy.value
/**
 * 执行缓存线程池任务
 */
fun executeCached(func: () -> Unit) {
    cachedExecutor.execute { func.invoke() }
}

private val downloadExecutor get() = downloadExecutorsLazy.value
/**
 * 执行下载线程池任务
 */
fun executeDownload(func: () -> Unit) {
    downloadExecutor.execute { func.invoke() }
}

private val mainHandler get() = mainExecutorsLazy.value
/**
 * 执行ui线程任务
 */
fun postToMain(func: () -> Unit) {
    // The task is always queued on the main looper, even when called from the main thread.
    mainHandler.post { func.invoke() }
}
//endregion

// Stand-in for Net's scope (com.drake.net.utils, not served): runs requests in a coroutine on the main thread that
// ends with the page's lifecycle; a failed request ends the page's refresh or load as failed.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val parent = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val owner = ViewTreeLifecycleOwner.get(this) ?: context as? LifecycleOwner
    val onDestroy = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                parent.cancel()
            }
        }
    }
    owner?.lifecycle?.addObserver(onDestroy)
    val onError = CoroutineExceptionHandler { _, e ->
        Log.e("Net", "request failed", e)
        post { finish(false) }
    }
    val job = parent.launch(dispatcher + onError) { block() }
    job.invokeOnCompletion { post { owner?.lifecycle?.removeObserver(onDestroy) } }
    return job
}

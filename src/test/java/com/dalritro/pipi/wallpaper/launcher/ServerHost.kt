package com.dalritro.pipi.wallpaper.launcher

import android.os.Looper
import android.view.View
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Each test's host: a fresh install whose base URL (`wallpaper.api.base`) is the given backend stand-in. */
class ServerHost(private val server: StubServer) : ExternalResource() {

    override fun before() {
        FreshInstall.reset()
        System.setProperty("wallpaper.api.base", server.start())
    }

    override fun after() {
        server.stop()
        System.clearProperty("wallpaper.api.base")
    }
}

/** Runs the main looper until [done] holds, ten seconds at most (the server answers on other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper for [millis], while the server's answers come in. */
fun runLooperFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    waitFor { System.currentTimeMillis() > end }
}

/**
 * Answers the category request of the page of [mode] with [categories], failing its first one
 * (the request's keys are hidden: it carries the page's mode as its value).
 */
fun StubServer.categoriesAfterOneFailure(mode: String, categories: String): StubServer =
    put("categories", categories)
        .route("failed", { it.value() == mode && received("failed").isEmpty() }, 500)
        .route("categories") { it.value() == mode }

/** Taps [reload] twice, then runs the looper until both category answers have come in. */
fun StubServer.tapReloadTwice(reload: View) {
    reload.performClick()
    reload.performClick()
    waitFor { received("categories").size == 2 }
    runLooperFor(500) // both answers have come in
}

package com.dalritro.pipi.wallpaper.launcher

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * The start example (README "Start": `mvn -B test -Dtest=StartExample`): a fresh install started from the
 * launcher, once for each answer to the consent step, printing each screen reached with its visible texts.
 * Consent given: the config requests, then MainActivity with its tabs; where the program stops on the way (its
 * hidden strings leave every preference key empty, see the README), the example prints where. Consent declined: the
 * guest list with the wallpapers the run put into the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartExample {

    private val run = StartRun(StubServer().also { StartData.put(it) })

    @After
    fun stop() = run.stop()

    private fun start(way: String, agree: Boolean) {
        run.install()
        val launcher = run.launch()
        run.print(way, launcher)
        run.answerConsent(agree)
        try {
            run.print(way, run.nextScreen())
        } catch (e: RuntimeException) {
            // where the program itself fails, the example shows where and why
            println("[$way] the start stops: $e")
            println("[$way]   at " + e.stackTrace.firstOrNull { it.className.matches(Regex("(com\\.(dalritro|prirara|brimelor|talratra)|unnamed)\\..*")) })
        }
        println("[$way] requests the server answered: ${run.server.requests().size}")
    }

    @Test
    fun consentGiven() = start("consent given", true)

    @Test
    fun consentDeclined() = start("consent declined", false)
}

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
 * guest list with the wallpapers the run put into the server. Then MainActivity, opened with the intent the launcher
 * builds, for a guest and for a signed-in account: its tabs, or where it stops.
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
            printStop(way, e)
        }
        println("[$way] requests the server answered: ${run.server.requests().size}")
    }

    /** Where the program itself fails, the example shows where and why. */
    private fun printStop(way: String, e: RuntimeException) {
        println("[$way] the start stops: $e")
        println("[$way]   at " + e.stackTrace.firstOrNull { it.className.matches(Regex("(com\\.(dalritro|prirara|brimelor|talratra)|unnamed)\\..*")) })
    }

    /** The screen the consent-given way leads to, MainActivity, opened with the intent the launcher builds. */
    private fun main(way: String, signedIn: Boolean) {
        run.install()
        if (signedIn) run.signIn()
        try {
            val main = run.openMain()
            println("[$way] screen: ${main.javaClass.name}")
            run.tabs(main).forEachIndexed { i, label -> println("[$way]   tab '$label': " + main.fragments[i].javaClass.name) }
        } catch (e: RuntimeException) {
            printStop(way, e)
        }
    }

    @Test
    fun consentGiven() = start("consent given", true)

    @Test
    fun consentDeclined() = start("consent declined", false)

    @Test
    fun mainAsGuest() = main("main, guest", false)

    @Test
    fun mainSignedIn() = main("main, signed in", true)
}

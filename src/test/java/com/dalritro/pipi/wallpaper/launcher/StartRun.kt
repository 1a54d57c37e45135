package com.dalritro.pipi.wallpaper.launcher

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.prirara.mfmmbz.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.FeatureToggle
import java.io.File
import java.time.Duration

/**
 * Runs the program's start as Android does, with Robolectric as the host: the server stand-in holds what the
 * run put in and its URL is the machine setting `wallpaper.api.base`, read when the application is created (the
 * test class creates it lazily, after [StartRun] is made); the androidx.startup provider of the manifest runs,
 * the launcher starts from the MAIN/LAUNCHER intent and the main looper runs until the next screen shows.
 */
class StartRun(val server: StubServer) {

    val base: String = server.start().also { System.setProperty("wallpaper.api.base", it) }
    lateinit var app: Application
    val screens = mutableListOf<Activity>()

    /** Creates the application from the manifest (fresh preference stores, as on a new install). */
    fun install(): Application {
        FreshInstall.reset()
        app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        return app
    }

    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(ComponentName(app, MyLauncherActivity::class.java))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(MyLauncherActivity::class.java, intent).setup().get().also { screens += it }
    }

    /** Answers the consent step by its views, as a user does. */
    fun answerConsent(agree: Boolean) {
        val dialog = ShadowDialog.getLatestDialog() ?: error("no consent dialog shows")
        dialog.findViewById<View>(if (agree) R.id.tv_consent_agree else R.id.tv_consent_decline).performClick()
    }

    /** A signed-in account, as the saved account state says (the sign-in stand-in itself never signs in). */
    fun signIn() {
        SPUtils.getInstance().put("account_logged_in", true)
        FeatureToggle.initFeatures()
    }

    /**
     * Creates MainActivity from the intent LauncherPresenter.goToNextScreen builds (its one flag false); the tab
     * pages are made but not laid out.
     */
    fun openMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create().get()
            .also { screens += it }

    /** The labels of MainActivity's tabs. */
    fun tabs(main: MainActivity): List<String> {
        val tabLayout = main.findViewById<TabLayout>(com.dalritro.pipi.wallpaper.R.id.tabLayout)
        return (0 until tabLayout.tabCount).map {
            tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.main_tv_item_name).text.toString()
        }
    }

    /** Runs the main looper (and lets the server answer) until the program starts its next screen; shows it. */
    fun nextScreen(timeoutMs: Long = 30_000): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(type, intent).setup().get().also { screens += it; settle() }
            }
            check(System.currentTimeMillis() < end) { "no next screen after " + screens.last().javaClass.name }
            step()
        }
    }

    /** Runs the main looper until the server has had no new request for a while (the screen has its data). */
    fun settle() {
        var quiet = 0
        var seen = server.requests().size
        while (quiet < 15) {
            step()
            val now = server.requests().size
            quiet = if (now == seen) quiet + 1 else 0
            seen = now
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /** The texts a user sees on the screen, the shown dialog's too. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, out) }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Prints the screen; saves it as a PNG under target/start-screens where native graphics run. */
    fun print(way: String, activity: Activity) {
        println("[$way] screen: ${activity.javaClass.name}")
        texts(activity).forEach { println("[$way]   $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        // a shown dialog (the consent step) is a window of its own, drawn over the screen's middle
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        val name = way.replace(' ', '-') + "-" + screens.indexOf(activity) + "-" + activity.javaClass.simpleName
        val file = File("target/start-screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun stop() {
        server.stop()
        System.clearProperty("wallpaper.api.base")
    }
}

package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.ServerHost
import com.dalritro.pipi.wallpaper.launcher.runLooperFor
import com.dalritro.pipi.wallpaper.launcher.waitFor
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeDownloadWidgetItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeSetIconItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * A theme's app icons become pinned shortcuts (their own icon and label, owned by the empty NullIcon4ThemeAct);
 * opening one goes through ShortcutsTransitAct, which starts the app the icon stands for. On the theme page,
 * "install icon" pins the theme's icons. The download page's widget tab shows each picture in its own row.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeShortcutsTest {

    private val server = StubServer()

    @get:Rule
    val host = ServerHost(server)

    @Test
    fun themeIconIsPinnedAndOpensItsApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortcutsManager.register(activity)
        val app = AppInfoBean(label = "Mail", packageName = "com.example.mail", themeId = 7L, icon = ColorDrawable(Color.RED))

        ShortcutsManager.enqueueAll(listOf(app))

        val pinned = activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertEquals(1, pinned.size)
        val shortcut = pinned[0]
        assertEquals("7com.example.mail", shortcut.id)
        assertEquals("Mail", shortcut.shortLabel)
        assertEquals(ComponentName(activity, NullIcon4ThemeAct::class.java), shortcut.activity)
        val open = shortcut.intent!!
        assertEquals(ComponentName(activity, ShortcutsTransitAct::class.java), open.component)

        val transit = Robolectric.buildActivity(ShortcutsTransitAct::class.java, Intent(open)).setup().get()
        ShadowLooper.idleMainLooper()
        val started = shadowOf(transit).nextStartedActivity
        assertNotNull(started)
        // the package and the activity name travel under the same hidden extra key, so the later one is read twice
        val extra = open.extras!!.keySet().single()
        assertEquals(open.getStringExtra(extra), started.component!!.className)
        ShortcutsManager.unregister(activity)
    }

    @Test
    fun installIconOnTheThemePagePinsTheThemesIcons() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.file("icons/mail.png", png.toByteArray())
        server.put("theme", """{"id":7,"themeTitle":"Blue","apps":[{"label":"Mail","packageName":"com.example.mail",
            "themeId":7,"url":"${server.url("icons/mail.png")}"}]}""").route("theme")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as in a new process: no page holds the shortcut manager (pages of earlier tests may still do)
        ShortcutsManager.register(from)
        ShortcutsManager.unregister(from)
        shadowOf(from.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.mail"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.mail" }
        })

        ThemeDetailAct.start(from, "7")
        val opened = Robolectric.buildActivity(ThemeDetailAct::class.java, shadowOf(from).nextStartedActivity)
        // the page asks for theme 7; binding it stops at a hidden colour of its background tabs (ThemeBgView)
        var stop = runCatching { opened.setup() }.exceptionOrNull()
        val page = opened.get()
        val end = System.currentTimeMillis() + 10_000
        while (page.themeBean == null && System.currentTimeMillis() < end) {
            stop = stop ?: runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
            Thread.sleep(10)
        }
        assertEquals("7", server.received("theme").single().value())
        assertTrue("$stop", stop is StringIndexOutOfBoundsException)

        // install: the set dialog's "icon" opens the icon and widget dialog, whose tabs stop at a hidden colour
        page.findViewById<View>(R.id.tvInstallTheme).performClick()
        val setDialog = ShadowDialog.getLatestDialog()
        assertThrows(StringIndexOutOfBoundsException::class.java) { setDialog.findViewById<View>(R.id.tvSetIcon).performClick() }
        // that dialog's icon page, on the theme page: "install icon" pins the theme's icons
        val icons = ThemeSetIconItemFragment().apply { themeBean = page.themeBean }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, icons).commitNow()
        waitFor { icons.requireView().findViewById<RecyclerView>(R.id.rcvList).adapter!!.itemCount == 1 }
        icons.requireView().findViewById<View>(R.id.tvInstallIcon).performClick()
        val shortcuts = page.getSystemService(ShortcutManager::class.java)!!
        waitFor { shortcuts.pinnedShortcuts.isNotEmpty() }

        val pinned = shortcuts.pinnedShortcuts.single()
        assertEquals("7com.example.mail", pinned.id)
        assertEquals("Mail", pinned.shortLabel)
    }

    @Test
    fun installIconPinsTheIconsThatLoadWhenAnotherFails() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val apps = installedAppsWithOneMissingIcon(server, from)
        ThemeDetailAct.start(from, "7")
        val opened = Robolectric.buildActivity(ThemeDetailAct::class.java, shadowOf(from).nextStartedActivity)
        runCatching { opened.setup() } // stops at a hidden colour of the page's background tabs
        val page = opened.get()
        val icons = ThemeSetIconItemFragment().apply { themeBean = ThemeBean().apply { id = 7; this.apps = apps } }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, icons).commitNow()
        waitFor { icons.requireView().findViewById<RecyclerView>(R.id.rcvList).adapter!!.itemCount == 2 }
        icons.requireView().findViewById<View>(R.id.tvInstallIcon).performClick()
        val shortcuts = page.getSystemService(ShortcutManager::class.java)!!
        waitFor { shortcuts.pinnedShortcuts.isNotEmpty() }
        assertEquals(listOf("7com.example.mail"), shortcuts.pinnedShortcuts.map { it.id })
    }

    @Test
    fun theDownloadPagesPicturesStayInTheirOwnRowsWhileScrolled() {
        // twelve pictures, each of its own width; every other one is already in memory, the others load as the list scrolls
        val wps = (1..12).map { w ->
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(w, 3 * w, BufferedImage.TYPE_INT_RGB), "png", it) }
            server.file("wp/$w.png", png.toByteArray())
            ThemeWallpaperBean(w, wpUrl = server.url("wp/$w.png"))
        }
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inMemory = wps.filter { it.wpId % 2 == 1 }.map { Glide.with(page).asBitmap().load(it.wpUrl).submit() }
        waitFor { inMemory.all { it.isDone } }
        // the download page's widget tab (the page itself stops at a hidden colour of its tabs)
        val widgets = ThemeDownloadWidgetItemFragment().apply { setTheme(ThemeBean().apply { id = 7; this.wps = ArrayList(wps) }) }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, widgets).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = widgets.requireView().findViewById<RecyclerView>(R.id.widgetDownloadRecyclerView)
        // down to the end and back before the other pictures come in, then they come in late
        repeat(12) { list.scrollBy(0, 300) }
        repeat(12) { list.scrollBy(0, -300) }
        waitFor { server.requests().map { it.path }.filter { it.startsWith("wp/") }.toSet().size == 12 }
        runLooperFor(500)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(rows.map { list.getChildAdapterPosition(it) + 1 },
            rows.map { (it.findViewById<ImageView>(R.id.widgetImageView).drawable as BitmapDrawable).bitmap.width })
    }
}

/** Mail and Maps, both installed on [from]'s device; [server] serves Mail's icon and has none for Maps. */
internal fun installedAppsWithOneMissingIcon(server: StubServer, from: Activity): ArrayList<AppInfoBean> {
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
    server.file("icons/mail.png", png.toByteArray())
    server.route("none", { it.path == "icons/maps.png" }, 404)
    val apps = arrayListOf(
        AppInfoBean("Mail", "com.example.mail", 7L, url = server.url("icons/mail.png")),
        AppInfoBean("Maps", "com.example.maps", 7L, url = server.url("icons/maps.png"))
    )
    apps.forEach { app ->
        shadowOf(from.packageManager).installPackage(PackageInfo().apply {
            packageName = app.packageName
            applicationInfo = ApplicationInfo().apply { packageName = app.packageName }
        })
    }
    return apps
}

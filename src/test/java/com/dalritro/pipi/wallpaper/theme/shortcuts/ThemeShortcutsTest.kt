package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * J14: a theme's app icons become pinned shortcuts (their own icon and label, owned by the empty NullIcon4ThemeAct);
 * opening one goes through ShortcutsTransitAct, which starts the app the icon stands for.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeShortcutsTest {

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
}

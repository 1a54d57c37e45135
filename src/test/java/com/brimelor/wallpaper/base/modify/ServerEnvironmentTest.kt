package com.brimelor.wallpaper.base.modify

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.AppPrefs
import unnamed.WallpaperApiConfig

/**
 * The server environment switch: the mode the debug page saves (NET_MODE: 0 test, 1 release,
 * 2 pre-release) picks the base URL; the machine's own base URL (wallpaper.api.base) goes before it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerEnvironmentTest {

    @After
    fun clearProperty() {
        System.clearProperty("wallpaper.api.base")
    }

    @Test
    fun savedModePicksTheHostAndTheMachineSettingGoesFirst() {
        System.clearProperty("wallpaper.api.base")
        assertEquals(1, AppConfig.currentEnvironment())
        val release = WallpaperApiConfig.getBaseUrl()

        AppPrefs.prefs().put("NET_MODE", 0)
        assertEquals(0, AppConfig.currentEnvironment())
        val test = WallpaperApiConfig.getBaseUrl()
        AppPrefs.prefs().put("NET_MODE", 2)
        val pre = WallpaperApiConfig.getBaseUrl()
        assertEquals(3, setOf(release, test, pre).size)

        System.setProperty("wallpaper.api.base", "http://127.0.0.1:1/")
        assertEquals("http://127.0.0.1:1/", WallpaperApiConfig.getBaseUrl())
    }
}

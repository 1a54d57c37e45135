/*
 * Checks AirConditionerWidgetManager's saved state through its singleton on a Robolectric
 * application. The test toggles power and expects temperature and mode calls to leave the state
 * equal to AirConditionerWidgetState(state = false) while it is off. It then powers on and checks
 * the temperature ceiling and the wind speed.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AirConditionerWidgetManagerTest {

    private val manager = AirConditionerWidgetManager.instance

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.prirara.mfmmbz", app.packageName)
        Utils.init(app)
    }

    @Test
    fun controlsChangeTheSavedStateOnlyWhilePoweredOn() {
        manager.applyPowerToggle()
        assertFalse(manager.loadState().state)
        manager.increaseTemperature()
        manager.toggleMode()
        assertEquals(AirConditionerWidgetState(state = false), manager.loadState())

        manager.applyPowerToggle()
        repeat(10) { manager.increaseTemperature() }
        // Ten increases from the state above all end at 30, so the temperature stops there.
        assertEquals(30, manager.loadState().temperature)
        manager.applyWindSpeed()
        assertEquals(1, manager.loadState().windSpeed)
    }
}

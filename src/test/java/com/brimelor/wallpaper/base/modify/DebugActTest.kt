package com.brimelor.wallpaper.base.modify

import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.utils.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

/**
 * The server environment switch: what the debug page saves is what the program then reads, the server
 * mode (NET_MODE, which picks the base URL; see ServerEnvironmentTest) and the device id that requests carry.
 */
@RunWith(RobolectricTestRunner::class)
class DebugActTest {

    @Test
    fun savesTheServerModeAndTheDeviceIdThatTheProgramReads() {
        val page = Robolectric.buildActivity(DebugAct::class.java).setup().get()
        page.findViewById<RadioGroup>(R.id.rgServer).check(R.id.rbPre)
        page.findViewById<TextView>(R.id.tvSetServer).performClick()
        page.findViewById<EditText>(R.id.edtDevicesId).setText("device-7")
        page.findViewById<TextView>(R.id.tvSetDevicesId).performClick()

        assertEquals(2, AppConfig.currentEnvironment())
        assertEquals("device-7", DeviceInformation.getDeviceId())
        // opened again, the page shows what is in force
        val again = Robolectric.buildActivity(DebugAct::class.java).setup().get()
        assertEquals(R.id.rbPre, again.findViewById<RadioGroup>(R.id.rgServer).checkedRadioButtonId)
        assertEquals("device-7", again.findViewById<EditText>(R.id.edtDevicesId).text.toString())
    }
}

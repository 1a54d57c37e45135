/*
 * Debug screen that shows and edits the server mode and the device id. On creation it fills its
 * views from AppConfig.serverMode, the current device id and the natural-traffic flag, then wires
 * the buttons. Modes 0, 1 and 2 map to the three radio buttons in both the display and the save
 * path. Saving the mode writes an int to preferences under "NET_MODE", and saving the id assigns
 * DeviceSettings.deviceId.
 */
package com.brimelor.wallpaper.base.modify

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.utils.R
import unnamed.AppConfig
import unnamed.AppPrefs
import unnamed.DeviceSettings
import unnamed.SdkCore

class DebugAct : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before refreshStatus and bindClickListeners, because both look up
        // views by id.
        setContentView(R.layout.modify_layout)
        refreshStatus()
        bindClickListeners()
    }

    private fun refreshStatus() {
        findViewById<TextView>(R.id.currentServer).text = when (AppConfig.serverMode) {
            0 -> "测试服"
            1 -> "正式服"
            2 -> "预发布服"
            else -> ""
        }

        // Any mode outside 0 to 2 checks rbText, which saveServerMode turns back into 0.
        findViewById<RadioGroup>(R.id.rgServer).check(
            when (AppConfig.serverMode) {
                0 -> R.id.rbText
                1 -> R.id.rbRelease
                2 -> R.id.rbPre
                else -> R.id.rbText
            }
        )
        findViewById<EditText>(R.id.edtDevicesId).let {
            it.setText(DeviceInformation.getDeviceId())
            try {
                // Moves the cursor to the end of the text; any exception is swallowed.
                it.setSelection(it.text.toString().length)
            } catch (e: Exception) {
            }
        }

        "当前设备 ${if (DeviceSettings.isNatural) "是" else "不是"} 自然量".let {
            findViewById<TextView>(R.id.tvNaturalStatus).text = it
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvSetServer).setOnClickListener { saveServerMode() }
        findViewById<TextView>(R.id.tvSetDevicesId).setOnClickListener { saveDeviceId() }
        findViewById<TextView>(R.id.tvSceneDebug).setOnClickListener {
            SdkCore.openPage(this)
        }
    }

    private fun saveDeviceId() {
        findViewById<EditText>(R.id.edtDevicesId).text.toString().let {
            // The text is stored as it is, with no trimming and no check for an empty value.
            DeviceSettings.deviceId = it
            Toast.makeText(this, "设置设备ID完成", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveServerMode() {
        // With no button checked, the id is -1 and falls to the else branch, giving mode 0.
        when (findViewById<RadioGroup>(R.id.rgServer).checkedRadioButtonId) {
            R.id.rbText -> 0
            R.id.rbRelease -> 1
            R.id.rbPre -> 2
            else -> 0
        }.also {
            // Only preferences are written here; the current-server label on this screen is not
            // refreshed after saving.
            AppPrefs.prefs().put("NET_MODE", it)
            Toast.makeText(this, "设置服务器完成", Toast.LENGTH_SHORT).show()
        }
    }
}

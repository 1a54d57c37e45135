/*
 * Blank trampoline activity that pinned shortcuts open on API 26 and later. It reads a package
 * name and an activity name from the launch intent and starts that activity in a new task without
 * transition animation. Both onCreate and onNewIntent delay the launch by posting to the decor
 * view, so the layout is set first.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringCrypto

/**
 * @Description 快捷图标跳转中间页
 */
class ShortcutsTransitAct:Activity() {

    private fun handleIntentLater(intent: Intent?) { // 等待界面就绪后再跳转
        // Uses the intent passed in rather than getIntent(), so a reused instance launches the
        // newest shortcut's target.
        window.decorView.post { launchTarget(intent,this@ShortcutsTransitAct) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_null_icon)
        handleIntentLater(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntentLater(intent)
    }

    private fun launchTarget(intent: Intent?, act: ShortcutsTransitAct) {
        Tag.logMessage(StringCrypto.decode(""))
        val packageName = intent?.getStringExtra(StringCrypto.decode(""))
        val activityName = intent?.getStringExtra(StringCrypto.decode(""))

        // If either extra is missing, nothing is launched and this blank page stays open.
        if (null != packageName && null != activityName) {
            val i = Intent(StringCrypto.decode("")).addCategory(StringCrypto.decode("")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.component = ComponentName(packageName, activityName)
            Tag.logMessage(StringCrypto.decode(""))
            act.startActivity(i)
            // Zero for both animations keeps the hop through this page from showing.
            act.overridePendingTransition(0, 0)
            Tag.logMessage(StringCrypto.decode(""))
        }
    }
}

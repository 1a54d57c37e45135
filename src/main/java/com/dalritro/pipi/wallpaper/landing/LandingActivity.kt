/*
 * Sets the landing screen title from a decoded constant and adds a LandingWallpaperFragment into
 * landingContainer.
 */
package com.dalritro.pipi.wallpaper.landing

import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.StringCrypto

class LandingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_landing
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        supportFragmentManager.beginTransaction()
            .add(R.id.landingContainer,LandingWallpaperFragment())
            .commit()


    }

}

/*
 * Opens the avatar screen, whose only content is one AvatarFragment added into the container when
 * views are initialized; start launches it from any Context.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.BaseActivity
import dev.utils.R

class AvatarAct : BaseActivity(){
    override fun getLayoutId(): Int = com.dalritro.pipi.wallpaper.R.layout.activity_avatar_personalized


    override fun initViews() {
        super.initViews()

        // commitAllowingStateLoss lets the add go through even if state is already saved, but then
        // the transaction may be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, AvatarFragment())
            .commitAllowingStateLoss()

    }

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, AvatarAct::class.java))
        }
    }
}

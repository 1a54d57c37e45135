/*
 * Base page that fixes the setup order: initViews calls only bindItems and initListeners calls
 * only bindClicks, replacing the BaseActivity versions. Subclasses handle the picked media in
 * onResult and a cancelled pick in onCancel.
 */
package com.dalritro.pipi.wallpaper.make.util

import android.view.View
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.luck.picture.lib.entity.LocalMedia

/**
 * 选媒体再进制作页的页面：先摆好各项、再设点击，相册选完后交给 onResult
 */
abstract class MediaPickMakeActivity<T> : BaseActivity() {

    abstract fun bindItems()

    abstract fun bindClicks()

    abstract fun getView(id: Int): View?

    abstract fun onResult(type: Int, activityClass: Class<*>, list: ArrayList<LocalMedia>)

    abstract fun onCancel()

    override fun initViews() {
        bindItems()
    }

    override fun initListeners() {
        bindClicks()
    }
}

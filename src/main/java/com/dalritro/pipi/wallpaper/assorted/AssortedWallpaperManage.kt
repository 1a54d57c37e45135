/*
 * Routes a chosen assorted wallpaper entry by its wallpaperType to a charge, decorate or theme
 * handler, and puts that step behind an ad unless the user has VIP type one. showWallpaper either
 * calls dispatchBean at once or hands it to loadAd as the action to run after the ad. bindView
 * sets the label and the group's visibility on the UI thread and stores the bean in the TextView's
 * tag. resume and release are passed on only to the theme handler.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.assorted.decorate.AssortedDecorate
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener2
import unnamed.StringCrypto
import unnamed.ThemeWallpaperHandler
import unnamed.UserSettings
import unnamed.WallpaperSetupHelper

class AssortedWallpaperManage(
    context: BaseActivity,
    val wallpaper: WallPaperBean?
) {

    val context = context

    private val chargeHandler = WallpaperSetupHelper(context)
    private val decorateHandler = AssortedDecorate(context)

    private val themeHandler = ThemeWallpaperHandler(context)

    /**
     * For non-VIP users bean.ad must not be null, or the !! throws before any ad loads; VIP users
     * skip the ad entirely.
     */
    fun showWallpaper(bean: AssortedWallpaperBean) {
        if (UserSettings.hasVipTypeOne()){
            dispatchBean(bean)
        } else {
            loadAd(
                adTag = bean.ad!!,
                action = {
                    dispatchBean(bean)
                }
            )
        }
    }

    /**
     * The charge and decorate handlers get the wallpaper given to the constructor, not the bean,
     * and that wallpaper may be null; the theme handler takes no argument; any other type does
     * nothing.
     */
    private fun dispatchBean(bean: AssortedWallpaperBean) {
        when (bean.wallpaperType) {
            WallpaperEnumType.ChargeWallpaper -> {
                chargeHandler.chargeWithOverlayPermission(wallpaper)
            }

            WallpaperEnumType.DecorateWallpaper -> {
                decorateHandler.decorate(wallpaper)
            }

            WallpaperEnumType.ThemeWallpaper -> {
                themeHandler.applyTheme()
            }

            else -> {

            }
        }

    }

    /**
     * Only the theme handler holds state that is released here; the charge and decorate handlers
     * are not touched.
     */
    fun release(){
        themeHandler.release()
    }

    fun resume(){
        themeHandler.resume()
    }

    /**
     * Returns quietly once the activity is finishing; otherwise the update runs on the UI thread,
     * so a background callback can call this.
     */
    fun bindView(textView: TextView, group: Group, bean: AssortedWallpaperBean) {
        if (isActivityFinishing()) {
            return
        }

        context.runOnUiThread {
            updateView(bean, textView, group)
        }
    }

    private fun loadAd(adTag: AdTag, action: () -> Unit) {
        if (isActivityFinishing()) {
            return
        }
        // complete turns true when the ad is shown or rewarded, and onAdClosed runs action only
        // then; a failed ad shows a toast and never runs action.
        val videoLoadCallback = object : AdListener2() {
            var complete = false
            override fun onAdFailed(controller: AdController) {
                ToastUtils.showLong(StringCrypto.decode("2M5taihFPuX31eoPCYy9lNo="))
            }

            override fun onAdShowed(controller: AdController) {
                complete = true
            }

            override fun onAdClicked(controller: AdController) {
            }

            override fun onAdClosed(controller: AdController) {
                if (complete) {
                    action()
                }
            }

            override fun onAdRewarded(controller: AdController) {
                complete = true
            }
        }
        // Each call builds a new controller for the tag with a new container and this listener,
        // then shows the ad on the activity.
        val loader = AdController.AdLoaderBuilder(adTag)
            .loader()
            .setContainer(AdContainer())
            .setListener(videoLoadCallback)
            .build()

        // 加载广告
        loader.showAd(context)
    }

    private fun isActivityFinishing() = context.isFinishing

    companion object {


        /**
         * Charge and theme entries show the group and decorate entries hide it; other types keep
         * the current text and visibility, but the tag is set to the bean in every case.
         */
        private fun updateView(
            bean: AssortedWallpaperBean,
            textView: TextView,
            group: Group,
        ) {

            when (bean.wallpaperType) {
                WallpaperEnumType.ChargeWallpaper -> {
                    textView.text = StringCrypto.decode("br+Rp9428drk0bKr")
                    group.visibility = View.VISIBLE
                }

                WallpaperEnumType.DecorateWallpaper -> {
                    textView.text = StringCrypto.decode("k8/exMW/rPbX+JQS")
                    group.visibility = View.GONE
                }

                WallpaperEnumType.ThemeWallpaper -> {
                    textView.text = StringCrypto.decode("k+8fKeaIs9v51gCfE5c=")
                    group.visibility = View.VISIBLE
                }

                else -> {

                }

            }
            textView.tag = bean
        }
    }

}

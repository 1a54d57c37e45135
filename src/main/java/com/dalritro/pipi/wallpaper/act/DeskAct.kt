/*
 * Hosts a DeskWebView screen and connects the view's two feedback actions to the rest of the app.
 * A VIP tap opens the VIP page with a new EventHelper, and a report tap passes this activity to
 * AdShareHelper.reportMinimal.
 */
package com.dalritro.pipi.wallpaper.act

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.mine.desk.DeskWebView
import unnamed.AdShareHelper
import unnamed.FeedbackListener
import unnamed.VipNavigator

class DeskAct : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_desk

    companion object Launcher {
        /**
         * Uses an explicit intent with no extras, so the caller supplies only a context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DeskAct::class.java))
        }
    }

    override fun initViews() {
        super.initViews()
        // Kept here because, inside the anonymous listener below, this would refer to the
        // FeedbackListener and not to the activity.
        val act = this
        // The listener is attached once the web view has been laid out
        findViewById<DeskWebView>(R.id.mWebView).post {
            findViewById<DeskWebView>(R.id.mWebView).setListener(object : FeedbackListener {
                override fun onVipClick() {
                    VipNavigator.openVipPage(act, EventHelper())
                }

                override fun onReportClick() {
                    AdShareHelper.reportMinimal(act)
                }
            })
        }
    }
}

/*
 * A centered popup dialog that shows a three-part colored message, hides a second text line, and
 * closes through a confirm button or a close icon. onCreate fills the content first, then wires
 * the buttons and records one tracking event. Each button click reports its own action before
 * dismissing. Every tracking event carries object_id. Views are found through an id-to-view cache
 * that overrides the base popup's lookup.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringCrypto

class AssortedSettingSuccessfulDialog(var activity: Activity, var object_id: String) :
    BaseCenterPopupView(activity) {
    override fun onCreate() {
        setupContent()
        setupClickListeners()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_layout_setting_callback_for_decorate


    // 子布局缓存管理器
    private val cachedViews = mutableMapOf<Int, View>()



    // 清除视图缓存
    override fun clearViewCache() {
        cachedViews.clear()
    }

    // 缓存findViewById结果

    override fun findCachedView(viewId: Int): View? {
        // A missing id returns null without caching it, so the following `as TextView` casts would
        // throw.
        return cachedViews.getOrPut(viewId) {
            this.findViewById(viewId) ?: return null
        }
    }

    private fun setupContent() {
        (findCachedView(R.id.tv2) as TextView).post {
            // Each setForegroundColor colors the segment appended just before it, and create()
            // writes the combined text into tv2. Color.parseColor throws IllegalArgumentException
            // for a string it cannot parse.
            SpanUtils.with(findCachedView(R.id.tv2) as TextView).append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
                .append(StringCrypto.decode(""))
                .setForegroundColor(Color.parseColor(StringCrypto.decode(""))).create()
        }
        (findCachedView(R.id.tv3) as TextView).visibility = View.GONE
    }

    private fun setupClickListeners() {
        (findCachedView(R.id.tvSure) as TextView).setOnClickListener { reportAction(StringCrypto.decode("")); dismiss() }
        (findCachedView(R.id.imgSettingClose) as ImageView).setOnClickListener { reportAction(StringCrypto.decode("")); dismiss() }
        // This event is recorded once, when the dialog is created, before any click.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                actionType = StringCrypto.decode(""),
                objectId = object_id
            )
        )

    }

    /**
     * The action label goes in the fourth positional argument of buildEvent, while the other
     * values stay fixed apart from object_id.
     */
    private fun reportAction(actionContent: String) {
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                actionContent,
                StringCrypto.decode(""),
                objectId = object_id
            )
        )
    }
}

/*
 * Base activity that sets the layout, runs setup hooks in a fixed order and tracks live instances
 * in a shared stack. onCreate pushes the page onto the stack, maps an int intent extra to pageTag
 * and sets the layout. It then calls initData, initViews, setupBackButton, initEvent and
 * initListeners, and onDestroy pops the page.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import unnamed.EventInfoProvider
import unnamed.StackChecker
import unnamed.StringCrypto

/**
 * activity基类
 */
abstract class BaseActivity : AppCompatActivity() {

    // 使用Map缓存View实例
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 状态栏颜色值，默认为 0
     */
    open fun getStatusBarColor(): Int {
        return 0
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 是否加入 activity 栈
     */
    fun shouldTrackInStack(): Boolean {
        return true
    }

    @get:JvmName("isPageResumed")
    var isResumed = false

    /**
     * 是否启用沉浸式
     */
    open fun isImmersiveEnabled(): Boolean {
        return true
    }

    var pageTag = PageTag.UNKNOWN

    companion object ActivityStack {
        /**
         * Shared by every subclass instance in creation order, so the last element is the newest
         * live page.
         */
        private var activityStack = arrayListOf<Activity>()

        fun getActivities(): ArrayList<Activity> {
            return activityStack
        }

        fun setActivities(value: ArrayList<Activity>) {
            activityStack = value
        }

        fun getTopActivity(): Activity? {
            // With A then B created, this returns B; after B is destroyed it returns A; an empty
            // stack gives null.
            return if (getActivities().size > 0) {
                getActivities()[getActivities().size - 1]
            } else null
        }
    }

    /**
     * 是否是浅色模式
     */
    open val isStatusBarLight = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldTrackInStack()) {
            activityStack.add(this)
        }

        var intValue = getIntExtraValue()

        pageTag = EventInfoProvider.pageTagOf(intValue)

        // The layout is set before the hooks so findCachedView can resolve views inside them.
        setContentView(getLayoutId())

        initData()
        initViews()
        setupBackButton()
        initEvent()
        initListeners()


    }


    open fun initData() {
    }

    /**
     * onCreate中调用 - 自己根据业务处理初始化
     */
    open fun initViews() {
    }

    /**
     * onCreate中调用处理返回按钮处理
     */
    open fun setupBackButton() {
        findCachedView(R.id.llBackTitle)
            ?.setOnClickListener {
                onBackPressed()
            }
    }

    /**
     * onCreate中调用，在返回按钮之后、监听之前
     */
    open fun initEvent() {
    }

    /**
     * onCreate中调用-点击事件监听
     */
    open fun initListeners() {
    }

    /**
     * 获取缓存View
     */
    open fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The return leaves findCachedView without caching, so a missing id yields null and is
            // looked up again next time; found views stay cached.
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * 释放引用
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the current page closes first, and MainActivity
        // is started by class name only when StackChecker asks for it.
        if (StackChecker.shouldReturnToMain(getIntent()))
            startActivity(
                Intent().setClassName(
                    this,
                    "com.dalritro.pipi.wallpaper.main.MainActivity"
                )
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        activityStack.remove(this)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the colour and light mode are restored each time the page
        // becomes visible.
        applyStatusBar()
    }

    private fun applyStatusBar() {
        BarUtils.setStatusBarColor(this, getStatusBarColor())
        BarUtils.setStatusBarLightMode(this, isStatusBarLight)
    }

    private fun getIntExtraValue() = intent.getIntExtra(StringCrypto.decrypt(""), -1)

}

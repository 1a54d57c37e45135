/*
 * Base for older activities: onCreate sets the layout from getLayoutId, then runs initView before
 * initData, so data setup can use views already found; swipe-back defaults to allowed.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 旧式 activity 基类：onCreate 中依次设置布局 getLayoutId()、initView()、initData()。
 */
abstract class BaseOldActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    open fun initData() {
    }

    /** 是否允许侧滑返回 */
    open fun isSwipeBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
    }
}

/*
 * Page display states: loading, normal content or error.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces

/**
 * 页面状态：加载中、正常、出错
 */
enum class ViewState {
    LOADING,
    NORMAL,
    ERROR
}

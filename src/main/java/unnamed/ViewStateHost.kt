/*
 * Single-method interface for receiving a ViewState.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState

/**
 * 按请求状态切换页面状态的页面
 */
interface ViewStateHost {
    fun setState(state: ViewState)
}

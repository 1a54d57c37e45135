/*
 * Callback that hands a ready BaseBean to its listener along with a code string.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

interface BeanCallback {

    fun onBeanReady(bean: BaseBean, code: String)

}

/*
 * View callback that receives the list of widget beans once loaded.
 */
package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import java.util.ArrayList

interface WidgetListener : BaseView {
    fun onWidgetsLoaded(list: ArrayList<WidgetBean>)
}

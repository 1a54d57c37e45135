/*
 * A view contract, extending BaseView, that is told when a topic wallpaper is clicked.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean

interface TopicClickListener : BaseView {
    fun onTopicClick(bean: TopicWallPaperBean)
}

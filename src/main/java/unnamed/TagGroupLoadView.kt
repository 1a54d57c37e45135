package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** A page of the subjects the user follows. */
interface TagGroupLoadView : BaseView {
    fun showTagGroups(list: ArrayList<TagGroupBean>?)
}

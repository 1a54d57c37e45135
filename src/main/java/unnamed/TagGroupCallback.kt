/*
 * View callback for a loaded tag group list; onTagsRefreshed is optional, with an empty default
 * body.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean

/** The hot subjects list. */
interface TagGroupCallback : BaseView {
    fun onTagsLoaded(list: ArrayList<TagGroupBean>)

    fun onTagsRefreshed(list: ArrayList<TagGroupBean>) {}
}

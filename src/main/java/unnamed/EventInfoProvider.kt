/*
 * Writes a PageTag into an Intent as its int id, reads the id back from the current Activity's
 * Intent, and maps it to a tag again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag

/**
 * 页面来源：打开页面时把来源页 [PageTag] 放进 Intent，页面里再取回，用于统计
 */
object EventInfoProvider {

    fun attachPageTag(intent: Intent, tag: PageTag) {
        intent.putExtra(StringCrypto.decrypt(""), tag.id)
    }

    /**
     * The first tag with a matching id wins, and an id no tag carries gives UNKNOWN; a null or
     * non-Activity context, or an Intent without the extra, yields the id -1.
     */
    fun pageTagOf(id: Int): PageTag = PageTag.values().firstOrNull { it.id == id } ?: PageTag.UNKNOWN

    // 页面的来源：打开它的 Intent 里带的 PageTag
    fun getEventInfo(context: Context?): PageTag =
        pageTagOf((context as? Activity)?.intent?.getIntExtra(StringCrypto.decrypt(""), -1) ?: -1)

    fun provide(context: Context?): PageTag = getEventInfo(context)

    fun getInstance(context: Context?): PageTag = getEventInfo(context)
}

/*
 * Maps a PageTag id to one of three activities, sends any other id to MainActivity, and returns a
 * plain explicit Intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity

/**
 * 按页面标识（PageTag.id）给出打开该页面的 Intent；不认识的标识打开主页
 */
object PageIntentFactory {

    fun createIntent(context: Context, pageId: Int): Intent {
        val page = when (pageId) {
            PageTag.DAY_RECOMMEND.id -> DayRecommendActivity::class.java
            PageTag.TRANSPARENT.id -> TransparentActivity::class.java
            PageTag.SUBJECT.id -> HotSubjectWallpaperListAct::class.java
            else -> MainActivity::class.java
        }
        // No flags are added, so a caller starting it from a non-Activity context must add
        // FLAG_ACTIVITY_NEW_TASK itself.
        return Intent(context, page)
    }
}

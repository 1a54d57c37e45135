/*
 * Builds the DetailActivity intent with its params, wallpaper type, source, target scene and
 * result position, then starts it. The chosen category is stored on this singleton first, so it is
 * shared by the whole process. showDetail and startDetail pass every argument straight to
 * openDetail. The three category getters all return that same stored value.
 */
package com.dalritro.pipi.wallpaper.detail.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.DetailParams
import unnamed.EventInfoProvider

/**
 * Opens the wallpaper detail page. The page shows video wallpapers ([fromType] 0) or pictures (1); a list
 * opened from a category shows the category's type. [category] stays as the category in use for the
 * detail page's reports.
 */
object DetailPresenter {

    /** What the detail page's set button does. */
    enum class TargetScene {
        COMMON,
        SET_TEXT_LOCK,
        SET_CHARGE_ANIM
    }

    /**
     * Overwritten by every openDetail call, and set to null when no category is given, so it only
     * reflects the latest opened page.
     */
    var category: CategoryBean? = null

    /**
     * JvmName gives this getter a different JVM name, so it doesn't clash with the property's own
     * generated getCategory accessor.
     */
    @JvmName("categoryInUse")
    fun getCategory(): CategoryBean? = category

    fun getCurrentCategory(): CategoryBean? = category

    fun currentCategory(): CategoryBean? = category

    /** openDetail 的其他叫法 */
    fun showDetail(
        context: Context,
        detailParams: DetailParams,
        fromType: Int = 0,
        pageTag: PageTag = PageTag.UNKNOWN,
        category: CategoryBean? = null,
        channelId: Int = 0,
        pageSource: String? = null,
        targetScene: TargetScene? = TargetScene.COMMON,
        resultPosition: IntArray? = null
    ) = openDetail(context, detailParams, fromType, pageTag, category, channelId, pageSource, targetScene, resultPosition)

    fun startDetail(
        context: Context,
        detailParams: DetailParams,
        fromType: Int = 0,
        pageTag: PageTag = PageTag.UNKNOWN,
        category: CategoryBean? = null,
        channelId: Int = 0,
        pageSource: String? = null,
        targetScene: TargetScene? = TargetScene.COMMON,
        resultPosition: IntArray? = null
    ) = openDetail(context, detailParams, fromType, pageTag, category, channelId, pageSource, targetScene, resultPosition)

    fun openDetail(
        context: Context,
        detailParams: DetailParams,
        fromType: Int = 0,
        pageTag: PageTag = PageTag.UNKNOWN,
        category: CategoryBean? = null,
        channelId: Int = 0,
        pageSource: String? = null,
        targetScene: TargetScene? = TargetScene.COMMON,
        resultPosition: IntArray? = null
    ) {
        this.category = category
        val intent = Intent(context, DetailActivity::class.java).apply {
            putExtra(DetailActivity.EXTRA_PARAMS, detailParams)
            // The category's wallpaperType wins; fromType is used when that expression is null, as
            // with no category. For example, fromType 1 with a category of type 0 sends 0.
            putExtra(DetailActivity.EXTRA_TYPE, category?.wallpaperType ?: fromType)
            putExtra(DetailActivity.EXTRA_SOURCE, pageSource)
            // A null scene is sent as COMMON, so the page always receives a scene.
            putExtra(DetailActivity.EXTRA_TARGET_SCENE, targetScene ?: TargetScene.COMMON)
            putExtra(DetailActivity.EXTRA_RESULT_POSITION, resultPosition)
            // Starting an activity from a non-Activity context, such as an application context,
            // needs a new task; without this flag startActivity throws.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Attached after the extras and before starting, so the tag travels in the same intent.
        EventInfoProvider.attachPageTag(intent, pageTag)
        context.startActivity(intent)
    }
}

/*
 * Renders a shake-avatar home-screen widget. An offscreen template view is inflated, given the
 * configured background and alpha, and captured as a bitmap. That bitmap goes into a RemoteViews
 * content layout together with the avatar image. The avatar comes from a file path, else a named
 * preset resource, and falls back to a bundled default image when loading throws. The content is
 * then nested in an animation container layout, and the container is what gets pushed to
 * AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

class PictureShakeAvatarAdapter(
    appWidgetId: Int,
    info: WidgetInfo
) : WidgetAdapter(appWidgetId, info, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        info: WidgetInfo
    ) {
        // 构建布局
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.layout_widget_custom_remote_temple_22, null)

        // A stored config is used when present; otherwise a default is built from the widget's
        // code, so the rest of the method always has a non-null config.
        val config = data.getConfig(ShakeAvatarConfig::class.java) ?: ShakeAvatarConfig.createConfig(data.code)
        //setting background
        val bg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        BackgroundColorApplier.applyBackgroundDecorations(
            context = context,
            view = bg,
            choose = config.backgroundColor,
            fallback = {
                bg.setImageResource(R.color.transparent)
            }
        )
        AlphaApplier.applyAlpha(bg, config.alpha)
        // Captures rootView after the background and alpha are applied, so those two calls must
        // stay before this line or the snapshot misses them.
        val bitmap = ImageWidgetHelper.getCroppedViewBitmap(rootView, info)
        val contentViews = createRemoteViews(context, R.layout.layout_widget_creativity_shake_avatar_22_1)
        //setting background
        contentViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)
        val avatarConfig = config.avatar
        val avatar = avatarConfig.customAvatarBean
        val ivAvatar = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivAvatar)
        try {
            // filePath takes priority over resName, and both are tested only for being non-empty.
            if (avatar.filePath.isNotEmpty()) {
                val bitmap = BitmapFactory.decodeFile(avatar.filePath)
                contentViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivAvatar, bitmap)
            } else if (avatar.resName.isNotEmpty()) {
                // A resName with no match in WidgetImageResolver sets nothing on the remote
                // avatar.
                WidgetImageResolver.findByResName(avatar.resName)?.let {
                    contentViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivAvatar, BitmapFactory.decodeResource(context.resources, it.previewResId))
                }
            } else {
                ivAvatar.setImageDrawable(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while decoding or looking up the avatar shows the default head image
            // instead of aborting the update.
            contentViews.setImageViewResource(com.prirara.mfmmbz.R.id.ivAvatar, R.mipmap.img_widget_crativity_shake_avatar_head_1)
        }

        //region 添加点击事件
        val clickIntent = createPendingIntent(context, appWidgetId)
        contentViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, clickIntent)
        //endregion

        //region 将布局放入一个小动画容器中，仅作为盛放其他布局操作，此处不做动画效果
        val animationWidgetViews = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        // Clearing the container first keeps exactly one copy of the content views inside it.
        animationWidgetViews.removeAllViews(R.id.flAnimationContainer)
        animationWidgetViews.addView(R.id.flAnimationContainer, contentViews)
        //endregion

        //final update
        appWidgetManager.updateAppWidget(appWidgetId, animationWidgetViews)
    }
}

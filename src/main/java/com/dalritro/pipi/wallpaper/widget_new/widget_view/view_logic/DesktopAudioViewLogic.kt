/*
 * Applies a DesktopAudioConfig to an inflated audio widget view, covering the background alpha and
 * image, the avatar with its caption, and the text colors. Each method finds its child views by id
 * on the given root and hands the drawing to helper objects. The methods share no state, so they
 * can be called separately and in any order.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig

import unnamed.AlphaApplier
import unnamed.AvatarResolver
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.TextColorApplier

class DesktopAudioViewLogic {

    fun updateBackgroundAlpha(view: View, context: Context, config: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        AlphaApplier.apply(ivBg, config.alpha)
    }

    fun updateAvatar(view: View, config: DesktopAudioConfig) {
        val flAvatar = view.findViewById<FrameLayout>(com.dalritro.pipi.wallpaper.R.id.flAvatar)
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val tvComponentText = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvComponentText)
        // Reset to visible first, so a reused view that an earlier itemType -1 hid shows again for
        // other types.
        flAvatar.visibility = View.VISIBLE
        val avatarData = config.desktopAudio.avatar
        // An itemType outside -1..2 leaves the current image as it is, but the caption is still
        // set below.
        when (avatarData.itemType) {
            -1 -> {
                flAvatar.visibility = View.GONE
            }
            0 -> {
                ImageWidgetHelper.loadImageInto(avatarData.filePath, ivAvatar)
            }
            1 -> {
                // Prefer a custom image file, then fall back to a built-in avatar resource
                if (avatarData.filePath.isNotEmpty()) {
                    ImageWidgetHelper.loadImageInto(avatarData.filePath, ivAvatar)
                } else if (avatarData.resName.isNotEmpty()) {
                    val avatarResolved = AvatarResolver.resolve(avatarData.resName)
                    if (avatarResolved != null) {
                        ivAvatar.setImageResource(avatarResolved)
                    }
                } else {
                    // Clearing here stops an earlier image from staying when neither filePath nor
                    // resName is set.
                    ivAvatar.setImageDrawable(null)
                }
            }
            2 -> {
                // Type 2 ignores filePath, and a name that does not resolve leaves the previous
                // image in place.
                val avatarResolved = AvatarResolver.resolve(avatarData.resName)
                if (avatarResolved != null) {
                    ivAvatar.setImageResource(avatarResolved)
                }
            }
        }
        tvComponentText.text = config.desktopAudio.componentText
    }

    fun updateTextColor(view: View, context: Context, config: DesktopAudioConfig) {
        val textViews = ArrayList<TextView>()
        // The helper fills the list with TextViews taken from the root view.
        ImageWidgetHelper.collectTextViews(view, textViews)
        textViews.forEach { textView ->
            TextColorApplier
                .applyTextColor(textView, config.textColor) { textView.setTextColor(config.textColor.color) }
        }
    }

    fun updateBackground(view: View, context: Context, config: DesktopAudioConfig, defaultConfig: DesktopAudioConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        // The lambda sets the default config's background resource, and BackgroundColorApplier
        // decides whether it runs.
        BackgroundColorApplier.apply(context, ivBg, config.backgroundColor) {
            ivBg.setImageResource(
                defaultConfig.backgroundColor.resId
            )
        }
    }

}

/*
 * Renders the desktop audio widget and plays its recorded voice when the widget is tapped.
 * onUpdate chooses the 42 or 22 layout by comparing the widget code with
 * Creativity_DesktopAudio_42, lets DesktopAudioViewLogic style an inflated view, and sends it to
 * the widget as a cropped bitmap. The same update attaches a broadcast to AppWidget22Provider that
 * carries ACTION and this widget's id. handleIntent answers that broadcast by playing the config's
 * local voice path. The hasPlayed flag, owned by this adapter instance, blocks further taps until
 * the player reports that playback has ended.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.AvatarResolver
import unnamed.ImageWidgetHelper
import unnamed.SoundPlayer
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class DesktopAudioAdapter(
    appWidgetId: Int,
    widgetInfo: WidgetInfo
) : WidgetAdapter(appWidgetId, widgetInfo, false) {

    /**
     * Set once playback starts and cleared only by the player listener on STATE_ENDED.
     */
    private var hasPlayed = false
    private val viewLogic = DesktopAudioViewLogic()
    /**
     * Created lazily, so no player exists until a tap actually reaches playback.
     */
    private val audioPlayer by lazy { SoundPlayer() }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        data: WidgetInfo
    ) {
        val inflater = LayoutInflater.from(context)
        // Reads the adapter's own data property, not the data parameter, both here and for the
        // config below.
        val viewLayout = (if (this.data.code == WidgetType.Creativity_DesktopAudio_42.code) R.layout.view_widget_desktop_audio_42_1 else R.layout.view_widget_desktop_audio_22_1)
        val view = inflater.inflate(viewLayout, null)

        var config = this.data.getConfig(DesktopAudioConfig::class.java)
        if (config == null) {
            config = DesktopAudioConfig.forWidgetCode(this.data.code)
        }
        val widgetConfig = DesktopAudioConfig.forWidgetCode(this.data.code)
        viewLogic.updateAvatar(view, config)
        viewLogic.updateBackground(view, context, config, widgetConfig)
        viewLogic.updateTextColor(view, context, config)
        viewLogic.updateBackgroundAlpha(view, context, config)

        val widgetLayout = (if (this.data.code == WidgetType.Creativity_DesktopAudio_42.code) R.layout.layout_widget_custom_remote_temple_42 else R.layout.layout_widget_custom_remote_temple_22)
        val views = createRemoteViews(context, widgetLayout)
        val bitmap = ImageWidgetHelper.getCroppedViewBitmap(view, this.data)
        views.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)

        // Taps are delivered back to this adapter through the provider broadcast
        val requestCode = appWidgetId + 1000
        val intent = Intent(context, AppWidget22Provider::class.java)
        intent.putExtra(StringCrypto.decode(""), appWidgetId)
        intent.action = ACTION
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            // Ignore taps while the voice is still playing
            if (hasPlayed) {
                return
            }

            // ACTION is the same for every instance, so this extra, which reads -1 when absent,
            // decides which adapter responds.
            val widgetId = intent.getIntExtra(StringCrypto.decode(""), -1)
            if (widgetId != appWidgetId) {
                return
            }

            var config = data.getConfig(DesktopAudioConfig::class.java)
            if (config == null) {
                config = DesktopAudioConfig.forWidgetCode(data.code)
            }
            val voiceUrl = config.desktopAudio.voice.localVoicePath
            // An empty path means no voice is stored; returning here leaves hasPlayed untouched so
            // later taps are still checked.
            if (voiceUrl.isEmpty()) {
                return
            }

            audioPlayer.playUri(context, voiceUrl, object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Resetting on STATE_ENDED is what lets the next tap play again.
                    if (state == Player.STATE_ENDED) {
                        hasPlayed = false
                    }
                }
            })

            AvatarResolver.resolve(context, config.desktopAudio)

            hasPlayed = true
        }
    }

    companion object {
        @JvmField
        val ACTION = StringCrypto.decode("")
    }
}

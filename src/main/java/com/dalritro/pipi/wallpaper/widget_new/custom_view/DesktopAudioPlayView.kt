/*
 * Control for one audio item that shows one of four states: stop icon, download percentage, play
 * icon or download icon. The item is the HotAudioItem passed to setData. The view only changes
 * when setData is called again. Taps on the play and download icons go to the AudioActionListener
 * callback with the item's DesktopAudioBean.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import unnamed.HotAudioItem

class DesktopAudioPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {

    interface AudioActionListener {
        fun onPlay(audio: DesktopAudioBean)
        fun onStop(audio: DesktopAudioBean)
        fun onDownload(audio: DesktopAudioBean)
    }

    var callback: AudioActionListener? = null

    /**
     * Null until setData is called, so until then updateStatus and the click handlers return
     * early.
     */
    private var data: HotAudioItem? = null

    init {
        // The layout must be inflated before the views below are looked up
        LayoutInflater.from(context).inflate(R.layout.view_desktop_audio_play, this)
    }

    private val playView: ImageView = findViewById(R.id.ivStatusPlay)
    private val stopView: ImageView = findViewById(R.id.ivStatusPlayStop)
    private val downloadView: ImageView = findViewById(R.id.ivStatusDownload)
    private val progressView: TextView = findViewById(R.id.tvStatusDownloadProgress)

    init {
        playView.setOnClickListener { handlePlayClick() }
        downloadView.setOnClickListener { handleDownloadClick() }
    }

    /**
     * Exactly one status view becomes visible, and the progress text is cleared whenever it is
     * hidden. Branches are checked in order, so an item both playing and loading shows the stop
     * icon.
     */
    private fun updateStatus() {
        val data = data ?: return
        val audio = data.bean
        when {
            // 播放态优先
            data.playing -> {
                playView.visibility = GONE
                stopView.visibility = VISIBLE
                downloadView.visibility = GONE
                progressView.visibility = GONE
                progressView.text = ""
            }
            // 下载态次之
            data.loading -> {
                playView.visibility = GONE
                stopView.visibility = GONE
                downloadView.visibility = GONE
                progressView.visibility = VISIBLE
                // e.g. progress 42 shows "42%".
                progressView.text = "${data.progress}%"
            }
            // 可播放
            audio.localVoicePath.isNotEmpty() && audio.localIconPath.isNotEmpty() -> {
                playView.visibility = VISIBLE
                stopView.visibility = GONE
                downloadView.visibility = GONE
                progressView.visibility = GONE
                progressView.text = ""
            }
            // 默认态：需要先下载
            else -> {
                playView.visibility = GONE
                stopView.visibility = GONE
                downloadView.visibility = VISIBLE
                progressView.visibility = GONE
                progressView.text = ""
            }
        }
    }

    fun setData(data: HotAudioItem) {
        this.data = data
        updateStatus()
    }

    private fun handlePlayClick() {
        val audio = data?.bean ?: return
        // A tap with an empty voice path is ignored.
        if (audio.localVoicePath.isNotEmpty()) {
            callback?.onPlay(audio)
        }
    }

    private fun handleDownloadClick() {
        // The elvis return is inside the argument, so with no data the method returns before
        // onDownload is called.
        callback?.onDownload(data?.bean ?: return)
    }
}

/*
 * Edits a desktop audio widget's settings in place. bindSetting attaches an
 * EditConfig.DesktopAudioSetting and fills the title, cover and both text fields from it. Every
 * later change is written straight into that object before UpdateListener is told. The hot-audio
 * button opens DesktopHotAudioDialog and fetches its list through ReportSender2. The dialog's
 * actions play audio through SoundPlayer, download the voice and icon files, or adopt an audio.
 * Playback state and download progress reach the dialog only as EventBus posts keyed by voiceId.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioListDto
import com.dalritro.pipi.wallpaper.widget_new.dialog.DesktopHotAudioDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.google.android.exoplayer2.Player
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.DialogBuilder
import unnamed.DownloadListener
import unnamed.FileDownloadTask
import unnamed.Downloader
import com.bumptech.glide.Glide
import unnamed.ReportSender2
import unnamed.SoundPlayer
import unnamed.StringCrypto
import unnamed.VoiceProgressEvent
import unnamed.VoiceState

/**
 * 桌面语音组件的设置: 当前语音 (名称、封面), 热门语音弹窗 (试听、下载、使用), 组件文字和留言文字。
 * 改动直接写进绑定的 DesktopAudioSetting, 再通知 UpdateListener。
 */
class DesktopAudioSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface UpdateListener {
        fun onUpdate()
        fun onAudioSelected(audioName: String)
    }

    private var updateListener: UpdateListener? = null
    private var setting: EditConfig.DesktopAudioSetting? = null
    private var hotAudioDialog: DesktopHotAudioDialog? = null
    private val player by lazy { SoundPlayer() }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_desktop_audio, this)
        findViewById<CustomEditText>(R.id.etComponentInput).setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChange(text: String) {
                val setting = setting ?: return
                // bindSetting calls setText with the values already stored, so this equality check
                // stops those echoes from firing a redundant onUpdate.
                if (setting.componentText == text) return
                setting.componentText = text
                updateCounts()
                updateListener?.onUpdate()
            }
        })
        findViewById<CustomEditText>(R.id.etMessageInput).setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChange(text: String) {
                val setting = setting ?: return
                if (setting.messageText == text) return
                setting.messageText = text
                updateCounts()
                updateListener?.onUpdate()
            }
        })
        findViewById<TextView>(R.id.tvHotAudio).setOnClickListener { showHotAudio() }
    }

    fun setUpdateListener(listener: UpdateListener) {
        updateListener = listener
    }

    fun bindSetting(setting: EditConfig.DesktopAudioSetting) {
        this.setting = setting
        val voice = setting.voice
        findViewById<TextView>(R.id.tvAudioTitle).text = voice.voiceName ?: ""
        // Prefers the downloaded icon file and falls back to the remote icon URL while no local
        // path is recorded.
        Glide.with(context).load(voice.localIconPath.ifEmpty { voice.iconUrl ?: "" })
            .into(findViewById<ImageView>(R.id.ivAudioCover))
        findViewById<CustomEditText>(R.id.etComponentInput).setText(setting.componentText)
        findViewById<CustomEditText>(R.id.etMessageInput).setText(setting.messageText)
        updateCounts()
    }

    private fun updateCounts() {
        val setting = setting ?: return
        findViewById<TextView>(R.id.tvComponentCount).text = setting.componentText.length.toString()
        findViewById<TextView>(R.id.tvMessageCount).text = setting.messageText.length.toString()
    }

    // 热门语音: 弹窗先出来, 列表取回后填进去
    private fun showHotAudio() {
        val dialog = DesktopHotAudioDialog(context, object : DesktopAudioPlayView.AudioActionListener {
            override fun onPlay(audio: DesktopAudioBean) = play(audio)

            // 弹窗里"使用"按钮的回调
            override fun onStop(audio: DesktopAudioBean) = useAudio(audio)

            override fun onDownload(audio: DesktopAudioBean) = download(audio) {}
        })
        // Each open builds a fresh dialog and replaces the stored one, so later reset and dismiss
        // calls reach the newest dialog.
        hotAudioDialog = dialog
        // The dialog is shown before the list request and filled when the response arrives;
        // onFailure does nothing, so the list is then never set.
        DialogBuilder.PopupBuilder(context).asCustom(dialog).show()
        ReportSender2().request(JSONObject(), StringCrypto.decode(""), object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val dto = json?.let {
                    GsonUtils.fromJson(it.optString(StringCrypto.decode("")), DesktopAudioListDto::class.java)
                }
                // A null response or a missing voiceList becomes an empty list rather than an
                // error.
                dialog.setAudioList(ArrayList(dto?.voiceList.orEmpty()))
            }

            override fun onFailure(json: JSONObject?) {}
        })
    }

    // 试听: 播放状态 (3 播放中, 4 播完) 经 EventBus 告诉弹窗
    private fun play(audio: DesktopAudioBean) {
        player.playUri(context, audio.localVoicePath, object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Each playback state change is posted together with the audio's voiceId.
                EventBus.getDefault().post(VoiceState(audio.voiceId ?: "", playbackState))
            }
        })
    }

    // 使用: 没下载的先下载, 再写进设置
    private fun useAudio(audio: DesktopAudioBean) {
        // Both local paths are needed. Otherwise the files are downloaded and useAudio runs again,
        // and the second call passes this check because download records both paths before calling
        // back. A failed download never calls back, so the retry stops there.
        if (audio.localVoicePath.isEmpty() || audio.localIconPath.isEmpty()) {
            download(audio) { useAudio(audio) }
            return
        }
        val setting = setting ?: return
        setting.voice = audio
        // Rebinding refreshes the title and cover for the new voice; the listener hears
        // onAudioSelected before onUpdate, then the dialog is reset and dismissed.
        bindSetting(setting)
        updateListener?.onAudioSelected(audio.voiceName ?: "")
        updateListener?.onUpdate()
        hotAudioDialog?.resetAndDismiss()
    }

    // 下载语音和头像到本地, 进度经 EventBus 告诉弹窗; 都下完后记下本地路径再 onDone
    private fun download(audio: DesktopAudioBean, onDone: () -> Unit) {
        val voiceId = audio.voiceId ?: ""
        val dir = File(context.filesDir, "desktop_audio")
        // Files go under filesDir/desktop_audio and are named by voiceId, so voice "v1" gives
        // v1.voice and v1.icon; a repeated download reuses the same paths.
        val voicePath = File(dir, "$voiceId.voice").path
        val iconPath = File(dir, "$voiceId.icon").path
        // The icon download starts only after the voice succeeds, so progress runs 0 to 100 once
        // per file before the final event with the flag set and 100.
        fetch(audio.voiceUrl ?: "", voicePath, voiceId, {
            fetch(audio.iconUrl ?: "", iconPath, voiceId, {
                audio.localVoicePath = voicePath
                audio.localIconPath = iconPath
                EventBus.getDefault().post(VoiceProgressEvent(voiceId, true, 100))
                onDone()
            })
        })
    }

    private fun fetch(url: String, path: String, voiceId: String, then: () -> Unit) {
        Downloader.getInstance().url(url).path(path).setListener(object : DownloadListener() {
            override fun onProgress(task: FileDownloadTask?, current: Int, total: Int) {
                // Integer percentage: 512 of 2048 posts 25. A total of zero or less is skipped,
                // which avoids dividing by zero.
                if (total > 0) EventBus.getDefault().post(VoiceProgressEvent(voiceId, false, current * 100 / total))
            }

            override fun onSuccess(task: FileDownloadTask?) = then()

            // An error posts the flag set with 0, resets the dialog's list, and never calls then,
            // which ends the chain.
            override fun onError(task: FileDownloadTask?, error: Throwable?) {
                EventBus.getDefault().post(VoiceProgressEvent(voiceId, true, 0))
                hotAudioDialog?.resetAdapter()
            }
        }).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player when the view leaves the window; because the player is lazy, it is
        // created here if nothing was ever played.
        player.release()
    }
}

/*
 * Shows the scene's hint as a long toast and speaks the same text through a new TextToSpeech
 * engine.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.speech.tts.TextToSpeech
import com.blankj.utilcode.util.ToastUtils

/**
 * 去系统设置开启权限前，用语音（并提示文字）告诉用户要打开哪一项
 */
object VoiceHintHelper {

    enum class SceneType(val hint: String) {
        FLOAT("请在列表中找到本应用，打开“显示在其他应用的上层”"),
        ACCESSIBILITY("请在无障碍中找到本应用，打开服务开关")
    }

    private var tts: TextToSpeech? = null

    fun showHint(context: Context, scene: SceneType) {
        ToastUtils.showLong(scene.hint)
        // The previous engine is shut down first, so only the latest one is held.
        tts?.shutdown()
        var speaker: TextToSpeech? = null
        // The init callback runs later, so it reads speaker through the captured var; it speaks
        // only if the engine reports SUCCESS.
        speaker = TextToSpeech(context.applicationContext) { status ->
            if (status == TextToSpeech.SUCCESS) {
                speaker?.speak(scene.hint, TextToSpeech.QUEUE_FLUSH, null, scene.name)
            }
        }
        tts = speaker
    }
}

package unnamed

// 语音下载进度
data class VoiceProgressEvent(
    val voiceId: String,
    val loaded: Boolean,
    val progress: Int
)

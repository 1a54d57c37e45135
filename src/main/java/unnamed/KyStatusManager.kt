package unnamed

/**
 * 酷音视频彩铃页是否可用：服务端下发了彩铃页地址。
 */
object KyStatusManager {

    fun isAvailable(): Boolean = !UserStatusManager.getRingtoneConfig().videoRingtoneUrl.isNullOrEmpty()
}

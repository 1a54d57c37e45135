/*
 * Keeps grid dimensions, a few on/off flags and capacity snapshots for the SD card and internal
 * storage. Each AndLog setter assigns its field first and then passes the new value to Tag.logTag.
 * refreshStorage stores the given width as the column count, sums the capacity of every card
 * SDCardUtils reports, and substitutes fixed figures when that total is zero. It then reads
 * internal storage through StorageUtils and logs all of it.
 */
package unnamed

import com.blankj.utilcode.util.SDCardUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag

data class StorageConfig(
    var gridColumns: Int = 0,          // 网格列数
    var gridRows: Int = 0,             // 网格行数
    var autoRefresh: Boolean = false,          // 是否自动刷新
    var sdCardMounted: Boolean = false,       // SD卡是否插入
    var compactMode: Boolean = false,      // 紧凑模式
    var sdCardSpace: StorageSpace = StorageSpace(),
    var internalSpace: StorageSpace = StorageSpace()
) {
    /**
     * 存储空间信息
     */
    data class StorageSpace(
        val totalSize: Long = 0L,      // 总空间
        val availableSize: Long = 0L     // 可用空间
    ) {
        // 可用空间百分比 (0-100)
        val availablePercent: Float
            get() = availableSize * 100f / totalSize

        // 可用空间百分比取整
        val availablePercentInt: Int
            get() = availablePercent.toInt()

        // 已用空间百分比 (0-100)
        val usedPercent: Float
            get() = 100f - availablePercent

        // 已用空间百分比取整
        val usedPercentInt: Int
            get() = usedPercent.toInt()
    }


    // 调用方对上面几项的叫法
    val isAutoRefresh get() = autoRefresh
    val isSdCardMounted get() = sdCardMounted
    val isCompactMode get() = compactMode
    val gridColumnsValue get() = gridColumns
    val gridRowsValue get() = gridRows

    /**
     * The log call runs after the assignment, so it records the value now stored; the other AndLog
     * setters follow the same order.
     */
    fun setSdCardMountedAndLog(value: Boolean) {
        sdCardMounted = value
        Tag.logTag(
            StringCipher.decode("") + value,
            StringCipher.decode("")
        )
    }

    fun setAutoRefreshAndLog(value: Boolean) {
        autoRefresh = value
        Tag.logTag(
            StringCipher.decode("") + value,
            StringCipher.decode("")
        )
    }

    fun setGridRowsAndLog(row: Int) {
        gridRows = row
        Tag.logTag(
            StringCipher.decode("") + row,
            StringCipher.decode("")
        )
    }

    fun setCompactModeAndLog(compactMode: Boolean) {
        this.compactMode = compactMode
        Tag.logTag(
            StringCipher.decode("") + compactMode,
            StringCipher.decode("")
        )
    }

    /**
     * The width is stored as the column count unchanged.
     */
    fun refreshStorage(width:Int) {
        gridColumns = width
        val sdCardInfos: List<SDCardUtils.SDCardInfo> = SDCardUtils.getSDCardInfo()
        var totalSize = 0L
        var availableSize = 0L
        // Capacities add across all reported cards, e.g. cards of 64 and 32 total give a totalSize
        // of 96.
        for (info in sdCardInfos) {
            totalSize += info.totalSize
            availableSize += info.availableSize
        }

        // 没有可用的SD卡信息时使用默认值
        if (sdCardInfos.isEmpty() || totalSize == 0L) {
            // With these fallback figures, availablePercent is 50f and usedPercent is 50f; this
            // also covers cards that report a zero total.
            totalSize = 100
            availableSize = 50
        }

        sdCardSpace = StorageSpace(totalSize, availableSize)

        // 刷新内部存储信息
        val context = MainApplication.instance.getApplicationContext()
        // Requires MainApplication.instance to be set, since the context comes from it on every
        // call.
        internalSpace = StorageSpace(
            StorageUtils.getInternalTotalSize(context),
            StorageUtils.getInternalAvailableSize(context)
        )


        Tag.logTag(
            StringCipher.decode("") + width +
                StringCipher.decode("") + sdCardSpace +
                StringCipher.decode("") + internalSpace,
            StringCipher.decode("")
        )
    }

}

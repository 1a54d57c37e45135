/*
 * Reads total and available bytes of the file system that holds the app's files directory, through
 * StatFs.
 */
package unnamed

import android.content.Context
import android.os.StatFs

/**
 * 内部存储的总空间、可用空间 (字节)
 */
object StorageUtils {
    fun getInternalTotalSize(context: Context): Long = StatFs(context.filesDir.path).totalBytes

    fun getInternalAvailableSize(context: Context): Long = StatFs(context.filesDir.path).availableBytes
}

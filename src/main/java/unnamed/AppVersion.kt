/*
 * Reads this app's version code and version name from the package manager, caching the first
 * successful PackageInfo in a shared field so later calls skip the lookup. If the lookup fails,
 * the getters return 0 or an empty string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo

object AppVersion {
    private var packageInfo: PackageInfo? = null

    private fun getPackageInfo2(context: Context): PackageInfo? {
        // Once a value is cached, the passed context is no longer used.
        if (packageInfo != null) return packageInfo
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            this.packageInfo = packageInfo
            return packageInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getVersionCode(context: Context): Int {
        return if (getPackageInfo2(context) == null) 0 else packageInfo!!.versionCode
    }

    fun getPackageName(): String {
        return AppConfig.appContext().opPackageName
    }

    fun getVersionName(context: Context): String {
        return if (getPackageInfo2(context) == null) "" else packageInfo!!.versionName
    }
}

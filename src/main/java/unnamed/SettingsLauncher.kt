/*
 * Opens this app's system details page. From an Activity it uses startActivityForResult with the
 * given request code; from any other context it adds FLAG_ACTIVITY_NEW_TASK, which a non-activity
 * context needs to start an activity. Any exception while starting, such as no matching activity,
 * is printed and swallowed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * 打开本应用的系统设置页（权限被拒后让用户自行开启）
 */
object SettingsLauncher {

    fun openSettingsForResult(context: Context, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        try {
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Vibrates for the given milliseconds; the as? cast and ?. make it do nothing when the service is
 * not a Vibrator.
 */
package unnamed

import android.content.Context
import android.os.Vibrator

/**
 * 振动一下
 */
object Vibration {

    fun vibrate(context: Context, millis: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(millis)
    }
}

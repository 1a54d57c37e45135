/*
 * Adds a View extension that wraps a click callback in ThrottleClickListener, with a default
 * window of 500 milliseconds.
 */
package unnamed

import android.view.View
import com.drake.statelayout.ThrottleClickListener
import java.util.concurrent.TimeUnit

fun View.setThrottledClickListener(
    throttleWindowDuration: Long = 500,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    listener: Callback3<View, Unit>
) {

    setOnClickListener(
        ThrottleClickListener(
            throttleWindowDuration, timeUnit,
            listener
        )
    )


}

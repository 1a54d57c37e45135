// Stand-in for StateLayout's ThrottleClickListener (com.drake.statelayout, not served): a click listener that
// runs its block at most once per interval, dropping the clicks in between.
package com.drake.statelayout

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit

class ThrottleClickListener(
    var interval: Long = 500,
    var unit: TimeUnit = TimeUnit.MILLISECONDS,
    var block: View.() -> Unit
) : View.OnClickListener {

    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= unit.toMillis(interval)) {
            lastClick = now
            v.block()
        }
    }
}

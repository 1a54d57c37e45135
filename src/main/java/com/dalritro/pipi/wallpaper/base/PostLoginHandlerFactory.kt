/*
 * Builds a new PostLoginHandler bound to the main looper on each call.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Looper

val PostLoginHandlerFactory: () -> PostLoginHandler = {
    val looper: Looper = Looper.getMainLooper()
    PostLoginHandler(looper)
}

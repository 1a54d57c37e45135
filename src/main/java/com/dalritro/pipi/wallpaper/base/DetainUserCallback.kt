/*
 * Int-typed callback constant whose empty body makes every call a no-op.
 */
package com.dalritro.pipi.wallpaper.base

val DetainUserCallback: (type: Int) -> Unit = {}

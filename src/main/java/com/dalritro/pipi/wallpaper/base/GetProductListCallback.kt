/*
 * No-argument callback constant with an empty body, so calls do nothing.
 */
package com.dalritro.pipi.wallpaper.base

val GetProductListCallback: () -> Unit = {}

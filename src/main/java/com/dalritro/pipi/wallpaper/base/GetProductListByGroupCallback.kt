/*
 * No-argument callback constant; its empty body does nothing when invoked.
 */
package com.dalritro.pipi.wallpaper.base

val GetProductListByGroupCallback: () -> Unit = {}

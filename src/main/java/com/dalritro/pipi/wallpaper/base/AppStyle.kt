/*
 * Two app styles: one for natural traffic and one for the rest.
 */
package com.dalritro.pipi.wallpaper.base

/** app 样式：自然量样式或非自然量样式 */
enum class AppStyle {
    NATURAL_MODE,
    NO_NATURAL_MODE
}

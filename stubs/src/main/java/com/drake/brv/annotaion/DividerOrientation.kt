// Stand-in for BRV's DividerOrientation (com.drake.brv.annotaion, not served): which way a DefaultDecoration
// separates items.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Dividers between items side by side (left and right of each other). */
    HORIZONTAL,

    /** Dividers between items one above the other. */
    VERTICAL
}

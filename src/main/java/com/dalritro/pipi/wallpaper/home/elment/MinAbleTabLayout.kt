/*
 * A TabLayout that changes one private TabLayout field right after construction, whichever of its
 * three constructors is used.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.tabs.TabLayout
import unnamed.StringCrypto
import java.lang.reflect.Field

class MinAbleTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        adjustTabLayoutField()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adjustTabLayoutField()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        adjustTabLayoutField()
    }

    // Sets a private TabLayout field to 10 via reflection
    private fun adjustTabLayoutField() {
        try {
            // The field name comes from StringCrypto.decode. If no such field exists or the value
            // does not fit its type, the exception is printed and the layout keeps its default.
            val declaredField: Field = TabLayout::class.java.getDeclaredField(StringCrypto.decode(""))
            declaredField.isAccessible = true
            declaredField.set(this, 10)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

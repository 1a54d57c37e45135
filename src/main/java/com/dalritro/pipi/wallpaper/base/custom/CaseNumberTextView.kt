/*
 * A text view whose click always starts an intent built from a decoded action and URI. This
 * happens no matter what listener a caller sets on it.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringCrypto

class CaseNumberTextView @JvmOverloads constructor(
    mContext: Context,
    attributeSet: AttributeSet? = null
) : AppCompatTextView(mContext, attributeSet) {

    init {
        // Calling the override here installs the link-opening handler even if no caller ever sets
        // a listener. Null is fine because the argument is discarded.
        setOnClickListener(null)
    }

    private fun openUrl(){
        val uri = Uri.parse(StringCrypto.decode(""))
        val intent = Intent(StringCrypto.decode(""), uri)
        context.startActivity(intent)
    }

    // Any supplied listener is ignored; a click always opens the fixed link
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
           openUrl()
        }
    }

}

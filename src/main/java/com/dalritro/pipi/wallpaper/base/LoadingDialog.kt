/*
 * Centered popup that shows the dialog_loading layout; a non-empty text replaces the tvProgress
 * label when the popup is created, otherwise the layout's own label stays.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R

class LoadingDialog(var activity: Activity,private var text:String="") : BaseCenterPopupView(activity) {
    override fun onCreate() {
        super.onCreate()
        if (!TextUtils.isEmpty(text)){
            findViewById<TextView>(R.id.tvProgress).text=text
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }
}

/*
 * A centered popup that sends the user to a system settings screen for this app. The left button
 * only dismisses. The right button builds an Intent whose form depends on SDK_INT, starts it from
 * myContext and then dismisses. withDialogCallBack stores dialogCallBack and returns the dialog
 * for chaining.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback3
import unnamed.StringCrypto

class RequestPermissionDialog constructor(var myContext: Context) :
    BaseCenterPopupView(myContext) {


    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tvLeft).setOnClickListener(this::onCancelClick)
        contentView.findViewById<TextView>(R.id.tvRight).setOnClickListener(this::onSettingClick)
    }

    fun withDialogCallBack(callBack: Callback3<String>?): RequestPermissionDialog {
        this.dialogCallBack = callBack
        return this
    }

    var dialogCallBack: Callback3<String>? = null


    //region custom method

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_request_permission
    }


    private fun onCancelClick(v: View?) {
        dismiss()
    }

    private fun onSettingClick(v: View?) {
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when myContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // GINGERBREAD and newer use an action plus a URI built from this package name. FROYO and
        // older use an explicit component with the package name as an extra. Together the two
        // conditions cover every API level.
        if (SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.action = StringCrypto.decode("")
            val uri = Uri.fromParts(StringCrypto.decode(""), myContext.packageName, null)
            intent.data = uri
        } else if (SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.action = StringCrypto.decode("")
            intent.setClassName(StringCrypto.decode(""), StringCrypto.decode(""))
            intent.putExtra(StringCrypto.decode(""), myContext.packageName)
        }
        // startActivity runs before dismiss. If no activity matches the Intent, it throws and the
        // popup is not dismissed.
        myContext.startActivity(intent)
        dismiss()
    }
//endregion
}

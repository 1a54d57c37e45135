/*
 * Shows a bottom popup where the user types text for the lock. Tapping the confirm view or
 * pressing the keyboard's Done action both submit the text. A trimmed, non-empty entry goes to
 * callBack and closes the popup. An empty entry shows a toast and leaves the popup open.
 */
package com.dalritro.pipi.wallpaper.textlock.dialog

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.textlock.R
import unnamed.StringCrypto

/**
 * 描述：编辑锁屏文字的弹窗
 */
class EditText4LockDialog(context: Context, var callBack: (String) -> Unit) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvLockDialog).setOnClickListener {
            submitText()
        }
        // Only the Done action is consumed here; returning false for other actions lets the editor
        // handle them as usual.
        findViewById<EditText>(R.id.edtLockDialog).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitText()
                    return true
                }
                return false
            }

        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edittext_for_lock
    }

    private fun submitText() {
        // Trimming first means input made only of spaces counts as empty.
        val text = findViewById<EditText>(R.id.edtLockDialog).text.trim().toString()
        if (!TextUtils.isEmpty(text)) {
            // The callback runs before dismiss, so the caller receives the text while the popup is
            // still showing.
            callBack.invoke(text)
            dismiss()
        } else {
            ToastUtils.showShort(StringCrypto.decode(""))
        }
    }
}

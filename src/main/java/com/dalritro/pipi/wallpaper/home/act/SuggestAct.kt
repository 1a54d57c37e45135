/*
 * Feedback screen: the input is kept to 50 characters with a live counter. The submit button's
 * background follows whether there is text. Non-empty content is sent through a HomePresenter, and
 * onSubmitSuccess shows a toast and closes the screen.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import kotlinx.android.synthetic.main.activity_suggest.*
import unnamed.StringCrypto
import unnamed.SuggestCallback

/**
 * 提供意见
 */
class SuggestAct : BaseActivity(), SuggestCallback {
    override fun initData() {
        super.initData()
        // Must run before any submit click, because presenter is lateinit.
        presenter = HomePresenter(this)
    }

    lateinit var presenter: HomePresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_suggest
    }

    override fun initViews() {
        super.initViews()
        tvTitle.setText(StringCrypto.decode(""))
    }

    override fun initEvent() {
        super.initEvent()
        edtSuggestInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var moniter = s.toString()
                // For example, pasting 60 characters cuts the text to 50, and setText fires this
                // watcher again. On that second pass the else branch updates the counter to 50.
                if (moniter.length > 50) {
                    moniter = moniter.subSequence(0, 50).toString()
                    edtSuggestInput.setText(moniter)
                    // Moves the cursor to the end, since setText would otherwise leave it at the
                    // start.
                    edtSuggestInput.setSelection(moniter.length)
                } else {
                    tvSuggestNum.setText("${moniter.length}" + StringCrypto.decode(""))
                }
                updateSubmitButton(edtSuggestInput.text.toString())
            }

        })
        // The button stays clickable when empty; only this check stops an empty submit, and it
        // shows a toast instead.
        tvSuggestSubmit.setOnClickListener {
            val content = edtSuggestInput.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(StringCrypto.decode(""))
            } else {
                presenter?.submitSuggest(content)
            }
        }
    }

    /**
     * Changes only the background, not whether the button is enabled.
     */
    private fun updateSubmitButton(text: String) {
        if (text.isNotEmpty()) {
            tvSuggestSubmit.setBackgroundResource(R.drawable.bg_common_button_c24)
        } else {
            tvSuggestSubmit.setBackgroundResource(R.drawable.bg_e6e6e6_c24)
        }

    }

    override fun onLoadFailed(errorCode: Int) {
    }

    override fun onSubmitSuccess() {
        Toast.makeText(this, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
        finish()
    }

}

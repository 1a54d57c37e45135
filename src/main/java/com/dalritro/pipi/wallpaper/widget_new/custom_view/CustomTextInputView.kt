/*
 * Labeled text editor bound to an EditConfig.CustomText. bind keeps the config and copies its
 * title, text and maximum length into the views. Each edit reported by the CustomEditText is then
 * written back into that same config object, the "(length/maximum)" counter is refreshed, and the
 * listener receives the changed config.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class CustomTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val tvTitle by lazy { findViewById<TextView>(com.prirara.mfmmbz.R.id.tvTitle) }
    private val tvCount by lazy { findViewById<TextView>(R.id.tvCount) }
    private val etInput by lazy { findViewById<CustomEditText>(R.id.etInput) }

    private var config: EditConfig.CustomText? = null

    fun interface TextChangeListener {
        fun onTextChanged(config: EditConfig.CustomText)
    }

    var listener: TextChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_custom_custom_text, this)
        etInput.setOnTextChangeListener(object : CustomEditText.OnTextChangeListener {
            override fun onTextChange(text: String) {
                // Reports of text the config already holds, such as the value bind has just set,
                // stop here so they are not passed on as changes.
                if (config?.text == text) return
                config?.text = text
                tvCount.text = "(${text.length}/${config?.maximum ?: 0})"
                config?.let { listener?.onTextChanged(it) }
            }
        })
    }

    fun bind(config: EditConfig.CustomText) {
        this.config = config
        // The filter is set before setText, so the length limit also applies to the bound text.
        this.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(config.maximum))
        this.tvTitle.text = config.title
        this.etInput.setText(config.text)
        // e.g. text "hi" with maximum 10 shows "(2/10)".
        this.tvCount.text = "(${config.text.length}/${this.config?.maximum ?: 0})"
    }
}

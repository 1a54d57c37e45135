/*
 * Wraps an edit text so that user typing reaches one listener only after 300 ms pass with no
 * further edits, and the listener gets the whole current text. The watcher added in init
 * reschedules a single runnable on each change. The String setText overload raises a flag so that
 * text set in code skips that scheduling.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var textChangeListener: OnTextChangeListener? = null

    interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        textChangeListener = listener
    }

    // Set while text is changed programmatically so the listener is not notified
    private var settingText = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                // afterTextChanged runs synchronously inside super.setText, so the flag is still
                // set at this point.
                if (settingText) {
                    return
                }
                // Debounce user input before notifying the listener
                removeCallbacks(textChangeRunnable)
                postDelayed(textChangeRunnable, 300)
            }

        })
    }

    fun setText(text: String) {
        settingText = true
        super.setText(text)
        settingText = false
    }

    /**
     * Reads the text when it fires, not when it was posted, so a burst of keystrokes produces one
     * call with the final text.
     */
    private val textChangeRunnable = Runnable {
        val currentText = text?.toString() ?: return@Runnable
        textChangeListener?.onTextChange(currentText)
    }
}

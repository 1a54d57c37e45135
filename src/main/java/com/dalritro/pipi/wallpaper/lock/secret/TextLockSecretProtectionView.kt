/*
 * A view that lets the user pick a security question from a dropdown and type an answer, in one of
 * two modes chosen by a boolean attribute. In setting mode, confirming stores the question key and
 * answer through TextLockManager. In verify mode, confirming compares them with TextLockManager's
 * stored values. Each constructor reads the attributes, inflates the layout and then wires the
 * dropdown and buttons. Results reach the host through SecretProtectionListener, and most steps
 * also send an EventTracker event through showMessage.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringCrypto

class TextLockSecretProtectionView : RelativeLayout {
    /**
     * Set by readAttributes and read only in initIssuesPopup during construction, so the click
     * handlers bound then stay for the view's life.
     */
    private var settingMode = false

    /**
     * Sends a tracker event and then asks the listener to close; in setting mode the hint dialog's
     * callback is the only caller.
     */
    private fun dismiss() {
        showMessage(StringCrypto.decode(""))
        protectionListener?.onClose()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        storedContext = context
        // The order matters: settingMode must be read before initIssuesPopup chooses the handlers,
        // and the layout must be inflated before any findViewById lookup.
        readAttributes(attrs);
        inflateLayout();
        initIssuesPopup()
    }

    /**
     * The annotation marks this constructor for Lollipop and later; it runs the same three steps
     * as the constructor above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        storedContext = context
        readAttributes(attrs); inflateLayout();
        initIssuesPopup()
    }

    fun setSecretProtectionListener(listener: SecretProtectionListener) {
        this.protectionListener = listener
    }

    fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_text_lock_secret_protection, this, true)
    }

    /**
     * Each time the view is set visible, a tracker event is sent.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            this.showMessage("", StringCrypto.decode(""))
        }
    }

    //initialize the dropdown issues popup
    private fun initIssuesPopup() {
        // Choosing an item writes its key as the label text and stores the enum itself as the tag.
        // The confirm handlers later cast that tag back to IssuesEnum. Both choosing and closing
        // hide the popup.
        findViewById<IssuesPopLayout>(R.id.issuesPopLayout).let {
            it.setListener(object : IssuesPopLayout.IssuesSelectListener {
                override fun onIssueSelected(issue: IssuesEnum) {
                    findViewById<TextView>(R.id.issues).text = issue.key
                    findViewById<TextView>(R.id.issues).tag = issue
                    findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
                }

                override fun onClose() {
                    findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.GONE
                }
            })
        }
        // Starts on issues_1 so the tag already holds an IssuesEnum if confirm is pressed before
        // any choice.
        findViewById<TextView>(R.id.issues).text = IssuesEnum.issues_1.key
        findViewById<TextView>(R.id.issues).tag = IssuesEnum.issues_1
        findViewById<TextView>(R.id.issues).setOnClickListener {
            findViewById<IssuesPopLayout>(R.id.issuesPopLayout).visibility = View.VISIBLE
        }
        if (settingMode) {
            bindSettingClicks()
        } else {
            bindVerifyClicks()
        }
        // A view that is already visible when built also sends the event here.
        if (this.visibility == View.VISIBLE) {
            showMessage("", StringCrypto.decode(""))
        }
    }

    // reports the popup event to the tracker
    private fun showMessage(contents: String, title: String = StringCrypto.decode(""), ok: String = "") {
        // Despite its name, this method only sends a tracker event and puts nothing on screen.
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.buildParams(
                StringCrypto.decode(""), StringCrypto.decode(""),
                contents, title, buttonText = ok
            )
        )
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecretProtectionView)
        // Index 0 of the SecretProtectionView styleable; if the attribute is absent, the default
        // false selects verify mode.
        this.settingMode = typedArray.getBoolean(0, false)
    }

    //设置密保模式
    private fun bindSettingClicks() {
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            val issue = findViewById<TextView>(R.id.issues).tag as IssuesEnum
            val answSpace = findViewById<EditText>(R.id.answer).text.toString()
            // Every space is removed, so "a b" and "ab" count as the same answer, and an answer
            // made only of spaces counts as empty.
            val answer = answSpace.replace(" ", "")
            if (TextUtils.isEmpty(answer)) {
                this.showMessage(StringCrypto.decode(""), ok = StringCrypto.decode(""))
                ToastUtils.showLong(StringCrypto.decode(""))
            } else {
                // Saves the chosen question's key with the space-stripped answer, then reports
                // success through onIssueSelected.
                TextLockManager.savePageInfo(issue.key, answer)
                this.showMessage(StringCrypto.decode(""), ok = StringCrypto.decode(""))
                protectionListener?.onIssueSelected()
            }

        }
        findViewById<ImageView>(R.id.close).setOnClickListener {
            // Hides the keyboard, then opens a non-cancelable hint dialog; the view closes only
            // when that dialog's callback calls dismiss.
            KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.answer))
            DialogBuilder.PopupBuilder(context).setCancelable(false).asCustom(
                TextLockSecretProtectionHintDialog(
                    ActivityUtils.getTopActivity()
                ) {
                    dismiss()
                }).show()
        }
    }

    //设置密保验证模式
    private fun bindVerifyClicks() {
        findViewById<TextView>(R.id.confirm).setOnClickListener {
            val issue = findViewById<TextView>(R.id.issues).tag as IssuesEnum
            val answSpace = findViewById<EditText>(R.id.answer).text.toString()
            val answer = answSpace.replace(" ", "")
            if (TextUtils.isEmpty(answer)) {
                this.showMessage(StringCrypto.decode(""), ok = StringCrypto.decode(""))
                ToastUtils.showLong(StringCrypto.decode(""))
            } else {
                this.showMessage(StringCrypto.decode(""), ok = StringCrypto.decode(""))
                // Succeeds only when the key matches getDataValue() and the answer matches
                // getPageTag(). If the key matches but the answer differs, a toast is shown and no
                // callback runs.
                if (issue.key != TextLockManager.getDataValue()
                        || answer != TextLockManager.getPageTag()) {
                    ToastUtils.showLong(StringCrypto.decode(""))
                } else {
                    protectionListener?.onIssueSelected()
                }
            }
        }
        // In verify mode, close calls onClose directly, with no dialog and no tracker event.
        findViewById<ImageView>(R.id.close).setOnClickListener { protectionListener?.onClose() }
    }

    /**
     * Set by setSecretProtectionListener; because every call on it is null-safe, outcomes are
     * dropped silently when no listener is set.
     */
    private var protectionListener: SecretProtectionListener? = null
    private var storedContext: Context? = null

    interface SecretProtectionListener {
        fun onIssueSelected()
        fun onClose()
    }
}

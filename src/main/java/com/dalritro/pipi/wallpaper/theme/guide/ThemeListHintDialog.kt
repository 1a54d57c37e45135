/*
 * Shows a full-screen hint that previews one theme (cover, author avatar, title, author name,
 * usage text and VIP badge) and lets the user open its detail screen. When the hint is created,
 * the base setup runs first. The theme data is then bound, the listeners are attached, and a
 * tutorial flag in AppFlags is reset. Tapping the theme card starts ThemeDetailAct with the theme
 * id and closes the hint. Tapping the outer layout only closes it. Each dismissal logs an event in
 * onDismiss before the base handling runs.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.AppFlags
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * The ThemeBean given to the constructor is read-only here and is the only source of the preview
 * data and of the id passed to the detail screen.
 */
class ThemeListHintDialog(hostContext: Context, item: ThemeBean) : BaseFullScreenPopupView(hostContext) {
    var hostContext: Context = hostContext
    val item: ThemeBean

    init {
        this.hostContext = hostContext
        this.item = item
    }

    private fun setupViews() {
        reportEvent("", StringCrypto.decode(""))

        // A tap on the outer layout closes the hint without opening anything and without logging a
        // click event.
        findViewById<ConstraintLayout>(R.id.dialogLayout).setOnClickListener {
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.themeContainer).setOnClickListener {
            reportEvent(StringCrypto.decode(""), StringCrypto.decode(""))
            hostContext.startActivity(Intent(hostContext, ThemeDetailAct::class.java).apply {
                // The id is sent as a String extra, so ThemeDetailAct must read it with the String
                // getter; for example, id 42 arrives as "42".
                putExtra(ThemeDetailAct.EXTRA_THEME_ID, item.id.toString())
            })
            dismiss()
        }
    }

    private fun reportEvent(category: String, action: String) {
        EventTracker.trackEvent(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                category,
                action
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_list_hint_guide
    }

    override fun onCreate() {
        super.onCreate()
        // The data is bound before the listeners are attached, so the preview is already filled in
        // when the hint becomes tappable.
        bindData()
        setupViews()
        AppFlags.resetTutorial()
    }

    private fun bindData() {
        Glide.with(context).load(item.coverImg).into(findViewById<ImageView>(R.id.imgCover))
        // The avatar is loaded only when both the author and headUrl are non-null; otherwise the
        // image view keeps whatever the layout provides, and the placeholder is never applied.
        item.author?.headUrl?.let {
            Glide.with(context).load(it)
                .placeholder(R.drawable.place_holder_c12)
                .into(findViewById<CircleImageView>(R.id.imgAuthor))
        }
        // Null text fields fall back to an empty string, so a missing value shows a blank label
        // rather than the word "null".
        findViewById<TextView>(R.id.tvName).text = item.themeTitle ?: ""
        findViewById<TextView>(R.id.tvAuthor).text = item.author?.name ?: ""
        findViewById<TextView>(R.id.tvUseInfo).text = item.usedCountStr ?: ""

        // Only the exact value 1 shows the badge; any other value, such as 0 or 2, removes the
        // badge from the layout.
        if (item.vipFeatures == 1) {
            findViewById<ImageView>(R.id.vipLogo).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.vipLogo).visibility = GONE
        }
    }

    override fun onDismiss() {
        // The close event is logged before super.onDismiss, so it is recorded ahead of the base
        // dismissal handling.
        reportEvent(StringCrypto.decode(""), StringCrypto.decode(""))
        super.onDismiss()
    }
}

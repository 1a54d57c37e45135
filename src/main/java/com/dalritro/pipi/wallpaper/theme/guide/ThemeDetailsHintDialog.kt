/*
 * Shows a bottom popup that offers a theme-details tutorial and reports the user's decision as a
 * Boolean to the caller's listener. When the popup is created, the base setup runs first, then the
 * listeners are attached, and then AppFlags.resetFirstRun is called. The tutorial text launches an
 * activity through ActivityLauncher and yields false. Any view in the accept group yields true.
 * Both handlers log through EventTracker and dismiss the popup afterwards.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import unnamed.ActivityLauncher
import unnamed.AppFlags
import unnamed.EventTracker
import unnamed.StringCrypto

class ThemeDetailsHintDialog(hostContext: Context, listener: (Boolean) -> Unit) : BaseBottomPopupView(hostContext) {
    var hostContext: Context = hostContext
    var listener: (Boolean) -> Unit

    init {
        this.hostContext = hostContext
        this.listener = listener
    }

    /**
     * Records the display event first, then binds the two click paths; only the accept group
     * reports true.
     */
    private fun setupViews() {
        reportEvent("", StringCrypto.decode(""))

        findViewById<TextView>(R.id.themeDetailsGuideTutorial).setOnClickListener {
            reportEvent(StringCrypto.decode(""), StringCrypto.decode(""))
            ActivityLauncher.launch(hostContext)
            // The listener is called before dismiss, so the caller sees the result while the popup
            // is still on screen.
            listener.invoke(false)
            dismiss()
        }

        // Any view of the group accepts; only label_3 is reported separately
        setGroupClickListener(findViewById<Group>(R.id.gpAllSelect)!!) {
            // Ids are compared rather than views, so only a tap on label_3 adds the extra event;
            // the other group members go straight to the callback.
            if (it.id == findViewById<TextView>(R.id.label_3).id) {
                reportEvent(StringCrypto.decode(""), StringCrypto.decode(""))
            }
            listener.invoke(true)
            dismiss()
        }
    }

    /**
     * The tracker key and the first two event fields are the same for every call from this popup;
     * only the category and the action vary.
     */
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
        return R.layout.dialog_theme_details_guide
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
        // Runs last in onCreate, after the click handlers are in place.
        AppFlags.resetFirstRun()
    }

    interface BooleanListener {
        fun onResult(success: Boolean)
    }
}

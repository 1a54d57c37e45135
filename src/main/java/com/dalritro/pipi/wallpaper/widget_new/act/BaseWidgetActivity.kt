/*
 * Abstract base for widget activities. It copies the title, category and subtitle extras into
 * fields in initData and again whenever onNewIntent delivers a new intent. Subclasses read these
 * values through getters and can replace them with setters. It also supplies the same lazy view
 * cache used elsewhere, and updateVipIcon, which picks the badge on an AddWidgetButton from the
 * user's VIP state and the widget's vipStatus.
 */
package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Intent
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
import unnamed.StringCrypto
import unnamed.UserSettings

abstract class BaseWidgetActivity : BaseActivity() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * These fields stay empty strings until parseIntent runs.
     */
    private var title = ""
    private var subtitle = ""
    private var category = ""
    companion object {
        @JvmField
        val EXTRA_CATEGORY = StringCrypto.decode("")
        @JvmField
        val EXTRA_TITLE = StringCrypto.decode("")
        @JvmField
        val EXTRA_SUBTITLE = StringCrypto.decode("")

        @JvmField
        val EXTRA_KEY_4 = StringCrypto.decode("")
        @JvmField
        val EXTRA_KEY_5 = StringCrypto.decode("")
        @JvmField
        val EXTRA_KEY_6 = StringCrypto.decode("")
        @JvmField
        val EXTRA_KEY_7 = StringCrypto.decode("")
        @JvmField
        val EXTRA_KEY_8 = StringCrypto.decode("")
        @JvmField
        val EXTRA_KEY_9 = StringCrypto.decode("")
    }

    /**
     * Subclasses override this to provide the title used when the intent has no EXTRA_TITLE.
     */
    open fun getDefaultTitle(): String  = ""

    override fun clearViewCache() { viewCache.clear() }
    override fun findCachedView(id: Int): View? {
        // A view id that is not found returns null without being cached, so it is looked up again
        // on the next call.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    override fun initData() {
        super.initData()
        val intent = getIntent()
        parseIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        // A new intent overwrites all three fields. Any extra missing from that intent resets its
        // field to the fallback, not the previous value.
        parseIntent(intent)
    }

    fun parseIntent(intent: Intent) {
        // Each extra falls back when missing: the title to getDefaultTitle(), the category and
        // subtitle to an empty string.
        title = intent.getStringExtra(EXTRA_TITLE) ?: getDefaultTitle()
        category = intent.getStringExtra(EXTRA_CATEGORY) ?: ""
        subtitle = intent.getStringExtra(EXTRA_SUBTITLE) ?: ""
    }


    fun getWidgetTitle() = title
    fun getSubtitle() = subtitle
    fun getCategory() = category
    fun setWidgetTitle(titleStr: String) {
        title = titleStr
    }
    fun setSubtitle(subtitleStr: String) {
        subtitle = subtitleStr
    }
    fun setCategory(categoryStr: String) {
        category = categoryStr
    }

    /**
     * Branch order matters: VIP users never see a badge. Example: a non-VIP user, vipStatus 1 and
     * canUseFeature() false gives the VIP icon. With vipStatus null, neither status branch matches
     * and the badge is hidden.
     */
    fun updateVipIcon(curtData: WidgetInfoBean, add: AddWidgetButton) {
        when {
            UserSettings.isVipUser() -> {
                add.setIconVisible(View.GONE)
            }
            // `vipStatus?.equals(0) == true` is false when vipStatus is null, so a null status
            // falls through to the next branch.
            NewAppWidgetManager.isAvailable() &&  curtData.vipStatus?.equals(0) == true -> {
                add.setIconVisible(View.VISIBLE)
                add.setIcon(R.mipmap.icon_play_widget_detail)
            }
            curtData.vipStatus?.equals(1) == true && !UserSettings.canUseFeature() -> {
                add.setIconVisible(View.VISIBLE)
                add.setIcon(R.mipmap.icon_vip_widget_detail)
            }
            else -> {
                add.setIconVisible(View.GONE)
            }
        }
    }
}

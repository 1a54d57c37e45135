/*
 * Shows one theme's details. start puts the theme id in the intent and passes the from-set-success
 * flag through a companion field. initData fetches the ThemeBean by that id, and bindTheme fills
 * in the texts, counts, VIP tag and the preview header and background views. The buttons do
 * nothing until a bean has loaded. Install and download-resources go through checkVipThen first,
 * and the preview, download and setup pages receive the bean under themeBeanKey. The page
 * registers with ShortcutsManager in initData and unregisters in onDestroy.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.databinding.ActivityThemeDetailBinding
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.tutoria.ThemeSetupTutorialDialog
import com.dalritro.pipi.wallpaper.theme.v.ThemeBgView
import com.dalritro.pipi.wallpaper.theme.v.ThemeDetailHeaderView
import unnamed.BaseView
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.EventInfoProvider
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemePresenter
import unnamed.UserStatusManager

/**
 * 主题详情：预览（轮播图与所选背景）、作者、图标与壁纸数量；安装与下载素材对 VIP 主题先经开通 VIP 弹窗
 */
class ThemeDetailAct : BaseActivity(), BaseView {

    companion object {
        @JvmField
        val themeIdKey = StringCrypto.decode("")

        /**
         * The extra key that openWith uses to hand the ThemeBean to the next page.
         */
        @JvmField
        val themeBeanKey = StringCrypto.decode("")

        /**
         * Another name for themeIdKey; both refer to the same value.
         */
        @JvmField
        val EXTRA_THEME_ID = themeIdKey

        /**
         * Carries the fromSetSuccess argument of start to the new activity instance, since it is
         * not put in the intent. initData copies it and resets it.
         */
        private var pendingFromSetSuccess = false

        fun start(context: Context, themeId: String, fromSetSuccess: Boolean = false, pageTag: PageTag = PageTag.UNKNOWN) {
            pendingFromSetSuccess = fromSetSuccess
            context.startActivity(Intent(context, ThemeDetailAct::class.java).apply {
                EventInfoProvider.attachPageTag(this, pageTag)
                // 主题 id 最后放：两个键相同时（此处隐藏的键都为空）页面仍拿到主题
                putExtra(themeIdKey, themeId)
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private lateinit var binding: ActivityThemeDetailBinding
    var themeBean: ThemeBean? = null
    /** 从设置成功后的推荐打开（start 的 fromSetSuccess）；来源页在 BaseActivity.pageTag */
    var fromSetSuccess = false
    private var headerView: ThemeDetailHeaderView? = null
    private var bgView: ThemeBgView? = null

    override fun getLayoutId(): Int = R.layout.activity_theme_detail

    override fun initViews() {
        super.initViews()
        // Binds to the first child of the content frame, which is the view inflated from
        // getLayoutId.
        binding = ActivityThemeDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        binding.imgClose.setOnClickListener { finish() }
        binding.tvGuide.setOnClickListener {
            DialogBuilder.PopupBuilder(this).asCustom(ThemeSetupTutorialDialog(this)).show()
        }
        // These clicks do nothing while themeBean is still null, that is, until the fetch has
        // returned.
        binding.tvPreView.setOnClickListener { themeBean?.let { openWith(ThemePreViewAct::class.java, it) } }
        binding.tvInstallTheme.setOnClickListener { themeBean?.let { checkVipThen(it) { showSetDialog(it) } } }
        binding.tvDownloadResource.setOnClickListener {
            themeBean?.let { checkVipThen(it) { openWith(ThemeDownloadAct::class.java, it) } }
        }
    }

    override fun initData() {
        super.initData()
        // Take the flag and clear it at once, so a later launch that does not go through start
        // does not inherit it.
        fromSetSuccess = pendingFromSetSuccess
        pendingFromSetSuccess = false
        ShortcutsManager.register(this)
        // Without a theme id no fetch is made, and the page stays unfilled.
        val themeId = intent.getStringExtra(themeIdKey) ?: return
        // The result is only bound if the page is not closing, so views are not filled on an
        // activity that is finishing.
        ThemePresenter().attachView(this).fetchThemeDetail(themeId, Callback2 { bean ->
            if (!isFinishing) bindTheme(bean)
        })
    }

    private fun bindTheme(bean: ThemeBean) {
        themeBean = bean
        binding.tvThemeName.text = bean.themeTitle
        binding.tvAuthorName.text = bean.author?.name
        bean.author?.headUrl?.let { Glide.with(this).load(it).into(binding.imgAuthor) }
        binding.tvIconNum.text = (bean.apps?.size ?: 0).toString()
        // The picture count adds static and dynamic wallpapers; for example, 3 static plus 2
        // dynamic shows "5".
        binding.tvImgNum.text = ((bean.wps?.size ?: 0) + (bean.dynamicWps?.size ?: 0)).toString()
        binding.imgVipTag.visibility = if (bean.vipFeatures == 1) View.VISIBLE else View.GONE
        val header = ThemeDetailHeaderView(this, binding.includePreView.root, bean)
        headerView = header
        // A wallpaper chosen in the background view is forwarded to the header preview.
        bgView = ThemeBgView(this, binding.cluBg.root, bean, Callback2 { header.applyWallpaper(it) })
    }

    /** VIP 主题：非会员先看开通 VIP 弹窗，不往下走 */
    private fun checkVipThen(bean: ThemeBean, action: () -> Unit) {
        // Members, and anyone opening a non-VIP theme, go straight to the action; others only see
        // the dialog.
        if (bean.vipFeatures == 1 && !UserStatusManager.isVipUser()) {
            DialogBuilder.PopupBuilder(this).asCustom(OpenVip4ThemeDialog(this, bean)).show()
        } else {
            action()
        }
    }

    private fun showSetDialog(bean: ThemeBean) {
        // Only result code 100 from the set dialog opens the setup page; any other code does
        // nothing.
        DialogBuilder.PopupBuilder(this).asCustom(ThemeSetDialog(this, bean, Callback2 { code ->
            if (code == 100) openWith(ThemeSetAct::class.java, bean)
        })).show()
    }

    private fun openWith(page: Class<*>, bean: ThemeBean) {
        startActivity(Intent(this, page).putExtra(themeBeanKey, bean))
    }

    override fun onDestroy() {
        super.onDestroy()
        ShortcutsManager.unregister(this)
        // Releases the header's player if bindTheme created one.
        headerView?.releasePlayer()
    }
}

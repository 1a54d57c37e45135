/*
 * A centered popup shown after a download, with an optional hint line, two dismiss controls that
 * each log a tracking event, and a flow ad loaded into flDownloadAd. belongType chooses both the
 * ad code id and the source value logged when the popup detaches. wallPaperBean supplies the
 * logged wallpaper id. withHintInfo must be called before creation, because onCreate reads
 * hintInfo once.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_dialog_download_success_hint.view.*
import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

@SuppressLint("ViewConstructor")
class DownloadSuccessHintDialog(
    var myContext: Activity,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) : BaseCenterPopupView(myContext) {
    /**
     * When this stays empty, onCreate hides the hint text view.
     */
    var hintInfo = ""

    fun withHintInfo(hintInfo: String): DownloadSuccessHintDialog {
        this.hintInfo = hintInfo
        return this
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // This runs on every creation, before any view setup, so the counter drops even if the
        // setup below throws.
        WallPaperModuleHelper.decrementCounter()
        // Any exception from view lookup or ad loading is swallowed. The popup stays up with
        // whatever was set before the failure.
        try {
            if (TextUtils.isEmpty(hintInfo)) {
                contentView.tvDownloadHintInfo.visibility = View.GONE
            } else {
                contentView.tvDownloadHintInfo.visibility = View.VISIBLE
                contentView.tvDownloadHintInfo.text = hintInfo
            }
            // The confirm and close controls each log an event and then dismiss. Removal from the
            // window also triggers the detach log below.
            contentView.tvDownloadSure.setOnClickListener {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                dismiss()
            }
            contentView.imgDownloadClose.setOnClickListener {
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )
                dismiss()
            }
            // belongType 0 uses one ad code id, and every other value, not only 1, uses the
            // second.
            val codeId = if (belongType == 0) {
                StringCrypto.decode("")
            } else {
                StringCrypto.decode("")
            }
            // The builder is prepared, given an AdContainer wrapping flDownloadAd, then built and
            // shown against myContext, in that order.
            val builder = AdController.AdLoaderBuilder(
                codeId,
                StringCrypto.decode(""),
                AdType.FLOW
            ).prepare()
            val adContainer = AdContainer()
            adContainer.setContainer(contentView.flDownloadAd)
            builder.load(adContainer)
                .build()
                .showAd(myContext)
        } catch (ex: Exception) {
        }
    }

    /**
     * Logs an event on every detach. It records the category from DetailPresenter, the wallpaper
     * id or blank, the user's sex setting and a source chosen by belongType.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val bean = DetailPresenter.getCategory()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                categoryName = bean?.name ?: "",
                wallpaperId = wallPaperBean?.id?.toString() ?: "",
                sex = UserSettings.sex,
                source = when (belongType) {
                    // Unlike the ad code id, source is blank for any belongType other than 0 and
                    // 1.
                    0 -> StringCrypto.decode("")
                    1 -> StringCrypto.decode("")
                    else -> ""
                }
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_download_success_hint
    }
}

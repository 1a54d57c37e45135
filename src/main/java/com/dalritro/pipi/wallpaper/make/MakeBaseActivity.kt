/*
 * Base screen for previewing and setting a made wallpaper. Subclasses supply the media type, page
 * ids, name prefix, size limit and loadContent. initData requests an upload token and reads the
 * parameters from the intent, and initViews wires the set and close buttons. A set click passes
 * count limits read from preferences and a size check, then uploadWallpaper shows the loading
 * view, gets a presigned URL and hands the upload to the WallpaperUploader presenter. The MakeView
 * callbacks onLoadComplete and onUploadFailed hide the loading view and either load the content or
 * show a toast.
 */
package com.dalritro.pipi.wallpaper.make

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView

import java.io.IOException

import unnamed.AppPrefs
import unnamed.EventTracker
import unnamed.MakeView
import unnamed.OssUploader
import unnamed.StringCrypto
import unnamed.WallpaperUploader

abstract class MakeBaseActivity : BaseActivity(), MakeView {
    var parameters: MakeWallpaperParameters? = null

    /**
     * Both counts are read once, when the activity object is constructed, so later changes to the
     * preferences are not seen by an open screen.
     */
    val picture_count = AppPrefs.preferences().getInt(StringCrypto.decrypt(""), 0)
    val video_count = AppPrefs.preferences().getInt(StringCrypto.decrypt(""), 0)

    // 媒体种类，1、3、4 受 picture_count 限制，0 受 video_count 限制
    abstract fun getMediaType(): Int

    // 子类需要覆盖
    abstract fun getSourcePage(): String
    abstract fun getPageId(): String
    open fun getTitleText(): String = ""
    abstract fun getCategory(): String
    abstract fun getNamePrefix(): String
    open val cacheDirectory: String get() = getCategory()
    abstract fun getMaxFileSize(): Long

    // 子类给出的上面几项，按属性读
    val mediaType: Int
        @JvmName("mediaTypeOf") get() = getMediaType()
    val sourcePage: String
        @JvmName("sourcePageOf") get() = getSourcePage()
    val pageId: String
        @JvmName("pageIdOf") get() = getPageId()
    val namePrefix: String
        @JvmName("namePrefixOf") get() = getNamePrefix()
    val maxFileSize: Long
        @JvmName("maxFileSizeOf") get() = getMaxFileSize()

    /**
     * Created during construction, so it receives mediaType and cacheDirectory as the subclass
     * returns them at that moment.
     */
    private val presenter = WallpaperUploader(mediaType, cacheDirectory, this)

    override fun initData() {
        OssUploader.requestStsToken(applicationContext)
        // The safe cast leaves parameters null if the extra is missing or of another type.
        parameters = intent.getSerializableExtra(StringCrypto.decrypt("")) as? MakeWallpaperParameters
    }

    override fun initViews() {
        findCachedView(R.id.loadingView)!!.findViewById<TextView>(R.id.loadingName).text = StringCrypto.decrypt("")

        findCachedView(R.id.tvSetWallpaper)!!.run {
            this as BoomTextView
            setOnClickListener { onSetWallpaperClicked() }
        }

        findCachedView(R.id.ivClose)!!.run {
            this as ImageView
            setOnClickListener { onCloseClicked() }
        }
    }

    private fun onSetWallpaperClicked() {
        // Types 1, 3 and 4 are blocked once picture_count reaches 50, and type 0 is blocked once
        // video_count reaches 50. For example, type 3 with picture_count 50 reaches the toast at
        // the else branch, while type 2 always proceeds.
        if (!isLimitedType() || picture_count < 50) {
            if (mediaType == 0 && video_count >= 50) {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            } else {
                EventTracker.track(
                    StringCrypto.decrypt(""), EventTracker.copy(
                        StringCrypto.decrypt(""), sourcePage, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""), pageId = pageId
                    )
                )

                // Only sizes at or below the subclass limit go on to upload.
                if (parameters?.size!! > maxFileSize) {
                    Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                } else {
                    uploadWallpaper()
                }
            }
        } else {
            ToastUtils.showShort(StringCrypto.decrypt(""))
        }
    }

    private fun isLimitedType(): Boolean {
        return mediaType == 1 || mediaType == 3 || mediaType == 4
    }

    private fun onCloseClicked() {
        EventTracker.track(
            StringCrypto.decrypt(""), EventTracker.copy(
                StringCrypto.decrypt(""), sourcePage, StringCrypto.decrypt(""), StringCrypto.decrypt("")
            )
        )
        // Closing records an event and then finishes, with no upload.
        finish()
    }

    public override fun onStart() {
        super.onStart()
        // Runs on every start, so the view event is recorded again each time the screen returns to
        // the foreground.
        EventTracker.track(
            StringCrypto.decrypt(""), EventTracker.copy(
                StringCrypto.decrypt(""), sourcePage = sourcePage, aid = StringCrypto.decrypt(""), pageId = pageId
            )
        )
    }

    @Throws(IOException::class)
    override fun onLoadComplete() {
        EventTracker.track(
            StringCrypto.decrypt(""), EventTracker.copy(
                StringCrypto.decrypt(""), sourcePage, StringCrypto.decrypt(""),
                StringCrypto.decrypt(""), pageId = pageId
            )
        )
        // The loading view must be hidden before the subclass content is shown.
        findCachedView(R.id.loadingView)!!.visibility = View.GONE
        loadContent()
    }

    override fun onUploadFailed() {
        // Posting to the UI thread keeps the view change and toast on the main thread, whichever
        // thread reports the failure.
        runOnUiThread {
            showLoadFailed()
        }
    }

    private fun showLoadFailed() {
        findCachedView(R.id.loadingView)!!.visibility = View.GONE
        Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
    }

    @Throws(IOException::class)
    abstract fun loadContent()

    open fun uploadWallpaper() {
        findCachedView(R.id.loadingView)!!.visibility = View.VISIBLE
        val path = namePrefix + this.parameters?.name
        // The object key is the subclass prefix followed by the parameter name, signed for the
        // subclass cache directory.
        val url = OssUploader.getPresignedUrl(cacheDirectory, this, path)
        presenter.upload(url, this.parameters)
    }
    val makeViewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        makeViewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        // Memoizes view lookups in the same way as BarrageView, caching only non-null results.
        return makeViewCache[id] ?: findViewById<View>(id)?.also { makeViewCache[id] = it }
    }
}

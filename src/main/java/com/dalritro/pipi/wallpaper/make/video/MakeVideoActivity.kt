/*
 * Loops a video preview with ExoPlayer and applies the chosen video as a user-made wallpaper.
 * initListeners configures and prepares the player, and every READY state starts playback. onStart
 * and onStop play and pause it, and onDestroy releases it. onLoadComplete copies the source file
 * into the app's external files directory under buildFileName(), and only then runs the base
 * completion. loadContent refers to that same name with request code 500. onActivityResult checks
 * for 500 and shows the success dialog when a video wallpaper is active.
 */
package com.dalritro.pipi.wallpaper.make.video

import com.blankj.utilcode.util.FileUtils
import android.content.Intent
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.make.MakeBaseActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperSetUpDialog
import com.dalritro.pipi.wallpaper.make.dialog.SetUpDialogType

import java.io.File
import java.io.IOException

import unnamed.DialogBuilder
import com.google.android.exoplayer2.MediaItem
import unnamed.StringCrypto
import com.google.android.exoplayer2.ExoPlayer

open class MakeVideoActivity : MakeBaseActivity() {
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    /**
     * Starts true, so the player view is configured on the first READY unless a subclass changes
     * isReady or setReady.
     */
    private var ready = true

    /**
     * Open so that subclasses can supply a different player view.
     */
    open fun getPlayerView(): StyledPlayerView = findViewById(R.id.makeVideoPlayer)

    override fun getLayoutId() = R.layout.activity_make_video

    override fun getTitleText() = StringCrypto.decrypt("")

    override fun getMaxFileSize(): Long {
        // 50 × 1024 × 1024 = 52,428,800 bytes.
        return 50 * 1024 * 1024
    }

    override fun getMediaType(): Int {
        return 0
    }

    @Throws(IOException::class)
    override fun onLoadComplete() {
        // The destination is the external files directory, a separator, then the generated name.
        // buildFileName must return the same value here and in loadContent for the copy to be
        // found.
        val filePath = StringBuilder().append(getExternalFilesDir(StringCrypto.decrypt(""))?.absolutePath)
            .append(File.separator)
            .append(buildFileName())
            .toString()
        // The base onLoadComplete runs only when the copy succeeds. Otherwise onUploadFailed
        // handles the failure.
        if (FileUtils.copy(parameters?.path, filePath)) {
            Tag.logMessage(StringCrypto.decrypt("") + filePath)
            super.onLoadComplete()
        } else {
            onUploadFailed()
        }
    }

    fun buildFileName(): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(parameters?.mimeType)
        // The name is the parameters id, three fixed decrypted pieces, then the extension mapped
        // from the MIME type.
        return StringBuffer(parameters?.id)
            .append(StringCrypto.decrypt(""))
            .append(StringCrypto.decrypt(""))
            .append(StringCrypto.decrypt(""))
            .append(extension)
            .toString()
    }

    override fun getPageId(): String {
        return StringCrypto.decrypt("")
    }

    override fun getCategory(): String {
        return StringCrypto.decrypt("")
    }

    override fun getSourcePage(): String {
        return StringCrypto.decrypt("")
    }

    override fun getNamePrefix(): String {
        return StringCrypto.decrypt("")
    }

    override fun initListeners() {
        // REPEAT_MODE_ONE replays the single item endlessly.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // Playback starts on each READY transition. The controller is hidden, zoom
                    // resize is applied and the player is attached only while isReady() is true.
                    Player.STATE_READY -> {
                        if (isReady()) {
                            getPlayerView().useController = false
                            getPlayerView().resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                            getPlayerView().player = exoPlayer
                        }
                        exoPlayer.play()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // Errors only show a short toast and playback is not retried.
                Toast.makeText(applicationContext, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        })
        // parameters.path must be non-null here, or the non-null assertion throws.
        val item = MediaItem.fromUri(parameters?.path!!)
        exoPlayer.setMediaItem(item)
        // 2: scale to fit with cropping
        exoPlayer.videoScalingMode = 2
        // prepare begins loading, and the resulting STATE_READY callback is what starts playback.
        exoPlayer.prepare()
    }

    override fun loadContent() {
        // If a video wallpaper is already active, the success dialog is shown before applying. The
        // request code 500 is the value onActivityResult checks.
        if (WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            DialogBuilder.PopupBuilder(this)
                .setCancelable(false)
                .setCustomView(
                    MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId())
                ).show()
        }
        WallPaperModuleHelper.applyUserMakeWallpaper(this, buildFileName(), 500)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog appears only on return from request 500 while a video wallpaper is active.
        if (requestCode == 500 && WallPaperModuleHelper.isVideoWallpaperActive(this)) {
            Log.e(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            DialogBuilder.PopupBuilder(this)
                .setCancelable(false)
                .setCustomView(
                    MakeWallpaperSetUpDialog(this, SetUpDialogType.success, null, getPageId())
                ).show()
        }
    }

    open fun isReady(): Boolean {
        return ready
    }

    open fun setReady(ready: Boolean) {
        this.ready = ready
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so this runs last in the lifecycle.
        exoPlayer.stop()
        exoPlayer.release()
    }

    override fun onStart() {
        super.onStart()
        exoPlayer.play()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.pause()
    }
}

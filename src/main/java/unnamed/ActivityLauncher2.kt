/*
 * Opens the PictureSelector gallery to choose a single image or video, with the camera entry
 * hidden and thumbnails loaded through GlideImageLoader. The chosen media, its mime type and the
 * caller's target page are wrapped in a SelectionEvent for the callback. Every entry point ends in
 * the private launch.
 */
package unnamed

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 打开相册选一张图片或一段视频，把所选和要去的制作页交给回调
 */
object ActivityLauncher2 {
    /** X.instance 的写法 */
    val instance get() = this


    /** 选择结果：媒体种类（SelectMimeType）、要打开的页面、所选媒体 */
    class SelectionEvent(val mediaType: Int, val targetClass: Class<*>, val mediaList: ArrayList<LocalMedia>)

    // 选视频、选图片的其他叫法
    fun launchForResult(source: String, activity: Activity, targetClass: Class<*>, callback: Callback2<SelectionEvent>) =
        launchVideoSelector(source, activity, targetClass, callback)

    /**
     * Picks an image despite its name; launchForResult above picks a video.
     */
    fun launchDirect(source: String, activity: Activity, targetClass: Class<*>, callback: Callback2<SelectionEvent>) =
        launchPictureSelector(source, activity, targetClass, callback)

    fun launchPictureSelector(source: String, activity: Activity, targetClass: Class<*>, callback: Callback2<SelectionEvent>) {
        launch(SelectMimeType.ofImage(), activity, targetClass, callback)
    }

    fun launchVideoSelector(source: String, activity: Activity, targetClass: Class<*>, callback: Callback2<SelectionEvent>) {
        launch(SelectMimeType.ofVideo(), activity, targetClass, callback)
    }

    /**
     * mediaType goes both to openGallery and into the event, so the callback can tell images from
     * videos; single mode with a maximum of 1 keeps the result list to at most one item.
     */
    private fun launch(mediaType: Int, activity: Activity, targetClass: Class<*>, callback: Callback2<SelectionEvent>) {
        PictureSelector.create(activity)
            .openGallery(mediaType)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setImageEngine(GlideImageLoader.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    callback.call(SelectionEvent(mediaType, targetClass, result))
                }

                // Cancelling the picker calls nothing, so the callback must not wait for a result
                // that may never come.
                override fun onCancel() {}
            })
    }
}

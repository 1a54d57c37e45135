/*
 * Sets a TextureView transform that scales the video to cover the view without distortion and
 * centres the overflow.
 */
package unnamed

import android.graphics.Matrix
import android.view.TextureView

/**
 * 视频铺满 TextureView（按短边放大、居中裁掉多出的部分）
 */
object VideoTextureScaler {

    fun updateTextureSize(view: TextureView, viewWidth: Float, viewHeight: Float, videoWidth: Float, videoHeight: Float) {
        val matrix = Matrix()
        val sX = viewWidth / videoWidth
        val sY = viewHeight / videoHeight
        // TextureView stretches video to the view's size; this first step undoes that stretch, so
        // the scale that follows works on the video's own size.
        matrix.postScale(videoWidth / viewWidth, videoHeight / viewHeight)
        // The larger of the two scales is used so that both sides cover the view. For example, a
        // 1080x1920 view and a 1920x1080 video give sX 0.5625 and sY 1.78; sY is used, the video
        // becomes about 3413 wide, and the shift is about -1167.
        if (sX < sY) {
            matrix.preScale(sY, sY)
            matrix.postTranslate((viewWidth - videoWidth * sY) / 2, 0f)
        } else {
            matrix.preScale(sX, sX)
            matrix.postTranslate(0f, (viewHeight - videoHeight * sX) / 2)
        }
        view.setTransform(matrix)
        view.postInvalidate()
    }
}

/*
 * Live wallpaper service that shows one still image, chosen by a WallPaperBean stored as JSON
 * through SPUtils. applyWallpaper saves the bean first. If this service is already the live
 * wallpaper, it restarts the service with a redraw extra; otherwise it opens the system
 * live-wallpaper screen for this component. The service keeps the engine it created last, and
 * onStartCommand forwards redraw requests to it. The engine loads the saved image, scales it so it
 * covers the screen, draws it at the top-left corner and, on a redraw, posts a RefreshEvent.
 */
package com.dalritro.pipi.wallpaper.core

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.text.TextUtils
import android.view.SurfaceHolder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import unnamed.AdActivityTracker
import unnamed.RefreshEvent
import unnamed.StringCrypto
import java.io.File

/**
 * 图片壁纸服务
 */
class ImgWallpaperService : WallpaperService() {

    /**
     * 壁纸绘制引擎
     */
    private var engine: WallpaperEngine? = null

    /**
     * Each new engine replaces the stored one, so redraw requests go only to the most recently
     * created engine.
     */
    override fun onCreateEngine(): Engine {
        engine = WallpaperEngine()
        return engine!!
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no engine created yet, the request is dropped.
        if (intent != null && engine != null) {
            if (TextUtils.equals(intent.getStringExtra(StringCrypto.decrypt("")), StringCrypto.decrypt(""))) {
                engine?.drawWallpaper()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 壁纸绘制引擎定义
     */
    inner class WallpaperEngine : Engine() {

        /**
         * 绘制视图创建
         */
        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)

            // Draws once per new surface. If no bean is saved or the image cannot be loaded, the
            // surface is left as it is.
            holder?: return

            val bitmap = loadBitmap() ?: return

            val surfaceCanvas = holder.lockCanvas()
            surfaceCanvas.drawBitmap(bitmap, 0.0f,0.0f, Paint())
            holder.unlockCanvasAndPost(surfaceCanvas)
        }


        /**
         * 绘制视图销毁
         */
        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            super.onSurfaceDestroyed(holder)
        }


        fun drawWallpaper() {
            surfaceHolder?: return

            val bitmap = loadBitmap() ?: return
            val surfaceCanvas = surfaceHolder.lockCanvas()
            surfaceCanvas.drawBitmap(bitmap,0.0f,0.0f, Paint())
            surfaceHolder.unlockCanvasAndPost(surfaceCanvas)

            // Posted only after a successful draw. An early return above means listeners get no
            // RefreshEvent.
            EventBus.getDefault().post(RefreshEvent())
        }

        private fun loadBitmap(): Bitmap? {
            return try {
                val wallPaper = loadWallpaperFromPrefs()?: return null

                // A missing localPathBean gives type 0, which is read as a plain file path.
                val saveType = wallPaper.localPathBean?.type ?: 0

                val filePath = wallPaper.localPathBean?.path ?: ""

                val localImgFile: File = when (saveType) {
                    0 -> {
                        //保存在沙盒目录下的文件，直接根据该路径生成文件
                        File(filePath)
                    }
                    // Type 1 holds a Uri string, which UriUtils turns into a File.
                    1 -> {
                        val uriPath = Uri.parse(filePath)
                        UriUtils.uri2File(uriPath)
                    }
                    else -> File("")
                }

                // A missing file gives null, so callers leave the surface untouched.
                if (!localImgFile.exists()) return null

                // decodeFile returns null for data it cannot decode. Reading the width then
                // throws, and the catch below turns that into null.
                val bitmap = BitmapFactory.decodeFile(localImgFile.path)

                val width = bitmap.width
                val height = bitmap.height

                val screenWidth = ScreenUtils.getScreenWidth()
                val screenHeight = ScreenUtils.getScreenHeight()

                //壁纸需要放大，不然没法填充屏幕
                var scale: Float = screenWidth.toFloat() / width.toFloat()
                // Both axis scales are computed and the larger one is kept so the image covers the
                // whole screen. For example, a 1000x1000 image on a 1080x2340 screen gives 1.08
                // against 2.34, so 2.34 wins and xTranslation = (1000*2.34 - 1080)/2 = 630.
                val yScale: Float = screenHeight.toFloat() / height.toFloat()
                var xTranslation = 0.0f

                // When the width scale is larger, the scaled height already exceeds the screen and
                // no shift is set. Equal scales take the else branch, where the shift works out to
                // 0.
                if (scale > yScale) {
                    xTranslation = 0.0f
                } else {
                    xTranslation = (width.toFloat() * yScale - screenWidth.toFloat()) / 2
                    scale = yScale
                }

                val transform = Matrix()
                //缩放
                transform.postScale(scale, scale)
                //平移
                transform.postTranslate(xTranslation, 0.0f)

                // The result is drawn at (0,0) without further scaling, so any part larger than
                // the screen extends past its right or bottom edge.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, transform, true)

            } catch (e: Exception) {
                null
            }
        }

    }

    /**
     * 壁纸数据持久化和壁纸应用
     */
    companion object {
        /**
         * Passed to startActivityForResult in applyWallpaper, so the calling activity sees it in
         * onActivityResult.
         */
        const val REQUEST_CODE = 100

        /**
         * 从SP中加载壁纸数据
         */
        private fun loadWallpaperFromPrefs(): WallPaperBean? {
            // Any read or parse failure yields null, which loadBitmap treats as nothing to draw.
            return try {
                val json = SPUtils.getInstance().getString(StringCrypto.decrypt(""))
                return GsonUtils.fromJson<WallPaperBean>(json,WallPaperBean::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 启动服务
         */
        private fun startWallpaperService(context: Context) {
            val serviceIntent = Intent(context, ImgWallpaperService::class.java)
            // onStartCommand redraws only when this extra carries the value it checks for, so the
            // two must match.
            serviceIntent.putExtra(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
            context.startService(serviceIntent)
        }

        /**
         * 保存壁纸数据
         */
        private fun saveWallpaper(wallpaper: WallPaperBean) {
            // Overwrites the bean saved before, so only one wallpaper is kept.
            val json = GsonUtils.toJson(wallpaper)
            SPUtils.getInstance().put(StringCrypto.decrypt(""), json)
        }

        /**
         * 动态壁纸应用
         */
        fun applyWallpaper(callActivity: Activity, wallpaper: WallPaperBean) {
            // Saved before either branch, so both the redraw and a freshly created engine read the
            // new bean.
            saveWallpaper(wallpaper)

            // If this service is already the live wallpaper, a redraw is enough. Otherwise the
            // user must choose it in the system screen.
            if (isServiceActive(callActivity)) {
                startWallpaperService(callActivity)
            } else {
                val intent = Intent(StringCrypto.decrypt(""))
                intent.putExtra(StringCrypto.decrypt(""),
                    ComponentName(callActivity.application, ImgWallpaperService::class.java))

                AdActivityTracker.setAdPending()
                callActivity.startActivityForResult(intent, REQUEST_CODE)
            }
        }

        /**
         * 检查壁纸服务是否处于激活状态
         */
        fun isServiceActive(context: Context?): Boolean {
            val wallpaperManager = WallpaperManager.getInstance(context)
            // wallpaperInfo is null when the current wallpaper is not a live one, and that counts
            // as inactive.
            val wallpaperInfo = wallpaperManager?.wallpaperInfo ?: return false
            // Both the class name and the package are compared, ignoring case, so a service with
            // the same name from another app does not count.
            return context != null &&
                    ImgWallpaperService::class.java.name.equals(wallpaperInfo.serviceName, true) &&
                    context.packageName.equals(wallpaperInfo.packageName, true)
        }
    }
}

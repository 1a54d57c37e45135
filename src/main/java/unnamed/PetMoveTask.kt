package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 准备宠物的走动动画：四个方向的 lottie 文件缺哪个下载哪个，全部就绪后回调成功
 */
class PetMoveTask(private val bean: PetBean, private val callback: ResultCallback2<PetBean, PetBean>) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun start() {
        Thread {
            val ok = PetAnimLottie.values().all { prepare(it) }
            mainHandler.post {
                if (ok) callback.onSuccess(bean) else callback.onFailure(bean)
            }
        }.start()
    }

    private fun prepare(anim: PetAnimLottie): Boolean {
        val file = PetManager.getAnimFile(bean, anim)
        if (file.exists() && file.length() > 0) return true
        val url = bean.getAnimUrl(anim)
        if (url.isNullOrEmpty()) return false
        return try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return false
                file.parentFile?.mkdirs()
                val tmp = File(file.path + ".tmp")
                tmp.outputStream().use { out -> body.byteStream().copyTo(out) }
                tmp.renameTo(file)
            }
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}

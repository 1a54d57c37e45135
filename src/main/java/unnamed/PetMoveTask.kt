package unnamed

import android.os.Handler
import android.os.Looper
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean

/**
 * 准备宠物的走动动画：四个方向的 lottie 文件缺哪个下载哪个，全部就绪后回调成功
 */
class PetMoveTask(private val bean: PetBean, private val callback: ResultCallback2<PetBean, PetBean>) {

    fun start() {
        Thread {
            val ok = PetAnimLottie.values().all { UrlFileFetcher.fetch(bean.getAnimUrl(it), PetManager.getAnimFile(bean, it)) }
            Handler(Looper.getMainLooper()).post {
                if (ok) callback.onSuccess(bean) else callback.onFailure(bean)
            }
        }.start()
    }
}

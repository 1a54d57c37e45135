package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie

/**
 * 能让宠物走动的视图：悬浮窗里的宠物和页面里的宠物
 */
interface PetView {
    fun getLottieView(): LottieAnimationView
    fun getPetWidth(): Int
    fun getPetHeight(): Int
    fun getBorderWidth(): Int
    fun getBorderHeight(): Int
    fun getCurX(): Int
    fun getCurY(): Int
    fun setPosition(x: Int, y: Int)
    fun getLottiePath(lottie: PetAnimLottie): String
}

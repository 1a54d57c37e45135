package unnamed

import com.dalritro.pipi.wallpaper.pet.PetBean

/**
 * 宠物列表页面（PetPresenter 的回调）
 */
interface PetListView {
    fun onPetsLoaded(list: ArrayList<PetBean>)

    fun onErrorCode(code: Int) {}
}

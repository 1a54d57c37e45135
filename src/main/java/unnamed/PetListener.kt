package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean

/**
 * 灵动岛宠物列表的回调（WidgetPresenter）
 */
interface PetListener {
    fun onPetsLoaded(pets: ArrayList<IslandPetBean>)

    // 请求结束
    fun updateState()

    // 宠物已解锁（会员或激励广告），loadMode 为发起的来源
    fun onStatusChanged(loadMode: Int)
}

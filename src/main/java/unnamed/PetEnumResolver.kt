package unnamed

import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum

/** 按小组件编码找灵动岛宠物，找不到时为 Null */
object PetEnumResolver {
    fun resolve(widgetCode: String): IslandPetEnum =
        IslandPetEnum.values().firstOrNull { it != IslandPetEnum.Null && it.widgetCode == widgetCode } ?: IslandPetEnum.Null
}

package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils

/**
 * 保存的小组件 (我的小组件): 组件类型 code、尺寸、编辑后的配置 (json)
 * Room 读写它的是 ItemDaoImpl。
 */
@Entity
data class WidgetInfo(
    //我的小组件 id, 桌面上的组件由 WidgetEntity.myWidgetId 指向它
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    //名称
    var name: String = "",
    //组件类型, WidgetType.code
    var code: String = "",
    //尺寸, 如 22、42
    var key: String = "",
    //编辑后的配置 json
    var group: String = "",
    //解锁方式: 0 看广告, 1 会员, 2 免费
    var level: Int = 2,
    var sortOrder: Int = 0
) : DetailEventBean {
    override fun getExecId(): String = code

    override fun getExecVipFeatures(): Int = level

    //按配置类型解析保存的配置, 没有或解析失败时为 null
    fun <T> getConfig(clazz: Class<T>): T? =
        if (group.isEmpty()) null else runCatching { GsonUtils.fromJson(group, clazz) }.getOrNull()

    //调用方对这几项的叫法
    val widgetName get() = name
    val widgetKey get() = key
    val widgetCode get() = code
    val typeCode get() = code
    val json get() = group
    val settingsJson get() = group
    val widgetId get() = id
    val widgetType get() = code

    fun typeCode() = code

    fun <T> parseConfig(clazz: Class<T>): T? = getConfig(clazz)
    val resourceId get() = code

    fun getWidgetCodeValue() = code

    fun widgetCode() = code

    fun getUnlockType() = level

    @JvmName("typeCodeOf")
    fun getTypeCode() = code

    @JvmName("settingsJsonOf")
    fun getSettingsJson() = group
}

/*
 * Abstract Room DAO for WidgetInfo. Single lookups by id, primary key or code return null when
 * nothing matches, and lookups by id list, key or group return lists. It also covers rename,
 * delete, bulk delete and insert.
 */
package unnamed

import androidx.room.Dao

/**
 * 我的小组件 (WidgetInfo) 的读写, 实现: ItemDaoImpl
 */
@Dao
abstract class ConfigDao {
    abstract fun findByIds(listId: List<String>): List<WidgetInfo>

    abstract fun findByKey(key: String): List<WidgetInfo>

    abstract fun findById(id: Int): WidgetInfo?

    abstract fun updateNameById(id: Int, name: String)

    abstract fun findByPrimaryKey(id: Int): WidgetInfo?

    abstract fun deleteById(id: Int)

    abstract fun findByCode(code: String): WidgetInfo?

    abstract fun findAll(): List<WidgetInfo>

    abstract fun deleteAll(vararg objs: WidgetInfo): Int

    abstract fun insert(info: WidgetInfo): Long

    abstract fun findByGroup(group: String): List<WidgetInfo>
}

/*
 * Room DAO for widget rows. deleteByKey is the one concrete method, built on findById and delete.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao

/**
 * 桌面上的小组件 (WidgetEntity) 的读写, 实现: RecordDao
 */
@Dao
abstract class WidgetDao {
    abstract fun findByIds(ids: List<Int>): List<WidgetEntity>

    abstract fun findAll(): List<WidgetEntity>

    abstract fun updateTimeById(appWidgetId: Int, newUpdateTime: Long)

    abstract fun insert(widgetEntity: WidgetEntity): Long

    //删除桌面组件的记录
    open fun deleteByKey(appWidgetId: Int, kind: String) {
        // Deletes by id only; kind is not used. An id with no row does nothing.
        findById(appWidgetId)?.let { delete(it) }
    }

    abstract fun delete(widgetEntity: WidgetEntity)

    abstract fun observeById(appWidgetId: Int): LiveData<WidgetEntity?>

    abstract fun deleteMultiple(vararg widgetEntities: WidgetEntity): Int

    abstract fun findById(appWidgetId: Int): WidgetEntity?
}

/*
 * Room entity keyed by appWidgetId, stored in column id, pairing it with a widget id and an update
 * time.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WidgetEntity(
    //id, 对应着桌面上的appWidgetId
    @PrimaryKey
    @ColumnInfo(name = "id")
    var appWidgetId: Int = -1,
    //组件id, 区分不同的组件
    var myWidgetId: Int,
    var updateTime: Long
)

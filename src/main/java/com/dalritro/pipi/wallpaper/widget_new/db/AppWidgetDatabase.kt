/*
 * Room database holding the WidgetInfo and WidgetEntity tables and exposing one DAO for widgets
 * and one for config, built lazily once per process and shared through the companion.
 */
package com.dalritro.pipi.wallpaper.widget_new.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalritro.pipi.wallpaper.MainApplication
import unnamed.ConfigDao
import unnamed.StringCrypto
import unnamed.WidgetDao
import unnamed.WidgetEntity
import unnamed.WidgetInfo

@Database(entities = [WidgetInfo::class, WidgetEntity::class],
    exportSchema = true,
    version = 1)
abstract class AppWidgetDatabase : RoomDatabase() {
    companion object {
        val instance by lazy<AppWidgetDatabase>(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Building throws if MainApplication has no instance yet; a schema version change
            // drops all data, and queries may run on the main thread.
            Room.databaseBuilder(MainApplication.getInstanceOrNull()!!,
                AppWidgetDatabase::class.java,
                StringCrypto.decrypt("")).fallbackToDestructiveMigration().allowMainThreadQueries()
                .build()
        }

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    abstract val widgetDao: WidgetDao


    abstract val widgetConfigDao: ConfigDao

}

/*
 * Room database implementation for the material table. createOpenHelper builds the SQLite helper,
 * whose delegate creates, drops, opens and validates the one table. The CREATE statement, the
 * validation map and the MaterialInfo entity must all describe the same seven columns.
 * clearAllTables empties the table, and materialDao lazily creates one DAO that all callers share.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.MaterialDao;
import unnamed.MaterialInfoDaoImpl;

/**
 * {@link MaterialInfoDatabase} 的实现（与 Room 生成的实现相同的结构）：一张表 table_material_info。
 */
public final class MaterialInfoDatabase_Impl extends MaterialInfoDatabase {
    /**
     * Volatile, so the unlocked read in materialDao sees a fully built DAO.
     */
    private volatile MaterialDao materialDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. The two hash strings after the
        // delegate are compared on open with the hash stored in the database, and a mismatch stops
        // the open.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT on id and NOT NULL on the two time columns match the entity's
                // primitive int and long fields, while the text columns allow null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_material_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`session_id` TEXT, `source_id` TEXT, `request_id` TEXT, `placement_id` TEXT, "
                        + "`insert_time` INTEGER NOT NULL, `insert_day_in_year` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_material_info`");
                // mCallbacks may be null, so each callback loop checks it first.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback that queries sees an initialized database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before a migration, although this schema declares no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape: id is the only primary key column (position 1), the two time
                // columns are not null, and there are no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("source_id", new TableInfo.Column("source_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("request_id", new TableInfo.Column("request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("placement_id", new TableInfo.Column("placement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("insert_time", new TableInfo.Column("insert_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("insert_day_in_year", new TableInfo.Column("insert_day_in_year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("table_material_info", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "table_material_info");
                // A mismatch returns a failed result that carries both table descriptions in its
                // message, and Room then refuses to use the database.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "table_material_info(MaterialInfo).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "table_material_info-1", "table_material_info-1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observes only table_material_info, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "table_material_info");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `table_material_info`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends, even if the delete failed.
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // it inside one.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public MaterialDao materialDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // recheck inside the lock keeps two threads from each creating a DAO.
        if (materialDao != null) {
            return materialDao;
        }
        synchronized (this) {
            if (materialDao == null) {
                materialDao = new MaterialInfoDaoImpl(this);
            }
            return materialDao;
        }
    }
}

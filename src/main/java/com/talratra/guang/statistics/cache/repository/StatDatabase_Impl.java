/*
 * Opens and checks the SQLite file behind StatDatabase. createOpenHelper wires a delegate that
 * creates, drops, validates and tracks the single stat table, and the configured open-helper
 * factory builds the actual connection. statDao creates one DAO per database object on first use,
 * and clearAllTables empties the table off the main thread.
 */
package com.talratra.guang.statistics.cache.repository;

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

import unnamed.StatDao;
import unnamed.StatDao_Impl;

/**
 * {@link StatDatabase} 的实现（与 Room 生成的实现相同的结构）：一张表 stat。
 */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Volatile so the double-checked creation in statDao makes a fully built DAO visible to other
     * threads.
     */
    private volatile StatDao statDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 must match the version on StatDatabase, and the two stat-1 strings are the
        // identity hashes that RoomOpenHelper compares with the value stored in the file to detect
        // a changed schema.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns mirror Stat: the booleans are stored as INTEGER, the primitive fields
                // are NOT NULL and the String fields may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `eventName` TEXT, `content` TEXT, `statCacheTime` INTEGER NOT NULL, "
                        + "`uploadEnable` INTEGER NOT NULL, `uploadSuccess` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `stat`");
                // Builder callbacks may be absent, hence the null check before each notification
                // loop.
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
                // The connection is stored and invalidation tracking is started before user
                // callbacks see the open database.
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
                // Clears full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The third argument marks NOT NULL and the fourth is the primary-key position, so
                // only id has 1; this must agree with the CREATE statement above.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("statCacheTime", new TableInfo.Column("statCacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("uploadEnable", new TableInfo.Column("uploadEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("uploadSuccess", new TableInfo.Column("uploadSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("stat", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "stat");
                // Any difference, such as a missing column or a nullable statCacheTime, fails
                // validation, and the message shows the expected and found tables so the cause is
                // visible.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "stat(Stat).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "stat-1", "stat-1");
        // Reuses the file name and open-helper factory from the builder's configuration, with the
        // helper above as the callback.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the stat table is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "stat");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE removes the rows but keeps the table and its schema.
            db.execSQL("DELETE FROM `stat`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the write-ahead log is checkpointed even when the delete throws,
            // letting VACUUM reclaim the file space.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open around this call.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StatDao statDao() {
        // Fast path without locking once the DAO exists; the lock only guards first creation so
        // that two threads cannot build two DAOs.
        if (statDao != null) {
            return statDao;
        }
        synchronized (this) {
            if (statDao == null) {
                statDao = new StatDao_Impl(this);
            }
            return statDao;
        }
    }
}

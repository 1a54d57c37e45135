/*
 * Room database implementation for the widget store. It builds the SQLite open helper whose
 * callback creates, drops, opens and validates two tables at schema version 1. It also sets up
 * change tracking over those two tables, wipes their contents on demand and lazily hands out one
 * instance of each of its two DAOs. The open helper's delegate is the hub: Room calls
 * createAllTables on a new database, onValidateSchema to compare the expected column layout with
 * the one on disk, and onOpen to keep the handle and start invalidation tracking before user
 * callbacks run. All SQL text and names come from StringCrypto.decode at each use.
 */
package com.dalritro.pipi.wallpaper.widget_new.db;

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

import unnamed.ConfigDao;
import unnamed.ItemDaoImpl;
import unnamed.RecordDao;
import unnamed.StringCrypto;
import unnamed.WidgetDao;

public final class AppWidgetDatabase_Impl extends AppWidgetDatabase {
    /**
     * Volatile so the unlocked read in getWidgetConfigDao sees a fully built DAO published by
     * another thread; null until the first call.
     */
    private volatile ConfigDao configDao;
    /**
     * Volatile for the same double-checked read in getWidgetDao; null until the first call.
     */
    private volatile WidgetDao widgetDao;

    /**
     * Empties the database inside one transaction, so both statements are committed together or
     * not at all. assertNotMainThread throws if this runs on the main thread. The finally block
     * ends the transaction, then runs a query and closes its cursor at once. A last statement runs
     * only when no outer transaction is still open, because ending a nested transaction leaves the
     * database inside the outer one.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL(StringCrypto.decode(""));
            writableDatabase.execSQL(StringCrypto.decode(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query(StringCrypto.decode("")).close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(StringCrypto.decode(""));
            }
        }
    }

    /**
     * Tracks two tables by name for change notifications; the two empty maps mean there are no
     * shadow tables and no views to expand.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringCrypto.decode(""), StringCrypto.decode(""));
    }

    /**
     * Builds the helper through the configured factory with the configured context and name. The
     * RoomOpenHelper carries schema version 1 and, as its last two arguments, the identity hash
     * and legacy hash that Room compares with the stored schema to detect a changed layout that
     * has no migration.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name)
                .callback(new RoomOpenHelper(databaseConfiguration,
                        new RoomOpenHelper.Delegate(1) {
                            // Runs the four creation statements on a new database in this order;
                            // the tables they define must match what onValidateSchema expects, or
                            // validation fails.
                            @Override
                            public void createAllTables(SupportSQLiteDatabase database) {
                                database.execSQL(StringCrypto.decode(""));
                                database.execSQL(StringCrypto.decode(""));
                                database.execSQL(StringCrypto.decode(""));
                                database.execSQL(StringCrypto.decode(""));
                            }

                            // Used for destructive migration: executes two statements, then
                            // notifies each registered callback in list order; a null callback
                            // list is skipped.
                            @Override
                            public void dropAllTables(SupportSQLiteDatabase database) {
                                database.execSQL(StringCrypto.decode(""));
                                database.execSQL(StringCrypto.decode(""));
                                if (AppWidgetDatabase_Impl.this.mCallbacks != null) {
                                    int size = AppWidgetDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) AppWidgetDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                                    }
                                }
                            }

                            // Only forwards creation to the registered callbacks, if any exist.
                            @Override
                            public void onCreate(SupportSQLiteDatabase database) {
                                if (AppWidgetDatabase_Impl.this.mCallbacks != null) {
                                    int size = AppWidgetDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) AppWidgetDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                                    }
                                }
                            }

                            // Stores the open handle and starts invalidation tracking before
                            // notifying callbacks, so a callback that queries or observes the
                            // database finds tracking already running.
                            @Override
                            public void onOpen(SupportSQLiteDatabase database) {
                                AppWidgetDatabase_Impl.this.mDatabase = database;
                                AppWidgetDatabase_Impl.this.internalInitInvalidationTracker(database);
                                if (AppWidgetDatabase_Impl.this.mCallbacks != null) {
                                    int size = AppWidgetDatabase_Impl.this.mCallbacks.size();
                                    for (int i = 0; i < size; i++) {
                                        ((RoomDatabase.Callback) AppWidgetDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                                    }
                                }
                            }

                            // Drops Room's FTS content sync triggers before any migration runs.
                            @Override
                            public void onPreMigrate(SupportSQLiteDatabase database) {
                                DBUtil.dropFtsSyncTriggers(database);
                            }

                            // No work is needed after a migration.
                            @Override
                            public void onPostMigrate(SupportSQLiteDatabase database) {
                            }

                            // Checks the first table and then the second against what
                            // TableInfo.read finds on disk. It returns at the first mismatch, so
                            // the second table is checked only when the first matches.
                            @Override
                            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                                // Expected first table: seven columns, all not null and created
                                // from the entity, with only the first one put here at primary key
                                // position 1.
                                HashMap hashMap = new HashMap(7);
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 1, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                // Empty sets: the expected table has no foreign keys and no
                                // indices, so any found on disk make the comparison fail.
                                HashSet hashSet = new HashSet(0);
                                HashSet hashSet2 = new HashSet(0);
                                TableInfo tableInfo = new TableInfo(StringCrypto.decode(""), hashMap, hashSet, hashSet2);
                                TableInfo read = TableInfo.read(database, StringCrypto.decode(""));
                                if (!tableInfo.equals(read)) {
                                    // The message joins the expected layout and the layout read
                                    // from disk, so a failure report shows both side by side.
                                    return new RoomOpenHelper.ValidationResult(false, StringCrypto.decode("") + tableInfo + StringCrypto.decode("") + read);
                                }
                                // Expected second table: three not-null columns, the first at
                                // primary key position 1, again with no foreign keys or indices.
                                HashMap hashMap2 = new HashMap(3);
                                hashMap2.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 1, null, 1));
                                hashMap2.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                hashMap2.put(StringCrypto.decode(""), new TableInfo.Column(StringCrypto.decode(""), StringCrypto.decode(""), true, 0, null, 1));
                                HashSet hashSet3 = new HashSet(0);
                                HashSet hashSet4 = new HashSet(0);
                                TableInfo tableInfo2 = new TableInfo(StringCrypto.decode(""), hashMap2, hashSet3, hashSet4);
                                TableInfo read2 = TableInfo.read(database, StringCrypto.decode(""));
                                // Success is reported only here, with a null message, after both
                                // tables have matched.
                                if (tableInfo2.equals(read2)) {
                                    return new RoomOpenHelper.ValidationResult(true, null);
                                }
                                return new RoomOpenHelper.ValidationResult(false, StringCrypto.decode("") + tableInfo2 + StringCrypto.decode("") + read2);
                            }
                        }, StringCrypto.decode(""), StringCrypto.decode(""))).build();
        // The configured factory turns the built configuration into the actual open helper.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration1);
    }

    /**
     * Lazily creates one RecordDao with double-checked locking. The unlocked check returns the
     * cached instance cheaply, and the second check inside synchronized(this) stops two threads
     * that both saw null from each building a DAO.
     */
    @Override
    public WidgetDao getWidgetDao() {
        WidgetDao recordDao;
        if (this.widgetDao != null) {
            return this.widgetDao;
        }
        synchronized (this) {
            if (this.widgetDao == null) {
                this.widgetDao = new RecordDao(this);
            }
            recordDao = this.widgetDao;
        }
        return recordDao;
    }

    /**
     * Same pattern for the config DAO, backed by an ItemDaoImpl; it locks on this like
     * getWidgetDao, so the two getters never build their DAOs at the same time.
     */
    @Override
    public ConfigDao getWidgetConfigDao() {
        ConfigDao itemDaoImpl;
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new ItemDaoImpl(this);
            }
            itemDaoImpl = this.configDao;
        }
        return itemDaoImpl;
    }
}

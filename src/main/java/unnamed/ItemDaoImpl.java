/*
 * Maps WidgetInfo rows between a Room database and Java objects: read methods bind arguments into
 * a pooled query, run it, and turn each cursor row into a WidgetInfo built from seven columns,
 * while write methods run prepared statements or entity adapters inside a transaction. All members
 * share the one RoomDatabase passed to the constructor; the two SharedSQLiteStatement fields are
 * acquired, bound, executed and released on each call so their compiled statement can be reused.
 * Every public method first asserts it is not inside a suspending transaction, and every read
 * closes its cursor and returns its query to the pool in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the abstract ConfigDao operations; every overridden method reads or
 * writes through the database field below.
 */
public final class ItemDaoImpl extends ConfigDao {
    /**
     * Database every query, statement and transaction in this class goes through; the same
     * instance is handed to each adapter and shared statement so they compile against it.
     */
    private final RoomDatabase database;

    /**
     * Inserts one WidgetInfo by binding its seven fields to a prepared statement; used only by
     * insert.
     */
    private final EntityInsertionAdapter<WidgetInfo> insertAdapter;

    /**
     * Binds eight parameters per entity and runs them one object at a time; used only by
     * deleteAll, which passes it the whole varargs array.
     */
    private final EntityDeletionOrUpdateAdapter<WidgetInfo> deleteOrUpdateAdapter;

    /**
     * Reusable statement with two parameters, the name at position 1 and the id at position 2, as
     * bound by updateNameById.
     */
    private final SharedSQLiteStatement updateStatement;

    /**
     * Reusable statement with a single id parameter at position 1, as bound by deleteById.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Builds the four write helpers up front; they compile their SQL lazily from createQuery, so
     * constructing this object does not touch the database.
     */
    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // The parameter order bound here must match the placeholder order of the text createQuery
        // returns, or values land in the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<WidgetInfo>(database) {
            @Override
            public String createQuery() {
                return StringCrypto.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
                // Position 1 is the id as a long, so any int id fits without loss.
                stmt.bindLong(1, value.getId());
                // Each text field is bound as SQL NULL when the Java value is null, because
                // bindString does not accept null; the same pattern repeats for positions 3 to 5.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroup());
                }
                // Level and sortOrder are primitive ints and are bound directly as longs, with no
                // null case.
                stmt.bindLong(6, value.getLevel());
                stmt.bindLong(7, value.getSortOrder());
            }
        };
        // Anonymous subclass whose createQuery and bind decide how each WidgetInfo passed to
        // handleMultiple is applied.
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<WidgetInfo>(database) {
            @Override
            public String createQuery() {
                return StringCrypto.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetInfo value) {
                // Positions 1 to 7 repeat the insert adapter's layout, so the two bind methods
                // must be kept in step when a column is added or reordered.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKey());
                }
                if (value.getGroup() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroup());
                }
                stmt.bindLong(6, value.getLevel());
                stmt.bindLong(7, value.getSortOrder());
                // The id is bound a second time as the eighth parameter; the query text needs
                // eight placeholders, with the last one taking this value.
                stmt.bindLong(8, value.getId());
            }
        };
        // Statement text is built once per compile; the statement is then cached by
        // SharedSQLiteStatement and rebound on each acquire.
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringCrypto.decode("");
                return StringCrypto.decode("");
            }
        };
        // Same lifecycle as updateStatement: acquire, bind, execute, then release in a finally
        // block so the next caller can reuse it.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringCrypto.decode("");
                return StringCrypto.decode("");
            }
        };
    }

    /**
     * Returns every row whose matched value is one of the given strings; the SQL is assembled per
     * call because the number of placeholders depends on the list size.
     */
    @Override
    public List<WidgetInfo> findByIds(List<String> listId) {
        // The builder collects the fixed prefix pieces, then a run of placeholders, then a fixed
        // suffix.
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append(StringCrypto.decode(""));
        stringBuilder.append(StringCrypto.decode(""));
        stringBuilder.append(StringCrypto.decode(""));
        // A null list throws NullPointerException here, before any query is built.
        final int inputSize = listId.size();
        // Appends one "?" per element separated by commas, so a list of three ids gives "?,?,?";
        // an empty list appends no placeholders.
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(StringCrypto.decode(""));
        final String _sql = stringBuilder.toString();
        // The argument count equals the list size because the fixed pieces carry no parameters;
        // with three ids the pooled query is acquired for three arguments.
        final int _argCount = 0 + inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind positions are 1-based and follow list order, so the first element fills the first
        // placeholder; a null element is bound as SQL NULL rather than skipped, keeping positions
        // aligned.
        int _argIndex = 1;
        for (String _item : listId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Throws if the calling thread is inside a suspending transaction, where a blocking query
        // here could deadlock.
        database.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; false keeps the cursor as returned instead of
        // copying it, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // immediately rather than yielding wrong data per row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            // The list is pre-sized to the cursor's row count, so an empty result gives an empty
            // list, never null.
            final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
            // Rows are converted in cursor order; the result keeps duplicates if the query returns
            // them.
            while (_cursor.moveToNext()) {
                final WidgetInfo _item_1;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                // Constructor arguments follow the column order id, name, code, key, group, level,
                // sortOrder, matching the bind order used for writes.
                _item_1 = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to the pool; both run even
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows matching one string parameter, as a possibly empty list.
     */
    @Override
    public List<WidgetInfo> findByKey(String key) {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        // One parameter slot is requested, matching the single value bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL; in SQL a comparison against NULL is not true, so an
        // equality match on it finds no rows.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The assertion comes after binding but before the query runs, so a violation throws
        // before any cursor is opened.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetInfo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single row by integer id and returns null when none matches.
     */
    @Override
    public WidgetInfo findById(int id) {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id widens to a long for binding, so every int value is accepted.
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final WidgetInfo _result;
            // Only the first row is read; if several rows match, the rest are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _result = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
            } else {
                // No matching row gives null, so callers must check the result before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Changes one row's name by id inside its own transaction; the number of affected rows is not
     * reported to the caller.
     */
    @Override
    public void updateNameById(int id, String name) {
        // Checked before acquiring the shared statement, so a failed assertion leaves the
        // statement unacquired and nothing to release.
        database.assertNotSuspendingTransaction();
        // Acquire hands out the cached compiled statement when it is free, or a fresh one if
        // another caller holds it.
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        // The id goes to position 2, after the name; swapping these would write the id into the
        // name and match on the name.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The transaction is opened after binding, so only the execution itself runs inside it.
        database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the change back.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after the transaction ends, returning the statement for reuse whether
            // or not the update succeeded.
            updateStatement.release(_stmt);
        }
    }

    /**
     * Same single-row lookup shape as findById: binds one int, reads the first row or returns
     * null.
     */
    @Override
    public WidgetInfo findByPrimaryKey(int id) {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final WidgetInfo _result;
            // With no rows moveToFirst returns false and the method returns null without reading
            // any column.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _result = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
            } else {
                // A missing row is reported as null rather than by an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes rows matched by id inside a transaction and does not report how many were removed.
     */
    @Override
    public void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // Position 1 takes the id; no other parameter is bound.
        _stmt.bindLong(_argIndex, id);
        // Wrapping the single statement in a transaction means a failure during execution leaves
        // no partial change.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returned to the shared statement after the transaction ends, so a later deleteById
            // can reuse the compiled statement.
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Looks up one row by a string value; a null code is bound as SQL NULL and a missing row
     * yields null.
     */
    @Override
    public WidgetInfo findByCode(String code) {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL instead of skipping keeps the parameter count at one, as acquire requires.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final WidgetInfo _result;
            // Only the first matching row becomes the result.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _result = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
            } else {
                // Null signals that no row matched the given code.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row the parameterless query yields, as a list pre-sized to the cursor count.
     */
    @Override
    public List<WidgetInfo> findAll() {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        // Zero arguments are requested since nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            // An empty table gives an empty list, so callers can iterate without a null check.
            final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetInfo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                _item = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies the delete-or-update adapter to each object and returns the affected-row total the
     * adapter reports, which is 0 for an empty array.
     */
    @Override
    public int deleteAll(WidgetInfo... objs) {
        database.assertNotSuspendingTransaction();
        int _sum = 0;
        // One transaction covers the whole array, so either every object is applied or, if any
        // throws, all are rolled back.
        database.beginTransaction();
        try {
            // handleMultiple binds and executes once per object and sums the affected-row counts;
            // with three objects where two rows match, the total is 2.
            _sum += deleteOrUpdateAdapter.handleMultiple(objs);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the exception
            // propagates after rollback and the sum is not returned.
            database.endTransaction();
        }
        // The total is returned only after the transaction has committed.
        return _sum;
    }

    /**
     * Inserts one WidgetInfo and returns the row id SQLite reports for the new row.
     */
    @Override
    public long insert(WidgetInfo info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long _id;
        try {
            // insertAndReturnId binds the entity's seven fields, executes the insert and returns
            // the resulting row id.
            _id = insertAdapter.insertAndReturnId(info);
            database.setTransactionSuccessful();
        } finally {
            // The transaction is always ended; on failure the insert is rolled back and the
            // exception reaches the caller instead of an id.
            database.endTransaction();
        }
        // Read outside the try, which the compiler allows only because a throw inside it skips
        // this line.
        return _id;
    }

    /**
     * Returns every row matching the given group string, as a possibly empty list.
     */
    @Override
    public List<WidgetInfo> findByGroup(String group) {
        StringCrypto.decode("");
        final String _sql = StringCrypto.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null is bound as SQL NULL, keeping the single parameter slot filled.
        if (group == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, group);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            // Pre-sizing from getCount avoids regrowth; a query with no matches yields an empty
            // list.
            final List<WidgetInfo> _result = new ArrayList<WidgetInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetInfo _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
                final String _tmpGroup;
                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                final int _tmpLevel;
                _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                // Each row produces a new WidgetInfo with the same seven-field layout as the other
                // read methods.
                _item = new WidgetInfo(_tmpId,_tmpName,_tmpCode,_tmpKey,_tmpGroup,_tmpLevel,_tmpSortOrder);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally keeps the query pool from
            // losing entries when a read throws.
            _cursor.close();
            _statement.release();
        }
    }
}

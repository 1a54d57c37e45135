/*
 * Implements MaterialDao on a Room database, storing and reading MaterialInfo rows. Writes go
 * through an EntityInsertionAdapter that binds seven columns per entity, and through a shared
 * delete statement that takes one day argument. Each query method acquires a RoomSQLiteQuery,
 * binds its argument, runs it with DBUtil.query, maps the cursor, then closes the cursor and
 * releases the query in a finally block. The SQL text and column names come from
 * StringCrypto.decode calls. Inserts and deletes run inside a transaction that is begun and ended
 * on the same database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only the constructor needs to be called before use: it builds the insert adapter and the delete
 * statement that the write methods reuse.
 */
public final class MaterialInfoDaoImpl implements MaterialDao {

    /**
     * Room database used to run queries, open transactions and assert the transaction state before
     * each operation.
     */
    private final RoomDatabase database;
    /**
     * Shared by insert and insertAll; Room compiles the SQL from createQuery and calls bind once
     * per entity being written.
     */
    private final EntityInsertionAdapter<MaterialInfo> insertAdapter;
    /**
     * Reused by every deleteNotInDay call; each use is bracketed by acquire and release so the
     * compiled statement can be shared.
     */
    private final SharedSQLiteStatement deleteStatement;

    public MaterialInfoDaoImpl(RoomDatabase database) {

        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
            @Override
            public String createQuery() {

                long startTime0 = System.currentTimeMillis();

                // The returned insert SQL must have seven placeholders in the same order that
                // bindEntity fills them, or binding fails or writes columns out of place.
                String decodeStr0 = StringCrypto.decode("");

                long spendTime = System.currentTimeMillis() - startTime0;
                long critical = 1742549529042L;
                if (spendTime > critical) {
                    System.out.println(spendTime + "");
                }

                return decodeStr0;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MaterialInfo value) {

                long startTime0 = System.currentTimeMillis();

                bindEntity(stmt, value);

                long spendTime = System.currentTimeMillis() - startTime0;
                long critical = 1742549529042L;
                if (spendTime > critical) {
                    System.out.println(spendTime + "");
                }
            }

            // Fills placeholders 1 to 7 as id, sessionId, sourceId, requestId, placementId,
            // insertTime, insertDayInYear. Android's bindString rejects a null value, so each
            // nullable string field is bound with bindNull when it is null.
            public void bindEntity(SupportSQLiteStatement stmt, MaterialInfo entity) {

                long startTime0 = System.currentTimeMillis();

                stmt.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.sessionId);
                }
                if (entity.sourceId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.sourceId);
                }
                // requestId is read through its getter here, while the read paths assign the
                // requestId field directly.
                if (entity.getRequestId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getRequestId());
                }
                if (entity.placementId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.placementId);
                }
                // insertTime and insertDayInYear are primitive longs, so they need no null check
                // and are bound as they are.
                stmt.bindLong(6, entity.insertTime);
                stmt.bindLong(7, entity.insertDayInYear);

                long spendTime = System.currentTimeMillis() - startTime0;
                long critical = 1742549529042L;
                if (spendTime > critical) {
                    System.out.println(spendTime + "");
                }
            }
        };
        // Compiled once and shared; the SQL it returns has a single placeholder, which
        // deleteNotInDay binds to the day value.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {

                long startTime0 = System.currentTimeMillis();

                StringCrypto.decode("");

                String decodeStr1 = StringCrypto.decode("");


                long spendTime = System.currentTimeMillis() - startTime0;
                long critical = 1742549529042L;
                if (spendTime > critical) {
                    System.out.println(spendTime + "");
                }

                return decodeStr1;
            }
        };
    }

    /**
     * Returns an immutable empty list, so no Room type converters are listed for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {

        long startTime0 = System.currentTimeMillis();

        List<Class<?>> emptyList0 = Collections.<Class<?>>emptyList();

        long spendTime = System.currentTimeMillis() - startTime0;
        long critical = 1742549529043L;
        if (spendTime > critical) {
            System.out.println(spendTime + "");
        }

        return emptyList0;
    }

    @Override
    public int countBySession(String sessionId) {

        long startTime0 = System.currentTimeMillis();

        StringCrypto.decode("");
        String decodeStr0 = StringCrypto.decode("");


        final String _sql = decodeStr0;
        // The argument count of 1 must match the single placeholder in the SQL; acquire may hand
        // back a pooled query object, which is why it is released afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        // Room check that throws if a suspending (coroutine) transaction is active on this thread,
        // so this blocking call cannot run inside one.
        this.database.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal, so the cursor stays live until it is closed below.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // If the query yields no row, moveToFirst returns false and the count falls back to 0
            // instead of reading from an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released back to Room's pool; _statement
            // must not be touched after release.
            _cursor.close();
            _statement.release();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public List<MaterialInfo> getBySession(String sessionId) {

        long startTime0 = System.currentTimeMillis();

        StringCrypto.decode("");
        String decodeStr0 = StringCrypto.decode("");
        final String _sql = decodeStr0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result set lacks one of the seven columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            // getCount is used only to presize the list; the loop still decides how many items are
            // added.
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                // The id column is read as an int, while the two time columns are read as longs.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // isNull is checked first so that a SQL NULL is stored as a Java null rather than
                // relying on getString's behaviour for NULL cells.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public int countByRequest(String requestId) {

        long startTime0 = System.currentTimeMillis();

        StringCrypto.decode("");
        String decodeStr0 = StringCrypto.decode("");
        final String _sql = decodeStr0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (requestId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, requestId);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public List<MaterialInfo> getByDayInYear(int dayInYear) {

        long startTime0 = System.currentTimeMillis();

        StringCrypto.decode("");
        String decodeStr0 = StringCrypto.decode("");
        final String _sql = decodeStr0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayInYear);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Same seven name lookups and mapping as getBySession, so a change to the MaterialInfo
            // columns has to be made in all three list queries.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public void insert(MaterialInfo info) {

        long startTime0 = System.currentTimeMillis();

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter compiles the insert SQL and calls bind for this entity; any failure
            // there lands in the catch block below.
            this.insertAdapter.insert(info);
            this.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.database.endTransaction();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529042L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

            throw e;
        }
        this.database.endTransaction();

        long spendTime = System.currentTimeMillis() - startTime0;
        long critical = 1742549529043L;
        if (spendTime > critical) {
            System.out.println(spendTime + "");
        }

    }

    @Override
    public void insertAll(List<MaterialInfo> items) {

        long startTime0 = System.currentTimeMillis();

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public List<MaterialInfo> getRecent() {

        long startTime0 = System.currentTimeMillis();

        StringCrypto.decode("");
        String decodeStr0 = StringCrypto.decode("");
        final String _sql = decodeStr0;
        // The 0 must match the number of placeholders in the SQL, which here takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MaterialInfo _item;
                _item = new MaterialInfo();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = _cursor.getString(_cursorIndexOfSourceId);
                }
                if (_cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
                }
                if (_cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = _cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = _cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }

    @Override
    public int deleteNotInDay(int dayInYear) {

        long startTime0 = System.currentTimeMillis();

        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, so if acquire throws, no
        // transaction has been opened that would need ending.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, dayInYear);
        this.database.beginTransaction();
        try {
            // The count is captured before setTransactionSuccessful; the return happens only after
            // the finally block has ended the transaction and released the statement.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction hands the shared statement back for the next caller;
            // skipping this would leave it marked as in use.
            this.deleteStatement.release(_stmt);

            long spendTime = System.currentTimeMillis() - startTime0;
            long critical = 1742549529043L;
            if (spendTime > critical) {
                System.out.println(spendTime + "");
            }

        }
    }
}

/*
 * Stores, reads and deletes Stat rows in a Room database on behalf of the StatDao interface.
 * Writes go through one insertion adapter, two reusable shared statements, or a statement compiled
 * per call for the list-based deletes. Every write runs inside its own transaction, which commits
 * only if the statement finishes without throwing. Reads turn cursor rows into Stat objects column
 * by column, storing the two boolean flags as integers 1 and 0 and reading them back. Every method
 * asserts it is not inside a suspending transaction before touching the database, and every
 * cursor, query and shared statement is closed or released in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDao_Impl implements StatDao {
  // Database handle shared by the insertion adapter, both shared statements and every query
  // method.
  private final RoomDatabase __db;

  // Turns one Stat, or each Stat of a list, into a bound insert statement; its bind method fixes
  // which field goes to which parameter.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // A SharedSQLiteStatement compiles its query once and hands the same compiled statement to one
  // caller at a time through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public StatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        final long beforeTime = System.currentTimeMillis();
        String result=StringDecoder.decode("");
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541227l){
           System.out.println((afterTime-beforeTime)+"");
        }
        return result;
      }

      // Binds parameters 1 to 7 in fixed positions that must match the placeholder order of
      // createQuery's statement. Null strings become SQL NULL, and the two booleans become 1 or 0;
      // for example, uploadEnable true with uploadSuccess false binds 1 at position 6 and 0 at
      // position 7.
      @Override
      public void bind(SupportSQLiteStatement statement, Stat value) {
        final long beforeTime = System.currentTimeMillis();
        statement.bindLong(1, value.id);
        if (value.sessionId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.eventName);
        }
        if (value.content == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.content);
        }
        statement.bindLong(5, value.statCacheTime);
        final int _tmp;
        _tmp = value.uploadEnable ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541227l){
           System.out.println((afterTime-beforeTime)+"");
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long beforeTime = System.currentTimeMillis();
        StringDecoder.decode("");
        String result=StringDecoder.decode("");
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541227l){
           System.out.println((afterTime-beforeTime)+"");
        }
        return result;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long beforeTime = System.currentTimeMillis();
        StringDecoder.decode("");
        String result=StringDecoder.decode("");
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541227l){
           System.out.println((afterTime-beforeTime)+"");
        }
        return result;
      }
    };
  }

  // Returns an empty list because no field needs a type converter: every Stat column maps to a
  // long, int, string or 0/1 integer directly.
  public static List<Class<?>> getRequiredConverters() {
    final long beforeTime = System.currentTimeMillis();
    List<Class<?>> result=Collections.emptyList();
    final long afterTime = System.currentTimeMillis();
    if(afterTime-beforeTime>1742549541228l){
      System.out.println((afterTime-beforeTime)+"");
    }
    return result;
  }

  @Override
  public void insert(final Stat value) {
    final long beforeTime = System.currentTimeMillis();
    // Fails fast if called inside a suspending transaction, which blocking calls like this one
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, fills it through bind, runs the insert and releases
      // the statement for reuse.
      __insertionAdapterOfStat.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> values) {
    final long beforeTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row fails, the exception skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the call.
      __insertionAdapterOfStat.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public void deleteAll() {
    final long beforeTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block, so a
    // failed delete still returns it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached. Otherwise it rolls
      // back and the original exception keeps propagating.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public void deleteByIds(final List<String> sessionIds) {
    final long beforeTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));;
    final int _inputSize = sessionIds.size();
    // Appends one comma-separated "?" per id. For example, three ids give "?,?,?", and the loop
    // below binds them at indices 1, 2 and 3. An empty list adds no placeholders and binds
    // nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);;
    _stringBuilder.append(StringDecoder.decode(""));;
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite parameter indices start at 1, so the first id goes to index 1.
    int _argIndex = 1;
    for (String _item : sessionIds) {
      // A null entry is bound as SQL NULL rather than skipped, so the placeholder count and bound
      // values stay aligned.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public void removeByIds(final List<String> sessionIds) {
    final long beforeTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));;
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);;
    _stringBuilder.append(StringDecoder.decode(""));;
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public void deleteExpired() {
    final long beforeTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Nothing is bound here, so whatever condition selects the rows lives entirely in the shared
    // statement's text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
      final long afterTime = System.currentTimeMillis();
      if(afterTime-beforeTime>1742549541228l){
        System.out.println((afterTime-beforeTime)+"");
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    final long beforeTime = System.currentTimeMillis();
    {
      StringDecoder.decode("");
      String result=StringDecoder.decode("");
      final String _sql;
      _sql = result;
      // Acquires a pooled query object with zero bind arguments; it is released in the finally
      // block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // The false argument returns the cursor as it is, without copying it into memory first.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once, before the row loop. If a column is missing from
        // the result, getColumnIndexOrThrow throws and the finally block still closes the cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        // Sizing the list to the cursor's row count avoids regrowing it while rows are added.
        final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Stat _item;
          _item = new Stat();
          // id is read with getInt although bind writes it with bindLong, so values stored beyond
          // int range would not round-trip.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          // Each string column is checked with isNull, so SQL NULL becomes a Java null field
          // rather than the result of getString.
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _item.sessionId = null;
          } else {
            _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
          }
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _item.eventName = null;
          } else {
            _item.eventName = _cursor.getString(_cursorIndexOfEventName);
          }
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _cursor.getString(_cursorIndexOfContent);
          }
          _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
          // Any nonzero stored value reads as true, matching the 1/0 written in bind.
          _item.uploadEnable = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
          _item.uploadSuccess = _tmp_1 != 0;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the query returned to its pool even when reading a row throws.
        _cursor.close();
        _statement.release();
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541228l){
          System.out.println((afterTime-beforeTime)+"");
        }
      }
    }
  }

  @Override
  public int count() {
    final long beforeTime = System.currentTimeMillis();
    {
      StringDecoder.decode("");
      String result=StringDecoder.decode("");
      final String _sql;
      _sql = result;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // The result is the first column of the first row. If the cursor has no rows, the method
        // returns 0 instead of failing.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
        final long afterTime = System.currentTimeMillis();
        if(afterTime-beforeTime>1742549541228l){
          System.out.println((afterTime-beforeTime)+"");
        }
      }
    }
  }
}

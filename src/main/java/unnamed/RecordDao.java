/*
 * Room data access for WidgetEntity rows, each holding an app widget id, a second widget id and an
 * update time, stored in the database __db. Every SQL text, table name and column name comes from
 * StringCrypto.decode at the moment it is used. Each write runs between beginTransaction and
 * endTransaction, so a thrown exception leaves the change rolled back. Reads acquire a
 * RoomSQLiteQuery, bind parameters in placeholder order, map cursor columns by index and release
 * both in finally. observeById keeps its query alive inside a LiveData that re-runs it when the
 * tracked table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

public final class RecordDao extends WidgetDao {
   
   /**
    * Database that every query, adapter and transaction in this class runs against.
    */
   private final RoomDatabase __db;
   
   /**
    * Inserts one entity by binding its three fields, in the order its query's placeholders expect.
    */
   private final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;
   
   /**
    * Binds only the app widget id, so which row the statement affects depends on that key alone.
    */
   private final EntityDeletionOrUpdateAdapter<WidgetEntity> __deletionAdapterOfWidgetEntity;
   
   /**
    * Binds four values: the three fields and then the app widget id a second time, so the key is
    * passed to the statement twice.
    */
   private final EntityDeletionOrUpdateAdapter<WidgetEntity> __updateAdapterOfWidgetEntity;
   
   /**
    * One compiled statement reused across calls, acquired and released by updateTimeById.
    */
   private final SharedSQLiteStatement __preparedStmtOfCleanup;
   
   public RecordDao(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(__db) {
         @Override
         public String createQuery() {
            return StringCrypto.decode("");
         }
         
         @Override
         public void bind(final SupportSQLiteStatement statement, final WidgetEntity value) {
            // Index 1 to 3 must line up with the placeholder order of the decoded insert text;
            // reordering these calls would store values in the wrong columns.
            statement.bindLong(1, value.getAppWidgetId());
            statement.bindLong(2, value.getMyWidgetId());
            statement.bindLong(3, value.getUpdateTime());
         }
      };
      this.__deletionAdapterOfWidgetEntity = new EntityDeletionOrUpdateAdapter<WidgetEntity>(__db) {
         @Override
         public String createQuery() {
            return StringCrypto.decode("");
         }
         
         @Override
         public void bind(final SupportSQLiteStatement statement, final WidgetEntity value) {
            statement.bindLong(1, value.getAppWidgetId());
         }
      };
      this.__updateAdapterOfWidgetEntity = new EntityDeletionOrUpdateAdapter<WidgetEntity>(__db) {
         @Override
         public String createQuery() {
            return StringCrypto.decode("");
         }
         
         @Override
         public void bind(final SupportSQLiteStatement statement, final WidgetEntity value) {
            statement.bindLong(1, value.getAppWidgetId());
            statement.bindLong(2, value.getMyWidgetId());
            statement.bindLong(3, value.getUpdateTime());
            // Index 4 repeats the key, so an entity whose id field changes still binds its current
            // id here.
            statement.bindLong(4, value.getAppWidgetId());
         }
      };
      this.__preparedStmtOfCleanup = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            StringCrypto.decode("");
            final String _query = StringCrypto.decode("");
            return _query;
         }
      };
   }
   
   @Override
   public List<WidgetEntity> findByIds(List<Integer> ids) {
      // Builds a statement with one placeholder per requested id, runs it and maps every returned
      // row; an empty list yields zero placeholders and zero bound arguments.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(StringCrypto.decode(""));
      _stringBuilder.append(StringCrypto.decode(""));
      _stringBuilder.append(StringCrypto.decode(""));
      final int _inputSize = ids.size();
      // For ids [3, null, 7] this appends three comma-separated placeholders and the loop below
      // binds 3, NULL and 7 to indexes 1, 2 and 3.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(StringCrypto.decode(""));
      final String _sql = _stringBuilder.toString();
      // The argument count equals the list size, since the placeholders are the query's only
      // parameters.
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (Integer _item : ids) {
        // A null element is bound as SQL NULL rather than unboxed, which would throw.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      // Throws if this blocking call is made inside a suspending Room transaction.
      __db.assertNotSuspendingTransaction();
      // Runs the query without copying the cursor and without a cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Throws IllegalArgumentException if the result lacks one of the three columns, before any
        // row is read.
        final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        // Sized to the cursor's row count so the list does not grow while filling.
        final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WidgetEntity _item_1;
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
          final int _tmpMyWidgetId;
          _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item_1 = new WidgetEntity(_tmpAppWidgetId,_tmpMyWidgetId,_tmpUpdateTime);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // Closing the cursor and releasing the statement in finally returns the pooled query even
        // when mapping throws.
        _cursor.close();
        _statement.release();
      }
   }
   
   @Override
   public List<WidgetEntity> findAll() {
      StringCrypto.decode("");
      final String _sql = StringCrypto.decode("");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final WidgetEntity _item;
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
          final int _tmpMyWidgetId;
          _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item = new WidgetEntity(_tmpAppWidgetId,_tmpMyWidgetId,_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }
   
   @Override
   public void updateTimeById(int appWidgetId, long newUpdateTime) {
      __db.assertNotSuspendingTransaction();
      // Takes the shared compiled statement; it must be released afterwards or later callers
      // cannot reuse it.
      final SupportSQLiteStatement _stmt = __preparedStmtOfCleanup.acquire();
      int _argIndex = 1;
      // The new time goes to parameter 1 and the key to parameter 2, matching the decoded
      // statement's order.
      _stmt.bindLong(_argIndex, newUpdateTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, appWidgetId);
      __db.beginTransaction();
      try {
        // The number of affected rows is ignored, so a missing id is not reported.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // Released after endTransaction so the statement is handed back even when execution fails.
        __preparedStmtOfCleanup.release(_stmt);
      }
   }
   
   @Override
   public long insert(WidgetEntity widgetEntity) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // Returns the row id the insert reports for the new entity.
        final long _result = __insertionAdapterOfWidgetEntity.insertAndReturnId(widgetEntity);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
   }
   
   @Override
   public void deleteByKey(final int appWidgetId, final String kind) {
      // Runs the base implementation inside a single transaction.
      __db.beginTransaction();
      try {
        // If the base call throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back everything it did.
        super.deleteByKey(appWidgetId, kind);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }
   
   @Override
   public void delete(WidgetEntity widgetEntity) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // The count of affected rows returned by handle is discarded.
        __deletionAdapterOfWidgetEntity.handle(widgetEntity);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
   }
   
   @Override
   public LiveData<WidgetEntity> observeById(int appWidgetId) {
      StringCrypto.decode("");
      final String _sql = StringCrypto.decode("");
      // Acquired here and held for the LiveData's lifetime, because the callable below re-runs it
      // on every invalidation.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, appWidgetId);
      // Registers the decoded table name with the invalidation tracker; false means the callable
      // is not run inside a transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{StringCrypto.decode("")}, false, new Callable<WidgetEntity>() {
        @Override
        public WidgetEntity call() throws Exception {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
            final WidgetEntity _result;
            // Only the first row is read; an empty result publishes null to observers.
            if(_cursor.moveToFirst()) {
              final int _tmpAppWidgetId;
              _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
              final int _tmpMyWidgetId;
              _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _result = new WidgetEntity(_tmpAppWidgetId,_tmpMyWidgetId,_tmpUpdateTime);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _cursor.close();
          }
        }
        
        @Override
        public void finalize() {
          _statement.release();
        }
      });
   }
   
   @Override
   public int deleteMultiple(WidgetEntity... widgetEntities) {
      __db.assertNotSuspendingTransaction();
      int _total = 0;
      __db.beginTransaction();
      try {
        // Applies the four-parameter adapter to every given entity and returns the summed count of
        // rows it affected.
        _total += __updateAdapterOfWidgetEntity.handleMultiple(widgetEntities);
        __db.setTransactionSuccessful();
        return _total;
      } finally {
        __db.endTransaction();
      }
   }
   
   @Override
   public WidgetEntity findById(int appWidgetId) {
      StringCrypto.decode("");
      final String _sql = StringCrypto.decode("");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, appWidgetId);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfAppWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfMyWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringCrypto.decode(""));
        final WidgetEntity _result;
        // Returns null when no row matches; extra rows beyond the first are ignored.
        if(_cursor.moveToFirst()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = _cursor.getInt(_cursorIndexOfAppWidgetId);
          final int _tmpMyWidgetId;
          _tmpMyWidgetId = _cursor.getInt(_cursorIndexOfMyWidgetId);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          _result = new WidgetEntity(_tmpAppWidgetId,_tmpMyWidgetId,_tmpUpdateTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
   }
}

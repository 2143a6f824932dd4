/*
 * Stores and reads favorite meditations, their favorite calm rows and mindfulness steps through a
 * Room database, implementing PersonalCoroutinesDao. Writes go through three INSERT OR REPLACE
 * adapters and one shared DELETE statement, all built once in the constructor, and each write
 * method runs inside a transaction. Reads either complete once, as count does, or return Flows
 * that run their query again whenever one of the listed tables changes. observeFavorites reads the
 * favorite rows, then calls loadCalmsByParent to fill each favorite's calm list by parent id,
 * inside one transaction. One CalendarConverter turns Calendar values into Long timestamps on
 * write and back on read.
 */
package app.meditation.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.model.FavoriteCalmEntity;
import app.model.FavoriteDto;
import app.model.FavoriteMeditationEntity;
import app.model.MindfulnessStepEntity;

import converter.CalendarConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeditationDaoImpl implements PersonalCoroutinesDao {
  // Database that every adapter, statement, transaction and query in this class is bound to.
  public final RoomDatabase __db;

  // Insertion adapters hold a compiled insert statement for their table and bind one entity per
  // execution through their bind method.
  public final EntityInsertionAdapter<FavoriteMeditationEntity> __insertionAdapterOfFavoriteMeditationEntity;

  public final EntityInsertionAdapter<FavoriteCalmEntity> __insertionAdapterOfFavoriteCalmEntity;

  public final EntityInsertionAdapter<MindfulnessStepEntity> __insertionAdapterOfMindfulnessStepEntity;

  // Shared DELETE statement: each deleteById call acquires it, binds the id and releases it
  // afterwards, so callers must not keep a reference to it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Used both when binding entities and when building them from cursor rows, so dates written as
  // timestamps read back as Calendar.
  public final CalendarConverter __calendarConverter = new CalendarConverter();

  public MeditationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMeditationEntity = new EntityInsertionAdapter<FavoriteMeditationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, so a new entity is not stored under
        // key 0. OR REPLACE makes an insert that conflicts, such as one with an existing id,
        // overwrite that row.
        return "INSERT OR REPLACE INTO `favorite_meditation_table` (`f_m_id`,`f_m_calm_label`,`f_m_mediation_duration`,`f_m_date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final FavoriteMeditationEntity entity) {
        // Positions 1 to 4 follow the column order in the query above; changing one means changing
        // the other.
        statement.bindLong(1, entity.getId());
        // A null label takes its own branch so it is never passed to bindString.
        if (entity.getLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLabel());
        }
        statement.bindLong(3, entity.getDuration());
        // A date that converts to a null timestamp is written as SQL NULL rather than unboxed,
        // which would throw.
        final Long _tmp = __calendarConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfFavoriteCalmEntity = new EntityInsertionAdapter<FavoriteCalmEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as the meditation table: 0 becomes NULL, and a conflicting row is replaced.
        return "INSERT OR REPLACE INTO `favorite_calm_table` (`f_c_id`,`f_c_calm_id`,`f_c_volume`,`f_c_parent_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final FavoriteCalmEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCalmId());
        // The volume is stored as a double; when read back in loadCalmsByParent it is narrowed
        // with getFloat.
        statement.bindDouble(3, entity.getVolume());
        statement.bindLong(4, entity.getParentId());
      }
    };
    this.__insertionAdapterOfMindfulnessStepEntity = new EntityInsertionAdapter<MindfulnessStepEntity>(__db) {
      @Override
      public String createQuery() {
        // Steps use the same nullif and OR REPLACE pattern, keyed by m_s_id.
        return "INSERT OR REPLACE INTO `mindfulness_step` (`m_s_id`,`m_s_step`,`m_s_mindfulness_id`,`m_s_created_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final MindfulnessStepEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStepId());
        statement.bindLong(3, entity.getMindfulnessId());
        // A created-at date that converts to null is stored as NULL.
        final Long _tmp = __calendarConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    // The id placeholder is bound freshly on each deleteById call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_meditation_table WHERE f_m_id = ?";
        return _query;
      }
    };
  }

  // The converter is created directly as a field, so nothing has to be supplied from outside; the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertFavorite(final FavoriteMeditationEntity favoriteMeditation,
      final List<FavoriteCalmEntity> calms, final Continuation<? super Unit> $completion) {
    // Runs the default insertFavorite body from PersonalCoroutinesDao inside withTransaction, so
    // all writes it makes either commit together or roll back together if any of them throws.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
          @Override
          public Object invoke(Continuation<? super Unit> p1) {
            return PersonalCoroutinesDao.DefaultImpls.insertFavorite(MeditationDaoImpl.this, favoriteMeditation, calms, p1);
          }
        }, $completion);
  }

  @Override
  public Object insertAndGetId(final FavoriteMeditationEntity favoriteMeditation,
      final Continuation<? super Long> $completion) {
    // true asks CoroutinesRoom to run the callable as a transactional write; the returned Long is
    // the row id reported by insertAndReturnId.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // endTransaction() sits in finally so it runs even if the insert throws; setTransactionSuccessful() is reached only when the
        // insert returns.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfFavoriteMeditationEntity.insertAndReturnId(favoriteMeditation);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAll(final FavoriteCalmEntity[] calms,
      final Continuation $completion) {
    // Despite the method name, every element goes through the INSERT OR REPLACE adapter, which
    // inserts new rows and overwrites conflicting ones. The list holds one row id per element in
    // array order, and an empty array gives an empty list.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfFavoriteCalmEntity.insertAndReturnIdsList(calms);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MindfulnessStepEntity step, final Continuation<? super Unit> $completion)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId, so the new row id is not reported back.
          __insertionAdapterOfMindfulnessStepEntity.insert(step);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The id is bound before the try, and the statement is handed back in finally after endTransaction(),
        // even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // id is the int argument widened to long for binding.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // An id with no matching row deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields one row, so the result is normally the number of favorites; the null
    // branches below apply only to an empty cursor or a NULL value.
    final String _sql = "SELECT COUNT(*) FROM favorite_meditation_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed both to execute and to the query, so cancelling the calling coroutine
    // can abort a running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even when reading throws; the
          // statement is not reused after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<MindfulnessStepEntity>> observeStep(final long stepId) {
    final String _sql = "SELECT * FROM mindfulness_step WHERE m_s_step = ?";
    // The step id is bound once here, and the same statement is run again each time the Flow
    // re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stepId);
    // false means the query runs without a transaction; listing mindfulness_step makes the Flow
    // emit a new list whenever that table changes.
    return CoroutinesRoom.createFlow(this.__db, false, new String[] {"mindfulness_step"}, new Callable<List<MindfulnessStepEntity>>() {
      @Override
      public List<MindfulnessStepEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_id");
          final int _cursorIndexOfStepId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_step");
          final int _cursorIndexOfMindfulnessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_mindfulness_id");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_created_at");
          // getCount only sizes the list; rows are added one per moveToNext.
          final List<MindfulnessStepEntity> _result = new ArrayList<MindfulnessStepEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MindfulnessStepEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpStepId;
            _tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
            final long _tmpMindfulnessId;
            _tmpMindfulnessId = _cursor.getLong(_cursorIndexOfMindfulnessId);
            final Calendar _tmpCreatedAt;
            final Long _tmp;
            // A NULL created_at is passed to the converter as a null Long instead of being read
            // with getLong.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __calendarConverter.toCalendar(_tmp);
            _item = new MindfulnessStepEntity(_tmpId,_tmpStepId,_tmpMindfulnessId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released when this callable is finalized, not after each run, because
        // every emission reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MindfulnessStepEntity>> observeAll() {
    // Same row mapping as observeStep, but with every step ordered by m_s_step ascending.
    final String _sql = "SELECT * FROM mindfulness_step ORDER BY m_s_step";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(this.__db, false, new String[] {"mindfulness_step"}, new Callable<List<MindfulnessStepEntity>>() {
      @Override
      public List<MindfulnessStepEntity> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_id");
          final int _cursorIndexOfStepId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_step");
          final int _cursorIndexOfMindfulnessId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_mindfulness_id");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_s_created_at");
          final List<MindfulnessStepEntity> _result = new ArrayList<MindfulnessStepEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MindfulnessStepEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpStepId;
            _tmpStepId = _cursor.getLong(_cursorIndexOfStepId);
            final long _tmpMindfulnessId;
            _tmpMindfulnessId = _cursor.getLong(_cursorIndexOfMindfulnessId);
            final Calendar _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = __calendarConverter.toCalendar(_tmp);
            _item = new MindfulnessStepEntity(_tmpId,_tmpStepId,_tmpMindfulnessId,_tmpCreatedAt);
            _result.add(_item);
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
  public Flow<List<FavoriteDto>> observeFavorites() {
    final String _sql = "SELECT * FROM favorite_meditation_table ORDER by f_m_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs each emission inside a transaction, so the favorite rows and their calm rows are
    // read from the same state. Both tables are listed, so a change to either makes the Flow emit
    // again.
    return CoroutinesRoom.createFlow(this.__db, true, new String[] {"favorite_calm_table",
        "favorite_meditation_table"}, new Callable<List<FavoriteDto>>() {
      @Override
      public List<FavoriteDto> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_m_id");
            final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_m_calm_label");
            final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_m_mediation_duration");
            final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_m_date");
            // Keyed by favorite id; the first pass only collects distinct ids, each with an empty
            // list, before any calm rows are read.
            final androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>> _collectionFavoriteCalms = new androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionFavoriteCalms.get(_tmpKey) == null) {
                _collectionFavoriteCalms.put(_tmpKey, new ArrayList<FavoriteCalmEntity>());
              }
            }
            // Rewinds to before the first row so the second loop can walk the same rows again.
            _cursor.moveToPosition(-1);
            // Fills the empty lists in place; the map values are the same ArrayList objects that
            // end up in each FavoriteDto.
            MeditationDaoImpl.this.loadCalmsByParent(_collectionFavoriteCalms);
            final List<FavoriteDto> _result = new ArrayList<FavoriteDto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FavoriteDto _item;
              final FavoriteMeditationEntity _tmpFavoriteMeditation;
              // A favorite is left null only when all four columns are NULL. A row with id 5 and
              // only its label NULL still builds an entity, with a null label.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfDate))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                  _tmpLabel = null;
                } else {
                  _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final long _tmpDuration;
                _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                final Calendar _tmpDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _tmpDate = __calendarConverter.toCalendar(_tmp);
                _tmpFavoriteMeditation = new FavoriteMeditationEntity(_tmpId,_tmpLabel,_tmpDuration,_tmpDate);
              } else {
                _tmpFavoriteMeditation = null;
              }
              ArrayList<FavoriteCalmEntity> _tmpFavoriteCalmsCollection = null;
              final long _tmpKey_1;
              // The id is read again as a long to match the map key; a missing entry becomes an
              // empty list, so a FavoriteDto never gets a null calm list.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpFavoriteCalmsCollection = _collectionFavoriteCalms.get(_tmpKey_1);
              if (_tmpFavoriteCalmsCollection == null) {
                _tmpFavoriteCalmsCollection = new ArrayList<FavoriteCalmEntity>();
              }
              _item = new FavoriteDto(_tmpFavoriteMeditation,_tmpFavoriteCalmsCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; if mapping throws, endTransaction
            // ends it without success.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Large key sets are queried in chunks of 999 to stay within SQLite's bound-argument limit.
  public final void loadCalmsByParent(
      final androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>> _map) {
    // With no keys, no query is run and the lists stay as they are.
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 keys are split into chunks that recurse one at a time. For 2500 keys,
    // _tmpIndex reaches 999 twice and flushes two chunks, and the remaining 502 are flushed after
    // the loop by the _tmpIndex > 0 check. Each chunk holds the caller's own list objects, so
    // results land in the original map.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCalmsByParent(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<FavoriteCalmEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadCalmsByParent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // One placeholder per key is appended below, so three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `f_c_id`,`f_c_calm_id`,`f_c_volume`,`f_c_parent_id` FROM `favorite_calm_table` WHERE `f_c_parent_id` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions start at 1 and follow the map's key order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "f_c_parent_id");
      // If the result has no parent-id column, it returns without adding anything, and the cursor
      // is still closed by finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_c_id");
      final int _cursorIndexOfCalmId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_c_calm_id");
      final int _cursorIndexOfVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_c_volume");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "f_c_parent_id");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose parent id is not a key in the map are skipped; matching rows are added to
        // that parent's list in cursor order.
        final ArrayList<FavoriteCalmEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FavoriteCalmEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCalmId;
          _tmpCalmId = _cursor.getInt(_cursorIndexOfCalmId);
          final float _tmpVolume;
          // Read back as a float, though the adapter writes the volume as a double.
          _tmpVolume = _cursor.getFloat(_cursorIndexOfVolume);
          final long _tmpParentId;
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
          _item_1 = new FavoriteCalmEntity(_tmpId,_tmpCalmId,_tmpVolume,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

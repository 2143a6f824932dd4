/*
 * Reads feeling texts from the feelings table through Room for Kotlin coroutines. searchFeelings
 * is a suspend function seen from Java: it takes a Continuation and returns through
 * CoroutinesRoom.execute, running its query once. observeFeelings returns a Flow that re-queries
 * whenever feelings_table changes. Both map column 0 of each row into a list of strings.
 */
package app.calm.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeelingQueryDaoImpl implements FeelingQueryDao {
  public final RoomDatabase database;

  public FeelingQueryDaoImpl(final RoomDatabase database) {
    this.database = database;
  }

  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  RoomDatabase getDatabase() {
    return database;
  }

  // text is bound as-is to LIKE, so the caller supplies any wildcards. "calm%" matches texts
  // starting with calm, while plain "calm" matches only a whole text equal to it under LIKE's
  // comparison rules.
  public Object searchFeelings(final String text, final String lang,
      final kotlin.coroutines.Continuation<? super List<String>> completion) {
    final String _sql =
        "SELECT f_text FROM feelings_table WHERE f_text LIKE ? AND f_lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The cancellation signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false runs the Callable outside a transaction. Its list resumes the given continuation.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<String>>() {
      public List<String> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(), _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL f_text is kept as a null entry rather than skipped, so the list may hold
            // nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in finally, right after the single run, because this query
          // is never re-executed.
          _statement.release();
        }
      }
    }, completion);
  }

  // Emits the texts of all feelings in lang, and a fresh list after each change to feelings_table.
  // A null lang gives an empty list, since f_lang = NULL never holds.
  public kotlinx.coroutines.flow.Flow<List<String>> observeFeelings(final String lang) {
    final String _sql =
        "SELECT f_text FROM feelings_table WHERE f_lang = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The Flow re-runs this Callable on each invalidation of feelings_table, which is why only the
    // cursor is closed per run.
    return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"feelings_table"}, new Callable<List<String>>() {
      public List<String> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(), _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives the individual runs and is released when the Callable is collected.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

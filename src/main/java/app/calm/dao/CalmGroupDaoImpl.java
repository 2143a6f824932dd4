/*
 * Loads one calm group row by id through Room. It binds the id, reads the first cursor row and
 * converts the stored short name string into a CalmGroupEnum. The query runs once via
 * CoroutinesRoom.execute with a cancellation signal, and both cursor and statement are freed after
 * that run.
 */
package app.calm.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEnum;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.calm.converters.CalmGroupConverter;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CalmGroupDaoImpl implements CalmGroupDao {
    public final RoomDatabase __db;

    public final CalmGroupConverter __calmConverter = new CalmGroupConverter();

    public CalmGroupDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object loadCalmGroup(final long id, final Continuation<? super CalmGroupEntity> $completion) {
        // There is no LIMIT clause, but only the first row is read below, so a repeated id yields
        // just one group.
        final String _sql = "SELECT * FROM calm_group_table WHERE c_g_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Lets cancelling the calling coroutine stop the query while it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalmGroupEntity>() {
            @Override
            public CalmGroupEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfCGId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_id");
                    final int _cursorIndexOfCGShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_short_name");
                    final CalmGroupEntity _result;
                    // With no matching row, the continuation completes with null instead of
                    // throwing.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfCGId);
                        final CalmGroupEnum _tmpShortName;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCGShortName)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCGShortName);
                        }
                        // A NULL short name reaches the converter as null; the id above is read
                        // without any NULL check.
                        _tmpShortName = __calmConverter.toGroupEnum(_tmp);
                        _result = new CalmGroupEntity(_tmpId,_tmpShortName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, since this statement is not reused.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Reports no external converters; the converter is built in the field instead.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

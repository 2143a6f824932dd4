/*
 * Implements the CalmDao operations over Room. Four insertion adapters write journal entries,
 * notes, and the calm and quote rows that belong to a note. Each suspending insert runs in its own
 * transaction through CoroutinesRoom.execute. The three reads return Flows that run their query
 * again whenever one of their listed tables changes. Note reads go through readNotes, which first
 * collects every note id in the cursor. It then fills a calm list and a quote list for each note
 * with IN queries split into chunks of up to 999 keys, and only then builds the NoteDto objects.
 * CalendarConverter maps Calendar dates to Long columns, and StringListConverter maps string lists
 * to single text columns.
 */
package app.meditation.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.JournalEntry;
import app.model.NoteCalmEntity;
import app.model.NoteDto;
import app.model.NoteEntity;
import app.model.NoteQuote;

import converter.CalendarConverter;
import converter.StringListConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO implementation over notes_table, notes_calm_table, notes_quote_table and mood_table. As in
 * MeditationDaoImpl, every write uses INSERT OR REPLACE and an id of 0 means "no id yet".
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDaoImpl implements CalmDao {
  // The database that every adapter, transaction and query in this class runs against.
  public final RoomDatabase __db;

  // Writes JournalEntry rows into mood_table; its SQL and binder are set up in the constructor.
  public final EntityInsertionAdapter<JournalEntry> __insertionAdapterOfJournalEntry;

  public final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

  public final EntityInsertionAdapter<NoteCalmEntity> __insertionAdapterOfNoteCalmEntity;

  public final EntityInsertionAdapter<NoteQuote> __insertionAdapterOfNoteQuote;

  // A single instance serves both the binders and the cursor readers, so dates are written and
  // read back through the same conversion.
  public final CalendarConverter __calendarConverter = new CalendarConverter();

  // Flattens the feelings and activities lists into the single strings stored in m_feelings and
  // m_activities, and expands them again on read.
  public final StringListConverter __stringListConverter = new StringListConverter();

  public NotesDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJournalEntry = new EntityInsertionAdapter<JournalEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so the value 0 never reaches m_id. A
        // nonzero id is written as given, and OR REPLACE makes a clash on a unique column replace
        // the old row instead of failing.
        return "INSERT OR REPLACE INTO `mood_table` (`m_id`,`m_date`,`m_mood`,`m_feelings`,`m_activities`,`m_title`,`m_note`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final JournalEntry entity) {
        // Slot 1 is the id. An entity with id 0 ends up as NULL through the nullif in the SQL.
        statement.bindLong(1, entity.getId());
        // If the converter returns no timestamp, m_date is bound as SQL NULL instead of failing.
        final Long _tmp = __calendarConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getMood() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMood());
        }
        // The list becomes one string. A null result leaves m_feelings NULL, and slot 5 below
        // handles activities the same way.
        final String _tmp_1 = __stringListConverter.fromList(entity.getFeelings());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __stringListConverter.fromList(entity.getActivities());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNote());
        }
      }
    };
    // notes_table writer; insertMeditationRecord uses it to return the row id.
    this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same nullif(?, 0) id rule as mood_table.
        return "INSERT OR REPLACE INTO `notes_table` (`n_id`,`n_text`,`n_emotions`,`n_feelings`,`n_rating`,`n_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final NoteEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
        if (entity.getEmotions() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmotions());
        }
        if (entity.getFeelings() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFeelings());
        }
        // The rating is a primitive float, so this slot is always bound with a number and never
        // NULL.
        statement.bindDouble(5, entity.getRating());
        final Long _tmp = __calendarConverter.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    // Writes rows that link a calm to a note, together with the calm's volume and duration.
    this.__insertionAdapterOfNoteCalmEntity = new EntityInsertionAdapter<NoteCalmEntity>(__db) {
      @Override
      public String createQuery() {
        // n_c_parent_id holds the note id, and loadCalmsByParent groups rows by that column.
        return "INSERT OR REPLACE INTO `notes_calm_table` (`n_c_id`,`n_c_calm_id`,`n_c_calm_volume`,`n_c_parent_id`,`n_c_duration`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final NoteCalmEntity entity) {
        // All five values are primitives, so no column of this row is ever bound as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCalmId());
        statement.bindDouble(3, entity.getVolume());
        statement.bindLong(4, entity.getParentId());
        statement.bindLong(5, entity.getDuration());
      }
    };
    this.__insertionAdapterOfNoteQuote = new EntityInsertionAdapter<NoteQuote>(__db) {
      @Override
      public String createQuery() {
        // n_q_parent_id holds the note id, and loadQuotesByParent groups rows by that column.
        return "INSERT OR REPLACE INTO `notes_quote_table` (`n_q_id`,`n_q_quote_id`,`n_q_parent_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final NoteQuote entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getQuoteId());
        // The third slot takes getNoteId, which is stored in n_q_parent_id.
        statement.bindLong(3, entity.getNoteId());
      }
    };
  }

  // Empty because the converters in use are created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertCalmItems(final JournalEntry[] journalEntries,
      final Continuation $completion) {
    // The true flag has Room run this callable for a write transaction. The begin/end pair inside
    // makes the whole array commit together: if one entry fails, none of the array is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfJournalEntry.insert(journalEntries);
          // This is reached only after every insert has succeeded. If insert throws,
          // endTransaction in the finally block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMeditationRecord(final NoteEntity note,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Returns the rowid that SQLite reports for the written note. That value is what the
          // parent columns of the calm and quote rows refer to.
          final long _result = __insertionAdapterOfNoteEntity.insertAndReturnId(note);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMeditationGroup(final NoteCalmEntity noteCalm,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Follows the same transaction pattern. The result is the rowid of the calm link row.
          final long _result = __insertionAdapterOfNoteCalmEntity.insertAndReturnId(noteCalm);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCalmRecord(final NoteQuote noteQuote,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // Follows the same transaction pattern. The result is the rowid of the quote link row.
          final long _result = __insertionAdapterOfNoteQuote.insertAndReturnId(noteQuote);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<JournalEntry>> observeCalms() {
    // Newest entry first.
    final String _sql = "SELECT * FROM mood_table ORDER BY m_date DESC";
    // The query has no bound arguments, so it is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read runs outside a transaction, since it touches only one table. The Flow
    // emits again whenever mood_table is written, including through insertCalmItems.
    return CoroutinesRoom.createFlow(this.__db, false, new String[] {"mood_table"}, new Callable<List<JournalEntry>>() {
      @Override
      public List<JournalEntry> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_date");
          final int _cursorIndexOfMood = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_mood");
          final int _cursorIndexOfFeelings = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_feelings");
          final int _cursorIndexOfActivities = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_activities");
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_title");
          final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "m_note");
          // The list is sized from the row count up front, so it never has to grow while filling.
          final List<JournalEntry> _result = new ArrayList<JournalEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final JournalEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Calendar _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __calendarConverter.toCalendar(_tmp);
            final String _tmpMood;
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _tmpMood = null;
            } else {
              _tmpMood = _cursor.getString(_cursorIndexOfMood);
            }
            final List<String> _tmpFeelings;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFeelings)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFeelings);
            }
            // The stored string is expanded back into a list; a NULL column reaches the converter
            // as null.
            _tmpFeelings = __stringListConverter.toList(_tmp_1);
            final List<String> _tmpActivities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActivities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActivities);
            }
            _tmpActivities = __stringListConverter.toList(_tmp_2);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item = new JournalEntry(_tmpId,_tmpDate,_tmpMood,_tmpFeelings,_tmpActivities,_tmpTitle,_tmpNote);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage collected, because the Flow may
      // run the query many times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<NoteDto>> observeMeditationGroups() {
    // Newest note first.
    final String _sql = "SELECT * FROM notes_table ORDER BY n_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs the read in a transaction, so the note rows and the relation queries in readNotes
    // all see one state. Listing all three tables makes the Flow emit again when a note, a calm
    // link or a quote link changes.
    return CoroutinesRoom.createFlow(this.__db, true, new String[] {"notes_calm_table",
        "notes_quote_table", "notes_table"}, new Callable<List<NoteDto>>() {
      @Override
      public List<NoteDto> call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final List<NoteDto> _result = readNotes(_cursor);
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

  @Override
  public Flow<NoteDto> observeMeditation(final int id) {
    final String _sql = "SELECT * FROM notes_table WHERE n_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the Flow is built. Every later run of the query uses that same
    // id.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(this.__db, true, new String[] {"notes_calm_table",
        "notes_quote_table", "notes_table"}, new Callable<NoteDto>() {
      @Override
      public NoteDto call() {
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            // No row gives null.
            final List<NoteDto> _list = readNotes(_cursor);
            // Only the first row is used; any further rows with the same n_id are ignored.
            final NoteDto _result = _list.isEmpty() ? null : _list.get(0);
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

  // Reads notes_table rows and attaches each note's calm and quote rows.
  public final List<NoteDto> readNotes(final Cursor _cursor) {
    // Column indexes are resolved once, before either pass over the cursor.
    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_id");
    final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_text");
    final int _cursorIndexOfEmotions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_emotions");
    final int _cursorIndexOfFeelings = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_feelings");
    final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_rating");
    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_date");
    // Both maps are keyed by note id. Each note gets an empty list up front, so the loaders fill
    // lists only for notes present in this cursor.
    final androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>> _collectionCalms = new androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>>();
    final androidx.collection.LongSparseArray<ArrayList<NoteQuote>> _collectionQuotes = new androidx.collection.LongSparseArray<ArrayList<NoteQuote>>();
    // The first pass only collects keys. A repeated id finds its list already present and does not
    // get a second one.
    while (_cursor.moveToNext()) {
      final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
      if (_collectionCalms.get(_tmpKey) == null) {
        _collectionCalms.put(_tmpKey, new ArrayList<NoteCalmEntity>());
      }
      if (_collectionQuotes.get(_tmpKey) == null) {
        _collectionQuotes.put(_tmpKey, new ArrayList<NoteQuote>());
      }
    }
    // Rewinds the cursor to before the first row, so the second loop starts again from the
    // beginning.
    _cursor.moveToPosition(-1);
    // Both loaders finish before any NoteDto is built, so each DTO receives fully filled lists.
    loadCalmsByParent(_collectionCalms);
    loadQuotesByParent(_collectionQuotes);
    final List<NoteDto> _result = new ArrayList<NoteDto>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The id is read as an int for NoteEntity here and read again as a long below for the map
      // lookup, matching the long keys that the first pass stored.
      final int _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
      final String _tmpEmotions = _cursor.isNull(_cursorIndexOfEmotions) ? null : _cursor.getString(_cursorIndexOfEmotions);
      final String _tmpFeelings = _cursor.isNull(_cursorIndexOfFeelings) ? null : _cursor.getString(_cursorIndexOfFeelings);
      final float _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
      final Long _tmp = _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate);
      final Calendar _tmpDate = __calendarConverter.toCalendar(_tmp);
      final NoteEntity _tmpEntity = new NoteEntity(_tmpId,_tmpText,_tmpEmotions,_tmpFeelings,_tmpRating,_tmpDate);
      final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
      ArrayList<NoteCalmEntity> _tmpCalms = _collectionCalms.get(_tmpKey_1);
      // The first pass stored every key from this cursor, so this fallback only keeps the DTO
      // lists non-null.
      if (_tmpCalms == null) {
        _tmpCalms = new ArrayList<NoteCalmEntity>();
      }
      ArrayList<NoteQuote> _tmpQuotes = _collectionQuotes.get(_tmpKey_1);
      if (_tmpQuotes == null) {
        _tmpQuotes = new ArrayList<NoteQuote>();
      }
      _result.add(new NoteDto(_tmpEntity,_tmpCalms,_tmpQuotes));
    }
    return _result;
  }

  // Large key sets are queried in chunks of 999 to stay within SQLite's bound-argument limit.
  public final void loadCalmsByParent(
      final androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>> _map) {
    // With no notes there is nothing to query, and this return also avoids building an IN ()
    // clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Example: 2,500 keys give chunks of 999, 999 and 502, and each chunk goes through the
    // single-query path below by recursion. The chunk maps hold the same list objects as _map, so
    // rows added for a chunk appear in the caller's lists.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadCalmsByParent(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<NoteCalmEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. A key count that is an exact multiple of 999 leaves nothing
      // to send here.
      if (_tmpIndex > 0) {
        loadCalmsByParent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `n_c_id`,`n_c_calm_id`,`n_c_calm_volume`,`n_c_parent_id`,`n_c_duration` FROM `notes_calm_table` WHERE `n_c_parent_id` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, separated by commas; for example, 3 keys give ?,?,?.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      // Placeholders are 1-based, and keys are bound in the map's index order.
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // No transaction is opened here. When readNotes calls this method, the query runs inside the
    // transaction of the Flow callable.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "n_c_parent_id");
      // If the result has no parent column, every list stays empty instead of the method throwing.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_c_id");
      final int _cursorIndexOfCalmId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_c_calm_id");
      final int _cursorIndexOfVolume = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_c_calm_volume");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_c_parent_id");
      final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_c_duration");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The null check skips any row whose parent id has no list in this map.
        final ArrayList<NoteCalmEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(new NoteCalmEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfCalmId),_cursor.getFloat(_cursorIndexOfVolume),_cursor.getLong(_cursorIndexOfParentId),_cursor.getLong(_cursorIndexOfDuration)));
        }
      }
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are freed, even when reading throws.
      _stmt.release();
    }
  }

  // Same chunking as loadCalmsByParent.
  public final void loadQuotesByParent(
      final androidx.collection.LongSparseArray<ArrayList<NoteQuote>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits into chunks of up to 999 keys exactly as loadCalmsByParent does. The chunk maps share
    // the caller's list objects.
    if (_map.size() > 999) {
      androidx.collection.LongSparseArray<ArrayList<NoteQuote>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<NoteQuote>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadQuotesByParent(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<NoteQuote>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadQuotesByParent(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    // Only the three quote columns are selected, filtered to the parent ids bound below.
    _stringBuilder.append("SELECT `n_q_id`,`n_q_quote_id`,`n_q_parent_id` FROM `notes_quote_table` WHERE `n_q_parent_id` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "n_q_parent_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_q_id");
      final int _cursorIndexOfQuoteId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_q_quote_id");
      final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "n_q_parent_id");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each quote row is added to its note's list; a parent id that is not in this map is
        // ignored.
        final ArrayList<NoteQuote> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(new NoteQuote(_cursor.getLong(_cursorIndexOfId),_cursor.getLong(_cursorIndexOfQuoteId),_cursor.getLong(_cursorIndexOfParentId)));
        }
      }
    } finally {
      _cursor.close();
      // The cursor and the statement are freed even when reading a row throws.
      _stmt.release();
    }
  }
}

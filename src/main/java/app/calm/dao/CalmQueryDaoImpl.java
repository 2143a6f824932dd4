/*
 * Reads the calm tables through Room and returns RxJava streams. Each method acquires a
 * RoomSQLiteQuery, binds the language (and id) parameters, then hands RxRoom a Callable. That
 * Callable runs the query, maps every cursor row into entity objects and closes the cursor. The
 * two Flowable methods name the tables they read, so Room re-runs the same Callable and emits a
 * new list whenever any of those tables changes; getCalmDto runs once per subscription through a
 * Single. Each acquired statement is released in its Callable's finalize, which lets repeated runs
 * of one query reuse a single bound statement.
 */
package app.calm.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.calm.converters.CalmGroupConverter;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEnum;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupTranslationEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalmQueryDaoImpl implements CalmQueryDao {
  // Within this class it is read in getEntityGroups, to turn stored group short-name text back
  // into CalmGroupEnum.
  public final CalmGroupConverter converter;

  // The database every Callable queries, reached through getDatabase from inside the anonymous
  // classes.
  public final RoomDatabase database;

  public CalmQueryDaoImpl(final RoomDatabase database) {
    this.converter = new CalmGroupConverter();
    this.database = database;
  }

  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  RoomDatabase getDatabase() {
    return database;
  }

  // Emits the list of quotes whose language column equals lang, and emits again after each change
  // to calm_quote_table. No match yields an empty list.
  public io.reactivex.rxjava3.core.Flowable<List<CalmQuoteEntity>> getQuotesByLang(final String lang) {
    final String _sql =
        "SELECT * FROM calm_quote_table quotes WHERE quotes.c_q_lang = ?";
    // The second argument is the number of ? placeholders in the SQL, here the single language
    // parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null lang binds NULL. Since c_q_lang = NULL is never true in SQL, a null language gives an
    // empty list rather than quotes with no language.
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // false runs the query outside a transaction. The table array is what Room watches to decide
    // when to re-run the Callable.
    return androidx.room.rxjava3.RxRoom.createFlowable(this.database,
        false, new String[]{"calm_quote_table"}, new Callable<List<CalmQuoteEntity>>() {
          public List<CalmQuoteEntity> call() {
            // The cursor is not copied and no cancellation signal is passed, so the rows are read
            // straight off this cursor.
            final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(), _statement, false, null);
            try {
              // Columns are looked up by name in the SELECT * result. A renamed or dropped column
              // throws here before any row is read.
              final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_id");
              final int _cursorIndexOfQuote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_quote");
              final int _cursorIndexOfLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_lang");
              // The list is sized to the cursor's row count, so a result of 0 rows returns an
              // empty list.
              final List<CalmQuoteEntity> _result = new ArrayList<CalmQuoteEntity>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final CalmQuoteEntity _item;
                final int _tmpId;
                // The id is read with getInt and has no null branch, unlike the quote and language
                // text.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpQuote;
                if (_cursor.isNull(_cursorIndexOfQuote)) {
                  _tmpQuote = null;
                } else {
                  _tmpQuote = _cursor.getString(_cursorIndexOfQuote);
                }
                final String _tmpLang;
                if (_cursor.isNull(_cursorIndexOfLang)) {
                  _tmpLang = null;
                } else {
                  _tmpLang = _cursor.getString(_cursorIndexOfLang);
                }
                _item = new CalmQuoteEntity(_tmpId,_tmpQuote,_tmpLang);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Closing in finally releases the cursor even when mapping a row throws. The
              // statement stays bound for the next re-run.
              _cursor.close();
            }
          }

          // The statement is released only when the Callable itself is collected, not after each
          // call. The Flowable may call it again on every table change.
          protected void finalize() {
            _statement.release();
          }
        });
  }

  // Emits every entry with its translation, its group and its group translation for one language,
  // re-emitting after changes to any of the four tables. The comma join with one ON clause keeps a
  // row only when the translation points at the entry, both translations are in lang, the group
  // translation points at the group, and the group matches the entry's c_group_id. Rows come out
  // ordered by group id, so entries of one group are adjacent.
  public io.reactivex.rxjava3.core.Flowable<List<CalmEntityGroupDto>> getEntityGroups(final String lang) {
    final String _sql =
        "\n"
        + "            SELECT * FROM calm_table calm JOIN calm_translation_table translation, calm_group_table calm_group, calm_group_translation_table group_translation\n"
        + "            ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ? AND group_translation.c_g_t_lang = ? AND group_translation.c_g_t_parent_id = calm_group.c_g_id\n"
        + "            AND calm_group.c_g_id = calm.c_group_id ORDER BY calm.c_group_id\n"
        + "    ";
    // Two placeholders: one for each language filter in the ON clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The same lang is bound a second time for group_translation.c_g_t_lang. With a null lang both
    // comparisons fail and the list is empty.
    _argIndex = 2;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    return androidx.room.rxjava3.RxRoom.createFlowable(this.database,
        false, new String[]{"calm_table","calm_translation_table","calm_group_table","calm_group_translation_table"}, new Callable<List<CalmEntityGroupDto>>() {
          public List<CalmEntityGroupDto> call() {
            final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(), _statement, false, null);
            try {
              // Each table's columns carry their own prefix (c_, c_t_, c_g_, c_g_t_). SELECT *
              // across the join therefore yields unique names, and each index below points at one
              // table's column.
              final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
              final int _cursorIndexOfMusicFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_music_file_name");
              final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_image_url");
              final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_short");
              final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_group_id");
              final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_id");
              final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_translation");
              final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_description");
              final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_parent_id");
              final int _cursorIndexOfLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_lang");
              final int _cursorIndexOfId_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_id");
              final int _cursorIndexOfShortName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_short_name");
              final int _cursorIndexOfId_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_t_id");
              final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_t_name");
              final int _cursorIndexOfLang_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_t_lang");
              final int _cursorIndexOfParentId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_g_t_parent_id");
              // One CalmEntityGroupDto per joined row. An entry with two matching translations in
              // the same language would appear twice.
              final List<CalmEntityGroupDto> _result = new ArrayList<CalmEntityGroupDto>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final CalmEntityGroupDto _item;
                final CalmEntity _tmpCalm;
                // An embedded entity becomes null only when every one of its columns is NULL. One
                // non-null column is enough to build it, with the missing text fields left null.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMusicFileName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfGroupId)) {
                  _tmpCalm = null;
                } else {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  final String _tmpMusicFileName;
                  if (_cursor.isNull(_cursorIndexOfMusicFileName)) {
                    _tmpMusicFileName = null;
                  } else {
                    _tmpMusicFileName = _cursor.getString(_cursorIndexOfMusicFileName);
                  }
                  final String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                  } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }
                  final String _tmpShortName;
                  if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                  } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                  }
                  final long _tmpGroupId;
                  // The group id is read as a long while the entry id is read as an int, matching
                  // the entity constructors' parameter types.
                  _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                  _tmpCalm = new CalmEntity(_tmpId,_tmpMusicFileName,_tmpImageUrl,_tmpShortName,_tmpGroupId);
                }
                final CalmTranslationEntity _tmpTranslation;
                if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfLang)) {
                  _tmpTranslation = null;
                } else {
                  final int _tmpId_1;
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                  }
                  final String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                  } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }
                  final long _tmpParentId;
                  _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                  final String _tmpLang;
                  if (_cursor.isNull(_cursorIndexOfLang)) {
                    _tmpLang = null;
                  } else {
                    _tmpLang = _cursor.getString(_cursorIndexOfLang);
                  }
                  _tmpTranslation = new CalmTranslationEntity(_tmpId_1,_tmpName,_tmpDescription,_tmpParentId,_tmpLang);
                }
                final CalmGroupEntity _tmpCalmGroup;
                // A group has just two columns, so it is null only when both its id and its short
                // name are NULL.
                if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfShortName_1)) {
                  _tmpCalmGroup = null;
                } else {
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                  final CalmGroupEnum _tmpShortName_1;
                  final String _tmp;
                  if (_cursor.isNull(_cursorIndexOfShortName_1)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getString(_cursorIndexOfShortName_1);
                  }
                  // The text, possibly null, is handed to toGroupEnum. The enum it returns is what
                  // the group entity holds.
                  _tmpShortName_1 = CalmQueryDaoImpl.this.converter.toGroupEnum(_tmp);
                  _tmpCalmGroup = new CalmGroupEntity(_tmpId_2,_tmpShortName_1);
                }
                final CalmGroupTranslationEntity _tmpCalmGroupTranslation;
                // The four group translation columns are tested the same way: all NULL means no
                // group translation object.
                if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfLang_1) && _cursor.isNull(_cursorIndexOfParentId_1)) {
                  _tmpCalmGroupTranslation = null;
                } else {
                  final int _tmpId_3;
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3);
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfName_1)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                  }
                  final String _tmpLang_1;
                  if (_cursor.isNull(_cursorIndexOfLang_1)) {
                    _tmpLang_1 = null;
                  } else {
                    _tmpLang_1 = _cursor.getString(_cursorIndexOfLang_1);
                  }
                  final long _tmpParentId_1;
                  _tmpParentId_1 = _cursor.getLong(_cursorIndexOfParentId_1);
                  _tmpCalmGroupTranslation = new CalmGroupTranslationEntity(_tmpId_3,_tmpName_1,_tmpLang_1,_tmpParentId_1);
                }
                // The four parts go into the DTO in the order entry, translation, group, group
                // translation.
                _item = new CalmEntityGroupDto(_tmpCalm,_tmpTranslation,_tmpCalmGroup,_tmpCalmGroupTranslation);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Only the cursor is closed here. The statement is kept for the Flowable's later
              // runs.
              _cursor.close();
            }
          }

          protected void finalize() {
            _statement.release();
          }
        });
  }

  // Looks up one entry by id together with its translation in lang. LIMIT 1 keeps the first
  // matching row if more than one translation matches.
  public io.reactivex.rxjava3.core.Single<CalmDto> getCalmDto(final int id, final String lang) {
    final String _sql =
        "SELECT * FROM calm_table calm JOIN calm_translation_table translation ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ? WHERE calm.c_id = ? LIMIT 1";
    // The placeholders appear in the SQL as language first, then id, so the binds follow that
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    _argIndex = 2;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    // No table list is given: the Single runs the query once per subscription and does not re-run
    // on table changes.
    return androidx.room.rxjava3.RxRoom.createSingle(new Callable<CalmDto>() {
      public CalmDto call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(), _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
          final int _cursorIndexOfMusicFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_music_file_name");
          final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_image_url");
          final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_short");
          final int _cursorIndexOfGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_group_id");
          final int _cursorIndexOfId_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_translation");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_description");
          final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_parent_id");
          final int _cursorIndexOfLang = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_lang");
          final CalmDto _result;
          // An empty cursor leaves _result null, which is turned into an error below.
          if (_cursor.moveToFirst()) {
            final CalmEntity _tmpCalm;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMusicFileName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpCalm = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpMusicFileName;
              if (_cursor.isNull(_cursorIndexOfMusicFileName)) {
                _tmpMusicFileName = null;
              } else {
                _tmpMusicFileName = _cursor.getString(_cursorIndexOfMusicFileName);
              }
              final String _tmpImageUrl;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpShortName;
              if (_cursor.isNull(_cursorIndexOfShortName)) {
                _tmpShortName = null;
              } else {
                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
              }
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              _tmpCalm = new CalmEntity(_tmpId,_tmpMusicFileName,_tmpImageUrl,_tmpShortName,_tmpGroupId);
            }
            final CalmTranslationEntity _tmpTranslation;
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfLang)) {
              _tmpTranslation = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final long _tmpParentId;
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
              final String _tmpLang;
              if (_cursor.isNull(_cursorIndexOfLang)) {
                _tmpLang = null;
              } else {
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
              }
              _tmpTranslation = new CalmTranslationEntity(_tmpId_1,_tmpName,_tmpDescription,_tmpParentId,_tmpLang);
            }
            _result = new CalmDto(_tmpCalm,_tmpTranslation);
          } else {
            _result = null;
          }
          // Emptiness is reported as an EmptyResultSetException carrying the SQL text, so
          // subscribers get onError rather than a null item. For example, an id with no
          // translation in the requested language, or an unknown id, fails the Single.
          if(_result == null) {
            throw new androidx.room.rxjava3.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released in finalize, as for the Flowables, since the Callable may be invoked again on a
      // second subscription.
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

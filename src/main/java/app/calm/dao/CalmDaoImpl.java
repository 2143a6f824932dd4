/*
 * Implements the calm queries on a Room database by binding arguments into a RoomSQLiteQuery and
 * mapping each cursor row into entity objects by column name. The observe methods pass a callable
 * to CoroutinesRoom.createFlow. That flow re-runs the callable whenever a listed table changes, so
 * their statement is bound once and reused for every emission. The load methods run the callable
 * once through CoroutinesRoom.execute with a cancellation signal and release the statement right
 * after the cursor is read. Every row mapper closes its cursor in a finally block. A joined side
 * becomes null only when all of its columns are NULL.
 */
package app.calm.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import app.calm.converters.CalmGroupConverter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CalmDaoImpl implements CalmDao {
	// Database every query runs against; each callable captures it, and the flows name their
	// tables to it so it can trigger re-runs on change.
	public final RoomDatabase __db;

	// Turns the stored c_g_short_name string into a CalmGroupEnum while mapping group rows; it is
	// created here with the DAO rather than supplied by the database.
	public final CalmGroupConverter __calmConverter = new CalmGroupConverter();

	public CalmDaoImpl(RoomDatabase __db) {
		this.__db = __db;
	}

	// Emits every calm item joined with its translation, its group and the group's translation,
	// all in the given language, as one flat list that is re-queried on any change to the four
	// tables.
	@Override
	public Flow<List<CalmEntityGroupDto>> observeCalmEntityGroups(String lang) {

		// The ON clause links all four tables: translations to calm by parent id, group
		// translations to groups by parent id, calm to its group by group id, and both translation
		// tables to the same lang. A calm item lacking any of the three partner rows is left out
		// of the result.
		final String sql="\n"
				+ "            SELECT * FROM calm_table calm JOIN calm_translation_table translation, calm_group_table calm_group, calm_group_translation_table group_translation\n"
				+ "            ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ? AND group_translation.c_g_t_lang = ? AND group_translation.c_g_t_parent_id = calm_group.c_g_id\n"
				+ "            AND calm_group.c_g_id = calm.c_group_id\n"
				+ "    ";
		// Two placeholders, one for each lang comparison; the count given here must match the
		// number of question marks in the SQL.
		final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(sql, 2);
		// The same lang value fills both placeholders. A null lang binds NULL, and because a
		// comparison with NULL is never true in SQL, the query then yields an empty list rather
		// than an error.
		int _argIndex = 1;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		_argIndex = 2;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		// false means the query is not wrapped in a transaction. The callable below runs once when
		// the flow is collected and again after each write that touches one of these four tables.
		return CoroutinesRoom.createFlow(__db, false, new String[]{"calm_table","calm_translation_table","calm_group_table","calm_group_translation_table"}, new Callable<List<CalmEntityGroupDto>>() {
			@Override
			public List<CalmEntityGroupDto> call() throws Exception {
				// No cancellation signal is passed here, and the statement keeps the arguments
				// bound above across every run of this callable.
				final Cursor cursor=DBUtil.query(__db, _statement, false, null);
				try {
					// Indices are looked up by name on each run. The prefixes c_, c_t_, c_g_ and
					// c_g_t_ keep the names distinct across the joined tables. A missing column
					// throws instead of reading the wrong one.
					final int _cursorIndexOfCId = CursorUtil.getColumnIndexOrThrow(cursor, "c_id");
					final int _cursorIndexOfCMusicFileName = CursorUtil.getColumnIndexOrThrow(cursor, "c_music_file_name");
					final int _cursorIndexOfCImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "c_image_url");
					final int _cursorIndexOfCShort = CursorUtil.getColumnIndexOrThrow(cursor, "c_short");
					final int _cursorIndexOfCGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "c_group_id");
					final int _cursorIndexOfCTId = CursorUtil.getColumnIndexOrThrow(cursor, "c_t_id");
					final int _cursorIndexOfCTTranslation = CursorUtil.getColumnIndexOrThrow(cursor, "c_t_translation");
					final int _cursorIndexOfCTDescription = CursorUtil.getColumnIndexOrThrow(cursor, "c_t_description");
					final int _cursorIndexOfCTParentId = CursorUtil.getColumnIndexOrThrow(cursor, "c_t_parent_id");
					final int _cursorIndexOfCTLang = CursorUtil.getColumnIndexOrThrow(cursor, "c_t_lang");
					final int _cursorIndexOfCGId = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_id");
					final int _cursorIndexOfCGShortName = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_short_name");
					final int _cursorIndexOfCGTId = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_t_id");
					final int _cursorIndexOfCGTName = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_t_name");
					final int _cursorIndexOfCGTLang = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_t_lang");
					final int _cursorIndexOfCGTParentId = CursorUtil.getColumnIndexOrThrow(cursor, "c_g_t_parent_id");
					// Sized to the row count so the list does not grow while filling; exactly one
					// element is added per row.
					final List<CalmEntityGroupDto> _result = new ArrayList<CalmEntityGroupDto>(cursor.getCount());
					while(cursor.moveToNext()) {
						final CalmEntity _tmpCalmEntity;
						// The calm entity is null only when all five of its columns are NULL. A
						// row with just some NULLs, for example c_id 4 with c_short NULL, still
						// builds an entity whose short field is null.
						if (!(cursor.isNull(_cursorIndexOfCId) && cursor.isNull(_cursorIndexOfCMusicFileName) && cursor.isNull(_cursorIndexOfCImageUrl) && cursor.isNull(_cursorIndexOfCShort) && cursor.isNull(_cursorIndexOfCGroupId))) {
							final int _tmpCId;
							// c_id is read without a NULL check into a primitive int, so the
							// entity always gets a number here.
							_tmpCId = cursor.getInt(_cursorIndexOfCId);
							final String _tmpCMusicFileName;
							if (cursor.isNull(_cursorIndexOfCMusicFileName)) {
								_tmpCMusicFileName = null;
							} else {
								_tmpCMusicFileName = cursor.getString(_cursorIndexOfCMusicFileName);
							}
							final String _tmpCImageUrl;
							if (cursor.isNull(_cursorIndexOfCImageUrl)) {
								_tmpCImageUrl = null;
							} else {
								_tmpCImageUrl = cursor.getString(_cursorIndexOfCImageUrl);
							}
							final String _tmpCShort;
							if (cursor.isNull(_cursorIndexOfCShort)) {
								_tmpCShort = null;
							} else {
								_tmpCShort = cursor.getString(_cursorIndexOfCShort);
							}
							final long _tmpCGroupId;
							// c_group_id is read as long while c_id is int, matching the parameter
							// types the entity constructor takes.
							_tmpCGroupId = cursor.getLong(_cursorIndexOfCGroupId);
							_tmpCalmEntity = new CalmEntity(_tmpCId,_tmpCMusicFileName,_tmpCImageUrl,_tmpCShort,_tmpCGroupId);
						} else  {
							_tmpCalmEntity = null;
						}
						final CalmTranslationEntity _tmpCalmTranslationEntity;
						// Same all-NULL rule for the translation side, applied over its five c_t_
						// columns.
						if (!(cursor.isNull(_cursorIndexOfCTId) && cursor.isNull(_cursorIndexOfCTTranslation) && cursor.isNull(_cursorIndexOfCTDescription) && cursor.isNull(_cursorIndexOfCTParentId) && cursor.isNull(_cursorIndexOfCTLang))) {
							final int _tmpId;
							_tmpId = cursor.getInt(_cursorIndexOfCTId);
							final String _tmpTranslation;
							if (cursor.isNull(_cursorIndexOfCTTranslation)) {
								_tmpTranslation = null;
							} else {
								_tmpTranslation = cursor.getString(_cursorIndexOfCTTranslation);
							}
							final String _tmpDescription;
							if (cursor.isNull(_cursorIndexOfCTDescription)) {
								_tmpDescription = null;
							} else {
								_tmpDescription = cursor.getString(_cursorIndexOfCTDescription);
							}
							final long _tmpParentId;
							// The parent id is read as long, unlike the int translation id, and
							// without a NULL check.
							_tmpParentId = cursor.getLong(_cursorIndexOfCTParentId);
							final String _tmpLang;
							if (cursor.isNull(_cursorIndexOfCTLang)) {
								_tmpLang = null;
							} else {
								_tmpLang = cursor.getString(_cursorIndexOfCTLang);
							}
							_tmpCalmTranslationEntity = new CalmTranslationEntity(_tmpId,_tmpTranslation,_tmpDescription,_tmpParentId,_tmpLang);
						} else  {
							_tmpCalmTranslationEntity = null;
						}
						final CalmGroupEntity _tmpCalmGroupEntity;
						// The group side has only two columns, so it is null only when both c_g_id
						// and c_g_short_name are NULL.
						if (!(cursor.isNull(_cursorIndexOfCGId) && cursor.isNull(_cursorIndexOfCGShortName))) {
							final int _tmpId_1;
							_tmpId_1 = cursor.getInt(_cursorIndexOfCGId);
							final CalmGroupEnum _tmpShortName;
							final String _tmp;
							if (cursor.isNull(_cursorIndexOfCGShortName)) {
								_tmp = null;
							} else {
								_tmp = cursor.getString(_cursorIndexOfCGShortName);
							}
							// The converter receives null whenever the short name column is NULL.
							_tmpShortName = __calmConverter.toGroupEnum(_tmp);
							_tmpCalmGroupEntity = new CalmGroupEntity(_tmpId_1,_tmpShortName);
						} else  {
							_tmpCalmGroupEntity = null;
						}
						final CalmGroupTranslationEntity _tmpCalmGroupTranslationEntity;
						// Group translation is null only when all four c_g_t_ columns are NULL.
						if (!(cursor.isNull(_cursorIndexOfCGTId) && cursor.isNull(_cursorIndexOfCGTName) && cursor.isNull(_cursorIndexOfCGTLang) && cursor.isNull(_cursorIndexOfCGTParentId))) {
							final int _tmpId_2;
							_tmpId_2 = cursor.getInt(_cursorIndexOfCGTId);
							final String _tmpName;
							if (cursor.isNull(_cursorIndexOfCGTName)) {
								_tmpName = null;
							} else {
								_tmpName = cursor.getString(_cursorIndexOfCGTName);
							}
							final String _tmpLang_1;
							if (cursor.isNull(_cursorIndexOfCGTLang)) {
								_tmpLang_1 = null;
							} else {
								_tmpLang_1 = cursor.getString(_cursorIndexOfCGTLang);
							}
							final long _tmpParentId_1;
							_tmpParentId_1 = cursor.getLong(_cursorIndexOfCGTParentId);
							_tmpCalmGroupTranslationEntity = new CalmGroupTranslationEntity(_tmpId_2,_tmpName,_tmpLang_1,_tmpParentId_1);
						} else  {
							_tmpCalmGroupTranslationEntity = null;
						}
						// One DTO per joined row, with no grouping. A group holding three calm
						// items appears in three DTOs, each with its own newly built group and
						// group translation entities.
						_result.add(new CalmEntityGroupDto(_tmpCalmEntity,_tmpCalmTranslationEntity,_tmpCalmGroupEntity,_tmpCalmGroupTranslationEntity));
					}
					return _result;
				} finally {
					// Closing here, even when mapping throws, frees this emission's cursor; the
					// statement stays bound for the next run.
					cursor.close();
				}
			}

			// The statement is shared by every run of the flow, so it is released only on finalization.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	// Suspend-style load of one calm item with its translation in lang; completes with null when
	// no calm row with this id has a translation in that language.
	@Override
	public Object loadCalmDto(final int id, final String lang, final Continuation<? super CalmDto> $completion) {
		// LIMIT 1 keeps at most one row even if several translations share the same parent id and
		// lang.
		final String _sql = "SELECT * FROM calm_table calm JOIN calm_translation_table translation ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ? WHERE calm.c_id = ? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		_argIndex = 2;
		// The int id widens to long for binding. Lang occupies placeholder 1, so the id goes to 2
		// to match the order of the question marks.
		_statement.bindLong(_argIndex, id);
		// Handed both to execute and to the query, so cancelling the calling coroutine can stop
		// the query while it runs.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// Runs the callable once and resumes the continuation with its result; false again means
		// no transaction.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CalmDto>() {
			@Override
			public CalmDto call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
				try {
					final int _cursorIndexOfCId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
					final int _cursorIndexOfCMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "c_music_file_name");
					final int _cursorIndexOfCImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "c_image_url");
					final int _cursorIndexOfCShort = CursorUtil.getColumnIndexOrThrow(_cursor, "c_short");
					final int _cursorIndexOfCGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_group_id");
					final int _cursorIndexOfCTId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_id");
					final int _cursorIndexOfCTTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_translation");
					final int _cursorIndexOfCTDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_description");
					final int _cursorIndexOfCTParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_parent_id");
					final int _cursorIndexOfCTLang = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_lang");
					final CalmDto _result;
					// Only the first row is read. When the cursor is empty, moveToFirst returns
					// false and the result is null.
					if (_cursor.moveToFirst()) {
						final CalmEntity _tmpCalm;
						if (!(_cursor.isNull(_cursorIndexOfCId) && _cursor.isNull(_cursorIndexOfCMusicFileName) && _cursor.isNull(_cursorIndexOfCImageUrl) && _cursor.isNull(_cursorIndexOfCShort) && _cursor.isNull(_cursorIndexOfCGroupId))) {
							final int _tmpId;
							_tmpId = _cursor.getInt(_cursorIndexOfCId);
							final String _tmpMusicFileName;
							if (_cursor.isNull(_cursorIndexOfCMusicFileName)) {
								_tmpMusicFileName = null;
							} else {
								_tmpMusicFileName = _cursor.getString(_cursorIndexOfCMusicFileName);
							}
							final String _tmpImageUrl;
							if (_cursor.isNull(_cursorIndexOfCImageUrl)) {
								_tmpImageUrl = null;
							} else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfCImageUrl);
							}
							final String _tmpShort;
							if (_cursor.isNull(_cursorIndexOfCShort)) {
								_tmpShort = null;
							} else {
								_tmpShort = _cursor.getString(_cursorIndexOfCShort);
							}
							final long _tmpGroupId;
							_tmpGroupId = _cursor.getLong(_cursorIndexOfCGroupId);
							_tmpCalm = new CalmEntity(_tmpId,_tmpMusicFileName,_tmpImageUrl,_tmpShort,_tmpGroupId);
						} else  {
							_tmpCalm = null;
						}
						final CalmTranslationEntity _tmpCalmTranslation;
						if (!(_cursor.isNull(_cursorIndexOfCTId) && _cursor.isNull(_cursorIndexOfCTTranslation) && _cursor.isNull(_cursorIndexOfCTDescription) && _cursor.isNull(_cursorIndexOfCTParentId) && _cursor.isNull(_cursorIndexOfCTLang))) {
							final int _tmpId_1;
							_tmpId_1 = _cursor.getInt(_cursorIndexOfCTId);
							final String _tmpTranslation;
							if (_cursor.isNull(_cursorIndexOfCTTranslation)) {
								_tmpTranslation = null;
							} else {
								_tmpTranslation = _cursor.getString(_cursorIndexOfCTTranslation);
							}
							final String _tmpDescription;
							if (_cursor.isNull(_cursorIndexOfCTDescription)) {
								_tmpDescription = null;
							} else {
								_tmpDescription = _cursor.getString(_cursorIndexOfCTDescription);
							}
							final long _tmpParentId;
							_tmpParentId = _cursor.getLong(_cursorIndexOfCTParentId);
							final String _tmpLang;
							if (_cursor.isNull(_cursorIndexOfCTLang)) {
								_tmpLang = null;
							} else {
								_tmpLang = _cursor.getString(_cursorIndexOfCTLang);
							}
							_tmpCalmTranslation = new CalmTranslationEntity(_tmpId_1,_tmpTranslation,_tmpDescription,_tmpParentId,_tmpLang);
						} else  {
							_tmpCalmTranslation = null;
						}
						// The DTO may hold null parts under the all-NULL rules above, but the DTO
						// itself is null only when there is no row.
						_result = new CalmDto(_tmpCalm,_tmpCalmTranslation);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					// Both are freed after the single run, the cursor first, then the statement,
					// which this load never uses again.
					_cursor.close();
					_statement.release();
				}
			}
		}, $completion);
	}

	// Emits the quote with this id in lang, or null when none matches, re-querying whenever
	// calm_quote_table changes.
	@Override
	public Flow<CalmQuoteEntity> observeQuote(final int id, final String lang) {
		// Filters on both lang and id; LIMIT 1 makes a single row the most it can return. A null
		// lang binds NULL and matches nothing.
		final String _sql = "SELECT * FROM calm_quote_table quotes WHERE quotes.c_q_lang = ? AND quotes.c_q_id = ? LIMIT 1";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		_argIndex = 2;
		_statement.bindLong(_argIndex, id);
		return CoroutinesRoom.createFlow(__db, false, new String[] {"calm_quote_table"}, new Callable<CalmQuoteEntity>() {
			@Override
			public CalmQuoteEntity call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfCQId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_id");
					final int _cursorIndexOfCQQuote = CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_quote");
					final int _cursorIndexOfCQLang = CursorUtil.getColumnIndexOrThrow(_cursor, "c_q_lang");
					final CalmQuoteEntity _result;
					// Unlike the joined queries, a found quote is always built, with no all-NULL
					// check; only its quote and lang text may come back null.
					if (_cursor.moveToFirst()) {
						final int _tmpId;
						_tmpId = _cursor.getInt(_cursorIndexOfCQId);
						final String _tmpQuote;
						if (_cursor.isNull(_cursorIndexOfCQQuote)) {
							_tmpQuote = null;
						} else {
							_tmpQuote = _cursor.getString(_cursorIndexOfCQQuote);
						}
						final String _tmpLang;
						if (_cursor.isNull(_cursorIndexOfCQLang)) {
							_tmpLang = null;
						} else {
							_tmpLang = _cursor.getString(_cursorIndexOfCQLang);
						}
						_result = new CalmQuoteEntity(_tmpId,_tmpQuote,_tmpLang);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// The statement is shared by every run of the flow, so it is released only on finalization.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	// Flow form of loadCalmDtos that re-runs whenever calm_table or calm_translation_table
	// changes. The id list is fixed when the flow is created.
	@Override
	public Flow<List<CalmDto>> observeCalmDtos(final List<Integer> ids, final String lang) {
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		// The SQL is built at call time because the IN list needs one placeholder per id. Only
		// placeholders are appended, so id values never enter the SQL text.
		_stringBuilder.append("SELECT * FROM calm_table calm JOIN calm_translation_table translation ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ");
		_stringBuilder.append("?");
		_stringBuilder.append(" WHERE calm.c_id IN (");
		// ids must not be null, since its size is read here.
		final int _inputSize = ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		// One lang argument plus one per id. For ids [3, 7] the SQL ends in IN (?,?) and the count
		// is 3, with lang at index 1, 3 at index 2 and 7 at index 3.
		final int _argCount = 1 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		_argIndex = 2;
		// Ids are bound in list order, starting after lang. A null element binds NULL, which never
		// matches in an IN list, so it adds no row.
		for (Integer _item : ids) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindLong(_argIndex, _item.intValue());
			}
			_argIndex++;
		}
		// Exactly the two tables the SQL reads are watched, so changes elsewhere do not trigger a
		// re-run.
		return CoroutinesRoom.createFlow(__db, false, new String[] {"calm_table",
		"calm_translation_table"}, new Callable<List<CalmDto>>() {
			@Override
			public List<CalmDto> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfCId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
					final int _cursorIndexOfCMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "c_music_file_name");
					final int _cursorIndexOfCImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "c_image_url");
					final int _cursorIndexOfCShort = CursorUtil.getColumnIndexOrThrow(_cursor, "c_short");
					final int _cursorIndexOfCGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_group_id");
					final int _cursorIndexOfCTId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_id");
					final int _cursorIndexOfCTTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_translation");
					final int _cursorIndexOfCTDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_description");
					final int _cursorIndexOfCTParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_parent_id");
					final int _cursorIndexOfCTLang = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_lang");
					final List<CalmDto> _result = new ArrayList<CalmDto>(_cursor.getCount());
					// Rows come in SQLite's own order, not the order of ids, since the SQL has no
					// ORDER BY. A repeated id still yields its row once, and ids with no
					// translation in lang yield nothing.
					while(_cursor.moveToNext()) {
						final CalmDto _item_1;
						final CalmEntity _tmpCalm;
						if (!(_cursor.isNull(_cursorIndexOfCId) && _cursor.isNull(_cursorIndexOfCMusicFileName) && _cursor.isNull(_cursorIndexOfCImageUrl) && _cursor.isNull(_cursorIndexOfCShort) && _cursor.isNull(_cursorIndexOfCGroupId))) {
							final int _tmpId;
							_tmpId = _cursor.getInt(_cursorIndexOfCId);
							final String _tmpMusicFileName;
							if (_cursor.isNull(_cursorIndexOfCMusicFileName)) {
								_tmpMusicFileName = null;
							} else {
								_tmpMusicFileName = _cursor.getString(_cursorIndexOfCMusicFileName);
							}
							final String _tmpImageUrl;
							if (_cursor.isNull(_cursorIndexOfCImageUrl)) {
								_tmpImageUrl = null;
							} else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfCImageUrl);
							}
							final String _tmpShort;
							if (_cursor.isNull(_cursorIndexOfCShort)) {
								_tmpShort = null;
							} else {
								_tmpShort = _cursor.getString(_cursorIndexOfCShort);
							}
							final long _tmpGroupId;
							_tmpGroupId = _cursor.getLong(_cursorIndexOfCGroupId);
							_tmpCalm = new CalmEntity(_tmpId,_tmpMusicFileName,_tmpImageUrl,_tmpShort,_tmpGroupId);
						} else  {
							_tmpCalm = null;
						}
						final CalmTranslationEntity _tmpCalmTranslation;
						if (!(_cursor.isNull(_cursorIndexOfCTId) && _cursor.isNull(_cursorIndexOfCTTranslation) && _cursor.isNull(_cursorIndexOfCTDescription) && _cursor.isNull(_cursorIndexOfCTParentId) && _cursor.isNull(_cursorIndexOfCTLang))) {
							final int _tmpId_1;
							_tmpId_1 = _cursor.getInt(_cursorIndexOfCTId);
							final String _tmpTranslation;
							if (_cursor.isNull(_cursorIndexOfCTTranslation)) {
								_tmpTranslation = null;
							} else {
								_tmpTranslation = _cursor.getString(_cursorIndexOfCTTranslation);
							}
							final String _tmpDescription;
							if (_cursor.isNull(_cursorIndexOfCTDescription)) {
								_tmpDescription = null;
							} else {
								_tmpDescription = _cursor.getString(_cursorIndexOfCTDescription);
							}
							final long _tmpParentId;
							_tmpParentId = _cursor.getLong(_cursorIndexOfCTParentId);
							final String _tmpLang;
							if (_cursor.isNull(_cursorIndexOfCTLang)) {
								_tmpLang = null;
							} else {
								_tmpLang = _cursor.getString(_cursorIndexOfCTLang);
							}
							_tmpCalmTranslation = new CalmTranslationEntity(_tmpId_1,_tmpTranslation,_tmpDescription,_tmpParentId,_tmpLang);
						} else  {
							_tmpCalmTranslation = null;
						}
						// Each DTO pairs the calm and translation built from the same row; either
						// part is null only under the all-NULL rule above.
						_item_1 = new CalmDto(_tmpCalm,_tmpCalmTranslation);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			// The statement is shared by every run of the flow, so it is released only on finalization.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	// One-shot form of observeCalmDtos: same SQL, binding and row mapping, but run once with
	// cancellation support. It completes with the list, which is empty when nothing matches.
	@Override
	public Object loadCalmDtos(final List<Integer> ids, final String lang,
			final Continuation<? super List<CalmDto>> $completion) {
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT * FROM calm_table calm JOIN calm_translation_table translation ON calm.c_id = translation.c_t_parent_id AND translation.c_t_lang = ");
		_stringBuilder.append("?");
		_stringBuilder.append(" WHERE calm.c_id IN (");
		final int _inputSize = ids.size();
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 1 + _inputSize;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		if (lang == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, lang);
		}
		_argIndex = 2;
		for (Integer _item : ids) {
			if (_item == null) {
				_statement.bindNull(_argIndex);
			} else {
				_statement.bindLong(_argIndex, _item.intValue());
			}
			_argIndex++;
		}
		// Lets cancellation of the calling coroutine abort the query while the cursor is being
		// filled.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalmDto>>() {
			@Override
			public List<CalmDto> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
				try {
					final int _cursorIndexOfCId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
					final int _cursorIndexOfCMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "c_music_file_name");
					final int _cursorIndexOfCImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "c_image_url");
					final int _cursorIndexOfCShort = CursorUtil.getColumnIndexOrThrow(_cursor, "c_short");
					final int _cursorIndexOfCGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_group_id");
					final int _cursorIndexOfCTId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_id");
					final int _cursorIndexOfCTTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_translation");
					final int _cursorIndexOfCTDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_description");
					final int _cursorIndexOfCTParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_parent_id");
					final int _cursorIndexOfCTLang = CursorUtil.getColumnIndexOrThrow(_cursor, "c_t_lang");
					final List<CalmDto> _result = new ArrayList<CalmDto>(_cursor.getCount());
					while(_cursor.moveToNext()) {
						final CalmDto _item_1;
						final CalmEntity _tmpCalm;
						if (!(_cursor.isNull(_cursorIndexOfCId) && _cursor.isNull(_cursorIndexOfCMusicFileName) && _cursor.isNull(_cursorIndexOfCImageUrl) && _cursor.isNull(_cursorIndexOfCShort) && _cursor.isNull(_cursorIndexOfCGroupId))) {
							final int _tmpId;
							_tmpId = _cursor.getInt(_cursorIndexOfCId);
							final String _tmpMusicFileName;
							if (_cursor.isNull(_cursorIndexOfCMusicFileName)) {
								_tmpMusicFileName = null;
							} else {
								_tmpMusicFileName = _cursor.getString(_cursorIndexOfCMusicFileName);
							}
							final String _tmpImageUrl;
							if (_cursor.isNull(_cursorIndexOfCImageUrl)) {
								_tmpImageUrl = null;
							} else {
								_tmpImageUrl = _cursor.getString(_cursorIndexOfCImageUrl);
							}
							final String _tmpShort;
							if (_cursor.isNull(_cursorIndexOfCShort)) {
								_tmpShort = null;
							} else {
								_tmpShort = _cursor.getString(_cursorIndexOfCShort);
							}
							final long _tmpGroupId;
							_tmpGroupId = _cursor.getLong(_cursorIndexOfCGroupId);
							_tmpCalm = new CalmEntity(_tmpId,_tmpMusicFileName,_tmpImageUrl,_tmpShort,_tmpGroupId);
						} else  {
							_tmpCalm = null;
						}
						final CalmTranslationEntity _tmpCalmTranslation;
						if (!(_cursor.isNull(_cursorIndexOfCTId) && _cursor.isNull(_cursorIndexOfCTTranslation) && _cursor.isNull(_cursorIndexOfCTDescription) && _cursor.isNull(_cursorIndexOfCTParentId) && _cursor.isNull(_cursorIndexOfCTLang))) {
							final int _tmpId_1;
							_tmpId_1 = _cursor.getInt(_cursorIndexOfCTId);
							final String _tmpTranslation;
							if (_cursor.isNull(_cursorIndexOfCTTranslation)) {
								_tmpTranslation = null;
							} else {
								_tmpTranslation = _cursor.getString(_cursorIndexOfCTTranslation);
							}
							final String _tmpDescription;
							if (_cursor.isNull(_cursorIndexOfCTDescription)) {
								_tmpDescription = null;
							} else {
								_tmpDescription = _cursor.getString(_cursorIndexOfCTDescription);
							}
							final long _tmpParentId;
							_tmpParentId = _cursor.getLong(_cursorIndexOfCTParentId);
							final String _tmpLang;
							if (_cursor.isNull(_cursorIndexOfCTLang)) {
								_tmpLang = null;
							} else {
								_tmpLang = _cursor.getString(_cursorIndexOfCTLang);
							}
							_tmpCalmTranslation = new CalmTranslationEntity(_tmpId_1,_tmpTranslation,_tmpDescription,_tmpParentId,_tmpLang);
						} else  {
							_tmpCalmTranslation = null;
						}
						_item_1 = new CalmDto(_tmpCalm,_tmpCalmTranslation);
						_result.add(_item_1);
					}
					return _result;
				} finally {
					_cursor.close();
					// Released after the one run, unlike the flow variant, whose statement has to
					// outlive each emission.
					_statement.release();
				}
			}
		}, $completion);
	}

	// Reports no external converter classes; the only converter used here is constructed directly
	// in the field above.
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}

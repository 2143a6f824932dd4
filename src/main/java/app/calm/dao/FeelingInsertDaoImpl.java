/*
 * Sets up an insertion adapter for the feelings table. Its statement uses INSERT OR REPLACE, so a
 * row that conflicts on a unique key replaces the stored row instead of failing. An id of 0 is
 * stored as NULL through nullif. bind fills the three parameters from id, text and language,
 * binding NULL for missing text or language.
 */
package app.calm.dao;

import androidx.room.RoomDatabase;

import calm.meditation.mindfulnesss.calmdb.entities.FeelingEntity;

import java.util.Collections;

import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeelingInsertDaoImpl implements FeelingInsertDao {
  public FeelingInsertDaoImpl(final RoomDatabase __db) {
    // The insertion adapter is built but not kept.
    new EntityInsertionAdapter<FeelingEntity>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feelings_table` (`f_id`,`f_text`,`f_lang`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          FeelingEntity value) {
        // Parameters follow the column order f_id, f_text, f_lang.
        statement.bindLong(1, value.getId());
        if (value.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getText());
        }
        if (value.getLang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLang());
        }
      }
    };
  }

  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}

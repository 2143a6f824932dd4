/*
 * Sets up insertion adapters on a Room database for four of the calm tables: entries, entry
 * translations, groups and group translations. Quotes are not among them. Each adapter's
 * createQuery gives an INSERT OR ABORT statement, and its bind copies an entity's values into
 * parameters that follow the statement's column order. Group short names pass through the shared
 * converter, turning the enum into text before binding.
 */
package app.calm.dao;

import androidx.room.RoomDatabase;

import app.calm.converters.CalmGroupConverter;

import calm.meditation.mindfulnesss.calmdb.entities.CalmEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupTranslationEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity;

import java.util.Collections;

import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalmPartialInsertDaoImpl implements CalmPartialInsertDao {
  // Assigned first in the constructor because the group adapter's bind dereferences it through the
  // outer instance.
  public final CalmGroupConverter converter;

  public CalmPartialInsertDaoImpl(final RoomDatabase __db) {
    this.converter = new CalmGroupConverter();
    // The insertion adapters are built but not kept.
    new EntityInsertionAdapter<CalmEntity>(__db) {
      public String createQuery() {
        // An id of 0 becomes NULL through nullif. A conflicting row aborts the statement rather
        // than replacing or skipping the existing one.
        return "INSERT OR ABORT INTO `calm_table` (`c_id`,`c_music_file_name`,`c_image_url`,`c_short`,`c_group_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmEntity value) {
        // The id is bound as a long, with no null branch, in every adapter here.
        statement.bindLong(1, value.getId());
        if (value.getMusicFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMusicFileName());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getImageUrl());
        }
        if (value.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShortName());
        }
        statement.bindLong(5, value.getGroupId());
      }
    };
    new EntityInsertionAdapter<CalmTranslationEntity>(__db) {
      public String createQuery() {
        return "INSERT OR ABORT INTO `calm_translation_table` (`c_t_id`,`c_t_translation`,`c_t_description`,`c_t_parent_id`,`c_t_lang`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmTranslationEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        // The translation table takes its parent id at index 4, before the language at 5, whereas
        // the group translation table lists the parent id last.
        statement.bindLong(4, value.getParentId());
        if (value.getLang() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLang());
        }
      }
    };
    new EntityInsertionAdapter<CalmGroupEntity>(__db) {
      public String createQuery() {
        return "INSERT OR ABORT INTO `calm_group_table` (`c_g_id`,`c_g_short_name`) VALUES (nullif(?, 0),?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmGroupEntity value) {
        statement.bindLong(1, value.getId());
        // The enum goes through fromGroupEnum. Whatever text, or null, it yields is what lands in
        // c_g_short_name.
        final String _tmp = CalmPartialInsertDaoImpl.this.converter.fromGroupEnum(value.getShortName());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    new EntityInsertionAdapter<CalmGroupTranslationEntity>(__db) {
      public String createQuery() {
        return "INSERT OR ABORT INTO `calm_group_translation_table` (`c_g_t_id`,`c_g_t_name`,`c_g_t_lang`,`c_g_t_parent_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmGroupTranslationEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getTranslation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTranslation());
        }
        if (value.getLang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLang());
        }
        // The parent id is the fourth and last parameter here, matching c_g_t_parent_id's place in
        // the column list.
        statement.bindLong(4, value.getParentId());
      }
    };
  }

  // An empty list tells Room this DAO declares no extra type converters.
  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}

/*
 * Defines, for a Room database, one insertion adapter for each of the five calm tables: entries,
 * entry translations, groups, group translations and quotes. Each adapter pairs a fixed INSERT OR
 * ABORT statement with a bind method. That method copies the entity's getters into the statement's
 * numbered parameters, in the same order as the column list. The group adapter is the one place
 * the shared converter is involved: it turns the group's enum short name into text before binding.
 * getRequiredConverters reports an empty list.
 */
package app.calm.dao;

import androidx.room.RoomDatabase;

import app.calm.converters.CalmGroupConverter;

import calm.meditation.mindfulnesss.calmdb.entities.CalmEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupTranslationEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity;

import java.util.Collections;

import androidx.room.EntityInsertionAdapter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalmInsertDaoImpl implements CalmInsertDao {
  // Created before the adapters so that the group adapter's bind, which reaches it through
  // CalmInsertDaoImpl.this, finds it set. Within this class it is read only when binding a group's
  // short name.
  public final CalmGroupConverter converter;

  public CalmInsertDaoImpl(final RoomDatabase __db) {
    this.converter = new CalmGroupConverter();
    // The insertion adapters are built but not kept.
    new EntityInsertionAdapter<CalmEntity>(__db) {
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity still holding id 0 is inserted with
        // NULL in c_id. OR ABORT makes a constraint conflict, such as a duplicate id, fail this
        // statement and undo its changes.
        return "INSERT OR ABORT INTO `calm_table` (`c_id`,`c_music_file_name`,`c_image_url`,`c_short`,`c_group_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmEntity value) {
        // Parameter indexes start at 1 and follow the column list in createQuery. Reordering those
        // columns means reordering these binds to match.
        statement.bindLong(1, value.getId());
        // Each nullable text column is bound as SQL NULL through bindNull instead of passing null
        // on to bindString.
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
        // The group id is bound as a long with no null branch, unlike the text columns.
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
        // The group short name is an enum on the entity and text in the table. The converter maps
        // it, and a null result becomes SQL NULL in column 2.
        final String _tmp = CalmInsertDaoImpl.this.converter.fromGroupEnum(value.getShortName());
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
        statement.bindLong(4, value.getParentId());
      }
    };
    new EntityInsertionAdapter<CalmQuoteEntity>(__db) {
      public String createQuery() {
        // Quotes carry only an id, the quote text and a language, so three parameters are bound.
        return "INSERT OR ABORT INTO `calm_quote_table` (`c_q_id`,`c_q_quote`,`c_q_lang`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          CalmQuoteEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getQuote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getQuote());
        }
        if (value.getLang() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLang());
        }
      }
    };
  }

  // Room asks for this list; no type converters beyond the one created in the constructor are
  // declared.
  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}

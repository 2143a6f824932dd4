/*
 * Builds and opens the SQLite database behind CalmDatabase with Room, at schema version 4, over
 * six tables: groups, group translations, calm items, their translations, quotes and feelings.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then hands it to the configured SQLite helper factory. Room calls these hooks while
 * opening the database, and each open turns on foreign-key enforcement so the cascades declared
 * between groups, items and translations take effect. DAO accessors build their implementation
 * once per database instance and share it across threads, and clearAllTables empties every table
 * inside one transaction.
 */
package calm.meditation.mindfulnesss.calmdb;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.calm.dao.CalmDao;
import app.calm.dao.CalmDaoImpl;
import app.calm.dao.CalmGroupDao;
import app.calm.dao.CalmGroupDaoImpl;
import app.calm.dao.CalmInsertDao;
import app.calm.dao.CalmInsertDaoImpl;
import app.calm.dao.CalmPartialInsertDao;
import app.calm.dao.CalmPartialInsertDaoImpl;
import app.calm.dao.CalmQueryDao;
import app.calm.dao.CalmQueryDaoImpl;
import app.calm.dao.FeelingInsertDao;
import app.calm.dao.FeelingInsertDaoImpl;
import app.calm.dao.FeelingQueryDao;
import app.calm.dao.FeelingQueryDaoImpl;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, including the raw library
 * calls in the delegate and the converter map.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalmDatabase_Impl extends CalmDatabase {
  // Each DAO field starts null and is filled at most once by its accessor. volatile lets a thread
  // that skips the lock still see a fully built instance written by another thread.
  public volatile CalmQueryDao _calmQueryDao;

  public volatile CalmGroupDao _calmGroupDao;

  public volatile CalmInsertDao _calmInsertDao;

  public volatile CalmPartialInsertDao _calmPartialInsertDao;

  public volatile CalmDao _calmDao;

  public volatile FeelingQueryDao _feelingQueryDao;

  public volatile FeelingInsertDao _feelingInsertDao;

  // Builds the helper Room uses for every connection. The delegate below carries version 4, and
  // the first hash string passed after it must match the one written into room_master_table, or
  // Room treats the stored schema as different.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version number passed to the delegate is what Room compares with the stored database
    // version to decide whether migrations must run.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only on a brand-new database. Parent tables come before the tables whose foreign keys
      // reference them, so each REFERENCES clause names a table that already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Group short names are unique through the index on the next line, so two groups with the
        // same short name cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calm_group_table` (`c_g_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_g_short_name` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_calm_group_table_c_g_short_name` ON `calm_group_table` (`c_g_short_name`)");
        // Deleting a group removes its translations through ON DELETE CASCADE. The unique index on
        // the next line allows one row per language and group: a second row with the same
        // c_g_t_lang and c_g_t_parent_id violates the index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calm_group_translation_table` (`c_g_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_g_t_name` TEXT NOT NULL, `c_g_t_lang` TEXT NOT NULL, `c_g_t_parent_id` INTEGER NOT NULL, FOREIGN KEY(`c_g_t_parent_id`) REFERENCES `calm_group_table`(`c_g_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_calm_group_translation_table_c_g_t_lang_c_g_t_parent_id` ON `calm_group_translation_table` (`c_g_t_lang`, `c_g_t_parent_id`)");
        // Each calm item belongs to one group and is removed with it. c_short must be unique
        // across all items, whatever their group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calm_table` (`c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_music_file_name` TEXT NOT NULL, `c_image_url` TEXT NOT NULL, `c_short` TEXT NOT NULL, `c_group_id` INTEGER NOT NULL, FOREIGN KEY(`c_group_id`) REFERENCES `calm_group_table`(`c_g_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_calm_table_c_short` ON `calm_table` (`c_short`)");
        // Cascades chain: deleting group 3 deletes its calm_table rows, and each of those deletes
        // its rows here. This works only because onOpen turns foreign keys on. One translation per
        // item and language is allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calm_translation_table` (`c_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_t_translation` TEXT NOT NULL, `c_t_description` TEXT NOT NULL, `c_t_parent_id` INTEGER NOT NULL, `c_t_lang` TEXT NOT NULL, FOREIGN KEY(`c_t_parent_id`) REFERENCES `calm_table`(`c_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_calm_translation_table_c_t_parent_id_c_t_lang` ON `calm_translation_table` (`c_t_parent_id`, `c_t_lang`)");
        // The quote and feelings tables have no foreign keys or indexes, so nothing stops
        // duplicate text in the same language.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calm_quote_table` (`c_q_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `c_q_quote` TEXT NOT NULL, `c_q_lang` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feelings_table` (`f_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_text` TEXT NOT NULL, `f_lang` TEXT NOT NULL)");
        // Room keeps a single row here holding the schema identity hash. It is checked on later
        // opens to detect a schema that no longer matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04a936c215fa12c93a3e713ad42b7e78')");
      }

      // Used on the destructive path, when Room discards the old schema instead of migrating it.
      // Listeners registered as callbacks are told after the drops so they can react to the lost
      // data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `calm_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `calm_group_translation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `calm_table`");
        _db.execSQL("DROP TABLE IF EXISTS `calm_translation_table`");
        _db.execSQL("DROP TABLE IF EXISTS `calm_quote_table`");
        _db.execSQL("DROP TABLE IF EXISTS `feelings_table`");
        // mCallbacks is null when no callbacks were added to the builder, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, after createAllTables, when the database file is first created. It only
      // notifies registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order matters: the database
      // reference is stored first and foreign keys are enabled second. The tracker is then set up
      // before user callbacks, so callbacks that query or observe see a fully prepared database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps this setting per connection and leaves it off by default, so without it the
        // cascades and parent checks above would silently not apply.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. It removes full-text-search sync triggers so that migrations
      // altering tables are not blocked by them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected description of each table and compares it with what SQLite reports
      // for the existing file. The first table that differs produces a failed result naming the
      // entity, the expected shape and the found shape, and the open helper rejects the database.
      // A table with no foreign keys or indexes must also have none on disk to match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the declared type, NOT NULL, the position in the primary
        // key (1 for the id, 0 for columns outside the key), no default value, and the entity
        // origin flag.
        final HashMap<String, TableInfo.Column> _columnsCalmGroupTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCalmGroupTable.put("c_g_id", new TableInfo.Column("c_g_id", "INTEGER", true, 1, null, 1));
        _columnsCalmGroupTable.put("c_g_short_name", new TableInfo.Column("c_g_short_name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalmGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalmGroupTable = new HashSet<TableInfo.Index>(1);
        _indicesCalmGroupTable.add(new TableInfo.Index("index_calm_group_table_c_g_short_name", true, Arrays.asList("c_g_short_name")));
        final TableInfo _infoCalmGroupTable = new TableInfo("calm_group_table", _columnsCalmGroupTable, _foreignKeysCalmGroupTable, _indicesCalmGroupTable);
        // Reads the table's live columns, foreign keys and indexes from the opened database. A
        // table that is absent yields a description that cannot match the expected one.
        final TableInfo _existingCalmGroupTable = TableInfo.read(_db, "calm_group_table");
        if (!_infoCalmGroupTable.equals(_existingCalmGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "calm_group_table(calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity).\n"
                  + " Expected:\n" + _infoCalmGroupTable + "\n"
                  + " Found:\n" + _existingCalmGroupTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalmGroupTranslationTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCalmGroupTranslationTable.put("c_g_t_id", new TableInfo.Column("c_g_t_id", "INTEGER", true, 1, null, 1));
        _columnsCalmGroupTranslationTable.put("c_g_t_name", new TableInfo.Column("c_g_t_name", "TEXT", true, 0, null, 1));
        _columnsCalmGroupTranslationTable.put("c_g_t_lang", new TableInfo.Column("c_g_t_lang", "TEXT", true, 0, null, 1));
        _columnsCalmGroupTranslationTable.put("c_g_t_parent_id", new TableInfo.Column("c_g_t_parent_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalmGroupTranslationTable = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They must mirror the CREATE statement exactly
        // or validation fails.
        _foreignKeysCalmGroupTranslationTable.add(new TableInfo.ForeignKey("calm_group_table", "CASCADE", "NO ACTION", Arrays.asList("c_g_t_parent_id"), Arrays.asList("c_g_id")));
        final HashSet<TableInfo.Index> _indicesCalmGroupTranslationTable = new HashSet<TableInfo.Index>(1);
        _indicesCalmGroupTranslationTable.add(new TableInfo.Index("index_calm_group_translation_table_c_g_t_lang_c_g_t_parent_id", true, Arrays.asList("c_g_t_lang","c_g_t_parent_id")));
        final TableInfo _infoCalmGroupTranslationTable = new TableInfo("calm_group_translation_table", _columnsCalmGroupTranslationTable, _foreignKeysCalmGroupTranslationTable, _indicesCalmGroupTranslationTable);
        final TableInfo _existingCalmGroupTranslationTable = TableInfo.read(_db, "calm_group_translation_table");
        if (!_infoCalmGroupTranslationTable.equals(_existingCalmGroupTranslationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "calm_group_translation_table(calm.meditation.mindfulnesss.calmdb.entities.CalmGroupTranslationEntity).\n"
                  + " Expected:\n" + _infoCalmGroupTranslationTable + "\n"
                  + " Found:\n" + _existingCalmGroupTranslationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalmTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCalmTable.put("c_id", new TableInfo.Column("c_id", "INTEGER", true, 1, null, 1));
        _columnsCalmTable.put("c_music_file_name", new TableInfo.Column("c_music_file_name", "TEXT", true, 0, null, 1));
        _columnsCalmTable.put("c_image_url", new TableInfo.Column("c_image_url", "TEXT", true, 0, null, 1));
        _columnsCalmTable.put("c_short", new TableInfo.Column("c_short", "TEXT", true, 0, null, 1));
        _columnsCalmTable.put("c_group_id", new TableInfo.Column("c_group_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalmTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCalmTable.add(new TableInfo.ForeignKey("calm_group_table", "CASCADE", "NO ACTION", Arrays.asList("c_group_id"), Arrays.asList("c_g_id")));
        final HashSet<TableInfo.Index> _indicesCalmTable = new HashSet<TableInfo.Index>(1);
        _indicesCalmTable.add(new TableInfo.Index("index_calm_table_c_short", true, Arrays.asList("c_short")));
        final TableInfo _infoCalmTable = new TableInfo("calm_table", _columnsCalmTable, _foreignKeysCalmTable, _indicesCalmTable);
        final TableInfo _existingCalmTable = TableInfo.read(_db, "calm_table");
        if (!_infoCalmTable.equals(_existingCalmTable)) {
          return new RoomOpenHelper.ValidationResult(false, "calm_table(calm.meditation.mindfulnesss.calmdb.entities.CalmEntity).\n"
                  + " Expected:\n" + _infoCalmTable + "\n"
                  + " Found:\n" + _existingCalmTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalmTranslationTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCalmTranslationTable.put("c_t_id", new TableInfo.Column("c_t_id", "INTEGER", true, 1, null, 1));
        _columnsCalmTranslationTable.put("c_t_translation", new TableInfo.Column("c_t_translation", "TEXT", true, 0, null, 1));
        _columnsCalmTranslationTable.put("c_t_description", new TableInfo.Column("c_t_description", "TEXT", true, 0, null, 1));
        _columnsCalmTranslationTable.put("c_t_parent_id", new TableInfo.Column("c_t_parent_id", "INTEGER", true, 0, null, 1));
        _columnsCalmTranslationTable.put("c_t_lang", new TableInfo.Column("c_t_lang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalmTranslationTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCalmTranslationTable.add(new TableInfo.ForeignKey("calm_table", "CASCADE", "NO ACTION", Arrays.asList("c_t_parent_id"), Arrays.asList("c_id")));
        final HashSet<TableInfo.Index> _indicesCalmTranslationTable = new HashSet<TableInfo.Index>(1);
        _indicesCalmTranslationTable.add(new TableInfo.Index("index_calm_translation_table_c_t_parent_id_c_t_lang", true, Arrays.asList("c_t_parent_id","c_t_lang")));
        final TableInfo _infoCalmTranslationTable = new TableInfo("calm_translation_table", _columnsCalmTranslationTable, _foreignKeysCalmTranslationTable, _indicesCalmTranslationTable);
        final TableInfo _existingCalmTranslationTable = TableInfo.read(_db, "calm_translation_table");
        if (!_infoCalmTranslationTable.equals(_existingCalmTranslationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "calm_translation_table(calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity).\n"
                  + " Expected:\n" + _infoCalmTranslationTable + "\n"
                  + " Found:\n" + _existingCalmTranslationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalmQuoteTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCalmQuoteTable.put("c_q_id", new TableInfo.Column("c_q_id", "INTEGER", true, 1, null, 1));
        _columnsCalmQuoteTable.put("c_q_quote", new TableInfo.Column("c_q_quote", "TEXT", true, 0, null, 1));
        _columnsCalmQuoteTable.put("c_q_lang", new TableInfo.Column("c_q_lang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalmQuoteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalmQuoteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalmQuoteTable = new TableInfo("calm_quote_table", _columnsCalmQuoteTable, _foreignKeysCalmQuoteTable, _indicesCalmQuoteTable);
        final TableInfo _existingCalmQuoteTable = TableInfo.read(_db, "calm_quote_table");
        if (!_infoCalmQuoteTable.equals(_existingCalmQuoteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "calm_quote_table(calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity).\n"
                  + " Expected:\n" + _infoCalmQuoteTable + "\n"
                  + " Found:\n" + _existingCalmQuoteTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFeelingsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFeelingsTable.put("f_id", new TableInfo.Column("f_id", "INTEGER", true, 1, null, 1));
        _columnsFeelingsTable.put("f_text", new TableInfo.Column("f_text", "TEXT", true, 0, null, 1));
        _columnsFeelingsTable.put("f_lang", new TableInfo.Column("f_lang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeelingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeelingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeelingsTable = new TableInfo("feelings_table", _columnsFeelingsTable, _foreignKeysFeelingsTable, _indicesFeelingsTable);
        final TableInfo _existingFeelingsTable = TableInfo.read(_db, "feelings_table");
        if (!_infoFeelingsTable.equals(_existingFeelingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "feelings_table(calm.meditation.mindfulnesss.calmdb.entities.FeelingEntity).\n"
                  + " Expected:\n" + _infoFeelingsTable + "\n"
                  + " Found:\n" + _existingFeelingsTable);
        }
        // Every table matched, so the open can continue and the version and hash are accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "04a936c215fa12c93a3e713ad42b7e78", "b3967855cd83bc140447e7809dc96cd2");
    // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
    // from the platform helper are routed into the delegate above. A null configuration.name
    // yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from every table but keeps the schema, so autoincrement ids continue from
  // their previous values.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and the vacuum can block for a long
    // time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key checks until commit. Rows can then be deleted parent-first, as
      // below, without a violation midway; by commit every table is empty, so no check fails.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting the groups first also cascades into both translation tables and calm_table, so
      // the later deletes on those tables may find no rows left.
      _db.execSQL("DELETE FROM `calm_group_table`");
      _db.execSQL("DELETE FROM `calm_group_translation_table`");
      _db.execSQL("DELETE FROM `calm_table`");
      _db.execSQL("DELETE FROM `calm_translation_table`");
      _db.execSQL("DELETE FROM `calm_quote_table`");
      _db.execSQL("DELETE FROM `feelings_table`");
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always closed before the checkpoint
      // and vacuum.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, so the vacuum that
      // follows can shrink the file with all deletes included. The returned cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller had an outer
      // transaction still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists the six tables whose writes are tracked so that observers and observable queries are
  // notified when they change. There are no shadow tables or views to map.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calm_group_table","calm_group_translation_table","calm_table","calm_translation_table","calm_quote_table","feelings_table");
  }

  // No automatic migrations are declared, so moving from an older version depends on migrations or
  // fallback settings given in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns an empty, mutable set: no auto-migration spec classes need to be supplied to the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converter classes its implementation declares. Room checks
  // this map against converters registered on the builder, so a DAO needing an unsupplied
  // converter fails when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CalmQueryDao.class, CalmQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalmGroupDao.class, CalmGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalmInsertDao.class, CalmInsertDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalmPartialInsertDao.class, CalmPartialInsertDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalmDao.class, CalmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeelingQueryDao.class, FeelingQueryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FeelingInsertDao.class, FeelingInsertDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the fast path reads the volatile field without locking, and only
  // the first callers take the lock.
  @Override
  public CalmQueryDao calmQueryDao() {
    if (_calmQueryDao != null) {
      return _calmQueryDao;
    } else {
      // The lock is the database object itself, shared by all seven accessors, so creating one DAO
      // briefly blocks the first creation of the others.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the instance between
        // the first check and acquiring the lock. Without this check two instances could be
        // created and one lost.
        if(_calmQueryDao == null) {
          // Each DAO receives this database and runs its queries through it.
          _calmQueryDao = new CalmQueryDaoImpl(this);
        }
        return _calmQueryDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as calmQueryDao, for the group DAO.
  @Override
  public CalmGroupDao calmGroupDao() {
    if (_calmGroupDao != null) {
      return _calmGroupDao;
    } else {
      synchronized(this) {
        if(_calmGroupDao == null) {
          _calmGroupDao = new CalmGroupDaoImpl(this);
        }
        return _calmGroupDao;
      }
    }
  }

  // Same pattern, building the insert DAO once per database instance.
  @Override
  public CalmInsertDao calmInsertDao() {
    if (_calmInsertDao != null) {
      return _calmInsertDao;
    } else {
      synchronized(this) {
        if(_calmInsertDao == null) {
          _calmInsertDao = new CalmInsertDaoImpl(this);
        }
        return _calmInsertDao;
      }
    }
  }

  // Same pattern for the partial insert DAO.
  @Override
  public CalmPartialInsertDao calmPartialInsertDao() {
    if (_calmPartialInsertDao != null) {
      return _calmPartialInsertDao;
    } else {
      synchronized(this) {
        if(_calmPartialInsertDao == null) {
          _calmPartialInsertDao = new CalmPartialInsertDaoImpl(this);
        }
        return _calmPartialInsertDao;
      }
    }
  }

  // Same pattern for the general calm DAO.
  @Override
  public CalmDao calmDao() {
    if (_calmDao != null) {
      return _calmDao;
    } else {
      synchronized(this) {
        if(_calmDao == null) {
          _calmDao = new CalmDaoImpl(this);
        }
        return _calmDao;
      }
    }
  }

  // Same pattern for the feelings query DAO. It shares the lock and the database with the calm
  // DAOs.
  @Override
  public FeelingQueryDao feelingQueryDao() {
    if (_feelingQueryDao != null) {
      return _feelingQueryDao;
    } else {
      synchronized(this) {
        if(_feelingQueryDao == null) {
          _feelingQueryDao = new FeelingQueryDaoImpl(this);
        }
        return _feelingQueryDao;
      }
    }
  }

  // Same pattern for the feelings insert DAO. Like every accessor here, repeated calls return the
  // same instance.
  @Override
  public FeelingInsertDao feelingInsertDao() {
    if (_feelingInsertDao != null) {
      return _feelingInsertDao;
    } else {
      synchronized(this) {
        if(_feelingInsertDao == null) {
          _feelingInsertDao = new FeelingInsertDaoImpl(this);
        }
        return _feelingInsertDao;
      }
    }
  }
}

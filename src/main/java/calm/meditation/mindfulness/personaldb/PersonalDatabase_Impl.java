/*
 * Defines, opens, checks and clears the SQLite schema behind the personal database through Room.
 * createOpenHelper hands Room a delegate that builds seven tables with their indexes and cascading
 * foreign keys. The delegate also drops those tables for a destructive migration, turns on foreign
 * key enforcement for each opened connection, and compares the live schema with the expected one.
 * clearAllTables empties the same seven tables in one transaction, then checkpoints the
 * write-ahead log and vacuums the file. createInvalidationTracker watches those tables, and the
 * two DAO getters each build one DAO lazily, locking on this database object and passing it to the
 * DAO.
 */
package calm.meditation.mindfulness.personaldb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.meditation.dao.ConverterRegistry;
import app.meditation.dao.DaoConverterRegistry;
import app.meditation.dao.MeditationDaoImpl;
import app.meditation.dao.NotesDaoImpl;
import app.meditation.dao.CalmDao;
import app.meditation.dao.PersonalCoroutinesDao;
import migration.PersonalDatabaseAutoMigration;

/**
 * Concrete Room wiring for PersonalDatabase: schema creation, validation, clearing, change
 * tracking, migrations, type converters and DAO access all live in this one class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalDatabase_Impl extends PersonalDatabase {
  // volatile makes the DAO fully built before other threads see it through the unlocked read in
  // getPersonalCoroutinesDao.
  public volatile PersonalCoroutinesDao _personalCoroutinesDao;

  // volatile for the same reason, for the unlocked read in getCalmDao.
  public volatile CalmDao _calmDao;

  // Builds the open helper but opens nothing. The delegate's callbacks run only when a connection
  // is first requested through the returned helper, and any later connection reuses the same
  // callback.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 passed to the delegate is the schema version, which RoomOpenHelper compares with the
    // file's stored version to choose between creating, migrating or simply opening. The two
    // strings after the delegate are the expected identity hashes that Room checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this block against a file that already
        // has some of these objects leaves them untouched instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meditation_table` (`f_m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_m_calm_label` TEXT NOT NULL, `f_m_mediation_duration` INTEGER NOT NULL, `f_m_date` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meditation_table_f_m_date` ON `favorite_meditation_table` (`f_m_date`)");
        // Deleting a favorite_meditation_table row also deletes its favorite_calm_table rows, and
        // changing an f_m_id rewrites the matching f_c_parent_id. Both actions happen only on
        // connections where onOpen has enabled foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_calm_table` (`f_c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_c_calm_id` INTEGER NOT NULL, `f_c_volume` REAL NOT NULL, `f_c_parent_id` INTEGER NOT NULL, FOREIGN KEY(`f_c_parent_id`) REFERENCES `favorite_meditation_table`(`f_m_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // This index is unique, so a calm id may appear at most once per parent. For example, rows
        // (5, 1) and (5, 2) can coexist, but a second (5, 1) insert fails with a constraint error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_calm_id_f_c_parent_id` ON `favorite_calm_table` (`f_c_calm_id`, `f_c_parent_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_calm_id` ON `favorite_calm_table` (`f_c_calm_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_parent_id` ON `favorite_calm_table` (`f_c_parent_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`n_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_text` TEXT NOT NULL, `n_emotions` TEXT NOT NULL, `n_feelings` TEXT NOT NULL, `n_rating` REAL NOT NULL, `n_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes_calm_table` (`n_c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_c_calm_id` INTEGER NOT NULL, `n_c_calm_volume` REAL NOT NULL, `n_c_parent_id` INTEGER NOT NULL, `n_c_duration` INTEGER NOT NULL, FOREIGN KEY(`n_c_parent_id`) REFERENCES `notes_table`(`n_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike the favorite_calm_table pair index, this one is not unique, so one note may hold
        // the same calm id several times.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_calm_id_n_c_parent_id` ON `notes_calm_table` (`n_c_calm_id`, `n_c_parent_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_calm_id` ON `notes_calm_table` (`n_c_calm_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_parent_id` ON `notes_calm_table` (`n_c_parent_id`)");
        // Quote rows hang off notes_table in the same way, so removing a note removes its quotes
        // too once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notes_quote_table` (`n_q_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_q_quote_id` INTEGER NOT NULL, `n_q_parent_id` INTEGER NOT NULL, FOREIGN KEY(`n_q_parent_id`) REFERENCES `notes_table`(`n_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_quote_table_n_q_parent_id` ON `notes_quote_table` (`n_q_parent_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mood_table` (`m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_date` INTEGER NOT NULL, `m_mood` TEXT NOT NULL, `m_feelings` TEXT NOT NULL, `m_activities` TEXT NOT NULL, `m_title` TEXT NOT NULL, `m_note` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_table_m_date` ON `mood_table` (`m_date`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mindfulness_step` (`m_s_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_s_step` INTEGER NOT NULL, `m_s_mindfulness_id` INTEGER NOT NULL, `m_s_created_at` INTEGER NOT NULL)");
        // The pair (m_s_step, m_s_mindfulness_id) must be unique. This table has no foreign key,
        // so its rows are never removed by a cascade.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mindfulness_step_m_s_step_m_s_mindfulness_id` ON `mindfulness_step` (`m_s_step`, `m_s_mindfulness_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_mindfulness_step_m_s_step` ON `mindfulness_step` (`m_s_step`)");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE on the next line
        // overwrites that row instead of adding another, and the hash it writes equals the first
        // hash string passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51a3f963da3e5303f840098a8056fbef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Removes only the seven schema tables; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `favorite_meditation_table`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_calm_table`");
        db.execSQL("DROP TABLE IF EXISTS `notes_table`");
        db.execSQL("DROP TABLE IF EXISTS `notes_calm_table`");
        db.execSQL("DROP TABLE IF EXISTS `notes_quote_table`");
        db.execSQL("DROP TABLE IF EXISTS `mood_table`");
        db.execSQL("DROP TABLE IF EXISTS `mindfulness_step`");
        // Registered callbacks are told about the destructive migration only after every table is
        // gone. A null list means no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Forwards creation to each registered callback in list order, and does nothing when none
        // are registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection before anything else, so the invalidation tracker set up below and
        // the callbacks see the database already assigned.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before user callbacks run.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // No work is needed before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any triggers that keep full-text tables in sync after a migration. None of the
        // tables created in createAllTables is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks the seven tables in the order createAllTables creates them. For each one it builds
      // the expected columns, foreign keys and indexes, reads the live table with TableInfo.read
      // and compares the two with equals. The first mismatch returns an invalid result naming the
      // table, its entity and both descriptions, so later tables are not reported.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFavoriteMeditationTable = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, type, not-null flag, primary key position (1 for the sole key
        // column, 0 for the others) and default value, which is null here because the schema
        // declares no defaults.
        _columnsFavoriteMeditationTable.put("f_m_id", new TableInfo.Column("f_m_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMeditationTable.put("f_m_calm_label", new TableInfo.Column("f_m_calm_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMeditationTable.put("f_m_mediation_duration", new TableInfo.Column("f_m_mediation_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMeditationTable.put("f_m_date", new TableInfo.Column("f_m_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set is still compared, so any foreign key found on the live table makes
        // validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMeditationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMeditationTable = new HashSet<TableInfo.Index>(1);
        // The false argument marks this index as non-unique, matching the plain CREATE INDEX in
        // createAllTables.
        _indicesFavoriteMeditationTable.add(new TableInfo.Index("index_favorite_meditation_table_f_m_date", false, Arrays.asList("f_m_date")));
        final TableInfo _infoFavoriteMeditationTable = new TableInfo("favorite_meditation_table", _columnsFavoriteMeditationTable, _foreignKeysFavoriteMeditationTable, _indicesFavoriteMeditationTable);
        // TableInfo.read describes the table as it exists in the opened file, and this description
        // is what gets compared with the expected one.
        final TableInfo _existingFavoriteMeditationTable = TableInfo.read(db, "favorite_meditation_table");
        if (!_infoFavoriteMeditationTable.equals(_existingFavoriteMeditationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_meditation_table(calm.meditation.mindfulness.personaldb.entities.FavoriteMeditationEntity).\n"
                  + " Expected:\n" + _infoFavoriteMeditationTable + "\n"
                  + " Found:\n" + _existingFavoriteMeditationTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteCalmTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteCalmTable.put("f_c_id", new TableInfo.Column("f_c_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCalmTable.put("f_c_calm_id", new TableInfo.Column("f_c_calm_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCalmTable.put("f_c_volume", new TableInfo.Column("f_c_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCalmTable.put("f_c_parent_id", new TableInfo.Column("f_c_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCalmTable = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the on-delete action, the on-update action,
        // the child columns and the parent columns. Both actions must read CASCADE to match the
        // DDL.
        _foreignKeysFavoriteCalmTable.add(new TableInfo.ForeignKey("favorite_meditation_table", "CASCADE", "CASCADE", Arrays.asList("f_c_parent_id"), Arrays.asList("f_m_id")));
        final HashSet<TableInfo.Index> _indicesFavoriteCalmTable = new HashSet<TableInfo.Index>(3);
        // true marks this index unique, as CREATE UNIQUE INDEX does in createAllTables. A live
        // non-unique index with the same columns would fail the check.
        _indicesFavoriteCalmTable.add(new TableInfo.Index("index_favorite_calm_table_f_c_calm_id_f_c_parent_id", true, Arrays.asList("f_c_calm_id", "f_c_parent_id")));
        _indicesFavoriteCalmTable.add(new TableInfo.Index("index_favorite_calm_table_f_c_calm_id", false, Arrays.asList("f_c_calm_id")));
        _indicesFavoriteCalmTable.add(new TableInfo.Index("index_favorite_calm_table_f_c_parent_id", false, Arrays.asList("f_c_parent_id")));
        final TableInfo _infoFavoriteCalmTable = new TableInfo("favorite_calm_table", _columnsFavoriteCalmTable, _foreignKeysFavoriteCalmTable, _indicesFavoriteCalmTable);
        final TableInfo _existingFavoriteCalmTable = TableInfo.read(db, "favorite_calm_table");
        if (!_infoFavoriteCalmTable.equals(_existingFavoriteCalmTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_calm_table(calm.meditation.mindfulness.personaldb.entities.FavoriteCalmEntity).\n"
                  + " Expected:\n" + _infoFavoriteCalmTable + "\n"
                  + " Found:\n" + _existingFavoriteCalmTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotesTable = new HashMap<String, TableInfo.Column>(6);
        _columnsNotesTable.put("n_id", new TableInfo.Column("n_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("n_text", new TableInfo.Column("n_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("n_emotions", new TableInfo.Column("n_emotions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("n_feelings", new TableInfo.Column("n_feelings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("n_rating", new TableInfo.Column("n_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesTable.put("n_date", new TableInfo.Column("n_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesTable = new HashSet<TableInfo.ForeignKey>(0);
        // notes_table is expected to carry no indexes at all, so an extra index added to the live
        // table makes validation fail.
        final HashSet<TableInfo.Index> _indicesNotesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesTable = new TableInfo("notes_table", _columnsNotesTable, _foreignKeysNotesTable, _indicesNotesTable);
        final TableInfo _existingNotesTable = TableInfo.read(db, "notes_table");
        if (!_infoNotesTable.equals(_existingNotesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_table(calm.meditation.mindfulness.personaldb.entities.NoteEntity).\n"
                  + " Expected:\n" + _infoNotesTable + "\n"
                  + " Found:\n" + _existingNotesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotesCalmTable = new HashMap<String, TableInfo.Column>(5);
        _columnsNotesCalmTable.put("n_c_id", new TableInfo.Column("n_c_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesCalmTable.put("n_c_calm_id", new TableInfo.Column("n_c_calm_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesCalmTable.put("n_c_calm_volume", new TableInfo.Column("n_c_calm_volume", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesCalmTable.put("n_c_parent_id", new TableInfo.Column("n_c_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesCalmTable.put("n_c_duration", new TableInfo.Column("n_c_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesCalmTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNotesCalmTable.add(new TableInfo.ForeignKey("notes_table", "CASCADE", "CASCADE", Arrays.asList("n_c_parent_id"), Arrays.asList("n_id")));
        final HashSet<TableInfo.Index> _indicesNotesCalmTable = new HashSet<TableInfo.Index>(3);
        // Expected non-unique, matching the notes_calm_table DDL. A unique live index would not
        // match.
        _indicesNotesCalmTable.add(new TableInfo.Index("index_notes_calm_table_n_c_calm_id_n_c_parent_id", false, Arrays.asList("n_c_calm_id", "n_c_parent_id")));
        _indicesNotesCalmTable.add(new TableInfo.Index("index_notes_calm_table_n_c_calm_id", false, Arrays.asList("n_c_calm_id")));
        _indicesNotesCalmTable.add(new TableInfo.Index("index_notes_calm_table_n_c_parent_id", false, Arrays.asList("n_c_parent_id")));
        final TableInfo _infoNotesCalmTable = new TableInfo("notes_calm_table", _columnsNotesCalmTable, _foreignKeysNotesCalmTable, _indicesNotesCalmTable);
        final TableInfo _existingNotesCalmTable = TableInfo.read(db, "notes_calm_table");
        if (!_infoNotesCalmTable.equals(_existingNotesCalmTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_calm_table(calm.meditation.mindfulness.personaldb.entities.NoteCalmEntity).\n"
                  + " Expected:\n" + _infoNotesCalmTable + "\n"
                  + " Found:\n" + _existingNotesCalmTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotesQuoteTable = new HashMap<String, TableInfo.Column>(3);
        _columnsNotesQuoteTable.put("n_q_id", new TableInfo.Column("n_q_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesQuoteTable.put("n_q_quote_id", new TableInfo.Column("n_q_quote_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotesQuoteTable.put("n_q_parent_id", new TableInfo.Column("n_q_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesQuoteTable = new HashSet<TableInfo.ForeignKey>(1);
        // Quotes must cascade from notes_table on both delete and update, exactly as declared in
        // the DDL.
        _foreignKeysNotesQuoteTable.add(new TableInfo.ForeignKey("notes_table", "CASCADE", "CASCADE", Arrays.asList("n_q_parent_id"), Arrays.asList("n_id")));
        final HashSet<TableInfo.Index> _indicesNotesQuoteTable = new HashSet<TableInfo.Index>(1);
        _indicesNotesQuoteTable.add(new TableInfo.Index("index_notes_quote_table_n_q_parent_id", false, Arrays.asList("n_q_parent_id")));
        final TableInfo _infoNotesQuoteTable = new TableInfo("notes_quote_table", _columnsNotesQuoteTable, _foreignKeysNotesQuoteTable, _indicesNotesQuoteTable);
        final TableInfo _existingNotesQuoteTable = TableInfo.read(db, "notes_quote_table");
        if (!_infoNotesQuoteTable.equals(_existingNotesQuoteTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notes_quote_table(calm.meditation.mindfulness.personaldb.entities.NoteQuoteEntity).\n"
                  + " Expected:\n" + _infoNotesQuoteTable + "\n"
                  + " Found:\n" + _existingNotesQuoteTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMoodTable = new HashMap<String, TableInfo.Column>(7);
        _columnsMoodTable.put("m_id", new TableInfo.Column("m_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_date", new TableInfo.Column("m_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_mood", new TableInfo.Column("m_mood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_feelings", new TableInfo.Column("m_feelings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_activities", new TableInfo.Column("m_activities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_title", new TableInfo.Column("m_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodTable.put("m_note", new TableInfo.Column("m_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodTable = new HashSet<TableInfo.Index>(1);
        // A single non-unique index on m_date is expected for mood_table.
        _indicesMoodTable.add(new TableInfo.Index("index_mood_table_m_date", false, Arrays.asList("m_date")));
        final TableInfo _infoMoodTable = new TableInfo("mood_table", _columnsMoodTable, _foreignKeysMoodTable, _indicesMoodTable);
        final TableInfo _existingMoodTable = TableInfo.read(db, "mood_table");
        if (!_infoMoodTable.equals(_existingMoodTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mood_table(calm.meditation.mindfulness.personaldb.entities.MoodEntity).\n"
                  + " Expected:\n" + _infoMoodTable + "\n"
                  + " Found:\n" + _existingMoodTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMindfulnessStep = new HashMap<String, TableInfo.Column>(4);
        _columnsMindfulnessStep.put("m_s_id", new TableInfo.Column("m_s_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMindfulnessStep.put("m_s_step", new TableInfo.Column("m_s_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMindfulnessStep.put("m_s_mindfulness_id", new TableInfo.Column("m_s_mindfulness_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMindfulnessStep.put("m_s_created_at", new TableInfo.Column("m_s_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMindfulnessStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMindfulnessStep = new HashSet<TableInfo.Index>(2);
        // The unique pair index comes first here, and the single-column index on m_s_step follows
        // as non-unique.
        _indicesMindfulnessStep.add(new TableInfo.Index("index_mindfulness_step_m_s_step_m_s_mindfulness_id", true, Arrays.asList("m_s_step", "m_s_mindfulness_id")));
        _indicesMindfulnessStep.add(new TableInfo.Index("index_mindfulness_step_m_s_step", false, Arrays.asList("m_s_step")));
        final TableInfo _infoMindfulnessStep = new TableInfo("mindfulness_step", _columnsMindfulnessStep, _foreignKeysMindfulnessStep, _indicesMindfulnessStep);
        final TableInfo _existingMindfulnessStep = TableInfo.read(db, "mindfulness_step");
        if (!_infoMindfulnessStep.equals(_existingMindfulnessStep)) {
          return new RoomOpenHelper.ValidationResult(false, "mindfulness_step(calm.meditation.mindfulness.personaldb.entities.MindfulnessStepEntity).\n"
                  + " Expected:\n" + _infoMindfulnessStep + "\n"
                  + " Found:\n" + _existingMindfulnessStep);
        }
        // Reached only when all seven tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "51a3f963da3e5303f840098a8056fbef", "395d1e4b0efd0bdf518976fbe03d3e01");
    // The configuration carries the database name and the callback built above into the helper
    // factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory in the configuration, not from a class fixed
    // here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties all seven tables without dropping them. assertNotMainThread makes this fail when
  // called on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral moves foreign key checks to commit, when every table is already empty, so the
        // order of the deletes below cannot trip a constraint.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parents are deleted before children. With enforcement on, the cascade already removes
      // child rows, so the later child DELETE statements may find nothing left.
      _db.execSQL("DELETE FROM `favorite_meditation_table`");
      _db.execSQL("DELETE FROM `favorite_calm_table`");
      _db.execSQL("DELETE FROM `notes_table`");
      _db.execSQL("DELETE FROM `notes_calm_table`");
      _db.execSQL("DELETE FROM `notes_quote_table`");
      _db.execSQL("DELETE FROM `mood_table`");
      _db.execSQL("DELETE FROM `mindfulness_step`");
      // Without this mark, endTransaction rolls back and all the deletes are undone.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws, so the transaction is always closed; a failed run rolls back
      // and leaves the data as it was.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's enclosing
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The listed names must match the real table names. A table left off this list would not
    // notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_meditation_table","favorite_calm_table","notes_table","notes_calm_table","notes_quote_table","mood_table","mindfulness_step");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns one auto-migration object created without a spec. getRequiredAutoMigrationSpecs
    // reports an empty set, so no spec is needed for it.
    return Arrays.asList(new PersonalDatabaseAutoMigration());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so Room requires no auto-migration spec instance from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each entry pairs a key class with the converter list reported by the class named beside it:
    // three entries in all, taken as they stand.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConverterRegistry.class, DaoConverterRegistry.getRequiredConverters());
    _typeConvertersMap.put(PersonalCoroutinesDao.class, MeditationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalmDao.class, NotesDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The unlocked read skips locking once the DAO exists, and the
  // second null check under the lock keeps two threads from each building an instance. This relies
  // on _personalCoroutinesDao being volatile.
  @Override
  public PersonalCoroutinesDao getPersonalCoroutinesDao() {
    if (_personalCoroutinesDao != null) {
      return _personalCoroutinesDao;
    } else {
      synchronized(this) {
        if(_personalCoroutinesDao == null) {
          // The PersonalCoroutinesDao is backed by MeditationDaoImpl, which receives this
          // database.
          _personalCoroutinesDao = new MeditationDaoImpl(this);
        }
        return _personalCoroutinesDao;
      }
    }
  }

  // Same double-checked pattern as getPersonalCoroutinesDao. Each database instance gets at most one DAO,
  // locked on this object.
  @Override
  public CalmDao getCalmDao() {
    if (_calmDao != null) {
      return _calmDao;
    } else {
      synchronized(this) {
        if(_calmDao == null) {
          // The CalmDao is backed by NotesDaoImpl, which also receives this database.
          _calmDao = new NotesDaoImpl(this);
        }
        return _calmDao;
      }
    }
  }
}

/*
 * Moves the personal database from version 2 to 3 by running a fixed list of CREATE statements.
 * The tables fall into four groups: favorites with child calm rows, notes with child calm and
 * quote rows, mood entries, and mindfulness steps. No row is altered, copied or dropped.
 */
package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto migration of the personal database from schema 2 to 3 (no AutoMigrationSpec). Every table
 * and index of schema 3 is created if it is not there yet, so rows already stored are kept.
 */
public final class PersonalDatabaseAutoMigration extends Migration {

  /**
   * Room runs migrate only when it opens a version 2 database while the app expects version 3.
   */
  public PersonalDatabaseAutoMigration() {
    super(2, 3);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    // IF NOT EXISTS leaves an existing table untouched, columns included, so running the statement
    // again does not fail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_meditation_table` (`f_m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_m_calm_label` TEXT NOT NULL, `f_m_mediation_duration` INTEGER NOT NULL, `f_m_date` INTEGER NOT NULL)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_meditation_table_f_m_date` ON `favorite_meditation_table` (`f_m_date`)");
    // Deleting a favorite_meditation_table row deletes its favorite_calm_table rows, and changing
    // its f_m_id rewrites f_c_parent_id to match.
    db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_calm_table` (`f_c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `f_c_calm_id` INTEGER NOT NULL, `f_c_volume` REAL NOT NULL, `f_c_parent_id` INTEGER NOT NULL, FOREIGN KEY(`f_c_parent_id`) REFERENCES `favorite_meditation_table`(`f_m_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Unique pair: a calm id appears at most once per favorite, and a second insert with the same
    // pair violates the constraint.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_calm_id_f_c_parent_id` ON `favorite_calm_table` (`f_c_calm_id`, `f_c_parent_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_calm_id` ON `favorite_calm_table` (`f_c_calm_id`)");
    // Indexing the child key lets the cascades find a parent's rows without scanning the whole
    // table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_calm_table_f_c_parent_id` ON `favorite_calm_table` (`f_c_parent_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`n_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_text` TEXT NOT NULL, `n_emotions` TEXT NOT NULL, `n_feelings` TEXT NOT NULL, `n_rating` REAL NOT NULL, `n_date` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `notes_calm_table` (`n_c_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_c_calm_id` INTEGER NOT NULL, `n_c_calm_volume` REAL NOT NULL, `n_c_parent_id` INTEGER NOT NULL, `n_c_duration` INTEGER NOT NULL, FOREIGN KEY(`n_c_parent_id`) REFERENCES `notes_table`(`n_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Unlike the favorites index, this pair is not unique, so one note may list the same calm more
    // than once.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_calm_id_n_c_parent_id` ON `notes_calm_table` (`n_c_calm_id`, `n_c_parent_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_calm_id` ON `notes_calm_table` (`n_c_calm_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_calm_table_n_c_parent_id` ON `notes_calm_table` (`n_c_parent_id`)");
    // Quotes hang off notes the same way as calm rows, with cascading delete and update.
    db.execSQL("CREATE TABLE IF NOT EXISTS `notes_quote_table` (`n_q_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `n_q_quote_id` INTEGER NOT NULL, `n_q_parent_id` INTEGER NOT NULL, FOREIGN KEY(`n_q_parent_id`) REFERENCES `notes_table`(`n_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_quote_table_n_q_parent_id` ON `notes_quote_table` (`n_q_parent_id`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `mood_table` (`m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_date` INTEGER NOT NULL, `m_mood` TEXT NOT NULL, `m_feelings` TEXT NOT NULL, `m_activities` TEXT NOT NULL, `m_title` TEXT NOT NULL, `m_note` TEXT NOT NULL)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_mood_table_m_date` ON `mood_table` (`m_date`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `mindfulness_step` (`m_s_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `m_s_step` INTEGER NOT NULL, `m_s_mindfulness_id` INTEGER NOT NULL, `m_s_created_at` INTEGER NOT NULL)");
    // Each step number can be stored only once per mindfulness id.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mindfulness_step_m_s_step_m_s_mindfulness_id` ON `mindfulness_step` (`m_s_step`, `m_s_mindfulness_id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_mindfulness_step_m_s_step` ON `mindfulness_step` (`m_s_step`)");
  }
}

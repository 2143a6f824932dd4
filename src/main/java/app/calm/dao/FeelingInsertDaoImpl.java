package app.calm.dao;

import androidx.room.RoomDatabase;

import calm.meditation.mindfulnesss.calmdb.entities.FeelingEntity;

import java.util.Collections;

import m1.p_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeelingInsertDaoImpl implements FeelingInsertDao {
  public FeelingInsertDaoImpl(final RoomDatabase __db) {
    // The insertion adapter is built but not kept.
    new p_2<FeelingEntity>(__db) {
      public String d() {
        // OR REPLACE: a row that clashes with a stored one replaces it instead of failing. An id
        // of 0 is sent as NULL through nullif.
        return "INSERT OR REPLACE INTO `feelings_table` (`f_id`,`f_text`,`f_lang`) VALUES (nullif(?, 0),?,?)";
      }

      public void g(q1.k_2 statement,
          FeelingEntity value) {
        statement.I(1, value.getId());
        if (value.getText() == null) {
          statement.k0(2);
        } else {
          statement.p(2, value.getText());
        }
        if (value.getLang() == null) {
          statement.k0(3);
        } else {
          statement.p(3, value.getLang());
        }
      }
    };
  }

  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}

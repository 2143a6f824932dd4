package app.calm.dao;

/**
 * Insert DAO for feelings_table; FeelingInsertDaoImpl builds its insertion adapter. No insert
 * method is declared.
 */
public interface FeelingInsertDao {
}

package app.calm.dao;

/**
 * Insert DAO for the calm, calm translation, group and group translation tables (no quotes);
 * CalmPartialInsertDaoImpl builds its insertion adapters. No insert method is declared.
 */
public interface CalmPartialInsertDao {
}

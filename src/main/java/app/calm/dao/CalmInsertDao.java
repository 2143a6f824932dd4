package app.calm.dao;

/**
 * Insert DAO for the calm, calm translation, group, group translation and quote tables;
 * CalmInsertDaoImpl builds its insertion adapters. No insert method is declared.
 */
public interface CalmInsertDao {
}

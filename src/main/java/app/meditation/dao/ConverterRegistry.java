package app.meditation.dao;

/**
 * Key under which PersonalDatabase_Impl lists the type converters that DaoConverterRegistry needs.
 */
public interface ConverterRegistry {
}

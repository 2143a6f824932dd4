package app.meditation.dao;

import java.util.Collections;
import java.util.List;

/**
 * Companion of ConverterRegistry in PersonalDatabase_Impl's converter map.
 */
public final class DaoConverterRegistry {

  // Empty: no converter has to be provided to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

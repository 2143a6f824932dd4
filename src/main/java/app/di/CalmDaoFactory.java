package app.di;

import calmdb.CalmDbDataSource;
import calmdb.CalmDbGateway;

public final class CalmDaoFactory implements kg.b_2<CalmDbDataSource> {
  /**
   * Static provider that passes the module's result through kg.d_2.d before returning.
   */
  public static CalmDbDataSource provideCalmDao(CalmDbModule instance,
      CalmDbGateway calmDbGateway) {
    return kg.d_2.d(instance.provideCalmDao(calmDbGateway));
  }
}

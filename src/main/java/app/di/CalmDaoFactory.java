package app.di;

import calmdb.CalmDbDataSource;
import calmdb.CalmDbGateway;

public final class CalmDaoFactory implements dagger.internal.Factory<CalmDbDataSource> {
  /**
   * Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
   */
  public static CalmDbDataSource provideCalmDao(CalmDbModule instance,
      CalmDbGateway calmDbGateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCalmDao(calmDbGateway));
  }
}

/*
 * Supplies CalmDbDataSource by resolving a CalmDbGateway and asking CalmDbModule to return that
 * gateway's data source. The data source is tied to whichever gateway instance the provider
 * returns on each get(). This factory caches neither object.
 */
package app.di;

import calmdb.CalmDbDataSource;
import calmdb.CalmDbGateway;

public final class CalmDaoFactory implements dagger.internal.Factory<CalmDbDataSource> {
  private final CalmDbModule module;
  private final javax.inject.Provider<CalmDbGateway> calmDbGatewayProvider;

  public CalmDaoFactory(CalmDbModule module, javax.inject.Provider<CalmDbGateway> calmDbGatewayProvider) {
    this.module = module;
    this.calmDbGatewayProvider = calmDbGatewayProvider;
  }

  @Override
  public CalmDbDataSource get() {
    return provideCalmDao(module, calmDbGatewayProvider.get());
  }

  /**
   * Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
   */
  public static CalmDbDataSource provideCalmDao(CalmDbModule instance,
      CalmDbGateway calmDbGateway) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCalmDao(calmDbGateway));
  }
}

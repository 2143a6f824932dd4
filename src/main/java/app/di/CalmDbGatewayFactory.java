/*
 * Supplies CalmDbGateway by resolving a Context and passing it to CalmDbModule, which constructs a
 * new gateway on each call. This factory holds no instance, so repeated get() calls return
 * separate gateway objects.
 */
package app.di;

import android.content.Context;

import calmdb.CalmDbGateway;

public final class CalmDbGatewayFactory implements dagger.internal.Factory<CalmDbGateway> {
  private final CalmDbModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public CalmDbGatewayFactory(CalmDbModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalmDbGateway get() {
    return provideCalmDbGateway(module, contextProvider.get());
  }

  /**
   * Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
   */
  public static CalmDbGateway provideCalmDbGateway(CalmDbModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCalmDbGateway(context));
  }
}

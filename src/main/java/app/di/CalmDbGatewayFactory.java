package app.di;

import android.content.Context;

import calmdb.CalmDbGateway;

public final class CalmDbGatewayFactory implements dagger.internal.Factory<CalmDbGateway> {
  /**
   * Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
   */
  public static CalmDbGateway provideCalmDbGateway(CalmDbModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCalmDbGateway(context));
  }
}

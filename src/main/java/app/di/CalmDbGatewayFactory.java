package app.di;

import android.content.Context;

import calmdb.CalmDbGateway;

public final class CalmDbGatewayFactory implements kg.b_2<CalmDbGateway> {
  /**
   * Static provider that passes the module's result through kg.d_2.d before returning.
   */
  public static CalmDbGateway provideCalmDbGateway(CalmDbModule instance, Context context) {
    return kg.d_2.d(instance.provideCalmDbGateway(context));
  }
}

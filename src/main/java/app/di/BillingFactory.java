package app.di;

import android.content.Context;

import app.billing.PurchaseGateway;
import app.data.stats.PurchaseTracker;

public final class BillingFactory implements kg.b_2<PurchaseGateway> {
  public static PurchaseGateway provideBilling(AppModule instance, Context context,
      PurchaseTracker handlingPaymentsRepository) {
    // Static provider that forwards both arguments and passes the module's result through
    // kg.d_2.d.
    return kg.d_2.d(instance.provideBilling(context, handlingPaymentsRepository));
  }
}

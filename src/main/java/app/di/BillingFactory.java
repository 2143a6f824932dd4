package app.di;

import android.content.Context;

import app.billing.PurchaseGateway;
import app.data.stats.PurchaseTracker;

public final class BillingFactory implements dagger.internal.Factory<PurchaseGateway> {
  public static PurchaseGateway provideBilling(AppModule instance, Context context,
      PurchaseTracker handlingPaymentsRepository) {
    // Static provider that forwards both arguments and passes the module's result through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBilling(context, handlingPaymentsRepository));
  }
}

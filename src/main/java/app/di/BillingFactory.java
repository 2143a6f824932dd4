/*
 * Supplies the PurchaseGateway binding: get() resolves the context and the PurchaseTracker from
 * their providers and passes both to AppModule.provideBilling, where the gateway is activated.
 * Every call to get() therefore goes through a new activation, because this factory keeps no
 * result.
 */
package app.di;

import android.content.Context;

import app.billing.PurchaseGateway;
import app.data.stats.PurchaseTracker;

public final class BillingFactory implements dagger.internal.Factory<PurchaseGateway> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * The tracker resolved here is the payment handler that the module passes into the
   * PurchaseGateway activation.
   */
  private final javax.inject.Provider<PurchaseTracker> handlingPaymentsRepositoryProvider;

  public BillingFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PurchaseTracker> handlingPaymentsRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.handlingPaymentsRepositoryProvider = handlingPaymentsRepositoryProvider;
  }

  @Override
  public PurchaseGateway get() {
    return provideBilling(module, contextProvider.get(), handlingPaymentsRepositoryProvider.get());
  }

  public static PurchaseGateway provideBilling(AppModule instance, Context context,
      PurchaseTracker handlingPaymentsRepository) {
    // Static provider that forwards both arguments and passes the module's result through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBilling(context, handlingPaymentsRepository));
  }
}

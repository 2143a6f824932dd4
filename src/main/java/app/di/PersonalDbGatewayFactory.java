/*
 * Supplies PersonalDbGateway from a resolved Context through PersonalDbModule, which builds a new
 * gateway on each call. get() resolves the context and calls the module every time without caching
 * anything here, so repeated calls give distinct gateway objects.
 */
package app.di;

import android.content.Context;

import personaldb.PersonalDbGateway;

public final class PersonalDbGatewayFactory implements dagger.internal.Factory<PersonalDbGateway> {
  private final PersonalDbModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public PersonalDbGatewayFactory(PersonalDbModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalDbGateway get() {
    return providePersonalDbGateway(module, contextProvider.get());
  }

  public static PersonalDbGateway providePersonalDbGateway(PersonalDbModule instance,
      Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalDbGateway(context));
  }
}

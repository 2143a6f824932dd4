/*
 * Supplies PersonalDbDataSource by resolving a PersonalDbGateway through its provider and asking
 * PersonalDbModule for that gateway's data source. The data source follows whichever gateway
 * instance the provider returns. This factory keeps neither object, so their lifetimes are decided
 * by how the gateway binding is provided.
 */
package app.di;

import personaldb.PersonalDbDataSource;
import personaldb.PersonalDbGateway;

public final class PersonalDaoFactory implements dagger.internal.Factory<PersonalDbDataSource> {
  private final PersonalDbModule module;
  private final javax.inject.Provider<PersonalDbGateway> personalDbGatewayProvider;

  public PersonalDaoFactory(PersonalDbModule module, javax.inject.Provider<PersonalDbGateway> personalDbGatewayProvider) {
    this.module = module;
    this.personalDbGatewayProvider = personalDbGatewayProvider;
  }

  @Override
  public PersonalDbDataSource get() {
    return providePersonalDao(module, personalDbGatewayProvider.get());
  }

  public static PersonalDbDataSource providePersonalDao(PersonalDbModule instance,
      PersonalDbGateway personalDbGateway) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalDao(personalDbGateway));
  }
}

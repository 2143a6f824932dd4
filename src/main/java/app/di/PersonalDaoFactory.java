package app.di;

import personaldb.PersonalDbDataSource;
import personaldb.PersonalDbGateway;

public final class PersonalDaoFactory implements dagger.internal.Factory<PersonalDbDataSource> {
  public static PersonalDbDataSource providePersonalDao(PersonalDbModule instance,
      PersonalDbGateway personalDbGateway) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalDao(personalDbGateway));
  }
}

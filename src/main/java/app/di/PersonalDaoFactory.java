package app.di;

import personaldb.PersonalDbDataSource;
import personaldb.PersonalDbGateway;

public final class PersonalDaoFactory implements kg.b_2<PersonalDbDataSource> {
  public static PersonalDbDataSource providePersonalDao(PersonalDbModule instance,
      PersonalDbGateway personalDbGateway) {
    // Static provider that passes the module's result through kg.d_2.d before returning.
    return kg.d_2.d(instance.providePersonalDao(personalDbGateway));
  }
}

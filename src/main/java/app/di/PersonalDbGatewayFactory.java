package app.di;

import android.content.Context;

import personaldb.PersonalDbGateway;

public final class PersonalDbGatewayFactory implements dagger.internal.Factory<PersonalDbGateway> {
  public static PersonalDbGateway providePersonalDbGateway(PersonalDbModule instance,
      Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalDbGateway(context));
  }
}

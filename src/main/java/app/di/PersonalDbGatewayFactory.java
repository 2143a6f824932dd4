package app.di;

import android.content.Context;

import personaldb.PersonalDbGateway;

public final class PersonalDbGatewayFactory implements kg.b_2<PersonalDbGateway> {
  public static PersonalDbGateway providePersonalDbGateway(PersonalDbModule instance,
      Context context) {
    // Static provider that passes the module's result through kg.d_2.d before returning.
    return kg.d_2.d(instance.providePersonalDbGateway(context));
  }
}

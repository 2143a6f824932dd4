/*
 * Provides the personal database objects in two steps: providePersonalDbGateway builds a gateway
 * from a Context, and providePersonalDao pulls the data source out of an existing gateway. Both
 * methods reject null arguments through Intrinsics before doing any work.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import personaldb.PersonalDbDataSource;
import personaldb.PersonalDbGateway;

public final class PersonalDbModule {

    public final PersonalDbDataSource providePersonalDao(final PersonalDbGateway personalDbGateway) {
        Intrinsics.checkNotNullParameter(personalDbGateway, "personalDbGateway");
        return personalDbGateway.getDataSource();
    }

    public final PersonalDbGateway providePersonalDbGateway(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new PersonalDbGateway(context);
    }
}

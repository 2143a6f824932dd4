/*
 * Provides the calm database objects in two steps: provideCalmDbGateway builds a gateway from a
 * Context, and provideCalmDao reads the data source out of an existing gateway. A gateway must
 * therefore exist before its data source can be supplied.
 */
package app.di;

import android.content.Context;

import calmdb.CalmDbDataSource;
import calmdb.CalmDbGateway;
import kotlin.jvm.internal.Intrinsics;

public final class CalmDbModule {

    public final CalmDbDataSource provideCalmDao(final CalmDbGateway calmDbGateway) {
        Intrinsics.checkNotNullParameter(calmDbGateway, "calmDbGateway");
        return calmDbGateway.getDataSource();
    }

    public final CalmDbGateway provideCalmDbGateway(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CalmDbGateway(context);
    }
}

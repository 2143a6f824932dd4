/*
 * Builds DatabaseHelper instances for Dagger. It holds three providers, and on each get call it
 * queries each provider once and passes the current values straight to the DatabaseHelper
 * constructor.
 */
package app.injection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextStringIntFactory implements Factory<DatabaseHelper> {
    public final Provider<Context> contextProvider;
    public final Provider<String> stringProvider;
    public final Provider<Integer> intProvider;

    public ContextStringIntFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static ContextStringIntFactory create(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
        return new ContextStringIntFactory(contextProvider, stringProvider, intProvider);
    }

    /**
     * This static path constructs the helper from values that are already resolved, and get also
     * uses it, so both build the helper the same way.
     */
    public static DatabaseHelper newInstance(Context context, String query, int argCount) {
        return new DatabaseHelper(context, query, argCount);
    }

    @Override
    public DatabaseHelper get() {
        // The Integer from intProvider is unboxed here, so a null from that provider throws.
        return newInstance(this.contextProvider.get(), this.stringProvider.get(), this.intProvider.get());
    }
}

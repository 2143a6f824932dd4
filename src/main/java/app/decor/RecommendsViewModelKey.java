package app.decor;

import providers.NamedKey;

import providers.StringUtils;

public final class RecommendsViewModelKey implements NamedKey<String> {
    public static String getViewModelKey() {
        // Key under which the recommendations view model is registered; never null.
        return StringUtils.checkNotNull(RecommendsViewModelNames.getViewModelClassName());
    }
}

package app.mindfulness.list;

import di.NamedKey;

import di.StringUtils;

public final class ViewModelNameResolver implements NamedKey<String> {

    public static String resolveViewModelName() {
        // Always yields the holder's fixed name; it uses no instance state.
        return StringUtils.checkNotNull(ViewModelNameHolder.viewModelClassName());
    }
}

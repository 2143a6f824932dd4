package app.stat;

public final class StatViewModelKeyProvider implements kg.b_2<String> {
    public static String getViewModelKey() {
        // The only input is the class name string from StatViewModelNames.
        return kg.d_2.d(StatViewModelNames.getViewModelClassName());
    }
}

package app.more.model;

public final class MainMoreViewModelKey implements kg.b_2<String> {

    /**
     * The key comes from MainMoreViewModelName, so renaming the ViewModel class means updating
     * that string too.
     */
    public static String getKey() {
        return kg.d_2.d(MainMoreViewModelName.getClassName());
    }
}

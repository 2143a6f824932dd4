package app.mindfulness.ui;

public final class MainMindfulnessViewModelKey implements kg.b_2<String> {
    public static String getViewModelKey() {
        // The key depends only on the class name string above, so both must change together.
        return kg.d_2.d(MainMindfulnessViewModelInfo.getClassName());
    }
}

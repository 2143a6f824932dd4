package feelings.ui;

public final class ViewModelNameProvider implements kg.b_2<String> {

	public static String getViewModelName() {
		// Always derived from ViewModelNames, so both must change together.
		return kg.d_2
		.d(ViewModelNames.viewModelClassName());
	}
}

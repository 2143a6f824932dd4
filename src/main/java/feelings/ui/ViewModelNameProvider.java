/*
 * Dagger factory that supplies the view model class name from ViewModelNames; a null name throws
 * instead.
 */
package feelings.ui;

public final class ViewModelNameProvider implements dagger.internal.Factory<String> {
	@Override
	public String get() {
		return getViewModelName();
	}

	public static String getViewModelName() {
		return dagger.internal.Preconditions
		.checkNotNullFromProvides(ViewModelNames.viewModelClassName());
	}
}

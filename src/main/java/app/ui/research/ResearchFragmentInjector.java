package app.ui.research;

/**
 * The object returned by generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface ResearchFragmentInjector {

    void injectResearchDialogFragment(ResearchDialogFragment fragment);

}

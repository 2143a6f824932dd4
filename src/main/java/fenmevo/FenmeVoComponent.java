package fenmevo;

/**
 * Injects dependencies into an already created FenmeVoDialog instance.
 */
public interface FenmeVoComponent {
    void injectFragment(FenmeVoDialog dialog);
}

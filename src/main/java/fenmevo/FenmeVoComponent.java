package fenmevo;

/**
 * Injects dependencies into an already created FenmeVoDialog instance.
 */
public interface FenmeVoComponent {
    void inject(FenmeVoDialog dialog);
}

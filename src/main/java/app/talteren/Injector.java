package app.talteren;

// Интерфейс для внедрения зависимостей фрагмента
public interface Injector {
    /**
     * Called at most once per fragment, from HiltFragment.inject on first attach.
     */
    void inject(MusicFragment fragment);
}

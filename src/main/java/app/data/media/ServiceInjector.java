package app.data.media;

import calm.meditation.mindfulness.base.service.MusicForegroundService;

/**
 * The component returned by generatedComponent() is cast to this type and called once per service instance.
 */
public interface ServiceInjector {
    void injectService(MusicForegroundService unsafeStub);
}

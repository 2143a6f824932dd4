package app.data.music;

import android.net.Uri;

import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.source.n_2;

import xa.v_2;

import zh.k_2;

/**
 * Factory for music {@link j_2}
 */
public final class MediaSourceFactory {

    /**
     * Every source built here reads through this factory's cached data source.
     */
    public final MusicCachingFactory factory;

    public MediaSourceFactory(MusicCachingFactory musicCachingFactory) {
        k_2.e(musicCachingFactory, "musicCachingFactory");
        factory = musicCachingFactory;
    }

    /**
     * Creates a media source for the given URI.
     *
     * @param uri the URI to the audio resource
     *
     * @return a new MediaSource created from the URI.
     */
    public j_2 createMediaSource(String uri) {
        k_2.e(uri, "uri");
        // The data source chain must stay identical to the one in WrappedMediaSourceFactory.
        final ya.c_2.c_3 dataSourceFactory =
                new ya.c_2.c_3()
                        .d(factory.getDataSourceFactory())
                        .e(1)
                        .f(
                                new v_2("ExoplayerDemo")
                        );
        // The source is returned unwrapped. Uri.parse does not validate, so a bad URI shows up
        // only during playback.
        return new n_2.b_2(dataSourceFactory)
                .b(
                        m_2.b(Uri.parse(uri))
                                .a().a()
                );
    }
}

package app.data.music;

import android.net.Uri;

import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.source.f_2;
import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.source.n_2;

import xa.v_2;

import zh.k_2;

/**
 * Factory for a music {@link j_2} that wraps
 * the media source into a {@code f_2}.
 */
public final class WrappedMediaSourceFactory {

    /**
     * Every source built here reads through this factory's cached data source.
     */
    public final MusicCachingFactory factory;

    public WrappedMediaSourceFactory(MusicCachingFactory musicCachingFactory) {
        k_2.e(musicCachingFactory, "musicCachingFactory");
        factory = musicCachingFactory;
    }

    /**
     * Creates a media source for the given URI wrapped
     * in a {@code f_2}.
     *
     * @param uri the URI to the resource
     *
     * @return a new wrapped {@link j_2}.
     */
    public j_2 createMediaSource(String uri) {
        k_2.e(uri, "uri");
        // The data source chain must stay identical to the one in MediaSourceFactory, so a change
        // to the cache setup belongs in both.
        final ya.c_2.c_3 dataSourceFactory =
                new ya.c_2.c_3()
                        .d(factory.getDataSourceFactory())
                        .e(1)
                        .f(
                                new v_2("ExoplayerDemo")
                        );
        // Uri.parse does not validate the string, so a malformed URI fails only when the source is
        // used.
        final n_2 mediaSource =
                new n_2.b_2(dataSourceFactory)
                        .b(
                                m_2.b(Uri.parse(uri))
                                        .a().a()
                        );
        // Unlike MediaSourceFactory, this returns the built source wrapped, not the bare one.
        return new f_2(mediaSource);
    }
}

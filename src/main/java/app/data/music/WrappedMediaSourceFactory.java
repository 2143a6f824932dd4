package app.data.music;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for a music {@link MediaSource} that wraps
 * the media source into a {@code LoopingMediaSource}.
 */
public final class WrappedMediaSourceFactory {

    /**
     * Every source built here reads through this factory's cached data source.
     */
    public final MusicCachingFactory factory;

    public WrappedMediaSourceFactory(MusicCachingFactory musicCachingFactory) {
        Intrinsics.checkNotNullParameter(musicCachingFactory, "musicCachingFactory");
        factory = musicCachingFactory;
    }

    /**
     * Creates a media source for the given URI wrapped
     * in a {@code LoopingMediaSource}.
     *
     * @param uri the URI to the resource
     *
     * @return a new wrapped {@link MediaSource}.
     */
    public MediaSource createMediaSource(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The data source chain must stay identical to the one in MediaSourceFactory, so a change
        // to the cache setup belongs in both.
        final com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory dataSourceFactory =
                new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory()
                        .setCache(factory.getDataSourceFactory())
                        .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                        .setUpstreamDataSourceFactory(
                                new DefaultHttpDataSource.Factory().setUserAgent("ExoplayerDemo")
                        );
        // Uri.parse does not validate the string, so a malformed URI fails only when the source is
        // used.
        final ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(
                                MediaItem.fromUri(Uri.parse(uri))
                                        .buildUpon().build()
                        );
        // Unlike MediaSourceFactory, this returns the built source wrapped, not the bare one.
        return new LoopingMediaSource(mediaSource);
    }
}

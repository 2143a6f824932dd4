/*
 * Turns a URI string into a progressive ExoPlayer MediaSource that reads its bytes through a
 * CacheDataSource. The cache is the SimpleCache shared through the injected MusicCachingFactory.
 * Bytes not yet cached are fetched over HTTP and written into that cache. Each call builds fresh
 * data source and media source factories, so sources from separate calls share only the cache.
 */
package app.data.music;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for music {@link MediaSource}
 */
public final class MediaSourceFactory {

    public final MusicCachingFactory factory;

    public MediaSourceFactory(MusicCachingFactory musicCachingFactory) {
        Intrinsics.checkNotNullParameter(musicCachingFactory, "musicCachingFactory");
        factory = musicCachingFactory;
    }

    /**
     * Creates a media source for the given URI.
     *
     * @param uri the URI to the audio resource
     *
     * @return a new MediaSource created from the URI.
     */
    public MediaSource createMediaSource(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // FLAG_BLOCK_ON_CACHE makes a read wait while another reader or writer holds the cached
        // span, instead of bypassing the cache and going straight to the network.
        final com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory dataSourceFactory =
                new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory()
                        .setCache(factory.getDataSourceFactory())
                        .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                        .setUpstreamDataSourceFactory(
                                new DefaultHttpDataSource.Factory().setUserAgent("ExoplayerDemo")
                        );
        return new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                        MediaItem.fromUri(Uri.parse(uri))
                                .buildUpon().build()
                );
    }
}

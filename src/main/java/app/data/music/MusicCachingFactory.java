/*
 * Owns the disk cache for music: a SimpleCache in a music folder under the app's internal files
 * directory, with a least-recently-used evictor capped at 128 MiB. SimpleCache allows only one
 * instance per folder, so only one MusicCachingFactory should exist at a time.
 */
package app.data.music;

import android.content.Context;

import java.io.File;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for a cached {@link com.google.android.exoplayer2.upstream.cache.Cache}
 */
public final class MusicCachingFactory {

    public final Context context;
    public final SimpleCache cacheDataSourceFactory;
    public final LeastRecentlyUsedCacheEvictor cache;

    // 128 megabytes equals 134 217 728 bytes
    private static final long MAX_SIZE_CACHE = 134_217_728L;

    public MusicCachingFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        cache = new LeastRecentlyUsedCacheEvictor(MAX_SIZE_CACHE);
        // The context must already be assigned here, because getCacheDirectory reads it. The
        // evictor is built first because the cache takes it as an argument.
        cacheDataSourceFactory =
                new SimpleCache(
                        getCacheDirectory(),
                        cache
                );
    }

    public final com.google.android.exoplayer2.upstream.cache.Cache getDataSourceFactory() {
        return cacheDataSourceFactory;
    }

    public final File getCacheDirectory() {
        return new File(context.getFilesDir(), "music");
    }
}

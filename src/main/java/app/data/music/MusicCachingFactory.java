package app.data.music;

import android.content.Context;

import java.io.File;

import ya.r_2;
import ya.s_2;

import zh.k_2;

/**
 * Factory for a cached {@link ya.a_2}
 */
public final class MusicCachingFactory {

    public final Context context;
    public final s_2 cacheDataSourceFactory;
    public final r_2 cache;

    // 128 megabytes equals 134 217 728 bytes
    private static final long MAX_SIZE_CACHE = 134_217_728L;

    public MusicCachingFactory(Context context) {
        k_2.e(context, "context");
        this.context = context;
        // The cache is built before the data source factory because that factory receives it.
        cache = new r_2(MAX_SIZE_CACHE);
        cacheDataSourceFactory =
                new s_2(
                        getCacheDirectory(),
                        cache
                );
    }

    public final ya.a_2 getDataSourceFactory() {
        return cacheDataSourceFactory;
    }

    public final File getCacheDirectory() {
        // A new File is returned on each call. The directory is not created here.
        return new File(context.getFilesDir(), "music");
    }
}

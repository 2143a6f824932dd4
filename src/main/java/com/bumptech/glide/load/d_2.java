package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Utility classes for obtaining image type and orientation.
 */
public final class d_2 {

    /**
     * Accepts a list of parsers and returns orientation from the first one that reports a result other than
     * -1.
     *
     * @param parsers       A list of parsers.
     * @param orientationParser Wrapper to marshal data to parsers.
     * @return Orientation or -1 if none of the parsers succeed.
     * @throws IOException
     */
    public static int c(List<ImageHeaderParser> parsers,
                        f_2 orientationParser) throws IOException {
        // Asks each parser in list order and stops at the first orientation other than -1. An
        // empty list gives -1, and an IOException from any parser ends the search and propagates.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final int orientation = orientationParser.a(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Asks each parser in list order and stops at the first type other than UNKNOWN. An empty list
     * gives UNKNOWN, and an IOException from any parser ends the search and propagates.
     */
    public static ImageType g(List<ImageHeaderParser> parsers,
                              g_2 imageTypeParser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageType type = imageTypeParser.a(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Accepts a list of parsers and returns the {@link ImageType} of the first successful parse or
     * {@link ImageType#UNKNOWN} if every parser returns {@link ImageType#UNKNOWN}.
     *
     * @param parsers      List of parsers.
     * @param byteBuffer   Data to parse.
     * @throws IOException
     */
    @NonNull
    public static ImageType f(List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer gives UNKNOWN without asking any parser.
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }

        final int startPosition = byteBuffer.position();
        return g(parsers,
                new g_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(byteBuffer);
                        } finally {
                            // Restore the position so that the next parser sees the same data as the first.
                            byteBuffer.position(startPosition);
                        }
                    }
                });
    }

    /**
     * Accepts a list of parsers and returns the {@link ImageType} of the first successful parse or
     * {@link ImageType#UNKNOWN} if every parser returns {@link ImageType#UNKNOWN}.
     *
     * @param parsers      List of parsers.
     * @param is           {@link InputStream} to use {@link InputStream#mark(int)} and
     *                     {@link InputStream#reset()} on while reading to preserve the original stream.
     * @param byteArrayPool Used to get a buffer for {@link InputStream} parsers.
     * @throws IOException
     */
    @NonNull
    public static ImageType e(List<ImageHeaderParser> parsers, @Nullable InputStream is,
                              final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        // Every parser reads from the same stream, so it must support mark and reset. Streams that
        // don't are wrapped in a pooled buffer first.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract, reset may throw if a
        // parser reads more than this after the mark.
        final int MARK_LIMIT = 5 * 1024 * 1024;
        is.mark(MARK_LIMIT);
        final InputStream finalIs = is;
        return g(parsers,
                new g_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            // Make sure we reset so that we don't break the next parser.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Each parser gets its own buffered stream, opened on the descriptor after rewindAndGet. A
     * failure while closing is ignored so it can't hide the parser's result.
     */
    @NonNull
    public static ImageType d(List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
            throws IOException {
        return g(parsers,
                new g_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            // Called again after closing so the descriptor is left rewound for the
                            // next parser and for the caller, even when the parser threw.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }
    /**
     * Accepts a list of parsers and returns the orientation tag from the first one that reports a
     * non-unknown result.
     *
     * @param parsers      List of parsers.
     * @param byteArrayPool Used to obtain a buffer for parsing data from {@link InputStream}s.
     * @throws IOException
     */
    public static int b(List<ImageHeaderParser> parsers, @Nullable InputStream is,
                        final ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1 without asking any parser.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        final int MARK_LIMIT = 5 * 1024 * 1024;
        is.mark(MARK_LIMIT);
        final InputStream finalIs = is;
        return c(parsers,
                new f_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Reset the stream so that the next parser sees the same data as the first.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Orientation version of the descriptor lookup above. Each parser gets a fresh stream, and the
     * descriptor is rewound again afterwards, whether or not the parser threw.
     */
    public static int a(List<ImageHeaderParser> parsers,
                        @NonNull final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return c(parsers,
                new f_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet()
                                    .getFileDescriptor()), byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Ignored.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returning -1 means "no result" and moves on to the next parser.
     */
    public interface f_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Returning UNKNOWN means "no result" and moves on to the next parser.
     */
    public interface g_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }
}

/*
 * Turns a raw ICY metadata block into an ExoPlayer Metadata that holds an IcyInfo. The bytes are
 * decoded as UTF-8, falling back to ISO-8859-1, and the text is scanned for key='value'; pairs.
 * Only StreamTitle and StreamUrl are kept, and the keys are matched case-insensitively. Both
 * return paths copy the raw bytes into the IcyInfo, even when no text could be decoded. Both
 * decoders are instance state and are reset after each use, so the next call starts clean.
 */
package app.media;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

public final class IcyMetadataDecoder extends SimpleMetadataDecoder {
    /**
     * Lazy groups with DOTALL mean a value ends at the first "';" and may span newlines. For
     * example, StreamTitle='A';StreamUrl='b'; gives two matches.
     */
    public static final Pattern STREAM_TITLE_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    public final CharsetDecoder primaryDecoder = Charsets.UTF_8.newDecoder();
    public final CharsetDecoder fallbackDecoder = Charsets.ISO_8859_1.newDecoder();

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        String decoded = decodeString(byteBuffer);
        // decodeString rewinds the buffer on every path, so this copy reads from position zero up
        // to the limit.
        byte[] rawMetadata = new byte[byteBuffer.limit()];
        byteBuffer.get(rawMetadata);
        String url = null;
        String title = null;
        if (decoded != null) {
            Matcher matcher = STREAM_TITLE_PATTERN.matcher(decoded);
            int i = 0;
            // Each search resumes at the end of the previous match, and a later repeat of the same
            // key overwrites the earlier value.
            while (matcher.find(i)) {
                String key = matcher.group(1);
                String value = matcher.group(2);
                if (key != null) {
                    switch (Ascii.toLowerCase(key)) {
                        case "streamurl":
                            url = value;
                            break;
                        case "streamtitle":
                            title = value;
                            break;
                        default:
                            break;
                    }
                }
                i = matcher.end();
            }
            return new Metadata(new IcyInfo(rawMetadata, title, url));
        }
        return new Metadata(new IcyInfo(rawMetadata, null, null));
    }

    /**
     * Returns null only when both charsets reject the bytes.
     */
    public final String decodeString(ByteBuffer byteBuffer) {
        try {
            return this.primaryDecoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException e) {
            try {
                // Resetting and rewinding before the fallback undoes the partial UTF-8 pass, so
                // ISO-8859-1 sees the whole block.
                this.primaryDecoder.reset();
                byteBuffer.rewind();
                try {
                    return this.fallbackDecoder.decode(byteBuffer).toString();
                } catch (CharacterCodingException unused) {
                    return null;
                }
            } finally {
                this.fallbackDecoder.reset();
                byteBuffer.rewind();
            }
        } finally {
            this.primaryDecoder.reset();
            byteBuffer.rewind();
        }
    }
}

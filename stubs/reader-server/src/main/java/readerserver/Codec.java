// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The wire encoding the app's com.torlalor.codec.CodecUtil and codec.StringCodec use for JSON payloads:
 * encrypt/encode = Base64 (no line wrap) of the UTF-8 bytes, decrypt/decode the reverse.
 */
public final class Codec {
    private Codec() {
    }

    public static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String data) {
        String clean = data.replaceAll("\\s", "");
        return new String(Base64.getDecoder().decode(clean), StandardCharsets.UTF_8);
    }
}

package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the statistics payloads (form field requestdata and the channel reply msg):
 * Base64 (NO_WRAP) of the UTF-8 text, the same as CodecUtil. A null input gives null.
 */
public class StringCodec {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when the input is not Base64.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}

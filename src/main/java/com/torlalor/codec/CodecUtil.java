package com.torlalor.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wire and storage encoding of JSON payloads: Base64 (NO_WRAP) of the UTF-8 text. The stand-in
 * server uses the same encoding. A null input gives null.
 */
public class CodecUtil {

    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when the input is not Base64.
     */
    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}

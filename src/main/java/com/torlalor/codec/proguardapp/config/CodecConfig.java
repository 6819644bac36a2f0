package com.torlalor.codec.proguardapp.config;

/**
 * Build switch of the codec and statistics code: when release is false, payloads are logged.
 */
public class CodecConfig {
    public static boolean release = false;
}

package com.garvebex.read.book.cafe.novel.config;

/**
 * Process-wide flags behind the red dots of the "me" tab. They live in memory only and start false
 * on every launch, except the version flag and URL, which loading the stored user sets.
 */
public class GlobalStatus {
    /**
     * An operator answered the user's feedback and the user has not opened it yet.
     */
    public static boolean hasNewFeedbackReply = false;

    /**
     * There are unread messages.
     */
    public static boolean hasNewMessage = false;

    /**
     * The server knows a newer app version than this one.
     */
    public static boolean hasNewVersion = false;

    /**
     * Where the newer version can be had; null when unknown.
     */
    public static String newestVersionUrl;
}

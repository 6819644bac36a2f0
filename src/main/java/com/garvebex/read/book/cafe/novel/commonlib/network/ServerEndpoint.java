package com.garvebex.read.book.cafe.novel.commonlib.network;

/**
 * The one place the server address is read: system property {@code novel.server}
 * (for example http://127.0.0.1:8080), with a loopback default. Every base URL and
 * web page URL of the app is this origin plus its own path.
 */
public final class ServerEndpoint {

    public static final String PROPERTY = "novel.server";
    public static final String DEFAULT_ORIGIN = "http://127.0.0.1:8080";

    private ServerEndpoint() {
    }

    /**
     * The origin (read on every call, so a test may change it) plus path, e.g. url("/api/").
     */
    public static String url(String path) {
        String origin = System.getProperty(PROPERTY, DEFAULT_ORIGIN).trim();
        if (origin.isEmpty()) {
            origin = DEFAULT_ORIGIN;
        }
        while (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        return origin + path;
    }
}

// Part of the stand-in backend (stubs/reader-server) that tests and tools/start.sh run in place of the app's real server.
package readerserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** One decoded API request: pipeline prefix, command code, JSON payload and uploaded file parts. */
final class Req {
    /** "api" (HttpResult), "app" (NetResult), "backend" (BaseResult, except 208) or "" (bare path, HttpResult). */
    final String kind;
    final String code;
    final JsonObject body;
    final Map<String, Multipart.Part> files = new HashMap<>();
    /** scheme://host:port the client used, for the URLs the answers carry. */
    final String origin;

    Req(String kind, String code, JsonObject body, String origin) {
        this.kind = kind;
        this.code = code;
        this.body = body == null ? new JsonObject() : body;
        this.origin = origin;
    }

    boolean baseResult() {
        return "backend".equals(kind) && !"208".equals(code);
    }

    int needUserCode() {
        return "app".equals(kind) ? -1 : Codes.NEED_USER_CHECK;
    }
}

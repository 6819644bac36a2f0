// Stand-in for the Facebook SDK class of the same name (com.facebook:facebook-core). The real
// request goes to graph.facebook.com; this one makes no network call and answers the "me" request
// with the profile of the one local account that the stand-in login signs in.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Graph API request. Only the "me" request exists; its answer holds the fields asked for in the
 * "fields" parameter (all of id, name and picture when none are given).
 */
public class GraphRequest {
    /** Display name of the local account. */
    public static final String LOCAL_USER_NAME = "Local Facebook User";

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Answers on the main thread, as the real SDK does.
     */
    public void executeAsync() {
        final JSONObject me = buildMe();
        final GraphResponse response = new GraphResponse();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(me, response);
            }
        });
    }

    private JSONObject buildMe() {
        String fields = parameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            fields = "id,name,picture";
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                switch (field.trim()) {
                    case "id":
                        me.put("id", accessToken == null ? "" : accessToken.getUserId());
                        break;
                    case "name":
                        me.put("name", LOCAL_USER_NAME);
                        break;
                    case "picture":
                        // The local account has no picture, so the url is empty.
                        me.put("picture", new JSONObject().put("data", new JSONObject().put("url", "")));
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return me;
    }
}

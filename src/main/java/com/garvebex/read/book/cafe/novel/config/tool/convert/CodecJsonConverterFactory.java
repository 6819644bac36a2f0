package com.garvebex.read.book.cafe.novel.config.tool.convert;

import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.torlalor.codec.CodecUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the app's wire format. A request body is the bean's JSON, encoded with
 * CodecUtil and framed as {"data": "&lt;encoded&gt;"}. A response {"data": "&lt;encoded&gt;"} is
 * decoded first; any other JSON is read as it is. The decoded JSON is then read into the declared
 * type, or returned as text when that type is String.
 */
public final class CodecJsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final String DATA = "data";

    private final Gson gson;

    private CodecJsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static CodecJsonConverterFactory create() {
        return new CodecJsonConverterFactory(Utils.GSON);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            String json = value instanceof String ? (String) value : toJson(adapter, value);
            return RequestBody.create(MEDIA_TYPE, encode(json));
        };
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final boolean wantsText = type == String.class;
        final TypeAdapter<?> adapter = wantsText ? null : gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                String json = decode(body.string());
                if (wantsText) {
                    return json;
                }
                try {
                    return adapter.fromJson(json);
                } catch (JsonParseException | IllegalStateException e) {
                    throw new IOException("Malformed response: " + e.getMessage(), e);
                }
            } finally {
                body.close();
            }
        };
    }

    /**
     * The request frame {"data": encrypt(json)}.
     */
    public static String encode(String json) {
        JsonObject frame = new JsonObject();
        frame.addProperty(DATA, CodecUtil.encrypt(json));
        return frame.toString();
    }

    /**
     * The payload of a response frame: decrypt(data) for {"data": "..."} with a string data and no
     * other member; otherwise the text unchanged.
     */
    public static String decode(String text) throws IOException {
        if (text == null) {
            return null;
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (JsonParseException e) {
            return text;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement data = object.get(DATA);
            if (object.size() == 1 && data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                try {
                    return CodecUtil.decrypt(data.getAsString());
                } catch (IllegalArgumentException e) {
                    throw new IOException("Undecodable response data", e);
                }
            }
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    private static <T> String toJson(TypeAdapter<T> adapter, Object value) {
        return adapter.toJson((T) value);
    }
}

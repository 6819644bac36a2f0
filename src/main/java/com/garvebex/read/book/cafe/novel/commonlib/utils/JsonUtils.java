package com.garvebex.read.book.cafe.novel.commonlib.utils;

import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversions with Gson. Bad or empty input gives null (beans, lists) instead of throwing.
 */
public class JsonUtils {

    /**
     * The JSON text of bean; null gives "".
     */
    public static String bean2Json(Object bean) {
        if (bean == null) {
            return "";
        }
        return Utils.GSON.toJson(bean);
    }

    /**
     * Parses one object; null for blank or malformed JSON.
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        if (Utils.isBlank(json)) {
            return null;
        }
        try {
            return Utils.GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of clazz; null for blank, malformed or non-array JSON.
     */
    public static <T> List<T> json2ArrayByFastJson(String json, Class<T> clazz) {
        if (Utils.isBlank(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                list.add(Utils.GSON.fromJson(item, clazz));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

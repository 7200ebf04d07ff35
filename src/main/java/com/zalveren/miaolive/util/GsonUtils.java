package com.zalveren.miaolive.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * JSON to and from model objects with one shared Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Null for empty or malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A JSON array read as a list; empty for empty or malformed JSON.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T[]> arrayType) {
        T[] array = fromJson(json, arrayType);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}

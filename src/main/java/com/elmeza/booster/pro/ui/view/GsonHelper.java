/*
 * Wraps one Gson instance; fromJson needs a full generic Type, such as a TypeToken's, to build
 * typed lists.
 */
package com.elmeza.booster.pro.ui.view;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private final Gson gson = new Gson();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}

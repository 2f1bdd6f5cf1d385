package com.elmeza.booster.pro.ui.view;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for GsonHelper: new TypeToken&lt;ArrayList&lt;GenreItem&gt;&gt;() {}.type
 */
public abstract class TypeToken<T> {
    public final Type type;

    protected TypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}

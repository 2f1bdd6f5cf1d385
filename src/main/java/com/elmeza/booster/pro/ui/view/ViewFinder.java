package com.elmeza.booster.pro.ui.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds views for the *_ViewBinding classes. "who" names the field (and method) that the view is
 * bound to, for the error message.
 */
public final class ViewFinder {

    public static <T> T find(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * No id: the first view of that type at or under source, or null.
     */
    public static <T> T findOptional(View source, String who, Class<T> cls) {
        if (cls.isInstance(source)) {
            return cls.cast(source);
        }
        if (source instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) source;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findOptional(group.getChildAt(i), who, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type "
                    + view.getClass().getName() + ", not " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}

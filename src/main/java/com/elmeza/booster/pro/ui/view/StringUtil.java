/*
 * Joins strings in order with no separator; a null element appends "null".
 */
package com.elmeza.booster.pro.ui.view;

public final class StringUtil {

    public static String concat(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}

package com.elmeza.booster.pro.ui.view;

/**
 * A genre the user stored; the list of them is kept as JSON under "custom_genre_list".
 */
public class GenreItem {
    public String name;
}

package com.obvadex.union.d;

/**
 * The code's string hider. No decoder is written here: a returns the string as given, and that
 * string is used as is (the union server stand-in ignores request paths).
 */
public class d {
    public static String a(String hidden) {
        return hidden;
    }
}

package com.obvadex.union.d;

import android.util.Base64;

/** Base64 decoding. */
public class c {
    public static byte[] a(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}

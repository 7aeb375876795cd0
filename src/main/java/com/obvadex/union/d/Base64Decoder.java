/*
 * Turns Base64 text into bytes with Android's Base64 and its default flags.
 */
package com.obvadex.union.d;

import android.util.Base64;

/** Base64 decoding. */
public class Base64Decoder {
    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}

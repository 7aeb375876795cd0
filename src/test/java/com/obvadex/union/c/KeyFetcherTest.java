/*
 * Checks KeyFetcher against the local union server and against hand-written answers. fetchKeys
 * returns a successful result carrying the server's data and keys, returns a failed one with the
 * server's message when refused, and returns null once the server is stopped. The handler cases
 * fix which answer entry is read and how missing fields turn out.
 */
package com.obvadex.union.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.obvadex.union.server.UnionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyFetcherTest {

    @Test
    public void fetchKeysDecodesServersKeylist() throws Exception {
        // Clears any refusal left over from another test before the server starts.
        UnionServer.refuse(null);
        UnionServer.start();
        try {
            KeyFetcher.KeyResult result = new KeyFetcher().fetchKeys();
            assertTrue(result.isSuccess());
            assertEquals(UnionServer.lastData, result.data);
            assertEquals(UnionServer.lastKeys.getString("k1"), result.key1);
            assertEquals(UnionServer.lastKeys.getString("k5"), result.key5);
            assertEquals(UnionServer.lastKeys.getString("k9"), result.key9);

            // From here on, the server answers with a failure that carries this message.
            UnionServer.refuse("维护中");
            result = new KeyFetcher().fetchKeys();
            assertFalse(result.isSuccess());
            assertEquals("维护中", result.getRespMsg());
        } finally {
            UnionServer.refuse(null);
            UnionServer.stop();
        }
        // With the server stopped, fetchKeys yields null instead of throwing.
        assertNull(new KeyFetcher().fetchKeys());
    }

    /**
     * Follows the same order as a real fetch, setAnswer then fillResult, without touching the
     * network.
     */
    private static KeyFetcher.KeyResult handle(String answer) {
        KeyFetcher.KeyResponseHandler handler = new KeyFetcher().new KeyResponseHandler();
        handler.setAnswer(answer);
        KeyFetcher.KeyResult result = new KeyFetcher.KeyResult();
        handler.fillResult(result);
        return result;
    }

    @Test
    public void answerRules() {
        // The keylist is the Base64 of a JSON object that holds only k2.
        String keylist = Base64.encodeToString("{\"k2\":\"b\"}".getBytes(), Base64.NO_WRAP);

        // The cmd 1 entry with code 0 does not fail the result; the keys are read from the cmd
        // 50015 entry.
        KeyFetcher.KeyResult result = handle("[{\"cmd\":1,\"code\":0,\"message\":\"x\"},"
                + "{\"cmd\":50015,\"code\":1,\"message\":\"ok\",\"data\":\"d\",\"keylist\":\"" + keylist + "\"}]");
        assertTrue(result.isSuccess());
        // A key absent from the keylist reads as an empty string, not null.
        assertEquals("", result.key1);
        assertEquals("b", result.key2);

        result = handle("[{\"cmd\":50015,\"code\":2,\"message\":\"bad sign\"}]");
        assertFalse(result.isSuccess());
        assertEquals("bad sign", result.getRespMsg());

        // Code 1 with empty data gives the message "unknown" in place of the server's "ok".
        result = handle("[{\"cmd\":50015,\"code\":1,\"message\":\"ok\",\"data\":\"\"}]");
        assertEquals("unknown", result.getRespMsg());
        // Data without a keylist fails as well and leaves the keys null.
        result = handle("[{\"cmd\":50015,\"code\":1,\"message\":\"ok\",\"data\":\"d\"}]");
        assertFalse(result.isSuccess());
        assertEquals("unknown", result.getRespMsg());
        assertNull(result.key1);

        // With no message and no data, the result fails and its message stays null.
        result = handle("[{\"cmd\":50015,\"code\":1}]");
        assertFalse(result.isSuccess());
        assertNull(result.getRespMsg());
    }
}

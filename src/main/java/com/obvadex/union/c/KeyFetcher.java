/*
 * Fetches a set of key strings from the server with one request carrying the single command 50015.
 * fetchKeys builds the command list and hands a KeyRequest and a KeyResponseHandler to
 * RequestSender.send, then asks the handler to fill a fresh KeyResult. parseResponse reads a
 * response message as a JSON array and finds the entry for command 50015. It copies that entry's
 * data field and nine keys decoded from keylist into the result, and the success flag tells
 * callers whether those fields can be used.
 */
package com.obvadex.union.c;

import android.text.TextUtils;

import com.obvadex.union.base.RequestSender;
import com.obvadex.union.base.ResponseHandler;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class KeyFetcher {
    public KeyResult fetchKeys() {
        // The list holds exactly one command, and its api number 50015 is the same cmd value that
        // parseResponse looks for in the reply.
        ArrayList<Hashtable<String, Object>> cmds = new ArrayList<Hashtable<String, Object>>();

        Hashtable<String, Object> cmd = new Hashtable<String, Object>();
        cmd.put("api", 50015);
        cmds.add(cmd);

        KeyRequest request = new KeyRequest();
        ResponseHandler handler = new KeyResponseHandler();
        request.setCommands(cmds);

        try {
            // The result is built only after RequestSender.send returns. An exception from either
            // call yields null, not a failed KeyResult.
            RequestSender.send(request, handler);
            KeyResult result = new KeyResult();
            handler.fillResult(result);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    class KeyRequest extends com.obvadex.union.base.BaseRequest {
        @Override
        public String getPath() {
            // Built once and kept in path, so later calls return the stored value.
            if (TextUtils.isEmpty(path)) {
                // isEmpty covers both a null and an empty path, so either one makes the path get
                // built from com.obvadex.union.d.d.a.
                path = com.obvadex.union.d.d.a("2D33151D5F0C1E4A03451B4850463C200000005B1F5A425D1A");
            }
            return path;
        }
    }

    class KeyResponseHandler extends com.obvadex.union.base.BaseResponseHandler<KeyResult> {
        @Override
        protected void parseResponse(KeyResult result, String msg) {
            try {
                JSONArray jsonArray = new JSONArray(msg);
                int size = jsonArray.length();
                // Entries whose cmd is not 50015 are skipped, and the first matching entry decides
                // the outcome and returns; if no entry matches, the method ends without setting
                // success or a message.
                for (int i = 0; i < size; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // getInt and getString throw when cmd, code or message is missing from any
                    // entry scanned up to the match, which jumps to the catch and marks failure.
                    int cmd = object.getInt("cmd");
                    int code = object.getInt("code");
                    String message = object.getString("message");
                    if (cmd == 50015) {
                        if (code == 1) {
                            // data is stored before it is checked, so on the empty-data failure
                            // result.data still holds the value the server sent.
                            result.data = object.getString("data");

                            if (TextUtils.isEmpty(result.data)) {
                                result.setSuccess(false);
                                result.setMsg("unknown");
                                return;
                            }

                            // optString gives an empty string when keylist is absent, so a missing
                            // list fails here instead of throwing.
                            String keyBase64 = object.optString("keylist");
                            if (TextUtils.isEmpty(keyBase64)) {
                                result.setSuccess(false);
                                result.setMsg("unknown");
                                return;
                            }

                            // The bytes from com.obvadex.union.d.Base64Decoder.decode are read as a
                            // JSON object, with new String using the platform default charset.
                            // Absent k entries become empty strings.
                            JSONObject keyObject = new JSONObject(new String(com.obvadex.union.d.Base64Decoder.decode(keyBase64)));
                            result.key1 = keyObject.optString("k1");
                            result.key2 = keyObject.optString("k2");
                            result.key3 = keyObject.optString("k3");
                            result.key4 = keyObject.optString("k4");
                            result.key5 = keyObject.optString("k5");
                            result.key6 = keyObject.optString("k6");
                            result.key7 = keyObject.optString("k7");
                            result.key8 = keyObject.optString("k8");
                            result.key9 = keyObject.optString("k9");

                            result.setSuccess(true);
                            return;
                        } else {
                            // Any code other than 1 passes the server's own message through as the
                            // failure message.
                            result.setSuccess(false);
                            result.setMsg(message);
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // An exception sets only the success flag, with no message, and fields assigned
                // before the failure keep their values; for example, data is already set when
                // decoding keylist fails.
                result.setSuccess(false);
            }
        }
    }

    public static class KeyResult extends com.obvadex.union.base.BaseResult {//密钥获取返回结果
        /**
         * data holds the server's data string, and key1 to key9 take the values of k1 to k9 from
         * the decoded keylist.
         */
        public String data;
        public String key1;
        public String key2;
        public String key3;
        public String key4;
        public String key5;
        public String key6;
        public String key7;
        public String key8;
        public String key9;
    }
}

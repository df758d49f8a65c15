/*
 * Reads JSON without letting a JSONException escape. A failed key lookup returns an empty string,
 * and text that cannot be parsed returns null, so callers must check for null.
 */
package com.ralrenor.mainlibrary.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static String GetStringValue(JSONObject jsonObject, String key)
    {
            String value = "";
            try
            {
                value = jsonObject.getString(key);
            }
            catch (JSONException e) {}
            return value;
    }
    public static JSONObject GetJsonObject(String jsonString) {
        JSONObject result = null;
        try {
            result = new JSONObject(jsonString);
        } catch (JSONException e) {
        }
        return result;
    }

}

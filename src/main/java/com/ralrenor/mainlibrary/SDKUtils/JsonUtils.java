package com.ralrenor.mainlibrary.SDKUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Returns an empty string when the key is absent.
     */
    public static String GetStringValue(JSONObject context, String key)
    {
            String value = "";
            try
            {
                value = context.getString(key);
            }
            catch (JSONException e) {}
            return value;
    }
    /**
     * Returns null for text that is not valid JSON, so callers must check the result.
     */
    public static JSONObject GetJsonObject(String longinfo) {
        JSONObject result = null;
        try {
            result = new JSONObject(longinfo);
        } catch (JSONException e) {
        }
        return result;
    }

}

// Stands in for the LianLian pay SDK's BaseHelper (com.yintong.pay.utils), which no registry
// serves: the JSON conversions the app calls.
package com.yintong.pay.utils;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaseHelper {

    private BaseHelper() {
    }

    public static String toJSONString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /** The parsed object, or an empty one when the text is not a JSON object. */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}

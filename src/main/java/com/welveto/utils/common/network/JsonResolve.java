/*
 * Converts JSON text or UTF-8 bytes into nested Bundles: objects become Bundles keyed by field
 * name, scalars become strings, and arrays become Bundles with a length entry and indexed keys. A
 * top-level array of several objects becomes sort_num plus sort_0, sort_1 and so on, while a
 * one-element array is unwrapped to its object. Parse errors are printed and give null or a
 * partial Bundle instead of an exception.
 */
package com.welveto.utils.common.network;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResolve {
    public static Bundle getResult(byte[] data) {
        Bundle bundle = null;
        // Null, undecodable or malformed input gives null.
        if (data != null) {
            try {
                String json = new String(data, "utf-8");
                if (json.startsWith("[")) {
                    bundle = getRsult(new JSONArray(json));
                } else {
                    bundle = getObject(new JSONObject(json));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bundle;
    }

    public static Bundle getResult(String json) {
        JSONArray array = null;
        try {
            if (json.startsWith("[")) {
                array = new JSONArray(json);
            } else {
                return getObject(new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached after a parse error, when array is still null and an empty Bundle results.
        return getRsult(array);
    }

    public static Bundle getRsult(JSONArray array) {
        Bundle bundle = new Bundle();
        if (array == null) {
            return bundle;
        }
        try {
            // An empty array lands here too; getJSONObject(0) throws, and the empty Bundle is
            // returned.
            if (array.length() <= 1) {
                bundle = getObject(array.getJSONObject(0));
            } else {
                // Example: [{"a":"1"},{"a":"2"}] gives sort_num=2, sort_0={a="1"}, sort_1={a="2"}.
                bundle.putInt("sort_num", array.length());
                for (int i = 0; i < array.length(); i++) {
                    bundle.putBundle("sort_" + i, getObject(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle getObject(JSONObject object) {
        Bundle bundle = new Bundle();
        Iterator<?> keys = object.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next().toString();
                Object value = object.get(key);
                // The kind is chosen from the value's text form, so numbers, booleans and null are
                // stored as strings, e.g. 5 becomes "5".
                if (value.toString().startsWith("[")) {
                    bundle.putBundle(key, getArray(object.getJSONArray(key), key));
                } else if (value.toString().startsWith("{")) {
                    bundle.putBundle(key, getObject(object.getJSONObject(key)));
                } else {
                    bundle.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the walk; keys copied before it stay in the returned Bundle.
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle getArray(JSONArray array, String prefix) throws JSONException {
        Bundle bundle = new Bundle();
        // Example: key d with ["x","y"] yields {d_length=2, d_0="x", d_1="y"}; a nested array
        // extends the prefix, e.g. d_0_length.
        bundle.putInt(prefix + "_length", array.length());
        for (int i = 0; i < array.length(); i++) {
            Object element = array.get(i);
            if (element.toString().startsWith("{")) {
                bundle.putBundle(prefix + "_" + i, getObject(array.getJSONObject(i)));
            } else if (element.toString().startsWith("[")) {
                String itemKey = prefix + "_" + i;
                bundle.putBundle(itemKey, getArray(new JSONArray(element.toString()), itemKey));
            } else {
                bundle.putString(prefix + "_" + i, element.toString());
            }
        }
        return bundle;
    }
}

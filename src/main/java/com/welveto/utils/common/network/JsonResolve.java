package com.welveto.utils.common.network;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResolve {
    public static Bundle getResult(byte[] bArr) {
        Bundle bundle = null;
        if (bArr != null) {
            try {
                String str = new String(bArr, "utf-8");
                if (str.startsWith("[")) {
                    bundle = getRsult(new JSONArray(str));
                } else {
                    bundle = getObject(new JSONObject(str));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return bundle;
    }

    public static Bundle getResult(String str) {
        JSONArray jSONArray = null;
        try {
            if (str.startsWith("[")) {
                jSONArray = new JSONArray(str);
            } else {
                return getObject(new JSONObject(str));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getRsult(jSONArray);
    }

    public static Bundle getRsult(JSONArray jSONArray) {
        Bundle bundle = new Bundle();
        if (jSONArray == null) {
            return bundle;
        }
        try {
            if (jSONArray.length() <= 1) {
                bundle = getObject(jSONArray.getJSONObject(0));
            } else {
                bundle.putInt("sort_num", jSONArray.length());
                for (int i = 0; i < jSONArray.length(); i++) {
                    bundle.putBundle("sort_" + i, getObject(jSONArray.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle getObject(JSONObject jSONObject) {
        Bundle bundle = new Bundle();
        Iterator<?> keys = jSONObject.keys();
        try {
            while (keys.hasNext()) {
                String obj = keys.next().toString();
                Object obj2 = jSONObject.get(obj);
                if (obj2.toString().startsWith("[")) {
                    bundle.putBundle(obj, getArray(jSONObject.getJSONArray(obj), obj));
                } else if (obj2.toString().startsWith("{")) {
                    bundle.putBundle(obj, getObject(jSONObject.getJSONObject(obj)));
                } else {
                    bundle.putString(obj, obj2.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    private static Bundle getArray(JSONArray jSONArray, String str) throws JSONException {
        Bundle bundle = new Bundle();
        bundle.putInt(String.valueOf(str) + "_length", jSONArray.length());
        for (int i = 0; i < jSONArray.length(); i++) {
            Object obj = jSONArray.get(i);
            if (obj.toString().startsWith("{")) {
                bundle.putBundle(String.valueOf(str) + "_" + i, getObject(jSONArray.getJSONObject(i)));
            } else if (obj.toString().startsWith("[")) {
                String str2 = String.valueOf(str) + "_" + i;
                bundle.putBundle(String.valueOf(str2), getArray(new JSONArray(obj.toString()), str2));
            } else {
                bundle.putString(String.valueOf(str) + "_" + i, obj.toString());
            }
        }
        return bundle;
    }
}

// Stand-in for the platform's JSON object: fastjson's JSONObject with the opt* readers.
package com.jd.framework.json;

import com.alibaba.fastjson.JSONObject;

public class JDJSONObject extends JSONObject {

    public String optString(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    public JDJSONArray optJSONArray(String key) {
        return getObject(key, JDJSONArray.class);
    }
}

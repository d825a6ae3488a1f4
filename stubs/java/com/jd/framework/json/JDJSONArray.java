// Stand-in for the platform's JSON array: fastjson's JSONArray (size, toString as JSON text).
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;

public class JDJSONArray extends JSONArray {
}

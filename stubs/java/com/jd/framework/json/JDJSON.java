// Stand-in for the platform's JSON facade: parseArray is fastjson's, inherited.
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;

public abstract class JDJSON extends JSON {
}

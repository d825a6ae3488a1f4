// Stand-in for the platform's HTTP setting: what HttpGroup.add needs to send one request.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSONObject;

public class HttpSetting implements HttpGroup.HttpSettingParams {
    HttpGroup.OnCommonListener listener;
    String functionId;
    String host;
    String md5;
    int cacheMode;
    final JSONObject params = new JSONObject();

    public void setUseFastJsonParser(boolean useFastJsonParser) {
    }

    public void setListener(HttpGroup.OnCommonListener listener) {
        this.listener = listener;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setBussinessId(int bussinessId) {
    }

    public void putJsonParam(String key, Object value) {
        params.put(key, value);
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }
}

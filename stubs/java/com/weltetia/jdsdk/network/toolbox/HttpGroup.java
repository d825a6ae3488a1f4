// Stand-in for the platform's HTTP group: sends each setting as a GET to the gateway on a worker
// thread, calls its listener there, and keeps good answers per md5 in memory.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSON;
import com.jd.framework.json.JDJSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class HttpGroup {
    private final Map<String, JDJSONObject> cache = new ConcurrentHashMap<>();

    public interface OnCommonListener {
        void onReady(HttpSettingParams setting);

        void onEnd(HttpResponse response);

        void onError(HttpError error);
    }

    public interface HttpSettingParams {
    }

    public void add(HttpSetting setting) {
        setting.listener.onReady(setting);
        new Thread(() -> send(setting)).start();
    }

    public boolean isCacheExpired(String md5) {
        return !cache.containsKey(md5);
    }

    private void send(HttpSetting setting) {
        JDJSONObject json = setting.md5 == null ? null : cache.get(setting.md5);
        if (setting.cacheMode != 2 || json == null) {
            try {
                URL url = new URL("http://" + setting.host + "/api?functionId=" + setting.functionId
                        + "&body=" + URLEncoder.encode(setting.params.toJSONString(), "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                json = Objects.requireNonNull(JSON.parseObject(text, JDJSONObject.class), "no JSON");
            } catch (Exception e) {
                setting.listener.onError(new HttpError(e));
                return;
            }
            if (setting.md5 != null) {
                cache.put(setting.md5, json);
            }
        }
        setting.listener.onEnd(new HttpResponse(json));
    }
}

// Stand-in for the platform's HTTP response: the answer parsed as a JSON object.
package com.weltetia.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSONObject;

public class HttpResponse {
    private final JDJSONObject json;

    public HttpResponse(JDJSONObject json) {
        this.json = json;
    }

    public JDJSONObject getFastJsonObject() {
        return json;
    }
}

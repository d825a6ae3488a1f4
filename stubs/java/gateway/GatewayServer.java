// Stand-in for the platform's gateway server: answers the category functions from one JSON data
// file, on 127.0.0.1 only.
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class GatewayServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println(server.getAddress().getPort());
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", exchange -> answer(exchange, dataFile));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, String dataFile) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
        }
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject();
        String functionId = query.get("functionId");
        if ("globalEntranceCatalog".equals(functionId)) {
            JSONArray firstLevel = data.getJSONArray("catelogyList");
            for (Object category : firstLevel) {
                ((JSONObject) category).remove("catelogyList");
            }
            answer.put("catalogSortEventId", data.get("catalogSortEventId"));
            answer.put("catelogyList", firstLevel);
            answer.put("darkWordsList", data.get("darkWordsList"));
        } else if ("globalNewSubCatalog".equals(functionId)) {
            String id = JSON.parseObject(query.get("body")).getString("catelogyId");
            answer.put("catelogyList", new JSONArray());
            for (Object category : data.getJSONArray("catelogyList")) {
                if (id.equals(((JSONObject) category).getString("cId"))) {
                    answer.put("catelogyList", ((JSONObject) category).getJSONArray("catelogyList"));
                }
            }
        } else if ("getCategoryInfo".equals(functionId)) {
            answer.put("channels", data.get("channels"));
            answer.put("brands", data.get("brands"));
            answer.put("catelogyList", data.get("recommend"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}

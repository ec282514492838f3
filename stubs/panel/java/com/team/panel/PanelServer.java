/*
 * Stand-in for the app's admin panel and its live-scores file, servers that can't be had here: an
 * HTTP server on 127.0.0.1 that keeps its data in memory (loaded from a JSON file such as
 * stubs/panel/data.json) and serves from it what the app asks for:
 *   api.php?match=11|12                  the matches of that type
 *   api.php?news=true, api.php?apps=true the news and the partner apps
 *   api.php?contest=true&c_id=ID         the contests of match ID
 *   api.php?add_contest=true&mid=..&app=..&code=..&fee=..&win=..&team=..&twin=..
 *                                        adds a contest: [{"status","msg"}]
 *   scores.json                          {"live":[...]}
 *   images/FILE                          stubs/panel/images/FILE
 * Anything else answers 404.
 */
package com.team.panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanelServer {

    private static final Path IMAGES = Paths.get("stubs", "panel", "images");

    private final JSONObject data;
    private final HttpServer server;

    /**
     * Serves data: an object with the arrays matches, news, apps, contests and live.
     */
    public PanelServer(JSONObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The data held in the JSON file at path, such as stubs/panel/data.json.
     */
    public static JSONObject read(String path) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * The base URL, for Constant.APP_URL_MAIN; the scores are at url() + "scores.json".
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        try {
            if (path.equals("/api.php")) {
                JSONArray answer = api(query(exchange.getRequestURI().getRawQuery()));
                body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/scores.json")) {
                body = new JSONObject().put("live", data.getJSONArray("live")).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/images/")) {
                Path file = IMAGES.resolve(path.substring("/images/".length()));
                if (Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                    type = "image/png";
                }
            }
        } catch (JSONException e) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private synchronized JSONArray api(Map<String, String> query) throws JSONException {
        if (query.containsKey("match")) {
            return where(data.getJSONArray("matches"), "match_type", query.get("match"));
        }
        if (query.containsKey("news")) {
            return data.getJSONArray("news");
        }
        if (query.containsKey("apps")) {
            return data.getJSONArray("apps");
        }
        if (query.containsKey("contest")) {
            return where(data.getJSONArray("contests"), "matchid", query.get("c_id"));
        }
        if (query.containsKey("add_contest")) {
            JSONArray contests = data.getJSONArray("contests");
            contests.put(new JSONObject()
                    .put("id", String.valueOf(contests.length() + 1))
                    .put("matchid", query.get("mid"))
                    .put("appname", query.get("app"))
                    .put("code", query.get("code"))
                    .put("fees", query.get("fee"))
                    .put("winning", query.get("win"))
                    .put("totalteam", query.get("team"))
                    .put("totalwin", query.get("twin")));
            return new JSONArray().put(new JSONObject().put("status", "1").put("msg", "Contest Added"));
        }
        return null;
    }

    /**
     * The elements of array whose key holds value.
     */
    private static JSONArray where(JSONArray array, String key, String value) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).optString(key).equals(value)) {
                found.put(array.getJSONObject(i));
            }
        }
        return found;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}

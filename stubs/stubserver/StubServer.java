/*
 * Stand-in for the app's server (ApiConfig.baseUrl and the policy page host), on the JDK's
 * HttpServer. It answers from a data file (stubs/stubserver/server-data.json): config maps per
 * key, ad close switches per channel, policy page paths per umengid, and the pages. An unknown key,
 * channel or umengid gets {"code":500}. Start: java ... stubserver.StubServer [port] [data file],
 * then run the app with -Dyingshi.server=http://127.0.0.1:PORT/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final String DEFAULT_DATA = "stubs/stubserver/server-data.json";
    private final HttpServer server;
    private final Path dataFile;

    public StubServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject data() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            JsonObject data = data();
            switch (path) {
                case "api/queryConfigByKey":
                    answer(exchange, lookup(data, "configs", params.get("key")));
                    break;
                case "api/vip/queryCloseSwitch":
                    answer(exchange, lookup(data, "switches", params.get("channel")));
                    break;
                case "api/getPolicyInfo": {
                    JsonElement page = lookup(data, "policies", params.get("umengid"));
                    if (page != null) {
                        JsonObject obj = new JsonObject();
                        obj.add("pageUrl", page);
                        page = obj;
                    }
                    answer(exchange, page);
                    break;
                }
                default: {
                    JsonElement page = lookup(data, "pages", path);
                    if (page == null) {
                        send(exchange, 404, "text/plain", "not found");
                    } else {
                        send(exchange, 200, "text/html; charset=utf-8", page.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static JsonElement lookup(JsonObject data, String table, String key) {
        JsonObject map = data.getAsJsonObject(table);
        return key == null || map == null ? null : map.get(key);
    }

    /** code 200 with the entry: an object's own fields sit beside obj where it has an obj. */
    private static void answer(HttpExchange exchange, JsonElement entry) throws IOException {
        JsonObject body = new JsonObject();
        if (entry == null) {
            body.addProperty("code", 500);
            body.addProperty("msg", "not found");
        } else {
            body.addProperty("code", 200);
            body.addProperty("msg", "success");
            if (entry.isJsonObject() && entry.getAsJsonObject().has("obj")) {
                for (Map.Entry<String, JsonElement> e : entry.getAsJsonObject().entrySet()) body.add(e.getKey(), e.getValue());
            } else {
                body.add("obj", entry);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", body.toString());
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            String value = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        new StubServer(port, data).start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/ with " + data);
    }
}

// Stand-in for the ad config server behind CJMobileAd ("/app/map"), on the JDK's HTTP server.
// POST /app/map with the form field appKey answers that key's JSON file from a folder of
// <appKey>.json files, and {"code":0,"message":...} for an unknown key.
// Run alone: java -cp target/classes configserver.ConfigServer [port] [folder]
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    public static final String DEFAULT_FOLDER = "stubs/configserver/keys";

    /** Starts on 127.0.0.1; port 0 takes a free one (see getAddress().getPort()). */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/map", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appKey = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("appKey=")) {
                appKey = URLDecoder.decode(pair.substring("appKey=".length()), "UTF-8");
            }
        }
        File file = new File(folder, appKey + ".json");
        boolean known = appKey.matches("[A-Za-z0-9_-]+") && file.isFile();
        String body;
        if (known) {
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } else {
            body = "{\"code\":0,\"message\":\"appKey不存在：" + appKey.replace("\"", "") + "\"}";
        }
        System.out.println("ConfigServer: appKey=" + appKey + " -> " + (known ? file.getName() : "unknown"));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : DEFAULT_FOLDER);
        HttpServer server = start(port, folder);
        System.out.println("ConfigServer on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + folder);
    }
}

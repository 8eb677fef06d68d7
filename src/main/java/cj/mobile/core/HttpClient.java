/*
 * init must run before request, because request uses the executor that init creates, and calling
 * init again keeps the first executor. All requests share one worker thread, so they run one at a
 * time in the order they were submitted, and each callback runs on that thread.
 */
package cj.mobile.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form-encoded requests on a worker thread. The system property cj.server (for example
 * http://127.0.0.1:8089) replaces a URL's scheme and host.
 */
public class HttpClient {
    private static ExecutorService executor;

    public static synchronized void init(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static void request(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        // params must not be null; an exception other than IOException reaches neither callback.
        executor.execute(() -> {
            String body;
            try {
                body = post(url, params);
            } catch (IOException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(body);
        });
    }

    private static String post(String url, Map<String, Object> params) throws IOException {
        URL target = new URL(url);
        String server = System.getProperty("cj.server");
        if (server != null && !server.equals("")) {
            // getFile keeps the path and query, so only the scheme, host and port change.
            target = new URL(server + target.getFile());
        }
        StringBuilder form = new StringBuilder();
        // Pairs are joined in map iteration order, and String.valueOf turns a null value into
        // "null"; {a=1, b="x y"} gives a=1&b=x+y.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            // A timeout after 10 s surfaces as an IOException and so reaches onFailure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status outside 200–299, such as 404, reaches onFailure with the code and the
            // target in the message.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + target);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8, whatever charset the response declares.
                return bytes.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every thrown exception.
            connection.disconnect();
        }
    }
}

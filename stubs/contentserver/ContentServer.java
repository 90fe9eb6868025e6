// Stand-in for the app's content servers, which can't be had: one small HTTP server (JDK only)
// that answers the five list requests of the app with the picture files of one folder, one entry
// per file, and serves those files. It answers by path whatever host a request names, so the
// app's URLs reach it unchanged through the JVM's proxy settings (http.proxyHost/http.proxyPort).
// Start: java stubs/contentserver/ContentServer.java PORT FOLDER
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ContentServer {
    static final String LISTS = "/LogoMakerData/LogoMakerPhpFiles/";
    static final String PICTURES = "/pictures/";

    /**
     * Each list's path and the keys its caller reads from every entry; each key gets the URL of
     * the same picture.
     */
    static final String[][] KEYS = {
            {"GradientMask.php", "item", "thumnail"},
            {"GetShape.php", "Shape"},
            {"GetBackgrouns.php", "back", "thumnails"},
            {"GetGradient.php", "item", "thum"},
            {"GetLogo.php", "Logo"},
    };

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String[] list : KEYS) {
            server.createContext(LISTS + list[0], exchange -> send(exchange, "application/json",
                    list(exchange, folder, list).getBytes(StandardCharsets.UTF_8)));
        }
        server.createContext(PICTURES, exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(PICTURES.length()));
            if (file.isFile() && file.getParentFile().equals(folder)) {
                send(exchange, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static String list(HttpExchange exchange, File folder, String[] keys) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        File[] files = folder.listFiles(File::isFile);
        StringBuilder json = new StringBuilder("{\"success\":1,\"data\":[");
        if (files != null) {
            Arrays.sort(files);
            for (int n = 0; n < files.length; n++) {
                String url;
                try {
                    url = new URI("http", host, PICTURES + files[n].getName(), null, null).toASCIIString();
                } catch (URISyntaxException e) {
                    throw new IllegalArgumentException(e);
                }
                json.append(n > 0 ? ",{" : "{");
                for (int k = 1; k < keys.length; k++) {
                    json.append(k > 1 ? "," : "").append('"').append(keys[k]).append("\":\"").append(url).append('"');
                }
                json.append('}');
            }
        }
        return json.append("]}").toString();
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[1]).getAbsoluteFile();
        start(Integer.parseInt(args[0]), folder);
        System.out.println("Serving the pictures of " + folder + " on http://127.0.0.1:" + args[0]);
    }
}

// Stand-in for the YouTube Data API v3, NOT Google's service: a small HTTP server on 127.0.0.1 that
// answers GET youtube/v3/search, playlistItems and channels in the API's JSON from the videos of its
// data file (stubs/youtube/standin/videos.txt, read from the working directory: the project root),
// with the API's error reply for a key the file doesn't list (keyInvalid) and an unknown playlist
// (playlistNotFound), and a placeholder thumbnail at /thumb.png.
// Start it from the project root:  java stubs/youtube/standin/YouTubeStandIn.java 8089
// and point the app's client at it with the system property youtube.root.url=http://127.0.0.1:8089/
package youtube.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class YouTubeStandIn {
    // A 120x90 PNG of one colour, the size of YouTube's default thumbnail.
    private static final byte[] THUMB = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAHgAAABaCAIAAAD8YgW4AAAAj0lEQVR42u3QQQ0AAAgEoEtrJzsZyhbOBxsJSNdwIApEi0a0aNEWRItGtGjRFkSLRrRo0YgWjWjRohEtGtGiRSNaNKJFi0a0aESLFo1o0YgWLRrRohEtWjSiRSNatGhEi0a0aNGIFo1o0aIRLRrRokUjWjSiRYtGtGhEixaNaNGIFi0a0aIRLVo0okUj+osFUdeodhJJEyIAAAAASUVORK5CYII=");

    public static void main(String[] args) throws IOException {
        final int port = start(Integer.parseInt(args[0])).getAddress().getPort();
        System.out.println("YouTube stand-in on http://127.0.0.1:" + port + "/ (-Dyoutube.root.url=http://127.0.0.1:" + port + "/)");
    }

    /** Port 0 takes a free port; the returned server tells which. */
    public static HttpServer start(int port) throws IOException {
        final List<String[]> data = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/youtube/standin/videos.txt"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                data.add(line.split("\t"));
            }
        }
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<String[]> data) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        if (path.equals("/thumb.png")) {
            send(exchange, 200, "image/png", THUMB);
            return;
        }
        final Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            final int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (find(data, "key", query.get("key")).isEmpty()) {
            error(exchange, 400, "keyInvalid", "API key not valid. Please pass a valid API key.");
            return;
        }
        final String thumb = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/thumb.png";
        final List<String> items = new ArrayList<>();
        // Search here is a case-blind substring match on title and description that ignores
        // parameters such as channelId, order and maxResults. YouTube's search ranks its results
        // and honours those parameters.
        if (path.endsWith("/youtube/v3/search")) {
            final String q = query.get("q").toLowerCase(Locale.ROOT);
            for (String[] video : data) {
                if (video[0].equals("video") && (video[4] + " " + video[5]).toLowerCase(Locale.ROOT).contains(q)) {
                    items.add("{\"id\":{\"videoId\":" + json(video[2]) + "},\"snippet\":" + snippet(video, "", thumb) + "}");
                }
            }
        }
        else if (path.endsWith("/youtube/v3/playlistItems")) {
            for (String[] video : find(data, "video", query.get("playlistId"))) {
                items.add("{\"snippet\":" + snippet(video, "\"resourceId\":{\"videoId\":" + json(video[2]) + "},", thumb) + "}");
            }
            // A playlist with no videos in the data file gets playlistNotFound here, while YouTube
            // answers an existing but empty playlist with an empty item list.
            if (items.isEmpty()) {
                error(exchange, 404, "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
                return;
            }
        }
        else if (path.endsWith("/youtube/v3/channels")) {
            for (String[] channel : find(data, "channel", query.get("forUsername"))) {
                items.add("{\"contentDetails\":{\"relatedPlaylists\":{\"uploads\":" + json(channel[2]) + "}}}");
            }
        }
        else {
            error(exchange, 404, "notFound", "Not Found");
            return;
        }
        // The reply carries only items, without kind, etag, pageInfo or nextPageToken, so every
        // result comes in one page, unlike the real API, which pages results.
        send(exchange, 200, "application/json; charset=UTF-8", ("{\"items\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    // The data file's records of this kind whose first field is the given one.
    private static List<String[]> find(List<String[]> data, String kind, String first) {
        final List<String[]> found = new ArrayList<>();
        for (String[] record : data) {
            if (record[0].equals(kind) && record[1].equals(first)) {
                found.add(record);
            }
        }
        return found;
    }

    private static String snippet(String[] video, String resourceId, String thumb) {
        return "{" + resourceId + "\"publishedAt\":" + json(video[3]) + ",\"title\":" + json(video[4])
                + ",\"description\":" + json(video[5]) + ",\"thumbnails\":{\"default\":{\"url\":" + json(thumb) + "}}}";
    }

    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        final String body = "{\"error\":{\"code\":" + code + ",\"message\":" + json(message) + ",\"errors\":[{\"domain\":\"youtube\",\"reason\":"
                + json(reason) + ",\"message\":" + json(message) + "}]}}";
        send(exchange, code, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}

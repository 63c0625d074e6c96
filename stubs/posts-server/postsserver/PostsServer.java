/*
 * Stand-in for the app's WordPress-style posts server (the real one can't be had here): a small HTTP
 * server on this machine, JDK only, serving the posts of a JSON data file (posts.json beside this
 * folder). The app's addresses (res/values/strings.xml, posts_*) point at it.
 *   GET /wp-json/wp/v2/pages?slug=catalog   -> [{"content":{"rendered":"<p>{\"posts\":[ids]}</p>"}}]
 *   GET /wp-json/wp/v2/posts?include=ids&orderby=include -> the asked-for posts, one per item,
 *       each post's JSON in content.rendered (in the asked order with orderby=include)
 *   GET /img/RRGGBB.png                     -> a small solid PNG of that colour
 * "{base}" in the data file's strings becomes this server's address (http://host:port).
 * Start: java stubs/posts-server/postsserver/PostsServer.java [port] [data file]
 */
package postsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PostsServer {
    public static final int PORT = 18089;
    private final HttpServer server;
    private final List<Object> posts;

    /** Serves the posts of dataFile on 127.0.0.1:port until stop(). */
    @SuppressWarnings("unchecked")
    public PostsServer(int port, Path dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) new Json(Files.readString(dataFile)).value();
        posts = (List<Object>) data.get("posts");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            List<Object> items = new ArrayList<>();
            // WordPress lists pages when no slug is given and returns full page objects; here only
            // slug catalog answers, with one item of fixed id 1 holding just content.rendered, and
            // any other slug or none gives an empty list.
            if (path.equals("/wp-json/wp/v2/pages")) {
                if ("catalog".equals(query.get("slug"))) {
                    List<Object> ids = new ArrayList<>();
                    for (Object post : posts) ids.add(((Map<String, Object>) post).get("id"));
                    items.add(item(1, "<p>" + Json.write(Map.of("posts", ids)) + "</p>\n"));
                }
            } else if (path.equals("/wp-json/wp/v2/posts")) {
                String include = query.get("include");
                List<String> asked = include == null ? null : Arrays.asList(include.split(","));
                List<Object> chosen = new ArrayList<>();
                // Without include every post of the data file comes back in file order with no
                // paging, unlike WordPress, which by default returns at most 10 posts per page,
                // newest first; per_page, page and other parameters are ignored.
                for (Object post : posts) {
                    String id = Json.write(((Map<String, Object>) post).get("id"));
                    if (asked == null || asked.contains(id)) chosen.add(post);
                }
                if (asked != null && "include".equals(query.get("orderby"))) {
                    chosen.sort((a, b) -> asked.indexOf(Json.write(((Map<String, Object>) a).get("id")))
                        - asked.indexOf(Json.write(((Map<String, Object>) b).get("id"))));
                }
                // Each item carries only id and content.rendered, while WordPress posts also carry
                // title, date, slug and further fields.
                for (Object post : chosen) {
                    String json = Json.write(post).replace("{base}", base);
                    items.add(item(((BigDecimal) ((Map<String, Object>) post).get("id")).intValue(), "<p>" + json + "</p>\n"));
                }
            } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
                BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(new Color(Integer.parseInt(path.substring(5, 11), 16)));
                g.fillRect(0, 0, 96, 96);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            } else {
                // WordPress's rest_no_route answer also carries a message and a data object with
                // the status; this body holds only the code.
                send(exchange, 404, "application/json", "{\"code\":\"rest_no_route\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=UTF-8", Json.write(items).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> item(int id, String rendered) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", new BigDecimal(id));
        item.put("content", Map.of("rendered", rendered));
        return item;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/posts-server/posts.json");
        new PostsServer(port, data);
        System.out.println("posts server: http://127.0.0.1:" + port + "/ serving " + data);
    }

    /** Minimal JSON: objects as LinkedHashMap, arrays as List, numbers as BigDecimal. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return map; }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("bad object at " + i);
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return list; }
                do {
                    list.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("bad array at " + i);
                return list;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((c = s.charAt(i++)) != '"') {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        switch (c) {
                            case 'n': b.append('\n'); break;
                            case 't': b.append('\t'); break;
                            case 'r': b.append('\r'); break;
                            case 'b': b.append('\b'); break;
                            case 'f': b.append('\f'); break;
                            case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                            default: b.append(c);
                        }
                    } else {
                        b.append(c);
                    }
                }
                return b.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) i++;
            return new BigDecimal(s.substring(start, i));
        }

        private void skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
        }

        static String write(Object value) {
            StringBuilder b = new StringBuilder();
            write(value, b);
            return b.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object value, StringBuilder b) {
            if (value instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    b.append(sep);
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (value instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<Object>) value) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (value instanceof String) {
                b.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else if (value instanceof BigDecimal) {
                b.append(((BigDecimal) value).toPlainString());
            } else {
                b.append(value);
            }
        }
    }
}

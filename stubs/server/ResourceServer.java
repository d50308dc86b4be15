// Stand-in for the resource server the app's code names (api.example, service.example): answers the
// app's paths from the data file resources.txt, paging and looking tags up for real; the pages,
// pictures and videos the data names are served too: a page made from the resource's name and desc,
// the placeholder picture placeholder.png and the short clip video.mp4 beside the data file.
// Command line: java -cp target/classes server.ResourceServer [port] [data file]
package server;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResourceServer {

    public static final String DATA = "stubs/server/resources.txt";

    static class Tag {
        String hashid, alias;
        String[] children = new String[0];
        List<String[]> resources = new ArrayList<>();
    }

    private static HttpServer server;
    private static Map<String, Tag> tags;
    /** Each page, picture and video path the data names, with the resource that names it. */
    private static Map<String, String[]> named;
    private static Path dir;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get(args.length > 1 ? args[1] : DATA));
        System.out.println("Resource server on http://127.0.0.1:" + port + " (run the app with -Dstk.server=http://127.0.0.1:" + port + ")");
    }

    /** Starts on port (0: a free one) with the default data file; returns the bound port. */
    public static int start(int port) throws IOException {
        return start(port, Paths.get(DATA));
    }

    public static synchronized int start(int port, Path data) throws IOException {
        tags = read(data);
        named = new HashMap<>();
        for (Tag tag : tags.values()) {
            for (String[] r : tag.resources) {
                named.put(r[2], r);
                for (String thumb : r[3].split(",")) named.put(thumb, r);
            }
        }
        dir = data.toAbsolutePath().getParent();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ResourceServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "tag TAB hashid TAB alias [TAB child,child]" starts a tag; its resource lines follow it. */
    static Map<String, Tag> read(Path data) throws IOException {
        Map<String, Tag> map = new LinkedHashMap<>();
        Tag tag = null;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            if (f[0].equals("tag")) {
                tag = new Tag();
                tag.hashid = f[1];
                tag.alias = f[2];
                if (f.length > 3) tag.children = f[3].split(",");
                map.put(tag.hashid, tag);
            } else {
                tag.resources.add(f);
            }
        }
        return map;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        int status = 200;
        String body = null;
        String type = "application/json; charset=utf-8";
        byte[] bytes = null;
        String hashid = path.substring(path.lastIndexOf('/') + 1);
        String[] r = named.get(path);
        if (path.startsWith("/api/tag/getTagResourceList")) {
            Tag tag = tags.get(q.get("hashid"));
            body = tag == null ? notFound(q.get("hashid"))
                    : ok("{\"list\":" + resources(tag, q, host) + "}");
        } else if (path.startsWith("/resource/getTagResourceList/")) {
            Tag tag = tags.get(hashid);
            body = tag == null ? notFound(hashid) : ok(resources(tag, q, host));
        } else if (path.startsWith("/resource/getChildTagAndResource/")) {
            Tag tag = tags.get(hashid);
            if (tag == null) {
                body = notFound(hashid);
            } else {
                StringBuilder sb = new StringBuilder("[");
                for (String child : tag.children) {
                    Tag c = tags.get(child);
                    if (sb.length() > 1) sb.append(',');
                    sb.append("{\"hashid\":").append(str(c.hashid)).append(",\"alias\":").append(str(c.alias))
                            .append(",\"resource\":").append(resources(c, q, host)).append('}');
                }
                body = ok(sb.append(']').toString());
            }
        } else if (r != null && !path.equals(r[2])) {
            type = "image/png";
            bytes = Files.readAllBytes(dir.resolve("placeholder.png"));
        } else if (r != null && path.endsWith(".mp4")) {
            type = "video/mp4";
            bytes = Files.readAllBytes(dir.resolve("video.mp4"));
        } else if (r != null) {
            type = "text/html; charset=utf-8";
            body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(r[0]) + "</title></head><body><h1>"
                    + html(r[0]) + "</h1><p>" + html(r[1]) + "</p></body></html>";
        } else {
            status = 404;
            body = "{\"code\":404,\"message\":" + str("no such path: " + path) + "}";
        }
        if (bytes == null) bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The tag's resources on page (from 1) of pageSize; without pageSize, all of them. */
    static String resources(Tag tag, Map<String, String> q, String host) {
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : tag.resources.size();
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int from = Math.min((page - 1) * size, tag.resources.size());
        StringBuilder sb = new StringBuilder("[");
        for (String[] r : tag.resources.subList(from, Math.min(from + size, tag.resources.size()))) {
            if (sb.length() > 1) sb.append(',');
            String[] thumbs = r[3].split(",");
            sb.append("{\"name\":").append(str(r[0])).append(",\"desc\":").append(str(r[1]))
                    .append(",\"read_url\":").append(str(url(r[2], host)))
                    .append(",\"thumbnail_url\":").append(str(url(thumbs[0], host)))
                    .append(",\"thumbnail_url_list\":[");
            for (int i = 0; i < thumbs.length; i++) {
                sb.append(i > 0 ? "," : "").append(str(url(thumbs[i], host)));
            }
            sb.append("]}");
        }
        return sb.append(']').toString();
    }

    /** A url starting with "/" is an address on this server. */
    static String url(String u, String host) {
        return u.startsWith("/") ? host + u : u;
    }

    static String ok(String data) {
        return "{\"code\":0,\"message\":\"success\",\"data\":" + data + "}";
    }

    static String notFound(String hashid) {
        return "{\"code\":10000,\"message\":" + str("no such tag: " + hashid) + ",\"data\":null}";
    }

    static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }
}

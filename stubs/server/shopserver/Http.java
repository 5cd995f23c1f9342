/*
 * Part of the stand-in shop server (the app's real backend cannot be had): request parsing and
 * routing over the JDK's HTTP server.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {

    private Http() {
    }

    /** One call: its path parameters, query and form fields, JSON body and multipart parts. */
    static final class Request {
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> fields = new HashMap<>();
        /** The bytes of each file part, by its name. */
        final Map<String, byte[]> files = new HashMap<>();
        JsonElement body;
        /** This server's address as the caller reached it, e.g. "http://127.0.0.1:8080/". */
        String base = "";

        String field(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> fieldList(String name) {
            List<String> values = fields.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        int pathInt(String name) {
            return Integer.parseInt(path.get(name));
        }

        JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    interface Handler {
        JsonElement handle(Request request);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }

        Request match(String method, String path) {
            if (!this.method.equals(method)) {
                return null;
            }
            Matcher m = pattern.matcher(path);
            if (!m.matches()) {
                return null;
            }
            Request request = new Request();
            for (int i = 0; i < names.size(); i++) {
                request.path.put(names.get(i), m.group(i + 1));
            }
            return request;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Fills the request from the query string and the body, whatever its content type. */
    static void parse(HttpExchange exchange, Request request) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query, request.fields);
        }
        byte[] data = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (data.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/json")) {
            request.body = new JsonParser().parse(new String(data, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(data, StandardCharsets.UTF_8), request.fields);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(data, type.substring(type.indexOf("boundary=") + 9), request);
        }
    }

    static void parseForm(String text, Map<String, List<String>> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Text parts by name; a file part keeps its file name as the field and its bytes in files. */
    static void parseMultipart(byte[] data, String boundary, Request request) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            if (file.find()) {
                request.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                value = file.group(1);
            } else {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            request.fields.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
        }
    }
}

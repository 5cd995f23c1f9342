/*
 * Part of the stand-in shop server (the app's real backend cannot be had): the HTTP server on
 * 127.0.0.1 that answers every call of the app's ApiInterface from seed data and real state.
 * Start it with `java -cp <classes>:<gson.jar> shopserver.ShopServer [port]` (default 8080);
 * tests call ShopServer.start(0), point the app's base URL at port(), and reset() between tests.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ShopServer {

    private final HttpServer server;
    private final Store store = new Store();
    private final List<Http.Route> routes = new ArrayList<>();
    private final Gson gson = new Gson();

    private ShopServer(int port) throws IOException {
        CatalogRoutes.register(routes, store);
        OrderRoutes.register(routes, store);
        UserRoutes.register(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free one). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Puts the seed's state back: favourites, user, wallet, addresses and orders. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public static void main(String[] args) {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at http://127.0.0.1:" + shop.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (method.equals("GET") && path.startsWith("/images/")) {
                byte[] upload;
                synchronized (store) {
                    upload = store.uploads.get(path.substring(1));
                }
                if (upload != null) {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(exchange, 200, type != null ? type : "application/octet-stream", upload);
                } else {
                    send(exchange, 200, "image/png", image(path));
                }
                return;
            }
            Seed.Page info;
            synchronized (store) {
                info = store.data.pages.get(path.substring(1));
            }
            if (method.equals("GET") && info != null) {
                send(exchange, 200, "text/html; charset=utf-8", OrderRoutes.page(info.title, info.text).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.matches("/pay/(order|wallet)/\\d+")) {
                int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
                String page;
                synchronized (store) {
                    page = path.startsWith("/pay/order/") ? OrderRoutes.payOrderPage(store, id) : OrderRoutes.payChargePage(store, id);
                }
                int status = page == null ? 404 : 200;
                if (page == null) {
                    page = OrderRoutes.page("پرداخت پیدا نشد", "این پرداخت وجود ندارد.");
                }
                send(exchange, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Http.Route route : routes) {
                Http.Request request = route.match(method, path);
                if (request != null) {
                    request.base = base;
                    JsonElement reply;
                    try {
                        Http.parse(exchange, request);
                        synchronized (store) {
                            reply = route.handler.handle(request);
                        }
                    } catch (JsonParseException | NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
                        sendJson(exchange, 400, Store.refuse("درخواست نامعتبر است"));
                        return;
                    }
                    sendJson(exchange, 200, reply);
                    return;
                }
            }
            sendJson(exchange, 404, Store.refuse("این آدرس در سرور وجود ندارد"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Store.refuse("خطای سرور"));
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain square in a colour taken from the image's name, for every image URL but an upload. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

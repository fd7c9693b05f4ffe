// Stand-in for the app's server: a small working HTTP server on loopback, its data in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every call of the app's api/*Api.java (see ../shared/api.md) on 127.0.0.1, seeded from
 * /stubserver/seed.json on the class path, plus the plain pages and pictures whose URLs it hands out.
 * Success: HTTP 200 {"code":0,"message":"","entity":{"data":...}}; error: non-2xx {"code","message"}.
 */
public final class StubServer {
    /** A number as one path segment ("/order/12/") or a page name ("/web/line/701.html"). */
    private static final Pattern ID = Pattern.compile("/(\\d+)(?=/|\\.html)");
    static final SecureRandom RANDOM = new SecureRandom();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String baseUrl;
    private final Seed seed;
    private final Catalog catalog;
    private final Accounts accounts;
    private final Orders orders;
    private final Pages pages;

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IOException("/stubserver/seed.json is not on the class path");
        }
        try {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } finally {
            in.close();
        }
        catalog = new Catalog(seed);
        accounts = new Accounts(seed, catalog);
        orders = new Orders(seed, catalog);
        pages = new Pages(seed, catalog);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new Handler(this));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server with fresh seed data on the given port (0: any free port). */
    public static StubServer start(int port) {
        try {
            StubServer stub = new StubServer(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code made for the phone by POST /smscode/ (null if none is pending). */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    public static void main(String[] args) {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stub server serving on " + stub.getBaseUrl());
    }

    private synchronized Raw serve(Req r) {
        r.user = accounts.bySession(r.sid);
        try {
            Object data = route(r);
            if (data instanceof Raw) {
                return (Raw) data;
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("data", absolute(gson.toJsonTree(data)));
            return json(200, map("code", 0, "message", "", "entity", entity));
        } catch (ApiError e) {
            return json(e.status, map("code", e.code, "message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, map("code", 10500, "message", "服务器内部错误"));
        }
    }

    private Object route(Req r) {
        switch (r.method + " " + r.pattern) {
            case "GET /banner/":
                return map("list", seed.banners);
            case "GET /banner/car/":
                return map("list", seed.carBanners);
            case "GET /home/":
                return seed.home;
            case "GET /brand/all/":
                return catalog.brands();
            case "GET /config/linecondition/":
                return map("list", seed.conditions);
            case "GET /line/":
                return catalog.lines(r);
            case "GET /service/all/":
                return catalog.services();
            case "GET /shop/":
                return catalog.shops(r);
            case "GET /shop/{id}/":
                return catalog.shopDetail(r.id, r.user);
            case "GET /city/open/":
                return catalog.openCities();
            case "GET /city/location/":
                return catalog.locate(r.str("cityName"));
            case "GET /city/agency/":
                return catalog.agencies();
            case "POST /smscode/":
                return accounts.sendCode(r.str("phone"));
            case "POST /user/":
                return accounts.login(r.str("phone"), r.str("code"));
            case "GET /user/{id}/":
                return accounts.info(r);
            case "PUT /user/{id}/":
                return accounts.saveCar(r);
            case "GET /collect/":
                return accounts.follows(r);
            case "POST /collect/":
                return accounts.follow(r, true);
            case "DELETE /collect/":
                return accounts.follow(r, false);
            case "GET /coupon/":
                return accounts.coupons(r);
            case "POST /order/":
                return orders.create(r);
            case "GET /order/":
                return orders.list(r);
            case "GET /order/{id}/":
                return orders.detail(r);
            case "PUT /order/{id}/":
                return orders.update(r);
            case "GET /orderlog/":
                return orders.logs(r);
            case "POST /pay/":
                return orders.pay(r);
            case "GET /pay/":
                return orders.payResult(r);
            case "POST /pay/notify/":
                return orders.notifyPaid(r.str("prepayid"));
            case "GET /":
                return pages.plateCode();
            case "GET /web/shop/{id}/map.html":
            case "GET /web/shop/{id}/brief.html":
            case "GET /web/shop/{id}/promotion.html":
            case "GET /web/shop/{id}/service.html":
                return pages.shop(r.id, r.path.substring(r.path.lastIndexOf('/') + 1));
            case "GET /web/line/{id}.html":
                return pages.line(r.id);
            case "GET /web/user/msg.html":
                return pages.messages(r.user);
            case "POST /web/user/msg/read":
                return accounts.readMessages(r.user());
            default:
                if (r.method.equals("GET") && r.path.startsWith("/web/")) {
                    return pages.linked(r.path);
                }
                if (r.method.equals("GET") && r.path.startsWith("/img/") && r.path.endsWith(".png")) {
                    return pages.png(r.path);
                }
                throw new ApiError(404, 10404, "接口不存在：" + r.method + " " + r.path);
        }
    }

    /** Gives the paths of this server's pictures and pages in a reply the base URL. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, absolute(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/") || s.startsWith("/web/")) {
                return new JsonPrimitive(baseUrl + s);
            }
        }
        return e;
    }

    private Raw json(int status, Object body) {
        return new Raw(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from key, value, key, value... in that order. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Page number (from 1) of a list: {list, nextPage}, nextPage 0 on the last page. */
    static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.min((Math.max(page, 1) - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return map("list", new ArrayList<Object>(all.subList(from, to)), "nextPage", to < all.size() ? Math.max(page, 1) + 1 : 0);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** A random hex string of that many bytes (session ids, prepay ids). */
    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    /** A reply that is not a JSON envelope (a page or a picture). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** An error reply: HTTP status, code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static ApiError bad(String message) {
            return new ApiError(400, 10400, message);
        }

        static ApiError notFound(String message) {
            return new ApiError(404, 10404, message);
        }
    }

    /** One request: method, path, query and form parameters, and the user of its session. */
    static final class Req {
        final String method;
        final String path;
        /** The path with its number as {id}. */
        final String pattern;
        final int id;
        final Map<String, String> params = new HashMap<>();
        final String sid;
        Seed.User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            Matcher m = ID.matcher(path);
            boolean hasId = m.find();
            id = hasId ? Integer.parseInt(m.group(1)) : 0;
            pattern = hasId ? path.substring(0, m.start()) + "/{id}" + path.substring(m.end()) : path;
            parseForm(ex.getRequestURI().getRawQuery());
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String session = null;
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            for (String header : cookies == null ? new ArrayList<String>() : cookies) {
                for (String cookie : header.split(";")) {
                    if (cookie.trim().startsWith("sid=")) {
                        session = cookie.trim().substring(4);
                    }
                }
            }
            sid = session;
        }

        private void parseForm(String form) throws UnsupportedEncodingException {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** An int parameter; 0 when missing or not a number (0 means "all" in the app's filters). */
        int num(String key) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dbl(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The session's user; a call that needs one answers 10110 without it. */
        Seed.User user() {
            if (user == null) {
                throw new ApiError(401, 10110, "请先登录");
            }
            return user;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Reads each exchange, lets the server answer it and writes the reply. */
    private static final class Handler implements HttpHandler {
        private final StubServer stub;

        Handler(StubServer stub) {
            this.stub = stub;
        }

        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                Raw reply = stub.serve(new Req(ex));
                ex.getResponseHeaders().set("Content-Type", reply.type);
                ex.sendResponseHeaders(reply.status, reply.bytes.length);
                OutputStream out = ex.getResponseBody();
                out.write(reply.bytes);
                out.close();
            } finally {
                ex.close();
            }
        }
    }
}

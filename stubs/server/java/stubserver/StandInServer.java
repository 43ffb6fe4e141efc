// Stand-in for the app's REST server (trails, content pages, users, run sessions) and for the Plus
// sign-in and points service, which are not served here: a small server of our own, on localhost.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves, from the requests it gets:
 * <ul>
 * <li>GET trails?since=yyyy-MM-dd'T'HH:mm:ss: the locations of data/trails.json ("trails") with those
 * of their trails whose "modified" is later than since, and all categories and responsibles;</li>
 * <li>GET contentpages?since=..: the pages of data/contentpages.json modified later than since;
 * GET contentpages/{name}: one page by its name (its id);</li>
 * <li>POST users, PUT users/{id}, GET users/{id}: register, update and read a profile (in memory);</li>
 * <li>POST runsessions, GET runsessions?userId=..: store and read tracked run sessions (in memory);</li>
 * <li>GET images/{id}: the image store, a small square PNG for any id;</li>
 * <li>plus/: a plain sign-in stand-in. GET plus/login?user=.. issues a token and redirects to the app
 * with it; a token it issued is connected until disconnected, an unknown token is not. POST/GET/DELETE
 * plus/connection register, read and end a connection; POST plus/runs submits a run and
 * POST plus/points pays the submitted runs once a day (with nothing submitted, it succeeds and pays
 * nothing). The token comes in the X-User-Token header.</li>
 * </ul>
 * Errors answer with {"Message": .., "ErrorKeys": [..]}. Tests can make the next requests fail
 * ({@link #failNext}) or put the server into maintenance (503, {@link #setMaintenance}).
 * Start: {@code java stubserver.StandInServer [port] [data dir]}, port 0 takes any free port.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8737;
    public static final String DATA_DIR = "stubs/server/data";

    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String TOKEN_HEADER = "X-User-Token";
    private static final int POINTS_PER_RUN = 10;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject trailsData;
    private final JsonObject pagesData;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> profileUpdates = new ArrayList<>();
    private final Map<String, JsonObject> runSessions = new LinkedHashMap<>();
    private final Map<String, PlusAccount> accounts = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> lastHeaders = new HashMap<>();
    private final List<Failure> failures = new ArrayList<>();
    private int disconnects;
    private String maintenance;

    private StandInServer(final int port, final Path dataDir) throws IOException {
        trailsData = readJson(dataDir.resolve("trails.json"));
        pagesData = readJson(dataDir.resolve("contentpages.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static StandInServer start(final int port) throws IOException {
        return start(port, Paths.get(System.getProperty("stubserver.data", DATA_DIR)));
    }

    public static StandInServer start(final int port, final Path dataDir) throws IOException {
        final StandInServer server = new StandInServer(port, dataDir);
        server.http.start();
        return server;
    }

    public static void main(final String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final StandInServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Stand-in server on " + server.getBaseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    public String getPlusBaseUrl() {
        return getBaseUrl() + "plus/";
    }

    // ---- what tests read and set

    public synchronized JsonObject getUser(final String id) {
        return users.get(id);
    }

    public synchronized List<JsonObject> getProfileUpdates() {
        return new ArrayList<>(profileUpdates);
    }

    public synchronized List<JsonObject> getRunSessions() {
        return new ArrayList<>(runSessions.values());
    }

    /** How many requests came for this method and path, e.g. ("POST", "/users"). */
    public synchronized int countRequests(final String method, final String path) {
        int count = 0;
        for (final String request : requests) {
            if (request.equals(method + " " + path)) {
                count++;
            }
        }
        return count;
    }

    /** The value of a header in the last request that had it. */
    public synchronized String getLastHeader(final String name) {
        return lastHeaders.get(name.toLowerCase(Locale.ROOT));
    }

    /** The next {@code times} requests for this method and path answer with {@code status}. */
    public synchronized void failNext(final String method, final String path, final int times, final int status) {
        failures.add(new Failure(method + " " + path, times, status));
    }

    /** While a message is set, every request answers 503 with that message. */
    public synchronized void setMaintenance(final String message) {
        maintenance = message;
    }

    /** Signs a user in as the web login does, and gives the token. */
    public synchronized String issueToken(final String user) {
        final String token = UUID.randomUUID().toString();
        accounts.put(token, new PlusAccount(user));
        return token;
    }

    public synchronized boolean isConnected(final String token) {
        final PlusAccount account = accounts.get(token);
        return account != null && account.connected;
    }

    public synchronized int getPoints(final String token) {
        final PlusAccount account = accounts.get(token);
        return account == null ? 0 : account.points;
    }

    public synchronized int getDisconnects() {
        return disconnects;
    }

    // ---- requests

    private synchronized void handle(final HttpExchange exchange) throws IOException {
        try {
            final String method = exchange.getRequestMethod();
            final String path = exchange.getRequestURI().getPath();
            requests.add(method + " " + path);
            for (final Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                lastHeaders.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue().get(0));
            }

            if (maintenance != null) {
                sendError(exchange, 503, maintenance, "maintenance");
                return;
            }
            final Failure failure = takeFailure(method + " " + path);
            if (failure != null) {
                sendError(exchange, failure.status, "Failure asked for by the test", "injected");
                return;
            }
            route(exchange, method, path.split("/"));
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e), "server");
        } finally {
            exchange.close();
        }
    }

    private Failure takeFailure(final String request) {
        for (final Failure failure : failures) {
            if (failure.request.equals(request) && failure.times > 0) {
                failure.times--;
                return failure;
            }
        }
        return null;
    }

    // path "/a/b" splits to ["", "a", "b"]
    private void route(final HttpExchange exchange, final String method, final String[] path) throws IOException {
        final String resource = path.length > 1 ? path[1] : "";
        final String id = path.length > 2 ? URLDecoder.decode(path[2], "UTF-8") : null;
        final Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());

        if (resource.equals("trails") && method.equals("GET") && id == null) {
            sendJson(exchange, 200, trailsSince(parseSince(query.get("since"))));
        } else if (resource.equals("contentpages") && method.equals("GET") && id == null) {
            sendJson(exchange, 200, pagesSince(parseSince(query.get("since"))));
        } else if (resource.equals("contentpages") && method.equals("GET")) {
            final JsonObject page = findPage(id);
            if (page == null) {
                sendError(exchange, 404, "No page " + id, "page_not_found");
            } else {
                sendJson(exchange, 200, page);
            }
        } else if (resource.equals("users") && method.equals("POST") && id == null) {
            register(exchange, readBody(exchange));
        } else if (resource.equals("users") && method.equals("PUT") && id != null) {
            updateProfile(exchange, id, readBody(exchange));
        } else if (resource.equals("users") && method.equals("GET") && id != null) {
            final JsonObject user = users.get(id);
            if (user == null) {
                sendError(exchange, 404, "No user " + id, "user_not_found");
            } else {
                sendJson(exchange, 200, user);
            }
        } else if (resource.equals("runsessions") && method.equals("POST") && id == null) {
            trackRunSession(exchange, readBody(exchange));
        } else if (resource.equals("runsessions") && method.equals("GET") && id == null) {
            sendJson(exchange, 200, runSessionsOf(query.get("userId")));
        } else if (resource.equals("images") && method.equals("GET") && id != null) {
            final ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, png.toByteArray());
        } else if (resource.equals("plus")) {
            routePlus(exchange, method, path.length > 2 ? path[2] : "", query);
        } else {
            sendError(exchange, 404, "No resource " + method + " " + exchange.getRequestURI().getPath(), "not_found");
        }
    }

    // a location goes out with those of its trails that changed since the date, or not at all
    private JsonObject trailsSince(final Date since) {
        final JsonArray locations = new JsonArray();
        for (final JsonElement element : trailsData.getAsJsonArray("trails")) {
            final JsonObject location = element.getAsJsonObject();
            final JsonArray trails = new JsonArray();
            for (final JsonElement trail : location.getAsJsonArray("trails")) {
                if (isModifiedAfter(trail.getAsJsonObject(), since)) {
                    trails.add(trail);
                }
            }
            if (trails.size() > 0) {
                final JsonObject changed = location.deepCopy();
                changed.add("trails", trails);
                locations.add(changed);
            }
        }
        final JsonObject response = new JsonObject();
        response.add("trails", locations);
        response.add("categories", trailsData.get("categories"));
        response.add("responsibles", trailsData.get("responsibles"));
        return response;
    }

    private JsonObject pagesSince(final Date since) {
        final JsonArray pages = new JsonArray();
        for (final JsonElement page : pagesData.getAsJsonArray("pages")) {
            if (isModifiedAfter(page.getAsJsonObject(), since)) {
                pages.add(page);
            }
        }
        final JsonObject response = new JsonObject();
        response.add("pages", pages);
        return response;
    }

    private JsonObject findPage(final String name) {
        for (final JsonElement page : pagesData.getAsJsonArray("pages")) {
            if (name.equals(page.getAsJsonObject().get("id").getAsString())) {
                return page.getAsJsonObject();
            }
        }
        return null;
    }

    private void register(final HttpExchange exchange, final JsonObject body) throws IOException {
        // the app sends its user id as the profile's postal code
        final String userId = stringOf(body, "postalCode");
        if (userId == null || userId.isEmpty()) {
            sendError(exchange, 400, "A user id (postalCode) is needed", "user_id_missing");
            return;
        }
        final JsonObject user = body.deepCopy();
        users.put(userId, user);
        sendJson(exchange, 201, user);
    }

    private void updateProfile(final HttpExchange exchange, final String userId, final JsonObject body) throws IOException {
        final JsonObject user = users.get(userId);
        if (user == null) {
            sendError(exchange, 404, "No user " + userId, "user_not_found");
            return;
        }
        for (final Map.Entry<String, JsonElement> field : body.entrySet()) {
            user.add(field.getKey(), field.getValue());
        }
        final JsonObject update = body.deepCopy();
        update.addProperty("userId", userId);
        profileUpdates.add(update);
        sendJson(exchange, 200, user);
    }

    private void trackRunSession(final HttpExchange exchange, final JsonObject body) throws IOException {
        final String id = stringOf(body, "id");
        if (id == null || id.isEmpty() || stringOf(body, "userId") == null) {
            sendError(exchange, 400, "A run session needs an id and a userId", "run_session_incomplete");
            return;
        }
        if (runSessions.containsKey(id)) {
            sendError(exchange, 409, "Run session " + id + " is already stored", "run_session_exists");
            return;
        }
        runSessions.put(id, body);
        sendJson(exchange, 201, body);
    }

    private JsonArray runSessionsOf(final String userId) {
        final JsonArray sessions = new JsonArray();
        for (final JsonObject session : runSessions.values()) {
            if (userId == null || userId.equals(stringOf(session, "userId"))) {
                sessions.add(session);
            }
        }
        return sessions;
    }

    // ---- the Plus sign-in and points stand-in

    private void routePlus(final HttpExchange exchange, final String method, final String action,
        final Map<String, String> query) throws IOException {
        final String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        final PlusAccount account = token == null ? null : accounts.get(token);

        if (action.equals("login") && method.equals("GET")) {
            login(exchange, query.get("user"));
        } else if (action.equals("connection") && method.equals("POST")) {
            if (account == null) {
                sendError(exchange, 401, "Unknown user token", "token_unknown");
                return;
            }
            account.connected = true;
            sendJson(exchange, 200, success(true));
        } else if (action.equals("connection") && method.equals("GET")) {
            final JsonObject status = new JsonObject();
            status.addProperty("connected", account != null && account.connected);
            sendJson(exchange, 200, status);
        } else if (action.equals("connection") && method.equals("DELETE")) {
            // the app sends no token here: it has already forgotten it, so only a token sent is ended
            disconnects++;
            final boolean ended = account != null && account.connected;
            if (account != null) {
                account.connected = false;
            }
            final JsonObject result = new JsonObject();
            result.addProperty("disconnected", ended);
            sendJson(exchange, 200, result);
        } else if (action.equals("runs") && method.equals("POST")) {
            final boolean connected = account != null && account.connected;
            if (connected) {
                account.submittedRuns++;
            }
            sendJson(exchange, 200, success(connected));
        } else if (action.equals("points") && method.equals("POST")) {
            // a connected account with nothing submitted is answered at once and pays nothing
            final String day = stringOf(readBody(exchange), "date");
            final boolean connected = account != null && account.connected;
            final boolean paid = connected && account.submittedRuns > 0
                && day != null && account.paidDays.add(day);
            if (paid) {
                account.points += POINTS_PER_RUN * account.submittedRuns;
                account.submittedRuns = 0;
            }
            final JsonObject result = success(paid || connected && account.submittedRuns == 0);
            result.addProperty("points", account == null ? 0 : account.points);
            sendJson(exchange, 200, result);
        } else {
            sendError(exchange, 404, "No resource " + method + " plus/" + action, "not_found");
        }
    }

    private void login(final HttpExchange exchange, final String user) throws IOException {
        if (user == null || user.isEmpty()) {
            final byte[] form = ("<html><body><form method=\"get\" action=\"/plus/login\">"
                + "<input name=\"user\"/><button>Sign in</button></form></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            send(exchange, 200, form);
            return;
        }
        final String token = issueToken(user);
        exchange.getResponseHeaders().set("Location", "ch.pelsanix.trails://plus/login?userToken=" + token);
        send(exchange, 302, new byte[0]);
    }

    private static JsonObject success(final boolean success) {
        final JsonObject result = new JsonObject();
        result.addProperty("success", success);
        return result;
    }

    // ---- helpers

    private static boolean isModifiedAfter(final JsonObject item, final Date since) {
        final String modified = stringOf(item, "modified");
        return since == null || modified == null || parseDate(modified).after(since);
    }

    private static Date parseSince(final String since) {
        return since == null || since.isEmpty() ? null : parseDate(since);
    }

    private static Date parseDate(final String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date (" + DATE_PATTERN + "): " + date, e);
        }
    }

    private static String stringOf(final JsonObject object, final String name) {
        final JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> parseQuery(final String rawQuery) throws IOException {
        final Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (final String pair : rawQuery.split("&")) {
                final int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static JsonObject readJson(final Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject readBody(final HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            final String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    private void sendJson(final HttpExchange exchange, final int status, final JsonElement json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void sendError(final HttpExchange exchange, final int status, final String message, final String key)
        throws IOException {
        final JsonObject error = new JsonObject();
        error.addProperty("Message", message);
        final JsonArray keys = new JsonArray();
        keys.add(key);
        error.add("ErrorKeys", keys);
        sendJson(exchange, status, error);
    }

    private static void send(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static final class Failure {
        final String request;
        final int status;
        int times;

        Failure(final String request, final int times, final int status) {
            this.request = request;
            this.times = times;
            this.status = status;
        }
    }

    private static final class PlusAccount {
        final String user;
        final Set<String> paidDays = new HashSet<>();
        boolean connected = true;
        int submittedRuns;
        int points;

        PlusAccount(final String user) {
            this.user = user;
        }
    }
}

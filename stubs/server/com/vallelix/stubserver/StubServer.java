// Stand-in for the Vallelix app's backend (a test/run stand-in, not the product's server): the
// REST API behind com.vallelix.api.VallelixService, the *Service interfaces and AuthService, a
// plain SAML identity provider stand-in, and the socket.io emitter (Emitter). Serves HTTP on
// 127.0.0.1 with the JDK's com.sun.net.httpserver; state lives in Store, seeded from seed.json.
package com.vallelix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start in-process with {@code new StubServer(0).start()} (then {@link #port()},
 * {@link #baseUrl()}, {@link #emitterUrl()}, {@link #store()}, {@link #stop()}), or from the
 * command line: {@code StubServer [httpPort [emitterPort]]} (0 = a free port).
 *
 * <p>Authentication: requests carry {@code Authorization: Bearer <access token>}; tokens come from
 * {@code POST oauth2/token} (form grant_type=password with username and password, or
 * grant_type=refresh_token with refresh_token), which answers
 * {access_token, refresh_token, expires_in, token_type}. An unknown or expired token gets HTTP 401
 * with {"code": StubError.INVALID_TOKEN, "message": ...}.
 */
public final class StubServer {

    // AuthService stand-in paths (the app's AuthService is not in the sources; align when it is).
    static final String LOGIN_INFO_PATH = "login-info";
    static final String TOKEN_PATH = "oauth2/token";
    static final String REVOKE_PATH = "oauth2/revoke";
    static final String SAML_IDP_PATH = "saml/idp";
    static final String SAML_LOGIN_PATH = "saml/idp/login";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG_1X1 = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Store store = new Store();
    private final HttpServer http;
    private final Emitter emitter;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    public StubServer(int port) throws IOException {
        this(port, 0);
    }

    public StubServer(int port, int emitterPort) throws IOException {
        try (InputStream seed = openSeed()) {
            store.load(seed);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        emitter = new Emitter(store, emitterPort);
        store.setPublisher(emitter::publish);
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stubserver.port", "8080"));
        int emitterPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("stubserver.emitterPort", "0"));
        StubServer server = new StubServer(port, emitterPort);
        server.start();
        System.out.println("Stub server: API " + server.baseUrl() + " , emitter " + server.emitterUrl());
        System.out.println("Seeded users: " + String.join(", ", server.store.users.keySet()));
    }

    public void start() {
        http.start();
        emitter.start();
    }

    public void stop() {
        http.stop(0);
        emitter.stop();
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int emitterPort() {
        return emitter.port();
    }

    /** The app's Environment.apiBaseUrl (and authBaseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The app's Environment.emitterUrl. */
    public String emitterUrl() {
        return "http://127.0.0.1:" + emitterPort();
    }

    /** The sessions of the sockets subscribed to the channel. */
    public Set<UUID> subscribers(String channel) {
        return emitter.subscribers(channel);
    }

    public Store store() {
        return store;
    }

    /** Access token lifetime for tokens issued from now on (default 3600 s). */
    public void setAccessTokenTtlSeconds(long seconds) {
        synchronized (store) {
            store.setAccessTokenTtlSeconds(seconds);
        }
    }

    /** Makes every access token issued so far expired (a test of the 401 / refresh path). */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** seed.json: -Dstubserver.seed=path, else the classpath, else stubs/server/... on disk. */
    private static InputStream openSeed() throws IOException {
        String path = System.getProperty("stubserver.seed");
        if (path != null) return new FileInputStream(path);
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in != null) return in;
        File file = new File("stubs/server/com/vallelix/stubserver/seed.json");
        if (!file.exists()) throw new IOException("seed.json not found (set -Dstubserver.seed=...)");
        return new FileInputStream(file);
    }

    // ---- plumbing ------------------------------------------------------------------------------

    private interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Path parameters if the path matches ({name} segments), else null. */
        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != pattern.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                else if (!pattern[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    /** A raw answer: status, content type, bytes and extra headers. */
    private static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw redirect(String location) {
            Raw raw = new Raw(302, "text/plain", new byte[0]);
            raw.headers.put("Location", location);
            return raw;
        }
    }

    private final class Req {
        final HttpExchange exchange;
        final Map<String, String> path;
        final Map<String, String> query;
        final byte[] body;
        Store.User user;
        Store.Network network;
        private Map<String, String> form;

        Req(HttpExchange exchange, Map<String, String> path, Map<String, String> query, byte[] body) {
            this.exchange = exchange;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String name, int def) {
            String v = q(name);
            return v == null ? def : Integer.parseInt(v);
        }

        String contentType() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            return type == null ? "" : type.toLowerCase();
        }

        /** A form field (url-encoded body), falling back to a JSON body's field. */
        String form(String name) {
            if (form == null) {
                form = contentType().startsWith("application/x-www-form-urlencoded")
                        ? parseQuery(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
                if (form.isEmpty() && contentType().contains("json")) {
                    JsonObject json = json();
                    for (String key : json.keySet()) {
                        form.put(key, Store.str(json, key));
                    }
                }
            }
            return form.get(name);
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        JsonElement jsonElement() {
            try {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw StubError.badRequest("Body is not JSON");
            }
        }

        Views views() {
            return new Views(store, baseUrl(), user);
        }

        Store.Group group() {
            Store.Group g = store.group(user, p("g"));
            if (!g.network.equals(network.eid)) throw StubError.notFound("Group");
            return g;
        }

        Store.Msg message() {
            Store.Msg m = store.message(user, p("m"));
            if (!m.network.equals(network.eid)) throw StubError.notFound("Message");
            return m;
        }

        Store.User target() {
            Store.User u = store.user(p("u"));
            if (!u.networks.contains(network.eid)) throw StubError.notFound("User");
            return u;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            URI uri = exchange.getRequestURI();
            String rawPath = uri.getRawPath().replaceAll("^/+|/+$", "");
            String[] segments = rawPath.split("/");
            for (int i = 0; i < segments.length; i++) {
                segments[i] = URLDecoder.decode(segments[i], StandardCharsets.UTF_8);
            }
            Map<String, String> query = parseQuery(uri.getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            answer = dispatch(exchange, segments, query, body);
        } catch (StubError e) {
            answer = e;
        } catch (NumberFormatException e) {
            answer = StubError.badRequest("Not a number: " + e.getMessage());
        } catch (IllegalStateException | UnsupportedOperationException e) {
            answer = StubError.badRequest("Unexpected JSON: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = new StubError(500, StubError.GENERIC_ERROR, String.valueOf(e));
        }
        send(exchange, answer);
    }

    private Object dispatch(HttpExchange exchange, String[] segments, Map<String, String> query, byte[] body)
            throws Exception {
        String method = exchange.getRequestMethod();
        for (Route route : routes) {
            Map<String, String> params = route.match(method, segments);
            if (params == null) continue;
            Req req = new Req(exchange, params, query, body);
            synchronized (store) {
                if (!route.open) authenticate(req, route);
                return route.handler.handle(req);
            }
        }
        throw StubError.notFound(method + " /" + String.join("/", segments));
    }

    /** Bearer token -> user; network membership and accepted terms for network paths. */
    private void authenticate(Req req, Route route) {
        String header = req.exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7)
                ? header.substring(7).trim() : req.query.get("access_token");
        req.user = store.userForAccessToken(token);
        if (req.user == null) {
            // A 401 from this stub carries no WWW-Authenticate header, unlike an OAuth 2.0
            // bearer-token resource server, which must send one with every 401 answer.
            throw new StubError(401, StubError.INVALID_TOKEN, token == null ? "No access token" : "Invalid or expired access token");
        }
        if (req.p("n") != null) {
            req.network = store.network(req.p("n"));
            if (!req.user.networks.contains(req.network.eid)) {
                throw new StubError(403, StubError.INSUFFICIENT_SCOPE, "Not a member of this network");
            }
            String legal = route.pattern.length > 2 ? route.pattern[2] : "";
            boolean termsPath = legal.equals("terms") || legal.equals("tos") || legal.equals("privacy-statement")
                    || legal.equals("legal-notice");
            if (!termsPath && route.pattern.length > 2 && !store.hasAcceptedTerms(req.user, req.network)) {
                throw new StubError(403, StubError.TOS_NOT_ACCEPTED, "The terms of use have not been accepted");
            }
        }
    }

    private static void send(HttpExchange exchange, Object answer) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (answer == null) {
            status = 204;
            bytes = null;
        } else if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            status = raw.status;
            type = raw.contentType;
            bytes = raw.body;
            raw.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        } else if (answer instanceof StubError) {
            status = ((StubError) answer).status;
            bytes = GSON.toJson(((StubError) answer).toJson()).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        boolean empty = bytes == null || bytes.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static JsonObject eidAnswer(String eid) {
        JsonObject json = new JsonObject();
        json.addProperty("eid", eid);
        json.addProperty("EID", eid);
        return json;
    }

    private static JsonObject feedback(JsonObject data) {
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    private static <T> List<T> page(List<T> all, int offset, int limit) {
        return all.subList(Math.min(Math.max(offset, 0), all.size()), Math.min(Math.max(offset, 0) + limit, all.size()));
    }

    private void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    private void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    private void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, false, h));
    }

    private void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    // ---- routes --------------------------------------------------------------------------------

    private void routes() {
        authRoutes();
        networkRoutes();
        groupRoutes();
        userRoutes();
        messageRoutes();
        eventAndPollRoutes();
        fileRoutes();
        otherRoutes();
    }

    private void authRoutes() {
        Handler loginInfo = req -> {
            String username = req.q("username") != null ? req.q("username") : req.form("username");
            Store.User u = store.userByName(username);
            JsonObject json = new JsonObject();
            json.addProperty("identityProvider", u == null ? "UNKNOWN" : u.identityProvider);
            JsonObject form = new JsonObject();
            if (u != null && u.identityProvider.equals("SAML2")) {
                json.addProperty("idpUrl", baseUrl() + SAML_IDP_PATH);
                // The SAMLRequest sent here is only a bare one-attribute element naming the user,
                // unlike a SAML identity provider flow, whose HTTP-POST binding carries a full
                // protocol AuthnRequest with its own ID and issuer.
                String request = "<AuthnRequest user=\"" + u.username + "\"/>";
                form.addProperty("SAMLRequest", Base64.getEncoder().encodeToString(request.getBytes(StandardCharsets.UTF_8)));
                form.addProperty("RelayState", u.username);
            }
            json.add("form", form);
            return json;
        };
        open("GET", LOGIN_INFO_PATH, loginInfo);
        open("POST", LOGIN_INFO_PATH, loginInfo);

        open("POST", TOKEN_PATH, req -> {
            String grant = req.form("grant_type");
            Store.User u;
            String refreshToken = null;
            // A refresh_token field with no grant_type is taken as a refresh grant, unlike OAuth
            // 2.0, which requires grant_type on every token request.
            if ("refresh_token".equals(grant) || (grant == null && req.form("refresh_token") != null)) {
                refreshToken = req.form("refresh_token");
                u = store.userForRefreshToken(refreshToken);
            } else {
                u = store.checkPassword(req.form("username"), req.form("password"));
            }
            if (u == null) {
                JsonObject error = new StubError(400, StubError.INVALID_CREDENTIALS, "Invalid credentials").toJson();
                error.addProperty("error", "invalid_grant");
                error.addProperty("error_description", "Invalid username, password or refresh token");
                return new Raw(400, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
            }
            // The token answer goes out through send, which adds only Content-Type, unlike an
            // OAuth 2.0 token endpoint, which must also send Cache-Control: no-store.
            return store.issueTokens(u, refreshToken);
        });
        open("POST", REVOKE_PATH, req -> {
            store.revokeToken(req.form("token"));
            return new JsonObject();
        });

        // SAML identity provider stand-in: a password page that ends at vallelix://login/#at=..
        open("POST", SAML_IDP_PATH, req -> {
            // The user comes from RelayState, and SAMLRequest is never read, unlike a SAML
            // identity provider, which takes RelayState as opaque data to hand back unchanged.
            String username = req.form("RelayState") == null ? "" : req.form("RelayState");
            String html = "<html><body><form method=\"post\" action=\"/" + SAML_LOGIN_PATH + "\">"
                    + "<input type=\"hidden\" name=\"username\" value=\"" + username.replace("\"", "&quot;") + "\"/>"
                    + "<input type=\"password\" name=\"password\"/><button type=\"submit\">Sign in</button>"
                    + "</form></body></html>";
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        open("POST", SAML_LOGIN_PATH, req -> {
            Store.User u = store.checkPassword(req.form("username"), req.form("password"));
            if (u == null) return Raw.redirect("vallelix://login/#error_code=" + StubError.INVALID_CREDENTIALS);
            JsonObject tokens = store.issueTokens(u, null);
            // Success ends in a redirect with the tokens in the URL fragment, unlike a SAML
            // identity provider, which posts a signed Response to the service provider instead.
            return Raw.redirect("vallelix://login/#at=" + tokens.get("access_token").getAsString()
                    + "&rt=" + tokens.get("refresh_token").getAsString() + "&xi=" + tokens.get("expires_in").getAsLong());
        });

        open("POST", "requestpasswordlink", req -> {
            if (req.form("email") == null) throw StubError.badRequest("email is required");
            store.passwordLinkRequests.add(req.form("email"));
            return null;
        });
        post("setpassword", req -> {
            String password = req.form("new_password");
            if (password == null || password.length() < 6) throw StubError.badRequest("The password is too short");
            req.user.password = password;
            req.user.temporaryPassword = false;
            return null;
        });
    }

    private void networkRoutes() {
        get("networks", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (String eid : req.user.networks) {
                list.add(req.views().network(store.network(eid)));
            }
            return Views.collection("networks", list, 0, req.qi("limit", 1000));
        });
        get("networks/{n}", req -> req.views().network(req.network));
        get("networks/{n}/aggregate", req -> {
            Views v = req.views();
            JsonObject profile = v.userDetails(req.user);
            JsonObject profileEmbedded = new JsonObject();
            profileEmbedded.add("network", v.network(req.network));
            profile.add("_embedded", profileEmbedded);
            JsonArray groupTypes = req.network.groupTypes.deepCopy(); // GroupType: {id, name}
            JsonArray myGroups = new JsonArray();
            for (Store.Group g : sortedGroups()) {
                if (g.network.equals(req.network.eid) && store.isMember(req.user, g) && myGroups.size() < req.qi("limit", 100)) {
                    myGroups.add(v.group(g));
                }
            }
            JsonArray apps = new JsonArray();
            for (Store.App a : store.apps.values()) {
                if (a.network.equals(req.network.eid)) apps.add(v.app(a));
            }
            JsonObject whoami = new JsonObject();
            whoami.add("user", Views.ref(req.user.eid, "user"));
            JsonArray announcements = new JsonArray();
            for (Store.Announcement a : store.announcements(req.user, req.network.eid, true)) {
                announcements.add(v.announcement(a));
            }
            JsonObject embedded = new JsonObject();
            embedded.add("networkProfile", profile);
            embedded.add("groupTypes", groupTypes);
            embedded.add("myGroups", myGroups);
            embedded.add("apps", apps);
            embedded.add("whoami", whoami);
            embedded.add("announcements", announcements);
            JsonObject json = new JsonObject();
            json.add("_embedded", embedded);
            return json;
        });
        get("networks/{n}/terms", req -> legal(req.network.terms, req.user.acceptedTerms));
        post("networks/{n}/tos/accept", req -> {
            String version = req.form("terms_of_use_version");
            if (req.network.terms == null || !Store.str(req.network.terms, "version").equals(version)) {
                throw StubError.badRequest("Not the current terms version");
            }
            req.user.acceptedTerms = version;
            return null;
        });
        get("networks/{n}/privacy-statement", req -> legal(req.network.privacyStatement, req.user.acceptedPrivacy));
        post("networks/{n}/privacy-statement/accept", req -> {
            String version = req.form("privacy_statement_version");
            if (req.network.privacyStatement == null || !Store.str(req.network.privacyStatement, "version").equals(version)) {
                throw StubError.badRequest("Not the current privacy statement version");
            }
            req.user.acceptedPrivacy = version;
            return null;
        });
        get("networks/{n}/legal-notice", req -> legal(req.network.legalNotice, null));
        get("networks/{n}/spotlight", req -> req.views().spotlight(req.network.spotlight));
        get("networks/{n}/announcements", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Announcement a : store.announcements(req.user, req.network.eid, false)) {
                list.add(req.views().announcement(a));
            }
            return Views.collection("announcements", list, req.qi("offset", 0), req.qi("limit", 20));
        });
        post("networks/{n}/announcements/{a}/markread", req -> {
            Store.Announcement a = store.announcements.get(req.p("a"));
            if (a == null || !a.network.equals(req.network.eid)) throw StubError.notFound("Announcement");
            req.user.readAnnouncements.add(a.eid);
            return null;
        });
        get("networks/{n}/alerts", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Alert a : store.alerts(req.user, req.network.eid, store.timeOrNull(req.q("date_before")))) {
                list.add(req.views().alert(a));
            }
            JsonObject json = Views.collection("alerts", list, 0, req.qi("limit", 20));
            json.getAsJsonObject("_pagination").addProperty("numUnread", store.unreadAlerts(req.user, req.network.eid));
            return json;
        });
        post("networks/{n}/alerts/markread", req -> {
            store.markAlertRead(req.user, req.network.eid, null);
            return null;
        });
        post("networks/{n}/alerts/{a}/markread", req -> {
            Store.Alert a = store.alerts.get(req.p("a"));
            if (a == null || !a.userEid.equals(req.user.eid)) throw StubError.notFound("Alert");
            store.markAlertRead(req.user, req.network.eid, a.eid);
            return null;
        });
    }

    private static JsonObject legal(JsonObject seeded, String acceptedVersion) {
        if (seeded == null) throw StubError.notFound("Document");
        JsonObject json = seeded.deepCopy();
        if (json.has("version")) json.addProperty("accepted", json.get("version").getAsString().equals(acceptedVersion));
        return json;
    }

    private List<Store.Group> sortedGroups() {
        List<Store.Group> list = new ArrayList<>(store.groups.values());
        list.sort(Comparator.comparing(g -> g.name.toLowerCase()));
        return list;
    }

    private void groupRoutes() {
        Handler list = req -> {
            String scope = req.q("scope");
            String type = req.q("type");
            String parent = req.q("parent");
            String addressable = req.q("addressable_for");
            String q = req.q("q");
            boolean hidden = "true".equals(req.q("include_hidden"));
            Views v = req.views();
            List<JsonObject> groups = new ArrayList<>();
            int memberships = 0;
            int disabled = 0;
            for (Store.Group g : sortedGroups()) {
                if (!g.network.equals(req.network.eid) || !store.canSeeGroup(req.user, g)) continue;
                if (store.isMember(req.user, g)) {
                    memberships++;
                    if (g.notificationsOff.contains(req.user.eid)) disabled++;
                }
                if (g.hidden && !hidden) continue;
                if (!store.matchesType(g, type)) continue;
                if (parent != null && !parent.equals(g.parentEid)) continue;
                if (q != null && !g.name.toLowerCase().contains(q.toLowerCase())) continue;
                if ("my_groups".equals(scope) && !store.isMember(req.user, g)) continue;
                if ("relevant_groups".equals(scope) && !store.isMember(req.user, g) && !g.groupType.equals("public")
                        && !isUnderAdministeredUnit(req.user, g)) {
                    continue;
                }
                if (scope != null && !scope.equals("my_groups") && !scope.equals("relevant_groups")
                        && !scope.equals("network") && !isUnder(g, scope)) {
                    continue;
                }
                if (addressable != null) {
                    String perms = store.groupPermissions(req.user, g);
                    String needed = addressable.equals("news") ? "post_news" : addressable.equals("poll") ? "post_poll" : "post_message";
                    if (!perms.contains(needed)) continue;
                }
                groups.add(v.group(g));
            }
            JsonObject json = Views.collection("groups", groups, req.qi("offset", 0), req.qi("limit", 20));
            JsonObject meta = new JsonObject();
            meta.addProperty("totalMemberships", memberships);
            meta.addProperty("numDisabledNotifications", disabled);
            json.add("meta", meta);
            return json;
        };
        get("networks/{n}/groups", list);
        get("networks/{n}/groups-structured", list);
        post("networks/{n}/groups/enable-notifications", req -> {
            store.setAllGroupNotifications(req.user, req.network.eid, req.q("type"), true);
            return null;
        });
        post("networks/{n}/groups/disable-notifications", req -> {
            store.setAllGroupNotifications(req.user, req.network.eid, req.q("type"), false);
            return null;
        });
        get("networks/{n}/groups/{g}", req -> req.views().group(req.group()));
        get("networks/{n}/groups/{g}/users", req -> {
            Store.Group g = req.group();
            List<Store.User> members = filterUsers(store.groupMembers(g), req.q("q"));
            return Views.collection("users", req.views().users(members), req.qi("offset", 0), req.qi("limit", 20));
        });
        post("networks/{n}/groups/{g}/join", req -> {
            String role = store.join(req.user, req.group());
            JsonObject data = new JsonObject();
            data.addProperty("role", role);
            data.addProperty("group", req.p("g"));
            return feedback(data);
        });
        post("networks/{n}/groups/{g}/leave", req -> {
            store.leave(req.user, req.group());
            return null;
        });
        post("networks/{n}/groups/{g}/enable-notifications", req -> {
            store.setGroupNotifications(req.user, req.group(), true);
            return null;
        });
        post("networks/{n}/groups/{g}/disable-notifications", req -> {
            store.setGroupNotifications(req.user, req.group(), false);
            return null;
        });
        get("networks/{n}/groups/{g}/spotlight", req -> req.views().spotlight(req.group().spotlight));
    }

    private boolean isUnder(Store.Group g, String ancestor) {
        for (Store.Group p = g; p != null; p = p.parentEid == null ? null : store.groups.get(p.parentEid)) {
            if (p.eid.equals(ancestor)) return true;
        }
        return false;
    }

    /** Whether the group is (or is under) a business unit the user administers. */
    private boolean isUnderAdministeredUnit(Store.User u, Store.Group g) {
        for (Store.Group p = g; p != null; p = p.parentEid == null ? null : store.groups.get(p.parentEid)) {
            if (p.groupType.equals("business_unit") && store.role(u, p).equals("admin")) return true;
        }
        return false;
    }

    private static List<Store.User> filterUsers(List<Store.User> users, String q) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : users) {
            if (!u.deleted && (q == null || u.fullName().toLowerCase().contains(q.toLowerCase()))) list.add(u);
        }
        list.sort(Comparator.comparing(u -> u.fullName().toLowerCase()));
        return list;
    }

    private void userRoutes() {
        get("networks/{n}/users", req -> {
            List<Store.User> all = new ArrayList<>();
            Store.Group group = req.q("group") == null ? null : store.group(req.user, req.q("group"));
            List<String> eids = req.q("eid") == null ? null : List.of(req.q("eid").split(","));
            for (Store.User u : store.users.values()) {
                if (!u.networks.contains(req.network.eid)) continue;
                if (group != null && !store.isMember(u, group)) continue;
                if ("guest".equals(req.q("role")) && !u.external) continue;
                if (eids != null && !eids.contains(u.eid)) continue;
                all.add(u);
            }
            List<Store.User> users = filterUsers(all, req.q("q"));
            return Views.collection("users", req.views().users(users), req.qi("offset", 0), req.qi("limit", 20));
        });
        get("networks/{n}/users/{u}", req -> req.views().userDetails(req.target()));
        post("networks/{n}/users/{u}", req -> {
            Store.User u = req.target();
            store.updateUser(req.user, u, req.json());
            return feedback(req.views().userDetails(u));
        });
        post("networks/{n}/users/{u}/avatar/reset", req -> {
            store.resetAvatar(req.user, req.target());
            return null;
        });
        get("networks/{n}/users/{u}/dnd", req -> req.target().dnd.deepCopy());
        post("networks/{n}/users/{u}/dnd", req -> {
            Store.User u = req.target();
            store.setDnd(req.user, u, req.json());
            return u.dnd.deepCopy();
        });
        get("networks/{n}/users/{u}/presence", req -> {
            Store.User u = req.target();
            JsonObject json = new JsonObject();
            json.addProperty("user", u.eid);
            json.addProperty("status", u.presence);
            json.addProperty("presenceStatus", u.presence);
            json.add("dnd", u.dnd.deepCopy());
            return json;
        });
        post("networks/{n}/users/{u}/timezone", req -> {
            Store.User u = req.target();
            if (u != req.user) throw StubError.forbidden("Not your time zone");
            String zone = Store.idOf(req.jsonElement());
            try {
                u.timeZone = ZoneId.of(zone).getId();
            } catch (RuntimeException e) {
                throw StubError.badRequest("Unknown time zone " + zone);
            }
            return null;
        });
        get("networks/{n}/users/{u}/settings", req -> {
            Store.User u = req.target();
            if (u != req.user) throw StubError.forbidden("Not your settings");
            return u.settings.deepCopy();
        });
        post("networks/{n}/users/{u}/settings", req -> {
            Store.User u = req.target();
            if (u != req.user) throw StubError.forbidden("Not your settings");
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                u.settings.add(e.getKey(), e.getValue());
            }
            return feedback(u.settings.deepCopy());
        });
        get("networks/{n}/event-reminder-settings", req -> reminderChoices(req.user.defaultReminders));
        post("networks/{n}/event-reminder-settings", req -> {
            req.user.defaultReminders = store.reminderList(req.json());
            return remindersAnswer(req.user.defaultReminders);
        });
        post("my-devices", req -> {
            JsonObject device = req.json();
            String id = Store.str(device, "deviceId");
            if (id == null) throw StubError.badRequest("deviceId is required");
            req.user.devices.put(id, device);
            return feedback(device.deepCopy());
        });
        get("my-devices/{d}", req -> {
            JsonObject device = req.user.devices.get(req.p("d"));
            if (device == null) throw StubError.notFound("Device");
            return device.deepCopy();
        });
    }

    /** The app's EventRemindersResponse: {"data":[{minutesBefore, enabled}]}, the choices and which are the user's. */
    private static JsonObject reminderChoices(JsonArray defaults) {
        JsonArray choices = new JsonArray();
        for (int minutes : new int[] {15, 30, 60, 1440}) {
            JsonObject choice = new JsonObject();
            choice.addProperty("minutesBefore", minutes);
            boolean enabled = false;
            for (JsonElement r : defaults) {
                enabled |= r.getAsJsonObject().get("minutesBefore").getAsInt() == minutes;
            }
            choice.addProperty("enabled", enabled);
            choices.add(choice);
        }
        JsonObject json = new JsonObject();
        json.add("data", choices);
        return json;
    }

    private static JsonObject remindersAnswer(JsonArray reminders) {
        JsonObject data = new JsonObject();
        data.add("reminders", reminders.deepCopy());
        return feedback(data);
    }

    private void messageRoutes() {
        get("networks/{n}/timeline", req -> {
            List<Store.Msg> list = store.timeline(req.user, req.network.eid, req.q("group"), req.q("user"),
                    store.timeOrNull(req.q("date_before")), store.timeOrNull(req.q("date_after")));
            return Views.collection("messages", req.views().messages(list), 0, req.qi("limit", 10));
        });
        post("networks/{n}/timeline/pin", req -> {
            JsonObject body = req.json();
            Store.Msg m = store.message(req.user, Store.idOf(body.has("messageEid") ? body.get("messageEid") : body));
            store.pin(req.user, m, true, store.timeOrNull(Store.str(body, "unpinTime")));
            return null;
        });
        post("networks/{n}/timeline/unpin", req -> {
            JsonObject body = req.json();
            Store.Msg m = store.message(req.user, Store.idOf(body.has("messageEid") ? body.get("messageEid") : body));
            store.pin(req.user, m, false, null);
            return null;
        });
        get("networks/{n}/messages", req -> {
            Views v = req.views();
            int offset = req.qi("offset", 0);
            int limit = req.qi("limit", 20);
            if (req.q("parent_folder") != null) {
                List<Store.Msg> files = store.files(req.user, req.network.eid, req.q("parent_folder"), req.q("q"),
                        "true".equals(req.q("include_subfolders")));
                return Views.collection("messages", v.messages(files), offset, limit);
            }
            if (req.q("parent") != null) {
                Store.Msg parent = store.message(req.user, req.q("parent"));
                List<Store.Msg> comments = store.comments(parent);
                return Views.collection("messages", v.messages(comments), offset, limit);
            }
            List<String> types = req.q("type") == null ? null : List.of(req.q("type").split(","));
            Instant before = store.timeOrNull(req.q("date_before"));
            List<Store.Msg> all = new ArrayList<>();
            for (Store.Msg m : store.messages.values()) {
                if (!m.network.equals(req.network.eid) || m.parentEid != null || !store.canSee(req.user, m)) continue;
                if (types != null ? !types.contains(m.messageType) : m.messageType.equals("file")) continue;
                if (req.q("status") != null && !req.q("status").equals(m.status)) continue;
                if (before != null && !m.created.isBefore(before)) continue;
                if (!store.matches(m, req.q("q"))) continue;
                all.add(m);
            }
            all.sort(Comparator.comparing((Store.Msg m) -> m.created).reversed());
            return Views.collection("messages", v.messages(all), offset, limit);
        });
        post("networks/{n}/messages", req -> eidAnswer(store.createMessage(req.user, req.network.eid, req.json()).eid));
        get("networks/{n}/messages/{m}", req -> {
            Store.Msg m = req.message();
            return m.messageType.equals("file") ? req.views().fileMessage(m) : req.views().message(m);
        });
        post("networks/{n}/messages/{m}", req -> {
            Store.Msg m = req.message();
            if (req.contentType().startsWith("application/x-www-form-urlencoded")) {
                if (req.form("commentable") != null) store.setCommentable(req.user, m, Boolean.parseBoolean(req.form("commentable")));
                if (req.form("locked") != null) store.setLocked(req.user, m, Boolean.parseBoolean(req.form("locked")));
            } else {
                store.editMessage(req.user, m, req.json());
            }
            return null;
        });
        delete("networks/{n}/messages/{m}", req -> {
            store.delete(req.user, req.message());
            return null;
        });
        post("networks/{n}/messages/{m}/{action}", req -> {
            Store.Msg m = req.message();
            switch (req.p("action")) {
                case "like": store.like(req.user, m, true); break;
                case "unlike": store.like(req.user, m, false); break;
                case "read":
                case "markread": store.markRead(req.user, m); break;
                case "subscribe": store.subscribe(req.user, m, true); break;
                case "unsubscribe": store.subscribe(req.user, m, false); break;
                case "cancel": store.setCancelled(req.user, m, true); break;
                case "reinstate": store.setCancelled(req.user, m, false); break;
                case "rsvp": store.rsvp(req.user, m, req.form("status")); break;
                default: throw StubError.notFound("Action " + req.p("action"));
            }
            return null;
        });
        get("networks/{n}/messages/{m}/likers", req -> {
            Store.Msg m = req.message();
            List<Store.User> likers = new ArrayList<>();
            for (String eid : m.likers) {
                likers.add(store.users.get(eid));
            }
            return Views.collection("users", req.views().users(filterUsers(likers, null)), req.qi("offset", 0), req.qi("limit", 20));
        });
        get("networks/{n}/messages/{m}/addressees", req -> {
            Store.Msg m = req.message();
            List<Store.User> users = new ArrayList<>();
            for (Store.User u : store.addressees(m)) {
                if (req.q("read") == null || Boolean.parseBoolean(req.q("read")) == m.readers.contains(u.eid)) users.add(u);
            }
            return Views.collection("users", req.views().users(filterUsers(users, null)), req.qi("offset", 0), req.qi("limit", 20));
        });
        get("networks/{n}/messages/{m}/audience", req -> {
            Store.Msg m = req.message();
            List<String> wanted = req.q("rsvp") == null ? null : List.of(req.q("rsvp").split(","));
            List<Store.User> users = new ArrayList<>(store.addressees(m));
            if (store.users.containsKey(m.authorEid)) users.add(store.users.get(m.authorEid));
            List<JsonObject> list = new ArrayList<>();
            for (Store.User u : filterUsers(users, null)) {
                String rsvp = m.rsvps.getOrDefault(u.eid, "unspecified");
                if (wanted != null && !wanted.contains(rsvp)) continue;
                JsonObject json = req.views().user(u);
                JsonObject meta = new JsonObject();
                meta.addProperty("rsvp", rsvp);
                meta.addProperty("response", rsvp);
                json.add("meta", meta);
                list.add(json);
            }
            return Views.collection("users", list, req.qi("offset", 0), req.qi("limit", 20));
        });
        get("networks/{n}/messages/{m}/recipients", req -> {
            Store.Msg m = req.message();
            List<JsonObject> list = new ArrayList<>();
            for (String r : m.recipients.isEmpty() && m.recipientEid != null ? List.of(m.recipientEid) : m.recipients) {
                list.add(req.views().recipient(r));
            }
            return Views.collection("recipients", list, req.qi("offset", 0), req.qi("limit", 20));
        });
        get("networks/{n}/messages/{m}/history", req -> {
            List<JsonObject> list = req.views().history(req.message());
            return Views.collection("messages", list, 0, Math.max(list.size(), 1));
        });
        get("networks/{n}/messages/{m}/translation", req -> {
            Store.Msg m = req.message();
            JsonObject translation = new JsonObject();
            translation.addProperty("body", m.body == null ? null : "[en] " + m.body);
            translation.addProperty("label", "Translated by the stub server");
            JsonObject json = eidAnswer(m.eid);
            json.add("translation", translation);
            return json;
        });
        get("urls/meta", req -> urlMetadata(req.q("url")));
    }

    /** Message.Embed worked out from the URL itself (the stub does not fetch pages); "www." without a scheme is taken as http. */
    private static JsonObject urlMetadata(String url) {
        if (url != null && url.regionMatches(true, 0, "www.", 0, 4)) url = "http://" + url;
        URI uri;
        try {
            uri = url == null ? null : new URI(url);
        } catch (Exception e) {
            uri = null;
        }
        if (uri == null || uri.getHost() == null) throw StubError.badRequest("Not a URL: " + url);
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        String host = uri.getHost().toLowerCase();
        String type = path.endsWith(".gif") ? "gif"
                : host.contains("youtube") || host.contains("youtu.be") || host.contains("vimeo") || path.endsWith(".mp4") ? "video"
                : path.matches(".*\\.(png|jpe?g|webp)$") ? "photo" : "link";
        String last = path.replaceAll("/+$", "");
        last = last.contains("/") ? last.substring(last.lastIndexOf('/') + 1) : last;
        JsonObject metadata = new JsonObject();
        metadata.addProperty("title", last.isEmpty() ? host : last);
        metadata.addProperty("description", "A page on " + host);
        metadata.addProperty("type", type);
        metadata.addProperty("providerUrl", uri.getScheme() + "://" + uri.getHost());
        metadata.addProperty("thumbnailWidth", type.equals("link") ? 0 : 640);
        metadata.addProperty("thumbnailHeight", type.equals("link") ? 0 : 360);
        JsonObject embed = new JsonObject();
        embed.addProperty("embedUrl", url);
        embed.addProperty("desktopThumbnailUrl", type.equals("photo") || type.equals("gif") ? url : null);
        embed.add("metadata", metadata);
        return embed;
    }

    private void eventAndPollRoutes() {
        get("networks/{n}/events", req -> events(req, false));
        get("networks/{n}/events/past", req -> events(req, true));
        post("networks/{n}/events/{m}/reminders", req -> {
            Store.Msg m = req.message();
            return remindersAnswer(store.setReminders(req.user, m, req.json()));
        });
        post("networks/{n}/polls", req -> eidAnswer(store.savePoll(req.user, req.network.eid, null, req.json()).eid));
        post("networks/{n}/polls/{p}", req -> eidAnswer(store.savePoll(req.user, req.network.eid, req.p("p"), req.json()).eid));
        get("networks/{n}/polls/{p}", req -> req.views().message(store.poll(req.user, req.p("p"))));
        post("networks/{n}/polls/{p}/{action}", req -> {
            Store.Msg poll = store.poll(req.user, req.p("p"));
            switch (req.p("action")) {
                case "vote": store.vote(req.user, poll, req.form("answerEID")); break;
                case "unvote": store.unvote(req.user, poll); break;
                case "lock": store.setLocked(req.user, poll, true); break;
                case "unlock": store.setLocked(req.user, poll, false); break;
                case "end": store.endPoll(req.user, poll); break;
                default: throw StubError.notFound("Action " + req.p("action"));
            }
            return null;
        });
    }

    /** Upcoming events from start_from (ascending) or past ones up to start_before_or_at (descending). */
    private JsonObject events(Req req, boolean past) {
        Instant bound = store.timeOrNull(req.q(past ? "start_before_or_at" : "start_from"));
        if (bound == null) bound = Store.now();
        List<Store.Msg> list = new ArrayList<>();
        for (Store.Msg m : store.messages.values()) {
            if (!"event".equals(m.messageType) || !m.network.equals(req.network.eid) || !store.canSee(req.user, m)) continue;
            boolean upcoming = !(m.end != null ? m.end : m.start).isBefore(bound);
            if (past ? m.start.isAfter(bound) : !upcoming) continue;
            list.add(m);
        }
        Comparator<Store.Msg> byStart = Comparator.comparing((Store.Msg m) -> m.start).thenComparing(m -> m.eid);
        list.sort(past ? byStart.reversed() : byStart);
        String lastSeen = req.q("last_seen_eid");
        if (lastSeen != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).eid.equals(lastSeen)) {
                    list = new ArrayList<>(list.subList(i + 1, list.size()));
                    break;
                }
            }
        }
        return Views.collection("messages", req.views().messages(list), 0, req.qi("limit", 20));
    }

    private void fileRoutes() {
        post("networks/{n}/files", req -> {
            Multipart.Part file = null;
            String type = null;
            for (Multipart.Part part : Multipart.parse(req.contentType(), req.body)) {
                if ("file".equals(part.name)) file = part;
                if ("type".equals(part.name)) type = new String(part.content, StandardCharsets.UTF_8).trim();
            }
            if (file == null) throw StubError.badRequest("Multipart part 'file' is required");
            String header = req.exchange.getRequestHeaders().getFirst("X-File-Name");
            String name = header != null ? URLDecoder.decode(header, StandardCharsets.UTF_8)
                    : file.filename != null ? file.filename : "upload";
            String mime = file.contentType != null ? file.contentType : "application/octet-stream";
            Store.Msg m = store.upload(req.user, req.network.eid, name, mime, file.content, type);
            JsonObject json = req.views().fileMessage(m);
            json.addProperty("eid", m.eid);
            return json;
        });
        get("networks/{n}/recentfiles", req -> {
            List<Store.Msg> files = store.recentFiles(req.user, req.network.eid, req.q("q"));
            return Views.collection("messages", req.views().messages(files), req.qi("offset", 0), req.qi("limit", 20));
        });
        // Downloads are open (image loaders send no token); an unguessable eid is the key.
        open("GET", "files/{f}/{name}", req -> {
            Store.Msg f = store.messages.get(req.p("f"));
            if (f == null || f.content == null || f.deleted) throw StubError.notFound("File");
            if (req.p("name").equals("hls")) {
                f.videoViews++;
                // An hls request is only counted and redirected to the raw stored file, unlike an
                // HLS endpoint, which answers with a playlist of media segments.
                return Raw.redirect(Views.fileUrl(baseUrl(), f));
            }
            return new Raw(200, f.mimeType != null ? f.mimeType : "application/octet-stream", f.content);
        });
        open("GET", "static/group-emblem.png", req -> new Raw(200, "image/png", PNG_1X1));
    }

    private void otherRoutes() {
        get("networks/{n}/conversations/{c}", req -> req.views().conversation(store.conversation(req.user, req.p("c"))));
        get("networks/{n}/conversations/{c}/participants", req -> {
            Store.Conversation c = store.conversation(req.user, req.p("c"));
            List<Store.User> users = new ArrayList<>();
            for (String eid : c.participants) {
                users.add(store.users.get(eid));
            }
            users = filterUsers(users, null);
            JsonObject json = Views.collection("users", req.views().users(users), req.qi("offset", 0), req.qi("limit", 20));
            JsonArray eids = new JsonArray();
            for (Store.User u : page(users, 0, req.qi("limit", 1000))) {
                eids.add(Views.ref(u.eid, "user"));
            }
            json.add("eids", eids);
            return json;
        });
        post("networks/{n}/conversations/{c}/add-participants", req -> {
            Store.Conversation c = store.conversation(req.user, req.p("c"));
            JsonElement body = req.jsonElement();
            JsonArray list = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
            for (Map.Entry<String, JsonElement> e : body.isJsonObject() ? body.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) list = e.getValue().getAsJsonArray();
            }
            List<String> eids = new ArrayList<>();
            for (JsonElement e : list) {
                eids.add(Store.idOf(e));
            }
            if (eids.isEmpty()) throw StubError.badRequest("No participants given");
            store.addParticipants(req.user, c, eids);
            return null;
        });
        post("networks/{n}/conversations/{c}", req -> {
            store.updateConversation(req.user, store.conversation(req.user, req.p("c")), req.json(), baseUrl());
            return null;
        });
        post("apps/{a}/signrequest", req -> {
            Store.App app = store.apps.get(req.p("a"));
            if (app == null || !req.user.networks.contains(app.network)) throw StubError.notFound("App");
            JsonObject payload = new JsonObject();
            payload.addProperty("user", req.user.eid);
            payload.addProperty("network", req.form("networkEID"));
            payload.addProperty("appData", req.form("appData"));
            payload.addProperty("device", req.form("device"));
            payload.addProperty("locale", req.form("locale"));
            payload.addProperty("position", req.form("position"));
            payload.addProperty("issuedAt", Store.now().getEpochSecond());
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            String encoded = b64.encodeToString(GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(app.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = b64.encodeToString(mac.doFinal(encoded.getBytes(StandardCharsets.UTF_8)));
            JsonObject data = new JsonObject();
            data.addProperty("appUrl", app.appUrl);
            data.addProperty("signedRequest", signature + "." + encoded);
            return feedback(data);
        });
    }

    /** multipart/form-data as OkHttp's MultipartBody writes it. */
    static final class Multipart {
        static final class Part {
            String name, filename, contentType;
            byte[] content;
        }

        static List<Part> parse(String contentType, byte[] body) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) throw StubError.badRequest("Not multipart/form-data");
            String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes 1:1 to chars, so the split keeps binary content intact
            String text = new String(body, StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = chunk.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                Part part = new Part();
                for (String line : chunk.substring(0, headersEnd).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(line, "name");
                        part.filename = param(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                String content = chunk.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                part.content = content.getBytes(StandardCharsets.ISO_8859_1);
                if (part.filename != null) {
                    part.filename = new String(part.filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
                parts.add(part);
            }
            return parts;
        }

        private static String param(String header, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }
    }
}

/*
 * Stand-in for the app's REST server (the primary JSON:API at /api/v1/ and the second "Azure" API at
 * /azure/api/), for tests and the README's start command. Written from the app's Retrofit interfaces
 * and response classes. Accounts, tokens and all per-user state live in memory while it runs; content
 * comes from stubs/server/content.json (system property lasting.stub.content).
 */
package lastingstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO_Z = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account and everything the server keeps for it. */
    static final class User {
        long id;
        String email, password, partnerCode, resetToken;
        Long partnerId;
        boolean primary = true, codeUsed, suspended, exportRequested;
        final JsonObject attrs = new JsonObject();
        final Map<Long, UserSeries> series = new LinkedHashMap<>();
        final Map<Long, Instant> started = new HashMap<>();
        final Map<Long, JsonObject> answers = new LinkedHashMap<>();
        final Map<Long, JsonObject> reminders = new LinkedHashMap<>();
        final Map<Long, JsonObject> purchases = new LinkedHashMap<>();
        final Set<Long> coachOpened = new HashSet<>(), coachDone = new HashSet<>();
        final List<JsonObject> coachAnswers = new ArrayList<>();
        JsonObject device;
    }

    static final class UserSeries {
        long id, seriesId;
        final Map<Long, Instant> done = new LinkedHashMap<>();
    }

    /** A failed request: HTTP status and message, sent as {errors:[{detail}]}. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    record Reply(int status, Object body) {}

    static final class Req {
        User user;
        Matcher m;
        JsonObject body;
        Map<String, String> query;
        boolean azure;
        long id(int group) { return Long.parseLong(m.group(group)); }
    }

    interface Handler { Object handle(Req r); }

    record Route(String verb, Pattern path, char base, boolean auth, Handler h) {}

    private HttpServer http;
    private final JsonObject content;
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<Long, JsonObject> sessionById = new HashMap<>(), seriesById = new HashMap<>(), pageSession = new HashMap<>();
    private long nextId = 1000;
    /** Workshop events are dated from the day (and, when they give no hour, the hour) the stub starts. */
    private final ZonedDateTime started = Instant.now().atZone(ZoneOffset.UTC);
    /** Where the app reached this server (http://host:port/), to which the content's media paths are relative. */
    private String origin;

    private StubServer(int port, JsonObject content) throws IOException {
        this.content = content;
        for (JsonElement s : content.getAsJsonArray("series")) seriesById.put(id(s), s.getAsJsonObject());
        for (JsonElement s : content.getAsJsonArray("sessions")) {
            sessionById.put(id(s), s.getAsJsonObject());
            for (JsonElement p : s.getAsJsonObject().getAsJsonArray("pages")) pageSession.put(id(p), s.getAsJsonObject());
        }
        routes();
        listen(port);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) {
        String file = System.getProperty("lasting.stub.content", "stubs/server/content.json");
        try {
            return new StubServer(port, JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Serves on the port again after stop(), with all that it held: the server was only out of reach. */
    public void restart(int port) throws IOException { listen(port); }

    /** The password reset token the server holds for this email (null when none was asked for). */
    public synchronized String resetToken(String email) { User u = byEmail(email); return u == null ? null : u.resetToken; }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/api/v1/ and /azure/api/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    private void route(String verb, String path, char base, boolean auth, Handler h) {
        routes.add(new Route(verb, Pattern.compile(path.replace("{id}", "(\\d+)")), base, auth, h));
    }

    private void routes() {
        // accounts: '*' = both APIs, 'p' = primary only, 'a' = Azure only
        route("POST", "users", '*', false, this::createUser);
        route("POST", "user_token", '*', false, r -> signIn(r.body.getAsJsonObject("auth")));
        route("POST", "facebook_user_token", '*', false, r -> { throw new Fail(401, "Facebook sign-in is not available"); });
        route("POST", "passwords", '*', false, this::requestReset);
        route("PUT", "passwords", '*', false, this::resetPassword);
        route("POST", "subscription_codes/validate", '*', false, r -> {
            organisation(str(r.body, "code"));
            return new JsonObject();
        });
        route("GET", "users/profile", 'p', true, r -> userDoc(r.user));
        route("GET", "users/profile", 'a', true, r -> profileFlat(r.user));
        route("PUT", "users/unpair", '*', true, r -> { unpair(r.user); return userDoc(r.user); });
        route("PUT", "users/suspend", '*', true, this::suspend);
        route("POST", "users/export_data", '*', true, r -> { r.user.exportRequested = true; return new Reply(204, null); });
        route("PUT", "users/{id}", '*', true, this::updateUser);
        route("PUT", "devices", '*', true, this::device);
        // content
        route("GET", "series", 'p', false, r -> seriesList());
        route("GET", "series", 'a', false, r -> all("series", this::seriesFlat));
        route("GET", "series/{id}", 'p', false, r -> seriesDetails(find(seriesById, r.id(1))));
        route("GET", "series/{id}", 'a', false, r -> seriesFlat(find(seriesById, r.id(1))));
        route("GET", "sessions", '*', false, r -> obj("data", all("sessions", s -> sessionDoc(s).get("data"))));
        route("GET", "sessions/{id}", '*', false, r -> sessionDoc(find(sessionById, r.id(1))));
        route("GET", "sessions/{id}/series_recommendations", '*', false, this::recommendations);
        route("GET", "key_concepts", '*', false, r -> obj("data", all("keyConcepts", k -> keyConcept(k, r.user))));
        route("GET", "key_concepts/{id}", '*', false, this::keyConceptDoc);
        route("GET", "reminders", 'p', false, r -> obj("data", all("reminders", m -> reminderDoc(m, r.user))));
        route("GET", "reminders", 'a', false, r -> all("reminders", this::reminderFlat));
        // progress
        route("GET", "users/next_session", '*', true, r -> sessionDoc(nextSession(r.user)));
        route("GET", "next_session_id", '*', true, r -> id(nextSession(r.user)));
        route("GET", "user_series", 'p', true, r -> userSeriesList(r.user));
        route("GET", "user_series", 'a', true, r -> userSeriesFlat(r.user));
        route("POST", "user_series", '*', true, r -> obj("data", userSeriesData(r.user, addSeries(r.user, seriesOf(r)))));
        route("POST", "user_series/complete_session_with_timestamp", '*', true, this::completeSession);
        route("DELETE", "user_series/{id}", '*', true, this::removeSeries);
        route("GET", "user_sessions/list_for_compare_ids", '*', true, this::comparisonIds);
        route("GET", "user_sessions/{id}", '*', true, r -> userSession(r.user, find(sessionById, r.id(1))));
        route("PUT", "user_sessions/{id}/start", '*', true, r -> {
            JsonObject s = find(sessionById, r.id(1));
            r.user.started.put(id(s), Instant.now());
            return userSession(r.user, s);
        });
        route("PUT", "user_sessions/{id}/complete", '*', true, r -> {
            JsonObject s = find(sessionById, r.id(1));
            long seriesId = seriesById.entrySet().stream().filter(e -> e.getValue().getAsJsonArray("sessions").contains(s.get("id")))
                    .map(Map.Entry::getKey).findFirst().orElseThrow(() -> new Fail(422, "The session is in no series"));
            addSeries(r.user, seriesId).done.put(id(s), Instant.now().truncatedTo(ChronoUnit.SECONDS));
            return userSession(r.user, s);
        });
        // quiz answers
        route("GET", "user_quiz_answers/quiz_answers", '*', true, r -> answersDoc(r.user, null));
        route("GET", "session_quiz_answers/{id}", '*', true, r -> answersDoc(r.user, r.id(1)));
        route("GET", "shared_quiz_answers/{id}", '*', true, this::sharedAnswers);
        route("POST", "user_quiz_answers", '*', true, r -> saveAnswer(r, null));
        route("POST", "user_quiz_answers/{id}", '*', true, r -> saveAnswer(r, r.id(1)));
        // reminders of the user
        route("GET", "user_reminders", 'p', true, r -> obj("data", list(r.user.reminders.values(), this::userReminderData)));
        route("GET", "user_reminders", 'a', true, r -> list(r.user.reminders.values(), this::userReminderFlat));
        route("GET", "user_reminders/{id}", '*', true, r -> obj("data", userReminderData(find(r.user.reminders, r.id(1)))));
        route("POST", "user_reminders", '*', true, r -> saveReminder(r, null));
        route("PUT", "user_reminders/{id}", '*', true, r -> saveReminder(r, find(r.user.reminders, r.id(1))));
        // workshops
        route("GET", "workshops", '*', false, this::workshops);
        route("GET", "workshops/{id}", '*', false, r -> workshopDoc(find(byId("workshops"), r.id(1)), true, r.user));
        route("GET", "workshops/{id}/events", '*', false, r -> obj("data", list(listed(find(byId("workshops"), r.id(1)), r.user), this::eventData)));
        route("GET", "purchased_workshops", '*', true, r -> obj("data", list(r.user.purchases.values(), this::purchaseData)));
        route("POST", "purchased_workshops", '*', true, this::bookWorkshop);
        route("DELETE", "purchased_workshops/{id}", '*', true, r -> {
            if (r.user.purchases.remove(r.id(1)) == null) throw new Fail(404, "No such booking");
            return new Reply(204, null);
        });
        // coaching
        route("POST", "coaching_sessions/current", '*', true, this::currentCoaching);
        route("PUT", "coaching_sessions/{id}/opened", '*', true, r -> { r.user.coachOpened.add(coaching(r.id(1))); return new JsonObject(); });
        route("PUT", "coaching_sessions/{id}/completed", '*', true, r -> { r.user.coachDone.add(coaching(r.id(1))); return new JsonObject(); });
        route("GET", "coaching_sessions/completed_count", '*', true, r -> obj("count", r.user.coachDone.size()));
        route("POST", "coaching_sessions/{id}/answers", '*', true, r -> {
            coaching(r.id(1));
            JsonObject a = r.body.deepCopy();
            a.addProperty("coaching_session_id", r.id(1));
            r.user.coachAnswers.add(a);
            return new JsonObject();
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().equals("/media/silence.wav")) { silence(ex); return; }
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = new Reply(f.status, obj("errors", arr(obj("detail", f.getMessage()))));
        } catch (RuntimeException e) {
            reply = new Reply(400, obj("errors", arr(obj("detail", String.valueOf(e)))));
        }
        byte[] out = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        char base;
        if (path.startsWith("/api/v1/")) { base = 'p'; path = path.substring(8); }
        else if (path.startsWith("/azure/api/")) { base = 'a'; path = path.substring(11); }
        else throw new Fail(404, "Unknown API " + path);
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Req r = new Req();
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        r.body = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        r.query = query(ex.getRequestURI().getRawQuery());
        r.azure = base == 'a';
        synchronized (this) {
            origin = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            for (Route route : routes) {
                if (!route.verb.equals(ex.getRequestMethod()) || (route.base != '*' && route.base != base)) continue;
                r.m = route.path.matcher(path);
                if (!r.m.matches()) continue;
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null) {
                    // the app sends both "Bearer <t>" and "Bearer: <t>"
                    String t = auth.replaceFirst("^Bearer:?\\s*", "").trim();
                    r.user = tokens.get(t);
                    if (r.user == null) throw new Fail(401, "Invalid or expired token");
                }
                if (route.auth && r.user == null) throw new Fail(401, "Not signed in");
                Object result = route.h.handle(r);
                return result instanceof Reply rep ? rep : new Reply(200, result);
            }
        }
        throw new Fail(404, "No route " + ex.getRequestMethod() + " " + path);
    }

    /** The audio of the content's media pages: one second of silence, an 8 kHz 8-bit mono WAV made here. */
    private static void silence(HttpExchange ex) throws IOException {
        int n = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        while (wav.hasRemaining()) wav.put((byte) 128);
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, wav.capacity());
        try (OutputStream os = ex.getResponseBody()) { os.write(wav.array()); }
    }

    // ---------------------------------------------------------------- accounts

    private Object createUser(Req r) {
        JsonObject u = r.body.getAsJsonObject("user");
        String email = str(u, "email"), password = str(u, "password");
        if (email == null || !email.contains("@")) throw new Fail(422, "Email is invalid");
        if (password == null || password.length() < 6) throw new Fail(422, "Password is too short (minimum is 6 characters)");
        if (byEmail(email) != null) throw new Fail(422, "Email has already been taken");
        String code = str(u, "subscription_code");
        String org = code == null || code.isBlank() ? null : organisation(code);
        User user = new User();
        user.id = nextId++;
        user.email = email.trim().toLowerCase();
        user.password = password;
        user.partnerCode = randomCode();
        JsonObject a = user.attrs;
        a.addProperty("email", user.email);
        for (String k : new String[] {"first-name", "last-name", "gender", "location", "photo-url", "image-url", "image-id", "significant-other",
                "wedding-date", "receipt-data", "canceled-at", "allow-daily-reflection-notifications-at", "stripe-token"}) a.add(k, JsonNull.INSTANCE);
        a.addProperty("premium", org != null);
        a.addProperty("has-free-subscription", org != null);
        a.addProperty("organization", org);
        a.addProperty("allow-emails-flg", u.has("allow_emails_flg") && u.get("allow_emails_flg").getAsBoolean());
        a.addProperty("created-at", ISO.format(Instant.now()));
        for (String k : new String[] {"allow-partner-notifications", "allow-session-comparison-notifications", "allow-partner-message-notifications"}) a.addProperty(k, true);
        a.addProperty("device-platform", "Android");
        // a new account is enrolled in the foundation series (the one at position 1): the app reads it from here
        for (JsonObject s : seriesById.values()) if (s.getAsJsonObject("attributes").get("position").getAsInt() == 1) addSeries(user, id(s));
        users.put(user.id, user);
        return new Reply(201, authReply(user));
    }

    private Object signIn(JsonObject auth) {
        User u = auth == null ? null : byEmail(str(auth, "email"));
        if (u == null || u.suspended || !u.password.equals(str(auth, "password"))) throw new Fail(404, "Invalid email or password");
        return authReply(u);
    }

    private Object requestReset(Req r) {
        User u = byEmail(str(r.body.getAsJsonObject("password"), "email"));
        if (u == null) throw new Fail(422, "Email not found");
        u.resetToken = randomToken(16);
        System.out.println("stub server: password reset token for " + u.email + ": " + u.resetToken);
        return obj("sent", true);
    }

    private Object resetPassword(Req r) {
        JsonObject p = r.body.getAsJsonObject("password");
        String token = str(p, "reset_password_token"), password = str(p, "password");
        User u = users.values().stream().filter(x -> token != null && token.equals(x.resetToken)).findFirst()
                .orElseThrow(() -> new Fail(422, "Reset password token is invalid"));
        if (password == null || password.length() < 6) throw new Fail(422, "Password is too short (minimum is 6 characters)");
        u.password = password;
        u.resetToken = null;
        return authReply(u);
    }

    private JsonObject authReply(User u) {
        String token = randomToken(24);
        tokens.put(token, u);
        JsonObject user = profileAttrs(u);
        user.addProperty("id", u.id);
        return obj("jwt", token, "user", user);
    }

    private Object updateUser(Req r) {
        User u = r.user;
        JsonObject b = r.body.getAsJsonObject("user");
        if (b == null) throw new Fail(422, "Missing user");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            switch (k) {
                case "is_connect", "product_id", "price", "platform", "is_trial", "expires_at" -> { }
                case "email" -> {
                    User other = byEmail(v.getAsString());
                    if (other != null && other != u) throw new Fail(422, "Email has already been taken");
                    u.email = v.getAsString().trim().toLowerCase();
                    u.attrs.addProperty("email", u.email);
                }
                case "partner_code" -> pair(u, v.getAsString());
                case "subscription_code" -> {
                    u.attrs.addProperty("organization", organisation(v.getAsString()));
                    u.attrs.addProperty("has-free-subscription", true);
                    u.attrs.addProperty("premium", true);
                }
                case "is_connect_premium", "premium" -> u.attrs.add("premium", v);
                case "first_name", "last_name", "significant_other", "wedding_date", "receipt_data", "allow_partner_notifications",
                        "allow_session_comparison_notifications", "allow_partner_message_notifications",
                        "allow_daily_reflection_notifications_at" -> u.attrs.add(k.replace('_', '-'), v);
                default -> throw new Fail(422, "Unknown attribute " + k);
            }
        }
        return userDoc(u);
    }

    private Object suspend(Req r) {
        User u = r.user;
        unpair(u);
        u.suspended = true;
        u.attrs.addProperty("canceled-at", ISO.format(Instant.now()));
        tokens.values().removeIf(x -> x == u);
        return userDoc(u);
    }

    private void pair(User u, String code) {
        User p = users.values().stream().filter(x -> x != u && !x.suspended && code.equalsIgnoreCase(x.partnerCode)).findFirst()
                .orElseThrow(() -> new Fail(404, "Partner code not found"));
        if (p.partnerId != null || u.partnerId != null) throw new Fail(422, "Already paired");
        p.partnerId = u.id;
        u.partnerId = p.id;
        p.primary = true;
        p.codeUsed = true;
        u.primary = false;
    }

    private void unpair(User u) {
        if (u.partnerId == null) return;
        User p = users.get(u.partnerId);
        p.partnerId = null;
        u.partnerId = null;
        p.primary = u.primary = true;
        p.codeUsed = u.codeUsed = false;
    }

    private String organisation(String code) {
        for (JsonElement c : content.getAsJsonArray("subscriptionCodes"))
            if (str(c.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code.trim())) return str(c.getAsJsonObject(), "organization");
        throw new Fail(404, "Code not found");
    }

    private Object device(Req r) {
        r.user.device = r.body;
        JsonObject v = r.body.getAsJsonObject("appVersion");
        // status is a DeviceStatus ordinal: 0 = no update needed
        return obj("name", v == null ? null : str(v, "name"), "platform", str(r.body, "platform"), "version", v == null ? null : str(v, "version"),
                "status", 0, "message", null);
    }

    private JsonObject profileAttrs(User u) {
        JsonObject a = u.attrs.deepCopy();
        a.addProperty("partner-code", u.partnerCode);
        a.addProperty("partner-code-used", u.codeUsed);
        a.addProperty("is-primary-user", u.primary);
        return a;
    }

    private JsonObject userData(User u) {
        User p = u.partnerId == null ? null : users.get(u.partnerId);
        JsonObject link = p == null ? null : obj("id", String.valueOf(p.id), "type", "users");
        return obj("id", String.valueOf(u.id), "type", "users", "attributes", profileAttrs(u), "relationships",
                obj("primary-user", obj("data", u.primary ? null : link), "secondary-user", obj("data", u.primary ? link : null)));
    }

    private JsonObject userDoc(User u) {
        JsonArray inc = new JsonArray();
        if (u.partnerId != null) inc.add(userData(users.get(u.partnerId)));
        return obj("data", userData(u), "included", inc);
    }

    private JsonObject profileFlat(User u) {
        JsonObject a = u.attrs;
        return obj("id", u.id, "email", u.email, "firstName", a.get("first-name"), "lastName", a.get("last-name"), "organization", a.get("organization"),
                "hasFreeSubscription", a.get("has-free-subscription"), "premium", a.get("premium"), "createdAt", a.get("created-at"),
                "cancelledAt", a.get("canceled-at"), "devicePlatform", a.get("device-platform"));
    }

    private User byEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- series and sessions

    private JsonObject seriesData(JsonObject s) {
        JsonObject a = s.getAsJsonObject("attributes").deepCopy();
        a.addProperty("number-of-sessions", s.getAsJsonArray("sessions").size());
        a.addProperty("series-category-id", s.get("category").getAsLong());
        return obj("id", String.valueOf(id(s)), "type", "series", "attributes", a, "relationships", obj(
                "sessions", obj("data", refs(s.getAsJsonArray("sessions"), "sessions")),
                "required-series", obj("data", refs(s.getAsJsonArray("requires"), "series")),
                "series-category", obj("data", obj("id", s.get("category").getAsString(), "type", "series-categories"))));
    }

    private JsonObject seriesList() {
        JsonArray cats = new JsonArray();
        for (JsonElement c : content.getAsJsonArray("categories"))
            cats.add(obj("id", c.getAsJsonObject().get("id").getAsString(), "type", "series-categories", "attributes", c.getAsJsonObject().get("attributes")));
        return obj("data", all("series", this::seriesData), "included", cats);
    }

    private JsonObject seriesDetails(JsonObject s) {
        return obj("data", seriesData(s), "included", list(sessionsOf(s), x -> sessionDoc(x).get("data")));
    }

    /** The Azure API's flat camelCase series. */
    private JsonObject seriesFlat(JsonObject s) {
        JsonObject a = s.getAsJsonObject("attributes"), cat = find(byId("categories"), s.get("category").getAsLong()).getAsJsonObject("attributes");
        String created = ISO.format(Instant.parse("2024-01-01T00:00:00Z"));
        return obj("id", id(s), "title", a.get("title"), "description", a.get("description"), "averageSessionLength", a.get("average-session-length"),
                "cvpBullets", a.get("cvp-bullets"), "createdAt", created, "updatedAt", created, "position", a.get("position"),
                "sessionIds", s.get("sessions"), "numberOfSessions", s.getAsJsonArray("sessions").size(), "categoryId", s.get("category"),
                "categoryPosition", cat.get("position"), "categoryTitle", cat.get("title"), "formSelectIconUrl", a.get("form-select-url"),
                "fullScreenIconUrl", a.get("full-screen-url"), "libraryIconUrl", a.get("library-cover-url"),
                "learningIconUrl", a.get("learning-screen-url"), "myHomeIconUrl", a.get("my-home-cover-url"));
    }

    private List<JsonObject> sessionsOf(JsonObject series) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : series.getAsJsonArray("sessions")) out.add(find(sessionById, id.getAsLong()));
        return out;
    }

    private JsonObject seriesOfSession(long sessionId) {
        for (JsonObject s : seriesById.values())
            for (JsonElement id : s.getAsJsonArray("sessions")) if (id.getAsLong() == sessionId) return s;
        throw new Fail(404, "Session " + sessionId + " has no series");
    }

    /** A session as JSON:API, with its pages, result sections and session type included. */
    private JsonObject sessionDoc(JsonObject s) {
        long sid = id(s);
        JsonObject series = seriesOfSession(sid);
        JsonObject a = s.getAsJsonObject("attributes").deepCopy();
        a.addProperty("series-id", id(series));
        a.addProperty("series-title", str(series.getAsJsonObject("attributes"), "title"));
        JsonArray inc = new JsonArray(), pageRefs = new JsonArray();
        for (JsonElement pe : s.getAsJsonArray("pages")) {
            JsonObject p = pe.getAsJsonObject(), pa = p.getAsJsonObject("attributes").deepCopy();
            String media = str(pa, "media-url");
            if (media != null && !media.isEmpty() && !media.contains("://")) pa.addProperty("media-url", origin + media);
            pa.addProperty("session-id", sid);
            pa.addProperty("series-id", id(series));
            pa.addProperty("type", str(p, "type"));
            JsonArray items = new JsonArray(), sections = new JsonArray();
            if (p.has("quizItems")) for (JsonElement q : p.getAsJsonArray("quizItems")) {
                JsonObject item = q.getAsJsonObject().deepCopy();
                item.addProperty("type", "quiz-items");
                item.addProperty("page-id", id(p));
                items.add(item);
            }
            if (p.has("sections")) for (JsonElement x : p.getAsJsonArray("sections")) {
                JsonObject sec = x.getAsJsonObject();
                sections.add(obj("id", sec.get("id").getAsString(), "type", str(sec, "type")));
                inc.add(obj("id", sec.get("id").getAsString(), "type", str(sec, "type"), "attributes", sec.get("attributes")));
            }
            JsonObject kc = p.has("keyConcept") ? obj("id", p.get("keyConcept").getAsString(), "type", "key-concepts") : null;
            inc.add(obj("id", String.valueOf(id(p)), "type", str(p, "type"), "attributes", pa, "relationships",
                    obj("quiz-items", obj("data", items), "page-sections", obj("data", sections), "key-concept", obj("data", kc))));
            pageRefs.add(obj("id", String.valueOf(id(p)), "type", str(p, "type")));
        }
        JsonObject type = s.getAsJsonObject("type");
        inc.add(obj("id", type.get("id").getAsString(), "type", "session-types", "attributes", obj("title", type.get("title"))));
        return obj("data", obj("id", String.valueOf(sid), "type", "sessions", "attributes", a, "relationships", obj(
                "pages", obj("data", pageRefs), "key-concepts", obj("data", refs(s.getAsJsonArray("keyConcepts"), "key-concepts")),
                "series", obj("data", obj("id", String.valueOf(id(series)), "type", "series")),
                "session-type", obj("data", obj("id", type.get("id").getAsString(), "type", "session-types")))), "included", inc);
    }

    private Object recommendations(Req r) {
        JsonObject current = seriesOfSession(id(find(sessionById, r.id(1))));
        JsonArray out = new JsonArray();
        for (JsonObject s : seriesById.values())
            if (s != current && (r.user == null || !r.user.series.containsKey(id(s)))) out.add(seriesFlat(s));
        return out;
    }

    /** First session not yet completed in the user's series, in the order they were added; 404 when there is none. */
    private JsonObject nextSession(User u) {
        for (UserSeries us : u.series.values())
            for (JsonObject s : sessionsOf(find(seriesById, us.seriesId))) if (!us.done.containsKey(id(s))) return s;
        throw new Fail(404, "No next session");
    }

    // ---------------------------------------------------------------- user series and sessions

    private long seriesOf(Req r) {
        JsonObject us = r.body.getAsJsonObject("user_series");
        if (us == null || !us.has("series_id") || us.get("series_id").isJsonNull()) throw new Fail(422, "series_id is required");
        return id(find(seriesById, us.get("series_id").getAsLong()));
    }

    private UserSeries addSeries(User u, long seriesId) {
        return u.series.computeIfAbsent(seriesId, k -> {
            UserSeries us = new UserSeries();
            us.id = nextId++;
            us.seriesId = k;
            return us;
        });
    }

    private Object completeSession(Req r) {
        UserSeries us = addSeries(r.user, seriesOf(r));
        JsonElement sid = r.body.getAsJsonObject("user_series").get("session_id");
        if (sid == null || sid.isJsonNull() || !find(seriesById, us.seriesId).getAsJsonArray("sessions").contains(sid))
            throw new Fail(422, "session_id is not in this series");
        us.done.put(sid.getAsLong(), Instant.now().truncatedTo(ChronoUnit.SECONDS));
        return obj("data", userSeriesData(r.user, us));
    }

    private Object removeSeries(Req r) {
        boolean removed = r.user.series.values().removeIf(us -> us.id == r.id(1));
        if (!removed) throw new Fail(404, "No such user series");
        return new Reply(204, null);
    }

    private boolean complete(User u, UserSeries us) {
        return us.done.size() >= find(seriesById, us.seriesId).getAsJsonArray("sessions").size();
    }

    private Map<Long, Instant> partnerDone(User u, long seriesId) {
        User p = u.partnerId == null ? null : users.get(u.partnerId);
        UserSeries ps = p == null ? null : p.series.get(seriesId);
        return ps == null ? Map.of() : ps.done;
    }

    private JsonArray stamps(Map<Long, Instant> done) {
        JsonArray out = new JsonArray();
        done.forEach((id, at) -> out.add(obj("id", id, "completed-at", ISO_Z.format(at))));
        return out;
    }

    private JsonObject userSeriesData(User u, UserSeries us) {
        JsonObject s = find(seriesById, us.seriesId), sa = s.getAsJsonObject("attributes");
        JsonObject display = obj("title", sa.get("title"), "series-cover-card", sa.get("library-cover-url"), "hero-image", sa.get("hero-image-url"),
                "thumbnail-image", sa.get("thumbnail-image-url"), "position", sa.get("position"));
        return obj("id", String.valueOf(us.id), "type", "user-series", "attributes", obj("completed", complete(u, us),
                "completed-sessions-with-timestamps", stamps(us.done), "completed-sessions-by-partner", stamps(partnerDone(u, us.seriesId)),
                "display-info", display), "relationships", obj("series", obj("data", obj("id", String.valueOf(us.seriesId), "type", "series")),
                "sessions", obj("data", refs(s.getAsJsonArray("sessions"), "sessions"))));
    }

    private Object userSeriesList(User u) {
        return obj("data", list(u.series.values(), us -> userSeriesData(u, us)), "included", list(u.series.values(), us -> seriesData(find(seriesById, us.seriesId))));
    }

    /** The Azure API's flat list of the user's series. */
    private Object userSeriesFlat(User u) {
        return list(u.series.values(), us -> {
            JsonObject s = find(seriesById, us.seriesId);
            JsonArray sessions = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("sessions")) {
                Instant at = us.done.get(id.getAsLong());
                sessions.add(obj("sessionId", id, "completedAt", at == null ? null : ISO.format(at)));
            }
            return obj("id", us.id, "completed", complete(u, us), "seriesId", us.seriesId, "seriesTitle", s.getAsJsonObject("attributes").get("title"),
                    "sessionCount", sessions.size(), "sessions", sessions, "libraryIconUrl", s.getAsJsonObject("attributes").get("library-cover-url"));
        });
    }

    private boolean done(User u, long sessionId) {
        return u != null && u.series.values().stream().anyMatch(us -> us.done.containsKey(sessionId));
    }

    private Object userSession(User u, JsonObject s) {
        long sid = id(s);
        User p = u.partnerId == null ? null : users.get(u.partnerId);
        Instant started = u.started.get(sid);
        return obj("data", obj("id", String.valueOf(sid), "type", "user-sessions", "attributes", obj("shared", done(u, sid),
                "both-users-shared?", done(u, sid) && done(p, sid), "partner-code-used", p != null,
                "started-at", started == null ? null : ISO.format(started), "resumed-at", null),
                "relationships", obj("session", obj("data", obj("id", String.valueOf(sid), "type", "sessions")))));
    }

    private Object comparisonIds(Req r) {
        User p = r.user.partnerId == null ? null : users.get(r.user.partnerId);
        JsonArray out = new JsonArray();
        for (long sid : sessionById.keySet()) if (done(r.user, sid) && done(p, sid)) out.add(sid);
        return out;
    }

    // ---------------------------------------------------------------- quiz answers

    /** Creates or replaces the user's answer for a page; pageId from the path (edit) or the body (create). */
    private Object saveAnswer(Req r, Long pathPage) {
        JsonObject b = r.body.has("user_quiz_answer") ? r.body.getAsJsonObject("user_quiz_answer")
                : r.body.has("quiz_answer") ? r.body.getAsJsonObject("quiz_answer") : r.body;
        long pageId = pathPage != null ? pathPage : num(b, "page_id", "page-id", "pageId");
        JsonObject session = pageSession.get(pageId);
        if (session == null) throw new Fail(404, "Page " + pageId + " not found");
        JsonObject old = r.user.answers.get(pageId);
        JsonObject a = obj("id", old != null ? old.get("id").getAsLong() : nextId++, "page_id", pageId, "session_id", id(session), "user_id", r.user.id,
                "quiz_type", first(b, "quiz_type", "quiz-type", "quizType"), "answer", orEmpty(first(b, "answer", "answers")),
                "selections", orEmpty(first(b, "selections")));
        r.user.answers.put(pageId, a);
        return new Reply(old == null ? 201 : 200, obj("data", answerData(a)));
    }

    private JsonObject answerData(JsonObject a) {
        return obj("id", a.get("id").getAsString(), "type", "user-quiz-answers", "attributes", obj("quiz-type", a.get("quiz_type"),
                "answer", a.get("answer"), "selections", a.get("selections"), "session-id", a.get("session_id"), "page-id", a.get("page_id")),
                "relationships", obj("page", obj("data", obj("id", a.get("page_id").getAsString(), "type", "pages"))));
    }

    private Object answersDoc(User u, Long sessionId) {
        if (sessionId != null) find(sessionById, sessionId);
        JsonArray out = new JsonArray();
        for (JsonObject a : u.answers.values()) if (sessionId == null || a.get("session_id").getAsLong() == sessionId) out.add(answerData(a));
        return obj("data", out);
    }

    /** One entry per quiz page of the session: the user's and the partner's text answers, chosen items' titles and tags. */
    private Object sharedAnswers(Req r) {
        JsonObject s = find(sessionById, r.id(1));
        User partner = r.user.partnerId == null ? null : users.get(r.user.partnerId);
        JsonArray out = new JsonArray();
        for (JsonElement pe : s.getAsJsonArray("pages")) {
            JsonObject page = pe.getAsJsonObject();
            if (!str(page, "type").startsWith("quiz-") || str(page, "type").equals("quiz-result-pages")) continue;
            JsonObject entry = obj("page_id", id(page), "page_title", str(page.getAsJsonObject("attributes"), "title"));
            for (String who : new String[] {"user", "partner"}) {
                JsonObject a = who.equals("user") ? r.user.answers.get(id(page)) : partner == null ? null : partner.answers.get(id(page));
                JsonArray titles = new JsonArray(), tags = new JsonArray();
                if (a != null && page.has("quizItems")) for (JsonElement sel : a.getAsJsonArray("selections"))
                    for (JsonElement q : page.getAsJsonArray("quizItems")) if (id(q) == sel.getAsLong()) {
                        titles.add(q.getAsJsonObject().get("title"));
                        tags.add(q.getAsJsonObject().get("tag"));
                    }
                entry.add(who + "_answer", a == null ? new JsonArray() : a.get("answer"));
                entry.add(who + "_selections", titles);
                entry.add(who + "_tags", tags);
            }
            out.add(entry);
        }
        return obj("data", obj("shared_quiz_answers", out));
    }

    // ---------------------------------------------------------------- reminders

    private JsonObject reminderFlat(JsonObject m) {
        return obj("id", m.get("id"), "category", m.get("category"), "createdAt", ISO.format(Instant.parse("2024-01-01T00:00:00Z")),
                "defaultCadence", m.get("defaultCadence"), "defaultDay", m.get("defaultDay"), "defaultHour", m.get("defaultHour"),
                "defaultMinute", m.get("defaultMinute"), "description", m.get("description"), "position", m.get("position"),
                "text", m.get("text"), "title", m.get("title"));
    }

    private JsonObject reminderDoc(JsonObject m, User u) {
        JsonObject mine = null;
        if (u != null) for (JsonObject ur : u.reminders.values())
            if (ur.get("reminder_id").getAsLong() == id(m)) mine = obj("id", ur.get("id"), "user-id", u.id, "reminder-id", id(m),
                    "time", ur.get("time"), "cadence", ur.get("cadence"), "active", ur.get("active"), "created-at", ur.get("created_at"),
                    "updated-at", ur.get("updated_at"), "day", ur.get("day"), "day-number", ur.get("day_number"));
        String time = ISO.format(LocalDate.of(2000, 1, 1).atTime(m.get("defaultHour").getAsInt(), m.get("defaultMinute").getAsInt()).toInstant(ZoneOffset.UTC));
        return obj("id", String.valueOf(id(m)), "type", "reminders", "attributes", obj("title", m.get("title"), "text", m.get("text"),
                "description", m.get("description"), "default-time", time, "category", m.get("category"), "position", m.get("position"),
                "default-cadence", m.get("defaultCadence"), "default-day", m.get("defaultDay"), "default-day-number", m.get("defaultDayNumber"),
                "user-reminder", mine));
    }

    private Object saveReminder(Req r, JsonObject existing) {
        JsonObject b = r.body.has("user_reminder") ? r.body.getAsJsonObject("user_reminder") : r.body;
        long reminderId = num(b, "reminder_id", "reminderId");
        find(byId("reminders"), reminderId);
        String time = str(first(b, "time", "scheduled_at"));
        Instant at = parseTime(time);
        if (at == null) throw new Fail(422, "time is invalid");
        String now = ISO.format(Instant.now());
        JsonObject ur = existing != null ? existing : obj("id", nextId++, "created_at", now);
        ur.addProperty("reminder_id", reminderId);
        ur.add("cadence", first(b, "cadence", "cadence_type"));
        ur.addProperty("time", ISO.format(at));
        ur.add("active", b.has("active") ? b.get("active") : GSON.toJsonTree(true));
        ur.add("day", b.has("day") ? b.get("day") : JsonNull.INSTANCE);
        ur.add("day_number", b.has("day_number") ? b.get("day_number") : JsonNull.INSTANCE);
        ur.addProperty("updated_at", now);
        r.user.reminders.put(ur.get("id").getAsLong(), ur);
        return new Reply(existing == null ? 201 : 200, obj("data", userReminderData(ur)));
    }

    private JsonObject userReminderData(JsonObject ur) {
        // the legacy model reads camelCase keys from these attributes, the newer one hyphenated keys
        return obj("id", ur.get("id").getAsString(), "type", "user-reminders", "attributes", obj("active", ur.get("active"),
                "cadence", ur.get("cadence"), "default-cadence", ur.get("cadence"), "time", ur.get("time"), "day", ur.get("day"),
                "day-number", ur.get("day_number"), "dayNumber", ur.get("day_number"), "reminderId", ur.get("reminder_id"),
                "created-at", ur.get("created_at"), "createdAt", ur.get("created_at")),
                "relationships", obj("reminder", obj("data", obj("id", ur.get("reminder_id").getAsString(), "type", "reminders"))));
    }

    private JsonObject userReminderFlat(JsonObject ur) {
        Instant t = parseTime(ur.get("time").getAsString());
        return obj("id", ur.get("id"), "active", ur.get("active"), "cadence", ur.get("cadence"), "createdAt", ur.get("created_at"),
                "hour", t.atZone(ZoneOffset.UTC).getHour(), "minute", t.atZone(ZoneOffset.UTC).getMinute(), "reminderId", ur.get("reminder_id"),
                "day", ur.get("day"));
    }

    private static Instant parseTime(String s) {
        if (s == null) return null;
        for (String p : new String[] {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss"}) {
            try {
                return DateTimeFormatter.ofPattern(p).withZone(ZoneOffset.UTC).parse(s, Instant::from);
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- key concepts

    private boolean unlocked(long conceptId, User u) {
        if (u == null) return false;
        for (JsonObject s : sessionById.values())
            if (done(u, id(s)) && s.getAsJsonArray("keyConcepts").contains(GSON.toJsonTree(conceptId))) return true;
        return false;
    }

    private JsonObject keyConcept(JsonObject k, User u) {
        JsonObject a = k.getAsJsonObject("attributes").deepCopy();
        a.addProperty("is-unlocked", unlocked(id(k), u));
        return obj("id", String.valueOf(id(k)), "type", "key-concepts", "attributes", a, "relationships",
                obj("key-concept-content-blocks", obj("data", list(k.getAsJsonArray("blocks"), b -> obj("id", String.valueOf(id(b)), "type", "key-concept-content-blocks")))));
    }

    private Object keyConceptDoc(Req r) {
        JsonObject k = find(byId("keyConcepts"), r.id(1));
        return obj("data", keyConcept(k, r.user), "included", list(k.getAsJsonArray("blocks"),
                b -> obj("id", String.valueOf(id(b)), "type", "key-concept-content-blocks", "attributes", b.getAsJsonObject().get("attributes"))));
    }

    // ---------------------------------------------------------------- workshops

    private List<JsonObject> events(JsonObject w) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            ev.addProperty("workshop", id(w));
            out.add(ev);
        }
        return out;
    }

    /** A workshop's events as its lists give them: those that have not ended, and the past ones the user booked (their recordings). */
    private List<JsonObject> listed(JsonObject w, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events(w))
            if (start(e).plus(e.get("minutes").getAsLong(), ChronoUnit.MINUTES).isAfter(Instant.now())
                    || u != null && u.purchases.values().stream().anyMatch(b -> b.get("event").getAsLong() == id(e))) out.add(e);
        return out;
    }

    private Instant start(JsonObject ev) {
        int hour = ev.has("hour") ? ev.get("hour").getAsInt() : started.getHour();
        return started.toLocalDate().plusDays(ev.get("inDays").getAsLong()).atTime(hour, 0).toInstant(ZoneOffset.UTC);
    }

    private JsonObject eventData(JsonObject ev) {
        Instant start = start(ev);
        return obj("id", String.valueOf(id(ev)), "type", "workshop-events", "attributes", obj("workshop-id", ev.get("workshop"),
                "start-time", ISO.format(start), "end-time", ISO.format(start.plus(ev.get("minutes").getAsLong(), ChronoUnit.MINUTES)),
                "canceled-at", null, "live-link", first(ev, "liveLink"), "recording-link", first(ev, "recordingLink"), "created-at", ISO.format(Instant.parse("2024-01-01T00:00:00Z")),
                "refunded", false, "full-price-amount", ev.get("fullPrice"), "reduced-price-amount", ev.get("reducedPrice")),
                "relationships", obj("workshop-hosts", obj("data", refs(ev.getAsJsonArray("hosts"), "workshop-hosts"))));
    }

    private JsonObject workshopData(JsonObject w, User u) {
        return obj("id", String.valueOf(id(w)), "type", "workshops", "attributes", w.get("attributes"), "relationships", obj(
                "workshop-hosts", obj("data", refs(w.getAsJsonArray("hosts"), "workshop-hosts")),
                "workshop-reviews", obj("data", refs(w.getAsJsonArray("reviews"), "workshop-reviews")),
                "workshop-workshop-categories", obj("data", list(w.getAsJsonArray("categories"), c -> obj("id", c.getAsJsonObject().get("id").getAsString(), "type", "workshop-workshop-categories"))),
                "workshop-events", obj("data", list(listed(w, u), e -> obj("id", e.get("id").getAsString(), "type", "workshop-events")))));
    }

    /** Hosts, reviews, categories (and events) of the given workshops, each once. */
    private JsonArray workshopIncluded(List<JsonObject> ws, boolean withEvents, User u) {
        Map<String, JsonObject> inc = new LinkedHashMap<>();
        for (JsonObject w : ws) {
            for (JsonElement h : w.getAsJsonArray("hosts")) inc.put("h" + h, included("workshop-hosts", find(byId("workshopHosts"), h.getAsLong())));
            for (JsonElement v : w.getAsJsonArray("reviews")) inc.put("r" + v, included("workshop-reviews", find(byId("workshopReviews"), v.getAsLong())));
            for (JsonElement c : w.getAsJsonArray("categories")) inc.put("c" + id(c), included("workshop-workshop-categories", c.getAsJsonObject()));
            if (withEvents) for (JsonObject e : listed(w, u)) inc.put("e" + id(e), eventData(e));
        }
        JsonArray out = new JsonArray();
        inc.values().forEach(out::add);
        return out;
    }

    private Object workshops(Req r) {
        List<JsonObject> ws = new ArrayList<>(byId("workshops").values());
        return obj("data", list(ws, w -> workshopData(w, r.user)), "included", workshopIncluded(ws, "true".equals(r.query.get("include_events")), r.user));
    }

    private JsonObject workshopDoc(JsonObject w, boolean withEvents, User u) {
        return obj("data", workshopData(w, u), "included", workshopIncluded(List.of(w), withEvents, u));
    }

    private Object bookWorkshop(Req r) {
        JsonObject p = r.body.has("purchase") ? r.body.getAsJsonObject("purchase") : r.body;
        long eventId = num(p, "workshop_event_id", "workshop-event-id", "workshopEventId");
        JsonObject event = null;
        for (JsonObject w : byId("workshops").values()) for (JsonObject e : events(w)) if (id(e) == eventId) event = e;
        if (event == null) throw new Fail(404, "Workshop event not found");
        for (JsonObject b : r.user.purchases.values()) if (b.get("event").getAsLong() == eventId) throw new Fail(422, "Already booked");
        JsonObject booking = obj("id", nextId++, "event", eventId, "user", r.user.id, "price", event.get("fullPrice"), "at", ISO.format(Instant.now()));
        r.user.purchases.put(booking.get("id").getAsLong(), booking);
        return new Reply(201, obj("data", purchaseData(booking)));
    }

    private JsonObject purchaseData(JsonObject b) {
        return obj("id", b.get("id").getAsString(), "type", "purchased-workshops", "attributes", obj("workshop-event-id", b.get("event"),
                "user-id", b.get("user"), "purchased-at", b.get("at"), "refunded-at", null, "price", b.get("price"), "stripe-charge-id", null));
    }

    // ---------------------------------------------------------------- coaching

    private long coaching(long id) {
        return id(find(byId("coaching"), id));
    }

    /** The first coaching session the user has not completed (the last one once all are done), with pages and quiz items. */
    private Object currentCoaching(Req r) {
        JsonObject current = null;
        for (JsonElement c : content.getAsJsonArray("coaching")) {
            current = c.getAsJsonObject();
            if (!r.user.coachDone.contains(id(c))) break;
        }
        if (current == null) throw new Fail(404, "No coaching session");
        long cid = id(current);
        JsonObject a = current.getAsJsonObject("attributes").deepCopy();
        a.addProperty("is-complete", r.user.coachDone.contains(cid));
        a.addProperty("is-opened", r.user.coachOpened.contains(cid));
        a.addProperty("session-date", str(r.body, "session_date") != null ? str(r.body, "session_date") : LocalDate.now(ZoneOffset.UTC).toString());
        JsonArray inc = new JsonArray();
        for (JsonElement pe : current.getAsJsonArray("pages")) {
            JsonObject p = pe.getAsJsonObject(), pa = p.getAsJsonObject("attributes").deepCopy();
            pa.addProperty("coaching-session-id", cid);
            pa.add("next-page-id", JsonNull.INSTANCE);
            inc.add(obj("id", String.valueOf(id(p)), "type", str(p, "type"), "attributes", pa));
            if (p.has("items")) for (JsonElement q : p.getAsJsonArray("items")) {
                JsonObject qa = q.getAsJsonObject().getAsJsonObject("attributes").deepCopy();
                qa.addProperty("coaching-page-id", id(p));
                qa.add("next-page-id", JsonNull.INSTANCE);
                inc.add(obj("id", String.valueOf(id(q)), "type", "coaching-quiz-items", "attributes", qa));
            }
        }
        return obj("data", obj("id", String.valueOf(cid), "type", "coaching-sessions", "attributes", a), "included", inc);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject included(String type, JsonObject o) {
        return obj("id", String.valueOf(id(o)), "type", type, "attributes", o.get("attributes"));
    }

    private Map<Long, JsonObject> byId(String key) {
        Map<Long, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : content.getAsJsonArray(key)) m.put(id(e), e.getAsJsonObject());
        return m;
    }

    private JsonArray all(String key, java.util.function.Function<JsonObject, JsonElement> f) {
        return list(byId(key).values(), f);
    }

    private static <T> JsonArray list(Iterable<T> items, java.util.function.Function<T, ? extends JsonElement> f) {
        JsonArray out = new JsonArray();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    private static JsonArray refs(JsonArray ids, String type) {
        return list(ids, i -> obj("id", i.getAsString(), "type", type));
    }

    private static <T> T find(Map<Long, T> m, long id) {
        T t = m.get(id);
        if (t == null) throw new Fail(404, "Not found: " + id);
        return t;
    }

    private static long id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsLong();
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement j ? j : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement i : items) a.add(i);
        return a;
    }

    private static JsonElement first(JsonObject o, String... keys) {
        for (String k : keys) if (o != null && o.has(k) && !o.get(k).isJsonNull()) return o.get(k);
        return JsonNull.INSTANCE;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e.isJsonNull() ? new JsonArray() : e;
    }

    private static long num(JsonObject o, String... keys) {
        JsonElement e = first(o, keys);
        if (e.isJsonNull()) throw new Fail(422, keys[0] + " is required");
        return e.getAsLong();
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String str(JsonObject o, String key) {
        return o == null ? null : str(o.get(key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String randomCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) sb.append(i == 3 ? '-' : letters.charAt(RANDOM.nextInt(letters.length())));
        return sb.toString();
    }
}

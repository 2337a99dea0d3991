// Stands in for the operator's servers that cannot be reached here: the app API (/apiv2/**), the
// mpay top-up endpoint and payment page, the offers host (bonus2all) and the dashboard configuration
// source; start() also registers the push SDK's (OpalEndpoints) and the speed test's (SpeedEndpoints)
// endpoints. One JDK HttpServer on loopback, routing by path (the host is ignored), with its state
// in memory, seeded from localserver/data.json. Codes an SMS gateway would send are printed on
// standard output.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public class LocalServer {

    /** Answers one path; returns the JSON body (status, cookies and content type go on the call). */
    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    /** The request being answered. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final String cookie;
        public int status = 200;
        public final List<String> setCookies = new ArrayList<>();
        public String contentType = "application/json; charset=utf-8";

        Call(String method, String path, String rawQuery, JsonObject body, String cookie) throws IOException {
            this.method = method;
            this.path = path;
            this.body = body;
            this.cookie = cookie;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }

        /** "en" for an English caller (locale en_US, or la/lang 2/en*), else "el". */
        String lang() {
            JsonObject caller = body.has("caller") && body.get("caller").isJsonObject() ? body.getAsJsonObject("caller") : null;
            String l = caller != null ? str(caller, "locale") : query.getOrDefault("la", query.get("lang"));
            return l != null && (l.startsWith("en") || l.equals("2")) ? "en" : "el";
        }
    }

    /** Ends a call with an error envelope. */
    static class Failure extends RuntimeException {
        final int status;
        final String key;

        Failure(int status, String key) {
            super(key);
            this.status = status;
            this.key = key;
        }
    }

    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final String[] FLAGS = {"hasReflection", "hasReflectionMinutes", "hasReflectionMinutesSecond", "hasReflectionMinutesThird",
            "hasReflectionSms", "hasReflectionSmsSecond", "hasReflectionData", "hasDataJump", "isTopUpBundle", "bankDeepLinking",
            "hasGigaButton", "hasMoreBundle", "isUnfreeze"};

    final Map<String, Handler> handlers = new HashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final Map<String, String> sessions = new HashMap<>();   // token -> msisdn
    final Map<String, Boolean> otpSessions = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();       // msisdn -> code
    final java.util.Set<String> stale = new java.util.HashSet<>(); // credentials sessions from before a password change
    final Map<String, String> topupTokens = new HashMap<>(); // token -> msisdn
    final Map<String, byte[]> media = new HashMap<>();
    int nextId = 1;
    HttpServer server;

    public LocalServer() throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        seed();
        routes();
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one). */
    public static LocalServer start(int port) throws IOException {
        LocalServer s = new LocalServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        OpalEndpoints.register(s.server);
        SpeedEndpoints.register(s.server);
        s.server.setExecutor(Executors.newCachedThreadPool());
        s.server.start();
        return s;
    }

    /** The base URL to put in the app's setting (system property f2g.server). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds (or replaces) the handler of a path; a path ending in "/" answers everything below it. */
    public void add(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Ends every session, as their expiry would; the next session call gets a 401. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** A subscriber's live state (the seed's record as the endpoints change it), for tests to read. */
    public synchronized JsonObject state(String msisdn) {
        return subscriber(msisdn);
    }

    /** The last code sent by SMS to this number, as the subscriber would read it. */
    public synchronized String sentCode(String msisdn) {
        return otps.get(msisdn);
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server on " + s.url());
    }

    //region plumbing

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        Call call = null;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : gson.fromJson(text, JsonElement.class).isJsonObject()
                    ? gson.fromJson(text, JsonObject.class) : new JsonObject();
            call = new Call(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Cookie"));
            Handler h = handlers.get(path);
            String prefix = path;
            while (h == null && prefix.lastIndexOf('/') > 0) {
                prefix = prefix.substring(0, prefix.lastIndexOf('/'));
                h = handlers.get(prefix + "/");
            }
            if (h == null) throw new Failure(404, "NotFound");
            JsonElement result;
            synchronized (this) {
                result = h.handle(call);
            }
            out = !result.isJsonPrimitive() ? gson.toJson(result).getBytes(StandardCharsets.UTF_8)
                    : result.getAsString().getBytes(call.contentType.startsWith("image") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        } catch (Failure f) {
            if (call == null) call = new Call(ex.getRequestMethod(), path, null, new JsonObject(), null);
            call.status = f.status;
            call.contentType = "application/json; charset=utf-8";
            out = gson.toJson(error(call, f.key)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            call = new Call(ex.getRequestMethod(), path, null, new JsonObject(), null);
            call.status = e instanceof com.google.gson.JsonParseException ? 400 : 500;
            out = gson.toJson(error(call, "General_ValidationError")).getBytes(StandardCharsets.UTF_8);
        }
        for (String c : call.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.getResponseHeaders().set("Content-Type", call.contentType);
        ex.sendResponseHeaders(call.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    String text(Call c, String key) {
        JsonObject m = data.getAsJsonObject("messages").getAsJsonObject(key);
        return m == null ? key : str(m, c.lang());
    }

    JsonObject ok(Call c, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("successMessage", text(c, key));
        o.addProperty("message", text(c, key));
        return o;
    }

    JsonObject error(Call c, String key) {
        JsonObject m = data.getAsJsonObject("messages").getAsJsonObject(key);
        JsonObject o = new JsonObject(), e = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", m != null && m.has("code") ? m.get("code").getAsInt() : 0);
        o.addProperty("errorMessage", text(c, key));
        e.addProperty("code", key);
        e.addProperty("message", text(c, key));
        o.add("Error", e);
        return o;
    }

    /** The subscriber of the call's session, else 401. */
    JsonObject sub(Call c) {
        String token = null;
        if (c.cookie != null) {
            for (String part : c.cookie.split(";")) {
                if (part.trim().startsWith("auth_token=")) token = part.trim().substring("auth_token=".length());
            }
        }
        String msisdn = token == null ? null : sessions.get(token);
        if (msisdn == null) throw new Failure(401, "Session_Invalid");
        if (stale.contains(token)) throw new Failure(200, "Login_InvalidCredentials");
        return subscriber(msisdn);
    }

    /** The password changed elsewhere: the subscriber's other credentials sessions no longer hold. */
    void passwordChanged(Call c, JsonObject s) {
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(str(s, "msisdn")) && !Boolean.TRUE.equals(otpSessions.get(e.getKey()))
                    && (c.cookie == null || !c.cookie.contains("auth_token=" + e.getKey()))) stale.add(e.getKey());
        }
    }

    /** A subscriber's speed test as the server keeps it (read by tests). */
    public synchronized JsonObject speedTest(String msisdn, String testId) {
        return find(subscriber(msisdn).getAsJsonArray("speedTests"), "testId", testId);
    }

    JsonObject subscriber(String msisdn) {
        for (JsonElement e : data.getAsJsonArray("subscribers")) {
            if (e.getAsJsonObject().get("msisdn").getAsString().equals(msisdn)) return e.getAsJsonObject();
        }
        return null;
    }

    void startSession(Call c, JsonObject s, boolean otp) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, str(s, "msisdn"));
        otpSessions.put(token, otp);
        s.addProperty("lastLogin", now());
        c.setCookies.add("auth_token=" + token + "; Path=/; HttpOnly");
    }

    void sendCode(String msisdn) {
        String code = String.format("%04d", random.nextInt(10000));
        otps.put(msisdn, code);
        System.out.println("SMS to " + msisdn + ": your code is " + code);
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double dbl(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("Europe/Athens"));
        return f.format(new Date(millis));
    }

    static String jsonDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(millis));
    }

    static boolean msisdnOk(String msisdn) {
        return msisdn != null && msisdn.matches("69\\d{8}");
    }

    static boolean emailOk(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String encrypted(String msisdn) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(("f2g:" + msisdn).getBytes(StandardCharsets.UTF_8));
        return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).substring(0, 22);
    }

    /** Turns the seed's relative times (days, hours from now) into instants. */
    void seed() {
        long now = now();
        for (JsonElement e : data.getAsJsonArray("subscribers")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("balanceExpiry", now + s.get("balanceDays").getAsLong() * DAY);
            for (String list : new String[]{"allowances", "games", "campaigns", "speedTests"}) {
                for (JsonElement i : s.getAsJsonArray(list)) {
                    JsonObject o = i.getAsJsonObject();
                    o.addProperty("expires", now + o.get("days").getAsLong() * DAY);
                    o.addProperty("id", o.has("id") ? o.get("id").getAsString() : String.valueOf(nextId++));
                }
            }
            JsonObject u = s.getAsJsonObject("unfreeze");
            if (u != null) {
                u.addProperty("from", now + u.get("fromHours").getAsLong() * HOUR);
                u.addProperty("to", now + u.get("toHours").getAsLong() * HOUR);
            }
            for (String kind : new String[]{"giga", "more"}) {    // a Giga/More offer already open (hours from now)
                if (s.has(kind + "Hours")) s.addProperty(kind + "Until", now + s.get(kind + "Hours").getAsLong() * HOUR);
            }
        }
    }

    //endregion

    //region state rules

    JsonObject bundle(String id) {
        return find(data.getAsJsonArray("bundles"), "onlineBundleId", id);
    }

    /** The bundle as the app reads it: server-only keys dropped, flags never missing. */
    JsonObject bundleJson(JsonObject s, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.remove("days");
        o.remove("grants");
        o.remove("unlocks");
        for (String flag : FLAGS) if (!o.has(flag)) o.addProperty(flag, false);
        if (!o.has("isEligibleToAddToFavorites")) o.addProperty("isEligibleToAddToFavorites", true);
        if (!o.has("topUpAmount")) o.addProperty("topUpAmount", 0);
        o.addProperty("isActive", s != null && instance(s, str(b, "onlineBundleId")) != null);
        return o;
    }

    JsonObject instance(JsonObject s, String bundleId) {
        for (JsonElement e : s.getAsJsonArray("activeBundles")) {
            JsonObject i = e.getAsJsonObject();
            if (i.get("bundleId").getAsString().equals(bundleId) && i.get("expires").getAsLong() > now()) return i;
        }
        return null;
    }

    /** Grants a bundle's (or treat's, prize's, product's) allowances, tagged with ref. */
    void grant(JsonObject s, JsonArray grants, String category, String label, long expires, String ref) {
        for (JsonElement g : grants) {
            JsonObject a = g.getAsJsonObject().deepCopy();
            a.addProperty("id", String.valueOf(nextId++));
            a.addProperty("category", category);
            a.addProperty("label", label);
            a.addProperty("expires", expires);
            a.addProperty("ref", ref);
            s.getAsJsonArray("allowances").add(a);
        }
    }

    JsonObject activate(JsonObject s, JsonObject b) {
        JsonObject i = new JsonObject();
        i.addProperty("id", String.valueOf(nextId++));
        i.addProperty("bundleId", str(b, "onlineBundleId"));
        i.addProperty("name", str(b, "title"));
        i.addProperty("expires", now() + b.get("days").getAsLong() * DAY);
        s.getAsJsonArray("activeBundles").add(i);
        grant(s, b.getAsJsonArray("grants"), "right", str(b, "title"), i.get("expires").getAsLong(), i.get("id").getAsString());
        return i;
    }

    JsonObject dataJump(JsonObject s) {
        JsonObject dj = data.getAsJsonObject("dataJump"), o = new JsonObject();
        boolean eligible = false;
        for (JsonElement e : s.getAsJsonArray("activeBundles")) {
            JsonObject i = e.getAsJsonObject(), b = bundle(str(i, "bundleId"));
            if (i.get("expires").getAsLong() > now() && b != null && bool(b, "hasDataJump") && !bool(i, "dataJumpUsed")) eligible = true;
        }
        o.addProperty("success", true);
        o.addProperty("isDataJumpEligible", eligible);
        o.addProperty("dataJumpAmount", dj.get("amount").getAsLong());
        o.add("dataJump", dj.getAsJsonObject("texts"));
        return o;
    }

    /** Credits a top-up; one of at least the data-jump amount grants the jump once per bundle. */
    void credit(JsonObject s, double amount, long days) {
        s.addProperty("balance", dbl(s, "balance") + amount);
        s.addProperty("balanceExpiry", Math.max(s.get("balanceExpiry").getAsLong(), now()) + days * DAY);
        JsonObject dj = data.getAsJsonObject("dataJump");
        if (amount < dj.get("amount").getAsDouble()) return;
        for (JsonElement e : s.getAsJsonArray("activeBundles")) {
            JsonObject i = e.getAsJsonObject(), b = bundle(str(i, "bundleId"));
            if (i.get("expires").getAsLong() > now() && b != null && bool(b, "hasDataJump") && !bool(i, "dataJumpUsed")) {
                i.addProperty("dataJumpUsed", true);
                JsonArray g = new JsonArray();
                g.add(gson.fromJson("{\"type\":\"DATA\",\"destination\":\"MB\",\"amount\":" + dj.get("megaBytes").getAsLong() + "}", JsonObject.class));
                grant(s, g, "left", str(dj.getAsJsonObject("texts"), "name"), i.get("expires").getAsLong(), i.get("id").getAsString());
                return;
            }
        }
    }

    static JsonObject summaryItem(String type, String destination, double value, boolean unlimited, long expires) {
        JsonObject o = new JsonObject();
        o.addProperty("destination", destination);
        o.addProperty("value", value);
        o.addProperty("unlimited", unlimited);
        o.addProperty("expiryDate", date(expires));
        String unit = type.equals("VOICE") ? "Minutes" : type.equals("DATA") ? "MB" : "SMS";
        String symbol = type.equals("VOICE") ? "'" : unit;
        o.addProperty("unitOfMeasurement", unit);
        o.addProperty("unitOfMeasurementSymbol", symbol);
        o.addProperty("formattedValue", unlimited ? "∞" : type.equals("DATA") && value >= 1024
                ? String.format(java.util.Locale.US, "%.1f GB", value / 1024) : (long) value + (type.equals("VOICE") ? "'" : type.equals("DATA") ? " MB" : ""));
        return o;
    }

    /** The status computed from the subscriber's balance, allowances, bundles and profile. */
    JsonObject status(JsonObject s) {
        long now = now(), expiry = s.get("balanceExpiry").getAsLong();
        double balance = dbl(s, "balance");
        JsonObject st = new JsonObject();
        JsonObject basket = new JsonObject();
        basket.addProperty("value", balance);
        basket.addProperty("expiryDate", date(expiry));
        basket.addProperty("unitOfMeasurement", "EUR");
        basket.addProperty("unitOfMeasurementSymbol", "€");
        st.add("basket", basket);
        if (expiry - now < 30 * DAY) {
            JsonObject closest = new JsonObject();
            closest.addProperty("value", balance);
            closest.addProperty("expiryDate", date(expiry));
            st.add("closestExpirationInfo", closest);
        }
        List<JsonObject> live = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("allowances")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("expires").getAsLong() > now && (bool(a, "unlimited") || dbl(a, "amount") > 0)) live.add(a);
        }
        for (Map.Entry<String, JsonElement> m : s.getAsJsonObject("magicNumbers").entrySet()) {
            JsonObject n = m.getValue().getAsJsonObject(), a = new JsonObject();
            a.addProperty("id", "M" + m.getKey());
            a.addProperty("type", "VOICE");
            a.addProperty("destination", "Magic number " + str(n, "msisdn"));
            a.addProperty("unlimited", true);
            a.addProperty("category", "left");
            a.addProperty("label", "Magic number");
            a.addProperty("expires", n.get("expires").getAsLong());
            live.add(a);
        }
        String[][] kinds = {{"VOICE", "voice", "voice"}, {"DATA", "internet", "data"}, {"SMS", "messaging", "sms"}};
        JsonObject details = new JsonObject(), summary = new JsonObject();
        for (String[] kind : kinds) {
            Map<String, JsonArray> byDestination = new LinkedHashMap<>();
            Map<String, JsonObject> sums = new LinkedHashMap<>();
            for (JsonObject a : live) {
                if (!kind[0].equals(str(a, "type"))) continue;
                String dest = str(a, "destination");
                long exp = a.get("expires").getAsLong();
                JsonObject item = new JsonObject();
                item.addProperty("id", Math.abs(str(a, "id").hashCode()));
                item.addProperty("balanceCategory", str(a, "category"));
                item.addProperty("durationDescription", str(a, "label"));
                item.addProperty("destinationColor", kind[0].equals("DATA") ? "#00A9C0" : "#7B1FA2");
                item.add("balance", summaryItem(kind[0], dest, dbl(a, "amount"), bool(a, "unlimited"), exp));
                item.add("closestExpirationInfo", summaryItem(kind[0], dest, dbl(a, "amount"), bool(a, "unlimited"), exp));
                byDestination.computeIfAbsent(dest, k -> new JsonArray()).add(item);
                JsonObject sum = sums.get(dest);
                sums.put(dest, summaryItem(kind[0], dest, dbl(a, "amount") + (sum == null ? 0 : sum.get("value").getAsDouble()),
                        bool(a, "unlimited") || (sum != null && sum.get("unlimited").getAsBoolean()),
                        sum == null ? exp : Math.min(exp, a.get("expires").getAsLong())));
            }
            JsonArray destinations = new JsonArray(), items = new JsonArray();
            for (Map.Entry<String, JsonArray> d : byDestination.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("destination", d.getKey());
                o.add("balanceDetails", d.getValue());
                destinations.add(o);
            }
            for (JsonObject sum : sums.values()) items.add(sum);
            if (items.size() == 0) items.add(summaryItem(kind[0], kind[0].equals("DATA") ? "MB" : "All networks", 0, false, expiry));
            details.add(kind[1], destinations);
            summary.add(kind[2], items);
        }
        st.add("balanceDetails", details);
        st.add("balanceSummary", summary);
        JsonArray bundles = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("activeBundles")) {
            JsonObject i = e.getAsJsonObject(), o = new JsonObject();
            if (i.get("expires").getAsLong() <= now) continue;
            o.addProperty("id", Integer.parseInt(str(i, "id")));
            o.addProperty("name", str(i, "name"));
            o.addProperty("expiryDate", date(i.get("expires").getAsLong()));
            bundles.add(o);
        }
        st.add("activeBundles", bundles);
        JsonObject profile = s.getAsJsonObject("profile").deepCopy();
        if (s.has("lastLogin")) profile.addProperty("lastLoginDate", date(s.get("lastLogin").getAsLong()));
        st.add("profileData", profile);
        JsonObject offer = data.getAsJsonObject("offers").getAsJsonObject(String.valueOf(str(s, "sellOfferId")));
        if (offer != null) {
            st.add("sellInfo", offer);
            st.add("strategyInfo", offer);
        }
        JsonArray tests = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("speedTests")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("testId", Long.parseLong(str(t, "testId")));
            t.addProperty("termsUrl", url() + str(t, "termsUrl"));
            t.addProperty("cliMsisdn", str(s, "msisdn"));
            t.addProperty("testEmail", str(s, "email"));
            t.addProperty("createdDate", jsonDate(t.get("expires").getAsLong() - t.get("days").getAsLong() * DAY));
            t.addProperty("expirationDate", jsonDate(t.get("expires").getAsLong()));
            for (String k : new String[]{"days", "expires", "plan", "runs"}) t.remove(k);
            tests.add(t);
        }
        st.add("speedTests", tests);
        return st;
    }

    JsonObject user(Call c, JsonObject s, boolean otp) throws Exception {
        JsonObject u = new JsonObject();
        u.addProperty("Success", true);
        u.addProperty("UserName", str(s, "username"));
        u.addProperty("Msisdn", str(s, "msisdn"));
        u.addProperty("EncryptedMSISDN", encrypted(str(s, "msisdn")));
        if (s.has("email")) u.addProperty("UserEmail", str(s, "email"));
        if (s.has("image")) u.addProperty("UserProfileImage", str(s, "image"));
        if (bool(s.getAsJsonObject("treats"), "eligible")) u.addProperty("CompetitionMessage", str(data.getAsJsonObject("treats"), "notifications"));
        String name = s.has("name") ? str(s, "name") : str(s, "msisdn");
        u.addProperty("Title", name);
        u.addProperty("Subtitle", str(s, "msisdn"));
        u.addProperty("FullTitle", name + " " + str(s, "msisdn"));
        u.addProperty("IsOTP", otp);
        return u;
    }

    JsonObject otpSubscriber(Call c) {
        String msisdn = str(c.body, "msisdn");
        JsonObject s = msisdnOk(msisdn) ? subscriber(msisdn) : null;
        if (s == null) throw new Failure(200, "Login_InvalidMsisdn");
        return s;
    }

    //endregion

    /** One handler per path. */
    void routes() throws IOException {
        // Login and account
        add("/apiv2/login/credentialsLogin", c -> {
            String name = str(c.body, "username"), password = str(c.body, "password");
            for (JsonElement e : data.getAsJsonArray("subscribers")) {
                JsonObject s = e.getAsJsonObject();
                boolean named = name != null && (name.equalsIgnoreCase(str(s, "username")) || name.equals(str(s, "msisdn")));
                if (named && password != null && password.equals(str(s, "password"))) {
                    startSession(c, s, false);
                    return ok(c, "ok");
                }
            }
            throw new Failure(401, "Login_InvalidCredentials");
        });
        add("/apiv2/login/msisdnValidityCheck", c -> {
            JsonObject s = otpSubscriber(c);
            sendCode(str(s, "msisdn"));
            JsonObject o = ok(c, "ok");
            o.addProperty("displayEmailInputField", !s.has("username"));
            o.addProperty("acceptTermsLink", url() + str(data.getAsJsonObject("config"), "acceptTermsLink"));
            return o;
        });
        add("/apiv2/login/msisdnLogin", c -> {
            JsonObject s = otpSubscriber(c);
            String msisdn = str(s, "msisdn");
            if (!str(c.body, "otp").equals(otps.get(msisdn))) throw new Failure(401, "Login_InvalidOtp");
            if (!s.has("username")) {
                if (!bool(c.body, "createUser")) throw new Failure(400, "Login_AccountNotFound");
                if (!emailOk(str(c.body, "email"))) throw new Failure(400, "Login_InvalidEmail");
                s.addProperty("username", msisdn);
                s.addProperty("email", str(c.body, "email"));
                if (bool(c.body, "newsLetterRegister")) s.addProperty("newsletter", str(c.body, "email"));
            }
            otps.remove(msisdn);
            startSession(c, s, true);
            return ok(c, "ok");
        });
        add("/apiv2/login/mobileLogin", c -> {
            JsonObject s = sub(c);
            String token = c.cookie.split(";")[0].trim().substring("auth_token=".length());
            return user(c, s, Boolean.TRUE.equals(otpSessions.get(token)));
        });
        add("/apiv2/otp/validateOtpCached", c -> {
            JsonObject s = otpSubscriber(c);
            boolean valid = str(c.body, "otp") != null && str(c.body, "otp").equals(otps.get(str(s, "msisdn")));
            JsonObject o = valid ? ok(c, "ok") : error(c, "Otp_Invalid");
            o.addProperty("valid", valid);
            return o;
        });
        add("/apiv2/userprofile/initiateRemindPassword", c -> {
            String msisdn = str(c.body, "msisdn");
            JsonObject s = msisdnOk(msisdn) ? subscriber(msisdn) : null;
            if (s == null || !s.has("username")) throw new Failure(200, "RemindPassword_UnknownMsisdn");
            sendCode(msisdn);
            JsonObject o = ok(c, "ok");
            o.addProperty("username", str(s, "username"));
            return o;
        });
        add("/apiv2/userprofile/completeRemindPassword", c -> {
            JsonObject s = otpSubscriber(c);
            String password = str(c.body, "password");
            if (!str(s, "username").equalsIgnoreCase(str(c.body, "username"))) throw new Failure(200, "RemindPassword_UsernameMismatch");
            if (!str(c.body, "otp").equals(otps.get(str(s, "msisdn")))) throw new Failure(200, "Otp_Invalid");
            if (password == null || password.isBlank() || password.length() < 4) throw new Failure(200, "Password_Policy");
            otps.remove(str(s, "msisdn"));
            s.addProperty("password", password);
            passwordChanged(c, s);
            return ok(c, "ok");
        });
        add("/apiv2/userprofile/changePassword", c -> {
            JsonObject s = sub(c);
            String password = str(c.body, "newPassword");
            if (!String.valueOf(str(c.body, "password")).equals(str(s, "password"))) throw new Failure(200, "ChangePassword_InvalidOldPassword");
            if (password == null || password.length() < 4 || password.equals(str(s, "password"))) throw new Failure(200, "Password_Policy");
            s.addProperty("password", password);
            passwordChanged(c, s);
            return ok(c, "ok");
        });
        add("/apiv2/userprofile/changeEmail", c -> {
            JsonObject s = sub(c);
            if (!emailOk(str(c.body, "email"))) throw new Failure(200, "ChangeEmail_InvalidEmail");
            s.addProperty("email", str(c.body, "email"));
            return ok(c, "ok");
        });
        add("/apiv2/prepaidcustomer/setProfileImage", c -> {
            JsonObject s = sub(c);
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(str(c.body, "file"));
            } catch (RuntimeException e) {
                throw new Failure(200, "ProfileImage_Invalid");
            }
            boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
            boolean png = image.length > 3 && image[0] == (byte) 0x89 && image[1] == 'P';
            if (!(jpeg || png) || image.length > 2 << 20) throw new Failure(200, "ProfileImage_Invalid");
            String path = "/media/profile/" + encrypted(str(s, "msisdn")) + "-" + (nextId++) + ".jpg";
            media.put(path, image);
            s.addProperty("image", url() + path);
            JsonObject o = ok(c, "ok");
            o.addProperty("profileImage", url() + path);
            o.addProperty("GetProfileImageSuccess", url() + path);
            return o;
        });
        add("/media/", c -> {
            byte[] image = media.get(c.path);
            if (image == null) throw new Failure(404, "NotFound");
            c.contentType = "image/jpeg";
            return new com.google.gson.JsonPrimitive(new String(image, StandardCharsets.ISO_8859_1));
        });

        // Status and bundles
        add("/apiv2/bundles/userStatusGroupedDetails", c -> {
            JsonObject s = sub(c), st = status(s), o = ok(c, "ok");
            o.addProperty("username", str(s, "username"));
            o.add("status", st);
            if (st.has("sellInfo")) o.add("sellInfo", st.get("sellInfo"));
            o.add("speedTests", st.get("speedTests"));
            return o;
        });
        add("/apiv2/bundles/getBundles", c -> {    // the catalogue is open to all; favourites and eligibility need a session
            JsonObject s = c.cookie == null ? null : sub(c), o = ok(c, "ok"), fav = new JsonObject();
            boolean topUps = !c.body.has("includeTopUpBundles") || bool(c.body, "includeTopUpBundles");
            JsonArray groups = new JsonArray(), favBundles = new JsonArray();
            fav.addProperty("order", 0);
            fav.addProperty("title", text(c, "favourites"));
            fav.addProperty("description", "");
            fav.addProperty("onlineBundleGroupId", "favourites");
            fav.addProperty("isFavourite", true);
            fav.addProperty("isEligibleToActivateBundles", true);
            if (s != null) for (JsonElement id : s.getAsJsonArray("favourites")) favBundles.add(bundleJson(s, bundle(id.getAsString())));
            fav.add("bundles", favBundles);
            groups.add(fav);
            for (JsonElement e : data.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                JsonArray bundles = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("bundleIds")) {
                    JsonObject b = bundle(id.getAsString());
                    if (topUps || !bool(b, "isTopUpBundle")) bundles.add(bundleJson(s, b));
                }
                g.remove("bundleIds");
                g.add("bundles", bundles);
                g.addProperty("isFavourite", false);
                g.addProperty("isEligibleToActivateBundles", s == null || "ACTIVE".equals(str(s, "status")));
                groups.add(g);
            }
            o.add("bundleGroups", groups);
            return o;
        });
        add("/apiv2/prepaidcustomer/getFavoriteBundles", c -> {
            JsonObject o = ok(c, "ok");
            o.add("favoriteBundles", c.cookie == null ? new JsonArray() : sub(c).getAsJsonArray("favourites"));
            return o;
        });
        Handler favourites = c -> {
            JsonObject s = sub(c);
            JsonArray list = s.getAsJsonArray("favourites");
            for (JsonElement id : c.body.getAsJsonArray("bundlesIds")) {
                JsonObject b = bundle(id.getAsString());
                if (b == null || (b.has("isEligibleToAddToFavorites") && !bool(b, "isEligibleToAddToFavorites"))) {
                    throw new Failure(200, "Favourites_UnknownBundle");
                }
                list.remove(id);
                if (c.path.endsWith("addBundleToFavorites")) list.add(id);
            }
            JsonObject o = ok(c, "ok");
            o.add("favoriteBundles", list);
            return o;
        };
        add("/apiv2/prepaidcustomer/addBundleToFavorites", favourites);
        add("/apiv2/prepaidcustomer/removeBundleFromFavorites", favourites);
        add("/apiv2/prepaidcustomer/activateBundleProcess", c -> {
            JsonObject s = sub(c);
            String id = str(c.body, "id");
            JsonObject treat = find(data.getAsJsonObject("treats").getAsJsonArray("list"), "onlineBundleId", id);
            if (treat != null) {
                JsonObject t = s.getAsJsonObject("treats");
                if (!bool(t, "eligible") || str(t, "claimed") != null && str(t, "claimed").equals(date(now()).substring(0, 10))) {
                    throw new Failure(200, "PrepaidError_631");
                }
                t.addProperty("claimed", date(now()).substring(0, 10));
                grant(s, treat.getAsJsonArray("grants"), "left", str(treat, "title"), now() + treat.get("days").getAsLong() * DAY, id);
                return ok(c, "activated");
            }
            JsonObject newTopUp = s.getAsJsonObject("newTopUp");
            if (id != null && id.equals(str(data.getAsJsonObject("newTopUp").getAsJsonObject("extraInfo"), "bundleIdentifier"))) {
                newTopUp.addProperty("hasNewTopUpTariff", true);
                newTopUp.addProperty("isOptIn", true);
                return ok(c, "activated");
            }
            JsonObject b = bundle(id), unfreeze = s.getAsJsonObject("unfreeze");
            if (b == null || bool(b, "isTopUpBundle") || instance(s, id) != null && !bool(b, "isRecurring")) throw new Failure(200, "PrepaidError_1007");
            if (!"ACTIVE".equals(str(s, "status"))) throw new Failure(200, "PrepaidError_1005");
            if (bool(b, "hasGigaButton") && (!s.has("gigaUntil") || s.get("gigaUntil").getAsLong() < now())
                    || bool(b, "hasMoreBundle") && (!s.has("moreUntil") || s.get("moreUntil").getAsLong() < now())) {
                throw new Failure(200, "PrepaidError_1007");
            }
            boolean isUnfreeze = unfreeze != null && id.equals(str(unfreeze, "bundleId"));
            if (isUnfreeze && (bool(unfreeze, "used") || now() < unfreeze.get("from").getAsLong() || now() > unfreeze.get("to").getAsLong())) {
                throw new Failure(200, "PrepaidError_1007");
            }
            double cost = dbl(b, "activationCost");
            boolean check = !c.body.has("checkRemainingBalance") || bool(c.body, "checkRemainingBalance");
            if (check && dbl(s, "balance") < cost) throw new Failure(200, "PrepaidError_1003");
            s.addProperty("balance", dbl(s, "balance") - cost);
            activate(s, b);
            if (isUnfreeze) unfreeze.addProperty("used", true);
            if (bool(b, "hasGigaButton")) s.remove("gigaUntil");
            if (bool(b, "hasMoreBundle")) s.remove("moreUntil");
            JsonObject o = ok(c, "activated");
            o.addProperty("balance", dbl(s, "balance"));
            o.addProperty("hasGigaButton", "giga".equals(str(b, "unlocks")));
            o.addProperty("hasMoreBundle", "more".equals(str(b, "unlocks")));
            if (b.has("unlocks")) {
                s.addProperty(str(b, "unlocks") + "Until", now() + DAY);
                s.addProperty(str(b, "unlocks") + "From", str(b, "title"));
            }
            for (String k : new String[]{"promoOffer", "promoGroupOffer"}) o.addProperty(k, b.has(k) ? str(b, k) : "0");
            if (bool(b, "hasDataJump")) o.add("dataJump", dataJump(s));
            return o;
        });
        add("/apiv2/prepaidcustomer/deactivateBundle", c -> {
            JsonObject s = sub(c), newTopUp = s.getAsJsonObject("newTopUp");
            String id = str(c.body, "id");
            if (id != null && id.equals(str(data.getAsJsonObject("newTopUp").getAsJsonObject("extraInfo"), "bundleIdentifier")) && bool(newTopUp, "isOptIn")) {
                newTopUp.addProperty("isOptIn", false);
                return ok(c, "ok");
            }
            JsonObject b = bundle(id), i = instance(s, id);
            if (b == null || i == null || !bool(b, "isEligibleForDeactivation")) throw new Failure(200, "PrepaidError_1007");
            s.getAsJsonArray("activeBundles").remove(i);
            JsonArray allowances = s.getAsJsonArray("allowances");
            for (int k = allowances.size() - 1; k >= 0; k--) {
                if (str(i, "id").equals(str(allowances.get(k).getAsJsonObject(), "ref"))) allowances.remove(k);
            }
            return ok(c, "ok");
        });
        for (String kind : new String[]{"giga", "more"}) {
            add(kind.equals("giga") ? "/apiv2/bundles/getGigaButtonBonusBundles" : "/apiv2/bundles/getMoreBundles", c -> {
                JsonObject s = sub(c), o = ok(c, "ok");
                JsonArray list = new JsonArray();
                boolean open = s.has(kind + "Until") && s.get(kind + "Until").getAsLong() > now();
                for (JsonElement e : data.getAsJsonArray("bundles")) {
                    JsonObject b = e.getAsJsonObject();
                    if (!open || !bool(b, kind.equals("giga") ? "hasGigaButton" : "hasMoreBundle")) continue;
                    JsonObject j = bundleJson(s, b);
                    if (kind.equals("giga")) {
                        j.addProperty("gigaButtonExpirationDate", date(s.get("gigaUntil").getAsLong()));
                        j.addProperty("gigaButtonActivatedFrom", str(s, "gigaFrom"));
                    } else {
                        j.addProperty("moreExpirationDate", date(s.get("moreUntil").getAsLong()));
                    }
                    list.add(j);
                }
                o.add(kind.equals("giga") ? "gigaButtonBundles" : "moreBundles", list);
                o.addProperty(kind.equals("giga") ? "notEligibleForGigaButton" : "notEligibleForMore", text(c, kind.equals("giga") ? "noGiga" : "noMore"));
                o.addProperty("dateTimeNow", date(now()));
                return o;
            });
        }
        add("/apiv2/bundles/getUnfreezeBundle", c -> {
            JsonObject s = sub(c), u = s.getAsJsonObject("unfreeze"), o = ok(c, "ok");
            o.addProperty("currentServerTime", date(now()));
            if (u != null) {
                long from = u.get("from").getAsLong(), to = u.get("to").getAsLong();
                JsonObject w = new JsonObject();
                w.addProperty("bundleIsFuture", now() < from);
                w.addProperty("bundleIsActive", now() >= from && now() <= to && !bool(u, "used"));
                w.addProperty("bundleHasExpired", now() > to || bool(u, "used"));
                w.addProperty("activeFrom", date(from));
                w.addProperty("activeTo", date(to));
                o.add("bundle", bundleJson(s, bundle(str(u, "bundleId"))));
                o.add("unfreeze", w);
            }
            return o;
        });
        add("/apiv2/bundles/dataJumpAvailability", c -> dataJump(sub(c)));
        add("/apiv2/bundles/retrieveNewTopUpInfo", c -> {
            JsonObject s = sub(c), seed = data.getAsJsonObject("newTopUp"), o = ok(c, "ok");
            JsonArray list = new JsonArray();
            for (JsonElement id : seed.getAsJsonArray("bundleIds")) list.add(bundleJson(s, bundle(id.getAsString())));
            o.addProperty("hasNewTopUpTariff", bool(s.getAsJsonObject("newTopUp"), "hasNewTopUpTariff"));
            o.addProperty("isOptIn", bool(s.getAsJsonObject("newTopUp"), "isOptIn"));
            o.add("bundles", list);
            o.add("extraInfo", seed.getAsJsonObject("extraInfo"));
            return o;
        });
        add("/apiv2/userprofile/profiling", c -> {
            JsonObject s = sub(c), p = s.getAsJsonObject("profile");
            String profile = str(c.body, "profile");
            if (!"VOICE".equals(profile) && !"DATA".equals(profile)) throw new Failure(400, "General_ValidationError");
            if ("DATA".equals(profile) && !bool(p, "hasDataProfile")) throw new Failure(200, "Profiling_NotAllowed");
            if (bool(p, "VOICE".equals(profile) ? "freeToTalk" : "freeToSurf")) throw new Failure(200, "Profiling_AlreadyActive");
            p.addProperty("freeToTalk", "VOICE".equals(profile));
            p.addProperty("freeToSurf", "DATA".equals(profile));
            return ok(c, "ok");
        });
        add("/api/v4/bonus2all", c -> {
            JsonObject texts = data.getAsJsonObject("bonus2all").getAsJsonObject(String.valueOf(c.query.get("ty")));
            if (texts == null) throw new Failure(400, "General_ValidationError");
            JsonObject o = ok(c, "ok"), bonus = new JsonObject();
            bonus.addProperty("description", str(texts, c.lang()));
            o.add("bonus2all", bonus);
            return o;
        });

        // Loyalty
        add("/apiv2/loyalty/getActiveSwGames", c -> {
            JsonObject s = sub(c), o = ok(c, "noGames");
            JsonArray games = new JsonArray();
            for (JsonElement e : s.getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                if (bool(g, "played") || g.get("expires").getAsLong() < now()) continue;
                JsonObject j = g.deepCopy();
                j.addProperty("expiresAt", date(g.get("expires").getAsLong()));
                j.remove("expires");
                j.remove("days");
                games.add(j);
            }
            o.add("activeSwGames", games);
            return o;
        });
        add("/apiv2/loyalty/selectSwPrize", c -> {
            JsonObject s = sub(c), g = find(s.getAsJsonArray("games"), "id", str(c.body, "gameId"));
            if (g == null || bool(g, "played") || g.get("expires").getAsLong() < now()) throw new Failure(200, "Sw_GameNotFound");
            JsonObject p = find(g.getAsJsonArray("prizes"), "id", str(c.body, "prizeId"));
            if (p == null) throw new Failure(200, "Sw_PrizeNotFound");
            double quantity = Double.parseDouble(str(p, "quantity"));
            String type = str(p, "type").equals("CALL") ? "VOICE" : str(p, "type");
            JsonArray grants = new JsonArray();
            grants.add(gson.fromJson("{\"type\":\"" + type + "\",\"destination\":\"" + (type.equals("DATA") ? "MB" : "All networks") + "\",\"amount\":"
                    + (type.equals("DATA") ? quantity / 1048576 : type.equals("VOICE") ? quantity / 60 : quantity) + "}", JsonObject.class));
            grant(s, grants, "left", str(p, "description"), now() + Long.parseLong(str(p, "validity")), str(g, "id"));
            g.addProperty("played", true);
            g.addProperty("selectedPrizeId", str(p, "id"));
            return ok(c, "ok");
        });
        add("/apiv2/competitions/treatsList", c -> {
            JsonObject s = sub(c), t = s.getAsJsonObject("treats"), seed = data.getAsJsonObject("treats"), treats = new JsonObject();
            JsonArray list = new JsonArray(), active = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("list")) list.add(bundleJson(null, e.getAsJsonObject()));
            for (JsonElement e : s.getAsJsonArray("allowances")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("expires").getAsLong() > now() && find(seed.getAsJsonArray("list"), "onlineBundleId", str(a, "ref")) != null) active.add(str(a, "ref"));
            }
            treats.addProperty("notifications", str(seed, "notifications"));
            treats.addProperty("isEligible", bool(t, "eligible") && !date(now()).substring(0, 10).equals(str(t, "claimed")));
            treats.add("list", list);
            treats.add("activeTreats", active);
            JsonObject o = ok(c, "ok");
            o.add("treats", treats);
            return o;
        });
        add("/apiv2/competitions/treatsShare", c -> {
            JsonObject s = sub(c), t = s.getAsJsonObject("treats");
            String to = str(c.body, "msisdn");
            JsonObject treat = find(data.getAsJsonObject("treats").getAsJsonArray("list"), "onlineBundleId", str(c.body, "bundleId"));
            if (!msisdnOk(to)) throw new Failure(200, "Treats_InvalidMsisdn");
            if (to.equals(str(s, "msisdn"))) throw new Failure(200, "Treats_SelfShare");
            if (treat == null) throw new Failure(200, "PrepaidError_1007");
            if (!bool(t, "eligible") || date(now()).substring(0, 10).equals(str(t, "claimed"))) throw new Failure(200, "PrepaidError_631");
            t.addProperty("claimed", date(now()).substring(0, 10));
            JsonObject friend = subscriber(to);
            if (friend != null) grant(friend, treat.getAsJsonArray("grants"), "left", str(treat, "title"), now() + treat.get("days").getAsLong() * DAY, str(treat, "onlineBundleId"));
            return ok(c, "ok");
        });

        // Settings, offers and orders
        add("/apiv2/prepaidcustomer/getCommunicationStatus", c -> {
            JsonObject o = ok(c, "ok");
            for (Map.Entry<String, JsonElement> e : sub(c).getAsJsonObject("communication").entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        add("/apiv2/prepaidcustomer/updateCommunicationStatus", c -> {
            JsonObject comm = sub(c).getAsJsonObject("communication");
            comm.addProperty("commWind", c.body.get("commWind").getAsBoolean());
            comm.addProperty("noCommThirdParty", c.body.get("noCommThirdParty").getAsBoolean());
            return ok(c, "ok");
        });
        add("/apiv2/prepaidcustomer/newsletterRegistration", c -> {
            JsonObject s = sub(c);
            if (!emailOk(str(c.body, "email"))) throw new Failure(200, "Newsletter_InvalidEmail");
            s.addProperty("newsletter", str(c.body, "email"));
            if (!s.has("email")) s.addProperty("email", str(c.body, "email"));
            return ok(c, "ok");
        });
        add("/apiv2/prepaidcustomer/assignMagicNumber", c -> {
            JsonObject s = sub(c);
            int index = c.body.get("index").getAsInt();
            String msisdn = str(c.body, "msisdn");
            if (index < 0 || index >= s.get("magicSlots").getAsInt()) throw new Failure(200, "MagicNumber_InvalidIndex");
            if (msisdn == null || !msisdn.matches("69\\d{8}|2\\d{9}") || msisdn.equals(str(s, "msisdn"))) throw new Failure(200, "MagicNumber_InvalidMsisdn");
            JsonObject n = new JsonObject();
            n.addProperty("msisdn", msisdn);
            n.addProperty("expires", now() + 30 * DAY);
            s.getAsJsonObject("magicNumbers").add(String.valueOf(index), n);
            return ok(c, "ok");
        });
        for (String kind : new String[]{"OFFER", "TOPUP"}) {
            add(kind.equals("OFFER") ? "/apiv2/prepaidcustomer/getSiebelCampaigns" : "/apiv2/prepaidcustomer/getTopUpCampaigns", c -> {
                JsonArray list = new JsonArray();
                for (JsonElement e : sub(c).getAsJsonArray("campaigns")) {
                    JsonObject k = e.getAsJsonObject();
                    if (!kind.equals(str(k, "kind")) || k.has("answer") || k.get("expires").getAsLong() < now()) continue;
                    JsonObject j = k.deepCopy();
                    j.addProperty("expirationDate", date(k.get("expires").getAsLong()));
                    for (String key : new String[]{"kind", "days", "expires", "id"}) j.remove(key);
                    for (JsonElement p : j.getAsJsonArray("products")) p.getAsJsonObject().remove("grants");
                    list.add(j);
                }
                JsonObject o = ok(c, "ok");
                o.add("campaigns", list);
                return o;
            });
        }
        add("/apiv2/prepaidcustomer/activateSiebelCampaigns", c -> {
            JsonObject s = sub(c), k = find(s.getAsJsonArray("campaigns"), "campaignId", str(c.body, "campaignId"));
            if (k == null || k.has("answer") || k.get("expires").getAsLong() < now()) throw new Failure(200, "Campaign_NotFound");
            JsonObject p = find(k.getAsJsonArray("products"), "productId", str(c.body, "productId"));
            if (p == null) throw new Failure(200, "Campaign_NotFound");
            if (bool(c.body, "response")) {
                if (dbl(p, "maxTopUpAmount") > 0) throw new Failure(200, "Campaign_RequiresTopUp");
                if (dbl(s, "balance") < dbl(p, "price")) throw new Failure(200, "PrepaidError_1003");
                s.addProperty("balance", dbl(s, "balance") - dbl(p, "price"));
                grant(s, p.getAsJsonArray("grants"), "right", str(p, "description"), k.get("expires").getAsLong(), str(k, "campaignId"));
            }
            k.addProperty("answer", bool(c.body, "response"));
            return ok(c, "activated");
        });
        add("/apiv2/prepaidcustomer/submitFormNewStrategy", c -> {
            JsonObject s = sub(c);
            if (!msisdnOk(str(c.body, "telNumber"))) throw new Failure(200, "Order_InvalidPhone");
            if (str(c.body, "postCode") == null || !str(c.body, "postCode").matches("\\d{5}")) throw new Failure(200, "Order_InvalidPostCode");
            if (!data.getAsJsonObject("offers").has(String.valueOf(str(c.body, "offerId")))) throw new Failure(200, "Order_UnknownOffer");
            if (!s.has("orders")) s.add("orders", new JsonArray());
            s.getAsJsonArray("orders").add(c.body);
            return ok(c, "ok");
        });
        add("/apiv2/click2callprepaid/legacy/postToGenesys", c -> {
            JsonObject s = sub(c);
            if (!data.getAsJsonObject("offers").has(String.valueOf(str(c.body, "offerId")))) throw new Failure(200, "Order_UnknownOffer");
            if (!s.has("callbacks")) s.add("callbacks", new JsonArray());
            s.getAsJsonArray("callbacks").add(c.body);
            return ok(c, "ok");
        });
        add("/apiv2/referafriend/createInvitation", c -> {
            JsonObject s = sub(c), o = ok(c, "ok");
            if (!s.has("rafToken")) s.addProperty("rafToken", Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8));
            o.addProperty("userEligible", "ACTIVE".equals(str(s, "status")));
            o.add("content", data.getAsJsonObject("raf"));
            o.add("notEligibleUserMessages", new JsonArray());
            o.addProperty("rafTcLink", url() + "/terms");
            o.addProperty("sharedIdUrl", url() + str(data.getAsJsonObject("config"), "rafBaseUrl") + str(s, "rafToken"));
            o.addProperty("token", str(s, "rafToken"));
            return o;
        });
        add("/apiv2/windservices/retrieveWindStores", c -> {
            double lat = c.body.get("latitude").getAsDouble(), lon = c.body.get("longitude").getAsDouble();
            List<JsonElement> stores = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("stores")) stores.add(e);
            stores.sort(java.util.Comparator.comparingDouble(e -> Math.hypot(dbl(e.getAsJsonObject(), "latitude") - lat, dbl(e.getAsJsonObject(), "longitude") - lon)));
            JsonObject o = ok(c, "ok");
            o.add("storeRetailers", gson.toJsonTree(stores));
            return o;
        });

        // Top-up
        add("/apiv2/topup/generateToken", c -> {
            sub(c);
            String msisdn = str(c.body, "msisdn");
            if (!msisdnOk(msisdn) || subscriber(msisdn) == null) throw new Failure(200, "TopUp_UnknownMsisdn");
            String token = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
            topupTokens.put(token, msisdn);
            JsonObject o = ok(c, "ok");
            o.addProperty("token", token);
            return o;
        });
        add("/mpay/getUserProfileAndTariffsMobile", c -> {
            String msisdn = topupTokens.get(String.valueOf(str(c.body, "token")));
            if (msisdn == null) throw new Failure(401, "TopUp_InvalidToken");
            JsonObject s = subscriber(msisdn), cfg = data.getAsJsonObject("config"), r = new JsonObject(), messages = new JsonObject();
            messages.addProperty("defaultMesage", "");
            messages.add("rangeMessages", new JsonArray());
            r.add("topupAmountMessages", messages);
            r.add("predefinedAmounts", cfg.get("topupAmounts"));
            r.add("highlightedAmount", cfg.get("topupHighlighted"));
            r.add("minAmount", cfg.get("topupMin"));
            r.add("maxAmount", cfg.get("topupMax"));
            r.addProperty("hasScheduledTopup", false);
            r.addProperty("activationDate", str(s, "activationDate"));
            r.addProperty("msisdn", msisdn);
            r.addProperty("type", "PREPAID");
            r.addProperty("email", str(s, "email"));
            r.addProperty("topupPostURL", url() + "/mpay/pay?msisdn=#msisdn&token=#token&amount=#selectedAmount&email=#email&type=#type&app=#mobileApp");
            r.addProperty("scheduledTopupPostURL", url() + "/mpay/pay?msisdn=#msisdn&token=#token&email=#email&type=#type&app=#mobileApp");
            r.addProperty("fixed", false);
            r.addProperty("forcePersonalData", false);
            JsonObject o = ok(c, "ok");
            o.add("response", r);
            return o;
        });
        add("/mpay/pay", c -> {
            String msisdn = topupTokens.remove(String.valueOf(c.query.get("token")));
            JsonObject cfg = data.getAsJsonObject("config");
            double amount = c.query.containsKey("amount") ? Double.parseDouble(c.query.get("amount")) : 0;
            c.contentType = "text/html; charset=utf-8";
            if (msisdn == null || !msisdn.equals(c.query.get("msisdn")) || amount < dbl(cfg, "topupMin") || amount > dbl(cfg, "topupMax")) {
                c.status = 400;
                return new com.google.gson.JsonPrimitive("<html><body>Payment failed</body></html>");
            }
            credit(subscriber(msisdn), amount, 30);
            String done = "myf2g://deeplink/topup?response=success&type=" + c.query.get("type") + "&message=" + java.net.URLEncoder.encode(text(c, "recharged"), "UTF-8");
            return new com.google.gson.JsonPrimitive("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + done + "\"></head><body>Payment completed</body></html>");
        });
        add("/apiv2/topup/loggedInScratchCardRecharge", c -> {
            JsonObject s = sub(c);
            String code = String.valueOf(str(c.body, "code")).replaceAll("\\D", "");
            JsonObject v = data.getAsJsonObject("vouchers").getAsJsonObject(code);
            if (v == null) throw new Failure(200, "TopUp_InvalidCode");
            if (v.has("usedBy")) throw new Failure(200, "TopUp_CodeUsed");
            v.addProperty("usedBy", str(s, "msisdn"));
            credit(s, dbl(v, "amount"), v.get("days").getAsLong());
            return ok(c, "recharged");
        });

        // Speed test
        add("/apiv2/prepaidcustomer/updateTermsConsent", c -> {
            JsonObject t = speedTest(c);
            t.addProperty("termsConsent", bool(c.body, "termsConsent"));
            return ok(c, "ok");
        });
        add("/apiv2/prepaidcustomer/retrieveScheduleInfo", c -> schedule(c, speedTest(c)));
        add("/apiv2/prepaidcustomer/startSpeedTest", c -> {
            JsonObject t = speedTest(c);
            if (!bool(t, "termsConsent")) throw new Failure(200, "SpeedTest_NoConsent");
            int day = Integer.parseInt(str(c.body, "dayNum"));
            if (!t.has("runs")) {
                JsonArray runs = new JsonArray();
                for (int i = 0; i < 3; i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("testRunId", nextId++);
                    r.addProperty("notEarlierThan", now() + i * DAY - 60_000);
                    r.addProperty("notLaterThan", now() + (i + 1) * DAY);
                    r.addProperty("status", "PENDING");
                    runs.add(r);
                }
                t.add("runs", runs);
                t.addProperty("plan", nextId++);
            }
            for (JsonElement r : t.getAsJsonArray("runs")) {
                if ("STARTED".equals(str(r.getAsJsonObject(), "status"))) throw new Failure(200, "SpeedTest_InProgress");
            }
            JsonObject run = t.getAsJsonArray("runs").get(day - 1).getAsJsonObject();
            run.addProperty("status", "STARTED");
            run.addProperty("startMoment", now());
            return schedule(c, t);
        });
        add("/apiv2/prepaidcustomer/updateSpeedTestStatus", c -> {
            JsonObject t = speedTest(c);
            JsonObject run = t.has("runs") ? t.getAsJsonArray("runs").get(Integer.parseInt(str(c.body, "dayNum")) - 1).getAsJsonObject() : null;
            if (run == null || !"STARTED".equals(str(run, "status"))) throw new Failure(200, "SpeedTest_RunNotStarted");
            String status = str(c.body, "status");
            run.addProperty("status", "COMPLETED".equals(status) ? "FINISHED" : "USER_CANCEL".equals(status) ? "ABORTED" : "FAILED");
            run.addProperty("agentUuid", str(c.body, "agentUuid"));
            return ok(c, "ok");
        });
        add("/apiv2/prepaidcustomer/retrieveSpeeds", c -> {
            sub(c);
            double lat = Double.parseDouble(str(c.body, "latitude")), lon = Double.parseDouble(str(c.body, "longitude"));
            JsonObject o = ok(c, "ok"), nearest = null;
            for (JsonElement e : data.getAsJsonArray("coverage")) {
                JsonObject cell = e.getAsJsonObject();
                if (Math.hypot(dbl(cell, "latitude") - lat, dbl(cell, "longitude") - lon) < 0.1) nearest = cell;
            }
            JsonArray coordinates = new JsonArray();
            if (nearest != null) coordinates.add(gson.fromJson("{\"latitude\":" + dbl(nearest, "latitude") + ",\"longitude\":" + dbl(nearest, "longitude") + "}", JsonObject.class));
            o.addProperty("url", nearest == null ? "" : url() + str(nearest, "url"));
            o.add("coordinates", coordinates);
            o.add("technologies", nearest == null ? new JsonArray() : nearest.getAsJsonArray("technologies"));
            return o;
        });
        // Dashboard configuration: the app's own configuration file.
        add("/dashboard/configuration", c -> {
            String file = str(data.getAsJsonObject("config"), "dashboardConfigFile");
            if (!Files.exists(Paths.get(file))) throw new Failure(404, "NotFound");
            JsonObject o = ok(c, "ok");
            o.addProperty("content", new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            o.addProperty("id", "dashboard-" + Files.getLastModifiedTime(Paths.get(file)).toMillis());
            o.addProperty("draft", false);
            o.addProperty("timestamp", (int) (Files.getLastModifiedTime(Paths.get(file)).toMillis() / 1000));
            o.addProperty("userId", c.query.get("userId"));
            return o;
        });
    }

    JsonObject speedTest(Call c) {
        JsonObject t = find(sub(c).getAsJsonArray("speedTests"), "testId", str(c.body, "speedTestId"));
        if (t == null) throw new Failure(200, "SpeedTest_NotFound");
        return t;
    }

    JsonObject schedule(Call c, JsonObject t) {
        JsonObject o = ok(c, "ok");
        o.addProperty("termsConsent", bool(t, "termsConsent"));
        o.addProperty("testPlanId", t.has("plan") ? t.get("plan").getAsLong() : 0);
        String status = "NotScheduled";
        if (t.has("runs")) {
            JsonArray runs = new JsonArray();
            int finished = 0;
            for (JsonElement e : t.getAsJsonArray("runs")) {
                JsonObject r = e.getAsJsonObject(), j = new JsonObject();
                j.add("testRunId", r.get("testRunId"));
                j.add("status", r.get("status"));
                j.addProperty("notEarlierThan", jsonDate(r.get("notEarlierThan").getAsLong()));
                j.addProperty("notLaterThan", jsonDate(r.get("notLaterThan").getAsLong()));
                if (r.has("startMoment")) j.addProperty("startMoment", date(r.get("startMoment").getAsLong()));
                if ("FINISHED".equals(str(r, "status"))) finished++;
                runs.add(j);
            }
            o.add("testRun", runs);
            status = finished == 3 ? "Completed" : "InProgress";
        }
        if (!status.equals("Completed") && t.get("expires").getAsLong() < now()) status = "Expired";
        o.addProperty("status", status);
        return o;
    }
}

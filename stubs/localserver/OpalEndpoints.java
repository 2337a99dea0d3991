// Stands in for the push/analytics SDK's backend (co.syvitro.opal.sdk, paths under /endpoints/v2/):
// devices, push tokens and opt-in, preference tags, users, the inbox and reported events, in memory,
// the inbox seeded from opal-seed.json as a campaign system would put it there.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OpalEndpoints {

    private static final String BASE = "/endpoints/v2/";
    private static final String ADMIN = "/__admin/opal/";
    private static final int MAX_TAGS = 30;
    private static final int MAX_TAG_BYTES = 60;

    /** entityID -> device: applicationKey, info, fcmToken, tags, pushEnabled, activeUserId, anonymousUserId. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** userID -> the entity ids of the devices it was activated on. */
    private final Map<String, JsonArray> users = new LinkedHashMap<>();
    /** event_id -> the event as reported, with entityID and receivedAt. */
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    /** Inbox messages: campaignId, ownerType (device or user), ownerId (entityID, userID or * for every device), content. */
    private final List<JsonObject> inbox = new ArrayList<>();
    /** campaignId + owner key -> {readAt, deletedAt}. */
    private final Map<String, JsonObject> recipients = new HashMap<>();
    /** placeID -> registered place; and reported place events. */
    private final Map<String, JsonObject> places = new LinkedHashMap<>();
    private final JsonArray placeEvents = new JsonArray();

    private OpalEndpoints() {
        try (InputStream in = OpalEndpoints.class.getResourceAsStream("/localserver/opal-seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement message : seed.getAsJsonArray("inbox")) {
                inbox.add(message.getAsJsonObject());
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("opal-seed.json could not be read", e);
        }
    }

    /** Adds the SDK's endpoints, with a fresh state from the seed, to the server. */
    public static void register(HttpServer server) {
        OpalEndpoints endpoints = new OpalEndpoints();
        server.createContext(BASE, endpoints::handle);
        server.createContext(ADMIN, endpoints::admin);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        JsonObject body;
        try {
            body = JsonParser.parseString(read(exchange)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, error("body is not a JSON object"));
            return;
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(path, body);
        }
        if (answer == null) {
            send(exchange, 404, error("unknown path " + path));
        } else {
            int status = answer.has("status") ? answer.remove("status").getAsInt() : 200;
            send(exchange, status, answer);
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        String entityId = string(body, "entityID");
        if (entityId == null) {
            return failure(400, "entityID is missing");
        }
        if (string(body, "applicationKey") == null) {
            return failure(400, "applicationKey is missing");
        }
        // A device is known from its first request on; android/save/json fills in its info.
        JsonObject device = devices.computeIfAbsent(entityId, OpalEndpoints::newDevice);
        device.addProperty("applicationKey", string(body, "applicationKey"));
        device.addProperty("lastSeenAt", now());
        switch (path) {
            case "android/save/json":
                return saveDevice(entityId, device, body);
            case "android/push/token/update/json": {
                String token = string(body, "token");
                if (token == null) return failure(400, "token is missing");
                device.addProperty("fcmToken", token);
                device.addProperty("tokenUpdatedAt", now());
                return ok();
            }
            case "android/preferences/save/json":
                return savePreferences(device, body);
            case "user/activate/json": {
                String userId = string(body, "userID");
                if (userId == null) return failure(400, "userID is missing");
                activate(device, userId);
                JsonObject answer = ok();
                answer.addProperty("userID", userId);
                return answer;
            }
            case "user/activate-anonymous/json": {
                if (!device.has("anonymousUserId")) {
                    device.addProperty("anonymousUserId", "anon-" + UUID.randomUUID());
                }
                String userId = device.get("anonymousUserId").getAsString();
                activate(device, userId);
                JsonObject answer = ok();
                answer.addProperty("userID", userId);
                return answer;
            }
            case "user/deactivate/json": {
                String userId = string(body, "userID");
                if (userId != null && userId.equals(string(device, "activeUserId"))) {
                    device.add("activeUserId", device.get("anonymousUserId"));
                }
                return ok();
            }
            case "inbox/fetch/json":
                return fetchInbox(entityId, device);
            case "inbox/read/json":
                return markInbox(entityId, body, "readAt");
            case "inbox/delete/json":
                return markInbox(entityId, body, "deletedAt");
            case "events/report/json":
                return reportEvents(entityId, body);
            case "android/push/enable/json":
            case "android/push/disable/json": {
                device.addProperty("pushEnabled", path.equals("android/push/enable/json"));
                String token = string(body, "token");
                if (token != null) device.addProperty("fcmToken", token);
                return ok();
            }
            case "android/location/register/json":
            case "android/location/unregister/json": {
                String placeId = string(body, "placeID");
                if (placeId == null) return failure(400, "placeID is missing");
                if (path.equals("android/location/register/json")) places.put(placeId, body); else places.remove(placeId);
                return ok();
            }
            case "events/report-place/json":
                body.addProperty("receivedAt", now());
                placeEvents.add(body);
                return ok();
            default:
                return null;
        }
    }

    private static JsonObject newDevice(String entityId) {
        JsonObject created = new JsonObject();
        created.addProperty("entityID", entityId);
        created.addProperty("pushEnabled", false);
        created.add("tags", new JsonArray());
        created.addProperty("createdAt", now());
        return created;
    }

    private JsonObject saveDevice(String entityId, JsonObject device, JsonObject body) {
        device.add("info", body);
        JsonObject features = new JsonObject();
        features.addProperty("push", 1);
        features.addProperty("report_usage", 1);
        features.addProperty("macro_location", 0);
        JsonObject configuration = new JsonObject();
        configuration.add("features", features);
        JsonObject answer = ok();
        answer.addProperty("entityID", entityId);
        answer.add("configuration", configuration);
        return answer;
    }

    private JsonObject savePreferences(JsonObject device, JsonObject body) {
        JsonElement tags = body.get("tags");
        if (tags != null && tags.isJsonPrimitive()) {
            tags = JsonParser.parseString(tags.getAsString());
        }
        if (tags == null || !tags.isJsonArray()) return failure(400, "tags must be an array");
        if (tags.getAsJsonArray().size() > MAX_TAGS) return failure(400, "more than " + MAX_TAGS + " tags");
        for (JsonElement tag : tags.getAsJsonArray()) {
            if (tag.getAsString().getBytes(StandardCharsets.UTF_8).length > MAX_TAG_BYTES) {
                return failure(400, "tag longer than " + MAX_TAG_BYTES + " bytes");
            }
        }
        device.add("tags", tags);
        JsonObject answer = ok();
        answer.add("tags", tags);
        return answer;
    }

    private void activate(JsonObject device, String userId) {
        device.addProperty("activeUserId", userId);
        JsonArray userDevices = users.computeIfAbsent(userId, id -> new JsonArray());
        if (!userDevices.contains(device.get("entityID"))) userDevices.add(device.get("entityID"));
    }

    /** The device's messages and its active user's, less expired ones, with this recipient's read and delete times. */
    private JsonObject fetchInbox(String entityId, JsonObject device) {
        String userId = string(device, "activeUserId");
        long now = now();
        JsonArray messages = new JsonArray();
        for (JsonObject message : inbox) {
            String ownerType = string(message, "ownerType");
            String ownerId = string(message, "ownerId");
            String recipientId;
            if ("device".equals(ownerType) && ("*".equals(ownerId) || entityId.equals(ownerId))) {
                recipientId = entityId;
            } else if ("user".equals(ownerType) && ownerId != null && ownerId.equals(userId)) {
                recipientId = userId;
            } else {
                continue;
            }
            long expiresAt = number(message, "expiresAt");
            if (expiresAt > 0 && expiresAt < now) continue;
            JsonObject state = recipients.getOrDefault(recipientKey(string(message, "campaignId"), ownerType, recipientId), new JsonObject());
            JsonObject item = new JsonObject();
            item.addProperty("campaign_id", string(message, "campaignId"));
            item.addProperty("title", string(message, "title"));
            item.addProperty("text", string(message, "text"));
            item.addProperty("url", string(message, "url"));
            item.addProperty("image_url", string(message, "imageUrl"));
            item.addProperty("action", string(message, "action"));
            item.addProperty("action_type", number(message, "actionType"));
            item.addProperty("category", number(message, "category"));
            item.addProperty("createdAt", number(message, "createdAt"));
            item.addProperty("expiresAt", expiresAt);
            item.addProperty("readAt", number(state, "readAt"));
            item.addProperty("deletedAt", number(state, "deletedAt"));
            item.add("extra", message.has("extra") ? message.get("extra") : new JsonObject());
            JsonObject owner = new JsonObject();
            owner.addProperty("type", ownerType);
            owner.addProperty("id", recipientId);
            item.add("owner", owner);
            messages.add(item);
        }
        JsonObject answer = ok();
        answer.add("messages", messages);
        return answer;
    }

    /** Sets readAt or deletedAt for each known campaign; the first time set stays. */
    private JsonObject markInbox(String entityId, JsonObject body, String field) {
        JsonArray items = body.has("items") ? body.getAsJsonArray("items") : new JsonArray();
        int updated = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String campaignId = string(item, "campaignID");
            boolean known = inbox.stream().anyMatch(m -> campaignId != null && campaignId.equals(string(m, "campaignId")));
            long time = number(item, field);
            if (!known || time <= 0) continue;
            boolean user = "user".equals(string(item, "owner"));
            String key = recipientKey(campaignId, user ? "user" : "device", user ? string(item, "userID") : entityId);
            JsonObject state = recipients.computeIfAbsent(key, k -> new JsonObject());
            if (number(state, field) == 0) {
                state.addProperty(field, time);
                updated++;
            }
        }
        JsonObject answer = ok();
        answer.addProperty("updated", updated);
        return answer;
    }

    private JsonObject reportEvents(String entityId, JsonObject body) {
        JsonArray reported = body.has("events") ? body.getAsJsonArray("events") : new JsonArray();
        int accepted = 0;
        int duplicates = 0;
        for (JsonElement element : reported) {
            JsonObject event = element.getAsJsonObject();
            String eventId = string(event, "event_id");
            if (eventId == null) continue;
            if (events.containsKey(eventId)) {
                duplicates++;
            } else {
                event.addProperty("entityID", entityId);
                event.addProperty("receivedAt", now());
                events.put(eventId, event);
                accepted++;
            }
        }
        JsonObject answer = ok();
        answer.addProperty("accepted", accepted);
        answer.addProperty("duplicates", duplicates);
        return answer;
    }

    /**
     * GET state: devices, users, events, places and the inbox with its recipients' marks.
     * POST inbox: adds a message ({campaignId, ownerType, ownerId, title, text, url, imageUrl, action,
     * actionType, category, extra, expiresAt}).
     */
    private void admin(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ADMIN.length());
        synchronized (this) {
            if (path.equals("state")) {
                Gson gson = new Gson();
                JsonObject state = new JsonObject();
                state.add("devices", gson.toJsonTree(devices));
                state.add("users", gson.toJsonTree(users));
                state.add("events", gson.toJsonTree(events.values()));
                state.add("inbox", gson.toJsonTree(inbox));
                state.add("recipients", gson.toJsonTree(recipients));
                state.add("places", gson.toJsonTree(places));
                state.add("placeEvents", placeEvents);
                send(exchange, 200, state);
            } else if (path.equals("inbox") && exchange.getRequestMethod().equals("POST")) {
                JsonObject message;
                try {
                    message = JsonParser.parseString(read(exchange)).getAsJsonObject();
                } catch (RuntimeException e) {
                    send(exchange, 400, error("body is not a JSON object"));
                    return;
                }
                if (string(message, "campaignId") == null || string(message, "ownerType") == null || string(message, "ownerId") == null) {
                    send(exchange, 400, error("campaignId, ownerType and ownerId are required"));
                    return;
                }
                if (!message.has("createdAt")) message.addProperty("createdAt", now());
                inbox.removeIf(m -> string(message, "campaignId").equals(string(m, "campaignId")));
                inbox.add(message);
                send(exchange, 200, ok());
            } else {
                send(exchange, 404, error("unknown path " + path));
            }
        }
    }

    private static String recipientKey(String campaignId, String ownerType, String ownerId) {
        return campaignId + "|" + ownerType + ":" + ownerId;
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) return null;
        String text = value.getAsString();
        return text.isEmpty() ? null : text;
    }

    private static long number(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("server_time", now());
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject failure(int status, String message) {
        JsonObject answer = error(message);
        answer.addProperty("status", status);
        return answer;
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

// Stand-in: part of the replacement server for the app's backend (see README, "Stand-ins under stubs/").
package replacement.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Replacement server for the app's backend: the in-memory store, loaded from seed.json, that all
 * operations read and change (users, points and their history, every list), plus small JSON helpers.
 */
final class Store {

    /** The whole data set: the parsed seed.json, changed in place by the operations. */
    final JsonObject db;
    /** Uploaded images by URL path. */
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    /** The last verification code issued, by purpose and phone number ("register:13900000009"). */
    final Map<String, String> codes = new HashMap<String, String>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store(String baseUrl) {
        String text = new String(resource("/replacement/server/seed.json"), StandardCharsets.UTF_8);
        db = new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
        // "defaults": per list, the values of keys its seeded objects (and their childs) leave out
        for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("defaults").entrySet()) {
            fill(list(d.getKey()), d.getValue().getAsJsonObject());
        }
    }

    private static void fill(JsonArray items, JsonObject defaults) {
        for (JsonObject o : objects(items)) {
            for (Map.Entry<String, JsonElement> kv : defaults.entrySet()) {
                if (!o.has(kv.getKey())) {
                    o.add(kv.getKey(), kv.getValue());
                }
            }
            if (o.has("childs")) {
                fill(o.getAsJsonArray("childs"), defaults);
            }
        }
    }

    static byte[] resource(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        if (in == null) {
            return null;
        }
        try {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    // ---- JSON helpers ----

    /** The string value of key, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first non-empty value among the keys (the app spells the same field several ways). */
    static String any(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!s(o, k).isEmpty()) {
                return s(o, k);
            }
        }
        return "";
    }

    static int num(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static int n(JsonObject o, String key) {
        return num(s(o, key), 0);
    }

    /** Adds delta to a numeric string field. */
    static void inc(JsonObject o, String key, int delta) {
        o.addProperty(key, String.valueOf(n(o, key) + delta));
    }

    /** An object from key/value pairs (values: JsonElement, or anything else as a string). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** A reply: result first, then the key/value pairs. The dispatcher adds method. */
    static JsonObject reply(String result, Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else {
            o.addProperty(key, v == null ? "" : String.valueOf(v));
        }
    }

    /** A copy of o holding only the given keys (missing ones as ""). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            r.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e);
        }
        return r;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonElement e : a) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    // ---- store access ----

    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The objects of list name whose key equals value ("" or null value matches every object). */
    List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject o : objects(list(name))) {
            if (value == null || value.isEmpty() || value.equals(s(o, key))) {
                r.add(o);
            }
        }
        return r;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : objects(list(name))) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject user(String id) {
        return id.isEmpty() ? null : find("users", "userid", id);
    }

    JsonObject userByPhone(String phone) {
        return phone.isEmpty() ? null : find("users", "login_name", phone);
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** A new code for the purpose and number, kept as the one its guarded request must carry. */
    String newCode(String purpose, String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(purpose + ":" + phone, code);
        return code;
    }

    /** Whether code is the last one issued for the purpose and number. */
    boolean codeHolds(String purpose, String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(purpose + ":" + phone));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /**
     * Changes a user's points and records the entry in the points history: type "1" a gain, "2" a
     * spending; leftTitle is a reason code "0".."6" or a text.
     */
    void points(JsonObject user, int amount, String type, String leftTitle) {
        inc(user, "score", "1".equals(type) ? amount : -amount);
        list("pointsHistory").add(obj("user_id", s(user, "userid"), "type", type,
                "integral", String.valueOf(amount), "left_title", leftTitle, "create_time", now(),
                "surplus_total_integral", s(user, "score")));
    }

    /**
     * Puts one page of items into res under listKey, with s_num (the page) and s_total (the
     * number of pages). index is 1-based; without a usable num the whole list is one page.
     */
    static JsonObject page(JsonObject res, JsonObject req, String listKey, List<JsonObject> items) {
        int index = Math.max(1, num(s(req, "index"), 1));
        int size = num(s(req, "num"), 0);
        if (size <= 0) {
            size = Math.max(1, items.size());
        }
        int from = Math.min(items.size(), (index - 1) * size);
        int to = Math.min(items.size(), from + size);
        res.addProperty("s_num", String.valueOf(index));
        res.addProperty("s_total", String.valueOf((items.size() + size - 1) / size));
        res.add(listKey, array(items.subList(from, to)));
        return res;
    }

    /** Decodes a Base64 JPEG (line breaks allowed), keeps it, and returns its URL path; null if not Base64. */
    String saveImage(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        String path = "/public/upload/" + newId() + ".jpg";
        uploads.put(path, bytes);
        return path;
    }

    /** Saves each {img_url: Base64} of an img_info array; returns the paths, or null if one fails. */
    List<String> saveImages(JsonObject req) {
        List<String> paths = new ArrayList<String>();
        JsonElement info = req.get("img_info");
        if (info != null && info.isJsonArray()) {
            for (JsonElement e : info.getAsJsonArray()) {
                String path = saveImage(s(e.getAsJsonObject(), "img_url"));
                if (path == null) {
                    return null;
                }
                paths.add(path);
            }
        }
        return paths;
    }
}

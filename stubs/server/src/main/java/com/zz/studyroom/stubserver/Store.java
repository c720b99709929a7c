/*
 * Stand-in storage for the replacement of the app's remote API server (see StubServer).
 * Written from the app's callers only. One generic design: named tables, each a list of JSON
 * objects with an integer "id", owned through "userID", stamped with "createTime"/"updateTime"
 * (a strictly increasing server clock, so sync cursors never skip a row) and soft-deleted through
 * "isDeleted". Kept in memory; optionally saved to (and loaded from) one JSON file after each
 * change. Not thread-safe by itself: StubServer serialises all access on this object.
 */
package com.zz.studyroom.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public final class Store {
    /** Fields that only mean something on one device; never stored, never sent back. */
    private static final List<String> DEVICE_FIELDS = List.of(
            "localID", "needUpdate", "calEventID", "calEventIDList", "localID_Collection");

    private static final Gson GSON = new GsonBuilder().serializeNulls().setPrettyPrinting().create();

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new LinkedHashMap<>();
    private final Path file;
    private long lastTime;

    public Store(Path file) {
        this.file = file;
        if (file != null && Files.exists(file)) load();
    }

    // ---- clock -------------------------------------------------------------------------------

    /** A fresh, strictly increasing time stamp (ms). */
    public long tick() {
        long now = System.currentTimeMillis();
        lastTime = Math.max(now, lastTime + 1);
        return lastTime;
    }

    // ---- tables ------------------------------------------------------------------------------

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public boolean isEmpty() {
        return tables.values().stream().allMatch(List::isEmpty);
    }

    public int nextId(String name) {
        int id = nextIds.getOrDefault(name, 1);
        nextIds.put(name, id + 1);
        return id;
    }

    /** Inserts a copy of row with a new id, createTime (unless given), updateTime and isDeleted. */
    public JsonObject insert(String name, JsonObject row) {
        JsonObject r = clean(row);
        r.addProperty("id", nextId(name));
        long now = tick();
        if (!has(r, "createTime") || r.get("createTime").getAsLong() <= 0) r.addProperty("createTime", now);
        r.addProperty("updateTime", now);
        if (!has(r, "isDeleted")) r.addProperty("isDeleted", 0);
        table(name).add(r);
        return r;
    }

    /** Inserts a row under the id it already has (ids handed out later skip past it). */
    public JsonObject insertWithId(String name, JsonObject row) {
        int id = row.get("id").getAsInt();
        JsonObject r = insert(name, row);
        r.addProperty("id", id);
        nextIds.put(name, Math.max(nextIds.getOrDefault(name, 1), id + 1));
        return r;
    }

    /** Copies the non-null fields of changes into row (except id/userID/createTime), restamps it. */
    public JsonObject merge(JsonObject row, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : clean(changes).entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("userID") || k.equals("createTime") || k.equals("updateTime")) continue;
            if (e.getValue() == null || e.getValue().isJsonNull()) continue;
            row.add(k, e.getValue().deepCopy());
        }
        touch(row);
        return row;
    }

    public void touch(JsonObject row) {
        row.addProperty("updateTime", tick());
    }

    public JsonObject byId(String name, long id) {
        for (JsonObject r : table(name)) if (has(r, "id") && r.get("id").getAsLong() == id) return r;
        return null;
    }

    public JsonObject first(String name, Predicate<JsonObject> p) {
        for (JsonObject r : table(name)) if (p.test(r)) return r;
        return null;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(name)) if (p.test(r)) out.add(r);
        return out;
    }

    /** Rows of one owner changed after the cursor (deleted ones too), oldest change first. */
    public List<JsonObject> since(String name, String userID, long cursor) {
        List<JsonObject> out = where(name, r -> Objects.equals(str(r, "userID"), userID) && num(r, "updateTime") > cursor);
        out.sort(Comparator.comparingLong(r -> num(r, "updateTime")));
        return out;
    }

    // ---- persistence -------------------------------------------------------------------------

    public void save() {
        if (file == null) return;
        JsonObject root = new JsonObject();
        root.addProperty("lastTime", lastTime);
        JsonObject ids = new JsonObject();
        nextIds.forEach(ids::addProperty);
        root.add("nextIds", ids);
        JsonObject t = new JsonObject();
        tables.forEach((k, v) -> {
            JsonArray a = new JsonArray();
            v.forEach(a::add);
            t.add(k, a);
        });
        root.add("tables", t);
        try {
            Path parent = file.toAbsolutePath().getParent();
            if (parent != null) Files.createDirectories(parent);
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, GSON.toJson(root), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("stub-server: cannot save " + file + ": " + e);
        }
    }

    private void load() {
        try {
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            if (has(root, "lastTime")) lastTime = root.get("lastTime").getAsLong();
            if (root.has("nextIds")) root.getAsJsonObject("nextIds").entrySet()
                    .forEach(e -> nextIds.put(e.getKey(), e.getValue().getAsInt()));
            if (root.has("tables")) for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("tables").entrySet()) {
                List<JsonObject> rows = table(e.getKey());
                int max = 0;
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject r = el.getAsJsonObject();
                    if (!has(r, "id")) r.addProperty("id", nextId(e.getKey()));
                    max = Math.max(max, r.get("id").getAsInt());
                    rows.add(r);
                }
                nextIds.put(e.getKey(), Math.max(nextIds.getOrDefault(e.getKey(), 1), max + 1));
            }
        } catch (Exception e) {
            throw new IllegalStateException("stub-server: cannot read data file " + file + ": " + e, e);
        }
    }

    // ---- JSON helpers ------------------------------------------------------------------------

    /** A deep copy without device-only fields and the Task list's display-only "ui…" fields. */
    public static JsonObject clean(JsonObject o) {
        JsonObject c = o.deepCopy();
        for (String f : DEVICE_FIELDS) c.remove(f);
        List<String> ui = new ArrayList<>();
        for (String k : c.keySet()) if (k.length() > 2 && k.startsWith("ui") && Character.isUpperCase(k.charAt(2))) ui.add(k);
        ui.forEach(c::remove);
        // What the server holds is in sync by definition: a row pulled into a device needs no upload.
        c.addProperty("needUpdate", 0);
        return c;
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    public static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static long num(JsonObject o, String k) {
        if (!has(o, k)) return 0L;
        try {
            return o.get(k).getAsLong();
        } catch (Exception e) {
            try {
                return (long) o.get(k).getAsDouble();
            } catch (Exception e2) {
                return 0L;
            }
        }
    }

    public static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    public static boolean deleted(JsonObject r) {
        return num(r, "isDeleted") == 1;
    }
}

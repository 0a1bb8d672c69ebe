/*
 * Stand-in web service's store: the JSON files in stubs/data merged by their top-level keys. Lists are
 * JSON arrays of objects; posted forms are appended to the list they name and kept while the server runs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

public final class Store {

    /** Where the data files lie; the working folder is the project's root in tests and the start. */
    public static final File DATA = new File(System.getProperty("standin.data", "stubs/data"));

    private final JsonObject root = new JsonObject();

    public static Store load() throws IOException {
        Store store = new Store();
        File[] files = DATA.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder at " + DATA.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                store.root.add(entry.getKey(), entry.getValue());
            }
        }
        return store;
    }

    /** The list under this key; an empty one is made when there is none yet. */
    public synchronized JsonArray list(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    public synchronized JsonObject object(String key) {
        return root.getAsJsonObject(key);
    }

    /** Keeps a posted record in the list under this key and hands it back. */
    public synchronized JsonObject keep(String key, Map<String, String> fields) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            record.addProperty(field.getKey(), field.getValue());
        }
        list(key).add(record);
        return record;
    }

    /** The items of a list from start (0-based) on, at most count of them. */
    public synchronized JsonArray page(JsonArray items, int start, int count) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < items.size() && page.size() < count; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** The records of a list whose field equals the value (case ignored). */
    public synchronized JsonArray where(String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list(key)) {
            JsonElement actual = element.getAsJsonObject().get(field);
            if (actual != null && value != null && actual.getAsString().equalsIgnoreCase(value)) {
                found.add(element);
            }
        }
        return found;
    }
}

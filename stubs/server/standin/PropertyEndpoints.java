/*
 * Stand-in web service: the endpoints of one part of the app (see WebService). Stands in for
 * property_showcase4.php (the districts, and what a district shows of the feature asked for) and
 * contact_us.php; their data is in stubs/data/property.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class PropertyEndpoints {

    /** Each feature with the parameter that names the item it shows (null: the whole feature). */
    private static final Map<String, String> FEATURES = new HashMap<>();
    /** The reply lists; the records of "property_" + list carry district_id, feature_id, item_id. */
    private static final String[] LISTS = {"plot", "overview", "picture_gallery", "virtual_tour", "downloads", "pdf"};

    static {
        FEATURES.put("jge-ov", null);
        FEATURES.put("jge-pg", null);
        FEATURES.put("jge-vt", null);
        FEATURES.put("jge-dl", null);
        FEATURES.put("jge-fp", "floorplan_id");
        FEATURES.put("jge-it", "interior_id");
        FEATURES.put("jge-rp", "redwood_park_id");
        FEATURES.put("jge-ra", "redwood_avenue_id");
    }

    private PropertyEndpoints() {
    }

    static void register(WebService service) {
        service.route("property_showcase4.php", PropertyEndpoints::showcase);
        service.route("contact_us.php", call -> reply("contact_us", call.store.list("property_contacts")));
    }

    private static Object showcase(WebService.Call call) {
        String district = call.param("district_id");
        String feature = call.param("feature_id");
        if (call.missing("district_id") != null && call.missing("feature_id") != null) {
            return reply("district", call.store.list("property_districts"));
        }
        if (call.store.where("property_districts", "district_id", district).size() == 0) {
            return WebService.error("1", "No such district: " + district);
        }
        if (!FEATURES.containsKey(feature)) {
            return WebService.error("1", "No such feature: " + feature);
        }
        String itemParam = FEATURES.get(feature);
        if (itemParam != null && call.missing(itemParam) != null) {
            return WebService.error("1", "Missing " + itemParam);
        }
        Map<String, Object> reply = reply(null, null);
        for (String list : LISTS) {
            JsonArray found = new JsonArray();
            for (JsonElement element : call.store.where("property_" + list, "district_id", district)) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("feature_id").getAsString().equals(feature)
                        && (itemParam == null || item.get("item_id").getAsString().equals(call.param(itemParam)))) {
                    found.add(item);
                }
            }
            if (found.size() > 0) {
                reply.put(list, found);
            }
        }
        return reply;
    }

    private static Map<String, Object> reply(String key, JsonArray items) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error_code", "");
        if (key != null) {
            reply.put(key, items);
        }
        return reply;
    }
}

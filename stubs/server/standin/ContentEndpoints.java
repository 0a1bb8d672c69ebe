/*
 * Stand-in web service: the endpoints of one part of the app (see WebService). Stands in for the
 * content pages news.php, events.php, newsletter.php, e_services.php, enoc.php, about_us.php,
 * security_policy.php, vr.php and video_gallery.php; their data is in stubs/data/content.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    static void register(WebService service) {
        // news, events and e-services send start_index 0 for the first page, then the index
        // (counted from 0) of the first item they still lack; the newsletter sends a page number.
        service.route("news.php", call -> paged(call, "content_news", "news", false));
        service.route("events.php", call -> paged(call, "content_events", "events", false));
        service.route("e_services.php", call -> paged(call, "content_e_services", "e_services", false));
        service.route("newsletter.php", call -> paged(call, "content_newsletter", "newsletter", true));
        service.route("about_us.php", call -> call.store.object("content_about_us"));
        service.route("security_policy.php", call -> list(call, "content_security_policy", "security_policy"));
        service.route("vr.php", call -> list(call, "content_vr", "vr"));
        service.route("video_gallery.php", call -> list(call, "content_video_gallery", "video_gallery"));
        service.route("enoc.php", call -> call.store.object("content_enoc"));
    }

    /** The whole list under the reply's key, or an error when the list is empty. */
    private static Object list(WebService.Call call, String key, String name) {
        JsonArray items = call.store.list(key);
        if (items.size() == 0) {
            return WebService.error("1", "No records found");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(name, items);
        return reply;
    }

    /** One page of a list, newest first for sort "latest", with the pagination counts. */
    private static Object paged(WebService.Call call, String key, String name, boolean pageNumber) {
        String missing = call.missing("start_index", "per_page", "sort");
        if (missing != null) {
            return WebService.error("1", "Missing " + missing);
        }
        int perPage = call.number("per_page", 10);
        int start = call.number("start_index", 0);
        int offset = pageNumber ? start * perPage : start;
        List<JsonElement> items = new ArrayList<>();
        call.store.list(key).forEach(items::add);
        if (items.isEmpty()) {
            return WebService.error("1", "No records found");
        }
        if ("latest".equals(call.param("sort"))) {
            items.sort(Comparator.comparing((JsonElement item) ->
                    item.getAsJsonObject().get("date").getAsString()).reversed());
        }
        JsonArray all = new JsonArray();
        items.forEach(all::add);
        JsonArray page = call.store.page(all, offset, perPage);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("result_returned", page.size());
        pagination.addProperty("sort_by", call.param("sort"));
        pagination.addProperty("total_records", items.size());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(name, page);
        reply.put("pagination_info", pagination);
        return reply;
    }
}

/*
 * Stand-in web service: the endpoints of one part of the app (see WebService).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** Picture galleries, Al Andalus, country club, restaurants and golf (courses, timings, bookings, membership). */
final class GalleryEndpoints {

    private GalleryEndpoints() {
    }

    static void register(WebService service) {
        Store store = service.store;
        service.route("picture_gallery_folder.php", call -> reply("folder", store.list("gallery_folders")));
        service.route("picture_gallery.php", call -> folderPage(call, "gallery_pictures"));
        service.route("image_gallery.php", call -> reply("picture_gallery", store.list("gallery_pictures")));

        service.route("alandalus.php", call -> {
            JsonArray items = store.list("gallery_alandalus");
            JsonObject reply = reply("alandalus", items);
            reply.add("main_image", store.page(items, 0, 1));
            return reply;
        });
        service.route("alandalus_picture_gallery_folder.php", call -> reply("folder", store.list("gallery_alandalus_folders")));
        service.route("alandalus_picture_gallery.php", call -> folderPage(call, "gallery_alandalus_pictures"));

        // The header picture of a page is the first picture of its gallery.
        service.route("country_club.php", call -> withHeader(reply("country_club", store.list("gallery_country_club")),
                store.list("gallery_country_club_images")));
        service.route("country_club_image_gallery.php", call -> reply("images", store.list("gallery_country_club_images")));
        service.route("restaurants.php", call -> withHeader(reply("restaurants", store.list("gallery_restaurants")),
                store.list("gallery_restaurant_images")));
        service.route("restaurants_image_gallery.php", call -> reply("images", store.list("gallery_restaurant_images")));

        service.route("golf_picture_gallery_folder.php", call -> reply("folder", store.list("golf_folders")));
        service.route("golf_picture_gallery.php", call -> folderPage(call, "golf_pictures"));
        service.route("golf_image_gallery.php", call -> {
            if (call.missing("golf_id") != null) {
                return WebService.error("1", "Choose a golf course");
            }
            JsonArray pictures = store.where("golf_gallery", "golf_id", call.param("golf_id"));
            if (pictures.size() == 0) {
                return WebService.error("2", "No pictures for golf course " + call.param("golf_id"));
            }
            return reply("golf_gallery", pictures);
        });
        service.route("etpi_timings.php", call -> reply("etpi_timings", store.list("golf_etpi_timings")));
        service.route("t_booking.php", GalleryEndpoints::teeBooking);
        service.route("golf_membership_registration.php", GalleryEndpoints::membership);
        service.route("golf_membership_registration_form.php",
                call -> reply("Golf Membership Registration Form", store.list("golf_forms")));
        // Each form's file is served under the last segment of its url_path.
        for (JsonElement element : store.list("golf_forms")) {
            JsonObject form = element.getAsJsonObject();
            String url = form.get("url_path").getAsString();
            String title = form.get("title").getAsString();
            service.route(url.substring(url.lastIndexOf('/') + 1),
                    call -> "%PDF-1.4\n1 0 obj << /Title (" + title + ") >> endobj\ntrailer << /Info 1 0 R >>\n%%EOF\n");
        }
    }

    /** The pictures of the folder named by folder_name, from start_index on, per_page of them. */
    private static Object folderPage(WebService.Call call, String key) {
        if (call.missing("folder_name") != null) {
            return WebService.error("1", "Choose a folder");
        }
        JsonArray pictures = call.store.where(key, "folder_name", call.param("folder_name"));
        if (pictures.size() == 0) {
            return WebService.error("2", "No pictures in " + call.param("folder_name"));
        }
        return reply("picture_gallery", call.store.page(pictures, call.number("start_index", 0),
                call.number("per_page", pictures.size())));
    }

    private static Object teeBooking(WebService.Call call) {
        String missing = call.missing("first_name", "last_name", "email", "mobile_number", "course",
                "number_of_players", "date");
        if (missing != null) {
            return WebService.error("1", "Please give the " + missing.replace('_', ' '));
        }
        String member = call.param("member_id");
        if (call.missing("member_id") == null && call.store.where("golf_members", "member_id", member).size() == 0) {
            return WebService.error("2", "Member ID " + member + " is not known");
        }
        String course = call.param("course");
        if (call.store.where("golf_courses", "course", course).size() == 0) {
            return WebService.error("3", "There is no course " + course);
        }
        int players = call.number("number_of_players", 0);
        if (players < 1 || players > 4) {
            return WebService.error("4", "A tee time takes 1 to 4 players");
        }
        Date day = date(call.param("date"));
        if (day == null) {
            return WebService.error("5", "The date must be written yy-MM-dd");
        }
        if (day.before(today())) {
            return WebService.error("6", "Past dates cannot be booked");
        }
        call.store.keep("golf_tee_bookings", call.params);
        return message("Your tee time at " + course + " on " + call.param("date") + " for " + players
                + (players == 1 ? " player" : " players") + " is booked.");
    }

    private static Object membership(WebService.Call call) {
        String missing = call.missing("member", "family_name", "family_given_name", "family_date_of_birth",
                "family_playing_handicap", "family_company_name", "mobile", "email", "nationality", "residential_address");
        if (missing != null) {
            return WebService.error("1", "Please give the " + missing.replace('_', ' '));
        }
        if ("true".equals(call.param("member"))) {
            if (call.missing("member_number") != null) {
                return WebService.error("2", "Please give your membership number");
            }
            if (call.store.where("golf_members", "member_id", call.param("member_number")).size() == 0) {
                return WebService.error("3", "Membership number " + call.param("member_number") + " is not known");
            }
        }
        boolean chosen = false;
        for (JsonElement membership : call.store.list("golf_memberships")) {
            chosen |= "true".equals(call.param(membership.getAsJsonObject().get("key").getAsString()));
        }
        if (!chosen) {
            return WebService.error("4", "Please choose at least one membership");
        }
        Date born = date(call.param("family_date_of_birth"));
        if (born == null || born.after(today())) {
            return WebService.error("5", "The date of birth is not valid");
        }
        call.store.keep("golf_membership_registrations", call.params);
        return message("Thank you " + call.param("family_given_name") + " " + call.param("family_name")
                + ", your membership registration is received.");
    }

    private static JsonObject reply(String key, JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.add(key, items);
        return reply;
    }

    private static JsonObject withHeader(JsonObject reply, JsonArray pictures) {
        if (pictures.size() > 0) {
            reply.add("main_image", pictures.get(0).getAsJsonObject().get("image_url"));
        }
        return reply;
    }

    /** A success: no error_code, the message to show under error_message. */
    private static Map<String, Object> message(String text) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error_message", text);
        return reply;
    }

    /** The app's dates are written yy-MM-dd; null when the text is not such a date. */
    private static Date date(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}

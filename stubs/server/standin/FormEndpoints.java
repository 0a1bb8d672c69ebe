/*
 * Stand-in web service: the endpoints of one part of the app (see WebService).
 * Careers (careers text, vacancies, applying, jobseekers) and the forms (feedback, sales enquiry,
 * survey, maintenance, happiness meter, draw, complaints). Each form endpoint checks the fields it
 * is sent, answers with the app's error fields when one is wrong, and keeps the post otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FormEndpoints {

    static final String CAREERS = "forms_careers";
    static final String VACANCIES = "forms_vacancies";
    static final String JOBSEEKERS = "forms_jobseekers";
    static final String APPLICATIONS = "forms_applications";
    static final String CUSTOMER_FEEDBACK = "forms_customer_feedback";
    static final String SALES_ENQUIRIES = "forms_sales_enquiries";
    static final String SURVEYS = "forms_surveys";
    static final String MAINTENANCE = "forms_maintenance_requests";
    static final String MOODS = "forms_moods";
    static final String DRAW = "forms_draw_entries";
    static final String COMPLAINTS = "forms_complaints";

    /** The words the survey screen writes for one to five stars. */
    static final List<String> RATINGS = Arrays.asList("Poor", "Fair", "Normal", "Good", "Excellent");
    static final List<String> MOOD_WORDS = Arrays.asList("Happy", "Neutral", "Sad");

    private FormEndpoints() {
    }

    static void register(WebService service) {
        Store store = service.store;

        service.route("careers.php", call -> {
            JsonArray careers = store.list(CAREERS);
            if (careers.size() == 0) {
                return WebService.error("1", "No careers information yet");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("careers", careers);
            return reply;
        });

        // start_index counts pages from 0, as the vacancies screen sends it (0, then 1, 2, ...).
        service.route("show_vacancies.php", call -> {
            int perPage = call.number("per_page", 10);
            int page = call.number("start_index", 0);
            JsonArray all = sorted(store.list(VACANCIES), "date_of_job_posting", "latest".equals(call.param("sort")));
            JsonArray vacancies = store.page(all, page * perPage, perPage);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("result_returned", vacancies.size());
            info.put("sort_by", call.param("sort"));
            info.put("total_records", all.size());
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("pagination_info", info);
            reply.put("vacancies", vacancies);
            return reply;
        });

        service.route("job_apply.php", call -> {
            String missing = call.missing("job_reference_number", "email", "password");
            if (missing != null) {
                return WebService.error("1", "Missing " + missing);
            }
            if (store.where(VACANCIES, "job_reference_number", call.param("job_reference_number")).size() == 0) {
                return WebService.error("2", "No vacancy " + call.param("job_reference_number"));
            }
            JsonObject seeker = jobseeker(store, call.param("email"));
            if (seeker == null || !seeker.get("password").getAsString().equals(call.param("password"))) {
                return WebService.error("3", "Invalid e-mail or password");
            }
            store.keep(APPLICATIONS, call.params);
            return WebService.error("", "Thank you, " + seeker.get("first_name").getAsString()
                    + ". Your application for " + call.param("job_title") + " has been received.");
        });

        service.route("career_forgetpass.php", call -> {
            String email = call.param("email");
            if (call.missing("email") != null || jobseeker(store, email) == null) {
                return WebService.error("1", "No jobseeker is registered with " + email);
            }
            return WebService.error("", "Your password has been sent to " + email);
        });

        service.route("career_registrationV1.1.php", call -> {
            String missing = call.missing("first_name", "last_name", "email", "gender", "date_of_birth",
                    "nationality", "current_country", "current_address", "telephone", "mobile_number",
                    "highest_qualification", "major", "functional_area", "years_of_experience",
                    "expected_salary", "resume_summary", "resume_url1");
            if (missing != null) {
                return WebService.error("1", "Missing " + missing);
            }
            if (!email(call.param("email"))) {
                return WebService.error("2", "Invalid e-mail address");
            }
            for (int slot = 1; slot <= 5; slot++) {
                String resume = call.param("resume_url" + slot);
                if (resume != null && !resume.isEmpty() && !jpeg(resume)) {
                    return WebService.error("3", "Resume " + slot + " is not a JPEG picture");
                }
            }
            if (jobseeker(store, call.param("email")) != null) {
                return WebService.error("4", "A jobseeker is already registered with " + call.param("email"));
            }
            JsonObject seeker = store.keep(JOBSEEKERS, call.params);
            // The jobseeker's password is made here and mailed, as the form sends none.
            seeker.addProperty("password", Integer.toHexString((call.param("email") + store.list(JOBSEEKERS).size()).hashCode()));
            return WebService.error("", "Thank you for registering, " + call.param("first_name")
                    + ". Your password has been sent to " + call.param("email"));
        });

        service.route("feedback_customer.php", call -> form(store, call, CUSTOMER_FEEDBACK,
                "Thank you for your feedback, " + call.param("name"),
                new String[]{"name", "email", "mobile_number", "comment"}, "email", null));

        service.route("feedback_sales_enquiryV1.1.php", call -> {
            if ("yes".equals(call.param("customer")) && call.missing("username") != null) {
                return WebService.error("1", "Missing username");
            }
            return form(store, call, SALES_ENQUIRIES, "Thank you, " + call.param("name")
                            + ". Our sales team will call you at " + call.param("best_time_to_contact"),
                    new String[]{"name", "email", "mobile_number", "best_time_to_contact", "number_of_bedrooms",
                            "district_intrested", "property_type", "property_finance"}, "email", "mobile_number");
        });

        service.route("survey.php", call -> {
            for (String key : new String[]{"feel_and_look", "app_friendly", "features", "website", "our_service", "customer_service"}) {
                if (!RATINGS.contains(call.param(key))) {
                    return WebService.error("1", "Invalid rating for " + key + ": " + call.param(key));
                }
            }
            boolean contact = call.missing("email") == null;
            return form(store, call, SURVEYS, "Thank you for rating our app",
                    contact ? new String[]{"name", "mobile_number"} : new String[0], contact ? "email" : null, null);
        });

        service.route("maintenance_request.php", call -> form(store, call, MAINTENANCE,
                "Your maintenance request for villa " + call.param("villa_number") + " has been received",
                new String[]{"district", "email_address", "full_name", "phone_number", "villa_number",
                        "issue_summary", "issue_details"}, "email_address", "phone_number"));

        service.route("happytimes.php", call -> {
            if (call.missing("user_name") != null || !MOOD_WORDS.contains(call.param("user_mood"))) {
                return WebService.error("1", "Invalid mood " + call.param("user_mood"));
            }
            store.keep(MOODS, call.params);
            return WebService.error("", "Thank you, " + call.param("user_name") + ". We noted that you feel "
                    + call.param("user_mood").toLowerCase());
        });

        service.route("draw.php", call -> {
            if (store.where(DRAW, "email", call.param("email")).size() > 0) {
                return WebService.error("1", call.param("email") + " has already entered the draw");
            }
            return form(store, call, DRAW, "Good luck, " + call.param("name") + "! You have entered the draw",
                    new String[]{"name", "email", "mobile_number", "nationality"}, "email", "mobile_number");
        });

        service.route("complaint_registration.php", call -> {
            String missing = call.missing("name", "customer_id", "unit", "requester_name", "requester_mobile",
                    "nature", "comments", "complaint_status");
            if (missing != null) {
                return WebService.error("1", "Missing " + missing);
            }
            JsonObject complaint = store.keep(COMPLAINTS, call.params);
            String number = "C" + (1000 + store.list(COMPLAINTS).size());
            complaint.addProperty("complaint_no", number);
            return WebService.error("", "Complaint " + number + " registered");
        });
    }

    /** Checks the required fields, the e-mail and phone formats, then keeps the post. */
    private static Object form(Store store, WebService.Call call, String key, String thanks, String[] required,
                               String emailKey, String phoneKey) {
        String missing = call.missing(required);
        if (missing != null) {
            return WebService.error("1", "Missing " + missing);
        }
        if (emailKey != null && !email(call.param(emailKey))) {
            return WebService.error("2", "Invalid e-mail address");
        }
        if (phoneKey != null && !call.param(phoneKey).matches("\\+?[0-9 ]{7,15}")) {
            return WebService.error("3", "Invalid phone number");
        }
        store.keep(key, call.params);
        return WebService.error("", thanks);
    }

    private static boolean email(String value) {
        return value != null && value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean jpeg(String base64) {
        try {
            byte[] bytes = Base64.getDecoder().decode(base64);
            return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static JsonObject jobseeker(Store store, String email) {
        JsonArray found = store.where(JOBSEEKERS, "email", email);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** A copy of the list ordered by a text field, newest (largest) first when latest. */
    private static JsonArray sorted(JsonArray items, String field, boolean latest) {
        List<JsonElement> list = new java.util.ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> a.getAsJsonObject().get(field).getAsString().compareTo(b.getAsJsonObject().get(field).getAsString()));
        if (latest) {
            java.util.Collections.reverse(list);
        }
        JsonArray copy = new JsonArray();
        list.forEach(copy::add);
        return copy;
    }
}

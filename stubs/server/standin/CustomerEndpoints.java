/*
 * Stand-in web service: the endpoints of one part of the app (see WebService).
 * Customer account: the portal's Authentication and CustomerInfo web methods (login, change and forgot
 * password, dues, payment history) and the PHP pages for registration and logout. Every portal call is
 * checked as the portal does: SecureHash must be the app's MD5Generator.md5 of the customer ID sent.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrerio.volley.error.MD5Generator;

import java.util.Map;

final class CustomerEndpoints {

    private static final String ACCOUNTS = "customer_accounts";

    private CustomerEndpoints() {
    }

    static void register(WebService service) {
        service.route("authenticateUser", call -> {
            Map<String, Object> refused = refused(call, "CustomerID", "Password");
            if (refused != null) {
                return refused;
            }
            JsonObject account = account(call, "CustomerID");
            if (!account.get("Password").getAsString().equals(call.param("Password"))) {
                return WebService.portal("1", "Invalid Customer ID or Password");
            }
            JsonArray details = new JsonArray();
            for (JsonElement property : account.getAsJsonArray("Properties")) {
                JsonObject detail = new JsonObject();
                detail.add("Customer_ID", account.get("Customer_ID"));
                detail.add("Customer_Name", account.get("Customer_Name"));
                detail.add("Property_Code", property);
                details.add(detail);
            }
            Map<String, Object> reply = WebService.portal("0", "Login successful");
            reply.put("CustomerDetail", details);
            return reply;
        });
        service.route("changeUserPassword", call -> {
            Map<String, Object> refused = refused(call, "CustomerID", "OldPassword", "NewPassword");
            if (refused != null) {
                return refused;
            }
            JsonObject account = account(call, "CustomerID");
            if (!account.get("Password").getAsString().equals(call.param("OldPassword"))) {
                return WebService.portal("1", "Old password is incorrect");
            }
            account.addProperty("Password", call.param("NewPassword"));
            return WebService.portal("0", "Password changed successfully");
        });
        service.route("forgotUserPassword", call -> {
            Map<String, Object> refused = refused(call, "UserID");
            return refused != null ? refused
                    : WebService.portal("0", "Your password has been sent to your registered email address");
        });
        service.route("getCustomerDue", call -> {
            Map<String, Object> refused = refused(call, "CustomerID");
            if (refused != null) {
                return refused;
            }
            Map<String, Object> reply = WebService.portal("0", "Success");
            reply.put("CustomerDueInvoices", call.store.where("customer_dues", "Customer_ID", call.param("CustomerID")));
            return reply;
        });
        service.route("getCustomerPaymentHistory", call -> {
            Map<String, Object> refused = refused(call, "CustomerID", "PropertyCode");
            if (refused != null) {
                return refused;
            }
            JsonArray payments = new JsonArray();
            for (JsonElement payment : call.store.where("customer_payments", "Customer_ID", call.param("CustomerID"))) {
                if (payment.getAsJsonObject().get("Property_Code").getAsString().equalsIgnoreCase(call.param("PropertyCode"))) {
                    payments.add(payment);
                }
            }
            Map<String, Object> reply = WebService.portal("0", "Success");
            reply.put("Transaction_History", payments);
            return reply;
        });
        service.route("vju_register.php", call -> {
            String missing = call.missing("customer_id", "username", "firstname", "lastname", "email",
                    "mobile_number", "security_question", "security_answer");
            if (missing != null) {
                return WebService.error("1", missing + " is required");
            }
            if (call.store.where(ACCOUNTS, "Customer_ID", call.param("customer_id")).size() == 0) {
                return WebService.error("2", "Unknown Customer ID");
            }
            if (call.store.where("customer_users", "username", call.param("username")).size() > 0) {
                return WebService.error("3", "Username already taken");
            }
            call.store.keep("customer_users", call.params);
            return WebService.error("", "Registration successful. Your login details will be sent to your email");
        });
        service.route("logout.php", call -> call.missing("customer_id") != null
                ? WebService.error("1", "customer_id is required")
                : WebService.error("", "Logged out successfully"));
    }

    /**
     * The portal's refusal of a call, or null: a field missing, a SecureHash that is not the one of the
     * customer ID under idKey, or a customer it does not know.
     */
    private static Map<String, Object> refused(WebService.Call call, String idKey, String... fields) {
        String missing = call.missing("SecureHash", idKey);
        if (missing == null) {
            missing = call.missing(fields);
        }
        if (missing != null) {
            return WebService.portal("1", missing + " is required");
        }
        if (!MD5Generator.md5(call.param(idKey)).equalsIgnoreCase(call.param("SecureHash"))) {
            return WebService.portal("2", "Invalid SecureHash");
        }
        return account(call, idKey) == null ? WebService.portal("3", "Invalid Customer ID") : null;
    }

    private static JsonObject account(WebService.Call call, String idKey) {
        JsonArray found = call.store.where(ACCOUNTS, "Customer_ID", call.param(idKey));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }
}

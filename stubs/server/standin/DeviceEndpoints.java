/*
 * Stand-in web service: device registration for push messages (app_install.php). Each device is kept
 * once, by its unique identifier; a later registration of the same device replaces its token.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    static void register(WebService service) {
        service.route("app_install.php", call -> {
            String missing = call.missing("device_token", "device_name", "device_version", "unique_identifier");
            if (missing != null) {
                return WebService.error("1", "Missing " + missing);
            }
            JsonArray devices = call.store.list("devices");
            for (int i = 0; i < devices.size(); i++) {
                JsonElement id = devices.get(i).getAsJsonObject().get("unique_identifier");
                if (id != null && id.getAsString().equals(call.param("unique_identifier"))) {
                    devices.remove(i);
                    break;
                }
            }
            call.store.keep("devices", call.params);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("message", "Device registered");
            reply.put("devices", devices.size());
            return reply;
        });
    }
}

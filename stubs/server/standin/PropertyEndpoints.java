/*
 * Stand-in web service: the endpoints of one part of the app (see WebService).
 */
package standin;

final class PropertyEndpoints {

    private PropertyEndpoints() {
    }

    static void register(WebService service) {
    }
}

/*
 * Stand-in web service: the endpoints of one part of the app (see WebService).
 */
package standin;

final class GalleryEndpoints {

    private GalleryEndpoints() {
    }

    static void register(WebService service) {
    }
}

package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, for work done on other threads (Volley, AsyncTask). */
public final class Wait {

    private Wait() {
    }

    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /** Waits until the view shows a picture that the stand-in served (64x48), not the image loader's 48x48 stub. */
    public static void untilServedPicture(String what, ImageView view) {
        until(what, () -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 64
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 48);
    }
}

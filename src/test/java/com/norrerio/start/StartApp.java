/*
 * Chains the activities by hand. The launcher class is loaded by name from the launcher intent,
 * and the test polls until that activity is finishing. Home is then built from the intent it
 * started and made visible so the window has a size to draw. Output is printed, not asserted, so
 * the run fails only on an exception such as a view or started intent that is not found.
 */
package com.norrerio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.WebService;
import testsupport.Wait;

/**
 * Starts the app as a person would (README: `mvn test -Dtest=StartApp`): the launcher activity from
 * the manifest's launcher intent, with the app's web service pointed at the stand-in server, on to
 * home; prints what home shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WebService server = WebService.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Loading the class named by the intent makes the run follow whichever activity the
            // manifest marks as launcher.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
            System.out.println("Started " + splash.getClass().getName() + ", web service at " + server.base());
            // The launcher hands over later, so the test polls until it is finishing before
            // reading the intent it started.
            Wait.until("the start screen to hand over", splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Opened " + next.getComponent().getClassName());

            // The window needs a non-zero size for the drawing below, since Bitmap.createBitmap
            // rejects a width or height of 0.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
            TextView title = home.getSupportActionBar().getCustomView().findViewById(R.id.title_bar);
            System.out.println("Title: " + title.getText());
            for (int id : new int[] {R.id.home_social, R.id.home_community, R.id.home_property, R.id.home_club,
                    R.id.home_general}) {
                System.out.println("Tile: " + ((TextView) home.findViewById(id)).getText());
            }
            System.out.println("Panel: " + ((TextView) home.findViewById(R.id.sliding_profile_name)).getText());
            ExpandableListAdapter menu = ((ExpandableListView) home.findViewById(R.id.sliding_listview))
                    .getExpandableListAdapter();
            for (int group = 0; group < menu.getGroupCount(); group++) {
                // Group headers come from DbUtil.getGroupMenu at the same index as the adapter's
                // groups. A group with two entries prints as "Menu header: first, second".
                StringBuilder line = new StringBuilder("Menu " + DbUtil.getGroupMenu(app).get(group) + ":");
                for (int child = 0; child < menu.getChildrenCount(group); child++) {
                    line.append(child == 0 ? " " : ", ").append(childName(menu.getChild(group, child)));
                }
                System.out.println(line);
            }

            View window = home.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // The native graphics mode set on the class lets this draw produce real pixels for the
            // PNG.
            window.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the file lands in target only when
            // the run starts from the project root.
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen drawn to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static String childName(Object child) {
        // Favorite entries print their name, and anything else prints through String.valueOf,
        // which gives "null" for null.
        return child instanceof Favorite ? ((Favorite) child).getName() : String.valueOf(child);
    }
}

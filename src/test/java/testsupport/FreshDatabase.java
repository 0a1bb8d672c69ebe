package testsupport;

import com.norrerio.db.DbHelper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Gives every test its own favourites database: the app keeps one helper for the process, and each
 * test is a fresh install with its own data folder.
 */
public final class FreshDatabase implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (DbHelper.dbHelper != null) {
            DbHelper.dbHelper.close();
            DbHelper.dbHelper = null;
        }
    }
}

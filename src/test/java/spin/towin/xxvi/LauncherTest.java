/*
 * Asks the package manager for this package's launcher activities and expects exactly four: the
 * share screen and the three game screens. It starts each game screen and checks that a dialog
 * shows at first and is gone after 3.5 s of idling. Then it starts the share screen, which has no
 * such check.
 */
package spin.towin.xxvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void eachScreenIsALauncherStartWithItsLoadingHud() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("spin.towin.xxvi");
        Set<String> starts = new HashSet<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            starts.add(info.activityInfo.name);
        }
        assertEquals(4, starts.size());
        assertTrue(starts.contains(Activity_Share.class.getName()));

        for (Class<? extends android.app.Activity> screen : new Class[]{Activity_Spin.class, Activity_MatchMachine.class, Activity_Scratch.class}) {
            assertTrue(starts.contains(screen.getName()));
            Screens.start(screen);
            // Right after start, the latest dialog is the one the screen opened while loading.
            Dialog hud = ShadowDialog.getLatestDialog();
            assertTrue(hud.isShowing());
            Screens.idle(3500);
            assertFalse(hud.isShowing());
        }
        Screens.start(Activity_Share.class);
    }
}

/*
 * Drives the spin wheel screen. The sector under the pointer when the wheel stops is the prize; OK
 * credits it and starts the 5-second wait, and the counts survive a restart. Further tests cover
 * tapping OK while offline, running out of spins, and watching online and offline. A media info
 * provider records every sound the screen creates.
 */
package spin.towin.xxvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static spin.towin.xxvi.Screens.dialog;
import static spin.towin.xxvi.Screens.idle;
import static spin.towin.xxvi.Screens.points;
import static spin.towin.xxvi.Screens.tap;
import static spin.towin.xxvi.Screens.text;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /** Spins until the wheel stops and answers the points of the sector under the pointer. */
    private static int spin(Activity_Spin screen) {
        screen.btnSpin.performClick();
        idle(8000);
        return sectorUnderPointer(screen);
    }

    /** Twelve 30-degree sectors, "01" centred on the pointer, rising against the wheel's turn. */
    private static int sectorUnderPointer(Activity_Spin screen) {
        // Turns the wheel's rotation into the pointer's angle on the wheel. Sector 1 spans
        // rotations -15 to 15 degrees: degree 0 gives pointer 360, (345 floorDiv 30) + 1 = 12, and
        // 12 mod 12 + 1 = 1. Degree 30 gives pointer 330, 10 + 1 = 11, so sector 12.
        int pointer = 360 - screen.degree % 360;
        return Math.floorMod(Math.floorDiv(pointer - 15, 30) + 1, 12) + 1;
    }

    @Test
    public void spinScoresTheSectorAndAddToWalletCreditsItThenWaits() {
        List<DataSource> sounds = new ArrayList<>();
        // Every media source created is recorded, and each one is given 100 ms of media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        Activity_Spin screen = Screens.start(Activity_Spin.class);
        assertEquals("Spin Left : 10", screen.tvSpinLeft.getText().toString());
        assertEquals("Points : 0", points(screen));

        assertTrue(sounds.isEmpty());
        screen.btnSpin.performClick();
        // The button bounce uses the app's own bounce interpolator.
        assertTrue(screen.btnSpin.getAnimation().getInterpolator() instanceof Activity_MyBounceInterpolator);
        idle(3000);
        screen.onBackPressed();
        assertFalse("back is ignored mid-spin", screen.isFinishing());
        idle(5000);
        assertFalse("the spin and dialog sounds play", sounds.isEmpty());
        int won = sectorUnderPointer(screen);

        AlertDialog win = dialog();
        assertEquals("You got " + won + " coins!", text(win, R.id.tvDescription));
        assertEquals("9", Activity_Limit.getSpin());
        assertEquals("1", Activity_Limit.getSpinCount());
        assertEquals("Spin Left : 9", screen.tvSpinLeft.getText().toString());

        tap(win, R.id.free_btnOk);
        assertEquals("Points : " + won, points(screen));
        // Right after OK, the 5000 ms left round up to "05".
        assertEquals("Time Left : 05", Activity_Spin.tvTimeLeft.getText().toString());
        screen.btnSpin.performClick();
        assertEquals("Wait", shadowOf(dialog()).getTitle().toString());
        idle(5000);
        assertEquals("Time Left : 00", Activity_Spin.tvTimeLeft.getText().toString());

        // A new screen reads the same stored spins and points.
        Activity_Spin again = Screens.start(Activity_Spin.class);
        assertEquals("Spin Left : 9", again.tvSpinLeft.getText().toString());
        assertEquals("Points : " + won, points(again));
    }

    @Test
    public void addToWalletOfflineCreditsNothing() {
        Activity_Spin screen = Screens.start(Activity_Spin.class);
        // Going offline after start still spends the spin, but OK then credits nothing and shows a
        // toast.
        Screens.offline();
        spin(screen);
        tap(dialog(), R.id.free_btnOk);
        assertEquals("Please Check Your Internet", ShadowToast.getTextOfLatestToast());
        assertEquals("Points : 0", points(screen));
        assertEquals("9", Activity_Limit.getSpin());
    }

    @Test
    public void lastSpinOpensOutOfSpinsAndWatchPaysAndRestores() {
        Activity_Limit.editorString("spin", "1");
        Activity_Spin screen = Screens.start(Activity_Spin.class);
        int won = spin(screen);
        assertEquals("0", Activity_Limit.getSpin());
        tap(dialog(), R.id.free_btnOk);
        idle(6000);

        // After the last spin and the wait, pressing spin opens the out-of-spins dialog with its
        // watch button.
        screen.btnSpin.performClick();
        tap(dialog(), R.id.free_btnWatch);
        assertEquals("Points : " + (won + 50), points(screen));
        assertEquals("Spin Left : 10", screen.tvSpinLeft.getText().toString());
    }

    @Test
    public void watchOfflineRestoresSpinsOnly() {
        // Offline, watching refills the spins to 10 but pays no points.
        Activity_Limit.editorString("spin", "0");
        Activity_Spin screen = Screens.start(Activity_Spin.class);
        Screens.offline();
        screen.btnSpin.performClick();
        tap(dialog(), R.id.free_btnWatch);
        assertEquals("Only Spin Added:Video Ad Not Loaded", ShadowToast.getTextOfLatestToast());
        assertEquals("Points : 0", points(screen));
        assertEquals("Spin Left : 10", screen.tvSpinLeft.getText().toString());
    }
}

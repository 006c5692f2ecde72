package spin.towin.xxvi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Starts screens as the host does and reads what they show. */
final class Screens {

    /** With the choreographer paused, animations take their real time as the looper idles; the first frames lay the screen out. */
    static <T extends Activity> T start(Class<T> screen) {
        ShadowChoreographer.setPaused(true);
        // The same launcher intent a home screen would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), screen);
        // setup() runs the activity through create, start, resume and visible.
        T started = Robolectric.buildActivity(screen, launcher).setup().get();
        // Two frames, so the screen is laid out before the test reads it.
        idle(30);
        return started;
    }

    /** Idles in frame-sized steps, so that the paused choreographer draws every frame. */
    static void idle(long millis) {
        // idle(100) runs six 15 ms steps and then one of 10 ms.
        for (long idled = 0; idled < millis; idled += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(15, millis - idled)));
        }
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // No active network is what the screens treat as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static AlertDialog dialog() {
        // The most recent alert dialog, even if already dismissed, or null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void tap(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Lets the tap's handlers and any dialogs or animations it starts run.
        idle(100);
    }

    static String points(Activity screen) {
        // Reads the subtitle that Activity_Limit.toolbar writes as "Points : N".
        return ((androidx.appcompat.app.AppCompatActivity) screen).getSupportActionBar().getSubtitle().toString();
    }
}

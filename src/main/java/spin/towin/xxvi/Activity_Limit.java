package spin.towin.xxvi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The app: keeps the wallet (points) and the spin, slot and scratch allowances with their counts
 * in SharedPreferences, and gives every screen its bar, common dialog, sounds and button bounce.
 */
public class Activity_Limit extends Application {

    /** The allowances a refill restores, and that hold before anything is stored. */
    public static final String SPIN = "10";
    public static final String SLOT = "10";
    public static final String SCRATCH = "10";

    /**
     * Set in onCreate, so every static member below needs the application to have been created
     * first; before that, preferences is null and any read throws NullPointerException.
     */
    private static Context context;
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        preferences = getSharedPreferences("wallet", MODE_PRIVATE);
    }

    /**
     * Allowances and counts are stored as decimal strings; until a key is first written, the
     * constant above or "0" is returned.
     */
    public static String getSpin() {
        return preferences.getString("spin", SPIN);
    }

    public static String getSlot() {
        return preferences.getString("slot", SLOT);
    }

    public static String getScratch() {
        return preferences.getString("scratch", SCRATCH);
    }

    public static String getSpinCount() {
        return preferences.getString("spinCount", "0");
    }

    public static String getSlotCount() {
        return preferences.getString("slotCount", "0");
    }

    public static String getScratchCount() {
        return preferences.getString("scratchCount", "0");
    }

    public static void editorString(String key, String value) {
        // commit() writes to disk before returning, so the value survives even if the process ends
        // right after.
        preferences.edit().putString(key, value).commit();
    }

    public static void addPoint(int point) {
        // Reads, adds and writes back: a stored "15" with point 10 becomes "25". A stored value
        // that is not a number makes parseInt throw.
        editorString("point", String.valueOf(getPoint() + point));
    }

    private static int getPoint() {
        return Integer.parseInt(preferences.getString("point", "0"));
    }

    /** Shows the screen's title and the current point total in its bar. */
    public static void toolbar(Activity activity, String title) {
        // The activity must be an AppCompatActivity whose theme gives it an action bar; otherwise
        // the cast or bar.setTitle throws.
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        bar.setTitle(title);
        bar.setSubtitle("Points : " + getPoint());
    }

    public static void dialogCommon(Activity activity, String title, String message) {
        musicPlayer(R.raw.dialog);
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Plays a raw sound; where the player cannot be made, nothing plays. */
    public static void musicPlayer(int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        // Each sound gets its own player, kept nowhere else, which frees itself when the sound
        // ends.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        player.start();
    }

    public static void bounceClick(View view) {
        // Grows from 80% to full size around the view's centre, over 500 ms, shaped by the bounce
        // interpolator with 0.2 and 20.
        Animation bounce = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounce.setDuration(500);
        bounce.setInterpolator(new Activity_MyBounceInterpolator(0.2, 20));
        view.startAnimation(bounce);
    }
}

/*
 * Builds three 5-second CountDownTimers that tick once a second. Each timer writes the whole
 * seconds left into the static tvTimeLeft of the spin, slot or scratch screen, so that view must
 * exist while the timer runs. The scratch timer also hides the card behind a wait message and
 * keeps isScratchTimerRunning set. When it finishes, it brings back a freshly covered card, or the
 * watch prompt if no scratches are left. Callers start the timers they are given.
 */
package spin.towin.xxvi;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The 5-second waits after a win: each timer writes "Time Left : 0N" into its screen's
 * tvTimeLeft and "Time Left : 00" at the end, the text the spin buttons wait for.
 */
public class Activity_Timer {

    private static final long WAIT = 5000;

    /**
     * Set in each onTick and cleared in onFinish; nothing sets it when the timer is created.
     */
    public static boolean isScratchTimerRunning = false;

    public static CountDownTimer timerSpin() {
        return new CountDownTimer(WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTimeLeft(Activity_Spin.tvTimeLeft, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTimeLeft(Activity_Spin.tvTimeLeft, 0);
            }
        };
    }

    public static CountDownTimer timerSlot() {
        return new CountDownTimer(WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTimeLeft(Activity_MatchMachine.tvTimeLeft, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTimeLeft(Activity_MatchMachine.tvTimeLeft, 0);
            }
        };
    }

    /** While it runs the card is hidden behind a wait message; after it a covered card or the watch prompt shows. */
    public static CountDownTimer timerScratch() {
        return new CountDownTimer(WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isScratchTimerRunning = true;
                showTimeLeft(Activity_Scratch.tvTimeLeft, millisUntilFinished);
                // The card and the watch button are hidden again on every tick, not just on the
                // first one.
                Activity_Scratch.scratchCardView.setVisibility(View.GONE);
                Activity_Scratch.btnWatch.setVisibility(View.GONE);
                Activity_Scratch.tvMessage.setText("Please wait for 5 seconds.");
                Activity_Scratch.llMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                isScratchTimerRunning = false;
                showTimeLeft(Activity_Scratch.tvTimeLeft, 0);
                // The card is covered before any branch, so the next card starts unscratched even
                // while the watch prompt is showing.
                Activity_Scratch.scratchCardView.cover();
                // The allowance is stored as a string, so no scratches left means the text "0".
                if (Activity_Limit.getScratch().equals("0")) {
                    Activity_Scratch.tvMessage.setText("Watch full video ad to get 50 coins and more scratch.");
                    Activity_Scratch.btnWatch.setVisibility(View.VISIBLE);
                } else {
                    Activity_Scratch.scratchCardView.setVisibility(View.VISIBLE);
                    Activity_Scratch.llMessage.setVisibility(View.GONE);
                }
            }
        };
    }

    private static void showTimeLeft(TextView tvTimeLeft, long millisUntilFinished) {
        // Rounds up to whole seconds: 4999 ms gives (4999 + 999) / 1000 = 5, shown as "05"; 4000
        // ms gives 4; 0 gives "00".
        tvTimeLeft.setText(String.format(Locale.US, "Time Left : %02d", (millisUntilFinished + 999) / 1000));
    }
}

/*
 * Drives the scratch screen with made-up touch events on the static scratchCardView. A short
 * stroke wins nothing; a zigzag over the whole card wins the prize shown in tvPoint and spends one
 * scratch. The 5-second wait then hides the card and brings it back covered. The second test runs
 * out of scratches and uses the watch prompt to refill them. The wallet persists through
 * SharedPreferences between starts within a test.
 */
package spin.towin.xxvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static spin.towin.xxvi.Screens.dialog;
import static spin.towin.xxvi.Screens.idle;
import static spin.towin.xxvi.Screens.points;
import static spin.towin.xxvi.Screens.tap;
import static spin.towin.xxvi.Screens.text;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    /** One finger stroke through the given points, as fractions of the card's size. */
    private static void stroke(float... fractions) {
        View card = Activity_Scratch.scratchCardView;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < fractions.length; i += 2) {
            // Values come in x, y pairs: the first pair is the down event, the last pair is the up
            // event, and any between are moves. All events share one time stamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == fractions.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down, action, fractions[i] * card.getWidth(), fractions[i + 1] * card.getHeight(), 0);
            card.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(100);
    }

    /** Zigzags over the whole card. */
    private static void scratchAll() {
        // Five horizontal passes a quarter of the card apart, joined by the diagonals between
        // them.
        stroke(0, 0, 1, 0, 0, 0.25f, 1, 0.25f, 0, 0.5f, 1, 0.5f, 0, 0.75f, 1, 0.75f, 0, 1, 1, 1);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void scratchingMostOfTheCardWinsThePrizeUnderIt() {
        Activity_Scratch screen = Screens.start(Activity_Scratch.class);
        // A stroke at one tenth of the height, from one to two tenths across, touches only a few
        // of the 400 cells.
        stroke(0.1f, 0.1f, 0.2f, 0.1f);
        assertNull("a short stroke wins nothing", dialog());

        // The prize is read before scratching, with its " Cn" suffix removed.
        String prize = screen.tvPoint.getText().toString().replace(" Cn", "");
        scratchAll();
        assertEquals("You got " + prize + " coins!", text(dialog(), R.id.tvDescription));
        assertEquals("9", Activity_Limit.getScratch());
        assertEquals("1", Activity_Limit.getScratchCount());
        assertEquals("Scratch Left : 9", screen.tvScratchLeft.getText().toString());

        idle(5500); // the card draws its next prize while the dialog is open
        tap(dialog(), R.id.free_btnOk);
        assertEquals("Points : " + prize, points(screen));
        // The wait starts when OK is tapped, so the card is hidden right after it; after another 6
        // s it is shown again.
        assertTrue("the card is hidden during the wait", !shown(Activity_Scratch.scratchCardView) && shown(Activity_Scratch.llMessage));
        idle(6000);
        assertTrue(shown(Activity_Scratch.scratchCardView) && !shown(Activity_Scratch.llMessage));
        stroke(0.1f, 0.1f, 0.2f, 0.1f);
        // The latest dialog is still the dismissed win dialog, so no new win came from the fresh
        // cover.
        assertTrue("the card is covered again", !dialog().isShowing());
    }

    @Test
    public void withNoScratchesLeftTheWatchPromptRestoresThem() {
        Activity_Limit.editorString("scratch", "1");
        Activity_Scratch screen = Screens.start(Activity_Scratch.class);
        String prize = screen.tvPoint.getText().toString().replace(" Cn", "");
        scratchAll();
        tap(dialog(), R.id.free_btnOk);
        // Restarting during the wait and scratching again spends nothing, because the one scratch
        // was already used.
        screen = Screens.start(Activity_Scratch.class);
        scratchAll();
        assertEquals("a card opened during the wait wins nothing", "0", Activity_Limit.getScratch());
        idle(6000);
        assertEquals("Watch full video ad to get 50 coins and more scratch.", Activity_Scratch.tvMessage.getText().toString());
        assertTrue(shown(Activity_Scratch.btnWatch) && !shown(Activity_Scratch.scratchCardView));

        Activity_Scratch.btnWatch.performClick();
        idle(100);
        // Watching pays 50 on top of the first prize and refills the scratches to 10.
        assertEquals("Points : " + (Integer.parseInt(prize) + 50), points(screen));
        assertEquals("Scratch Left : 10", screen.tvScratchLeft.getText().toString());
        assertTrue(shown(Activity_Scratch.scratchCardView) && !shown(Activity_Scratch.llMessage));
    }
}

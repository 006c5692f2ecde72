/*
 * Plays the slot screen: a real spin scores whatever the wheels stop on, and forced wheel
 * positions check the payouts of 10 for three equal, 5 for a pair and nothing otherwise. Each spin
 * spends one slot and starts the wait, and when the slots run out the watch option refills them.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotTest {

    /** Spins, and sets the wheels to the given items before the third wheel's scroll ends. */
    private static void spin(Activity_MatchMachine screen, int first, int second, int third) {
        screen.btnSpin.performClick();
        // At 6900 ms the third wheel is still scrolling, so the positions set next are the ones
        // read when it stops; the extra 1000 ms lets the spin finish.
        idle(6900);
        screen.getWheel(R.id.free_wheelView1).setCurrentItem(first);
        screen.getWheel(R.id.free_wheelView2).setCurrentItem(second);
        screen.getWheel(R.id.free_wheelView3).setCurrentItem(third);
        idle(1000);
    }

    @Test
    public void aSpinEndsWithTheScoreOfTheThreeWheelsAndSpendsOneSlot() {
        Activity_MatchMachine screen = Screens.start(Activity_MatchMachine.class);
        Activity_WheelView third = screen.getWheel(R.id.free_wheelView3);
        screen.btnSpin.performClick();
        idle(3000);
        // wheelScrolled is true mid-spin and false once the wheels stop.
        assertTrue(screen.wheelScrolled);
        screen.onBackPressed();
        assertFalse("back is ignored mid-scroll", screen.isFinishing());
        idle(5000);
        assertFalse(screen.wheelScrolled);
        assertEquals("9", Activity_Limit.getSlot());
        assertEquals("1", Activity_Limit.getSlotCount());
        assertEquals("Spin Left : 9", screen.tvSlotLeft.getText().toString());
        int n1 = screen.getWheel(R.id.free_wheelView1).getCurrentItem();
        int n2 = screen.getWheel(R.id.free_wheelView2).getCurrentItem();
        int n3 = third.getCurrentItem();
        // The expected text follows the real stop positions: all three equal pays 10, any pair
        // pays 5, and anything else shows the better-luck message.
        String expected = n1 == n2 && n2 == n3 ? "You got 10 coins!" : n1 == n2 || n1 == n3 || n2 == n3 ? "You got 5 coins!" : "Better luck next time!";
        assertEquals(expected, text(dialog(), R.id.tvDescription));

        tap(dialog(), R.id.free_btnOk);
        screen.btnSpin.performClick();
        // Spinning right after OK gives the Wait dialog, because the 5-second timer is running.
        assertEquals("Wait", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void threeEqualPayTenAPairPaysFiveOtherwiseOoops() {
        Activity_MatchMachine screen = Screens.start(Activity_MatchMachine.class);
        spin(screen, 2, 2, 2);
        assertEquals("You got 10 coins!", text(dialog(), R.id.tvDescription));
        tap(dialog(), R.id.free_btnOk);
        assertEquals("Points : 10", points(screen));
        // Idles past the wait so that the next spin is allowed.
        idle(6000);

        spin(screen, 4, 1, 4);
        assertEquals("You got 5 coins!", text(dialog(), R.id.tvDescription));
        tap(dialog(), R.id.free_btnOk);
        assertEquals("Points : 15", points(screen));
        idle(6000);

        spin(screen, 0, 1, 3);
        assertEquals("Ooops", text(dialog(), R.id.free_tvTitle));
        tap(dialog(), R.id.free_btnOk);
        assertEquals("Points : 15", points(screen));
        // The loss left the points at 15, and all three spins were counted.
        assertEquals("3", Activity_Limit.getSlotCount());
    }

    @Test
    public void lastSlotOpensOutOfSlotsAndWatchRestoresTheSlots() {
        Activity_Limit.editorString("slot", "1");
        // The spin allowance is set too, so the "Spin Left" label has to show the slot count of 0
        // rather than 3.
        Activity_Limit.editorString("spin", "3");
        Activity_MatchMachine screen = Screens.start(Activity_MatchMachine.class);
        spin(screen, 0, 1, 3);
        assertEquals("Spin Left : 0", screen.tvSlotLeft.getText().toString());
        tap(dialog(), R.id.free_btnWatch);
        // Starting from 0 points after the loss, watching pays 50 and refills the slots to 10.
        assertEquals("Points : 50", points(screen));
        assertEquals("Spin Left : 10", screen.tvSlotLeft.getText().toString());
    }
}

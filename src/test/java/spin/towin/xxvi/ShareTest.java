/*
 * Taps invite on the share screen and checks that the next started activity is a chooser wrapping
 * a plain-text share.
 */
package spin.towin.xxvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void inviteOpensAChooserWithTheStoreLinkOfThisApp() {
        Activity_Share screen = Screens.start(Activity_Share.class);
        screen.btnInviteFriend.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text must hold the store details path for this package's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=spin.towin.xxvi"));
    }
}

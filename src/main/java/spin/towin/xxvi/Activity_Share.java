/*
 * Shows an invite screen. A banner ad loads into banner_container, the toolbar title is set
 * through Activity_Limit, and the invite button opens a system chooser to share a plain-text
 * message with a Play Store link to this app's package. The banner is released in onDestroy.
 */
package spin.towin.xxvi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Activity_Share extends AppCompatActivity {

    public Activity activity;
    public TextView btnInviteFriend;

    private AdView bannerAdView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        // The banner is built in code and added to banner_container. Its listener callbacks are
        // all empty, so a failed load only leaves the container without a visible ad.
        bannerAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAdView.loadAd();

        Activity_Limit.toolbar(activity, getResources().getString(R.string.inviteFriends));

        btnInviteFriend = findViewById(R.id.free_btnInviteFriend);
        btnInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Activity_Limit.bounceClick(btnInviteFriend);

                // An implicit ACTION_SEND of type text/plain is built, so any installed app that
                // accepts plain text can receive the subject and message.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Spin To Win");
                // The store link is built from the running package name, so it follows the
                // application ID without any edit here.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=" + Activity_Share.this.getPackageName() + "\n\n");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });
    }

    protected void onDestroy() {
        // The null check covers the case where onCreate never reached the banner's creation. The
        // banner is destroyed before super.onDestroy.
        if(bannerAdView != null){
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Runs one scratch-card screen. On open it shows a loading overlay, requests a full-screen
 * interstitial, a native ad and a banner, and draws a random prize onto the card. Scratching past
 * the threshold spends one stored scratch, raises the stored scratch count and opens a prize
 * dialog. The dialog's button credits the prize when a network is present and starts the scratch
 * timer. When no scratches are left and the timer flag is off, the card is hidden and a button
 * offers a rewarded video that restores scratches. The int field point carries each random draw
 * from the card text into the dialog.
 */
package spin.towin.xxvi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity registers itself only on the interstitial, so the Ad callbacks it implements below
 * (onAdLoaded, onError and the rest) all belong to that interstitial; the banner, native and
 * rewarded ads each get their own anonymous listener.
 */
public class Activity_Scratch extends AppCompatActivity implements InterstitialAdListener {

    /**
     * These views are static, so each new onCreate reassigns them to the newest screen's views,
     * and they can be reached without an instance.
     */
    public static LinearLayout llMessage;
    public static TextView tvMessage;
    public static TextView btnWatch;
    public static TextView tvTimeLeft;
    public static Activity_ScratchView scratchCardView;
    public TextView tvPoint;
    public TextView tvScratchLeft;
    public Activity activity;
    /**
     * Set by every getRandomNumber call; the card text, the dialog description and the captured
     * prize all come from this field.
     */
    public int point;

    /**
     * A running count of prize dialogs, loaded from key "iii3" in preferences "reqflow3" and
     * written back after each dialog is built; nothing else in this class reads it.
     */
    int dialogCount = 0;

    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private InterstitialAd interstitial;
    private AdView bannerAdView;
    private RewardedVideoAd rewardedVideoAd;
    public KProgressHUD kProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratchcard_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;
        // The same preference name and key are used by dialogScratch when it saves, so the count
        // carries across launches.
        SharedPreferences prefs = getSharedPreferences("reqflow3", Context.MODE_PRIVATE);
        dialogCount = prefs.getInt("iii3",0);

        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.fb_reward));

        // The overlay is non-cancellable and dims the screen by half, so taps are blocked while it
        // shows.
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2).setLabel("Loading").setDimAmount(0.5f);

        kProgressHUD.show();
        kProgressHUD.setCancellable(false);
        // The second show call brings up the overlay with the "Loading..." detail label set.
        kProgressHUD.setDetailsLabel("Loading...").show();
        // The interstitial is shown from onAdLoaded as soon as it arrives, possibly over the
        // overlay.
        showFBFull();
        // The overlay is dismissed after 3.5 seconds whether or not the interstitial loaded; the
        // isFinishing check skips the dismissal once the activity is closing.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (!isFinishing()) {
                    kProgressHUD.dismiss();

                }
            }
        }, 3500);

        // The Audience Network SDK is initialized before the native ad request that follows.
        AudienceNetworkAds.initialize(this);
        loadNativeAd();

        // A 50 dp banner goes into banner_container; its listener ignores every callback, so a
        // failed load just leaves the container empty.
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

        Activity_Limit.toolbar(activity, getResources().getString(R.string.scratch));

        tvPoint = findViewById(R.id.free_tvPoint);
        scratchCardView = findViewById(R.id.free_scratchCard);
        llMessage = findViewById(R.id.llMessage);
        tvMessage = findViewById(R.id.free_tvMessage);
        btnWatch = findViewById(R.id.free_btnWatch);
        tvScratchLeft = findViewById(R.id.free_tvScratchLeft);
        tvTimeLeft = findViewById(R.id.free_tvTimeLeft);

        // This first draw sets point, so a scratch made before any redraw pays this value.
        tvPoint.setText(getRandomNumber() + " Cn");
        tvScratchLeft.setText("Scratch Left : " + Activity_Limit.getScratch());
        tvTimeLeft.setText("Time Left : " + "00");

        // The stored scratch count is a string and is compared with "0". When the timer flag is
        // set, the card stays visible even at zero, but onScratch still refuses to award anything.
        if (Activity_Limit.getScratch().equals("0")) {
            tvScratchLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            tvScratchLeft.setTextColor(getResources().getColor(R.color.white));
            if (!Activity_Timer.isScratchTimerRunning) {
                tvMessage.setText("Watch full video ad to get 50 coins and more scratch.");
                scratchCardView.setVisibility(View.GONE);
                llMessage.setVisibility(View.VISIBLE);
                btnWatch.setVisibility(View.VISIBLE);
            }
        } else {
            tvScratchLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            tvScratchLeft.setTextColor(getResources().getColor(R.color.black));
        }

        // Each tap installs a fresh listener and starts a new rewarded video request; the ad only
        // appears once onAdLoaded shows it.
        btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // On a load error the scratches are still restored, but the 50 coins are
                        // not added.
                        Toast.makeText(Activity_Scratch.this, "Only Scratch Added:Video Ad Not Loaded", Toast.LENGTH_LONG).show();

                        // Writing Activity_Limit.SCRATCH replaces the stored count instead of
                        // adding to it.
                        Activity_Limit.editorString("scratch", Activity_Limit.SCRATCH);
                        tvScratchLeft.setText("Scratch Left : " + Activity_Limit.getScratch());
                        checkScratch();
                        scratchCardView.setVisibility(View.VISIBLE);
                        btnWatch.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        rewardedVideoAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }

                    @Override
                    public void onRewardedVideoCompleted() {

                        // Only a finished video pays the 50 coins; the toolbar is refreshed so the
                        // new total shows.
                        Activity_Limit.addPoint(50);
                        Activity_Limit.toolbar(activity, getResources().getString(R.string.scratch));

                        Activity_Limit.editorString("scratch", Activity_Limit.SCRATCH);
                        tvScratchLeft.setText("Scratch Left : " + Activity_Limit.getScratch());
                        checkScratch();
                        scratchCardView.setVisibility(View.VISIBLE);
                        btnWatch.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // Rewarded Video Ad closed
                    }
                });

                rewardedVideoAd.loadAd();
            }
        });

        scratchCardView.setOnScratchListener(new Activity_ScratchView.OnScratchListener() {

            public void onScratch(Activity_ScratchView scratchView, float visiblePercent) {

                // The threshold is a fraction, so 0.3 means more than 30% of the card revealed;
                // the view may report this more than once per card, and each report past the
                // threshold runs the whole award block again. With no scratches left it wins nothing.
                if (visiblePercent > 0.3 && !Activity_Limit.getScratch().equals("0")) {
                    // Counts are kept as strings and parsed here, so a non-numeric stored value
                    // would throw NumberFormatException. Example: "5" scratches becomes 4 and a
                    // scratchCount of "12" becomes 13, both written back as strings.
                    int scratch = Integer.parseInt(Activity_Limit.getScratch());
                    scratch--;

                    int scratchCount = Integer.parseInt(Activity_Limit.getScratchCount());
                    scratchCount++;

                    Activity_Limit.editorString("scratch", String.valueOf(scratch));

                    Activity_Limit.editorString("scratchCount", String.valueOf(scratchCount));

                    // The label is set after the write, so it reads the decremented value back
                    // through getScratch.
                    tvScratchLeft.setText("Scratch Left : " + Activity_Limit.getScratch());

                    checkScratch();

                    // The dialog shows the point value chosen by the last getRandomNumber call and
                    // keeps it for "Add To Wallet".
                    dialogScratch(activity, "Congratulations", "You got " + point + " coins!");

                    // The next prize is drawn onto the card after a five second delay.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            tvPoint.setText(getRandomNumber() + " Cn");
                        }
                    }, 5000);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The banner and the other ads are destroyed before super.onDestroy to release their
        // resources with the activity.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        interstitial.destroy();
        nativeAd.destroy();
        rewardedVideoAd.destroy();
        super.onDestroy();
    }

    /**
     * Builds and shows the non-cancellable prize dialog; any exception while building it is
     * printed and the dialog is skipped, but the dialog count is then not updated either.
     */
    public void dialogScratch(final Activity activity, String title, String description) {
        try {
            Activity_Limit.musicPlayer(R.raw.dialog);
            // The content view is passed only so the inflated layout gets its layout params; false
            // keeps it from being attached there, since the dialog hosts it.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.winpoints_activity, activity.findViewById(android.R.id.content), false);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);

            // The prize is captured now because point is redrawn 5 seconds after the dialog opens.
            // Example: a prize of 7 stays 7 for "Add To Wallet" even if the card has since drawn
            // 15.
            final int prize = point;
            final AlertDialog alertDialog = builder.create();
            // Being non-cancellable, the dialog closes only through its button.
            alertDialog.setCancelable(false);
            alertDialog.show();

            TextView tvTitle = dialogView.findViewById(R.id.free_tvTitle);
            TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
            final TextView btnOk = dialogView.findViewById(R.id.free_btnOk);

            tvTitle.setText(title);
            tvDescription.setText(description);
            btnOk.setText("Add To Wallet");

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Pressing the button repeats the startup sequence: overlay, a new
                    // interstitial request and the same 3.5 second dismissal.
                    kProgressHUD.show();
                    kProgressHUD.setCancellable(false);
                    kProgressHUD.setDetailsLabel("Loading...").show();
                    showFBFull();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if (!isFinishing()) {
                                kProgressHUD.dismiss();

                            }
                        }
                    }, 3500);
                    // Points are credited only when a network is present; offline, the toast shows
                    // and the dialog still closes, so that prize is not credited.
                    if (isOnline()) {
                        Activity_Limit.addPoint(prize);
                        Activity_Limit.toolbar(Activity_Scratch.this.activity, getResources().getString(R.string.scratch));

                    } else {
                        Toast.makeText(Activity_Scratch.this, "Please Check Your Internet", Toast.LENGTH_LONG).show();
                    }

                    // The scratch timer starts in both branches, online or not.
                    Activity_Timer.timerScratch().start();

                    Activity_Limit.bounceClick(btnOk);
                    alertDialog.dismiss();
                }
            });

            // Example: a stored count of 4 becomes 5; commit writes it synchronously before the
            // method returns.
            dialogCount = dialogCount+1;

                SharedPreferences.Editor editor = getSharedPreferences("reqflow3", Context.MODE_PRIVATE).edit();
                editor.putInt("iii3", dialogCount);
                editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; a null
     * NetworkInfo gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


    /**
     * Recolors the scratch-left badge red with white text at "0" and white with black text
     * otherwise, the same rule onCreate applies at start. A missing color resource is printed and
     * leaves the badge as it was.
     */
    public void checkScratch() {
        try {
            if (Activity_Limit.getScratch().equals("0")) {
                tvScratchLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                tvScratchLeft.setTextColor(getResources().getColor(R.color.white));
            } else {

                tvScratchLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tvScratchLeft.setTextColor(getResources().getColor(R.color.black));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a prize for the card.
     */
    public String getRandomNumber() {
        final Random r = new Random();
        // nextInt(20) returns 0 to 19, so point is always between 1 and 20 inclusive; each call
        // overwrites point, which is what the dialog shows and keeps for the wallet credit.
        point = r.nextInt(20) + 1;
        return String.valueOf(point);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The previous interstitial is destroyed before a new one is created, so the field always
     * holds the latest request and each call loads again.
     */
    void showFBFull() {
        if (interstitial != null) {
            interstitial.destroy();
        }
        interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitial.setAdListener(this);
        interstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * An interstitial that fails simply never appears; the overlay still goes away on its timer.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The interstitial is shown the moment it loads, with no check that the screen is still in
        // front.
        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * The ad is kept in the field so onAdLoaded can compare the loaded ad with the current one.
     */
    private void loadNativeAd() {
// Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getString(R.string.fb_native));

        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
// Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
// Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
// Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
// Ignore callbacks for an ad other than the current one
                    return;
                }
// Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
// Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Native ad impression
            }
        });

// Request an ad
        nativeAd.loadAd();
    }

    /**
     * unregisterView clears any earlier click registration before the ad is bound to the new
     * views.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);

// Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated against the ad container for its layout params, then added to it
        // explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

// Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Emptying the choices container first means it holds only this ad's options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

// Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

// Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

// Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are registered as clickable; the media and icon
        // views are passed separately as render targets.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}

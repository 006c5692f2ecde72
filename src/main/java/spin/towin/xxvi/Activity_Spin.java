/*
 * Runs a lucky-wheel screen. A spin rotates the wheel image to a random angle, maps the resting
 * angle to one of twelve labeled sectors, and offers that sector's number as coins in a dialog.
 * Spin counts, points, the toolbar, sounds and the post-win timer all go through Activity_Limit
 * and Activity_Timer. A spin starts only when the countdown label reads exactly "Time Left : 00"
 * and the stored spin count is not "0". When spins run out, a dialog offers a rewarded video that
 * resets the count, while interstitial, banner and native ads load alongside, with the activity
 * itself as the interstitial listener.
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
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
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

public class Activity_Spin extends AppCompatActivity implements InterstitialAdListener {

    /**
     * This is half of one 30-degree sector, since twelve sectors cover 360 degrees. getSector
     * shifts each range by this half, so sector i spans [15*(2i+1), 15*(2i+3)).
     */
    private static final float HALF_SECTOR = 15.0f;
    public static final Random RANDOM = new Random();
    /**
     * These labels are indexed by getSector, and each is parsed as the coin count. "02" comes
     * first because index 0 covers 15 to 45 degrees, and "01" comes last because index 11 covers
     * 345 to 375, which takes in 360.
     */
    private static final String[] sectors = new String[]{
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "12",
            "01"
    };
    /**
     * The field is static, so the countdown text can be reached without an instance of this
     * activity. The spin button compares its text to decide whether a new spin may start.
     */
    public static TextView tvTimeLeft;
    public Activity activity;
    public ImageView btnSpin;
    public KProgressHUD kProgressHUD;
    /**
     * This is the target angle of the latest spin, from 7000 to 7359 after the first spin. Its
     * value modulo 360 becomes degreeOld, the start angle of the next spin.
     */
    public int degree = 0;
    public int degreeOld = 0;
    public ImageView imgWheel;
    /**
     * The flag is true from the animation's start to its end, and onBackPressed ignores back
     * presses while it is set.
     */
    public boolean isRunning = false;
    public TextView tvSpinLeft;
    /**
     * These are the coins of the latest spin. They are set at animation end and added by the Add
     * To Wallet handler in dialogSpin.
     */
    int winPoints;
    /**
     * This counts the win dialogs shown. It is persisted under key "iii" of the "reqflow"
     * preferences, so the count carries over between launches of this screen.
     */
    int shownCount = 0;

    private RewardedVideoAd rewardedVideoAd;

    private InterstitialAd interstitial;

    private NativeAd nativeAd;

    private LinearLayout adView;

    private NativeAdLayout nativeAdLayout;

    private AdView bannerAdView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        SharedPreferences sp = getSharedPreferences("reqflow", Context.MODE_PRIVATE);
        shownCount = sp.getInt("iii", 0);

        // One rewarded-video instance is reused for every watch offer. Each offer replaces its
        // listener before calling loadAd.
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.fb_reward));

        // The progress HUD cannot be cancelled by the user and is shown while the first
        // interstitial loads.
        kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setLabel("Loading").setDimAmount(0.5f);
        kProgressHUD.show();
        kProgressHUD.setCancellable(false);
        kProgressHUD.setDetailsLabel("Loading...").show();

        showFBFull();

        // Dismissal is tied to a 3500 ms delay, not to the ad finishing. The isFinishing check
        // skips the dismiss once the activity is closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    kProgressHUD.dismiss();
                }
            }
        }, 3500);

        AudienceNetworkAds.initialize(this);
        // The native ad is inflated into native_ad_container only after it loads; see inflateAd.
        loadNativeAd();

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

        Activity_Limit.toolbar(activity, getResources().getString(R.string.luckySpinner));

        imgWheel = findViewById(R.id.free_imgWheel);
        btnSpin = findViewById(R.id.butt_spin);
        tvSpinLeft = findViewById(R.id.free_tvSpinLeft);
        tvTimeLeft = findViewById(R.id.free_tvTimeLeft);

        // The label shows the raw string that getSpin returns.
        tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());
        tvTimeLeft.setText("Time Left : 00");

        // With zero spins the label gets a red tint and white text; otherwise it gets a white tint
        // and black text. SRC_ATOP tints only the background drawable. The same two color pairs
        // are reapplied wherever the count changes.
        if (Activity_Limit.getSpin().equals("0")) {

            tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            tvSpinLeft.setTextColor(getResources().getColor(R.color.white));
        } else {

            tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            tvSpinLeft.setTextColor(getResources().getColor(R.color.black));
        }

        btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Activity_Limit.bounceClick(btnSpin);

                // matches takes a regex, but this pattern has no special characters, so it acts as
                // an exact-equality check. Any other countdown text blocks the spin and shows the
                // wait dialog.
                if (!tvTimeLeft.getText().toString().matches("Time Left : 00")) {
                    Activity_Limit.dialogCommon(activity, "Wait", "Please wait for 5 seconds.");
                } else {
                    if (Activity_Limit.getSpin().equals("0")) {
                        // With no spins left, a non-cancelable dialog offers a rewarded video.
                        // Only its Watch or Later buttons close it.
                        final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinleft_activity, activity.findViewById(android.R.id.content), false);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        final AlertDialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                        TextView free_btnWatch = dialogView.findViewById(R.id.free_btnWatch);
                        TextView free_btnLater = dialogView.findViewById(R.id.free_btnLetter);

                        free_btnWatch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();

                                // The listener is set on every Watch click before loadAd,
                                // replacing any earlier one. Its onAdLoaded shows the video as
                                // soon as it is ready.
                                rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                                    @Override
                                    public void onRewardedVideoCompleted() {

                                        // A completed video adds 50 points, refreshes the toolbar
                                        // and resets the stored spin count to Activity_Limit.SPIN.
                                        Activity_Limit.addPoint(50);
                                        Activity_Limit.toolbar(activity, getResources().getString(R.string.luckySpinner));

                                        Activity_Limit.editorString("spin", Activity_Limit.SPIN);
                                        tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());

                                        tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                        tvSpinLeft.setTextColor(getResources().getColor(R.color.black));
                                    }

                                    @Override
                                    public void onRewardedVideoClosed() {

                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {

                                        // On a load or playback error the spin count is still
                                        // reset to Activity_Limit.SPIN; only the 50 points are
                                        // skipped.
                                        Toast.makeText(Activity_Spin.this, "Only Spin Added:Video Ad Not Loaded", Toast.LENGTH_LONG).show();

                                        Activity_Limit.editorString("spin", Activity_Limit.SPIN);
                                        tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());

                                        tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                        tvSpinLeft.setTextColor(getResources().getColor(R.color.black));
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {

                                        rewardedVideoAd.show();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }
                                });

                                rewardedVideoAd.loadAd();
                            }
                        });

                        free_btnLater.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Disabling the button prevents a second animation from starting mid-spin.
                        // onAnimationEnd re-enables it.
                        btnSpin.setEnabled(false);
                        // Starting from the previous resting angle modulo 360 keeps the wheel
                        // visually continuous. The target is 7000 plus a random 0 to 359, so the
                        // 7-second decelerating turn covers about 18 to 20 revolutions. For
                        // example, nextInt returning 100 gives degree 7100, which rests at 7100 %
                        // 360 = 260.
                        degreeOld = degree % 360;
                        degree = RANDOM.nextInt(360) + 7000;
                        // The pivot is the center of the wheel image on both axes.
                        RotateAnimation rotateAnim = new RotateAnimation(degreeOld, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnim.setDuration(7000);
                        // fillAfter keeps the image at its final angle once the animation ends;
                        // without it the wheel would jump back to its unrotated position.
                        rotateAnim.setFillAfter(true);
                        rotateAnim.setInterpolator(new DecelerateInterpolator());
                        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                                isRunning = true;
                                Activity_Limit.musicPlayer(R.raw.spin_wheel);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                try {

                                    // The sector is read from 360 minus the resting angle. For
                                    // degree 7100 the rest is 260, and 360 - 260 = 100 falls in
                                    // [75, 105), index 2, label "04", so the spin wins 4 coins.
                                    // Values 1 to 14 match no sector, getSector returns null,
                                    // parseInt throws, and the catch sets 1 coin.
                                    winPoints = Integer.parseInt(getSector(360 - (degree % 360)));
                                } catch (NumberFormatException e) {

                                    winPoints = 1;
                                }

                                // Both counters are stored as decimal strings and must parse as
                                // integers, or parseInt throws here. Each finished spin decrements
                                // "spin" and increments "spinCount".
                                int spin = Integer.parseInt(Activity_Limit.getSpin()) - 1;
                                int spinCount = Integer.parseInt(Activity_Limit.getSpinCount()) + 1;

                                Activity_Limit.editorString("spin", String.valueOf(spin));
                                Activity_Limit.editorString("spinCount", String.valueOf(spinCount));

                                tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());

                                // When this spin used the last one, the rewarded-video offer from
                                // the button handler is repeated at once and the label turns red.
                                if (Activity_Limit.getSpin().equals("0")) {

                                    final View dialogView = LayoutInflater.from(activity).inflate(R.layout.spinleft_activity, activity.findViewById(android.R.id.content), false);
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setView(dialogView);
                                    final AlertDialog dialog = builder.create();
                                    dialog.setCancelable(false);
                                    dialog.show();
                                    TextView free_btnWatch = dialogView.findViewById(R.id.free_btnWatch);
                                    TextView free_btnLater = dialogView.findViewById(R.id.free_btnLetter);

                                    free_btnWatch.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            dialog.dismiss();

                                            rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                                                @Override
                                                public void onRewardedVideoCompleted() {

                                                    Activity_Limit.addPoint(50);
                                                    Activity_Limit.toolbar(activity, getResources().getString(R.string.luckySpinner));

                                                    Activity_Limit.editorString("spin", Activity_Limit.SPIN);
                                                    tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());

                                                    tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                                    tvSpinLeft.setTextColor(getResources().getColor(R.color.black));
                                                }

                                                @Override
                                                public void onRewardedVideoClosed() {

                                                }

                                                @Override
                                                public void onError(Ad ad, AdError adError) {

                                                    Toast.makeText(Activity_Spin.this, "Only Spin Added:Video Ad Not Loaded", Toast.LENGTH_LONG).show();

                                                    Activity_Limit.editorString("spin", Activity_Limit.SPIN);
                                                    tvSpinLeft.setText("Spin Left : " + Activity_Limit.getSpin());

                                                    tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                                    tvSpinLeft.setTextColor(getResources().getColor(R.color.black));
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {

                                                    rewardedVideoAd.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }
                                            });

                                            rewardedVideoAd.loadAd();
                                        }
                                    });

                                    free_btnLater.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            dialog.dismiss();
                                        }
                                    });

                                    tvSpinLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                                    tvSpinLeft.setTextColor(getResources().getColor(R.color.white));
                                }
                                // The win dialog opens on every finished spin, after any zero-spin
                                // dialog. Only then are the back key and the spin button released.
                                dialogSpin(winPoints);
                                isRunning = false;
                                btnSpin.setEnabled(true);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        imgWheel.startAnimation(rotateAnim);
                    }
                }
            }
        });
    }

    /**
     * This relies on onCreate having run showFBFull and loadNativeAd, so interstitial and nativeAd
     * are set. All four ad objects are released before super.onDestroy.
     */
    protected void onDestroy() {
        if(bannerAdView != null){
            bannerAdView.destroy();
        }
        interstitial.destroy();
        nativeAd.destroy();
        rewardedVideoAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The toolbar is refreshed each time the activity resumes. A missing string resource is
        // logged instead of being thrown.
        try {
            Activity_Limit.toolbar(activity, getResources().getString(R.string.luckySpinner));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The method scans the sectors in order and returns the label of the first range [15*(2i+1),
     * 15*(2i+3)) that contains degrees. It returns null when no range does, that is below 15 or at
     * 375 and above. i stays below sectors.length, so the array index is always in bounds.
     */
    public String getSector(int degrees) {

        int i = 0;
        String sector = null;
        do {
            if (degrees >= (HALF_SECTOR * ((i * 2) + 1)) && degrees < (HALF_SECTOR * ((i * 2) + 3))) {
                try {
                    sector = sectors[i];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            i++;
        } while (sector == null && i < sectors.length);

        return sector;
    }

    /**
     * The dialog shows spinPoints in its text, but Add To Wallet adds the winPoints field, which
     * holds the same value when called from onAnimationEnd. Each call plays the dialog sound,
     * increments shownCount and writes it synchronously with commit. Any exception is logged.
     */
    public void dialogSpin(final int spinPoints) {
        try {

            Activity_Limit.musicPlayer(R.raw.dialog);

            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.winpoints_activity, activity.findViewById(android.R.id.content), false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
            final TextView free_tvTitle = dialogView.findViewById(R.id.free_tvTitle);
            final TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
            final TextView free_btnOk = dialogView.findViewById(R.id.free_btnOk);

            free_tvTitle.setText("Congratulations");
            tvDescription.setText("You got " + spinPoints + " coins!");
            free_btnOk.setText("Add To Wallet");
            free_btnOk.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    // Add To Wallet shows the progress HUD for 3500 ms and starts a fresh
                    // interstitial load through showFBFull.
                    kProgressHUD.show();
                    kProgressHUD.setCancellable(false);
                    kProgressHUD.setDetailsLabel("Loading...").show();

                    showFBFull();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                kProgressHUD.dismiss();
                            }
                        }
                    }, 3500);

                    // Points are added only when a network is connected or connecting. Offline,
                    // the win is dropped with a toast, yet the timer below still starts and the
                    // dialog still closes.
                    if (isOnline()) {

                        Activity_Limit.addPoint(winPoints);
                        Activity_Limit.toolbar(activity, getResources().getString(R.string.luckySpinner));
                    } else {

                        Toast.makeText(Activity_Spin.this, "Please Check Your Internet", Toast.LENGTH_LONG).show();
                    }

                    // The timer from Activity_Timer.timerSpin() is started on every wallet press,
                    // whether or not points were added.
                    Activity_Timer.timerSpin().start();

                    Activity_Limit.bounceClick(free_btnOk);

                    dialog.dismiss();
                }
            });

            shownCount++;
            SharedPreferences sp = getSharedPreferences("reqflow", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("iii", shownCount);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOnline() {
        // The method returns false when there is no active network, or when that network is
        // neither connected nor connecting.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public void onBackPressed() {
        // Back presses are ignored while the wheel animation runs.
        if (!isRunning) {
            super.onBackPressed();
        }
    }

    /**
     * Any previous interstitial is destroyed before a new one is created, so only the latest
     * remains. This activity is its listener, and onAdLoaded shows the ad as soon as it loads.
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
     * Interstitial errors are ignored, and the progress HUD still closes on its own delay.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * The interstitial is shown the moment it finishes loading, with no extra condition.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Callbacks are ignored when the ad is no longer the current nativeAd field, or
                // when that field is null.
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }

                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        nativeAd.loadAd();
    }

    /**
     * The method unregisters earlier view bindings and inflates native_ad_layout into
     * native_ad_container. It then puts the AdChoices view first in its own container and fills
     * the text fields. Finally it registers the ad view, with only the title and the
     * call-to-action as clickable views.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE hides the call-to-action but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}

/*
 * Runs a three-wheel slot screen. onCreate shows a loading overlay, requests an interstitial and a
 * banner, and sets up the wheels. The spin button then does one of three things: it refuses while
 * tvTimeLeft reads anything but "Time Left : 00", it offers a rewarded video when the stored spin
 * count is "0", or it starts all three wheels scrolling. Only the third wheel carries the scroll
 * listener, so its finish ends the round. That listener compares the three current items, sets
 * coinsToAdd and opens a result dialog, then writes the spin count and spin total back through
 * Activity_Limit. The OK button of either result dialog starts Activity_Timer.timerSlot().
 */
package spin.towin.xxvi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import static android.graphics.PorterDuff.Mode.SRC_ATOP;

public class Activity_MatchMachine extends AppCompatActivity implements InterstitialAdListener {

    public TextView btnSpin;
    public Activity activity;
    public KProgressHUD kProgressHUD;


    private com.facebook.ads.AdView bannerAdView;

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Static, so it can be reached without a reference to this activity. The spin button compares
     * its whole text with "Time Left : 00" to decide whether a spin may start.
     */
    public static TextView tvTimeLeft;
    public TextView tvSlotLeft;
    /**
     * onScrollingFinished sets this to 10 for three equal items or 5 for a pair, just before
     * calling dialogSlot. The Add To Wallet click reads it later, so it holds the amount from the
     * most recent finished spin.
     */
    int coinsToAdd = 5;
    /**
     * Loaded from the "iii2" key of the "reqflow2" preferences. dialogSlot increments it and
     * writes it back each time it builds a win dialog; nothing else here reads it.
     */
    int dialogCount = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.matchmachine_activity);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        activity = this;
        SharedPreferences sp = getSharedPreferences("reqflow2", MODE_PRIVATE);
        dialogCount = sp.getInt("iii2", 0);

        // One rewarded ad object serves the whole activity. Its listener is replaced on every
        // Watch click, just before loadAd.
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.fb_reward));
        // The overlay stays up while showFBFull requests an interstitial. The delayed runnable
        // below hides it after 3.5 seconds whether or not the ad has appeared.
        kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setLabel("Loading").setDimAmount(.5f);
        this.kProgressHUD.show();
        this.kProgressHUD.setCancellable(false);
        this.kProgressHUD.setDetailsLabel("Loading...").show();
        showFBFull();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen that was left has no window to dismiss the HUD from.
                if (!isFinishing()) {
                    Activity_MatchMachine.this.kProgressHUD.dismiss();
                }
            }
        }, 3500L);



        // The banner goes into banner_container with a listener whose callbacks are all empty, so
        // a banner that fails to load changes nothing else on the screen.
        bannerAdView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(bannerAdView);
                bannerAdView.setAdListener(new com.facebook.ads.AdListener() {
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
                        // Ad impression logged callback
                }
                });


                // Request an ad
                bannerAdView.loadAd();


        // The toolbar is redrawn here, in onPostResume, and after every reward or coin credit.
        Activity_Limit.toolbar(activity, getResources().getString(R.string.slotMachine));

        tvSlotLeft = findViewById(R.id.free_tvSlotLeft);
        tvTimeLeft = findViewById(R.id.free_tvTimeLeft);
        btnSpin = findViewById(R.id.free_btnSpin);

        // getSlot returns the stored spin count as a string. The label and the "0" test below work
        // on that string, and a red background marks a count of "0".
        tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());
        tvTimeLeft.setText("Time Left : 00");

        if (Activity_Limit.getSlot().equals("0")) {
            tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), SRC_ATOP);
            tvSlotLeft.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), SRC_ATOP);
            tvSlotLeft.setTextColor(getResources().getColor(R.color.black));
        }

        initWheel(R.id.free_wheelView1);
        initWheel(R.id.free_wheelView2);
        initWheel(R.id.free_wheelView3);

        this.btnSpin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The pattern has no special characters, so matches acts as an exact comparison.
                // Any other timer text, such as "Time Left : 03", shows the wait dialog instead of
                // spinning.
                if (!tvTimeLeft.getText().toString().matches("Time Left : 00")) {
                    Activity_Limit.dialogCommon(activity, "Wait", "Please wait for 5 seconds.");

                } else if (Activity_Limit.getSlot().equals("0")) {

                    // The out-of-spins dialog cannot be cancelled, so it closes only through Watch
                    // or Later. Later just dismisses it and leaves the count at "0".
                    LayoutInflater layoutInflater = LayoutInflater.from(activity);
                    View promptView = layoutInflater.inflate(R.layout.spinleft_activity, activity.findViewById(android.R.id.content), false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(promptView);
                    final AlertDialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();

                    TextView btnWatch = promptView.findViewById(R.id.free_btnWatch);
                    TextView btnLater = promptView.findViewById(R.id.free_btnLetter);


                    btnWatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Setting the listener before loadAd replaces any listener from an
                            // earlier click. On a load error the count is still reset to
                            // Activity_Limit.SLOT but no points are added. A completed video
                            // passes 50 to addPoint and resets the count the same way.
                            rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    Toast.makeText(Activity_MatchMachine.this, "Only Spin Added:Video Ad Not Loaded", Toast.LENGTH_LONG).show();

                                    Activity_Limit.editorString("slot", Activity_Limit.SLOT);
                                    tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());
                                    tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), SRC_ATOP);
                                    tvSlotLeft.setTextColor(getResources().getColor(R.color.black));

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The video is shown as soon as it finishes loading, so a tap
                                    // on Watch leads straight into playback.
                                    rewardedVideoAd.show();

                                }

                                @Override
                                public void onAdClicked(Ad ad) {


                                }

                                @Override
                                public void onRewardedVideoCompleted() {
                                    Activity_Limit.addPoint(50);
                                    Activity_Limit.toolbar(activity, getResources().getString(R.string.slotMachine));

                                    Activity_Limit.editorString("slot", Activity_Limit.SLOT);
                                    tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());
                                    tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), SRC_ATOP);
                                    tvSlotLeft.setTextColor(getResources().getColor(R.color.black));


                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {


                                }

                                @Override
                                public void onRewardedVideoClosed() {

                                }
                            });


                            rewardedVideoAd.loadAd();


                        }
                    });

                    btnLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });


                } else {
                    // The button stays disabled until the third wheel's onScrollingFinished
                    // enables it again, so a second spin cannot start mid-scroll. Each mixWheel
                    // call draws its own random distance, so the wheels stop independently.
                    btnSpin.setEnabled(false);
                    mixWheel(R.id.free_wheelView1);
                    mixWheel(R.id.free_wheelView2);
                    mixWheel(R.id.free_wheelView3);
                }

            }
        });
    }

    /**
     * Releases the ads before the activity goes away.
     */
    protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        interstitial.destroy();
        rewardedVideoAd.destroy();
        super.onDestroy();
    }

    /**
     * Redraws the toolbar with the same title every time the activity resumes, including after an
     * ad screen closes.
     */
    public void onPostResume() {
        super.onPostResume();

        Activity_Limit.toolbar(activity, getResources().getString(R.string.slotMachine));
    }

    /**
     * Shows the win dialog for an amount already stored in coinsToAdd; title and description are
     * display text only. Add To Wallet requests another interstitial under the 3.5-second overlay,
     * credits coinsToAdd only when isOnline is true, then starts the slot timer and closes. Any
     * exception thrown while building the dialog is only printed.
     */
    public void dialogSlot(Activity activity, String title, String description) {
        try {


                Activity_Limit.musicPlayer(R.raw.dialog);
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View promptView = layoutInflater.inflate(R.layout.winpoints_activity, activity.findViewById(android.R.id.content), false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(promptView);
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                TextView tvTitle = promptView.findViewById(R.id.free_tvTitle);
                TextView tvDescription = promptView.findViewById(R.id.tvDescription);
                TextView btnOk = promptView.findViewById(R.id.free_btnOk);
                tvTitle.setText(title);
                tvDescription.setText(description);
                btnOk.setText("Add To Wallet");
                btnOk.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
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
                        }, 3500L);



                        // When offline, the toast is the only outcome: no coins are passed to
                        // addPoint, yet the timer below still starts and the dialog still closes.
                        if (isOnline()) {

                            Activity_Limit.addPoint(coinsToAdd);
                            Activity_Limit.toolbar(activity, getResources().getString(R.string.slotMachine));

                        } else {
                            Toast.makeText(Activity_MatchMachine.this, "Please Check Your Internet", Toast.LENGTH_LONG).show();


                        }




                        // The timer is started on every Add To Wallet tap, whether or not coins
                        // were credited.
                        Activity_Timer.timerSlot().start();
                        Activity_Limit.bounceClick(btnOk);
                        dialog.dismiss();
                    }
                });
                // The count goes up when the dialog is built, not when the user taps. commit
                // writes the new value synchronously.
                dialogCount++;
                getSharedPreferences("reqflow2", MODE_PRIVATE).edit().putInt("iii2", dialogCount).commit();


            }
         catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true only when getActiveNetworkInfo returns a network that is connected or
     * connecting. A null result, when there is no active network, gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Reuses the win layout with fixed text and the button's default label. OK only starts the
     * slot timer and closes; no coins are involved.
     */
    public void dialogBetterLuck() {
        Activity_Limit.musicPlayer(R.raw.dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View promptView = layoutInflater.inflate(R.layout.winpoints_activity, activity.findViewById(android.R.id.content), false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(promptView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

        TextView tvTitle = promptView.findViewById(R.id.free_tvTitle);
        TextView tvDescription = promptView.findViewById(R.id.tvDescription);
        TextView btnOk = promptView.findViewById(R.id.free_btnOk);

        tvTitle.setText("Ooops");
        tvDescription.setText("Better luck next time!");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Timer.timerSlot().start();
                Activity_Limit.bounceClick(btnOk);
                dialog.dismiss();
            }
        });
    }

    /**
     * Attached to every wheel, but its callback is empty, so item changes during scrolling have no
     * effect.
     */
    private Activity_WheelView.OnWheelChangedListener changedListener = new Activity_WheelView.OnWheelChangedListener() {
        @Override
        public void onChanged(Activity_WheelView wheel, int itemIndex, int newItemIndex) {

        }
    };

    /**
     * Registered on the third wheel only. Its start and finish bracket a whole spin, since all
     * three wheels are started together with the same 7000 ms duration.
     */
    Activity_WheelView.OnWheelScrollListener scrolledListener = new Activity_WheelView.OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(Activity_WheelView wheel) {
            // While this flag is true, onBackPressed ignores the back key, so the screen cannot be
            // left mid-spin.
            wheelScrolled = true;
            Activity_Limit.musicPlayer(R.raw.slot_machine);

        }

        @Override
        public void onScrollingFinished(Activity_WheelView wheel) {
            wheelScrolled = false;
            btnSpin.setEnabled(true);

            int n1 = getWheel(R.id.free_wheelView1).getCurrentItem();
            int n2 = getWheel(R.id.free_wheelView2).getCurrentItem();
            int n3 = getWheel(R.id.free_wheelView3).getCurrentItem();

            // Items are indices 0 to 4 of the adapter. For example 2,2,2 pays 10; 2,2,4 or 2,4,2
            // or 4,2,2 pays 5; 1,2,3 opens dialogBetterLuck.
            if(n1==n2&&n1==n3) {
                coinsToAdd = 10;
                dialogSlot(activity, "Congratulations", "You got 10 coins!");
            }else

                if(n1==n2) {

                    coinsToAdd = 5;
                    dialogSlot(activity, "Congratulations", "You got 5 coins!");


            } else if(n1==n3){
                    coinsToAdd = 5;
                    dialogSlot(activity, "Congratulations", "You got 5 coins!");

                } else if(n2==n3) {

                    coinsToAdd = 5;
                    dialogSlot(activity, "Congratulations", "You got 5 coins!");
                } else {
                    dialogBetterLuck();
                }

            // Both values are stored as strings, so they are parsed, changed and written back.
            // This runs after the result dialog opens and on every finished spin, win or lose. For
            // example slot "3" and slotCount "7" become "2" and "8".
            int slotCount = Integer.parseInt(Activity_Limit.getSlotCount()) + 1;
            int slotSub = Integer.parseInt(Activity_Limit.getSlot()) - 1;

            Activity_Limit.editorString("slot", String.valueOf(slotSub));
            Activity_Limit.editorString("slotCount", String.valueOf(slotCount));

            tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());

            // When the decrement reaches "0", the same out-of-spins offer as in the spin button
            // opens straight away, shown after and on top of the result dialog. The label also
            // turns red.
            if (Activity_Limit.getSlot().equals("0")) {

                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View promptView = layoutInflater.inflate(R.layout.spinleft_activity, activity.findViewById(android.R.id.content), false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(promptView);
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();

                TextView btnWatch = promptView.findViewById(R.id.free_btnWatch);
                TextView btnLater = promptView.findViewById(R.id.free_btnLetter);


                btnWatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Same handling as the spin button's Watch listener: a load error resets
                        // the count to SLOT with no points, and a completed video adds 50 and
                        // resets the count.
                        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Toast.makeText(Activity_MatchMachine.this, "Only Spin Added:Video Ad Not Loaded", Toast.LENGTH_LONG).show();

                                Activity_Limit.editorString("slot", Activity_Limit.SLOT);
                                tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());
                                tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), SRC_ATOP);
                                tvSlotLeft.setTextColor(getResources().getColor(R.color.black));

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                rewardedVideoAd.show();

                            }

                            @Override
                            public void onAdClicked(Ad ad) {


                            }

                            @Override
                            public void onRewardedVideoCompleted() {
                                Activity_Limit.addPoint(50);
                                Activity_Limit.toolbar(activity, getResources().getString(R.string.slotMachine));

                                Activity_Limit.editorString("slot", Activity_Limit.SLOT);
                                tvSlotLeft.setText("Spin Left : " + Activity_Limit.getSlot());
                                tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.white), SRC_ATOP);
                                tvSlotLeft.setTextColor(getResources().getColor(R.color.black));


                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {


                            }

                            @Override
                            public void onRewardedVideoClosed() {

                            }
                        });


                        rewardedVideoAd.loadAd();


                    }
                });

                btnLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

                tvSlotLeft.getBackground().setColorFilter(getResources().getColor(R.color.red), SRC_ATOP);
                tvSlotLeft.setTextColor(getResources().getColor(R.color.white));
            }

        }

    };

    /**
     * Each wheel gets its own adapter, and so its own set of five bitmaps, plus a random starting
     * item.
     */
    private void initWheel(int id) {
        Activity_WheelView wheelView = getWheel(id);
        wheelView.setViewAdapter(new SlotMachineAdapter(this));
        wheelView.setCurrentItem((int) (Math.random() * 10.0D));
        wheelView.addChangingListener(this.changedListener);
        // only the last wheel reports the end of a spin
        if (id == R.id.free_wheelView3)
            wheelView.addScrollingListener(this.scrolledListener);
        wheelView.setCyclic(true);
        wheelView.setEnabled(false);
        // Five rows are visible per wheel. Cyclic mode lets a long negative scroll wrap past the
        // five items many times.
        wheelView.setVisibleItems(5);
    }

    public Activity_WheelView getWheel(int id) {
        return findViewById(id);
    }

    /**
     * The distance ranges from -350 to -301 and is always scrolled over 7000 ms. For example, a
     * random value of 0.5 gives 25 - 350 = -325.
     */
    public void mixWheel(int id) {
        Activity_WheelView wheelView = getWheel(id);
        wheelView.scroll((int) (Math.random() * 50.0D) - 350, 7000);
    }

    /**
     * Set and cleared only by scrolledListener.
     */
    public boolean wheelScrolled = false;

    @Override
    public void onBackPressed() {

        // A back press during a spin is dropped rather than queued, so the user must press again
        // after the wheels stop.
        if (!wheelScrolled) {
            super.onBackPressed();
        }
    }

    /**
     * Supplies the five layer drawables as 130-by-130 bitmaps held through SoftReference. If
     * memory pressure clears one, getItem decodes it again when it is next needed.
     */
    private class SlotMachineAdapter extends Activity_Spin_Adapter {
        private final int[] items = new int[]{R.drawable.ic_layer1, R.drawable.ic_layer2, R.drawable.ic_layer3,
                R.drawable.ic_layer4, R.drawable.ic_layer5};
        private List<SoftReference<Bitmap>> images;
        /**
         * One params object is shared by every ImageView this adapter returns. getItem sets its
         * gravity to CENTER before each use.
         */
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(130, 130);
        private Context context;

        public SlotMachineAdapter(Context context) {
            this.context = context;
            this.images = new ArrayList<>(items.length);
            for (int i = 0; i < this.items.length; i++) {
                this.images.add(new SoftReference<>(loadImage(this.items[i])));
            }
        }

        private Bitmap loadImage(int resId) {
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), resId);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 130, 130, true);
            bitmap.recycle();
            return scaled;
        }

        public int getItemsCount() {
            return this.items.length;
        }

        public View getItem(int index, View view, ViewGroup parent) {
            this.params.gravity = Gravity.CENTER;
            ImageView imageView;
            // A view handed back for reuse is assumed to be an ImageView made here; otherwise a
            // new one is created.
            if (view != null) {
                imageView = (ImageView) view;
            } else {
                imageView = new ImageView(this.context);
            }
            imageView.setLayoutParams(this.params);
            Bitmap bitmap;
            // A reference cleared by the garbage collector returns null. The bitmap is then
            // decoded again and stored under a fresh reference at the same index, so later calls
            // reuse it.
            if ((bitmap = this.images.get(index).get()) == null) {
                bitmap = loadImage(this.items[index]);
                this.images.set(index, new SoftReference<>(bitmap));
            }
            imageView.setImageBitmap(bitmap);
            return imageView;
        }
    }

    /**
     * Holds only the most recent interstitial. showFBFull replaces it, and onAdLoaded always shows
     * whatever it holds.
     */
    private InterstitialAd interstitial;


    /**
     * A new interstitial replaces the last one on every call; onAdLoaded shows whichever one was created last.
     */
    void showFBFull()
    {
        if (this.interstitial != null) {
            this.interstitial.destroy();
        }
        // The activity itself is the listener, so the callbacks below handle every interstitial it
        // creates.
        this.interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        this.interstitial.setAdListener(this);
        this.interstitial.loadAd();

    }
    /**
     * A failed interstitial is ignored. The loading overlay still closes through its 3.5-second
     * runnable.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Called on creation and on each Add To Wallet tap, once the new interstitial loads.
        this.interstitial.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

}

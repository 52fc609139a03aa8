/*
 * Lists the tip titles with a Unity banner ad below them and opens a chosen tip after a pause.
 * onCreate initializes Unity Ads, builds a 320 by 50 banner in the banner container and loads it;
 * the closeads button removes that banner for good. Tapping a row shows a non-cancelable "Load
 * Ads" dialog. 3000 ms later, a runnable on handler dismisses it and starts Contentmain with the
 * row's position and title. onDestroy clears the handler so no launch fires after the screen is
 * gone.
 */
package com.tortera.tips_freefire_battleground;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class Menu extends AppCompatActivity {

    boolean resumed = true;
    /** Runs the delayed tip launch; onDestroy cancels what is still pending. */
    final Handler handler = new Handler();

    private final String TAG = Splasmain.class.getSimpleName();

    /**
     * Both are set to null when the banner is closed, so any later use must allow for null.
     */
    BannerView bottomBanner;
    RelativeLayout bottomBannerView;

    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Menu.this.SetUpBanner();
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            // The error details in bannerErrorInfo are not logged, only a fixed message.
            Log.d("SupportTest", "Banner Error");
        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    Button hideBottomBannerButton;

    //UnityAds Inialize
    String unityGameID = "YOUR_UNITY_GAME_ID"; //Disini isi GameId nya Yah
    Boolean testMode = true;
    Boolean enableLoad = true;
    /**
     * Placement name for the banner; used both in onCreate and in SetUpBanner.
     */
    String bannerPlacement = "banner";

    UnityBannerListener bannerListener = new UnityBannerListener();

    /**
     * Parallel to image and to Contentmain's bodies and images. All must keep the same order
     * and length, because one position indexes them all.
     */
    String[] text = {
            "Apply a survival strategy",
            "Keep practicing your playing skills!",
            "Character",
            "Ignore Cosmetics",
            "Determine a strategic landing location",
            "Loot as much as possible at the beginning of the game",
            "Choose the right weapon",
            "Pay attention to visual cues",
    };

    // Needs one entry for every entry of text
    Integer[] image = {
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // This overload takes a listener, passed as null; banner events reach bannerListener
        // through setListener instead. enableLoad is the last argument.
        UnityAds.initialize(this, unityGameID, null, testMode, enableLoad);

        bottomBanner = new BannerView(this, bannerPlacement, new UnityBannerSize(320, 50));
        // Set before load so the load result reaches the listener.
        bottomBanner.setListener(bannerListener);
        bottomBannerView= findViewById(R.id.banner_container);
        bottomBannerView.addView(bottomBanner);

        // The banner is already in the container, so it appears there once loaded.
        bottomBanner.load();


        hideBottomBannerButton = findViewById(R.id.closeads);
        hideBottomBannerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                bottomBannerView.removeAllViews();
                bottomBannerView = null;
                bottomBanner = null;
                // Hiding the button prevents a second click, which would otherwise call
                // removeAllViews on the now null bottomBannerView.
                hideBottomBannerButton.setVisibility(View.GONE);
            }
        });



        // Passes text and image, so row i shows text[i] with image[i], and the same i is later
        // sent to Contentmain.
        listview adapter = new listview(Menu.this, text, image);
        ListView listView = findViewById(R.id.listview);

        ImageView close = findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                final ProgressDialog progress = new ProgressDialog(Menu.this);
                progress.setTitle("Load Ads");
                progress.show();
                // Neither back nor an outside touch can dismiss it, so it stays up until the
                // delayed runnable dismisses it.
                progress.setCancelable(false);
                progress.setCanceledOnTouchOutside(false);



                // position is final so the runnable can read it 3000 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(getApplicationContext(), Contentmain.class);
                        intent.putExtra("position", position);
                        // Sends the title, while Contentmain looks up the body by position, so
                        // both depend on the arrays staying in step.
                        intent.putExtra("text",text[position]);

                        startActivity(intent);
                        // Applies the right and left animations to this switch, so it must follow
                        // startActivity.
                        overridePendingTransition(R.anim.right,R.anim.left);
          
                    }
                }, 3000);

            }
        });
    }

 

    protected void onPause() {
        super.onPause();
        resumed = false;
    }


    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message, so a row tapped less than 3000 ms before the
        // screen is destroyed never opens Contentmain.
        handler.removeCallbacksAndMessages(null);
    }

    BannerView SetUpBanner() {
        return new BannerView(Menu.this, bannerPlacement, new UnityBannerSize(320, 50));
    }



}

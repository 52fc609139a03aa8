package com.tortera.tips_freefire_battleground;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Splash screen. It shows an interstitial 4 s after one is ready, then opens the tip list (Menu) 1 s
 * after it finishes, or at once on an ad error. Each step runs only while resumed is true; one
 * that comes due while the splash is paused runs when it resumes.
 */
public class Splasmain extends AppCompatActivity {


    boolean resumed = true;
    /** A step that came due while paused; onResume runs it. */
    Runnable skipped;
    private final UnityAdsListener adsListener = new UnityAdsListener();

    private String unityGameID = "YOUR_UNITY_GAME_ID"; //Disini isi GameId nya Yah
    private Boolean testMode = true;
    private String placementId = "interstitial";
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashmain);

        //UnityAds Iniaialize
        UnityAds.addListener(adsListener);
        UnityAds.initialize(this, unityGameID, testMode);


    }

    protected void onPause() {
        super.onPause();
        resumed = false;
    }


    protected void onResume() {
        super.onResume();
        resumed = true;
        Runnable step = skipped;
        skipped = null;
        if (step != null)
        {
            step.run();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        UnityAds.removeListener(adsListener);
    }

    public void DisplayInterstitialAd()
    {
        if (UnityAds.isReady(placementId))
        {
            UnityAds.show(this, placementId);
        }
    }
    private class UnityAdsListener implements IUnityAdsListener
    {
        @Override
        public void onUnityAdsReady(final String placementId) {

            // Delay of 4000 ms before showing. resumed is checked when the runnable runs, not
            // when it is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (resumed)
                    {
                        DisplayInterstitialAd();
                    } else {
                        skipped = this;
                    }

                }
            }, 4000);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state)
        {
                // Menu is opened 1000 ms after the ad ends, whatever the FinishState.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resumed)
                        {
                            Intent intent = new Intent(Splasmain.this, Menu.class);
                            startActivity(intent);
                            finish();
                        } else {
                            skipped = this;
                        }

                    }
                }, 1000);
        }


        @Override
        public void onUnityAdsStart(String placementId)
        {

        }

        @Override
        public void onUnityAdsError(final UnityAds.UnityAdsError error, final String placementId) {

            // An ad error leads straight to Menu, with no delay.
            if(resumed)
            {
                Intent intent = new Intent(Splasmain.this, Menu.class);
                startActivity(intent);
                finish();
            } else {
                skipped = new Runnable() {
                    @Override
                    public void run() {
                        onUnityAdsError(error, placementId);
                    }
                };
            }

        }
    }

}

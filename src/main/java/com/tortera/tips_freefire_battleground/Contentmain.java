/*
 * Shows one tip in full and offers an interstitial ad on the way out. onCreate reads the launching
 * Intent's "position" and "text" extras. It uses position to pick an entry from images and bodies,
 * and shows text as the title. The close icon finishes the screen at once; the share button, while
 * resumed is true, calls DisplayInterstitialAd, which either shows the ad or finishes. resumed is
 * cleared in onPause and set in onResume. The listener added in onCreate and removed in onDestroy
 * finishes the screen when an ad ends, but only while resumed holds.
 */
package com.tortera.tips_freefire_battleground;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class Contentmain extends AppCompatActivity{

    private String unityGameID = "YOUR_UNITY_GAME_ID"; //Disini isi GameId nya Yah
    /**
     * Passed to UnityAds.initialize as its test-mode argument.
     */
    private Boolean testMode = true;
    /**
     * Placement checked by isReady and shown by show in DisplayInterstitialAd; inside the
     * listener's methods, their own placementId parameter hides this field.
     */
    private String placementId = "interstitial";
    /**
     * Written only by onPause and onResume; read by the share click and by onUnityAdsFinish to
     * decide whether to act.
     */
    boolean resumed = true;
    /**
     * One instance kept for the screen's life, so that onDestroy removes the same object that
     * onCreate added.
     */
    private final UnityAdsListener adsListener = new UnityAdsListener();

 

    // Needs one entry for every entry of bodies
    Integer[] images = {
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
            R.drawable.ic_launcher,
    };

    /**
     * Tip bodies, indexed by the same position as Menu.text. Keep the order and count (8) in step
     * with Menu's titles and with images.
     */
    String[] bodies = {
            "In Free Fire, you do have a mission to kill and finish off other players. However, you also shouldn't forget to stay alive from all your opponent's attacks.\n\nThe survival strategy is a way to play Free Fire that beginners should apply. You don't have to stay in an attacking position \u2014 this will only put your presence in jeopardy! If you are not confident enough to attack more pro players, make sure you stay in a safe zone and avoid other players' battlefields.\n",
            "In addition to the technical tips above, an effective way to learn to play FF \u200b\u200bfor beginners is continuous exposure. By playing often, you will get to know the battle area map, how to set up weapons, strategize, and choose the best characters who can help you win the game.\n\nYou can also learn to train skills and develop war strategies from pro players. The strategies and playing tips they share are usually enough to help beginner players become pro players in Free Fire.\n",
            "If you are looking for an effective way to play Free Fire, the key is in character selection. Free Fire has a number of characters with varying skills and strengths. Two of them, Adam and Eve, are given free of charge to novice players. However, the two characters are deemed not strong enough to survive, let alone win the battle.\n\nThe solution, you have to try to get the strongest character in Free Fire. Some recommendations that you can consider are Nikita who can reload the submachine in a shorter time, Ford who doesn't take damage easily, or Kelly whose movement is super fast, and can even continue to increase.\n\nNot only character skills, you also need to understand the roles they have. There are four different roles in FF: Sniper, Breacher, Marksman, and Support. Each role has a different function and weapon selection so that it will determine your character's performance in battle.\n",
            "After selecting the desired character, you will be given the option to \"dress\" the character using clothes, pants, or hats and accessories \u2014 all known as Cosmetics. Having a character that is equipped with complete cosmetics will indeed make you look cool, cosmetics can be obtained by buying diamonds in the free fire game.\n\nHowever, remember, Free Fire is not a game whose characters depend on skins or accessories. The cosmetic feature in this game will not give you advantage or additional skills when you are fighting, so it's better to just ignore it. After all, your opponents in the battle arena won't really admire what accessories your character is wearing, they'll just focus on finding ways to kill you.\n",
            "Determining a landing location is a way to learn to play Free Fire for beginners that shouldn't be missed. If you don't feel like a pro, you should land in a less crowded area. That way, you can more freely collect weapons and other supplies without worrying about being attacked at the beginning of the game.\n\nLanding in a deserted location also gives you ample time to strategize. In addition, you will be familiar with the exposure to the battle arena and the gameplay settings that can increase your confidence when playing.\n",
            "Landing at a strategic point will benefit the next stage of play, namely looting. Looting activity is looking for additional tools or equipment that can be used while playing, such as weapons, grenades, med kits, or armor.\n\nPlayers who boot as much as possible at the beginning of the game will certainly get more equipment before the battle begins. This is a way of playing Free Fire which provides an opportunity for beginner players to defend and attack with a lot of equipment capital.\n",
            "The accuracy in choosing a weapon is one way to become a pro FF player who can master the battle in the arena. There are several things that you should consider in order to choose the most effective weapon.\n\nFirst, pay attention to the amount of ammunition and the level of damage it can produce. The more ammunition and the stronger the level of damage, your weapon will be more profitable when used in combat. In addition, you also need to know the function and how to use the selected weapon, be it a shotgun or AWM.\n",
            "When you start seeing or dealing with opposing players, you must always pay attention to the visual cues that are displayed. One of the most important clues is the screen that turns red to signal an enemy in front of you. Once you see a red sign, make sure you can be alert and responsive to pull the trigger.\n\nThis does not guarantee that the enemy will immediately collapse, especially if you do not have time to aim in the right direction. However, the trigger that is pulled quickly as soon as the screen turns red will deal damage that is enough to weaken the opposing player.\n",
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.contentmain);


        // Registered until onDestroy. Its onUnityAdsFinish closes this screen only while resumed
        // is true.
        UnityAds.addListener(adsListener);
        // The listener is added first, so it is already in place when initialization starts.
        UnityAds.initialize(this, unityGameID, testMode);

        ImageView close = findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves directly, with no ad shown.
                finish();
            }
        });

    
        String text = getIntent().getStringExtra("text");
        // Defaults to 0 when the extra is missing, which shows the first tip. Menu sends the
        // tapped row's index: tapping the third row sends 2, which selects bodies[2], the
        // character tip.
        final int position = getIntent().getIntExtra("position",0);

        Button share = findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While paused, a tap does nothing, so no ad is shown and the screen is not
                // finished from the background.
                if (resumed)
                {
                    // Qualified with Contentmain.this because this refers to the anonymous
                    // listener here.
                    Contentmain.this.DisplayInterstitialAd();
                }


            }
        });


        ImageView image = findViewById(R.id.image);
        TextView textView1 = findViewById(R.id.text1);
        TextView textView2 = findViewById(R.id.text2);

        // position must be a valid index in both images and bodies.
        image.setImageResource(images[position]);
        // The title comes from the Intent, not from an array in this class, so Menu's text array
        // is its only source.
        textView1.setText(text);
        // With eight entries, valid positions run from 0 to 7; any other value throws
        // ArrayIndexOutOfBoundsException here or on the images line above.
        textView2.setText(bodies[position]);

    }

    protected void onPause() {
        super.onPause();
        // From here until onResume, share taps and ad finish callbacks are ignored.
        resumed = false;
    }


    protected void onResume() {
        super.onResume();
        // Re-enables share taps and lets a later ad finish close the screen.
        resumed = true;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate, so the destroyed screen no longer receives ad
        // callbacks.
        UnityAds.removeListener(adsListener);
    }

    /**
     * When an ad is ready it is shown, and closing is left to onUnityAdsFinish, which finishes
     * only if resumed is true by then. When none is ready, the screen finishes at once.
     */
    public void DisplayInterstitialAd()
    {
        if (UnityAds.isReady(placementId))
        {
            UnityAds.show(this, placementId);
        }else
        {
            finish();
        }
    }


    /**
     * Of its four callbacks only onUnityAdsFinish acts; ready, start and error are ignored, so an
     * ad error does not close the screen by itself.
     */
    private class UnityAdsListener implements IUnityAdsListener
    {
        @Override
        public void onUnityAdsReady(final String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state)
        {
            // state is not examined, so a completed, skipped or failed ad all close the screen the
            // same way.
            if (resumed)
            {
                finish();
            }
        }

        @Override
        public void onUnityAdsStart(String placementId)
        {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String placementId) {

        }
    }



}

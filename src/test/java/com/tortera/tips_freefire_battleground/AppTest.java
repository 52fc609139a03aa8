/*
 * Drives the app's three screens under Robolectric: a splash that waits and then opens the tip
 * list, the tip list with its banner and Load Ads delay, and a tip screen whose share button shows
 * an ad. Time moves only when a test calls advance, so each delay is checked on both sides of its
 * boundary. The stubbed UnityAds posts its callbacks to the same main looper and keeps its
 * listeners in a static list, so started screens are tracked and paused after each test.
 * Initialising UnityAds again with test mode off is how a test forces an ad error.
 */
package com.tortera.tips_freefire_battleground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Ad listeners outlive a test; the system pauses every screen a test leaves behind. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * UnityAds keeps its listeners in a static list that survives from test to test, so every
     * screen started through start is paused here; the paused-screen tests below show that a
     * paused screen ignores ad callbacks.
     */
    @After
    public void pauseScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause();
        }
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out before the test acts.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    private static void advance(int millis) {
        // Runs every main-looper task due within the span, including tasks posted with no delay,
        // so advance(0) delivers the stub's pending UnityAds callbacks without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertOpens(Intent intent, Class<?> screen) {
        // This only holds for explicit intents: an intent with no component makes getComponent
        // return null, and the test fails with a NullPointerException rather than a mismatch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashShowsTheAdThenOpensTheTipList() {
        Splasmain splash = start(Splasmain.class, null).get();
        advance(4000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing has started at 4000 ms and the list has started at 5000 ms, so the splash's wait
        // ends somewhere in (4000, 5000] ms.
        advance(1000);
        assertOpens(shadowOf(splash).getNextStartedActivity(), Menu.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensTheTipListAtOnceOnAnAdError() {
        Splasmain splash = start(Splasmain.class, null).get();
        // Initialising again with test mode off posts INITIALIZE_FAILED to every listener, and
        // advance(0) delivers it, so the splash opens the list without waiting out its delay.
        UnityAds.initialize(splash, "game", false);
        advance(0);
        assertOpens(shadowOf(splash).getNextStartedActivity(), Menu.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pausedSplashShowsAndOpensNothingUntilItResumes() {
        final List<String> shown = new ArrayList<>();
        // Records each placement whose ad starts, so an empty list proves that no ad was shown.
        UnityAds.addListener(new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
                shown.add(placementId);
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError error, String placementId) {
            }
        });
        ActivityController<Splasmain> splash = start(Splasmain.class, null).pause();
        advance(5000);
        // Both the splash's delay and a forced ad error arrive while it is paused, and neither
        // shows an ad nor leaves the screen.
        UnityAds.initialize(splash.get(), "game", false);
        advance(1000);
        assertTrue(shown.isEmpty());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
        // No advance follows, so resuming alone starts the list: the navigation held back while
        // paused runs during the resume.
        splash.resume();
        assertOpens(shadowOf(splash.get()).getNextStartedActivity(), Menu.class);
    }

    @Test
    public void splashPausedAfterTheAdOpensTheTipListWhenItResumes() {
        ActivityController<Splasmain> splash = start(Splasmain.class, null);
        advance(4000);
        // Paused at 4000 ms, so the last 1000 ms of the wait expire while the splash is paused.
        splash.pause();
        advance(1000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        assertOpens(shadowOf(splash.get()).getNextStartedActivity(), Menu.class);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void tipListShowsEveryTitleWithItsImage() {
        ListView list = start(Menu.class, null).get().findViewById(R.id.listview);
        // Eight tips sit at positions 0 to 7, so position 7 is the last row.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(7, null, list);
        assertEquals("Pay attention to visual cues", ((TextView) row.findViewById(R.id.text)).getText().toString());
        // getCreatedFromResId checks that the drawable was inflated from that resource, not just
        // that some image is set.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerLoadsIntoItsContainerAndCloseAdsRemovesIt() {
        Menu menu = start(Menu.class, null).get();
        RelativeLayout container = menu.findViewById(R.id.banner_container);
        // The banner must be the container's first child, or the cast fails.
        BannerView banner = (BannerView) container.getChildAt(0);
        float density = menu.getResources().getDisplayMetrics().density;
        // The stub banner measures to its dp size times the density, so density 1.0 gives 320 by
        // 50 px and density 2.0 gives 640 by 100 px.
        assertEquals(Math.round(320 * density), banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());

        View closeAds = menu.findViewById(R.id.closeads);
        // One click both removes the banner and hides the close button itself.
        closeAds.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, closeAds.getVisibility());
    }

    /** Taps the row in the tip list and returns the intent that opens the tip. */
    private Intent openTip(int position) {
        // Each call starts its own Menu, which is tracked for the @After pause.
        Menu menu = start(Menu.class, null).get();
        ListView list = menu.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Load Ads", shadowOf((AlertDialog) progress).getTitle().toString());
        assertFalse(shadowOf(progress).isCancelable());
        // The delay is exactly 3000 ms: nothing has started at 2999 ms, and one more millisecond
        // dismisses the dialog and starts the tip.
        advance(2999);
        assertNull(shadowOf(menu).getNextStartedActivity());
        advance(1);
        assertFalse(progress.isShowing());
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(R.anim.right, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
        return intent;
    }

    @Test
    public void tipListClosedDuringTheLoadAdsDelayOpensNoTip() {
        // Built without start, so it is not in screens; it is destroyed below, and the @After
        // pause never reaches it.
        ActivityController<Menu> menu = Robolectric.buildActivity(Menu.class).setup();
        ListView list = menu.get().findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Destroyed before the 3000 ms Load Ads delay ends, so the pending start has to be
        // dropped.
        menu.pause().stop().destroy();
        advance(3000);
        assertNull(shadowOf(menu.get()).getNextStartedActivity());
    }

    @Test
    public void tappingARowOpensThatTipAfterTheLoadAdsDialog() {
        Intent intent = openTip(3);
        assertOpens(intent, Contentmain.class);
        // The extras carry both the row index and its title, so row 3 arrives as 3 and "Ignore
        // Cosmetics".
        assertEquals(3, intent.getIntExtra("position", -1));
        assertEquals("Ignore Cosmetics", intent.getStringExtra("text"));
    }

    @Test
    public void tipShowsItsTitleImageAndBody() {
        Contentmain tip = start(Contentmain.class, openTip(2)).get();
        assertEquals("Character", ((TextView) tip.findViewById(R.id.text1)).getText().toString());
        assertTrue(((TextView) tip.findViewById(R.id.text2)).getText().toString().startsWith("If you are looking for an effective way"));
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) tip.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareShowsTheAdAndClosesTheTipWhenItFinishes() {
        Contentmain tip = start(Contentmain.class, openTip(0)).get();
        // The stub only posts the ad's start and finish, so the tip stays open until advance(0)
        // delivers COMPLETED.
        tip.findViewById(R.id.share).performClick();
        assertFalse(tip.isFinishing());
        advance(0);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void shareWithNoAdReadyClosesTheTipAtOnce() {
        Contentmain tip = start(Contentmain.class, openTip(0)).get();
        // With test mode off no ad is ready, so share closes the tip at once with no advance.
        UnityAds.initialize(tip, "game", false);
        advance(0);
        tip.findViewById(R.id.share).performClick();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void closedTipIsNotHeldByItsAdListener() {
        // Built directly so that screens holds no reference to it; the test passes only if nothing
        // else, such as the static UnityAds listener list, still reaches the destroyed tip.
        ActivityController<Contentmain> tip = Robolectric.buildActivity(Contentmain.class, openTip(0)).setup();
        WeakReference<Contentmain> closed = new WeakReference<>(tip.get());
        tip.pause().stop().destroy();
        // Drops the local strong path to the activity through its controller.
        tip = null;
        // System.gc is only a request, so it is retried up to ten times and the loop stops as soon
        // as the reference clears.
        for (int i = 0; i < 10 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void adFinishingWhileTheTipIsPausedLeavesItOpen() {
        ActivityController<Contentmain> tip = start(Contentmain.class, openTip(0));
        tip.get().findViewById(R.id.share).performClick();
        // Paused before advance(0) delivers the ad's COMPLETED, so the finish arrives while the
        // tip is paused and must not close it.
        tip.pause();
        advance(0);
        assertFalse(tip.get().isFinishing());
    }

    @Test
    public void closeImagesCloseTheirScreens() {
        Menu menu = start(Menu.class, null).get();
        menu.findViewById(R.id.close).performClick();
        assertTrue(menu.isFinishing());

        Contentmain tip = start(Contentmain.class, openTip(1)).get();
        tip.findViewById(R.id.close).performClick();
        assertTrue(tip.isFinishing());
    }
}

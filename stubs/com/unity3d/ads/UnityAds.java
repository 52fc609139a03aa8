// Stand-in for the Unity Ads SDK (no registry serves it). It reaches no ad network: in test mode
// it serves test ads, so every placement becomes ready (onUnityAdsReady names the game, as it knows
// no placements); with test mode off, initialising fails.
// Listeners are told on the main thread, posted, never inside the call that caused it.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        initialize(activity, gameId, null, testMode, true);
    }

    public static void initialize(Activity activity, final String gameId, IUnityAdsListener listener,
                                  final boolean testMode, boolean enablePerPlacementLoad) {
        if (listener != null) {
            addListener(listener);
        }
        ready = false;
        post(new Runnable() {
            @Override
            public void run() {
                ready = testMode;
                for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                    if (testMode) {
                        each.onUnityAdsReady(gameId);
                    } else {
                        each.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no ad network without test mode");
                    }
                }
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        // One flag serves all placements, whereas the SDK tracks readiness per placement.
        return ready;
    }

    public static void show(Activity activity, final String placementId) {
        post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                    each.onUnityAdsStart(placementId);
                    // The finish is always COMPLETED, right after start, and nothing is displayed;
                    // the SDK shows an ad first and can also report SKIPPED or ERROR.
                    each.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

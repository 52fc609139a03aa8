// Stand-in for the Unity Ads SDK (no registry serves it): a banner that takes its size in dp and,
// once loaded, shows a plain grey block. It loads, on the main thread once attached, only while
// test ads are ready.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.unity3d.ads.UnityAds;

/**
 * Extends plain View here, while the SDK's BannerView is a RelativeLayout.
 */
public class BannerView extends View {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerView);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!UnityAds.isReady(placementId)) {
                    listener.onBannerFailedToLoad(BannerView.this, new BannerErrorInfo());
                    return;
                }
                setBackgroundColor(Color.GRAY);
                listener.onBannerLoaded(BannerView.this);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}

// Stand-in for the Unity Ads SDK (no registry serves it): why a banner failed to load.
package com.unity3d.services.banners;

/**
 * Empty here, while the SDK's class carries an error code and a message.
 */
public class BannerErrorInfo {
}

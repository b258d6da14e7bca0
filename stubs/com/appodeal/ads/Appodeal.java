// Stand-in for the Appodeal ads SDK (not served here): no ad ever loads or shows, unless a test
// sets interstitialLoaded; then an interstitial shows at once, and the test reports its closing.
package com.appodeal.ads;

import android.app.Activity;

import com.ralrero.consent.Consent;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int BANNER_VIEW = 64;
    private static boolean interstitialLoaded;

    public static void setBannerViewId(int id) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
    }

    public static boolean isLoaded(int adType) {
        return adType == INTERSTITIAL && interstitialLoaded;
    }

    public static boolean show(Activity activity, int adType) {
        return isLoaded(adType);
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }
}

// Stand-in for the Appodeal ads SDK (not served here): no ad ever loads or shows.
package com.appodeal.ads;

import android.app.Activity;

import com.ralrero.consent.Consent;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int BANNER_VIEW = 64;

    public static void setBannerViewId(int id) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
    }

    public static boolean isLoaded(int adType) {
        return false;
    }

    public static boolean show(Activity activity, int adType) {
        return false;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }
}

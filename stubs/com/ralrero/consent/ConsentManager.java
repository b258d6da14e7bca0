// Stand-in for the consent manager (not served here): there is no consent server, so an update
// answers at once with a consent and never asks for the dialog.
package com.ralrero.consent;

import android.content.Context;

public class ConsentManager {
    private static ConsentManager instance;

    private final Consent consent = new Consent();

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consent);
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        return Consent.ShouldShow.FALSE;
    }
}

// Stand-in for the consent manager (not served here): what a consent form reports.
package com.ralrero.consent;

import com.ralrero.consent.exception.ConsentManagerException;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormError(ConsentManagerException exception);

    void onConsentFormOpened();

    void onConsentFormClosed(Consent consent);
}

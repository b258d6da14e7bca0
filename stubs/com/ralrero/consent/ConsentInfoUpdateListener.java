// Stand-in for the consent manager (not served here): what a consent update reports.
package com.ralrero.consent;

import com.ralrero.consent.exception.ConsentManagerException;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(Consent consent);

    void onFailedToUpdateConsentInfo(ConsentManagerException exception);
}

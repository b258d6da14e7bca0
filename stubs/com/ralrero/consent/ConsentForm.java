// Stand-in for the consent manager (not served here): a form that loads at once and, when shown,
// closes at once with a consent.
package com.ralrero.consent;

import android.content.Context;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onConsentFormLoaded();
    }

    public void showAsActivity() {
        listener.onConsentFormOpened();
        listener.onConsentFormClosed(new Consent());
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}

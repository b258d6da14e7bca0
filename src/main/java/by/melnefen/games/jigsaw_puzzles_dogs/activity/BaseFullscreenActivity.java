/*
 * Base for the game's fullscreen screens, combining a one-time consent and ad start-up with
 * immersive display. On creation, while the process-wide flag is still false, it asks the consent
 * manager for consent info. It then either loads and shows a consent form or starts ads directly,
 * and any failure starts ads without consent. After creation and on every focus change it posts a
 * runnable that applies immersive flags to the view a subclass returns from getFullscreenView.
 * Subclasses therefore need their content set in onCreate, before that posted runnable runs.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import by.melnefen.games.jigsaw_puzzles_dogs.R;

import com.appodeal.ads.Appodeal;
import com.ralrero.consent.Consent;
import com.ralrero.consent.ConsentForm;
import com.ralrero.consent.ConsentFormListener;
import com.ralrero.consent.ConsentInfoUpdateListener;
import com.ralrero.consent.ConsentManager;
import com.ralrero.consent.exception.ConsentManagerException;

public abstract class BaseFullscreenActivity extends AppCompatActivity {

    /**
     * Created during activity construction on the main thread, so posted runnables run on the UI
     * looper.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Hides the status and navigation bars and keeps the layout stable so content does not jump.
     * Sticky immersive mode lets a swipe reveal the bars briefly before they hide again.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {


            getFullscreenView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    /**
     * The outer runnable is what onPostCreate removes and reposts. The inner one does the actual
     * flag change on a later loop pass.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mHideHandler.postDelayed(mHidePart2Runnable, 0);
        }
    };
    /**
     * Once the form has loaded it is shown as its own activity. A form error starts ads without
     * consent, and closing the form starts ads with the user's choice.
     */
    ConsentFormListener consentFormListener = new ConsentFormListener() {
        @Override
        public void onConsentFormLoaded() {
            consentForm.showAsActivity();
        }

        @Override
        public void onConsentFormError(ConsentManagerException error) {
            Log.d("devlog", "onConsentFormError");
            initAds(null);
        }

        @Override
        public void onConsentFormOpened() {

        }

        @Override
        public void onConsentFormClosed(Consent consent) {
            Log.d("devlog", "onConsentFormClosed");
            initAds(consent);
        }
    };
    /**
     * Kept in a field so the listener can show the form after the asynchronous load completes.
     */
    ConsentForm consentForm;
    /**
     * Static, so it spans all activities in the process. Once initAds has run, later screens skip
     * the consent request.
     */
    private static boolean adsInitialized = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!adsInitialized){
            showGdpr();
        }
    }

    private void showGdpr(){
        Log.d("devlog", "showGdpr");

        final ConsentManager consentManager = ConsentManager.getInstance(BaseFullscreenActivity.this);
        consentManager.requestConsentInfoUpdate(getString(R.string.appo_key), new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(Consent consent) {
                Log.d("devlog", "onConsentInfoUpdated");
                // Only TRUE shows the form. Any other answer starts ads straight away with the
                // received consent.
                if(consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE){
                    showForm();
                }else{
                    initAds(consent);
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(ConsentManagerException errorDescription) {
                Log.d("devlog", "onFailedToUpdateConsentInfo");
                initAds(null);
            }
        });
    }
    private void showForm(){
        consentForm = new ConsentForm.Builder(this)
                .withListener(consentFormListener)
                .build();
        consentForm.load();
    }

    /**
     * Registers the banner view id before initializing, for both interstitial and banner ads. A
     * null consent selects the initialize overload without a consent argument.
     */
    protected void initAds(Consent consent) {

        String appKey = getString(R.string.appo_key);
        Appodeal.setBannerViewId(R.id.appodealBannerView);

        if(consent == null) {
            Appodeal.initialize(this, appKey,
                    Appodeal.INTERSTITIAL |
                            Appodeal.BANNER);

        }else{
            Appodeal.initialize(this, appKey,
                    Appodeal.INTERSTITIAL |
                            Appodeal.BANNER, consent );
        }
        adsInitialized = true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Removing first keeps at most one hide pass queued when this is called again.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus, reapplying the flags the system may have cleared.
        mHideHandler.postDelayed(mHideRunnable, 0);
    }

    protected abstract View getFullscreenView();
}

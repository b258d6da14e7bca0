/*
 * Completion screen shown after a puzzle is solved. It deletes the saved game for the current
 * puzzle key, shows that puzzle's image and offers share buttons. Up to three buttons target
 * installed apps, and a fourth opens the generic chooser. The Next and List buttons first try an
 * interstitial: afterAds records which action was chosen, and onInterstitialClosed carries it out.
 * Next steps from variant 0 to 1 of the same puzzle, or else to variant 0 of the following puzzle,
 * wrapping to index 1.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.databinding.ActivityFinishBinding;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.AppHelper;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FinishActivity extends BaseFullscreenActivity implements InterstitialCallbacks {
    private ActivityFinishBinding binding;
    /**
     * Slots for app-specific share buttons. iv4 is not among them and stays the generic share.
     */
    private ImageView[] ivs = new ImageView[3];
    private Bitmap mBitmap;
    /**
     * Parallel to socialIcons: the same position means the same app, so both arrays must keep
     * equal length and order.
     */
    private static final String[] social = new String[]{
            "com.instagram.android",
            "com.vkontakte.android",
            "com.facebook.katana",
            "com.twitter.android",
            "com.google.android.gm",
            "org.telegram.messenger",
            "com.skype.raider"};
    private static final int[] socialIcons = new int[]{
            R.mipmap.ic_ss_insta,
            R.mipmap.ic_ss_vk,
            R.mipmap.ic_ss_fb,
            R.mipmap.ic_ss_twitter,
            R.mipmap.ic_ss_gmail,
            R.mipmap.ic_ss_messenger,
            R.mipmap.ic_ss_skype};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        binding = ActivityFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any exception from hiding the action bar, such as a missing one, is ignored.
        try {
            getSupportActionBar().hide();
        } catch (Exception ignored) {
        }
        initViews();
        SavedHelper.delSavedGame(this, App.getThisIndex(this));
        // The key has the form "index_variant". For example, "4_1" gives index 4 and variant 1,
        // and the image is PuzzleList.get(4).get(1).
        String[] index0 = App.getThisIndex(this).split("_");
        int index = Integer.parseInt(index0[0]);
        int variant = Integer.parseInt(index0[1]);
        mBitmap = BitmapFactory.decodeResource(getResources(), App.PuzzleList.get(index).get(variant));
        binding.iv.setImageBitmap(mBitmap);
        initSocial();
        Appodeal.setInterstitialCallbacks(this);
    }

    private void initViews() {
        ivs[0] = binding.iv1;
        ivs[1] = binding.iv2;
        ivs[2] = binding.iv3;
        binding.btnNext.setOnClickListener(view -> btnNextAds());
        binding.btnList.setOnClickListener(view -> btnListAds());
        binding.iv1.setOnClickListener(view-> share(view));
        binding.iv2.setOnClickListener(view-> share(view));
        binding.iv3.setOnClickListener(view-> share(view));
        binding.iv4.setOnClickListener(view-> share(view));
    }

    @Override
    protected View getFullscreenView() {
        return binding.fullscreenContent;
    }

    /**
     * Fills the slots with the first installed apps in social order. For example, with only apps 1
     * and 3 installed: slot 0 gets icon 1 and tag "1", slot 1 gets icon 3 and tag "3", and slot 2
     * is hidden. The tag is the index share uses to pick the package.
     */
    private void initSocial() {
        int j = 0;
        for (int i = 0; i < social.length && j < ivs.length; i++) {
            if (AppHelper.isExist(this, social[i])) {
                ivs[j].setImageResource(socialIcons[i]);
                ivs[j].setTag(i + "");
                j++;
            }

        }
        for (int i = j; i < ivs.length; i++) {
            ivs[i].setVisibility(View.GONE);
        }
    }

    /**
     * Writes the shown bitmap as a PNG into the cache dir under a timestamp name and exposes it
     * through a FileProvider content URI. The authority must match the app's declared provider.
     * Any exception is only logged, and nothing is shared.
     */
    void share(View view) {
        try {
            File file = new File(this.getCacheDir(), System.currentTimeMillis() + ".png");
            OutputStream fOut;
            fOut = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
            Uri imageUri = FileProvider.getUriForFile(
                    this,
                    "by.melnefen.games.jigsaw_puzzles_dogs.provider", file);

            final Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // With size 5 the text gets "5x5".
            String size = "" + App.getThisSize(this);

            String sizeStr = size + "x" + size;

            shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text, sizeStr, getPackageName()));

            shareIntent.setDataAndType(imageUri, getContentResolver().getType(imageUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // iv4 opens the generic chooser, the others target a specific app
            if (view.getId() != R.id.iv4)
                shareIntent.setPackage(social[Integer.parseInt(view.getTag().toString())]);
            // Lets the receiving app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
        } catch (Exception e) {
            Log.e("devlog", "share failed", e);
        }
    }

    void btnListAds() {
        // 2 tells onInterstitialClosed to open the list.
        afterAds = 2;
        // If the ad is not loaded, or show returns false, navigation happens at once. Otherwise it
        // waits for the ad to close.
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            if (!Appodeal.show(this, Appodeal.INTERSTITIAL)) {
                btnList();
            } else {
                // onInterstitialClosed moves on once the ad is closed.
            }
        } else {
            btnList();
        }
    }

    /**
     * CLEAR_TOP returns to an existing ListActivity and removes the screens above it.
     */
    void btnList() {
        Intent intent = new Intent(this, ListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void btnNextAds() {
        // 1 tells onInterstitialClosed to go to the next puzzle.
        afterAds = 1;
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            if (!Appodeal.show(this, Appodeal.INTERSTITIAL)) {
                btnNext();
            } else {
                // onInterstitialClosed moves on once the ad is closed.
            }
        } else {
            btnNext();
        }
    }

    /**
     * Traces: "3_0" becomes "3_1". "3_1" tries index 4; if PuzzleList.get(4) has one entry or the
     * lookup throws, it moves to 5. An index at or past the list size wraps to 1, giving "1_0".
     */
    private void btnNext() {
        String[] index0 = App.getThisIndex(this).split("_");
        int index = Integer.parseInt(index0[0]);
        int variant = Integer.parseInt(index0[1]);
        String thisIndex;
        if (variant == 0) {
            thisIndex = index + "_1";
        } else {
            index = index +1;
            try {
                if(App.PuzzleList.get(index).size()==1)
                    index++;
            }catch (Exception e){
                index++;
            }
            Log.d("devlog", "index0 = " + index + ", App.PuzzleList.size() = " + App.PuzzleList.size());
            if (index >= App.PuzzleList.size()) {
                index = 1;
            }
            thisIndex = index + "_0";
        }
        Log.d("devlog", "index0 = " + index + ", App.PuzzleList.size() = " + App.PuzzleList.size());
        Log.d("devlog", "thisIndex = " + thisIndex);
        // Stores the new key before starting the puzzle screen and closes this one, so it is not
        // left on the back stack.
        App.setThisIndex(this, thisIndex);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Set by the button handler before any ad is shown and read when the ad closes.
     */
    private int afterAds;

    @Override
    public void onInterstitialLoaded(boolean b) {

    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShowFailed() {
        Log.d("devlog", "onInterstitialShowFailed");
    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    /**
     * Any value other than 1, including the default 0, opens the list.
     */
    @Override
    public void onInterstitialClosed() {
        if (afterAds == 1)
            btnNext();
        else btnList();
    }

    @Override
    public void onInterstitialExpired() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the banner again on every resume.
        Appodeal.show(this, Appodeal.BANNER_VIEW);
    }
}

/*
 * Exercises the screen shown after a solved puzzle: dropping the saved game, showing the picture,
 * the share targets, and the Next and List buttons. Each test goes through finish, which stores
 * the puzzle index and size in App before the activity is built, because the activity reads them
 * then, and idles afterwards. install adds fake packages to Robolectric's package manager so the
 * share row sees them as installed.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.ListActivityTest;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private FinishActivity finish(String index, int size) throws Exception {
        App.setThisIndex(context, index);
        App.setThisSize(context, size);
        FinishActivity activity = Robolectric.buildActivity(FinishActivity.class).setup().get();
        ListActivityTest.idle();
        return activity;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishDropsTheStoredGameAndShowsThePicture() throws Exception {
        SavedHelper.setSaveGame(context, "4_1", "{}");
        FinishActivity activity = finish("4_1", 2);
        assertFalse(SavedHelper.isSavedGame(context, "4_1"));
        ImageView iv = activity.findViewById(R.id.iv);
        // Index "4_1" is expected to resolve to row 4, entry 1 of App.PuzzleList. The native
        // graphics mode on this test lets sameAs compare decoded pixels.
        assertTrue(((BitmapDrawable) iv.getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeResource(context.getResources(), App.PuzzleList.get(4).get(1))));
        // With no packages installed in this test, none of the three share slots is shown.
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3})
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
    }

    @Test
    public void shareSendsThePictureToTheFirstThreeInstalledAppsOrAChooser() throws Exception {
        // Four packages are installed but only three slots exist. The expected icons do not follow
        // installation order, so the activity picks and orders them itself, and one installed
        // package gets no slot.
        install("com.skype.raider");
        install("com.twitter.android");
        install("com.vkontakte.android");
        install("org.telegram.messenger");
        FinishActivity activity = finish("4_1", 4);
        int[] slots = {R.id.iv1, R.id.iv2, R.id.iv3};
        int[] icons = {R.mipmap.ic_ss_vk, R.mipmap.ic_ss_twitter, R.mipmap.ic_ss_messenger};
        for (int i = 0; i < 3; i++)
            assertEquals(icons[i], shadowOf(((ImageView) activity.findViewById(slots[i])).getDrawable()).getCreatedFromResId());

        // Clicking the second slot must wrap, inside a chooser, a SEND intent pinned to that
        // slot's package. Its text is share_text filled with the size as "4x4" and the package
        // name.
        activity.findViewById(R.id.iv2).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals(context.getString(R.string.share_text, "4x4", context.getPackageName()),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The picture travels as a content URI under the app's provider authority, set as both
        // stream and data, with a read grant so the receiving app can open it. The file lands in
        // the cache directory under the URI's last segment and must decode to a real image.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("by.melnefen.games.jigsaw_puzzles_dogs.provider", uri.getAuthority());
        assertEquals(uri, send.getData());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(context.getCacheDir(), uri.getLastPathSegment());
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);

        // The fourth button is the general share: its SEND intent carries no package, which leaves
        // the choice to the chooser.
        activity.findViewById(R.id.iv4).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNull(send.getPackage());
    }

    @Test
    public void nextOpensTheNextPuzzleSkippingTitlesAndWrapping() throws Exception {
        // Pairs of current and expected next index: the second pair moves on to the next row,
        // "26_1" must skip row 27, and "110_1" wraps to "1_0". Each step builds a fresh activity.
        String[][] steps = {{"3_0", "3_1"}, {"3_1", "4_0"}, {"26_1", "28_0"}, {"110_1", "1_0"}};
        for (String[] step : steps) {
            FinishActivity activity = finish(step[0], 2);
            activity.findViewById(R.id.btnNext).performClick();
            assertEquals(step[1], App.getThisIndex(context));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void nextAfterAnInterstitialOpensTheNextPuzzleOnceTheAdCloses() throws Exception {
        FinishActivity activity = finish("3_0", 2);
        // Sets the ad library's static interstitialLoaded flag so Next shows an interstitial
        // first. The finally block restores the flag so it cannot leak into other tests.
        ReflectionHelpers.setStaticField(Appodeal.class, "interstitialLoaded", true);
        try {
            activity.findViewById(R.id.btnNext).performClick();
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Calling the close callback directly is what releases the pending move to the next
            // puzzle.
            activity.onInterstitialClosed();
        } finally {
            ReflectionHelpers.setStaticField(Appodeal.class, "interstitialLoaded", false);
        }
        assertEquals("3_1", App.getThisIndex(context));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second empty check shows that the close started MainActivity only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listBringsTheListForward() throws Exception {
        FinishActivity activity = finish("3_0", 2);
        activity.findViewById(R.id.btnList).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}

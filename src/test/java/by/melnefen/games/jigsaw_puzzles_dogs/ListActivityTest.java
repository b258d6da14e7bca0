/*
 * Checks under Robolectric that the launcher intent opens ListActivity and that its list shows the
 * pack titles and row pictures. The other tests call idle after building an activity or clicking,
 * so queued main-thread work and posted image loads are done before they assert.
 */
package by.melnefen.games.jigsaw_puzzles_dogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.activity.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /** Runs the main looper until Glide's loads have landed. */
    public static void idle() throws InterruptedException {
        // A fixed fifty passes with a short sleep between them, at least half a second in all,
        // give background loads time to post their results; anything slower than that is not
        // waited for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void launcherShowsPackTitlesAndPictures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(ListActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ListActivity.class, launch).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);

        // Adapter positions where title rows are expected, paired by index with the words below.
        // Each is scrolled to first because the list only has holders for rows that are laid out.
        int[] titles = {0, 27, 55, 83};
        String[] words = {"Cars", "Animals", "Cats", "Dogs"};
        for (int i = 0; i < titles.length; i++) {
            rv.scrollToPosition(titles[i]);
            idle();
            TextView title = (TextView) rv.findViewHolderForAdapterPosition(titles[i]).itemView;
            assertEquals(words[i], title.getText().toString());
        }
        rv.scrollToPosition(0);
        idle();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.ivPuzzle1)).getDrawable());
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.ivPuzzle2)).getDrawable());
    }
}

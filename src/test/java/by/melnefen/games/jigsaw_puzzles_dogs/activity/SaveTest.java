/*
 * Checks saving, dropping and resuming a game through the exit dialog, using PlayTest's helpers.
 * leave builds a 2x2 board of "2_0", glues the top pair and parks the bottom-left piece at (200,
 * 300). It then leaves by Home or the back key and answers the dialog. pauseMarker opens a fresh
 * list and returns row 2's first pause overlay, and newProcess clears App's static fields so later
 * reads must come from what was persisted.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.ListActivityTest;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;
import by.melnefen.games.jigsaw_puzzles_dogs.obj.SavedGame;
import by.melnefen.games.jigsaw_puzzles_dogs.view.Puzzle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.board;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.dialog;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.drag;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.item;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.piece;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.pieces;
import static by.melnefen.games.jigsaw_puzzles_dogs.activity.PlayTest.side;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 2x2 board of "2_0" whose top pair is glued, left through the exit dialog's answer. */
    private MainActivity leave(int answer, boolean backKey) throws Exception {
        MainActivity activity = board("2_0", 2, 0);
        piece(activity, Puzzle.Type.TopLeft).moveTo(10, 100);
        drag(piece(activity, Puzzle.Type.TopRight), 10 + side(activity), 100);
        piece(activity, Puzzle.Type.BottomLeft).moveTo(200, 300);
        if (backKey) {
            // Both down and up are sent, as a real key press would deliver them.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            activity.findViewById(R.id.btnHome).performClick();
        }
        DialogFragment exit = dialog(activity, "ExitDialog");
        exit.getDialog().findViewById(answer).performClick();
        // Every answer must close the board, whether the game is kept or dropped.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private View pauseMarker() throws Exception {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListActivityTest.idle();
        return item(list.findViewById(R.id.rv), 2).findViewById(R.id.rlPause1);
    }

    @Test
    public void yesStoresTheGameAndTheListShowsItsPauseMarker() throws Exception {
        leave(R.id.btnYes, false);
        SavedGame saved = SavedHelper.getSaveGame(context, "2_0");
        // The saved game keeps its own size, the one glued pair in mColOk, and one point for each
        // piece of the 2x2 board.
        assertEquals(2, saved.mSize);
        assertEquals(1, saved.mColOk);
        assertEquals(4, saved.mPoints.size());
        assertEquals(View.VISIBLE, pauseMarker().getVisibility());
    }

    @Test
    public void backKeyAndNoDropTheStoredGame() throws Exception {
        // A first save is needed so the No answer has a stored game to drop.
        leave(R.id.btnYes, false);
        leave(R.id.btnNo, true);
        assertFalse(SavedHelper.isSavedGame(context, "2_0"));
        assertEquals(View.GONE, pauseMarker().getVisibility());
    }

    @Test
    public void storedGameResumesAtOnceWithItsSizePositionsGroupsAndCount() throws Exception {
        leave(R.id.btnYes, false);
        // A different size is stored on purpose: the resumed board must still use the saved 2,
        // giving four pieces rather than 36.
        App.setThisSize(context, 6);
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListActivityTest.idle();
        // Row 2's first picture matches the saved "2_0", so MainActivity starts directly, with no
        // settings dialog.
        item(list.findViewById(R.id.rv), 2).findViewById(R.id.ivPuzzle1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(dialog(list, "SettingsDialog"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivityTest.idle();
        assertEquals(4, pieces(activity).size());
        assertEquals(1, activity.colOk);
        int side = side(activity);
        Puzzle topLeft = piece(activity, Puzzle.Type.TopLeft);
        Puzzle topRight = piece(activity, Puzzle.Type.TopRight);
        // The parked piece comes back at x 200 and the top pair still shares a group, so positions
        // and groups were restored rather than scattered again.
        assertEquals(200, piece(activity, Puzzle.Type.BottomLeft).getPosition().x, 0.001);
        assertEquals(topLeft.getGroup(), topRight.getGroup());

        // Finishing the resumed board shows that the restored group moves together and the
        // restored count leads to FinishActivity once the last piece is placed.
        drag(topLeft, 30, 120);
        assertEquals(30 + side, topRight.getPosition().x, 0.001);
        drag(piece(activity, Puzzle.Type.BottomLeft), 30, 120 + side);
        assertNull(shadowOf(activity).getNextStartedActivity());
        drag(piece(activity, Puzzle.Type.BottomRight), 30 + side, 120 + side);
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** What a new process holds: App's fields back at "" and -1. */
    private static void newProcess() throws Exception {
        String[] names = {"mThisIndex", "mThisSize", "mThisColorIndex"};
        Object[] values = {"", -1, -1};
        for (int i = 0; i < names.length; i++) {
            Field field = App.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            field.set(null, values[i]);
        }
    }

    @Test
    public void currentPuzzleSizeAndColourOutliveTheProcess() throws Exception {
        newProcess();
        // With nothing persisted in this test, the index falls back to "1_0".
        assertEquals("1_0", App.getThisIndex(context));

        App.setThisIndex(context, "5_1");
        App.setThisSize(context, 6);
        App.setThisColorIndex(context, 9);
        // After the fields are cleared again, the board must read index "5_1", size 6 (36 pieces)
        // and colour 9, which is expected to select dr_gradient_10.
        newProcess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivityTest.idle();
        assertEquals("5_1", App.getThisIndex(context));
        assertEquals(36, pieces(activity).size());
        assertEquals(R.drawable.dr_gradient_10,
                shadowOf(activity.findViewById(R.id.ivBg).getBackground()).getCreatedFromResId());
    }
}

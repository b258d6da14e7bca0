/*
 * Drives the puzzle flow from the settings dialog to a solved board, with static helpers that
 * SaveTest reuses. board stores index, size and colour in App and then builds MainActivity. pieces
 * and piece find the Puzzle views that sit beside the background view. touch and drag feed
 * MotionEvents at screen positions, and side predicts a piece's size on a 2x2 board.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.ListActivityTest;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.view.Puzzle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static MainActivity board(String index, int size, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        App.setThisIndex(context, index);
        App.setThisSize(context, size);
        App.setThisColorIndex(context, color);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivityTest.idle();
        return activity;
    }

    static List<Puzzle> pieces(MainActivity activity) {
        // Pieces are found as Puzzle children of the background view's parent, in child order; the
        // parent's other children are skipped.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.ivBg).getParent();
        List<Puzzle> pieces = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof Puzzle) pieces.add((Puzzle) root.getChildAt(i));
        return pieces;
    }

    static Puzzle piece(MainActivity activity, Puzzle.Type type) {
        for (Puzzle puzzle : pieces(activity))
            if (puzzle.getType() == type) return puzzle;
        throw new AssertionError(type);
    }

    static <T extends DialogFragment> T dialog(android.app.Activity activity, String tag) throws Exception {
        ListActivityTest.idle();
        // Idles first so a dialog shown by a click is committed. It returns null when no fragment
        // has the tag, which the stir and resume tests rely on. The cast is unchecked, so a wrong
        // type fails only where the caller uses it.
        return (T) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** Presses a piece at (x, y) of its own bitmap and answers whether the piece took the touch. */
    static boolean touch(Puzzle puzzle, int action, float x, float y) {
        int[] screen = new int[2];
        puzzle.getLocationOnScreen(screen);
        long now = SystemClock.uptimeMillis();
        // The event carries the piece's screen location plus x and y, so callers give points
        // relative to the piece's own top-left corner.
        return puzzle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, screen[0] + x, screen[1] + y, 0));
    }

    /** Drags a piece by its centre so that it lands at the given position, then releases it. */
    static void drag(Puzzle puzzle, float toX, float toY) throws Exception {
        // Takes the piece as square: half the drawable's width is used on both axes, so the press
        // starts at the centre.
        float centre = puzzle.getDrawable().getIntrinsicWidth() / 2f;
        PointF from = new PointF(puzzle.getPosition().x, puzzle.getPosition().y);
        assertTrue(touch(puzzle, MotionEvent.ACTION_DOWN, centre, centre));
        // The finger moves by the distance from the piece's current position to the target. A
        // piece at (50, 60) sent to (10, 100) with centre 75 is pressed at (75, 75) and moved to
        // (35, 115).
        touch(puzzle, MotionEvent.ACTION_MOVE, centre + toX - from.x, centre + toY - from.y);
        touch(puzzle, MotionEvent.ACTION_UP, centre + toX - from.x, centre + toY - from.y);
        // Idles after the release so that any glue, count update or finish started by the drop is
        // done before the caller asserts.
        ListActivityTest.idle();
    }

    /** A piece's own side on a 2x2 board: half the board, rounded down to an even number. */
    static int side(MainActivity activity) {
        // Example: a 320-pixel-wide screen with a 10-pixel display_margin gives (320 - 20) / 2 =
        // 150, which is kept as is; a 322-pixel screen gives 151, trimmed to 150.
        int side = (activity.getResources().getDisplayMetrics().widthPixels
                - 2 * activity.getResources().getDimensionPixelSize(R.dimen.display_margin)) / 2;
        return side - side % 2;
    }

    /** The item at a position of a list, scrolled into view. */
    static View item(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        ListActivityTest.idle();
        // Scrolling first matters: a holder exists only for laid-out rows, so an off-screen
        // position would give null here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void newPuzzleStoresIndexColourAndSizeAndStarts() throws Exception {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListActivityTest.idle();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Row 2's second picture is expected to select index "2_1" and open the settings dialog.
        item(rv, 2).findViewById(R.id.ivPuzzle2).performClick();
        assertEquals("2_1", App.getThisIndex(context));
        DialogFragment settings = dialog(list, "SettingsDialog");

        RecyclerView colours = settings.getDialog().findViewById(R.id.rvColor);
        assertEquals(17, colours.getAdapter().getItemCount());
        // With nothing stored, colour 4 is expected to be preselected. Colour marks switch between
        // VISIBLE and GONE, while the size marks below use INVISIBLE.
        assertEquals(View.VISIBLE, item(colours, 4).findViewById(R.id.tvSel).getVisibility());
        assertEquals(View.GONE, item(colours, 16).findViewById(R.id.tvSel).getVisibility());
        item(colours, 2).performClick();
        assertEquals(View.VISIBLE, item(colours, 2).findViewById(R.id.tvSel).getVisibility());
        assertEquals(View.GONE, item(colours, 4).findViewById(R.id.tvSel).getVisibility());
        assertEquals(2, App.getThisColorIndex(context));

        RecyclerView sizes = settings.getDialog().findViewById(R.id.rvSize);
        assertEquals(6, sizes.getAdapter().getItemCount());
        String[] words = {"2x2", "4x4", "6x6", "8x8", "10x10", "12x12"};
        for (int i = 0; i < 6; i++) {
            View item = item(sizes, i);
            assertEquals(words[i], ((TextView) item.findViewById(R.id.tv)).getText().toString());
            assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.tvSel).getVisibility());
        }
        // Size positions map to even sizes: position 3 shows "8x8" and stores 8, so picking it
        // must move the mark off position 0.
        item(sizes, 3).performClick();
        assertEquals(View.VISIBLE, item(sizes, 3).findViewById(R.id.tvSel).getVisibility());
        assertEquals(View.INVISIBLE, item(sizes, 0).findViewById(R.id.tvSel).getVisibility());
        assertEquals(8, App.getThisSize(context));

        settings.getDialog().findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardShowsColourAndCutsMaskedPiecesScatteredInOwnGroups() throws Exception {
        MainActivity activity = board("3_1", 4, 6);
        // Colour index 6 is expected to give the background dr_gradient_7.
        assertEquals(R.drawable.dr_gradient_7,
                shadowOf(activity.findViewById(R.id.ivBg).getBackground()).getCreatedFromResId());

        List<Puzzle> pieces = pieces(activity);
        assertEquals(16, pieces.size());
        View root = (View) pieces.get(0).getParent();
        int top = activity.getResources().getDimensionPixelSize(R.dimen.padding_main);
        Set<Integer> groups = new HashSet<>();
        for (Puzzle puzzle : pieces) {
            Bitmap bitmap = ((BitmapDrawable) puzzle.getDrawable()).getBitmap();
            int size = bitmap.getWidth();
            // Alpha is the top byte of a pixel. A point a tenth of the way into the piece must be
            // fully transparent and the centre fully opaque, so each piece is cut by a mask rather
            // than left square.
            assertEquals(0, bitmap.getPixel(size / 10, size / 10) >>> 24);
            assertEquals(255, bitmap.getPixel(size / 2, size / 2) >>> 24);
            PointF at = puzzle.getPosition();
            // Every piece must lie wholly inside the board horizontally, and within the
            // padding_main margins at top and bottom. Sixteen distinct groups below means no two
            // pieces start glued.
            assertTrue(at.x >= 0 && at.x <= root.getWidth() - size);
            assertTrue(at.y >= top && at.y <= root.getHeight() - size - top);
            groups.add(puzzle.getGroup());
        }
        assertEquals(16, groups.size());
    }

    @Test
    public void dragMovesTheGroupAndGluesIntoPlaceThenFinishes() throws Exception {
        MainActivity activity = board("1_0", 2, 0);
        int side = side(activity);
        Puzzle topLeft = piece(activity, Puzzle.Type.TopLeft);
        Puzzle topRight = piece(activity, Puzzle.Type.TopRight);
        // A press halfway into this band, near the top-left corner, must be refused by the piece.
        int padding = (int) (side * 0.26f);

        assertFalse(touch(topRight, MotionEvent.ACTION_DOWN, padding / 2f, padding / 2f));

        // With the left piece fixed at (10, 100), the right piece's exact spot is (10 + side,
        // 100). Off by 0.11 of a side horizontally it stays apart. Off by 0.08 across and 0.05 up,
        // it glues, snaps exactly into place and raises colOk to 1.
        topLeft.moveTo(10, 100);
        drag(topRight, 10 + side + side * 0.11f, 100);
        assertNotEquals(topLeft.getGroup(), topRight.getGroup());
        drag(topRight, 10 + side + side * 0.08f, 100 - side * 0.05f);
        assertEquals(topLeft.getGroup(), topRight.getGroup());
        assertEquals(10 + side, topRight.getPosition().x, 0.001);
        assertEquals(100, topRight.getPosition().y, 0.001);
        assertEquals(1, activity.colOk);

        // Dragging one member moves the whole group, so the glued right piece keeps its offset of
        // one side.
        drag(topLeft, 30, 120);
        assertEquals(30, topLeft.getPosition().x, 0.001);
        assertEquals(30 + side, topRight.getPosition().x, 0.001);
        assertEquals(120, topRight.getPosition().y, 0.001);

        // Drops one pixel off their exact spots must still count. The first drop leaves the board
        // incomplete, so nothing starts; the last completes it and starts FinishActivity.
        drag(piece(activity, Puzzle.Type.BottomLeft), 31, 121 + side);
        assertNull(shadowOf(activity).getNextStartedActivity());
        drag(piece(activity, Puzzle.Type.BottomRight), 29 + side, 119 + side);
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dropBesideTwoGroupsGluesAllThreeAndCountsTwo() throws Exception {
        MainActivity activity = board("1_0", 2, 0);
        int side = side(activity);
        Puzzle topLeft = piece(activity, Puzzle.Type.TopLeft);
        Puzzle bottomRight = piece(activity, Puzzle.Type.BottomRight);
        topLeft.moveTo(10, 100);
        // The bottom-right piece sits 2 pixels off its spot. Dropping the top-right piece between
        // the two must join all three into one group, with colOk at 2.
        bottomRight.moveTo(12 + side, 100 + side);
        drag(piece(activity, Puzzle.Type.TopRight), 10 + side, 100);
        assertEquals(topLeft.getGroup(), bottomRight.getGroup());
        assertEquals(2, activity.colOk);
    }

    @Test
    public void helpShowsTheWholePicture() throws Exception {
        MainActivity activity = board("30_1", 2, 0);
        activity.findViewById(R.id.btnHelp).performClick();
        DialogFragment help = dialog(activity, "HelpDialog");
        ImageView iv = help.getDialog().findViewById(R.id.iv);
        // Help for "30_1" is expected to show row 30, entry 1 of App.PuzzleList.
        assertEquals((int) App.PuzzleList.get(30).get(1), shadowOf(iv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stirYesScattersIntoOwnGroupsAndNoLeavesTheBoard() throws Exception {
        MainActivity activity = board("1_0", 2, 0);
        int side = side(activity);
        Puzzle topLeft = piece(activity, Puzzle.Type.TopLeft);
        topLeft.moveTo(10, 100);
        drag(piece(activity, Puzzle.Type.TopRight), 10 + side, 100);
        assertEquals(1, activity.colOk);

        activity.findViewById(R.id.btnStir).performClick();
        DialogFragment stir = dialog(activity, "StirDialog");
        // No must close the dialog and leave positions and the count untouched.
        stir.getDialog().findViewById(R.id.btnNo).performClick();
        assertNull(dialog(activity, "StirDialog"));
        assertEquals(10, topLeft.getPosition().x, 0.001);
        assertEquals(1, activity.colOk);

        activity.findViewById(R.id.btnStir).performClick();
        dialog(activity, "StirDialog").getDialog().findViewById(R.id.btnYes).performClick();
        assertNull(dialog(activity, "StirDialog"));
        // Yes must reset colOk and put every piece in its own group, which is four groups on a 2x2
        // board.
        assertEquals(0, activity.colOk);
        Set<Integer> groups = new HashSet<>();
        for (Puzzle puzzle : pieces(activity)) groups.add(puzzle.getGroup());
        assertEquals(4, groups.size());
        assertNotEquals(10, topLeft.getPosition().x, 0.001);
    }
}

/*
 * Checks three dialog fragments under Robolectric against a ListActivity host. Each test shows a
 * dialog through show, reads its views through text, and presses a button through click, which
 * also asserts that the dialog is gone. Every dialog is shown under the one tag "dialog", so
 * click's lookup finds the dialog just shown. The GDPR test also checks the answer that GdprDialog
 * stores, as read back by get and isShow.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import by.melnefen.games.jigsaw_puzzles_dogs.ListActivityTest;
import by.melnefen.games.jigsaw_puzzles_dogs.R;
import by.melnefen.games.jigsaw_puzzles_dogs.activity.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The application context serves string lookups and is where GdprDialog keeps its stored
     * answer.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * setup() takes the activity through its start-up lifecycle, so its fragment manager can show
     * dialogs.
     */
    private final Activity host = Robolectric.buildActivity(ListActivity.class).setup().get();

    private <T extends DialogFragment> T show(T dialog) throws Exception {
        dialog.show(host.getFragmentManager(), "dialog");
        // show only queues a fragment transaction, so idle is called before the dialog's views are
        // read.
        ListActivityTest.idle();
        return dialog;
    }

    private TextView text(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    private void click(DialogFragment dialog, int id) throws Exception {
        text(dialog, id).performClick();
        ListActivityTest.idle();
        // A null lookup under the shared tag proves that the button dismissed the dialog.
        assertNull(host.getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void gdprShowsTheLinkedTextAndStoresEachAnswer() throws Exception {
        // With no answer stored yet, the dialog should be shown.
        assertTrue(GdprDialog.isShow(context));
        List<Boolean> answers = new ArrayList<>();
        // Yes is pressed first, then No, so the second pass checks that a later answer replaces
        // the stored one.
        for (int button : new int[]{R.id.btnYes, R.id.btnNo}) {
            GdprDialog dialog = new GdprDialog();
            dialog.setGdprDialogResultListener(answers::add);
            show(dialog);
            CharSequence text = text(dialog, R.id.tvText).getText();
            assertEquals(context.getString(R.string.app_name) + " " + context.getString(R.string.gdpr_text), text.toString());
            URLSpan link = ((Spanned) text).getSpans(0, text.length(), URLSpan.class)[0];
            // Only the trailing "Learn more." carries the first URLSpan, not the whole message.
            assertEquals("Learn more.", text.subSequence(((Spanned) text).getSpanStart(link), ((Spanned) text).getSpanEnd(link)).toString());
            click(dialog, button);
            assertEquals(button == R.id.btnYes, GdprDialog.get(context));
            assertFalse(GdprDialog.isShow(context));
        }
        // The listener is called once per click, in order: true for Yes, then false for No.
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void gdprResultShowsTheAnswerAndCloses() throws Exception {
        int[] texts = {R.string.gdpr_text_no, R.string.gdpr_text_yes};
        for (boolean status : new boolean[]{false, true}) {
            GdprResDialog dialog = show(new GdprResDialog().setGdprStatus(status));
            // false picks index 0, gdpr_text_no; true picks index 1, gdpr_text_yes.
            assertEquals(context.getString(texts[status ? 1 : 0]), text(dialog, R.id.tvText).getText().toString());
            click(dialog, R.id.btnClose);
        }
    }

    @Test
    public void pauseOpens() throws Exception {
        PauseDialog dialog = show(new PauseDialog());
        assertTrue(dialog.getDialog().isShowing());
    }
}

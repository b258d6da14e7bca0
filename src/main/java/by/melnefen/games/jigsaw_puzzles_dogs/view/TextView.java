/*
 * A text view whose constructors all switch to the puzzle.otf font from the app's assets after the
 * superclass setup, so that font replaces any typeface set by XML attributes or styles.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView extends AppCompatTextView {
    public TextView(Context context) {
        super(context);
        initTf();
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTf();
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTf();
    }

    private void initTf() {
        // Each construction loads a new Typeface from assets; no instance is shared between views.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "puzzle.otf"));
    }
}

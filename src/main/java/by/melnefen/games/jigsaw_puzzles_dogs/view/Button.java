/*
 * A Button that is only this package's TextView, so it inherits the asset typeface that TextView
 * applies in every constructor.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.view;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends TextView {
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

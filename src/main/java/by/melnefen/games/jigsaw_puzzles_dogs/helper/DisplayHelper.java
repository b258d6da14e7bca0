/*
 * Reads the width from the context's resource display metrics on each call, with nothing cached.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.helper;

import android.content.Context;

public class DisplayHelper {

    /**
     * The display's width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

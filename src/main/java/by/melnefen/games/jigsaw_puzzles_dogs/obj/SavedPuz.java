/*
 * Pairs a PointF with an integer group; the constructor stores the given point reference itself.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.obj;

import android.graphics.PointF;

public class SavedPuz {
    public PointF mPoint;
    public int mGroup = 0;

    public SavedPuz(PointF mPoint, int mGroup) {
        this.mPoint = mPoint;
        this.mGroup = mGroup;
    }
}

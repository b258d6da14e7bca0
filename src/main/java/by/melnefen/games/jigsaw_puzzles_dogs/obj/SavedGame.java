/*
 * Plain holder for a list of SavedPuz entries and two integer fields.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.obj;

import java.util.ArrayList;

public class SavedGame {
    public ArrayList<SavedPuz> mPoints = new ArrayList<>();
    public int mSize = 0;
    public int mColOk = 0;
}

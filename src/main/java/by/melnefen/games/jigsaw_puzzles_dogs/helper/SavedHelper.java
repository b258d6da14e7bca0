/*
 * Persists game state in shared preferences. Saved games are stored as JSON strings under a key
 * the caller chooses, with a boolean under that key plus "s" marking whether a save exists.
 * setSaveGame and delSavedGame always update both values together. The other method pairs copy the
 * current puzzle index, size and color index between App and the preferences. Each save method
 * reads its value from App, and each load method writes the stored value, or a default, back into
 * App. Every write uses commit, which finishes before the method returns.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.helper;

import android.content.Context;
import android.content.SharedPreferences;

import by.melnefen.games.jigsaw_puzzles_dogs.App;
import by.melnefen.games.jigsaw_puzzles_dogs.obj.SavedGame;

import com.google.gson.Gson;

public class SavedHelper {
    private static final String THIS_INDEX = "THIS_INDEX";
    private static final String THIS_SIZE = "THIS_SIZE";
    private static final String THIS_COLOR_INDEX = "THIS_COLOR_INDEX";

    public static void setSaveGame(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(key, value); // Сохраняем данные
        // For key "abc" the flag is stored under "abcs", which is the entry isSavedGame reads.
        editor.putBoolean(key+"s", true); // Сохраняем данные
        editor.commit(); // подтверждаем запись данных
    }

    public static boolean isSavedGame(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        // Returns false for a key that was never saved or that delSavedGame has cleared.
        return pref.getBoolean(key+"s", false);
    }


    public static SavedGame getSaveGame(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        // A key that was never saved or was deleted gives an empty string here, and Gson returns
        // null for it, so check isSavedGame before using the result.
        String sGame = pref.getString(key, "");

        return new Gson().fromJson(sGame, SavedGame.class);
    }

    public static void delSavedGame(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Overwrites instead of removing, so the key stays present with an empty value and a false
        // flag.
        editor.putString(key, ""); // Сохраняем данные
        editor.putBoolean(key+"s", false); // Сохраняем данные
        editor.commit(); // подтверждаем запись данных
    }


    public static void saveThisIndex(Context context) {

        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(THIS_INDEX, App.getThisIndex(context)); // Сохраняем данные
        editor.commit(); // подтверждаем запись данных
    }
    public static void loadThisIndex(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        // When no index is stored, the default "1_0" is used, which HelpDialog splits into folder
        // 1 and item 0.
        String sThisIndex = pref.getString(THIS_INDEX, "1_0");
        App.setThisIndex(context, sThisIndex);
    }

    public static void saveThisSize(Context context) {

        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt(THIS_SIZE, App.getThisSize(context)); // Сохраняем данные
        editor.commit(); // подтверждаем запись данных
    }
    public static void loadThisSize(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        // Size and color index both default to 0 when nothing has been saved.
        int nThisSize = pref.getInt(THIS_SIZE, 0);
        App.setThisSize(context, nThisSize);
    }

    public static void saveThisColorIndex(Context context) {

        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt(THIS_COLOR_INDEX, App.getThisColorIndex(context)); // Сохраняем данные
        editor.commit(); // подтверждаем запись данных
    }
    public static void loadThisColorIndex(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                "",
                Context.MODE_PRIVATE);
        int nThisColorIndex = pref.getInt(THIS_COLOR_INDEX, 0);
        App.setThisColorIndex(context, nThisColorIndex);
    }

}

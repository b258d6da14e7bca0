/*
 * Serves as the app's Application object. It builds a static table of puzzle image pairs, keeps
 * three pieces of current selection state in static fields, and starts AppMetrica analytics when
 * the process starts. The table is filled in the constructor, so it exists once the platform has
 * created this object. Each selection value has a setter that stores the value and then calls the
 * matching SavedHelper save method. Its getter calls the matching SavedHelper load method only
 * while the field still holds its unset marker. All of this state is static, so every caller in
 * the process shares one copy.
 */
package by.melnefen.games.jigsaw_puzzles_dogs;

import android.app.Application;
import android.content.Context;

import by.melnefen.games.jigsaw_puzzles_dogs.helper.SavedHelper;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The platform creates this class only when it is named as the application class. Until that
 * happens PuzzleList stays null and the selection fields keep their unset markers.
 */
public class App extends Application {

    /**
     * The empty string is the unset marker. getThisIndex keeps calling SavedHelper.loadThisIndex
     * for as long as the field equals "".
     */
    private static String mThisIndex = "";
    /**
     * Any negative value counts as unset. -1 is the start value, so the first getThisSize call
     * always goes through SavedHelper.loadThisSize.
     */
    private static int mThisSize = -1;
    /**
     * This uses the same negative-means-unset rule as mThisSize. The first getThisColorIndex call
     * always calls SavedHelper.loadThisColorIndex.
     */
    private static int mThisColorIndex = -1;

    /**
     * A flat list of rows. A row is either two drawable ids or the single value -1. Separators sit
     * at indices 0, 27, 55 and 83. The four packs occupy indices 1-26, 28-54, 56-82 and 84-110,
     * for 111 entries in all. Code that walks the list must check a row's first value for -1
     * before reading a second element, since separator rows have only one.
     */
    public static ArrayList<ArrayList<Integer>> PuzzleList;

    /**
     * Assigns a new list to the static field on every construction. Any reference taken from an
     * earlier instance keeps pointing at the old list.
     */
    public App() {
        // Entries of -1 separate the puzzle packs
        PuzzleList = new ArrayList<ArrayList<Integer>>();
        // The separator comes first, so every pack, including the first, is preceded by a -1 row.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(-1) ) );
        // Each row wraps Arrays.asList in a new ArrayList, so a row can be resized later. A bare
        // Arrays.asList view has a fixed size and would reject add or remove.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_00,
                R.drawable.dr_puzzle_0_01) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_02,
                R.drawable.dr_puzzle_0_03) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_04,
                R.drawable.dr_puzzle_0_05) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_06,
                R.drawable.dr_puzzle_0_07) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_08,
                R.drawable.dr_puzzle_0_09) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_10,
                R.drawable.dr_puzzle_0_11) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_12,
                R.drawable.dr_puzzle_0_13) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_14,
                R.drawable.dr_puzzle_0_15) ) );
        // This row follows the 0_14/0_15 pair, which makes the first pack 26 rows long while the
        // other three have 27. Index arithmetic must therefore use the separator positions rather
        // than a fixed pack length.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_18,
                R.drawable.dr_puzzle_0_19) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_20,
                R.drawable.dr_puzzle_0_21) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_22,
                R.drawable.dr_puzzle_0_23) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_24,
                R.drawable.dr_puzzle_0_25) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_26,
                R.drawable.dr_puzzle_0_27) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_28,
                R.drawable.dr_puzzle_0_29) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_30,
                R.drawable.dr_puzzle_0_31) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_32,
                R.drawable.dr_puzzle_0_33) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_34,
                R.drawable.dr_puzzle_0_35) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_36,
                R.drawable.dr_puzzle_0_37) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_38,
                R.drawable.dr_puzzle_0_39) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_40,
                R.drawable.dr_puzzle_0_41) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_42,
                R.drawable.dr_puzzle_0_43) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_44,
                R.drawable.dr_puzzle_0_45) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_46,
                R.drawable.dr_puzzle_0_47) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_48,
                R.drawable.dr_puzzle_0_49) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_50,
                R.drawable.dr_puzzle_0_51) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_0_52,
                R.drawable.dr_puzzle_0_53) ) );
        // This separator ends up at index 27: one leading separator plus 26 rows of the first
        // pack. The second pack starts at index 28.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(-1) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_00,
                R.drawable.dr_puzzle_1_01) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_02,
                R.drawable.dr_puzzle_1_03) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_04,
                R.drawable.dr_puzzle_1_05) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_06,
                R.drawable.dr_puzzle_1_07) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_08,
                R.drawable.dr_puzzle_1_09) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_10,
                R.drawable.dr_puzzle_1_11) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_12,
                R.drawable.dr_puzzle_1_13) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_14,
                R.drawable.dr_puzzle_1_15) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_16,
                R.drawable.dr_puzzle_1_17) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_18,
                R.drawable.dr_puzzle_1_19) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_20,
                R.drawable.dr_puzzle_1_21) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_22,
                R.drawable.dr_puzzle_1_23) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_24,
                R.drawable.dr_puzzle_1_25) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_26,
                R.drawable.dr_puzzle_1_27) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_28,
                R.drawable.dr_puzzle_1_29) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_30,
                R.drawable.dr_puzzle_1_31) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_32,
                R.drawable.dr_puzzle_1_33) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_34,
                R.drawable.dr_puzzle_1_35) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_36,
                R.drawable.dr_puzzle_1_37) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_38,
                R.drawable.dr_puzzle_1_39) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_40,
                R.drawable.dr_puzzle_1_41) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_42,
                R.drawable.dr_puzzle_1_43) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_44,
                R.drawable.dr_puzzle_1_45) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_46,
                R.drawable.dr_puzzle_1_47) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_48,
                R.drawable.dr_puzzle_1_49) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_50,
                R.drawable.dr_puzzle_1_51) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_1_52,
                R.drawable.dr_puzzle_1_53) ) );
        // This separator sits at index 55, which is 27 + 1 + 27 rows. The third pack runs from 56
        // to 82.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(-1) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_00,
                R.drawable.dr_puzzle_2_01) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_02,
                R.drawable.dr_puzzle_2_03) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_04,
                R.drawable.dr_puzzle_2_05) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_06,
                R.drawable.dr_puzzle_2_07) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_08,
                R.drawable.dr_puzzle_2_09) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_10,
                R.drawable.dr_puzzle_2_11) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_12,
                R.drawable.dr_puzzle_2_13) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_14,
                R.drawable.dr_puzzle_2_15) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_16,
                R.drawable.dr_puzzle_2_17) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_18,
                R.drawable.dr_puzzle_2_19) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_20,
                R.drawable.dr_puzzle_2_21) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_22,
                R.drawable.dr_puzzle_2_23) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_24,
                R.drawable.dr_puzzle_2_25) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_26,
                R.drawable.dr_puzzle_2_27) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_28,
                R.drawable.dr_puzzle_2_29) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_30,
                R.drawable.dr_puzzle_2_31) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_32,
                R.drawable.dr_puzzle_2_33) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_34,
                R.drawable.dr_puzzle_2_35) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_36,
                R.drawable.dr_puzzle_2_37) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_38,
                R.drawable.dr_puzzle_2_39) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_40,
                R.drawable.dr_puzzle_2_41) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_42,
                R.drawable.dr_puzzle_2_43) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_44,
                R.drawable.dr_puzzle_2_45) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_46,
                R.drawable.dr_puzzle_2_47) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_48,
                R.drawable.dr_puzzle_2_49) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_50,
                R.drawable.dr_puzzle_2_51) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_2_52,
                R.drawable.dr_puzzle_2_53) ) );
        // This separator sits at index 83. The fourth pack runs from 84 to the end.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(-1) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_00,
                R.drawable.dr_puzzle_3_01) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_02,
                R.drawable.dr_puzzle_3_03) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_04,
                R.drawable.dr_puzzle_3_05) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_06,
                R.drawable.dr_puzzle_3_07) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_08,
                R.drawable.dr_puzzle_3_09) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_10,
                R.drawable.dr_puzzle_3_11) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_12,
                R.drawable.dr_puzzle_3_13) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_14,
                R.drawable.dr_puzzle_3_15) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_16,
                R.drawable.dr_puzzle_3_17) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_18,
                R.drawable.dr_puzzle_3_19) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_20,
                R.drawable.dr_puzzle_3_21) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_22,
                R.drawable.dr_puzzle_3_23) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_24,
                R.drawable.dr_puzzle_3_25) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_26,
                R.drawable.dr_puzzle_3_27) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_28,
                R.drawable.dr_puzzle_3_29) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_30,
                R.drawable.dr_puzzle_3_31) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_32,
                R.drawable.dr_puzzle_3_33) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_34,
                R.drawable.dr_puzzle_3_35) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_36,
                R.drawable.dr_puzzle_3_37) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_38,
                R.drawable.dr_puzzle_3_39) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_40,
                R.drawable.dr_puzzle_3_41) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_42,
                R.drawable.dr_puzzle_3_43) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_44,
                R.drawable.dr_puzzle_3_45) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_46,
                R.drawable.dr_puzzle_3_47) ) );

        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_48,
                R.drawable.dr_puzzle_3_49) ) );
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_50,
                R.drawable.dr_puzzle_3_51) ) );
        // This row is the last one, at index 110. No -1 follows it, so a scan that stops at the
        // next separator must also stop at the end of the list.
        PuzzleList.add( new ArrayList<Integer>( Arrays.asList(R.drawable.dr_puzzle_3_52,
                R.drawable.dr_puzzle_3_53) ) );
    }

    /**
     * Stores the value first and then calls SavedHelper. Any read through getThisIndex made during
     * that call therefore already sees st. st must not be null, because getThisIndex calls equals
     * on the stored value. Passing "" makes the next get load again.
     */
    public static void setThisIndex( Context context, String st )
    {
        mThisIndex = st;
        SavedHelper.saveThisIndex( context );
    }

    public static String getThisIndex( Context context )
    {
        // Loads only while the field is still the empty marker. After a non-empty value has been
        // set or loaded, later calls return the cached string without touching SavedHelper.
        if( mThisIndex.equals("") )
            SavedHelper.loadThisIndex( context );
        // Reads the field after the load call, so the result changes only if that call updates
        // mThisIndex. If it stays "", the empty string is returned and the next call tries again.
        return mThisIndex;
    }

    /**
     * Assigns before calling SavedHelper.saveThisSize, the same order setThisIndex uses. A
     * negative sz is stored as given and brings back the unset state, so the next getThisSize will
     * load again.
     */
    public static void setThisSize( Context context, int sz )
    {

        mThisSize = sz;
        SavedHelper.saveThisSize( context );
    }

    /**
     * Example: the field starts at -1, so the first call goes through loadThisSize. After
     * setThisSize(context, 4), this returns 4 straight from the field with no SavedHelper call.
     */
    public static int getThisSize( Context context )
    {
        // Zero passes this check as a valid value. Only negatives count as unset, so a stored 0 is
        // never reloaded.
        if( mThisSize < 0 )
            SavedHelper.loadThisSize( context );
        return mThisSize;
    }

    /**
     * Assigns the field before calling SavedHelper.saveThisColorIndex. Passing a negative idx
     * marks the color index as unset again.
     */
    public static void setThisColorIndex( Context context, int idx )
    {
        mThisColorIndex = idx;
        SavedHelper.saveThisColorIndex( context );
    }

    public static int getThisColorIndex( Context context )
    {
        // Index 0 is kept as a real value; only negatives trigger a load. The returned value is
        // whatever the field holds after the load call, which may still be negative if the load
        // left it unchanged.
        if( mThisColorIndex < 0 )
            SavedHelper.loadThisColorIndex( context );
        return mThisColorIndex;
    }

    /**
     * The platform calls this once per process before any activity is created. Analytics therefore
     * starts before the first screen opens.
     */
    @Override
    public void onCreate() {
        // super.onCreate must run before any other startup work in an Application subclass.
        super.onCreate();
        initAppmetrica();
    }

    /**
     * Reads the API key from the string resource appmetrica_key and builds the config from it. It
     * activates the library with the application context and then turns on automatic activity
     * tracking.
     */
    private void initAppmetrica() {
        // The whole analytics setup sits in one try block. An exception from reading the key or
        // from the library is caught here and does not leave onCreate.
        try {
            YandexMetricaConfig config = YandexMetricaConfig
                    .newConfigBuilder(getString(R.string.appmetrica_key))
                    .build();

            // activate receives the application context, not an activity. That context lives as
            // long as the process.
            YandexMetrica.activate(getApplicationContext(), config);
            // Activity auto-tracking is handed this Application instance, which lets the library
            // observe activity lifecycle events. It follows activate, so tracking is enabled only
            // after activation has returned without an exception.
            YandexMetrica.enableActivityAutoTracking(this);
        } catch (Exception e) {
        }
    }

}

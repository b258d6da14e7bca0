/*
 * Looks up another installed app by package name through PackageManager: its icon, its label, or
 * whether it is installed at all. Each method catches NameNotFoundException and returns a fallback
 * value instead of throwing.
 */
package by.melnefen.games.jigsaw_puzzles_dogs.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppHelper {

    public static Drawable getIcon(Context context, String packageName) {
        Drawable applicationIcon = null;

        try {
            applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package gives null, so callers must check before using the icon.
            return null;

        }

        return applicationIcon;
    }

    public static String getName(Context context, String packageName) {
        String applicationName = null;

        final PackageManager pm = context.getPackageManager();

        try {
            applicationName = pm.getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0)).toString();
        } catch (final PackageManager.NameNotFoundException e) {
            // A missing package gives an empty string rather than null.
            return "";
        }

        return applicationName;
    }

    public static boolean isExist(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {

            // Flag 0 asks for no extra package details, because only whether the lookup succeeds
            // matters.
            pm.getPackageInfo(packageName, 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

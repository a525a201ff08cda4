/*
 * Checks whether a package named after this app's package plus ".adfree" is installed.
 */
package info.meltanix.core.essentials;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemEssentialsAndroid {

    /** The ad-free key is a separate paid app, installed as "<package>.adfree". */
    public static boolean isAdFree(Context context) {
        try {
            // Only whether the lookup succeeds matters; flag 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(context.getPackageName() + ".adfree", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

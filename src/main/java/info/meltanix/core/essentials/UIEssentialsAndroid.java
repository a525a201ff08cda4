/*
 * Wraps an activity so that dialogs built on the wrapper take the platform dialog theme.
 */
package info.meltanix.core.essentials;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class UIEssentialsAndroid {

    /** The context that dialogs are built on: the activity in the platform's dialog theme. */
    public static Context getDialogContext(Activity activity) {
        // Each call makes a new wrapper around the activity.
        return new ContextThemeWrapper(activity, android.R.style.Theme_Dialog);
    }
}

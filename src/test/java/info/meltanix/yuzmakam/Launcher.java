/*
 * Starts the app's launcher activity under Robolectric and prints every visible text and image on
 * its screen. The views are printed as an indented tree, one level deeper for each nested view
 * group.
 */
package info.meltanix.yuzmakam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric hosts the app here, and this class does the Android launcher's part. It
 * starts the manifest's MAIN/LAUNCHER activity on a phone-sized screen and prints what the screen
 * then shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This resolves the manifest's MAIN/LAUNCHER activity. The platform returns null when none
        // is declared, and then the next line fails with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is driven through every lifecycle step up to visible, so its window and
        // decor view exist before printing.
        Activity activity = Robolectric.buildActivity(main, intent).create().start().resume().visible().get();
        // Runs the main-thread tasks that are due now, so UI work posted during startup is done
        // before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Walks the tree depth first, adding two spaces per level. A view that is INVISIBLE or GONE is
     * skipped together with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print their text here as well.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            // Images have no text, so their content description stands in; a missing one prints as
            // "null".
            System.out.println(indent + view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

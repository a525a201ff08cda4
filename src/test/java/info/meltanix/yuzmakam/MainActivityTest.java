/*
 * Drives MainActivity through Robolectric lifecycles and checks the results on screen, in dialogs,
 * in started intents and in shared preferences. The checks cover the list rows, level choice,
 * title buttons, rating prompt and ads. Most tests first seed counters in preferences, then start
 * the activity, then read back what it saved. The ad tests depend on the stub ad classes: the
 * banner is an empty view, and an interstitial counts as loaded right away.
 */
package info.meltanix.yuzmakam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the default preferences the activity reads and writes. The tests preset runCount
     * and InterstitialLastRun here before starting it.
     */
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * setup runs create, start, resume and visible. The idle that follows runs only tasks due now,
     * not delayed ones; those need idleFor.
     */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row from the adapter instead of reading on-screen children, so rows that were
     * never laid out can still be read.
     */
    private static String[] row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.List);
        View view = list.getAdapter().getView(position, null, list);
        return new String[] {((TextView) view.findViewById(R.id.Name)).getText().toString(), ((TextView) view.findViewById(R.id.Desc)).getText().toString()};
    }

    private static String clickedUri(View button) {
        button.performClick();
        // This takes the next started intent off the queue. If nothing was started it is null, and
        // the call throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void startShowsFirstLevelAndMakamsInTurkishOrder() {
        MainActivity activity = start().get();

        // A first start with no saved level shows spinner position 0.
        assertEquals(0, ((Spinner) activity.findViewById(R.id.Levels)).getSelectedItemPosition());
        String[] names = {"Çargâh", "Hüseynî", "Karcığar", "Rast", "Uşşak"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], row(activity, i)[0]);
        }
        // Row 0 is Çargâh, whose Turkish sort order puts Ç right after C and ahead of H, K, R and
        // U.
        assertEquals("Durak: Çargâh (Do), güçlü: Gerdâniye (Sol)", row(activity, 0)[1]);
        assertEquals("Durak: Rast (Sol), güçlü: Nevâ (Re)", row(activity, 3)[1]);
    }

    @Test
    public void tappingAMakamShowsItsOwnDefinitionWithABoldHeading() {
        MainActivity activity = start().get();
        ListView list = activity.findViewById(R.id.List);
        // Position 0 is Çargâh, as the previous test shows, so the dialog must be titled with that
        // name.
        list.performItemClick(null, 0, 0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Çargâh", shadowOf(dialog).getTitle().toString());
        CharSequence message = shadowOf(dialog).getMessage();
        // The space after the first period is optional in the pattern.
        assertTrue(message.toString().matches("Çargâh \\(Do\\)\\. ?\n\nÇargâh perdesinde karar verir; .*"));
        // Only the span covering the first character is checked, to show that the heading starts
        // bold.
        StyleSpan[] bold = ((Spanned) message).getSpans(0, 1, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
    }

    @Test
    public void choosingALevelSavesItReloadsRowsAndOpensOnItNextTime() {
        MainActivity activity = start().get();
        ((Spinner) activity.findViewById(R.id.Levels)).setSelection(2);
        // Selection callbacks are posted, so the saved level and the reloaded rows appear only
        // after this idle.
        idle();

        // Spinner position 2 is stored as 3, so the saved value is not the raw position; the next
        // start still maps it back to position 2.
        assertEquals(3, pref.getInt("level", 0));
        assertEquals("Çıkıcı seyir; yeden: Bûselik (Si)", row(activity, 0)[1]);

        MainActivity next = start().get();
        assertEquals(2, ((Spinner) next.findViewById(R.id.Levels)).getSelectedItemPosition());
        // In the new activity, row 3 is Rast, now showing its description for the third level.
        assertEquals("Çıkıcı seyir; yeden: Irak", row(next, 3)[1]);
    }

    @Test
    public void infoButtonDescribesTheChosenLevel() {
        MainActivity activity = start().get();
        ((Spinner) activity.findViewById(R.id.Levels)).setSelection(1);
        idle();
        // Position 1 is the level named Orta, so the dialog's title and text must describe that
        // level.
        activity.findViewById(R.id.Button_Info).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Orta Açıklaması", shadowOf(dialog).getTitle().toString());
        assertEquals("Orta seviyede makamın dizisini oluşturan dörtlü ve beşliler verilir.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void titleButtonsOpenTheStoreAndDoNothingWithoutOne() {
        MainActivity activity = start().get();
        // The website button opens a store search for the publisher, and the icon opens this app's
        // own store page.
        assertEquals("market://search?q=pub:ExamplePublisher", clickedUri(activity.findViewById(R.id.title_bar_website)));
        assertEquals("market://details?id=info.meltanix.yuzmakam", clickedUri(activity.findViewById(R.id.title_icon)));

        // After this call Robolectric throws for intents that no activity can handle, so the test
        // passes only if both clicks below survive that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.title_bar_website).performClick();
        activity.findViewById(R.id.title_icon).performClick();
    }

    @Test
    public void ratingPromptShowsOnlyOnTheSeventhResumeAfterADelay() {
        // Starting makes this 7, the count on which the prompt is due.
        pref.edit().putInt("runCount", 6).commit();
        ActivityController<MainActivity> controller = start();
        // No prompt after 3000 ms but one by 3500 ms, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The prompt cannot be cancelled, so it can only be closed through its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(controller.get().getString(R.string.RATEAPP), message.getText().toString());
        assertEquals(Gravity.CENTER, message.getGravity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=info.meltanix.yuzmakam", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // A second resume brings runCount to 8. Ten seconds later the latest dialog is still the
        // first one, which shows that no new prompt was made.
        controller.pause().resume();
        assertEquals(8, pref.getInt("runCount", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void bannerFollowsTheActivityAndInterstitialShowsOnExitAfterFourResumes() {
        // Start makes runCount 4 and the resume below makes it 5, above the threshold of three for
        // the interstitial.
        pref.edit().putInt("runCount", 3).commit();
        ActivityController<MainActivity> controller = start();
        ViewGroup ad = controller.get().findViewById(R.id.DfpAD);
        assertTrue(ad.getChildAt(0) instanceof PublisherAdView);
        controller.pause().resume();

        // Taken before destroy, so the stored show time must be no earlier.
        long before = System.currentTimeMillis();
        controller.pause().stop().destroy();
        // Destroying the activity removes the banner from its container.
        assertEquals(0, ad.getChildCount());
        assertTrue(pref.getLong("InterstitialLastRun", 0) >= before);
    }

    @Test
    public void interstitialNeedsMoreThanThreeResumesAndADayBetweenShows() {
        // Start makes this 3, not more than three, so exiting shows no interstitial and writes no
        // timestamp.
        pref.edit().putInt("runCount", 2).commit();
        start().pause().stop().destroy();
        assertFalse(pref.contains("InterstitialLastRun"));

        // One minute short of a day ago, the gap is too small, so the stored time stays unchanged.
        // runCount is 4 by now.
        long recent = System.currentTimeMillis() - 86400000 + 60000;
        pref.edit().putLong("InterstitialLastRun", recent).commit();
        start().pause().stop().destroy();
        assertEquals(recent, pref.getLong("InterstitialLastRun", 0));

        // Exactly 86400000 ms, one day, ago. Time passes before the exit check, so the gap is at
        // least a day and a new time is stored.
        long dayAgo = System.currentTimeMillis() - 86400000;
        pref.edit().putLong("InterstitialLastRun", dayAgo).commit();
        start().pause().stop().destroy();
        assertTrue(pref.getLong("InterstitialLastRun", 0) > dayAgo);
    }

    @Test
    public void adFreeKeyRemovesBannerAndInterstitial() {
        // Installing a package under the ad-free name makes the lookup in isAdFree succeed.
        PackageInfo key = new PackageInfo();
        key.packageName = "info.meltanix.yuzmakam.adfree";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(key);
        pref.edit().putInt("runCount", 3).commit();

        ActivityController<MainActivity> controller = start();
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.DfpAD)).getChildCount());
        controller.pause().stop().destroy();
        // Even with runCount above three, nothing is written on exit, because the key also blocks
        // the interstitial.
        assertFalse(pref.contains("InterstitialLastRun"));
    }
}

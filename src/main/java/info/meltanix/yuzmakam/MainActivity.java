/*
 * Shows a sorted list of terms for a chosen level and opens a dialog with a term's definition when
 * it is tapped. The level spinner reloads the descriptions and stores the choice, and the info
 * button shows a summary for the selected level. SharedPreferences holds three values across runs:
 * "level" (1-based), "runCount" (resumes so far) and "InterstitialLastRun". Unless the app is
 * ad-free, onCreate adds a banner and loads an interstitial. The lifecycle methods pause and
 * resume the banner, and onDestroy removes it and may show the interstitial.
 */
package info.meltanix.yuzmakam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import info.meltanix.core.essentials.IOEssentialsAndroid;
import info.meltanix.core.essentials.SystemEssentialsAndroid;
import info.meltanix.core.essentials.UIEssentialsAndroid;

import java.lang.reflect.Field;

public class MainActivity extends Activity {

    private SharedPreferences pref;
    /**
     * One editor is reused for every write; each put is followed by commit so values persist at
     * once.
     */
    private Editor editor;
    /**
     * Loaded in onCreate, raised in every onResume; it counts resumes, not launches.
     */
    private int runCount = 0;
    private EntryAdapter adapter;
    private ListView listView;
    /**
     * Stays null when the app is ad-free, so every use checks for null first.
     */
    private PublisherAdView adview;
    private InterstitialAd interstitial=null;

    @Override
    public void onDestroy() {
        // The banner is detached and destroyed before the interstitial check.
        destroyAd();


        // The interstitial shows only after more than three resumes and at most once a day. The
        // timestamp is saved before showing.
        if (runCount > 3 && interstitial!=null && interstitial.isLoaded()) {
            // A missing timestamp reads as 0, so the first eligible destroy always passes; later
            // ones need a full day, e.g. 20 hours after the last show is skipped.
            if (System.currentTimeMillis() - pref.getLong("InterstitialLastRun", 0) >= DateUtils.DAY_IN_MILLIS) {
                editor.putLong("InterstitialLastRun", System.currentTimeMillis());
                editor.commit();
                interstitial.show();
            }
        }
        super.onDestroy();
    }

    /**
     * The view is removed from its parent before destroy so the layout no longer holds it.
     */
    private void destroyAd() {
        if (adview != null) {

            ViewGroup parentView = (ViewGroup) adview.getParent();
            if (parentView != null) {
                parentView.removeView(adview);
            }

            adview.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before setContentView, so this runs before the
        // layout is set.
        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (customTitleSupported) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
            // -1000 marks a failed lookup; the padding step is skipped in that case.
            int titleContainerId = -1000;
            try {
                // The title container id is read by reflection from the platform's internal
                // resource class; any failure is only logged.
                Class<?> c = Class.forName("com.android.internal.R$id");
                Field field = c.getField("title_container");
                titleContainerId = ((Integer) field.get(null)).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (titleContainerId != -1000) {
                ViewGroup vg = (ViewGroup) getWindow().findViewById(titleContainerId);
                if (vg != null) {
                    // Clears the container padding so the custom title bar fills it.
                    vg.setPadding(0, 0, 0, 0);
                }
            }
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();
        // Read here so onResume can increment the stored value.
        runCount = pref.getInt("runCount", 0);
        listView = (ListView) findViewById(R.id.List);
        ((Spinner) findViewById(R.id.Levels)).setSelection(pref.getInt("level", 1) - 1);

        // The names come from List.txt and the descriptions from the current level's file, matched
        // by index. The stored level is 1-based, while the spinner is 0-based: level 3 selects
        // spinner item 2 and loads "levels/3.txt".
        adapter = new EntryAdapter(this, R.layout.list_item, Entry.getEntries(IOEssentialsAndroid.readStrings(this, "levels/List.txt"), IOEssentialsAndroid.readStrings(this, "levels/" + (pref.getInt("level", 1) + ".txt"))));

        listView.setAdapter(adapter);
        listView.requestFocus();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Definitions are reread on every tap and indexed by the entry's id, its original
                // List.txt position, since the list shown is sorted.
                final String[] defs = IOEssentialsAndroid.readStrings(MainActivity.this, "levels/Definitions.txt");
                String definition = defs[((Entry) listView.getItemAtPosition(position)).id];
                // the heading runs up to the last "). " and is shown in bold
                int boldEnd = definition.lastIndexOf("). ") + 3;
                // For "Foo (bar). Text", lastIndexOf returns 8 and boldEnd is 11, so "Foo (bar). "
                // is bold.
                String heading = "<b>" + definition.substring(0, boldEnd) + "</b>";
                // The rest of the definition follows after a blank line.
                CharSequence message = TextUtils.concat(Html.fromHtml(heading), "\n\n", definition.substring(boldEnd));

                AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();

                alert.setTitle(((Entry) listView.getItemAtPosition(position)).name);
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                alert.setMessage(message);
                alert.show();
            }

        });

        ((Spinner) findViewById(R.id.Levels)).setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stored as position + 1 to match the 1-based value read in onCreate.
                editor.putInt("level", position + 1);
                editor.commit();
                ((EntryAdapter) listView.getAdapter()).refresh(IOEssentialsAndroid.readStrings(MainActivity.this, "levels/" + (position + 1) + ".txt"));
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ((Button) findViewById(R.id.Button_Info)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();

                // The title is the selected level's label followed by a Turkish suffix.
                alert.setTitle(((Spinner) findViewById(R.id.Levels)).getSelectedItem() + " Açıklaması");
                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(true);
                // GroupDefinitions.txt is indexed by the 0-based spinner position.
                alert.setMessage(IOEssentialsAndroid.readStrings(MainActivity.this, "levels/GroupDefinitions.txt")[((Spinner) findViewById(R.id.Levels)).getSelectedItemPosition()]);
                alert.show();

            }
        });
        
        ((Button) findViewById(R.id.title_bar_website)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens a store search; if no app handles the URI, the exception is swallowed and
                // nothing happens.
                i.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        
        ((ImageButton) findViewById(R.id.title_icon)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);

                // Opens the store page for this app's own package.
                i.setData(Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });
        // When ad-free, adview and interstitial stay null, and onPause, onResume and onDestroy
        // then skip all ad work.
        if (!SystemEssentialsAndroid.isAdFree(this)) {


            RelativeLayout layoutBottom = (RelativeLayout) findViewById(R.id.DfpAD);

            adview = new PublisherAdView(this);
            adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            adview.setAdSizes(AdSize.SMART_BANNER);
            // The banner goes into the DfpAD container before its request is sent.
            layoutBottom.addView(adview);

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            adview.loadAd(adRequest);

            // Loaded now but shown only from onDestroy, once isLoaded reports true.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitial.loadAd(interstitialRequest);


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Returning false keeps the options menu from being displayed.
        return false;
    }

    @Override
    public void onPause() {
        if (adview != null) {
            // Pauses the banner while the activity is not in the foreground.
            adview.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adview != null) {
            adview.resume();
        }
        // Each resume, including the first after onCreate, increments and saves the count before
        // the rate prompt check.
        runCount++;
        editor.putInt("runCount", runCount);
        editor.commit();
        
        rateApp();

    }

    private void rateApp() {
        // Fires only when the count equals exactly 7, so the prompt is scheduled at most once for
        // each stored count.
        if (runCount == 7) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                
                
                    // Not cancelable, so the user has to choose yes or no; yes opens this app's
                    // store page.
                    AlertDialog dialog = new AlertDialog.Builder(UIEssentialsAndroid.getDialogContext(MainActivity.this)).setMessage(getResources().getString(R.string.RATEAPP))
                            .setCancelable(false).setIcon(android.R.drawable.ic_dialog_info).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent i = new Intent(Intent.ACTION_VIEW);

                                    i.setData(Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));
                                    try {
                                        startActivity(i);
                                    } catch (ActivityNotFoundException anfe) {

                                    }
                                }
                            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                   
                                }
                            }).show();

                    ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);

                    // The builder's show() has already displayed the dialog, so this shows it
                    // again only if it is not showing.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }, 3500);// Millisecond
        }
    }

}

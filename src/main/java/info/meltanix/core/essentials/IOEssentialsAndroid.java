/*
 * Opens a text asset through the context's asset manager and returns its lines in file order. Read
 * failures come back as unchecked exceptions.
 */
package info.meltanix.core.essentials;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IOEssentialsAndroid {

    /** Reads a UTF-8 asset file, one string a line. */
    public static String[] readStrings(Context context, String assetPath) {
        List<String> lines = new ArrayList<String>();
        // The try-with-resources block closes the reader and the asset stream under it, also when
        // reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line ends; an empty asset gives an empty array.
                lines.add(line);
            }
        } catch (IOException e) {
            // A missing asset is rethrown unchecked, so callers declare nothing.
            throw new RuntimeException(e);
        }
        return lines.toArray(new String[0]);
    }
}

/*
 * Builds entries from names with Turkish letters and checks two things. The result must follow
 * Turkish alphabetical order, and each entry's id must lead back to its input position and
 * description.
 */
package info.meltanix.yuzmakam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntryTest {

    @Test
    public void namesSortInTurkishOrderAndKeepTheirInputPosition() {
        // Each pair differs from a root-locale order: c < ç, g < ğ, ı < i, o < ö, s < ş, u < ü.
        String[] names = {"Üa", "Uz", "Şa", "Sz", "Öa", "Oz", "ia", "ıb", "Çay", "Cz", "Ağa", "Agz"};
        // Description i is "d" plus i, so each entry's text shows which input index it came from.
        String[] desc = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            desc[i] = "d" + i;
        }
        Entry[] entries = Entry.getEntries(names, desc);

        String[] sorted = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            sorted[i] = entries[i].name;
            // The id points back into the input array, so the name found there must be the entry's
            // own.
            assertEquals(sorted[i], names[entries[i].id]);
            assertEquals("d" + entries[i].id, entries[i].desc);
        }
        // For example, "Agz" comes before "Ağa" because g sorts before ğ at the second letter.
        assertArrayEquals(new String[] {"Agz", "Ağa", "Cz", "Çay", "ıb", "ia", "Oz", "Öa", "Sz", "Şa", "Uz", "Üa"}, sorted);
    }
}

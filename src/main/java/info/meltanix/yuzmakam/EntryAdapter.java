/*
 * Feeds a list view with one row per Entry, in the array's own order. refresh writes new
 * descriptions into those same Entry objects, which changes the text but not the row order.
 * getView fills the Name and Desc views of each row from the matching entry.
 */
package info.meltanix.yuzmakam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows the entries in their sorted order, each row with the entry's name and description.
 */
public class EntryAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    /**
     * Held as passed, not copied, so refresh changes the objects the caller also holds.
     */
    private final Entry[] entries;

    public EntryAdapter(Context context, int layoutId, Entry[] entries) {
        this.context = context;
        this.layoutId = layoutId;
        this.entries = entries;
    }

    /**
     * desc must have an element for every entry id; a shorter array throws
     * ArrayIndexOutOfBoundsException partway through, leaving some entries updated. This method
     * does not notify the list itself.
     */
    public void refresh(String[] desc) {
        // Descriptions are in the input order of the names, so each entry takes its own by id.
        for (Entry e : entries) {
            e.desc = desc[e.id];
        }
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return entries[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the row's position, not the entry's input id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled as it is; only a missing one is inflated, unattached, because
        // the list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.Name)).setText(entries[position].name);
        ((TextView) convertView.findViewById(R.id.Desc)).setText(entries[position].desc);
        return convertView;
    }
}

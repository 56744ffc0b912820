/*
 * Filters a SearchResultAdapter's channels by name. performFiltering builds a fresh adapter on the
 * same source lists and keeps every channel whose name contains the query, ignoring case. It
 * returns the matching channels and their refs together, with each list kept in the same order.
 * publishResults then puts both lists into the adapter shown on screen and redraws it.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.annotation.SuppressLint;
import android.widget.Filter;

import app.playlist.model.Channel;
import app.playlist.model.Size;


import java.util.ArrayList;

public final class SearchFilter extends Filter {
    /**
     * The adapter that receives the published results.
     */
    public final SearchResultAdapter adapter;

    public SearchFilter(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // A null constraint fails this check and throws.
        Intrinsics.checkNotNullParameter(constraint, "constraint");
        // Filters into a fresh adapter on the same source lists: the shown one changes only in
        // publishResults, on the UI thread.
        SearchResultAdapter adapter = new SearchResultAdapter(this.adapter.channels, this.adapter.channelRefs);
        // An empty query shows everything: the filtered lists become the source lists themselves,
        // not copies.
        if (constraint.length() == 0) {
            adapter.filteredChannels = adapter.channels;
            adapter.filteredRefs = adapter.channelRefs;
        } else {
            ArrayList<Channel> filteredList = new ArrayList<>();
            ArrayList<Size> filteredRefs = new ArrayList<>();
            // Channels and refs are walked by the same index, so channelRefs must be at least as
            // long as channels or get throws.
            int count = adapter.channels.size();
            for (int i = 0; i < count; i++) {
                String name = adapter.channels.get(i).getName();
                // Channels with a null name never match. For example, with the names "News One"
                // and "Sports" and the query "news", only index 0 is kept, together with its ref.
                if (name != null && StringsKt.contains(name, constraint.toString(), true)) {
                    filteredList.add(adapter.channels.get(i));
                    filteredRefs.add(adapter.channelRefs.get(i));
                }
            }
            adapter.filteredChannels = filteredList;
            adapter.filteredRefs = filteredRefs;
        }

        // The refs travel inside the results so that publishResults can install them next to the
        // channels.
        RefResults results = new RefResults(adapter.filteredRefs);
        results.values = adapter.filteredChannels;
        results.count = adapter.filteredChannels.size();
        return results;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        Intrinsics.checkNotNullParameter(filterResults, "filterResults");
        Object filterObject = filterResults.values;
        ArrayList<Channel> resultsList;
        // Only Channel elements are copied into the new list; anything else, or a values object
        // that is not an ArrayList, gives an empty list.
        if (filterObject instanceof ArrayList) {
            resultsList = new ArrayList<>();
            for (Object o : (ArrayList<?>) filterObject) {
                if (o instanceof Channel) resultsList.add((Channel) o);
            }
        } else {
            resultsList = new ArrayList<>();
        }

        SearchResultAdapter adapter = this.adapter;
        // Replaces filteredChannels with the copy, and filteredRefs with the list built during
        // filtering, which the results carry.
        adapter.filteredChannels = resultsList;
        // The cast requires results created by performFiltering above; any other FilterResults
        // throws ClassCastException.
        adapter.filteredRefs = ((RefResults) filterResults).refs;
        // The whole list is redrawn, because the filtered contents can change anywhere.
        adapter.notifyDataSetChanged();
    }

    /** Filter results that also carry the refs in step with the filtered channels. */
    static final class RefResults extends FilterResults {
        /**
         * Ref list built during filtering, in the same order as the filtered channels.
         */
        final ArrayList<Size> refs;

        RefResults(ArrayList<Size> refs) {
            this.refs = refs;
        }
    }
}
